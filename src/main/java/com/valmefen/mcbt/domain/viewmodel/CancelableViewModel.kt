/*
 * Base ViewModel that collects registered cancelable requests and cancels each one when the
 * ViewModel is cleared.
 */
package com.valmefen.mcbt.domain.viewmodel

import androidx.lifecycle.ViewModel
import com.valmefen.mcbt.model.request.CancelableRequest

open class CancelableViewModel : ViewModel() {

    private val cancelableRequestList = ArrayList <CancelableRequest<*>> ()

    /**
     * Requests stay in the list until onCleared; none are removed earlier.
     */
    internal fun addRequest(request:CancelableRequest<*>) {
        cancelableRequestList.add(request)
    }

    override fun onCleared() {
        for (cancelableRequest in cancelableRequestList) {
            cancelableRequest.cancel()
        }
    }
}
