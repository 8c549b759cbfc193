package com.valmefen.library.noticenter.util

/**
 * Receives the raw badge map (grp_id -> count string) instead of the stored counts.
 */
interface BadgeCountListener {
    fun onSuccess(badge: Map<String, String>)
}
