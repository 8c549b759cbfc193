package com.valmefen.library.noticenter.model

import com.google.gson.annotations.SerializedName

/**
 * Badge answer: res maps each grp_id to its unread count as a string, e.g. {"all":"2","chat":"1"}.
 */
data class ResponsePushBadge(
    @SerializedName("res")
    var response: Map<String, String>? = null,

    @SerializedName("status")
    var status: Int = 0
)
