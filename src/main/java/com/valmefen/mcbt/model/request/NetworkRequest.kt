/*
 * Wraps a request state of status, data and message, which can be tied to a Retrofit Call. The
 * companion factories build one instance per status, and loading(call, data) attaches the Call so
 * that a later cancel() can abort it.
 */
package com.valmefen.mcbt.model.request

import retrofit2.Call

class NetworkRequest<T>(status: Status, data: T?, message: String?) :
    CancelableRequest<T>(status, data, message) {

    var call: Call<*>? = null

    /**
     * Runs the primary constructor first and then stores the call; in the code shown, only the
     * loading(call) factory uses this constructor.
     */
    constructor(status: Status, call: Call<*>?, data: T?, message: String?): this(status, data, message) {
        this.call = call
    }

    companion object {

        fun <T> idle(data: T? = null): NetworkRequest<T> =
            NetworkRequest(Status.IDLE, data, null)

        fun <T> loading(data: T? = null): NetworkRequest<T> =
            NetworkRequest(Status.LOADING, data, null)

        fun <T> success(data: T? = null): NetworkRequest<T> =
            NetworkRequest(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T? = null): NetworkRequest<T> =
            NetworkRequest(Status.ERROR, data, msg)

        /**
         * Keeps only the enum's text as the message, e.g. API_FAIL becomes "API Fail".
         */
        fun <T> error(error: NetworkErrorMessage, data: T? = null): NetworkRequest<T> =
            NetworkRequest(Status.ERROR, data, error.message)

        fun <T> loading(call: Call<*>?, data: T? = null): NetworkRequest<T> =
            NetworkRequest(Status.LOADING, call, data, null)
    }

    override fun cancel() {
        call?.isCanceled
        // Cancels only when a call is present and not yet canceled; with a null call this does
        // nothing.
        if(call?.isCanceled == false) {
            call?.cancel()
        }
    }

    enum class NetworkErrorMessage(val message: String) {
        WRONG_PARAMETER("Wrong Parameter"),
        WRONG_AUTHORIZE("Wrong Authorize"),
        API_FAIL("API Fail"),
        RESPONSE_NOT_OK("Response Not OK"),
        RESPONSE_EMPTY("Response Empty"),
        RESPONSE_WRONG("Response Wrong");
    }
}
