/*
 * Checks, requests and explains Android runtime permissions, and shows two localized alert
 * dialogs: a rationale dialog that asks for permissions again, and a dialog that opens this
 * application's page in system settings. The public checkPermission overloads all lead into two
 * private workers. Each worker returns true when nothing needs asking. Otherwise it runs either a
 * rationale callback or a request callback and returns false, so the real answer arrives later
 * through a launcher or onRequestPermissionsResult. Both dialogs are built from localized string
 * resources and permission names. They share the two object-wide dialog fields, which decide
 * reuse, priority and clearing. Most checks report every permission as granted below Android 6
 * (API 23).
 */
package com.valmefen.library.widget.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat.requestPermissions
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.valmefen.library.widget.R
import timber.log.Timber

/**
 * 공용으로 사용되는 퍼미션 유틸
 */
object PermissionManager {

    /**
     * There is only one rationale dialog and one setting dialog per process, shared by every
     * caller. The rationale dialog has priority: creating or re-showing it dismisses the setting
     * dialog, and the setting dialog is not shown while the rationale dialog is showing. Each
     * reference is reset to null from its own button handlers, its cancel (back or outside touch)
     * or from those dismissals.
     */
    private var rationaleAlert: AlertDialog? = null
    /**
     * Holds the dialog whose positive button leads to system settings. The showMoveToSettingDialog
     * overloads reuse it only while its ownerActivity is the very activity passed in.
     */
    private var settingAlert: AlertDialog? = null

    /**
     * True on API 28 (Android 9) and above. From that level the camera group stops adding the
     * storage permissions.
     */
    @JvmStatic
    fun isOverOs9() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /**
     * True on API 29 (Android 10) and above. The storage groups drop WRITE_EXTERNAL_STORAGE from
     * that level.
     */
    @JvmStatic
    fun isOverOs10() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * True on API 23 (Android 6) and above, where runtime permission checks apply. Below it the
     * check methods report everything as granted.
     */
    @JvmStatic
    fun isOverOs6(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * 권한 설정이 되어 있는지 여부를 최신버젼에서 넘어오는 [requestPermissions] 반환값으로 받은 Map<String,Boolean> 으로 판단한다.
     * @param grantResults 권한 허용 여부 : [permission 문자열 : 허용 여부]
     */
    @JvmStatic
    fun isAllGranted(grantResults: Map<String, Boolean>?): Boolean = if (!isOverOs6()) {
        // Below Android 6 the result map is not inspected at all.
        true
    } else {
        // A null or empty map counts as all granted, so a launcher callback with no entries never
        // takes a denial path.
        if (grantResults == null || grantResults.isEmpty()) {
            true
        } else {
            // OS6 이상의 버전인 경우에는 모두 허용인지 확인
            // 1개라도 false 인 경우에는 false 반환
            grantResults.entries.all {
                // all stops at the first false value. For example, {CAMERA=true,
                // READ_PHONE_STATE=false} gives false.
                it.value
            }
        }
    }

    /**
     * 요청된 권한 종류를 반환한다.
     * @param grantResults 권한 허용 여부 : [permission 문자열 : 허용 여부]
     */
    @JvmStatic
    fun getRequestedPermissionType(grantResults: Map<String, Boolean>?): RequestedPermissionType {
        // Null or empty input gives RequestedNone without looking at any key.
        if (grantResults.isNullOrEmpty()) {
            return RequestedNone()
        }
        // The first recognised key in the map's iteration order decides the type. A map holding
        // only unlisted permissions gives RequestedNone.
        grantResults.forEach {
            // Location, storage (including the media read permissions), phone state and camera
            // each map to one type. The grant value is ignored: for a LinkedHashMap {CAMERA=false,
            // ACCESS_FINE_LOCATION=true}, CAMERA comes first, so the result is RequestedCamera.
            when (it.key) {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> return RequestedLocation()
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> return RequestedExternalStorage()
                Manifest.permission.READ_PHONE_STATE -> return RequestedCall()
                Manifest.permission.CAMERA -> return RequestedCamera()
                else -> Unit
            }
        }
        return RequestedNone()
    }

    /*
     위치 권한
     */
    @JvmStatic
    fun getLocationPremissionGroup(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above the group holds coarse location alone. Below that, coarse and
            // fine are requested together.
            getApproximateLocationPremissionGroup()
        } else {
            getPreciseLocationPremissionGroup()
        }

    /*
     정확한 위치 권한
     */
    @JvmStatic
    fun getPreciseLocationPremissionGroup(): Array<String> {
        // Both location permissions map to RequestedLocation and to the same location name, so
        // their order here does not change the type or the dialog text.
        return arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /*
     대략적 위치 권한
     */
    @JvmStatic
    fun getApproximateLocationPremissionGroup(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /*
     저장 공간 Read 권한
     */
    @JvmStatic
    fun getReadExternalStoragePremissionGroup(): Array<String> {
        // Below Android 6 this returns an empty array, which the array checkPermission treats as
        // nothing to ask and answers true.
        return if (isOverOs6()) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayOf()
        }
    }

    /*
     저장 공간 Write 권한
     */
    @JvmStatic
    fun getWriteExternalStoragePremissionGroup(): Array<String> {
        // Empty both on API 29 and above and below API 23, so only API 23 to 28 request
        // WRITE_EXTERNAL_STORAGE.
        return if (isOverOs10()) {
            arrayOf()
        } else {
            if (isOverOs6()) {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf()
            }
        }
    }

    /*
     저장 공간 Read / Write 권한
     */
    @JvmStatic
    fun getExternalStoragePremissionGroup(): Array<String> {
        // Three cases: API 29 and above read only, API 23 to 28 read and write, older versions an
        // empty array.
        return if (isOverOs10()) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            if (isOverOs6()) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf()
            }
        }
    }

