package com.valmefen.stubs;

/** Test helper: changes the running shop stand-in's data, as the shop's staff would. */
public final class ShopData {

  private ShopData() {
  }

  /** Renames a product; returns its old name. */
  public static String rename(String prdNo, String name) {
    String old = ShopApi.s(StubServer.shop().product(prdNo), "name");
    StubServer.shop().product(prdNo).addProperty("name", name);
    return old;
  }
}
