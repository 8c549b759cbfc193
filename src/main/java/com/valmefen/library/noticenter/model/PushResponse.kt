/*
 * Holds one push device record as Gson reads it from JSON, with each Kotlin property bound to its
 * snake_case key by @SerializedName instead of by its own name.
 */
package com.valmefen.library.noticenter.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; keys missing from
 * the JSON leave the strings and maps null and pushVal at 0.
 */
data class PushResponse (

    @SerializedName("last_access")
    var lastAccess: String? = null,

    @SerializedName("os_ver")
    var osVer: String? = null,

    @SerializedName("os")
    var os: String? = null,

    @SerializedName("created")
    var created: String? = null,

    @SerializedName("app_ver")
    var appVer: String? = null,

    @SerializedName("mem_no")
    var memNo: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("push_key")
    var pushKey: String? = null,

    @SerializedName("push_val")
    var pushVal: Int = 0,

    @SerializedName("updated")
    var updated: String? = null,

    @SerializedName("dev_id")
    var devId: String? = null,

    @SerializedName("push_cfg")
    var pushConfig: Map<String, Boolean>? = null,

    @SerializedName("badge")
    var badge: Map<String, String>? = null,

    @SerializedName("message")
    var message: String? = null



    )
