/*
 * Collects device facts through static helpers on the companion object: root detection, a device
 * identifier, model metadata, screen and system bar sizes, dp and px conversion, connectivity, and
 * notification settings. The identifier flows from either getDeviceId overload into
 * getNewDeviceId. That method tries a DRM unique id or the telephony id, then ANDROID_ID, then the
 * Wi-Fi MAC address, and the result goes through SecurityDigest.encrypt with the caller's
 * SecurityType. The SharedPreferences overload stores the raw id under the given key, so later
 * calls reuse it instead of querying the device again. Most helpers accept a null Context and
 * return a neutral value such as 0, false or an empty string.
 */
package com.valmefen.library.widget.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.valmefen.library.widget.anotation.InstabilityApi
import com.valmefen.library.widget.util.model.DeviceMetaData
import com.valmefen.library.widget.util.security.SecurityDigest
import com.valmefen.library.widget.util.security.SecurityType
import com.jaredrummler.android.device.DeviceName

import java.io.File
import java.util.UUID

import kotlin.jvm.JvmStatic

import timber.log.Timber

class DeviceUtil {

    companion object {
        /**
         * These two values are the most and least significant bits of the UUID handed to MediaDrm
         * in getNewDeviceId; together they choose which DRM scheme is opened to read the device
         * unique id.
         */
        private const val MEDIA_DRM_UUID_KEY_ONE = -1301668207276963122L
        private const val MEDIA_DRM_UUID_KEY_TWO = -6645017420763422227L

        /**
         * Prefix joined to every root-check path below; it is declared before ROOT_FILES_PATH
         * because that array's string templates read it during companion initialisation.
         */
        @Deprecated(message = "Deprecated Environment.getExternalStorageDirectory")
        private val ROOT_PATH = ""

        /**
         * Paths checked by isRootedDevice when launching su fails; any one of them existing as a
         * regular file counts as rooted.
         */
        @InstabilityApi
        private val ROOT_FILES_PATH = arrayOf(
            "$ROOT_PATH/system/bin/su",
            "$ROOT_PATH/system/xbin/su",
            "$ROOT_PATH/system/app/SuperUser.apk",
            "$ROOT_PATH/data/data/com.noshufou.android.su"
        )

        /**
         * 루팅 기기 여부 확인
         */
        @InstabilityApi
        @JvmStatic
        fun isRootedDevice(): Boolean {
            // Launching su counts as rooted as soon as exec returns, and the process is destroyed
            // at once without reading its output. Any exception from exec, typically an
            // IOException when no su binary is found, counts as not rooted and is logged.
            var isRooted = try {
                Runtime.getRuntime().exec("su").destroy()
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
            if (!isRooted) {
                // The file check runs only after the exec test fails, so either signal alone is
                // enough to report a rooted device.
                isRooted = checkRootingFiles(createFiles(ROOT_FILES_PATH))
            }
            return isRooted
        }

        /**
         * Maps each path to a File at the same index. The array is typed nullable, but every slot
         * is filled, and an empty path array yields an empty array.
         */
        private fun createFiles(paths: Array<String>): Array<File?> {
            val filePathLength = paths.size
            val files = arrayOfNulls<File>(filePathLength)

            for (i in 0 until filePathLength) {
                val file = File(paths[i])
                files[i] = file
            }
            return files
        }

        /**
         * Returns true when at least one File both exists and is a regular file, and a null entry
         * counts as absent. The flag is only ever set and never cleared, so later entries cannot
         * undo a match.
         */
        private fun checkRootingFiles(files: Array<File?>): Boolean {
            var isFinded = false
            files.forEach { file ->
                val isFile = file?.exists() ?: false && file?.isFile ?: false
                if (!isFinded && isFile) {
                    isFinded = true
                    return@forEach
                }
            }
            return isFinded
        }

        /**
         * deviceId 가져오기
         */
        @JvmStatic
        fun getDeviceId(context: Context?, encryptType: SecurityType? = null): String {
            // A null Context returns an empty string without touching SecurityDigest. Otherwise
            // the device is queried on every call, because this overload caches nothing, and
            // encryptType, including null, is passed straight to SecurityDigest.encrypt.
            if (context == null) {
                return ""
            }
            val resultDeviceId = SecurityDigest.encrypt(getNewDeviceId(context), encryptType)
            Timber.d("getDeviceId final = $resultDeviceId (encryptType = ${encryptType?.name})")
            return resultDeviceId
        }

        /**
         * deviceId 가져오기 (SharedPreferences 사용)
         * @param context  Context 객체
         * @param sharedPrefName SharedPreferences 명칭
         * @param keyName deviceId Key명
         * @param encryptType 암호화 유형
         */
        @JvmStatic
        fun getDeviceId(context: Context?, sharedPrefName: String, keyName: String, encryptType: SecurityType? = null): String {
            // Returns an empty string for a null Context before any SharedPreferences access.
            if (context == null) {
                return ""
            }

            var deviceId = ""
            // An empty sharedPrefName selects the app's default preferences. Any other name opens
            // that file with mode 0, which is Context.MODE_PRIVATE.
            val sharedPreferences = if (sharedPrefName.isNotEmpty()) {
                context.getSharedPreferences(sharedPrefName, 0)
            } else {
                PreferenceManager.getDefaultSharedPreferences(context)
            }

            // The stored value is the raw, unhashed id, and hashing is applied after reading.
            // Calls with different encryptType values therefore return different results from the
            // same stored id.
            deviceId = sharedPreferences?.getString(keyName, "") ?: ""
            // The device is queried only when nothing is stored. An empty new id is not written,
            // so the next call queries the device again.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getNewDeviceId(context)
                if (TextUtils.isEmpty(deviceId).not()) {
                    val editor = sharedPreferences.edit()
                    editor.putString(keyName, deviceId)
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    editor.apply()
                }
            }

            val resultDeviceId = SecurityDigest.encrypt(deviceId, encryptType)
            Timber.d("getDeviceId final = $resultDeviceId (encryptType = ${encryptType?.name})")
            return resultDeviceId
        }

        /**
         * deviceId MD5 암호화
         */
        @JvmStatic
        fun encrypteMd5DeviceId(decrpytedDeviceId: String): String {
            // Applies the same MD5 digest that getDeviceId applies with SecurityType.MD5, for an
            // id the caller already holds in plain form.
            return SecurityDigest.encrypt(decrpytedDeviceId, SecurityType.MD5)
        }

        /**
         * deviceId SHA256 암호화
         */
        @JvmStatic
        fun encryptedSHA256DeviceId(decrpytedDeviceId: String): String {
            // Applies the same SHA256 digest that getDeviceId applies with SecurityType.SHA256,
            // for an id the caller already holds in plain form.
            return SecurityDigest.encrypt(decrpytedDeviceId, SecurityType.SHA256)
        }

        /**
         * 디바이스 정보 호출
         */
        @JvmStatic
        @SuppressLint("MissingPermission", "HardwareIds")
        private fun getNewDeviceId(context: Context): String {
            // Picks the primary source by API level. From API 29 it uses the DRM device-unique-id
            // property, Base64-encoded. Below 29 it uses the telephony device id, but only when
            // READ_PHONE_STATE is granted. Either branch yields an empty string on failure, which
            // hands over to the fallbacks below.
            var deviceId = if (Build.VERSION.SDK_INT >= 29) {
                var uniqueId = ""
                var mediaDrm: MediaDrm? = null
                try {
                    // The MediaDrm constructor throws when the scheme is unsupported; the catch
                    // then leaves uniqueId empty.
                    mediaDrm = MediaDrm(UUID(MEDIA_DRM_UUID_KEY_ONE, MEDIA_DRM_UUID_KEY_TWO))
                    val id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                    // Base64.DEFAULT ends its output with a line break, which trim removes so the
                    // id has no trailing newline.
                    uniqueId = Base64.encodeToString(id, Base64.DEFAULT).trim()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs in finally so the DRM object is released on both success and failure;
                    // mediaDrm is still null if the constructor threw.
                    mediaDrm?.close()
                }
                uniqueId
            } else {
                try {
                    // Without the permission, this branch returns an empty string instead of
                    // reading deviceId. Any exception, including a failed system-service lookup,
                    // also ends in an empty string.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                        telephonyManager?.deviceId ?: ""
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

            // First fallback: ANDROID_ID, read only when the primary source produced nothing. A
            // null from Settings becomes an empty string.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            }

            // Last fallback: the Wi-Fi MAC address. If this also fails, the id returned to both
            // getDeviceId overloads is empty.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getCurrentMacAddress(context)
            }

            Timber.d("getNewDeviceId = $deviceId")
            return deviceId
        }

        /**
         * Reads the MAC address from the current Wi-Fi connection info. When Wi-Fi was off, it
         * switches Wi-Fi on for the read and off again afterwards. Any exception, such as the
         * WifiManager cast failing, is caught and leaves the result empty.
         */
        private fun getCurrentMacAddress(context: Context): String {
            var macAddress = ""
            try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // wifi가 켜져 있는 지 확인합니다.
                val isWifiExit = wifiManager.isWifiEnabled
                if (isWifiExit.not()) {
                    // 켜져 있지 않다면 강제로 켭니다.
                    wifiManager.isWifiEnabled = true
                }
                // 연결 정보를 가져옵니다.
                val wifiInfo = wifiManager.connectionInfo
                macAddress = wifiInfo.macAddress

                // 만일 위에서 켜져있지 않다면 처리를 해 꺼줍니다.
                if (!isWifiExit) {
                    wifiManager.isWifiEnabled = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return macAddress
        }

        /**
         * 현재 Device Height 사이즈 반환
         */
        @JvmStatic
        fun getDeviceHeight(context: Context?): Int {
            // Height in pixels from the Resources display metrics. Returns 0 when the Context, its
            // Resources or the metrics are missing.
            return if (context == null) {
                0
            } else {
                context.resources?.displayMetrics?.heightPixels ?: 0
            }
        }

        /**
         * 현재 Device Width 사이즈 반환
         */
        @JvmStatic
        fun getDeviceWidth(context: Context?): Int {
            // Width counterpart of getDeviceHeight, with the same zero fallbacks.
            return if (context == null) {
                0
            } else {
                context.resources?.displayMetrics?.widthPixels ?: 0
            }
        }

        /**
         * 현재 휴대폰 모델명 가져오기
         */
        @JvmStatic
        fun getDeviceMetaData(context: Context): DeviceMetaData {
            // DeviceName.init runs before the name lookup. Any exception from the library leaves
            // deviceName empty, while the Build-based fields are still filled.
            var deviceName = try {
                DeviceName.init(context)
                DeviceName.getDeviceName()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // model, manufacturer and brand come straight from Build. bluetoothDeviceName is read
            // from Settings.Secure by its literal key.
            return DeviceMetaData(
                model = Build.MODEL,
                deviceName = deviceName,
                manufacturer = Build.MANUFACTURER,
                brand = Build.BRAND,
                bluetoothDeviceName = Settings.Secure.getString(context.contentResolver, "bluetooth_name"),
            )
        }

        /**
         * 현재 휴대폰 모델명 비동기 로 가져오기
         * @param deviceInfo :  DeviceName.DeviceInfo 를 전달하기 위한 콜백
         */
        @JvmStatic
        fun searchDeviceMetaData(context: Context, deviceInfo: (DeviceMetaData) -> Unit) {
            // Asynchronous counterpart of getDeviceMetaData: the library request calls back with
            // either a DeviceInfo or an error. A request error, a failure while building the
            // result, or an exception from init or request setup each makes the callback receive
            // DeviceMetaData.emptyData().
            try {
                DeviceName.init(context)
                DeviceName.with(context)
                    .request { info: DeviceName.DeviceInfo, error: Exception? ->
                        if (error != null) {
                            deviceInfo(DeviceMetaData.emptyData())
                            return@request
                        }

                        try {
                            // Unlike the synchronous version, brand is filled from the
                            // manufacturer and deviceName from the market name. The two versions
                            // can therefore report different values for the same device.
                            val deviceName = info.model
                            val marketName = info.marketName
                            val manufacturer = info.manufacturer

                            deviceInfo(
                                DeviceMetaData(
                                    model = deviceName,
                                    deviceName = marketName,
                                    manufacturer = manufacturer,
                                    brand = manufacturer,
                                    bluetoothDeviceName = Settings.Secure.getString(context.contentResolver, "bluetooth_name"),
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            deviceInfo(DeviceMetaData.emptyData())
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                deviceInfo(DeviceMetaData.emptyData())
            }
        }

        /**
         * 화면 대각선 길이(inch) 반환 (소수점 첫째 자리까지)
         */
        @JvmStatic
        fun getScreenInch(context: Context?): Double {
            // Converts width and height in pixels to inches using the horizontal and vertical
            // physical densities, takes the diagonal by Pythagoras and rounds it to one decimal.
            // Example: 1080 px at 400 xdpi is 2.7 in, and 2340 px at 400 ydpi is 5.85 in. Then
            // sqrt(7.29 + 34.2225) ≈ 6.443, times 10 is 64.43, rint gives 64, and the result is
            // 6.4.
            if (context == null) {
                return 0.0
            }
            val dpi = context.resources?.displayMetrics ?: return 0.0
            val mWidthPixels = getDeviceWidth(context)
            val mHeightPixels = getDeviceHeight(context)
            // The pixel counts are Int and xdpi is Float, so the division happens in Float and
            // keeps the fraction.
            var mWidthDpi = mWidthPixels / dpi.xdpi
            var mHeightDpi = mHeightPixels / dpi.ydpi
            var x = Math.pow(mWidthDpi.toDouble(), 2.0)
            var y = Math.pow(mHeightDpi.toDouble(), 2.0)
            var screenInches_chopped_off = Math.sqrt((x + y))
            // Math.rint rounds an exact tie such as 64.5 to the even value 64, not up to 65.
            screenInches_chopped_off = Math.rint(10.0 * screenInches_chopped_off) / 10.0
            return screenInches_chopped_off
        }

        /**
         * 상태바 높이 반환
         */
        @JvmStatic
        fun getStatusBarHeight(context: Context?): Int {
            // Looks up the platform dimen by name at run time. getIdentifier returns 0 when no
            // such resource exists, and a null Context also gives 0, so the result is 0 rather
            // than an exception.
            val indentifier = context?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
            return if (indentifier > 0) {
                context?.resources?.getDimensionPixelSize(indentifier) ?: 0
            } else {
                0
            }
        }

        /**
         * Navigation Bar 높이 반환
         */
        @JvmStatic
        fun getNavigationBarHeight(context: Context?): Int {
            // Same name lookup as getStatusBarHeight, for the navigation bar dimen.
            // getDisplayHeight subtracts this value only when isSoftNavigationBar is true.
            val indentifier = context?.resources?.getIdentifier("navigation_bar_height", "dimen", "android") ?: 0
            return if (indentifier > 0) {
                context?.resources?.getDimensionPixelSize(indentifier) ?: 0
            } else {
                0
            }
        }

        /**
         * 소프트 navigationBar 여부
         * @return true :  소프트 navigation bar 활성,  false :  비활성
         */
        @JvmStatic
        fun isSoftNavigationBar(context: Context?): Boolean {
            // Reads the platform boolean config_showNavigationBar. A missing resource or a null
            // Context counts as no soft bar.
            val id = context?.resources?.getIdentifier("config_showNavigationBar", "bool", "android") ?: 0

            return if (id > 0) context?.resources?.getBoolean(id) ?: false else false
        }

        /**
         * 디바이스 높이 가져오기
         * (Deprecated) Instead getDeviceHeight
         */
        @Deprecated(message = "Instead getDeviceHeight")
        @JvmStatic
        fun getDisplayHeight(context: Context?): Int {
            // Starts from the real display metrics, then subtracts the status bar height and, when
            // a soft navigation bar is configured, its height. Example: real height 2400, status
            // bar 63 and navigation bar 126 give 2211. A null Context yields 0, because the fresh
            // DisplayMetrics stays at 0 and both bar heights fall back to 0.
            val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val displayMatrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getRealMetrics(displayMatrics)

            var resultHeight = displayMatrics.heightPixels - getStatusBarHeight(context)

            if (isSoftNavigationBar(context)) {
                resultHeight -= getNavigationBarHeight(context)
            }

            return resultHeight
        }

        /**
         * 디바이스 폭 가져오기
         * (Deprecated) Instead getDeviceWidth
         */
        @Deprecated(message = "Instead getDeviceWidth")
        @JvmStatic
        fun getDisplayWidth(context: Context?): Int {
            // Returns the full real width with nothing subtracted. It is 0 when the Context or
            // WindowManager is missing, because the fresh DisplayMetrics is then never filled.
            val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val displayMatrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getRealMetrics(displayMatrics)
            return displayMatrics.widthPixels
        }

        /**
         * 화면 높이 가져오기
         * (Deprecated) Instead getDeviceHeight
         */
        @Deprecated(message = "Instead getDeviceHeight")
        @JvmStatic
        fun getScreenHeight(activity: Activity?): Int {
            // From API 30 it returns the height of the current window bounds. Before that, it uses
            // getMetrics, which gives the app's display area rather than the real size used by
            // getDisplayHeight. A null Activity gives 0.
            if (activity == null) {
                return 0
            }
            val windowManager = activity.windowManager
            val displayMatrics = DisplayMetrics()

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager?.currentWindowMetrics?.bounds?.height() ?: 0
            } else {
                windowManager?.defaultDisplay?.getMetrics(displayMatrics)
                displayMatrics.heightPixels
            }
        }

        /**
         * 화면 폭 가져오기
         * (Deprecated) Instead getDeviceWidth
         */
        @Deprecated(message = "Instead getDeviceWidth")
        @JvmStatic
        fun getScreenWidth(activity: Activity?): Int {
            // Width counterpart of getScreenHeight, with the same API split and null handling.
            if (activity == null) {
                return 0
            }
            val windowManager = activity.windowManager
            val displayMatrics = DisplayMetrics()

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager?.currentWindowMetrics?.bounds?.width() ?: 0
            } else {
                windowManager?.defaultDisplay?.getMetrics(displayMatrics)
                displayMatrics.widthPixels
            }
        }

        /**
         * 화면 분할 (다중창) 모드 여부 반환
         * @param activity  Activity 객체
         * @return true :  다중창 모드,  false :  단일창 모드
         */
        @JvmStatic
        fun isMultiWindowMode(activity: AppCompatActivity?): Boolean {
            // isInMultiWindowMode exists only from API 24, so older versions and a null Activity
            // report single-window mode.
            if (activity == null) {
                return false
            }

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.isInMultiWindowMode
            } else {
                false
            }
        }

        /**
         * 네트워크 연결여부 반환
         * @param context  Context 객체
         * @return true :  연결 중,  false :  연결되지 않음
         */
        @JvmStatic
        fun isConnected(context: Context?): Boolean {
            // From API 23, the active network counts as connected only if it has Wi-Fi, cellular
            // or Ethernet transport; any other transport yields false. Below 23, the legacy
            // NetworkInfo is used, and a connecting network also counts. A null Context or missing
            // manager gives false, but an exception during the check returns true.
            if (context == null) {
                return false
            }
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false

            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With no active network, or no capabilities for it, the method returns false
                    // before any transport test.
                    val activeNetwork = manager.activeNetwork ?: return false
                    val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    )
                } else {
                    val activeNetwork = manager.activeNetworkInfo
                    activeNetwork != null && activeNetwork.isConnectedOrConnecting
                }
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
        }

        /**
         * Wi-Fi 연결 여부 반환
         * @param context  Context 객체
         */
        @JvmStatic
        fun isWifi(context: Context?): Boolean {
            // Returns true only when the active network has Wi-Fi transport (API 23+) or the
            // legacy Wi-Fi type (below 23). A null Context or missing manager gives false.
            // Exceptions from ConnectivityManager reach the caller here, whereas isConnected
            // catches them.
            if (context == null) {
                return false
            }
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (capabilities != null &&
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ) {
                    return true
                }
            } else {
                @Suppress("DEPRECATION") val activeNetwork = manager.activeNetworkInfo
                if (activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    return true
                }
            }

            return false
        }

        /**
         * dp 값을 px 값으로 변환
         */
        @JvmStatic
        fun dpToPx(context: Context?, dp: Int): Int {
            return dpToPx(context, dp.toFloat())
        }

        /**
         * dp 값을 px 값으로 변환
         */
        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Int {
            // applyDimension multiplies dp by the display density, and toInt truncates toward
            // zero. Example: 10 dp at density 2.625 is 26.25 px, returned as 26. A missing Context
            // or missing metrics gives 0.
            val displayMetrics = context?.resources?.displayMetrics ?: return 0
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics
            ).toInt()
        }

        /**
         * dp 값을 px 값으로 변환
         */
        @JvmStatic
        fun dpToFloatPx(context: Context?, dp: Int): Float {
            // Widens the Int to Float and delegates, so the result keeps its fraction.
            return dpToFloatPx(context, dp.toFloat())
        }

        /**
         * dp 값을 px 값으로 변환
         */
        @JvmStatic
        fun dpToFloatPx(context: Context?, dp: Float): Float {
            // Same conversion as dpToPx but without truncation, so 10 dp at density 2.625 stays
            // 26.25. Returns 0f without a Context.
            val displayMetrics = context?.resources?.displayMetrics ?: return 0f
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics
            )
        }

