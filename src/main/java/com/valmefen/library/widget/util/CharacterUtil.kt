/*
 * Measures trimmed text so that a two-char emoji is counted as one unit, and checks text against a
 * maximum length. Null text has a length of 0, and getMaxLengthWithEmoji returns maxLength for
 * null text. The over-limit checks compare the raw char count of the trimmed text with the larger
 * of maxLength and the allowance that getMaxLengthWithEmoji computes, and they return false
 * whenever maxLength is 0 or less.
 */
package com.valmefen.library.widget.util

object CharacterUtil {

    /**
     * Delegates to the String overload after converting the argument.
     */
    private fun getTypeCountWithEmoji(charSequence: CharSequence?): Int {
        return getTypeCountWithEmoji(charSequence?.toString())
    }

    private fun getTypeCountWithEmoji(string: String?): Int {
        if (string == null) return 0
        val trimText = string.trim()

        var surrogateCount = 0
        var typeCount = 0
        var i = 0
        val size = trimText.length
        while (i < size) {
            when (Character.getType(trimText[i])) {
                // Both branches add one, so the result equals the trimmed text's char count;
                // surrogate pairs count as two.
                Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt() -> surrogateCount++
                else -> typeCount++
            }
            i++
        }
        return typeCount + surrogateCount
    }

    fun getLengthWithEmoji(charSequence: CharSequence?): Int {
        return getLengthWithEmoji(charSequence?.toString())
    }

    fun getLengthWithEmoji(string: String?): Int {
        if (string == null) return 0
        val trimText = string.trim()

        var surrogateCount = 0
        var typeCount = 0
        var i = 0
        val size = trimText.length
        while (i < size) {
            when {
                Character.getType(trimText[i]) == Character.SURROGATE.toInt() -> surrogateCount++
                // A variation selector after a symbol (as in a heart emoji) belongs to that symbol.
                trimText[i] == '\uFE0F' && i > 0 && Character.getType(trimText[i - 1]) == Character.OTHER_SYMBOL.toInt() -> {}
                else -> typeCount++
            }
            i++
        }
        // Surrogate chars are halved: "ab" plus one emoji pair gives 2 + 2/2 = 3.
        return typeCount + surrogateCount / 2
    }

    fun getMaxLengthWithEmoji(charSequence: CharSequence?, maxLength: Int): Int {
        return getMaxLengthWithEmoji(charSequence?.toString(), maxLength)
    }

    fun isOverMaxLengthWithEmojitxt(charSequence: CharSequence?, maxLength: Int): Boolean {
        // The allowance is never smaller than maxLength, and the result is false for any maxLength
        // of 0 or less.
        val len = getTypeCountWithEmoji(charSequence)
        val maxLen = getMaxLengthWithEmoji(charSequence, maxLength)
        return len > (if (maxLen < maxLength) maxLength else maxLen) && maxLength > 0
    }

    fun isOverMaxLengthWithEmoji(string: String?, maxLength: Int): Boolean {
        val len = getTypeCountWithEmoji(string)
        val maxLen = getMaxLengthWithEmoji(string, maxLength)
        return len > (if (maxLen < maxLength) maxLength else maxLen) && maxLength > 0
    }

    fun getMaxLengthWithEmoji(string: String?, maxLength: Int): Int {
        if (string == null) return maxLength
        val trimText = string.trim()

        // Holds one entry per unit: 0 marks a two-char unit and 1 marks a one-char unit.
        val surrogateList = arrayListOf<Int>()

        var begin = 0
        for (i in 0 until trimText.length) {
            val type = Character.getType(trimText[i])
            val hasSurrogate = (type == Character.SURROGATE.toInt() ||
                (type == Character.OTHER_SYMBOL.toInt() && i + 1 < trimText.length && trimText[i + 1] == '\uFE0F'))

            // A surrogate char, or a symbol with its variation selector, starts a two-char unit
            // recorded as 0 and skips the next char. Any other char is a one-char unit recorded as 1.
            if (i == begin) {
                when {
                    hasSurrogate -> {
                        surrogateList.add(0)
                        begin = i + 2
                    }

                    else -> {
                        surrogateList.add(1)
                        begin = i + 1
                    }
                }
            }
        }

        // Trace for "ab" plus one surrogate-pair emoji with maxLength 5: the list is [1,1,0], so
        // maxLen = 5 - 3 = 2 and realLen = 1 + 1 + 2 = 4, plus 2 * 2 for the remaining units,
        // which gives 8.
        var maxLen = maxLength - surrogateList.size
        var realLen = 0
        // Only the first maxLength units count toward the char total; units past the limit add
        // nothing.
        surrogateList.forEachIndexed { index, len ->
            if (index < maxLength) realLen += if (len == 0) 2 else 1
        }

        // Each unit left under the limit is allowed two chars, as if every remaining unit could be
        // an emoji.
        if (maxLen > 0) realLen += maxLen * 2
        return realLen
    }
}
