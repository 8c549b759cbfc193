package com.valmefen.library.noticenter.util

import com.valmefen.library.noticenter.model.ResponsePushDevice

/**
 * Result of a push setting change (NotiCenterManager.editConfig*).
 */
interface EditConfigListener {
    fun onSuccess(response: ResponsePushDevice)

    /** statusCode is the HTTP code, or -1 when the failure was not an HTTP answer. */
    fun onFailed(statusCode: Int, error: Throwable)
}