        /**
         * px 값을 dp 값으로 변환
         */
        @JvmStatic
        fun pxToDp(context: Context?, px: Int): Int {
            return pxToDp(context, px.toFloat())
        }

        /**
         * px 값으로 dp 값으로 변환
         */
        @JvmStatic
        fun pxToDp(context: Context?, px: Float): Int {
            // Divides by densityDpi over DENSITY_DEFAULT (160), which is the density scale, then
            // truncates. Example: 26 px at 420 dpi is 26 / 2.625 ≈ 9.9, returned as 9. Truncation
            // in both directions means a round trip from 10 dp through dpToPx comes back as 9 dp.
            val displayMetrics = context?.resources?.displayMetrics ?: return 0
            return (px / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }

        /**
         * 디바이스 사이즈 가져오기
         */
        @Deprecated(message = "Deprecated getSize()")
        @JvmStatic
        fun getDeviceSize(context: Context?): Point? {
            // Returns null only when no WindowManager is available. Otherwise Display.getSize
            // fills in the app's usable size for the default display.
            val windowManger = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            windowManger ?: return null
            val size = Point()
            val display = windowManger.defaultDisplay
            display.getSize(size)
            return size
        }

        /**
         * 디바이스 가로 사이즈 가져오기
         * @param defaultXAxisSizeValue WindowManager를 가져올 수 없을 경우 반환되는 기본값
         */
        @JvmStatic
        fun getDeviceXAxisSize(context: Context?, defaultXAxisSizeValue: Int = 0): Int {
            // The caller's default is returned only when the Context or WindowManager is missing.
            // From API 30 it uses the current window bounds width. Earlier versions use
            // Display.getSize, and if defaultDisplay is null the Point stays at x = 0.
            val windowManger = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            windowManger ?: return defaultXAxisSizeValue

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManger.currentWindowMetrics.bounds.width()
            } else {
                val size = Point()
                val display = windowManger.defaultDisplay
                display?.getSize(size)
                size.x
            }
        }

