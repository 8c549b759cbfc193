/*
 * Builds the notice-center APIService once, on first read of service, from NetworkManager's
 * Retrofit builder with a JSON converter, a base URL taken from string resources and an RxJava2
 * call adapter so calls can return Rx types.
 */
package com.valmefen.library.noticenter.api

import com.valmefen.library.network.NetworkManager
import com.valmefen.library.noticenter.R
import com.valmefen.library.network.retrofit.ConvertType
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object APIManager {
    /**
     * 최초 접근 시 Retrofit으로 생성되는 APIService
     */
    val service: APIService by lazy {
        val converter     = NetworkManager.getConverter(ConvertType.CONVERT_TYPE_JSON, null)
        // The base URL is read through NetworkManager.context, so that context must be usable
        // before service is first accessed.
        val retrofit = NetworkManager.getRetrofitBuilder()
            .baseUrl(NetworkManager.context.getString(R.string.noticenter_base_url))
            .addConverterFactory(converter)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        retrofit.create(APIService::class.java)
    }
}
