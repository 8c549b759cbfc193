package com.valmefen.library.noticenter.model

import com.google.gson.annotations.SerializedName

/**
 * Message list/detail answer: res holds the list, the paging params and a message.
 */
data class ResponsePushMessage(
    @SerializedName("res")
    var response: PushMessage? = null,

    @SerializedName("status")
    var status: Int = 0
)
