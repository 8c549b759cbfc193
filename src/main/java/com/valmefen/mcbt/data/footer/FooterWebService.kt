/*
 * Issues one asynchronous Retrofit call for footer rows and reports its progress through LiveData
 * holding NetworkRequest states. One lazily created instance is shared. Each getFooterData call
 * builds its own Retrofit client for the given base URL and returns new LiveData. That LiveData
 * first holds loading, then one error or success value set from the callback.
 */
package com.valmefen.mcbt.data.footer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valmefen.mcbt.common.retrofit.Interface
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse
import com.valmefen.mcbt.model.request.NetworkRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FooterWebService private constructor() {

    companion object {
        @Volatile
        private var instance: FooterWebService? = null
        fun getInstance(): FooterWebService {
            return when (val temp = instance) {
                null -> {
                    synchronized(this) {
                        instance ?: FooterWebService().also { instance = it }
                    }
                }
                else -> temp
            }
        }
    }

    fun getFooterData(baseUrl: String): LiveData<NetworkRequest<ServerArrayResponse>>{
        val liveData = MutableLiveData<NetworkRequest<ServerArrayResponse>>()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(Interface::class.java)

        val map = HashMap<String, String>()
        // The request map carries a single fixed entry under the key cdNo.
        map["cdNo"] = "AP001"

        val call = api.getFooterData(map)
        // Loading is set before enqueue, so an observer attached after return sees the pending
        // call first. Because this uses setValue, getFooterData must run on the main thread.
        liveData.value = NetworkRequest.loading(call)
        call.enqueue(object: Callback<ServerArrayResponse>{
            override fun onFailure(call: Call<ServerArrayResponse>, t: Throwable) {
                liveData.value = NetworkRequest.error(NetworkRequest.NetworkErrorMessage.API_FAIL)
            }
            override fun onResponse(call: Call<ServerArrayResponse>,
                                    response: Response<ServerArrayResponse>) {
                // Checks run in order: an HTTP error status, then a missing body, then a nonzero
                // result code in the body. Only a body with result code 0 becomes success.
                if(!response.isSuccessful) {
                    liveData.setValue(NetworkRequest.error(NetworkRequest.NetworkErrorMessage.RESPONSE_NOT_OK))
                } else if (response.body() == null) {
                    liveData.setValue(NetworkRequest.error(NetworkRequest.NetworkErrorMessage.RESPONSE_EMPTY))
                } else {
                    if(response.body()!!.getRESULT_CODE() != 0) {
                        liveData.setValue(NetworkRequest.error(NetworkRequest.NetworkErrorMessage.RESPONSE_NOT_OK))
                    } else {
                        liveData.value = NetworkRequest.success(response.body())
                    }
                }
            }
        })

        return liveData
    }
}
