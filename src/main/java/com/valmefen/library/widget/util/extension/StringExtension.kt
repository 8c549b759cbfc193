package com.valmefen.library.widget.util.extension

import android.os.Build
import androidx.annotation.RequiresApi
import org.apache.commons.lang3.StringEscapeUtils
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.util.regex.Pattern

/************************************************************************************************
 * String Extension
 ***********************************************************************************************/
/**
 * 콤마(#,###) 형식으로 변환
 */
fun Any?.convertDecimalFormat(): String = try {
    // Strips spaces, commas, 원 and % so that "1,200원" becomes "1200" before parsing.
    val obj = if (this is String) {
        this.replace(" ", "")
            .replace(",", "")
            .replace("원", "")
            .replace("%", "")
    } else this

    // "#,###" groups by thousands, so 1234567 becomes "1,234,567".
    DecimalFormat("#,###").format(obj.toSafetyLong())
} catch (e: Exception) {
    // On failure the input's own text is returned, or "0" for null.
    this?.toString() ?: "0"
}

@RequiresApi(Build.VERSION_CODES.KITKAT)
fun String?.urlDecode(enc: String? = StandardCharsets.UTF_8.name()): String = try {
    URLDecoder.decode(this, enc)
} catch (e: Exception) {
    // Bad escapes or an unknown charset return the input unchanged, or "" for null.
    this ?: ""
}

@RequiresApi(Build.VERSION_CODES.KITKAT)
fun String?.urlEncode(enc: String? = StandardCharsets.UTF_8.name()): String = try {
    URLEncoder.encode(this, enc)
} catch (e: Exception) {
    this ?: ""
}

fun String?.addWon(): String = (this ?: "") + "원"

fun String?.decodeEmoji(): String = if (this.isNullOrEmpty()) "" else try {
    val buffer = StringBuffer("")
    val matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4,4})\\b").matcher(this)
    while (matcher.find()) {
        val hexVal = matcher.group(1)
        val decVal = Integer.parseInt(hexVal, 16) //이모지의 16진 문자열을 기본10진수(아스키)로 변환. (16: 16진수)
        val unicode = decVal.toChar().toString()

        matcher.appendReplacement(buffer, unicode)
    }
    matcher.appendTail(buffer)
    buffer.toString()
} catch (e: Exception) {
    e.printStackTrace()
    StringEscapeUtils.unescapeJava(this)
}

fun String?.encodeEmoji(): String = if (this.isNullOrEmpty()) "" else try {
    // 각 문자를 \uXXXX 형태의 유니코드 이스케이프 문자열로 변환
    val sb = StringBuilder("")
    for (i in this.indices) {
        if (this[i] == '\n')      sb.append(String.format("\\u%04X", '\n'.code))
        else if (this[i] == '\\') sb.append(String.format("\\u%04x", '\\'.code))
        else                      sb.append(String.format("\\u%04X", this[i].code))
    }
    sb.toString()
} catch (e: Exception) {
    e.printStackTrace()
    StringEscapeUtils.escapeJava(this)
}

/**
 * Trims first, so " n " counts; null gives false.
 */
fun String?.isN() = arrayOf("N", "n").contains(this?.trim())

fun String?.isNullString() = this.isNullOrBlank() || this.trim().equals("null", true)

fun String?.isY() = arrayOf("Y", "y").contains(this?.trim())

fun CharSequence?.isN(): Boolean = this?.toString()?.isN() ?: false

/**
 * A null CharSequence counts as a null string.
 */
fun CharSequence?.isNullString(): Boolean = this?.toString()?.isNullString() ?: true

fun CharSequence?.isY(): Boolean = this?.toString()?.isY() ?: false
