/*
 * Pairs a camera key with a single-pick key for one trigger.
 */
package com.valmefen.mcbt.util

open class UploadManagerRequestCodes(
    open val camera: String,
    open val singlePick: String
)
