/*
 * Robolectric tests for DeviceUtil and BarcodeUtil. DeviceUtil keeps a device id in shared
 * preferences once it is made and can return its MD5 as lowercase hex. BarcodeUtil renders a
 * CODE_128 barcode into a bitmap of the requested size.
 */
package com.valmefen.library.widget.util

import android.graphics.Color
import android.provider.Settings
import com.valmefen.library.widget.util.security.SecurityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class DeviceUtilTest {

    @Test
    fun deviceIdIsKeptAndItsMd5IsLowerHex() {
        val context = RuntimeEnvironment.getApplication()
        // Sets the platform ANDROID_ID that the first call may read.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")

        // as the app reads it: made once, kept in DATA_STORE/DEVICE_ID
        val id = DeviceUtil.getDeviceId(context, "DATA_STORE", "DEVICE_ID", null)
        assertTrue(id.isNotEmpty())
        // The id is stored under the DEVICE_ID key of the DATA_STORE preferences.
        assertEquals(id, context.getSharedPreferences("DATA_STORE", 0).getString("DEVICE_ID", null))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "ffffffffffffffff")
        // After ANDROID_ID changes, the same id comes back, so the stored value wins over a fresh
        // read.
        assertEquals(id, DeviceUtil.getDeviceId(context, "DATA_STORE", "DEVICE_ID", null))

        // Two lowercase hex digits per digest byte give the expected 32-character string.
        val md5 = MessageDigest.getInstance("MD5").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(md5, DeviceUtil.encrypteMd5DeviceId(id))
        // Passing SecurityType.MD5 returns the digest of the stored id instead of the id itself.
        assertEquals(md5, DeviceUtil.getDeviceId(context, "DATA_STORE", "DEVICE_ID", SecurityType.MD5))
    }

    @Test
    fun barcodeBitmapFromZxing() {
        val bitmap = BarcodeUtil.encodeAsBitmap("MCBT-12345", BarcodeUtil.InterLibBarcodeFormat.CODE_128, 300, 80)!!
        assertEquals(300, bitmap.width)
        assertEquals(80, bitmap.height)
        // Reads the middle row, y 40, across the full 300 px width.
        val row = (0 until 300).map { bitmap.getPixel(it, 40) }
        assertTrue(row.contains(Color.BLACK) && row.contains(Color.WHITE))
        // The leftmost pixel of that row is expected to be white rather than a bar.
        assertEquals(Color.WHITE, bitmap.getPixel(0, 40))
    }
}
