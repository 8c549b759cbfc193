package com.valmefen.library.widget.util.security

/**
 * Digests [SecurityDigest] can apply, with their java.security algorithm names.
 */
enum class SecurityType(val algorithm: String) {
    MD5("MD5"),
    SHA256("SHA-256")
}
