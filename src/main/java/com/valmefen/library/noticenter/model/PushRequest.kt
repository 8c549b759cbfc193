package com.valmefen.library.noticenter.model

import com.google.gson.annotations.SerializedName

/**
 * The request as the server echoes it back under "req"; every field may be absent.
 */
data class PushRequest(
    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("dev_id")
    var devId: String? = null,

    @SerializedName("push_key")
    var pushKey: String? = null,

    @SerializedName("os")
    var os: String? = null,

    @SerializedName("push_cfg")
    var pushConfig: String? = null,

    @SerializedName("mem_no")
    var memNo: String? = null,

    @SerializedName("app_ver")
    var appVer: String? = null,

    @SerializedName("os_ver")
    var osVer: String? = null,

    @SerializedName("model")
    var model: String? = null
)
