/*
 * Holds one request result: a Status plus optional data and message, all read-only after
 * construction.
 */
package com.valmefen.mcbt.model.request

abstract class Request<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    enum class Status {
        IDLE, SUCCESS, ERROR, LOADING
    }

    enum class ErrorMessage(val message: String) {
        WRONG_REQUEST("Wrong Request");
    }
}
