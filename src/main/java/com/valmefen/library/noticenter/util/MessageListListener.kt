package com.valmefen.library.noticenter.util

import com.valmefen.library.noticenter.model.PushMessage

/**
 * Result of NotiCenterManager.messageList.
 */
interface MessageListListener {
    fun onSuccess(pushMessage: PushMessage)

    /** code is the HTTP code, or -1 when the failure was not an HTTP answer. */
    fun onFailed(code: Int, t: Throwable)
}
