/*
 * Runs real Retrofit calls of Interface, with Gson conversion, against a StubServer started before
 * each test and stopped after it. The best-list test builds its expected order on its own by
 * filtering and sorting stubs/data/shop.json, then compares that order with the IDs gathered page
 * by page. The cart test checks one member's count and the result code returned for an unknown
 * member.
 */
package com.valmefen.mcbt.common.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmefen.stubs.StubServer;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Real Retrofit calls of Interface against the shop stand-in (stubs/server/java). */
@RunWith(RobolectricTestRunner.class)
public class InterfaceStubServerTest {

    private Interface api;

    @Before
    public void startServer() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        // The base URL ends in a slash because Retrofit rejects a base URL whose path does not;
        // the relative paths in Interface then resolve under /api/.
        api = new Retrofit.Builder()
                .baseUrl("http://localhost:" + StubServer.DEFAULT_PORT + "/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Interface.class);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Fetches one page and returns its IDs in server order; the 200 and RESULT_CODE 0 checks make
     * a failed page fail here rather than show up later as a wrong list.
     */
    private List<String> bestIds(int page) throws Exception {
        HashMap<String, String> query = new HashMap<>();
        query.put("p", String.valueOf(page));
        query.put("dispNo", "002");
        query.put("dispKind", "01");
        Response<ServerResponse> res = api.getBestList(query).execute();
        assertEquals(200, res.code());
        assertEquals(0, res.body().getRESULT_CODE());
        List<String> ids = new ArrayList<>();
        for (JsonElement e : res.body().getRESULT().getAsJsonArray("dailyBestList")) {
            // The reply's key is ID in capitals, while the data file uses id; both are compared as
            // plain strings.
            ids.add(e.getAsJsonObject().get("ID").getAsString());
        }
        return ids;
    }

    /** The Best tab's K-Star list: on-sale products of category 002 by sales, 10 a page. */
    @Test
    public void bestListPagesTheCategoryBySales() throws Exception {
        List<JsonObject> expected = new ArrayList<>();
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/data/shop.json"), StandardCharsets.UTF_8)) {
            JsonArray products = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("products");
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("category").getAsString().startsWith("002") && p.get("onSale").getAsBoolean()) {
                    expected.add(p);
                }
            }
        }
        // Sorts by sales descending, with ties broken by id ascending: for sales 40 (a) and 25
        // (b), 25 - 40 = -15, so the 40 product comes first.
        expected.sort((a, b) -> b.get("sales").getAsInt() != a.get("sales").getAsInt()
                ? b.get("sales").getAsInt() - a.get("sales").getAsInt()
                : a.get("id").getAsString().compareTo(b.get("id").getAsString()));
        // Page 3 is expected to be empty, so with 10 a page the data must hold 11 to 20 matching
        // products for this test to pass.
        assertTrue("the first page must be full", expected.size() > 10);

        List<String> all = new ArrayList<>(bestIds(1));
        assertEquals(10, all.size());
        all.addAll(bestIds(2));
        assertEquals(0, bestIds(3).size());

        List<String> want = new ArrayList<>();
        expected.forEach(p -> want.add(p.get("id").getAsString()));
        assertEquals(want, all);
    }

    /** The cart badge of member 100001: three cart lines in the data file. */
    @Test
    public void cartCountOfAMember() throws Exception {
        HashMap<String, String> query = new HashMap<>();
        query.put("memNo", "100001");
        query.put("api_key", "test");
        Response<ServerStringResponse> res = api.getCartCountData(query).execute();
        assertEquals(200, res.code());
        assertEquals("3", res.body().getRESULT());
        // The same map is reused, so only memNo changes; an unknown member must give RESULT_CODE
        // -1 in the body.
        query.put("memNo", "999");
        assertEquals(-1, api.getCartCountData(query).execute().body().getRESULT_CODE());
    }
}
