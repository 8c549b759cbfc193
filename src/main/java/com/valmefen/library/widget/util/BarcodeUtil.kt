/*
 * Draws a barcode for a string as a black-and-white bitmap using ZXing. A character-set hint is
 * added only when the text needs UTF-8, and the library's own format enum is mapped to ZXing's
 * format by name. MultiFormatWriter encodes the text into a BitMatrix, and each cell of that
 * matrix becomes one pixel. When the writer rejects the input with IllegalArgumentException, null
 * is returned, while a WriterException goes to the caller.
 */
package com.valmefen.library.widget.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

object BarcodeUtil {

    // Enum mirroring com.google.zxing.BarcodeFormat.
    enum class InterLibBarcodeFormat {
        /**
         * These constants are looked up in ZXing's BarcodeFormat by name, so a name must match
         * exactly; any name that does not match falls back to CODE_128.
         */
        AZTEC, CODABAR, CODE_39, CODE_93, CODE_128,
        DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE,
        PDF_417, QR_CODE, RSS_14, RSS_EXPANDED,
        UPC_A, UPC_E, UPC_EAN_EXTENSION
    }

    @Throws(WriterException::class)
    @JvmStatic
    fun encodeAsBitmap(code: String, format: InterLibBarcodeFormat, imgViewWidth: Int, imgViewHeight: Int): Bitmap? {
        // Hints stay null for pure Latin-1 text, so the writer uses its default character set.
        var hints: MutableMap<EncodeHintType, Any?>? = null
        val encoding = guessAppropriateEncoding(code)

        if (encoding != null) {
            hints = EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = encoding
        }

        var result: BitMatrix

        val barcodeFormat: BarcodeFormat = try {
            BarcodeFormat.valueOf(format.name)
        } catch (ignore: Exception) {
            BarcodeFormat.CODE_128
        }

        try {
            // The requested size is only a hint, so the bitmap below uses the matrix's own width
            // and height.
            result = MultiFormatWriter().encode(code, barcodeFormat, imgViewWidth, imgViewHeight, hints)
        } catch (iae: IllegalArgumentException) {
            // Unsupported format
            return null
        }

        val width = result.width
        val height = result.height
        var y = 0
        var x: Int

        // Pixels are stored row by row at index y * width + x: with a width of 100, cell (3, 2)
        // goes to index 203.
        val pixels = IntArray(width * height)

        while (y < height) {
            val offset = y * width

            run {
                x = 0
                while (x < width) {
                    pixels[offset + x] = if (result[x, y]) Color.BLACK else Color.WHITE
                    x++
                }
            }
            y++
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A stride equal to the width matches the row-major layout of the pixel array.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        // Any character outside Latin-1 needs UTF-8
        for (i in 0 until contents.length) {
            // For example, 'é' (0xE9) keeps the default encoding, while any CJK character is above
            // 0xFF and selects UTF-8.
            if (contents[i].toInt() > 0xFF) {
                return "UTF-8"
            }
        }
        return null
    }
}
