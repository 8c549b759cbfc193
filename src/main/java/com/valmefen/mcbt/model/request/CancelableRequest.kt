/*
 * Extends Request with a cancel operation that each subclass must implement.
 */
package com.valmefen.mcbt.model.request

abstract class CancelableRequest<T>(
    status: Status,
    data: T?,
    message: String?
): Request<T>(status, data, message) {

    abstract fun cancel()
}
