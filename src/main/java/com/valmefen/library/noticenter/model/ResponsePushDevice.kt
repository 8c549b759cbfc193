/*
 * Wraps a Gson-parsed reply: the PushResponse under res, an integer status defaulting to 0, and
 * req.
 */
package com.valmefen.library.noticenter.model

import com.google.gson.annotations.SerializedName

data class ResponsePushDevice (
    @SerializedName("res")
    var response: PushResponse? = null,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("req")
    var request: PushRequest? = null
)
