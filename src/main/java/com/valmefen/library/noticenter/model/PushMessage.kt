/*
 * Holds one page of push messages from the server: the items, paging data with page, limit and
 * total, and a message string.
 */
package com.valmefen.library.noticenter.model

data class PushMessage(
    var list: List<PushMessageItem>? = null,
    var params: Params? = null,
    var message: String? = null
) {
    /**
     * 응답의 페이징 정보
     */
    data class Params(
        var page: Int = 0,
        var limit: Int = 0,
        var total: Int = 0

    )
}