        /**
         * 디바이스 세로 사이즈 가져오기
         * @param defaultYAxisSizeValue WindowManager를 가져올 수 없을 경우 반환되는 기본값
         */
        @JvmStatic
        fun getDeviceYAxisSize(context: Context?, defaultYAxisSizeValue: Int = 0): Int {
            // Height counterpart of getDeviceXAxisSize, with the same fallbacks; before API 30 it
            // returns size.y.
            val windowManger = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            windowManger ?: return defaultYAxisSizeValue

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManger.currentWindowMetrics.bounds.height()
            } else {
                val size = Point()
                val display = windowManger.defaultDisplay
                display?.getSize(size)
                size.y
            }
        }

        /**
         * 푸시알림 설정 화면으로 이동
         */
        @JvmStatic
        fun goToNotificationSettings(context: Context?) {
            // Delegates with no channel, which opens the app-level notification page.
            goToNotificationSettings(context, null)
        }

        /**
         * 푸시알림 설정 화면으로 이동
         */
        @JvmStatic
        fun goToNotificationSettings(context: Context?, channelId: String?) {
            // Builds the settings Intent according to API level. From API 26, a non-empty
            // channelId opens that channel's page and otherwise the app page, both identified by
            // EXTRA_APP_PACKAGE. API 25 uses the app action with the package extra. Older versions
            // use the same action string with app_package and app_uid extras. Any failure when
            // starting the activity is caught and logged, and nothing opens.
            if (context == null) {
                return
            }

            try {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8 이상
                    if (channelId.isNullOrEmpty()) {
                        // 앱 수준 채널 설정으로 이동
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    } else {
                        // 채널 설정으로 이동
                        intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS;
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                    }
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // Android 7.1
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName);
                } else {
                    // Android 7.0 이하의 앱 알림
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 푸시알림 비활성화 상태 여부 확인
         * @param channelId Android 8.0 이상에서는 채널별로 알림 설정을 지정할 수가 있어 추가로 채널을 지정
         */
        @JvmStatic
        fun isEnabledNotification(context: Context?, channelId: String, error: (Exception) -> Unit): Boolean {
            // Returns false only when notifications are known to be off. From API 26, a channel
            // with importance IMPORTANCE_NONE returns false immediately; otherwise the app-wide
            // switch from NotificationManagerCompat decides. A missing channel counts as enabled.
            // A null Context returns true, and any exception is passed to the error callback and
            // also returns true.
            if (context == null) {
                return true
            }

            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channel: NotificationChannel? = notificationManager.getNotificationChannel(channelId)
                    // 해당 채널의 상태가 수신하지 않음인 경우도 있기에, 채널의 상태를 추가로 확인해줍니다.
                    val isChannelEnable = if (channel == null) {
                        true
                    } else if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        // 중요도가 중요도 없음으로 설정된 경우 false 처리
                        false
                    } else {
                        true
                    }

                    if (isChannelEnable.not()) {
                        return false
                    }
                }
                // The app-wide switch is still checked after the channel passes, because channel
                // importance alone does not reflect whether the user turned off all of the app's
                // notifications.
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } catch (e: Exception) {
                e.printStackTrace()
                error(e)
                true
            }
        }
    }
}