    /*
     전화 권한
     */
    @JvmStatic
    fun getCallPremissionGroup(): Array<String> {
        return arrayOf(
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /*
     카메라 권한
     */
    @JvmStatic
    fun getCameraPermissionGroup(): Array<String> {
        // API 28 and above ask for CAMERA only. API 23 to 27 add storage read and write to the
        // camera request. Below 23 the array is empty.
        return if (isOverOs9()) {
            arrayOf(
                Manifest.permission.CAMERA
            )
        } else {
            if (isOverOs6()) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf()
            }
        }
    }

    /**
     * 권한 설정이 되어 있는지 여부를 확인한다.
     * @param manifestPermission 확인할 권한
     * @param requestCode 요청에 대한 code 참조용이므로 conflict 난있는 값이면 안됨
     * @return 권한 설정이 되어 있음 true, 아니면 false
     */
    @JvmStatic
    @Deprecated(message = "Deprecated onRequestPermissionsResult")
    fun checkPermission(activity: Activity?, manifestPermission: String, requestCode: Int): Boolean {
        // Deprecated path. When a rationale is needed, the built-in dialog's positive button calls
        // requestPermissions with the same requestCode, so the result reaches the activity's
        // onRequestPermissionsResult under that code.
        return checkPermission(
            activity,
            manifestPermission,
            { a, p ->
                showPermissionRationaleDialog(a, arrayOf(p), requestCode)
            },
            { a, p ->
                requestPermissions(a, arrayOf(p), requestCode)
            }
        )
    }

    /**
     * 권한 설정이 되어 있는지 여부를 확인한다.
     * @param manifestPermissions 확인할 권한들
     * @param requestCode 요청에 대한 code 참조용이므로 conflict 난있는 값이면 안됨
     * @return 권한 설정이 되어 있음 true, 아니면 false
     */
    @JvmStatic
    @Deprecated(message = "Deprecated onRequestPermissionsResult")
    fun checkPermission(activity: Activity?, manifestPermissions: Array<String>, requestCode: Int): Boolean {
        // Both the rationale dialog and the request receive the subset chosen by the private array
        // worker, not the whole input array.
        return checkPermission(
            activity,
            manifestPermissions,
            { a, list ->
                showPermissionRationaleDialog(a, list, requestCode)
            },
            { a, list ->
                requestPermissions(a, list, requestCode)
            }
        )
    }

    /**
     * 권한 설정이 되어 있는지 여부를 확인한다.
     * @param manifestPermission 확인할 권한
     * @param permissionLauncher [registerForActivityResult] 로 얻은 [ActivityResultLauncher] 객체
     * @return 권한 설정이 되어 있으면 true, 아니면 false
     */
    @JvmStatic
    fun checkPermission(
        activity: Activity?,
        manifestPermission: String,
        permissionLauncher: ActivityResultLauncher<String>
    ): Boolean {
        // The rationale dialog's positive button launches the same single-permission launcher as
        // the direct request, so both paths report back through that launcher's callback.
        return checkPermission(activity, manifestPermission, { a, p ->
            showPermissionRationaleDialog(
                a, p, permissionLauncher
            )
        }, { _, p ->
            permissionLauncher.launch(p)
        })
    }

    /**
     * 권한 설정이 되어 있는지 여부를 확인한다.
     * @param manifestPermission 확인할 권한
     * @param permissionLauncher [registerForActivityResult] 로 얻은 [ActivityResultLauncher] 객체
     * @param shouldShowPermissionRationale 권한 설명 보여주는 메소드(Dialog 또는 Snackbar,  Toast 메시지 등 이용)
     * @return 권한 설정이 되어 있으면 true, 아니면 false
     */
    @JvmStatic
    fun checkPermission(
        activity: Activity?,
        manifestPermission: String,
        permissionLauncher: ActivityResultLauncher<String>,
        shouldShowPermissionRationale: (activity: Activity, manifestPermissions: Array<String>) -> Unit
    ): Boolean {
        // The caller's rationale callback takes an array, so the single permission is wrapped in a
        // one-element array before it is passed on.
        return checkPermission(activity, manifestPermission, { a, p ->
            shouldShowPermissionRationale(
                a, arrayOf(p)
            )
        }, { _, p ->
            permissionLauncher.launch(p)
        })
    }

    /**
     * 권한 설정을 확인한다.
     */
    private fun checkPermission(
        activity: Activity?,
        manifestPermission: String,
        shouldShowPermissionRationale: (activity: Activity, manifestPermission: String) -> Unit,
        requestPermission: (activity: Activity, manifestPermission: String) -> Unit
    ): Boolean {
        // A null activity returns false before anything else. No request or dialog happens, and
        // the caller cannot tell this apart from a pending request.
        return if (activity == null) {
            false
        } else {
            // 권한 정보가 없으면 그냥 true 넘어옴
            if (manifestPermission.isEmpty()) {
                // An empty permission string is treated as already granted and is never passed to
                // the system.
                true
            } else {
                if (!isOverOs6()) {
                    // OS6 미만 버젼에서는 무조건 허용으로 판단
                    true
                } else {
                    // 1. 이전에 권한이 허용되었는지 확인
                    if (ContextCompat.checkSelfPermission(
                            activity, manifestPermission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // 이전에 권한이 허용된경우 true 리턴
                        true
                    } else {
                        // 2. 이전에 거부가 적이 있으면 [showPermissionRationaleDialog]로 권한 설명 UI 를 보여줌
                        if (isShouldShowRequestPermissionRationale(activity, manifestPermission)) {
                            // Rationale branch: the callback decides what to show, nothing is
                            // requested here, and false tells the caller to wait.
                            shouldShowPermissionRationale(activity, manifestPermission)
                            false
                        } else {
                            // 3. 권한 요청
                            requestPermission(activity, manifestPermission)
                            // Reached both for a first request and when ActivityCompat reports no
                            // rationale for a denied permission. The system request is made, and
                            // its result arrives later through the launcher or
                            // onRequestPermissionsResult.
                            false
                        }
                    }
                }
            }
        }
    }

    /**
     * 권한 설정이 되어 있는지 여부를 확인한다.
     * @param manifestPermissions 확인할 권한들
     * @param permissionLauncher [registerForActivityResult] 로 얻은 [ActivityResultLauncher] 객체
     * @return 권한 설정이 되어 있으면 true, 아니면 false
     */
    @JvmStatic
    fun checkPermission(
        activity: Activity?,
        manifestPermissions: Array<String>,
        permissionLauncher: ActivityResultLauncher<Array<String>>
    ): Boolean {
        // The launcher receives only the permissions the worker picks, so the map in its callback
        // may hold fewer entries than manifestPermissions.
        return checkPermission(activity, manifestPermissions, { a, p ->
            showPermissionRationaleDialog(
                a, p, permissionLauncher
            )
        }, { _, p ->
            permissionLauncher.launch(p)
        })
    }

    /**
     * 권한 설정이 되어 있는지 여부를 확인한다.
     * @param manifestPermissions 확인할 권한들
     * @param permissionLauncher [registerForActivityResult] 로 얻은 [ActivityResultLauncher] 객체
     * @param shouldShowPermissionRationale 권한 설명 보여주는 메소드(Dialog 또는 Snackbar,  Toast 메시지 등 이용)
     * @return 권한 설정이 되어 있으면 true, 아니면 false
     */
    @JvmStatic
    fun checkPermission(
        activity: Activity?,
        manifestPermissions: Array<String>,
        permissionLauncher: ActivityResultLauncher<Array<String>>,
        shouldShowPermissionRationale: (activity: Activity, manifestPermissions: Array<String>) -> Unit
    ): Boolean {
        // Lets the caller replace the built-in rationale dialog while the launcher still serves
        // the direct request.
        return checkPermission(
            activity,
            manifestPermissions,
            { a, p ->
                shouldShowPermissionRationale(
                    a,
                    p
                )
            },
            { _, p ->
                permissionLauncher.launch(p)
            }
        )
    }

    /**
     * 권한 설정을 확인한다.
     */
    private fun checkPermission(
        activity: Activity?,
        manifestPermissions: Array<String>,
        shouldShowPermissionRationale: (activity: Activity, manifestPermissions: Array<String>) -> Unit,
        requestPermission: (activity: Activity, manifestPermissions: Array<String>) -> Unit
    ): Boolean {
        return if (activity == null) {
            false
        } else {
            if (manifestPermissions.isEmpty()) {
                // 권한 정보가 없으면 그냥 true 넘어옴
                true
            } else {
                if (!isOverOs6()) {
                    // OS6 미만 버젼에서는 무조건 허용으로 판단
                    true
                } else {
                    // 허용되지 않은 권한 목록
                    val deniedPermissionList = arrayListOf<String>()

                    // 허용된 권한 카운트
                    var savedCount = 0

                    // Splits the input into granted permissions, which are only counted, and
                    // denied ones, which are kept in input order. A duplicate in the input is
                    // checked and counted or added each time it appears.
                    manifestPermissions.forEach {
                        // 1. 이전에 권한이 허용되었는지 확인
                        if (ContextCompat.checkSelfPermission(
                                activity, it
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // 권한이 존재하므로 카운트 올림
                            savedCount++
                        } else {
                            // 권한이 존재하지 않으므로 권한 설명이 필요하지는 지 확인 목록에 추가
                            deniedPermissionList.add(it)
                        }
                    }

                    // 허용되지 않은 권한 중 설명이 필요한 권한 목록
                    val shouldShowRequestPermissionRationale =
                        isShouldShowRequestPermissionRationale(
                            activity, deniedPermissionList.toTypedArray()
                        )

                    // 이전에 권한이 허용되었는지 확인
                    if (savedCount != manifestPermissions.size) {
                        // 2. 이전에 거부가 적이 있으면 [showPermissionRationaleDialog]로 권한 설명 UI 를 보여줌
                        if (shouldShowRequestPermissionRationale.first) {
                            // Only the denied permissions that need a rationale are passed on, and
                            // none are requested here. Example: [CAMERA, READ_PHONE_STATE,
                            // ACCESS_COARSE_LOCATION], with CAMERA granted, phone denied earlier
                            // and location never asked, gives savedCount 1 of 3 and the pair
                            // (true, [READ_PHONE_STATE]). Only phone is explained, and location
                            // waits for a later call.
                            shouldShowPermissionRationale(
                                activity, shouldShowRequestPermissionRationale.second
                            )
                            false
                        } else {
                            // 3. 권한 요청
                            if (deniedPermissionList.size != 0) {
                                // Reached when no denied permission needs a rationale, and all
                                // denied ones are requested together. For example, [CAMERA,
                                // READ_PHONE_STATE] with CAMERA granted requests only
                                // [READ_PHONE_STATE].
                                requestPermission(activity, deniedPermissionList.toTypedArray())
                                false
                            } else {
                                true
                            }
                        }
                    } else {
                        // 이전에 권한이 허용된경우 true 리턴
                        true
                    }
                }
            }
        }
    }

    /**
     * @param manifestPermission 확인할 권한
     * @return 권한 설정이 되어 있음 true, 아니면 false
     */
    @JvmStatic
    fun isAllGranted(context: Context?, manifestPermission: String): Boolean = if (context == null) {
        // A null context reports not granted, the opposite of the below-Android-6 answer that
        // follows.
        false
    } else {
        if (!isOverOs6()) {
            // OS6 미만 버젼에서는 무조건 허용으로 판단
            true
        } else {
            // OS6 이상의 버전인 경우에는 모두 허용인지 확인
            ContextCompat.checkSelfPermission(
                context,
                manifestPermission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Takes the IntArray from onRequestPermissionsResult. An empty array gives true.
     */
    @Deprecated(message = "Deprecated onRequestPermissionsResult")
    @JvmStatic
    fun isAllGranted(grantResults: IntArray): Boolean = if (!isOverOs6()) {
        true
    } else {
        var isAllGranted = true
        // OS6 이상의 버전인 경우에는 모두 허용인지 확인
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false
                // return@forEach only ends this element's lambda, so the loop still visits every
                // entry. The flag never returns to true once cleared.
                return@forEach
            }
        }
        isAllGranted
    }

    /**
     * 언어 코드
     */
    private enum class LanguageCode(val index: Int) {
        KR(0), EN(1), CN(2)
    }

    /**
     * 언어 코드
     */
    private fun getLanguageCode(activity: Activity): LanguageCode {
        // The application's package name picks the language: two specific package names map to EN
        // and CN, and every other package falls back to KR.
        return when (activity.packageName) {
            "com.valmefen.global.mcbt" -> LanguageCode.EN
            "com.valmefen.mcbt" -> LanguageCode.CN
            else -> LanguageCode.KR
        }
    }

    /**
     * 확인 버튼 문구 리턴
     */
    private fun getPermissionRationaleDialgPositiveButtonLabel(activity: Activity): String {
        // Each label and message getter below follows this pattern: one string resource per
        // language, with KR in the else branch.
        return when (getLanguageCode(activity)) {
            LanguageCode.EN -> {
                activity.getString(R.string.widgetlib_ok_en)
            }

            LanguageCode.CN -> {
                activity.getString(R.string.widgetlib_ok_cn)
            }

            else -> {
                activity.getString(R.string.widgetlib_ok_kr)
            }
        }
    }

    /**
     * 취소 버튼 문구 리턴
     */
    private fun getPermissionRationaleDialgNegativeButtonLabel(activity: Activity): String {
        return when (getLanguageCode(activity)) {
            LanguageCode.EN -> {
                activity.getString(R.string.widgetlib_cancel_en)
            }

            LanguageCode.CN -> {
                activity.getString(R.string.widgetlib_cancel_cn)
            }

            else -> {
                activity.getString(R.string.widgetlib_cancel_kr)
            }
        }
    }

    /**
     * 설정 이동 버튼 문구 리턴
     */
    private fun getMoveToSettingDialogPositiveButtonLabel(activity: Activity): String {
        // Positive label of the settings dialog. The action behind the button comes from each
        // showMoveToSettingDialog overload.
        return when (getLanguageCode(activity)) {
            LanguageCode.EN -> {
                activity.getString(R.string.widgetlib_move_to_device_setting_en)
            }

            LanguageCode.CN -> {
                activity.getString(R.string.widgetlib_move_to_device_setting_cn)
            }

            else -> {
                activity.getString(R.string.widgetlib_move_to_device_setting_kr)
            }
        }
    }

    /**
     * 취소 버튼 문구 리턴
     */
    private fun getMoveToSettingDialogNegativeButtonLabel(activity: Activity): String {
        // The settings dialog's negative label uses the same cancel resources as the rationale
        // dialog.
        return when (getLanguageCode(activity)) {
            LanguageCode.EN -> {
                activity.getString(R.string.widgetlib_cancel_en)
            }

            LanguageCode.CN -> {
                activity.getString(R.string.widgetlib_cancel_cn)
            }

            else -> {
                activity.getString(R.string.widgetlib_cancel_kr)
            }
        }
    }

    /**
     * 설정 이동 문구 리턴
     */
    private fun getMoveToSettingDialogDefaultMessage(activity: Activity): String {
        // Callers fill this template with String.format and pass the permission name twice, so the
        // template can use one or two %s slots.
        return when (getLanguageCode(activity)) {
            LanguageCode.EN -> {
                activity.getString(R.string.widgetlib_move_to_device_setting_for_request_permission_desc_en)
            }

            LanguageCode.CN -> {
                activity.getString(R.string.widgetlib_move_to_device_setting_for_request_permission_desc_cn)
            }

            else -> {
                activity.getString(R.string.widgetlib_move_to_device_setting_for_request_permission_desc_kr)
            }
        }
    }

    /**
     * 권한 요청 문구 리턴
     */
    private fun getPermissionRationaleDialgDefaultMessage(activity: Activity): String {
        // The same two-argument formatting applies to this rationale template in the overloads
        // that build their own message.
        return when (getLanguageCode(activity)) {
            LanguageCode.EN -> {
                activity.getString(R.string.widgetlib_permission_rationale_desc_en)
            }

            LanguageCode.CN -> {
                activity.getString(R.string.widgetlib_permission_rationale_desc_cn)
            }

            else -> {
                activity.getString(R.string.widgetlib_permission_rationale_desc_kr)
            }
        }
    }

    /**
     * 설정 메뉴 얻기 [intent]
     */
    private fun getSettingIntent(activity: Activity): Intent {
        // Targets this application's details page in system settings through a package: URI built
        // from the activity's package name.
        return Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}")
        )
    }

    /**
     * 권한에 따라 권한 이름 얻기
     */
    @JvmStatic
    fun getPermissionName(activity: Activity, manifestPermission: String): String {
        // All three names start empty, so a permission not listed below gives an empty string,
        // which the array and map overloads drop.
        var korean = ""
        var english = ""
        var chinese = ""
        when (manifestPermission) {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                korean = "위치"
                english = "location"
                chinese = "位置"
            }

            // The storage and media read permissions all share one storage name.
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO -> {
                korean = "파일 및 미디어(저장공간)"
                english = "storage"
                chinese = "檔案和媒體"
            }

            Manifest.permission.READ_PHONE_STATE -> {
                korean = "전화"
                english = "call"
                chinese = "電話"
            }

            Manifest.permission.CAMERA -> {
                korean = "카메라"
                english = "camera"
                chinese = "相机"
            }

            else -> {}
        }
        // Only one of the three strings is returned, chosen by the package-name language rule.
        return when (getLanguageCode(activity)) {
            LanguageCode.EN -> {
                english
            }

            LanguageCode.CN -> {
                chinese
            }

            else -> {
                korean
            }
        }
    }

    /**
     * 권한에 따라 권한 이름 얻기
     */
    @JvmStatic
    fun getPermissionName(activity: Activity, manifestPermissions: Array<String>): String {
        // Names keep input order, and distinct removes repeats. In EN, [ACCESS_COARSE_LOCATION,
        // ACCESS_FINE_LOCATION, CAMERA] gives "location, camera".
        val nameList = arrayListOf<String>()
        manifestPermissions.forEach {
            val name = getPermissionName(activity, it)
            if (name.isNotEmpty()) {
                nameList.add(name)
            }
        }
        return nameList.distinct().joinToString(", ")
    }

    /**
     * 권한에 따라 권한 이름 얻기
     */
    @JvmStatic
    fun getPermissionName(activity: Activity, grantResults: Map<String, Boolean>): String {
        val nameList = arrayListOf<String>()
        grantResults.forEach {
            // Only denied entries (false) are named. In EN, {ACCESS_FINE_LOCATION=false,
            // ACCESS_COARSE_LOCATION=false, CAMERA=true} gives "location", and an all-true map
            // gives an empty name.
            if (!it.value) {
                val name = getPermissionName(activity, it.key)
                if (name.isNotEmpty()) {
                    nameList.add(name)
                }
            }
        }
        return nameList.distinct().joinToString(", ")
    }

    /**
     * 권한을 요청한다.
     * @param message 권한 요청 메시지
     * @param cancel 거부한 경우 처리할 내용을 정의
     */
    @JvmStatic
    fun showPermissionRationaleDialog(
        activity: Activity?,
        message: String,
        manifestPermission: String,
        permissionLauncher: ActivityResultLauncher<String>,
        cancel: (() -> Unit)? = null
    ) {
        // With a null activity nothing is shown and cancel is not called.
        if (activity == null) {
            return
        }
        rationaleAlert.let {
            // Reuse needs the stored dialog's owner to be this same activity object. A dialog
            // owned by another activity is replaced by a new one built for this activity.
            if (it != null && it.ownerActivity === activity) {
                // On reuse only the message changes. The buttons keep the launcher, permission and
                // cancel bound when the dialog was built, so the ones passed to this call are not
                // used.
                showDialog(it, activity)
                it.setMessage(message)
                settingAlert.let { alert ->
                    alert?.dismiss()
                }
                // Rationale has priority, so an open settings dialog is closed and its reference
                // dropped.
                settingAlert = null
            } else {
                // The new dialog is stored here. The builder also dismisses any settings dialog.
                rationaleAlert = createAndShowPermissionRationaleDialog(activity, message, {
                    permissionLauncher.launch(manifestPermission)
                }) {
                    cancel?.invoke()
                }
            }
        }
    }

    /**
     * 권한을 요청한다.
     * @param message 권한 요청 메시지
     * @param cancel 거부한 경우 처리할 내용을 정의
     */
    @JvmStatic
    fun showPermissionRationaleDialog(
        activity: Activity?,
        message: String,
        manifestPermissions: Array<String>,
        permissionLauncher: ActivityResultLauncher<Array<String>>,
        cancel: (() -> Unit)? = null
    ) {
        if (activity == null) {
            return
        }
        rationaleAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(message)
                settingAlert.let { alert ->
                    alert?.dismiss()
                }
                settingAlert = null
            } else {
                rationaleAlert = createAndShowPermissionRationaleDialog(activity, message, {
                    // The positive button launches the whole array given here, not a denied
                    // subset.
                    permissionLauncher.launch(manifestPermissions)
                }) {
                    cancel?.invoke()
                }
            }
        }
    }

    /**
     * 권한을 요청한다.
     * @param cancel 거부한 경우 처리할 내용을 정의
     */
    @JvmStatic
    fun showPermissionRationaleDialog(
        activity: Activity?,
        manifestPermissions: Array<String>,
        permissionLauncher: ActivityResultLauncher<Array<String>>,
        cancel: (() -> Unit)? = null
    ) {
        if (activity == null) {
            return
        }
        // The message names every given permission, whether granted or not, in one comma-separated
        // string.
        val manifestPermissionName =
            getPermissionName(activity, manifestPermissions)
        val message = getPermissionRationaleDialgDefaultMessage(activity)
        // With [CAMERA] in EN, each placeholder becomes "camera". Unrecognised permissions give an
        // empty name, and the template is still shown.
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        rationaleAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
                settingAlert.let { alert ->
                    alert?.dismiss()
                }
                settingAlert = null
            } else {
                rationaleAlert = createAndShowPermissionRationaleDialog(activity, realMessage, {
                    permissionLauncher.launch(manifestPermissions)
                }) {
                    cancel?.invoke()
                }
            }
        }
    }

    /**
     * 권한을 요청한다.
     * @param permissionLauncher [registerForActivityResult] 로 얻은 [ActivityResultLauncher] 객체
     * @param cancel 거부한 경우 처리할 내용을 정의
     */
    @JvmStatic
    fun showPermissionRationaleDialog(
        activity: Activity?,
        manifestPermission: String,
        permissionLauncher: ActivityResultLauncher<String>,
        cancel: (() -> Unit)? = null
    ) {
        if (activity == null) {
            return
        }
        // Single-permission variant used by the launcher-based checkPermission. It names just this
        // permission.
        val manifestPermissionName =
            getPermissionName(activity, manifestPermission)
        val message = getPermissionRationaleDialgDefaultMessage(activity)
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        rationaleAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
                settingAlert.let { alert ->
                    alert?.dismiss()
                }
                settingAlert = null
            } else {
                rationaleAlert = createAndShowPermissionRationaleDialog(activity, realMessage, {
                    permissionLauncher.launch(manifestPermission)
                }) {
                    cancel?.invoke()
                }
            }
        }
    }

    /**
     * 권한을 요청한다.
     * @param requestCode 요청에 대한 code 참조용이므로 conflict 난있는 값이면 안됨
     * @param cancel 거부한 경우 처리할 내용을 정의
     */
    @Deprecated(message = "Deprecated onRequestPermissionsResult")
    @JvmStatic
    fun showPermissionRationaleDialog(
        activity: Activity?,
        manifestPermissions: Array<String>,
        requestCode: Int,
        cancel: (() -> Unit)? = null
    ) {
        if (activity == null) {
            return
        }
        val manifestPermissionName =
            getPermissionName(activity, manifestPermissions)
        val message = getPermissionRationaleDialgDefaultMessage(activity)
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        rationaleAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
                settingAlert.let { alert ->
                    alert?.dismiss()
                }
                settingAlert = null
            } else {
                rationaleAlert = createAndShowPermissionRationaleDialog(activity, realMessage, {
                    // Deprecated path: the positive button calls requestPermissions, so the
                    // outcome reaches the activity's onRequestPermissionsResult with requestCode.
                    requestPermissions(activity, manifestPermissions, requestCode)
                }) {
                    cancel?.invoke()
                }
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @JvmStatic
    fun showMoveToSettingDialog(activity: Activity?, manifestPermissions: Array<String>) {
        if (activity == null) {
            return
        }
        // An empty array shows nothing. Unlike the map overloads, this check comes before any
        // message is built.
        if (manifestPermissions.isEmpty()) {
            return
        }
        val manifestPermissionName =
            getPermissionName(activity, manifestPermissions)
        val message = getMoveToSettingDialogDefaultMessage(activity)
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        // Only a template that formats to an empty string stops here.
        if (realMessage.isEmpty()) {
            return
        }
        // While the rationale dialog is visible, the settings dialog is neither shown nor updated,
        // which keeps the rationale priority.
        if (rationaleAlert?.isShowing == true) {
            return
        }
        settingAlert.let {
            // Same-owner reuse: the message is updated, but the positive action stays the one set
            // when the dialog was built.
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
            } else {
                // The positive button starts the settings screen directly. The negative action is
                // empty, and either button clears settingAlert.
                settingAlert = createAndShowMoveToSettingDialog(activity, realMessage, {
                    activity.startActivity(getSettingIntent(activity))
                }, {})
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @JvmStatic
    fun showMoveToSettingDialog(
        activity: Activity?,
        manifestPermissions: Array<String>,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        if (activity == null) {
            return
        }
        if (manifestPermissions.isEmpty()) {
            return
        }
        val manifestPermissionName =
            getPermissionName(activity, manifestPermissions)
        val message = getMoveToSettingDialogDefaultMessage(activity)
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        if (realMessage.isEmpty()) {
            return
        }
        if (rationaleAlert?.isShowing == true) {
            return
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
            } else {
                // Settings is opened through the caller's launcher, so returning from it reaches
                // that launcher's callback, where permissions can be checked again.
                settingAlert = createAndShowMoveToSettingDialog(activity, realMessage, {
                    activityResultLauncher.launch(getSettingIntent(activity))
                }, {})
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @JvmStatic
    fun showMoveToSettingDialog(
        activity: Activity?,
        grantResults: Map<String, Boolean>
    ) {
        if (activity == null) {
            return
        }
        // The map variant names only denied entries. If none is recognised, the name is empty and
        // the dialog still shows the filled template.
        val manifestPermissionName =
            getPermissionName(activity, grantResults)
        val message = getMoveToSettingDialogDefaultMessage(activity)
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        if (realMessage.isEmpty()) {
            return
        }
        if (rationaleAlert?.isShowing == true) {
            return
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
            } else {
                settingAlert = createAndShowMoveToSettingDialog(activity, realMessage, {
                    activity.startActivity(getSettingIntent(activity))
                }, {})
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @JvmStatic
    fun showMoveToSettingDialog(
        activity: Activity?,
        grantResults: Map<String, Boolean>,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        if (activity == null) {
            return
        }
        val manifestPermissionName =
            getPermissionName(activity, grantResults)
        val message = getMoveToSettingDialogDefaultMessage(activity)
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        if (realMessage.isEmpty()) {
            return
        }
        if (rationaleAlert?.isShowing == true) {
            return
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
            } else {
                settingAlert = createAndShowMoveToSettingDialog(activity, realMessage, {
                    activityResultLauncher.launch(getSettingIntent(activity))
                }, {})
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @Deprecated(message = "Deprecated onRequestPermissionsResult")
    @JvmStatic
    fun showMoveToSettingDialog(
        activity: Activity?,
        manifestPermissions: Array<String>,
        requestCode: Int
    ) {
        if (activity == null) {
            return
        }
        if (manifestPermissions.isEmpty()) {
            return
        }
        val manifestPermissionName =
            getPermissionName(activity, manifestPermissions)
        val message = getMoveToSettingDialogDefaultMessage(activity)
        val realMessage =
            String.format(message, manifestPermissionName, manifestPermissionName)
        if (realMessage.isEmpty()) {
            return
        }
        if (rationaleAlert?.isShowing == true) {
            return
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(realMessage)
            } else {
                settingAlert = createAndShowMoveToSettingDialog(activity, realMessage, {
                    // startActivityForResult delivers requestCode to the activity's
                    // onActivityResult when the user comes back from settings.
                    activity.startActivityForResult(getSettingIntent(activity), requestCode)
                }, {})
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @JvmStatic
    fun showMoveToSettingDialog(activity: Activity?, message: String) {
        if (activity == null) {
            return
        }
        // These overloads show the caller's message as is, without a template or permission names.
        if (message.isEmpty()) {
            return
        }
        // Same rationale-priority rule as the permission-based overloads.
        rationaleAlert.let {
            if (it != null && it.isShowing) {
                return
            }
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(message)
            } else {
                settingAlert = createAndShowMoveToSettingDialog(activity, message, {
                    activity.startActivity(getSettingIntent(activity))
                }, {})
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @JvmStatic
    fun showMoveToSettingDialog(
        activity: Activity?,
        message: String,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        if (activity == null) {
            return
        }
        if (message.isEmpty()) {
            return
        }
        rationaleAlert.let {
            if (it != null && it.isShowing) {
                return
            }
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(message)
            } else {
                settingAlert = createAndShowMoveToSettingDialog(activity, message, {
                    activityResultLauncher.launch(getSettingIntent(activity))
                }, {})
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @JvmStatic
    fun showMoveToSettingDialog(
        activity: Activity?,
        message: String,
        clickPositiveButton: () -> Unit,
        clickNegativeButton: () -> Unit
    ) {
        if (activity == null) {
            return
        }
        if (message.isEmpty()) {
            return
        }
        rationaleAlert.let {
            if (it != null && it.isShowing) {
                return
            }
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                // A reused dialog keeps the callbacks it was built with, so clickPositiveButton
                // and clickNegativeButton from a later call for the same activity are not run.
                showDialog(it, activity)
                it.setMessage(message)
            } else {
                settingAlert = createAndShowMoveToSettingDialog(activity, message, {
                    // The settings screen starts before clickPositiveButton runs. The negative
                    // button runs only clickNegativeButton.
                    activity.startActivity(getSettingIntent(activity))
                    clickPositiveButton()
                }) {
                    clickNegativeButton()
                }
            }
        }
    }

    /**
     * 설정 화면 이동 다이얼로그를 보여준다.
     */
    @Deprecated(message = "Deprecated onRequestPermissionsResult")
    @JvmStatic
    fun showMoveToSettingDialog(activity: Activity?, message: String, requestCode: Int) {
        if (activity == null) {
            return
        }
        if (message.isEmpty()) {
            return
        }
        rationaleAlert.let {
            if (it != null && it.isShowing) {
                return
            }
        }
        settingAlert.let {
            if (it != null && it.ownerActivity === activity) {
                showDialog(it, activity)
                it.setMessage(message)
            } else {
                settingAlert = createAndShowMoveToSettingDialog(activity, message, {
                    activity.startActivityForResult(getSettingIntent(activity), requestCode)
                }, {})
            }
        }
    }

    /**
     * Builds the rationale dialog with localized labels, ties it to the activity, shows it and
     * closes any settings dialog. The caller stores the returned dialog in rationaleAlert.
     */
    private fun createAndShowPermissionRationaleDialog(
        activity: Activity,
        message: String,
        clickPositiveButton: () -> Unit,
        clickNegativeButton: () -> Unit
    ): AlertDialog {
        Timber.i("createAndShowPermissionRationaleDialog in")
        // The stored reference is cleared only after the callback runs. A show call made from
        // inside the callback therefore finds the old, already dismissed dialog and shows it again
        // instead of building a new one. Closing the dialog with back or an outside touch clears
        // the reference, so the next call builds a dialog for its own activity.
        val alert = AlertDialog.Builder(activity).setMessage(message).setOnCancelListener { rationaleAlert = null }.setPositiveButton(
            getPermissionRationaleDialgPositiveButtonLabel(activity)
        ) { alertDialog, _ ->
            alertDialog.dismiss()
            clickPositiveButton()
            rationaleAlert = null
        }.setNegativeButton(
            getPermissionRationaleDialgNegativeButtonLabel(activity)
        ) { alertDialog, _ ->
            alertDialog.dismiss()
            clickNegativeButton()
            rationaleAlert = null
        }.create()
        // ownerActivity is the value every reuse check compares against the caller's activity.
        alert.setOwnerActivity(activity)
        showDialog(alert, activity)
        // This runs even when showDialog skipped showing, so a rationale request always closes and
        // forgets the settings dialog.
        settingAlert.let {
            it?.dismiss()
            settingAlert = null
        }
        return alert
    }

    /**
     * Unlike the rationale builder, this one leaves rationaleAlert untouched. Its callers have
     * already returned if a rationale dialog is showing.
     */
    private fun createAndShowMoveToSettingDialog(
        activity: Activity,
        message: String,
        clickPositiveButton: () -> Unit,
        clickNegativeButton: () -> Unit
    ): AlertDialog {
        Timber.i("createAndShowMoveToSettingDialog in")
        // Back or an outside touch clears settingAlert without running either button callback.
        val alert = AlertDialog.Builder(activity).setMessage(message).setOnCancelListener { settingAlert = null }.setPositiveButton(
            getMoveToSettingDialogPositiveButtonLabel(activity)
        ) { alertDialog, _ ->
            alertDialog.dismiss()
            clickPositiveButton()
            // Cleared after the callback, so a showMoveToSettingDialog call made inside the
            // callback finds the dismissed dialog and shows it again with the new message.
            settingAlert = null
        }.setNegativeButton(
            getMoveToSettingDialogNegativeButtonLabel(activity)
        ) { alertDialog, _ ->
            alertDialog.dismiss()
            clickNegativeButton()
            settingAlert = null
        }.create()
        alert.setOwnerActivity(activity)
        showDialog(alert, activity)
        return alert
    }

    /**
     * Showing is skipped without notice when the activity is null or finishing, is not a
     * FragmentActivity, or has a destroyed fragment manager. The dialog object stays stored in its
     * field, so a later call for the same activity tries again.
     */
    private fun showDialog(dialog: AlertDialog?, activity: Activity?) {
        if (activity == null) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager == null || fragmentManager.isDestroyed) {
            return
        }
        // A dialog that is already showing is left alone, which lets the reuse paths call this
        // every time.
        if (dialog != null && !dialog.isShowing) {
            try {
                // Any exception from show is logged and swallowed, so callers never see a failure.
                dialog.show()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * 권한이 모두 허용된 상태인지 여부를 확인한다.
     */
    @JvmStatic
    fun isAllGranted(context: Context?, manifestPermissions: Array<String>): Boolean {
        return if (context == null) {
            false
        } else if (!isOverOs6()) {
            true
        } else {
            // Every permission must be granted. An empty array gives true, because all holds for
            // no elements.
            manifestPermissions.all {
                ContextCompat.checkSelfPermission(
                    context, it
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * 권한이 거부된 적이 있는지 여부를 확인한다.
     */
    @JvmStatic
    fun isShouldShowRequestPermissionRationale(
        activity: Activity?,
        manifestPermissions: Array<String>?
    ): Pair<Boolean, Array<String>> {
        // Returns whether any permission needs a rationale, together with those permissions in
        // input order. A null activity or empty input gives (false, empty array).
        return if (activity == null) {
            false to arrayOf()
        } else {
            if (manifestPermissions.isNullOrEmpty()) {
                false to arrayOf()
            } else {
                val list = arrayListOf<String>()
                // Example: for [CAMERA, READ_PHONE_STATE] where only READ_PHONE_STATE gets a true
                // answer from ActivityCompat, the result is (true, [READ_PHONE_STATE]).
                manifestPermissions.forEach { manifestPermission ->
                    if (shouldShowRequestPermissionRationale(
                            activity, manifestPermission
                        )
                    ) {
                        list.add(manifestPermission)
                    }
                }
                list.isNotEmpty() to list.toTypedArray()
            }
        }
    }

    /**
     * 권한이 거부된 적이 있는지 여부를 확인한다.
     */
    @JvmStatic
    fun isShouldShowRequestPermissionRationale(
        activity: Activity?,
        manifestPermission: String?
    ): Boolean {
        return if (activity == null) {
            false
        } else if (manifestPermission.isNullOrEmpty()) {
            false
        } else {
            // A null or empty permission returns false before ActivityCompat is asked.
            // ActivityCompat answers true only when the app has asked before and the user denied.
            shouldShowRequestPermissionRationale(
                activity, manifestPermission
            )
        }
    }
}
