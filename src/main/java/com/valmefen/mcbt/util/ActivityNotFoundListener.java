/*
 * Callback interface with a single method that receives a url string.
 */
package com.valmefen.mcbt.util;

public interface ActivityNotFoundListener {

  void notFound(String url);
}
