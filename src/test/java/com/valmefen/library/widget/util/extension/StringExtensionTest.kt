/*
 * Checks that encodeEmoji followed by decodeEmoji gives back the original text, and that
 * decodeEmoji leaves an escape without hex digits unchanged.
 */
package com.valmefen.library.widget.util.extension

import org.junit.Assert.assertEquals
import org.junit.Test

class StringExtensionTest {

    @Test
    fun emojiTextSurvivesEncodeAndDecode() {
        val text = "Hi \uD83D\uDE00\nback\\slash"
        val encoded = text.encodeEmoji()
        // Each UTF-16 unit becomes a six-character escape, so 36 characters cover six units: H, i,
        // the space, the surrogate pair and the newline.
        assertEquals("\\u0048\\u0069\\u0020\\uD83D\\uDE00\\u000A", encoded.substring(0, 36))
        assertEquals(text, encoded.decodeEmoji())
    }

    @Test
    fun escapeWithNonHexDigitsIsLeftAsIs() {
        assertEquals("\\uZZZZ x", "\\uZZZZ x".decodeEmoji())
    }
}
