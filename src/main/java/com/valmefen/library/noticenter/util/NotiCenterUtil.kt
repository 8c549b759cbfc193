/*
 * Companion-object helpers for a push notification center. sendNotification reads a push payload
 * map, may download an image with getBitmapFromUrl and set a big-picture style, and then hands the
 * builder to the private notify to post it. taskWithoutPushKey wraps the Firebase token lookup in
 * an Observable. It and getDeviceID cache their results in NotiCenterPrefManager, so later calls
 * reuse the stored value. pushSetPopup builds a consent record from the same preferences and shows
 * it as a Toast or in NotiAgreeActivity, and the remaining helpers look up resources by name.
 */
package com.valmefen.library.noticenter.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.valmefen.library.debugtool.log.TimberUtil
import com.valmefen.library.noticenter.ui.NotiAgreeActivity
import com.valmefen.library.widget.util.DeviceUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotiCenterUtil {
    companion object {
        /**
         * 푸시 발송
         * @param builder
         * @param pushData
         */
        fun sendNotification(
            context: Context, builder: NotificationCompat.Builder,
            pushData: Map<String, String>
        ) {
            // 발송할 메시지 이미지 url
            val imgUrl = pushData["img"]

            // 중복 푸시 삭제용 그룹 아이디
            val grpId = pushData["grp_id"] ?: ""

            val schemes = pushData["link"]?.let { link ->
                Uri.parse(link).host
            } ?: ""

            // sellertalk가 아니면 이미지 노출
            if (imgUrl.isNullOrEmpty().not() && schemes != "sellertalk") {
                TimberUtil.i("알림 이미지 로드")
                // Blocks the calling thread on network I/O; a null result falls through to a plain
                // notify without the picture.
                val bitmap = getBitmapFromUrl(imgUrl)
                bitmap?.let {
                    val title = pushData["title"]
                    val body = pushData["body"]
                    // The payload's title and body become the expanded view's title and summary;
                    // the builder is changed in place, so the caller's builder keeps this style.
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    bigPictureStyle.setBigContentTitle(title)
                    bigPictureStyle.setSummaryText(body)
                    bigPictureStyle.bigPicture(it)
                    builder.setStyle(bigPictureStyle)
                    notify(context, builder, grpId)
                } ?: notify(context, builder, grpId)
            } else {
                // grpId is passed as notify's msgType, and only the values "chat" and "site_chat"
                // change the notification id there.
                notify(context, builder, grpId)
            }
        }

        /**
         * 푸시 push_key 가져오기
         * @param pushKey
         * @return
         */
        fun taskWithoutPushKey(context: Context, pushKey: String): Observable<String> {
            // A non-blank pushKey is emitted at once; otherwise the Firebase token is fetched
            // asynchronously, and its callbacks signal the emitter from the listener's thread.
            return Observable.create { emitter: ObservableEmitter<String> ->
                if (pushKey.isBlank()) {
                    TimberUtil.e("PushKey 없음!!!!!!!! FirebaseInstanceId를 통해 가져와서 처리")
                    try {
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val token: String? = task.result
                                if (token != null) {
                                    if (token.isNotBlank()) {
                                        // The token is saved before it is emitted, so the next
                                        // caller can pass the stored key and skip Firebase.
                                        NotiCenterPrefManager.getInstance(context).pushKey = token
                                        emitter.onNext(token)
                                    } else emitter.onError(Throwable("token empty!! failed"))
                                } else {
                                    emitter.onError(Throwable("token failed"))
                                }
                            } else {
                                emitter.onError(task.exception!!)
                            }

                            // After an onError the emitter is already terminated, so RxJava
                            // ignores this onComplete; it only ends the stream after a successful
                            // onNext.
                            emitter.onComplete()
                        }
                    } catch (e: Exception) {
                        // Catches synchronous failures from starting the token request; failures
                        // inside the listener are reported above instead.
                        emitter.onError(e)
                        emitter.onComplete()
                    }

                } else {
                    emitter.onNext(pushKey)
                    emitter.onComplete()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }

        /**
         * 푸시 발송
         * @param builder
         * @param msgType
         */
        private fun notify(
            context: Context,
            builder: NotificationCompat.Builder,
            msgType: String
        ) {
            val mgr = NotificationManagerCompat.from(context)

            //NoticeCenter에서 중복으로 들어가는 메시지
            //resource id 중복 방어를 위해서 시간 삽입
            val currentTimeMillis = System.currentTimeMillis()
            // The id is epoch seconds, for example 1,700,000,000,000 ms gives 1,700,000,000, which
            // fits in an Int; two posts in the same second share an id, so the later one replaces
            // the earlier one.
            var msgId = (currentTimeMillis / 1000).toInt()
            // Makes the shown time match the time used for the id.
            builder.setWhen(currentTimeMillis)
            when(msgType) {
                "chat" -> {
                    // Fixed ids make each new chat notification replace the previous one, and
                    // "site_chat" keeps its own separate slot.
                    msgId = 512512
                }

                "site_chat" -> {
                    msgId = 512513
                }
            }

            mgr.notify(msgId, builder.build())

            TimberUtil.i("알림 notify!!!")
        }

        @JvmStatic
        fun isSilentMode(context: Context): Boolean {
            // The nullable cast returns false when the service is unavailable; vibrate mode also
            // returns false.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            return audioManager != null && audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
        }

        /**
         * Drawable Resource Id 획득
         * @param context
         * @param resName
         * @return
         */
        @IdRes
        fun getDrawableIdFromResourceName(context: Context, resName: String): Int? {
            // getIdentifier returns 0 rather than null when no drawable has that name, so the
            // nullable result is never null.
            return context.resources.getIdentifier(
                resName,
                "drawable",
                context.packageName
            )
        }

        /**
         * mipmap Resource Id 획득
         * @param context
         * @param resName
         * @return
         */
        @IdRes
        fun getMipmapIdFromResourceName(context: Context, resName: String): Int? {
            return context.resources.getIdentifier(
                resName,
                "mipmap",
                context.packageName
            )
        }

        /**
         * Resource color Id 획득
         * @param context
         * @param resName
         * @return
         */
        @ColorInt
        fun getColorIdFromResourceName(context: Context, resName: String): Int? {
            // An unknown color name gives id 0, and getColor then throws
            // Resources.NotFoundException to the caller.
            return ContextCompat.getColor(
                context,
                context.resources.getIdentifier(
                    resName,
                    "color",
                    context.packageName
                )
            )
        }

        /**
         * Drawable Id로 Bitmap 획득
         * @param context
         * @param resName
         * @return
         */
        fun getBitmapFromResourceName(context: Context, resName: String): Bitmap? {
            var result: Bitmap? = null
            try {
                // The id is never null, so an unknown name reaches decodeResource with 0, and the
                // result stays null either through the decoder or through the catch.
                val resId: Int? = getDrawableIdFromResourceName(context, resName)
                resId?.let {
                    result = BitmapFactory.decodeResource(context.resources, it)
                }
            } catch (e: java.lang.Exception) {
                // do nothing
            }
            return result
        }

        /**
         * 푸시 큰이미지 적용을 위한 메소드
         */
        fun getBitmapFromUrl(imageUrl: String): Bitmap? {
            var bitmap: Bitmap?
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection()
                connection.doInput = true
                connection.connect()
                // use closes the stream even if decoding fails; decodeStream returns null for data
                // that is not an image.
                bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                // Malformed URLs and I/O errors are logged and turned into null instead of being
                // thrown.
                TimberUtil.e("알림 이미지 로드 실패", t = e)
                bitmap = null
            }
            return bitmap
        }

        /**
         * App Version Name 획득
         * @param context
         * @return
         */
        fun getAppVersionName(context: Context): String {
            // This value is returned when the package lookup throws NameNotFoundException.
            var versionName = "0.0.0"
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionName = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // do nothing
            }
            return versionName
        }

        /**
         * devie id 생성 md5
         * @param context
         * @return
         */
        fun getDeviceID(context: Context): String {
            var deviceId =
                NotiCenterPrefManager.getInstance(context).deviceId
            // A cached id is returned as is; only a blank cache triggers generation and hashing.
            if (deviceId.isBlank()) {
                deviceId = DeviceUtil.getDeviceId(context)
                deviceId = DeviceUtil.encrypteMd5DeviceId(deviceId)
                // A blank hash is not stored, so the next call tries to generate it again.
                if (deviceId.isBlank().not()) {
                    NotiCenterPrefManager.getInstance(context).deviceId = deviceId
                }
            }

            return deviceId
        }
        
        /**
         * A null context does nothing; inConsistPush replaces the consent record with a short
         * change notice.
         */
        fun pushSetPopup(context: Context?, isPush: Boolean, inConsistPush: Boolean = false) {
            TimberUtil.i("NotiCenterUtil 푸시 설정 확인 팝업")
            context?.let {

                val noticenterPreferenceManager = NotiCenterPrefManager.getInstance(it)
                val title: String = noticenterPreferenceManager.pushAgreeTitle
                val text: String? =noticenterPreferenceManager.pushAgreeMsg
                val dateFormat = "yyyy년MM월dd일HH시"
                val sdf = SimpleDateFormat(dateFormat, Locale.KOREA)
                val date = Date(System.currentTimeMillis())
                val sb = StringBuilder()
                sb.append("전송서비스 : ").append(title).append(' ').append("\n")
                // isPush selects both the consent or refusal label and the result text; the time
                // is formatted in the pattern above with Locale.KOREA.
                sb.append(if (isPush) "수신동의일시 : " else "수신거부일시 : ").append(sdf.format(date)).append("\n")
                sb.append("처리내용 : ").append(if (isPush) "수신동의완료" else "수신거부완료")
                val message: String = if (inConsistPush) "알림 설정이 변경되었습니다." else sb.toString()
                // A non-empty pushAgreeMsg is added after a blank line.
                val msg: String = if (TextUtils.isEmpty(text)) {
                    message
                } else {
                    message + "\n\n" + text
                }

                // 설정에 따라 토스트 또는 동의 안내 화면으로 표시
                if (noticenterPreferenceManager.pushAgreeToast) {
                    Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
                } else {
                    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen, and
                    // CLEAR_TOP reuses an existing NotiAgreeActivity in the task by removing the
                    // activities above it.
                    context.startActivity(
                        Intent(
                            context, NotiAgreeActivity::class.java
                        )
                            .putExtra("PUSH_AGREE_MESSAGE", msg)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }

    }
}
