/*
 * Opens camera and single-pick gallery screens, converts a file path to a string off the main
 * thread, and downloads and launches an installer package. Conversion and download run in RxJava
 * callables on the io scheduler, and their results are delivered on the main thread. Each nested
 * trigger class pairs a camera key with a single-pick key, and getImageFromGallery hands the
 * single-pick key to the gallery.
 */
package com.valmefen.mcbt.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.valmefen.library.cameraview.camera.view.InterparkCameraActivity
import com.valmefen.library.cameraview.gallery.view.InterparkGalleryActivity
import com.valmefen.library.cameraview.util.CaptureUtil
import com.valmefen.library.debugtool.log.TimberUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

object UpDownloadManager {
    var TAG = UpDownloadManager::class.java.simpleName

    /**
     * Each trigger fixes its key pair; e.g. BarcodeScanner gets singlePick =
     * "key_single_pick_barcode".
     */
    class WebImageTrigger : UploadManagerRequestCodes(KEY_CAMERA_WEB_IMAGE_TRIGGER, KEY_SINGLE_PICK_WEB_IMAGE_TRIGGER)
    class BarcodeScanner : UploadManagerRequestCodes(KEY_CAMERA_BARCODE, KEY_SINGLE_PICK_BARCODE)

    /**
     * Web image trigger codes fall in 4989 to 4992 and barcode codes in 5989 to 5992, so the two
     * sets never collide.
     */
    const val REQ_PERMISSION_CAMERA_WEB_IMAGE_TRIGGER = 4991
    const val REQ_PERMISSION_EXT_STORAGE_WEB_IMAGE_TRIGGER = 4992
    const val REQ_CAMERA_WEB_IMAGE_TRIGGER = 4989
    const val REQ_SINGLE_PICK_WEB_IMAGE_TRIGGER = 4990

    const val REQ_PERMISSION_CAMERA_BARCODE_SCANNER = 5991
    const val REQ_PERMISSION_EXT_STORAGE_BARCODE_SCANNER = 5992
    const val REQ_CAMERA_BARCODE_SCANNER = 5989
    const val REQ_SINGLE_PICK_BARCODE_SCANNER = 5990

    const val KEY_CAMERA_WEB_IMAGE_TRIGGER = "key_camera_web_image_trigger"
    const val KEY_SINGLE_PICK_WEB_IMAGE_TRIGGER = "key_single_pick_web_image_trigger"
    const val KEY_CAMERA_BARCODE = "key_camera_barcode"
    const val KEY_SINGLE_PICK_BARCODE = "key_single_pick_barcode"

