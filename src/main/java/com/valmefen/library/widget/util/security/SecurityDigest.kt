package com.valmefen.library.widget.util.security

import java.security.MessageDigest

object SecurityDigest {

    /**
     * Digest of [value] as lower-case hex, two digits per byte (MD5 gives 32 characters). A null
     * type returns the value unchanged, and an empty value stays empty.
     */
    @JvmStatic
    fun encrypt(value: String, type: SecurityType?): String {
        if (type == null || value.isEmpty()) return value
        val digest = MessageDigest.getInstance(type.algorithm).digest(value.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xFF))
        }
        return sb.toString()
    }
}
