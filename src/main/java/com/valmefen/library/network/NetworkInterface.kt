package com.valmefen.library.network

import android.content.Context

/**
 * Callbacks the host app offers to the network library. The app's Application class implements it;
 * NetworkManager.getInterface finds it there.
 */
interface NetworkInterface {
    /** Sends an analytics event, e.g. screen "page_native_error", action "네트워크_오류_재시도_버튼". */
    fun sendGA(context: Context, screen: String, action: String, label: String)
}
