package com.valmefen.library.network

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import com.google.gson.Gson
import com.valmefen.library.network.config.NetworkConfig
import com.valmefen.library.network.retrofit.ConvertType
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shared Retrofit setup of the in-house libraries. init keeps the application context and the
 * NetworkConfig flags that every later getRetrofitBuilder call applies.
 */
object NetworkManager {
    private const val TAG = "NetworkLibrary"

    lateinit var context: Context
        private set
    private var config = NetworkConfig()

    @JvmStatic
    fun init(context: Context, config: NetworkConfig) {
        this.context = context.applicationContext ?: context
        this.config = config
    }

    /** The app's Application class when it implements NetworkInterface, else null. */
    @JvmStatic
    fun getInterface(context: Context): NetworkInterface? =
        context.applicationContext as? NetworkInterface ?: context as? NetworkInterface

    @JvmStatic
    fun getConverter(type: ConvertType, gson: Gson? = null): Converter.Factory = when (type) {
        ConvertType.CONVERT_TYPE_JSON -> GsonConverterFactory.create(gson ?: Gson())
    }

    /**
     * A Retrofit builder over an OkHttp client made from the config: request/response logging
     * (bodies with their line breaks when isEnabledLoggingLineBreak, else on one line) and a cookie
     * jar shared with the WebView's CookieManager. The caller adds base URL, converter and adapter.
     */
    @JvmStatic
    fun getRetrofitBuilder(): Retrofit.Builder {
        val client = OkHttpClient.Builder()
        if (config.isEnabledCookieJar) {
            client.cookieJar(WebViewCookieJar)
        }
        if (config.isEnabledLogging) {
            client.addInterceptor(loggingInterceptor(config.isEnabledLoggingLineBreak))
        }
        return Retrofit.Builder().client(client.build())
    }

    private fun loggingInterceptor(lineBreak: Boolean) = Interceptor { chain ->
        val request = chain.request()
        Log.d(TAG, "--> ${request.method()} ${request.url()}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        val body = response.peekBody(1024L * 1024L).string()
        Log.d(TAG, "<-- ${response.code()} ${request.url()} (${ms}ms)")
        Log.d(TAG, if (lineBreak) body else body.replace("\n", " "))
        response
    }

    /** Cookies go to and come from android.webkit.CookieManager, so API calls and WebViews share them. */
    private object WebViewCookieJar : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val manager = CookieManager.getInstance()
            for (cookie in cookies) {
                manager.setCookie(url.toString(), cookie.toString())
            }
            manager.flush()
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val header = CookieManager.getInstance().getCookie(url.toString()) ?: return emptyList()
            return header.split(";").mapNotNull { Cookie.parse(url, it.trim()) }
        }
    }
}