    @JvmStatic
    fun filePathToStringForUploadFile(
        context: Context?,
        path: String, listener: OnFilePathToStringListener
    ): Disposable? {
        // A null context or an empty path returns null without calling any listener method, so the
        // caller gets no loading or failure callback.
        return if (context != null && path.isNotEmpty()) {
            // Called on the caller's thread before subscribing; both the success consumer and the
            // error consumer later report onLoading(false).
            listener.onLoading(true)
            Observable.fromCallable<String?> {
                try {
                    val convertedImage = CaptureUtil.convertFilePathToBase64(context, path)
                    // A null or empty result falls through to return null. In RxJava 2, a null
                    // from fromCallable reaches the error consumer as a NullPointerException, so
                    // onFailure is called.
                    if (convertedImage.isNullOrEmpty().not()) {
                        return@fromCallable convertedImage
                    }
                } catch (e: Exception) {
                    TimberUtil.e(e)
                    // Rethrown after logging so that the error consumer below still receives it.
                    throw e
                }
                null
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ convertedImage: String? ->
                    listener.onLoading(isLoading = false)
                    if (convertedImage.isNullOrEmpty().not()) {
                        try {
                            listener.onSuccess(convertString = convertedImage)
                            // The cached source file is deleted only after onSuccess returns. If
                            // onSuccess throws, deletion is skipped and the exception is only
                            // logged.
                            CaptureUtil.deleteCacheFile(context.cacheDir, path)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            TimberUtil.e(e)
                        }
                    }
                }, { throwable: Throwable? ->
                    listener.onLoading(isLoading = false)
                    // Always uses the Exception overload: an Exception passes through unchanged,
                    // and any other Throwable is wrapped, e.g. an OutOfMemoryError becomes
                    // Exception(cause).
                    listener.onFailure(e = throwable as? Exception ?: Exception(throwable))
                    if (throwable != null) {
                        TimberUtil.e(throwable)
                    }
                })
        } else {
            null
        }
    }

    // 파일 다운로드 시작.
    @JvmStatic
    fun downloadAPK(activity: Activity?, url: String?) {
        // Does nothing for a null activity or for a null or empty URL.
        activity ?: return
        url ?: return
        if (url.isEmpty()) {
            return
        }

        Observable.fromCallable<String?>(Callable<String?> {
            var fileName = ""
            try {
                // The fixed file name is also the callable's result; the subscriber uses it to
                // rebuild the path under filesDir.
                fileName = "v3mobile.apk"

                val urlConnection = URL(url).openConnection()
                val httpUrlConnection = urlConnection as HttpURLConnection

                httpUrlConnection.doInput = true
                httpUrlConnection.connect()

                val inputStream = httpUrlConnection.inputStream
                try {
                    // download path
                    val absolutePath = activity.filesDir.absoluteFile.path
                    val createPath = "$absolutePath/$fileName"

                    val file = File(createPath)
                    // The previous download is removed first so that createNewFile can succeed.
                    // The stream is then copied one byte per read until read returns -1.
                    file.delete(); if (file.createNewFile()) {
                        FileOutputStream(createPath).use { fileOutputStream ->
                            var read: Int
                            while (inputStream.read().also { read = it } != -1) {
                                fileOutputStream.write(read)
                            }
                        }
                    }
                } finally {
                    // Closes the stream and disconnects even when the copy throws.
                    inputStream.close()
                    httpUrlConnection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // An empty name tells the subscriber to skip both the toast and the install
                // intent.
                fileName = ""
            }

            fileName
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { fileLocation: String ->
            if (fileLocation.isNotEmpty()) {
                // download complete
                Toast.makeText(activity.applicationContext, "download complete", Toast.LENGTH_SHORT).show()

                val file = File("${activity.filesDir.absoluteFile.path}/$fileLocation")

                val intent = Intent(Intent.ACTION_VIEW)
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for the app, or getUriForFile throws.
                val uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
                // The read-URI grant lets the installer open the file from the app's private
                // storage.
                intent.setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //apk파일 형태 type
                activity.startActivity(intent)
            }
        }
    }

    /**
     * 카메라 화면을 띄우고 리턴받습니다.
     * @param context
     * @param requestCode
     */
    @JvmStatic
    fun getImageFromCamera(context: Context?, requestCode: Int) {
        context ?: return
        // On a device with no camera the call does nothing. Otherwise the camera opens as the
        // default camera with no crop, and the request code identifies the result.
        if (CaptureUtil.hasCamera(context)) {
            InterparkCameraActivity.Builder(mContext = context)
                .setBuildConfigAppId("com.valmefen.global.mcbt")
                .isDefaultCamera(isDefaultCamera = true)
                .isNoCrop(isNoCrop = true)
                .start(requestCode = requestCode)
        }
    }

    /**
     * 갤러리 화면을 띄우고 리턴받습니다.
     * @param context
     * @param extraKey
     * @param launcher
     */
    @JvmStatic
    fun getImageFromGallery(
        context: Context?,
        extraKey: UploadManagerRequestCodes,
        launcher: ActivityResultLauncher<Intent>
    ) {
        if (context == null) {
            return
        }

        // Set up for exactly one picture, with cropping on and an item count of four shown. The
        // trigger's singlePick key is the extra key, and the result returns through the launcher.
        InterparkGalleryActivity.Builder(context)
            .multiPic(false)
            .setLimitPickCount(1)
            .setDefaultCrop(true)
            .setPickData(null)
            .setDefaultCamera(false)
            .setShowItemCount(4)
            .setBuildConfigAppId("com.valmefen.global.mcbt")
            .setPickCountColor(Color.parseColor("#FFFFFF"))
            .setExtraKey(extraKey.singlePick)
            .start(launcher)
    }
}
