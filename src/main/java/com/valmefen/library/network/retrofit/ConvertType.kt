package com.valmefen.library.network.retrofit

/**
 * Body format of a Retrofit service, chosen with NetworkManager.getConverter.
 */
enum class ConvertType {
    CONVERT_TYPE_JSON
}
