/*
 * Connects the app to a push-notification server. It registers or updates this device's push key
 * and its per-group receive settings, fetches message lists, marks badges as read and builds
 * notifications from push payloads. The app id, device id, member number, push key, group settings
 * and badge totals all live in NotiCenterPrefManager; requests read them from there, and success
 * handlers write them back. The private deviceCheck queries the server first. If the stored record
 * does not match, it hands over to editPushDevice, and if the server answers 400 it hands over to
 * registDevice; either path can then call badgeReadAll. Every badge response ends up in
 * badgeSetting, which totals the counts and reports them. init stores the channel, icon and group
 * values that the later requests and buildNotification read back.
 */
package com.valmefen.library.noticenter

import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.valmefen.library.debugtool.log.TimberUtil
import com.valmefen.library.network.NetworkManager
import com.valmefen.library.network.config.NetworkConfig
import com.valmefen.library.noticenter.api.APIManager
import com.valmefen.library.noticenter.model.ResponsePushBadge
import com.valmefen.library.noticenter.model.ResponsePushDevice
import com.valmefen.library.noticenter.model.ResponsePushMessage
import com.valmefen.library.noticenter.util.BadgeCountListener
import com.valmefen.library.noticenter.util.EditConfigListener
import com.valmefen.library.noticenter.util.MessageListListener
import com.valmefen.library.noticenter.util.NotiCenterPrefManager
import com.valmefen.library.noticenter.util.NotiCenterUtil
import com.valmefen.library.noticenter.util.SingletonHolder
import com.valmefen.mcbt.util.SecurityDigest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Has a private constructor, so the companion's getInstance is the only way to obtain an instance.
 * All network work is asynchronous: the public methods start Rx requests and return at once, and
 * results arrive through listeners, notiCenterInterface and preference updates.
 */
class NotiCenterManager private constructor(context: Context) {

    /**
     * Keeps the application context instead of the Context passed in, so the long-lived singleton
     * does not keep an Activity alive.
     */
    private val applicationContext: Context = context.applicationContext
    /**
     * Every subscription started here is added to this container, so clear() can cancel all
     * requests still in flight.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * init sets this from the config. It receives device-check results and badge totals, and it
     * supplies the PendingIntent for notifications. While it is null those callbacks are skipped,
     * and badgeSetting logs an error instead.
     */
    var notiCenterInterface: NotiCenterInterface? = null

    /**
     * Passes the private constructor reference to SingletonHolder, which getInstance uses to
     * obtain the shared instance.
     */
    companion object : SingletonHolder<NotiCenterManager, Context>(::NotiCenterManager) {
        /**
         * Both init overloads set this. It switches on library logging and, in the one-argument
         * init, network logging.
         */
        internal var isDebug = false

        @JvmStatic
        override fun getInstance(arg: Context): NotiCenterManager {
            return super.getInstance(arg)
        }
    }

    /**
     * 모든 알림 설정을 변경하는 메소드 (설정 변경 팝업 노출)
     * @param isPushSetting 유저가 선택한 푸시 설정값
     * @param listener 알림 설정 요청 후 listener
     */
    fun editConfigAll(isPushSetting: Boolean, listener: EditConfigListener? = null) {
        // Sets every stored group to the same value. The changed map is sent to the server, and
        // editPushDevice saves it to preferences only after a 200 response.
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>
        for (configId in pushConfig.keys) {
            pushConfig[configId] = isPushSetting
        }
        // Leaves isPush empty, so the popup reads isPushConfig after the save. Turning every group
        // off therefore shows false.
        editPushDevice(true, NotiCenterPrefManager.getInstance(applicationContext).pushKey, pushConfig, memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo, listener = listener)
    }

    /**
     * 모든 알림 설정을 변경하는 메소드
     * @param isPushSetting 유저가 선택한 푸시 설정값
     * @param listener 알림 설정 요청 후 listener
     * @param showPushPopup 푸시 설정값 변경 팝업 노출 플래그
     */
    @SuppressWarnings
    fun editConfigAll(showPushPopup: Boolean, isPushSetting: Boolean, listener: EditConfigListener? = null) {
        // Works like the other overload, except that the caller decides whether the settings popup
        // appears after a successful update.
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>
        for (configId in pushConfig.keys) {
            pushConfig[configId] = isPushSetting
        }
        editPushDevice(showPushPopup, NotiCenterPrefManager.getInstance(applicationContext).pushKey, pushConfig, memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo, listener = listener)
    }

    /**
     * 앱 시작 시 푸시 키 요청 및 뱃지 초기화를 위한 메소드
     */
    fun appStartBadgeCountInit(memNo: String) {
        // Passes isBadgeReadAll = true, so once the device record is confirmed, updated or newly
        // registered, all badges are marked as read on the server.
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>
        deviceCheck(memNo, isShowPopup = false, isBadgeReadAll = true, pushConfig = pushConfig)
    }

    /**
     * 앱 시작 시 팝업 없이 푸시 키를 체크하기 위한 메소드
     */
    fun appStartDeviceCheck(memNo: String) {
        // Checks only: no popup is shown and badges are left unread.
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>
        deviceCheck(memNo, isShowPopup = false, isBadgeReadAll = false, pushConfig = pushConfig)
    }

    /**
     * 푸시 키 체크 메소드 (서버와 Push Agent 정보가 맞지 않거나 푸시 ID가 등록되어 있지 않은 경우 자동 등록)
     * @param isShowPopup 푸시 설정값 변경 팝업 노출 플래그 (기본값:true)
     */
    fun deviceCheck(memNo: String, isShowPopup: Boolean = true) {
        // Checks the device using the stored group settings. The popup is on by default.
        deviceCheck(memNo, isShowPopup = isShowPopup, isBadgeReadAll = false, pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>)
    }

    /**
     * Uses a group map supplied by the caller instead of the stored one. That map reaches
     * preferences only if the update or registration triggered by the check succeeds.
     */
    fun deviceCheckWithConfig(memNo: String, pushConfig: Map<String, Boolean>, isShowPopup: Boolean) {
        deviceCheck(memNo, isShowPopup = isShowPopup, isBadgeReadAll = false, pushConfig = pushConfig)
    }

    /**
     * 앱 최초 시작 시 푸시 키 등록 및 수신 여부를 등록하기 위한 메소드
     * @param isShowPopup 푸시 설정값 변경 팝업 노출 플래그
     */
    @SuppressWarnings
    fun deviceCheckFirst(memNo: String, isPushAgree: Boolean, isShowPopup: Boolean) {
        // Sets every stored group to the single consent value before the check. The values are
        // saved only if the check leads to a successful update or registration.
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>
        for (configId in pushConfig.keys) {
            pushConfig[configId] = isPushAgree
        }
        deviceCheck(memNo, isShowPopup = isShowPopup, isBadgeReadAll = false, pushConfig = pushConfig)
    }

    /**
     * Writes the device id to preferences. init also writes it, but only when the config carries a
     * non-empty deviceId.
     */
    fun setDeviceId(deviceId: String) {
        NotiCenterPrefManager.getInstance(applicationContext).deviceId = deviceId
    }

    /**
     * 해당 ID의 알림 설정값을 변경하기 위한 메소드
     * @param isPushSetting 유저가 선택한 푸시 설정값
     * @param listener 알림 설정 요청 후 listener
     */
    fun editConfigId(grpId: String, isPushSetting: Boolean, listener: EditConfigListener? = null) {
        // Only groups that already exist in the stored settings can be changed. An unknown grpId
        // is logged and no request is sent.
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>
        if (pushConfig.containsKey(grpId)) {
            pushConfig[grpId] = isPushSetting
            // Passes the new value as isPush, so the popup shows this group's value rather than
            // the overall isPushConfig.
            editPushDevice(true, NotiCenterPrefManager.getInstance(applicationContext).pushKey, pushConfig, isPushSetting.toString(), memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo, listener = listener)
        } else {
            TimberUtil.e("$grpId 알림설정 없음")
        }
    }

    /**
     * 해당 ID들의 알림 설정값을 변경하기 위한 메소드
     * @param configMap 설정값, grpId Map 형태 <grpId, isSetting>
     * @param listener 알림 설정 요청 후 listener
     */
    fun editConfigIdMulti(configMap: Map<String, Boolean>, listener: EditConfigListener? = null) {
        // Merges the caller's values into the stored map. Keys missing from the stored settings
        // are not written, but they still count in the mixed-value check. For example, {a: true,
        // b: false} gives initConfig = true and hasDifferentConfig = true, so the popup is forced.
        // An empty map sends the unchanged settings with isPush "false".
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>
        var initConfig = false
        var hasDifferentConfig = false
        var isFirst = true
        for (configId in configMap.keys) {
            // A null value, which a Java caller can pass, ends the whole call before any request
            // is made.
            if (configMap[configId] == null) {
                return
            }
            if (pushConfig.containsKey(configId)) {
                pushConfig[configId] = configMap[configId]!!
            }
            if (isFirst) {
                initConfig = configMap[configId]!!
                isFirst = false
            } else {
                if (initConfig != configMap[configId]) {
                    hasDifferentConfig = true
                }
            }
        }

        // The first value in the map becomes isPush. isForcePopup is true only when the map mixed
        // true and false values.
        editPushDevice(true, NotiCenterPrefManager.getInstance(applicationContext).pushKey, pushConfig, initConfig.toString(), memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo, isForcePopup = hasDifferentConfig, listener = listener)
    }

    /**
     * 디바이스 푸시 수정 요청 메소드
     * @param pushKey                   푸시 고유 키
     * @param pushConfig                푸시 설정 <grpId, isSetting>
     * @param isPush                    팝업에 표시할 푸시 설정값 (빈 값이면 현재 설정값 사용)
     * @param isBadgeReadAll            수정 성공 후 전체 뱃지 읽음 요청 플래그
     * @param memNo                     회원 번호
     * @param listener                  수정 요청 listener
     * @param showPushPopup             푸시 설정값 변경 팝업 노출 플래그
     * @param isForcePopup              푸시 설정값 변경 팝업 플래그
     */
    @SuppressWarnings
    fun editPushDevice(showPushPopup: Boolean,
                       pushKey: String = NotiCenterPrefManager.getInstance(applicationContext).pushKey,
                       pushConfig: Map<String, Boolean> = NotiCenterPrefManager.getInstance(applicationContext).pushConfig,
                       isPush: String = "",
                       isBadgeReadAll: Boolean = false,
                       memNo: String = NotiCenterPrefManager.getInstance(applicationContext).memNo,
                       listener: EditConfigListener? = null,
                       isForcePopup: Boolean = false) {
        // Collects the fields the edit request needs: the app id, the device id, the app version
        // name, the OS release and the device model.
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val appVer: String = NotiCenterUtil.getAppVersionName(applicationContext)
        val osVer: String = Build.VERSION.RELEASE
        val model: String = Build.MODEL
        // Serialises the group settings as a JSON object string, for example
        // {"notice":true,"event":false}.
        val pushConfigStr = JSONObject(pushConfig as MutableMap<*, *>).toString()

        // taskWithoutPushKey receives the stored key and emits the key string used in the request.
        // The edit is sent only when that string is not blank.
        val disposable = NotiCenterUtil.taskWithoutPushKey(applicationContext, pushKey).flatMap {
            return@flatMap if (it.isNotBlank()) APIManager.service.editPushDevice(
                    appId, deviceID, appId, it, "A", pushConfigStr,
                    memNo, appVer, osVer, model
            ) else null
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushDevice? ->
                if (response?.status == 200) {
                    TimberUtil.i("Device 수정 성공")
                    // Preferences are updated only at this point, so a failed request leaves the
                    // previously saved settings and member number in place.
                    NotiCenterPrefManager.getInstance(applicationContext).pushConfig = pushConfig
                    NotiCenterPrefManager.getInstance(applicationContext).memNo = memNo
                    notiCenterInterface?.deviceCheck(true, pushConfig)
                    listener?.onSuccess(response)
                    if (showPushPopup) {
                        // A blank isPush falls back to isPushConfig, which is computed from the
                        // settings just saved. Otherwise the string is parsed, and toBoolean is
                        // true only for "true" in any case.
                        if (isPush.isBlank()) {
                            NotiCenterUtil.pushSetPopup(applicationContext, isPushConfig, isForcePopup)
                        } else {
                            NotiCenterUtil.pushSetPopup(applicationContext, isPush.toBoolean(), isForcePopup)
                        }
                    }

                    // Reading all badges happens only after the device record is up to date, so
                    // the read-all request uses the saved member number.
                    if (isBadgeReadAll) {
                        badgeReadAll()
                    }
                }
            }, { throwable: Throwable ->
                TimberUtil.e("Device 수정 오류", t = throwable)
                // -1 stands for any failure that is not an HTTP error, such as a connection
                // problem.
                var code: Int = -1
                if (throwable is HttpException) {
                    code = throwable.code()
                    if (throwable.code() == 400) {
                        // For a 400, the error body is parsed as ResponsePushDevice only to log
                        // the server's message. Other HTTP codes are logged without it.
                        val errorStr = throwable.response()?.errorBody()?.string()
                        if (!errorStr.isNullOrEmpty()) {
                            TimberUtil.e("Device 수정 오류 = ${Gson().fromJson(
                                    errorStr,
                                    ResponsePushDevice::class.java
                            ).response?.message}")
                        }
                    }
                }

                // The listener receives the code, and the interface receives false along with the
                // settings that were attempted.
                listener?.onFailed(code, throwable)
                notiCenterInterface?.deviceCheck(false, pushConfig)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 푸시 ID 설정값 전체 리턴 메소드
     * @return 푸시 ID별 설정값
     */
    @SuppressWarnings
    fun getPushConfig(): Map<String, Boolean> {
        // Returns the saved group settings. These change only after server-confirmed updates or
        // through setPushConfig and init.
        return NotiCenterPrefManager.getInstance(applicationContext).pushConfig
    }

    /**
     * Overwrites the saved settings locally without contacting the server.
     */
    fun setPushConfig(configMap: Map<String, Boolean>) {
        NotiCenterPrefManager.getInstance(applicationContext).pushConfig = configMap
    }

    /**
     * 푸시 ID 설정값 반환 메소드
     * @param grpId 조회할 ID
     * @return 해당 ID 설정값
     */
    @SuppressWarnings
    @Throws(Exception::class)
    fun getPushConfigId(grpId: String): Boolean {
        // A blank id throws. An id that is not stored is logged and reads as false.
        val pushId = NotiCenterPrefManager.getInstance(applicationContext).pushConfig
        return if (grpId.isNotBlank()) {
            pushId[grpId] ?: run {
                TimberUtil.e("$grpId 알림 설정 없음")
                false
            }
        } else {
            TimberUtil.e("grpId를 확인해주세요")
            throw Exception("grpId를 확인해주세요")
        }
    }

    /**
     * 모든 푸시 ID 설정값 중 하나라도 false가 아닐 경우 true를 반환
     * @return true : 수신받는 푸시아이디가 하나라도 있을경우, false : 수신받는 푸시아이디 전체 없음.
     */
    @get:SuppressWarnings
    val isPushConfig: Boolean
        get() {
            // Returns true as soon as any group is on. For example, {a: false, b: true} gives
            // true. An empty map, or an error while reading preferences, gives false.
            try {
                for (isPush: Boolean in NotiCenterPrefManager.getInstance(applicationContext).pushConfig.values) {
                    if (isPush) {
                        return true
                    }
                }
            } catch (e: Exception) {
                TimberUtil.e("PushConfig 설정 가져오기 오류 ", t = e)
            }
            return false
        }

    /**
     * 디바이스 삭제 요청 메소드
     */
    @SuppressWarnings
    fun deleteDevice() {
        // Asks the server to delete this device's record for the stored app id.
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)

        val disposable = APIManager.service.deletePushDevice(appId, deviceID)
            .debounce(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .subscribe({ response: ResponsePushDevice? ->
                TimberUtil.i("디바이스 삭제 성공 = ${response?.status}")
                // The member number is cleared on any successful response, whatever its status.
                // This handler runs on an io thread, not the main thread.
                NotiCenterPrefManager.getInstance(applicationContext).removeMemNo()
            }, { throwable: Throwable? ->
                TimberUtil.e("디바이스 삭제 실패", throwable)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 푸시 메시지 리스트 요청 메소드
     * @param page      조회 페이지
     * @param limit     조회 개수
     * @param listener  메시지 리스트 요청 후 listener
     */
    @SuppressWarnings
    fun messageList(page: Int, limit: Int, listener: MessageListListener?) {
        // The query uses the stored member number, so the message list belongs to whichever member
        // was last saved.
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo

        val disposable = APIManager.service.pushMessageList(appId, deviceID, memNo, page, limit)
            .debounce(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushMessage? ->
                if (response?.status == 200) {
                    TimberUtil.i("Message List 가져오기 성공")
                    response.response?.also { listener?.onSuccess(it) }
                }
            }, { throwable: Throwable ->
                TimberUtil.e("Message List 가져오기 오류", t = throwable)
                // -1 marks a failure that is not an HTTP error. Otherwise the HTTP status code is
                // passed on.
                var code: Int = -1
                if (throwable is HttpException) {
                    code = throwable.code()
                }

                listener?.onFailed(code, throwable)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 푸시 알림 생성 메소드
     * @param pushData 푸시 메세지 내 값
     * @StaticField param "title" 푸시 내 타이틀
     * @StaticField param "body" 푸시 내 body
     * @StaticField param "img" 푸시 내 이미지 URL
     * @StaticField param "grp_id" 푸시 ID
     * @StaticField param "link" 푸시에 전달하는 링크
     */
    @SuppressWarnings
    fun buildNotification(pushData: Map<String, String>): NotificationCompat.Builder? {
        // Any exception, including a missing small icon, is logged and turns the result into null.
        // The caller then has no builder to post.
        try {
            val channelId = NotiCenterPrefManager.getInstance(applicationContext).notificationChannelId

            val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            notificationBuilder.setChannelId(channelId)
            // A missing or blank title falls back to the stored app title.
            val title = if (pushData["title"].isNullOrBlank()) NotiCenterPrefManager.getInstance(
                    applicationContext
            ).appTitle else pushData["title"]
            val body = pushData["body"].orEmpty()
            val grpId = pushData["grp_id"].orEmpty()

            // Small Icon
            val smallIcon = NotiCenterPrefManager.getInstance(applicationContext).smallIcon
            // Looks the resource name up as a drawable first and, when that returns 0, as a
            // mipmap.
            var resId = NotiCenterUtil.getDrawableIdFromResourceName(applicationContext, smallIcon)
            if (resId == 0) {
                resId = NotiCenterUtil.getMipmapIdFromResourceName(applicationContext, smallIcon)
            }
            // A null id skips this block. A 0 id means neither lookup found the resource.
            resId?.let { resId ->
                if (resId == 0) {
                    // Thrown on purpose so the catch below returns null.
                    throw Exception("smallIcon Not Found")
                } else {
                    notificationBuilder.setSmallIcon(resId)
                }
            }


            // Color
            val color = NotiCenterPrefManager.getInstance(applicationContext).color
            // The color is applied only when the lookup returns a non-null value.
            NotiCenterUtil.getColorIdFromResourceName(applicationContext, color)?.let {
                notificationBuilder.setColor(it)
            }

            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(body)

            // The interface builds the tap action from the raw payload. Without an interface or an
            // intent, the notification has no content intent.
            val pendingIntent: PendingIntent? = notiCenterInterface?.setPendingIntent(pushData)
            pendingIntent?.let {
                notificationBuilder.setContentIntent(pendingIntent)
            }
            // Auto-cancel removes the notification when the user taps it.
            notificationBuilder.setAutoCancel(true)

            // The big-text style repeats the title and body so long text can be expanded. It is
            // attached by the setStyle call below.
            val bigTextStyle = NotificationCompat.BigTextStyle(notificationBuilder)
            bigTextStyle.setBigContentTitle(title)
            bigTextStyle.bigText(body)

            // Matches "chat" case-insensitively, so a grp_id of "shop_Chat" counts. Only these
            // notifications get a summary line, a large icon and high priority.
            if (grpId.isNotBlank() && grpId.contains(
                            "chat",
                            true
                    )) {    // 채팅 관련 푸시일 경우에만 해당
                bigTextStyle.setSummaryText("톡집사 대화")
                val link = pushData["link"]
                // Uses the host of the payload link to pick the large image. A missing link gives
                // an empty host.
                val linkType = link?.let { Uri.parse(it).host } ?: ""

                // For one particular host, the payload image URL is loaded, and the placeholder
                // resource is used if there is no URL or it does not load. Every other chat link
                // uses the configured large icon.
                val bitmap = if (linkType == "sellertalk") {
                    // 이미지 URL이 없거나 불러오지 못하면 placeHolder 사용
                    pushData["img"]?.let { NotiCenterUtil.getBitmapFromUrl(it) } ?: run {
                        val placeHolder = NotiCenterPrefManager.getInstance(applicationContext).placeHolder
                        if (placeHolder != null) {
                            NotiCenterUtil.getBitmapFromResourceName(applicationContext, placeHolder)
                        } else {
                            null
                        }
                    }
                } else {
                    val largeIcon = NotiCenterPrefManager.getInstance(applicationContext).largeIcon
                    if (largeIcon != null) {
                        NotiCenterUtil.getBitmapFromResourceName(applicationContext, largeIcon)
                    } else {
                        null
                    }
                }

                // If no bitmap could be produced, the notification is built without a large icon.
                bitmap?.let {
                    notificationBuilder.setLargeIcon(bitmap)
                }
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            } else {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            }

            notificationBuilder.setStyle(bigTextStyle)


            // Returns the builder unposted, so the caller chooses the notification id and calls
            // notify.
            return notificationBuilder
        } catch (exception: Exception) {
            TimberUtil.e("buildNotification 실패", t = exception)
            return null
        }
    }

    /**
     * Fetches this device's server record and decides which path follows: update on a mismatch,
     * register on a 400, or read all badges when everything matches.
     */
    private fun deviceCheck(memNo: String, isShowPopup: Boolean, isBadgeReadAll: Boolean, pushConfig: Map<String, Boolean>) {
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val disposable = APIManager.service.getPushDevice(appId, deviceID)
            .debounce(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushDevice? ->
                if (response?.status == 200) {
                    val appVer: String = NotiCenterUtil.getAppVersionName(applicationContext)
                    val osVer: String = Build.VERSION.RELEASE
                    val pushKey = NotiCenterPrefManager.getInstance(applicationContext).pushKey
                    TimberUtil.i("Device 조회 성공")
                    // Badge counts carried on the device record are applied before the comparison.
                    // This happens even when an update follows.
                    badgeSetting(response.response?.badge)
                    response.response?.let {
                        val serverAppVer = it.appVer
                        val serverOsVer = it.osVer
                        val serverPushKey = it.pushKey
                        val serverMemNo = it.memNo
                        // The memNo argument is decrypted only for this comparison. The
                        // undecrypted value is what editPushDevice receives and saves.
                        val decryptMemNo = SecurityDigest.decrypt(memNo, "DECRYPT_KEY_PLACEHOLDER")
                        // A difference in any one of push key, app version, OS release or member
                        // number triggers a full update with the given settings.
                        if (serverPushKey != pushKey || serverAppVer != appVer || serverOsVer != osVer
                                || serverMemNo != decryptMemNo) {
                            editPushDevice(isShowPopup, pushKey, pushConfig, isBadgeReadAll = isBadgeReadAll, memNo = memNo)
                        } else {
                            if (isBadgeReadAll) {
                                badgeReadAll()
                            }
                        }
                    }
                }
            }, { throwable: Throwable? ->
                TimberUtil.e("Device 조회 오류", throwable)
                // A 400 is treated as "device not registered" and starts registration. Other
                // failures are only logged.
                if (throwable is HttpException) {
                    if (throwable.code() == 400) {
                        val errorStr = throwable.response()?.errorBody()?.string()
                        if (!errorStr.isNullOrEmpty()) {
                            TimberUtil.e("Device 조회 없음 = ${Gson().fromJson(
                                    errorStr,
                                    ResponsePushDevice::class.java
                            ).response?.message}")
                        }
                        registDevice(isShowPopup, pushConfig = pushConfig, memNo = memNo, isBadgeReadAll = isBadgeReadAll)
                    }
                }
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Registers the device with the same fields as an edit. The call to registPushDevice orders
     * the app id and device id differently from editPushDevice.
     */
    private fun registDevice(isShowPopup: Boolean, pushConfig: Map<String, Boolean>, memNo: String, isBadgeReadAll: Boolean) {
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val appVer: String = NotiCenterUtil.getAppVersionName(applicationContext)
        val osVer: String = Build.VERSION.RELEASE
        val model: String = Build.MODEL
        val pushKey = NotiCenterPrefManager.getInstance(applicationContext).pushKey
        val pushConfigStr = JSONObject(pushConfig as MutableMap<*, *>).toString()
        // As in editPushDevice, the registration is sent only when taskWithoutPushKey emits a
        // non-blank key.
        val disposable = NotiCenterUtil.taskWithoutPushKey(applicationContext, pushKey).flatMap {
            return@flatMap if (it.isNotBlank()) APIManager.service.registPushDevice(
                    appId,
                    appId,
                    deviceID,
                    it,
                    "A",
                    pushConfigStr,
                    memNo,
                    appVer,
                    osVer,
                    model
            )
            else null
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushDevice? ->
                if (response?.status == 200) {
                    TimberUtil.i("Device 등록 성공")
                    // Applies the badge counts from the registration response before saving the
                    // settings and member number.
                    badgeSetting(response.response?.badge)
                    NotiCenterPrefManager.getInstance(applicationContext).pushConfig = pushConfig
                    NotiCenterPrefManager.getInstance(applicationContext).memNo = memNo
                    notiCenterInterface?.deviceCheck(true, pushConfig)
                    if (isShowPopup) {
                        // Unlike an update, registration always shows the overall isPushConfig
                        // value and never forces the popup.
                        NotiCenterUtil.pushSetPopup(applicationContext, isPushConfig)
                    }
                    if (isBadgeReadAll) {
                        badgeReadAll()
                    }
                }
            }, { throwable: Throwable? ->
                TimberUtil.e("Device 등록 오류", throwable)
                if (throwable is HttpException) {
                    if (throwable.code() == 400) {
                        val errorStr = throwable.response()?.errorBody()?.string()
                        if (!errorStr.isNullOrEmpty()) {
                            TimberUtil.e("Device 등록 오류 = ${Gson().fromJson(
                                    errorStr,
                                    ResponsePushDevice::class.java
                            ).response?.message}")
                        }
                    }
                }

                // On failure the interface is told false. Registration is not retried.
                notiCenterInterface?.deviceCheck(false, pushConfig)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * A null or empty map changes nothing. Values that are not numbers are skipped. For example,
     * {notice:"2", shop_chat:"3", site_chat:"5", x:"n/a"} gives allCount 5 and chatCount 3.
     */
    private fun badgeSetting(badge: Map<String, String>?, badgeCountListener: BadgeCountListener? = null) {
        badge?.let {
            val filter = it.takeIf { it.isNotEmpty() }

            filter?.let {
                var allCount = 0
                var chatCount = 0
                for (entry in it) {
                    try {
                        val badgeNum = entry.value.toInt()
                        // "site_chat" is left out of both totals.
                        if (entry.key != "site_chat") {
                            allCount += badgeNum
                        }

                        // This "chat" match is case-sensitive, unlike the one in buildNotification
                        // and badgeReadExceptChat.
                        if (entry.key.contains("chat") && entry.key != "site_chat") {
                            chatCount += badgeNum
                        }
                    } catch (e: NumberFormatException) {
                        // 숫자가 아닌 뱃지 값은 집계에서 제외
                    }
                }


                // When a listener is given, it receives only the raw map. The stored totals and
                // the interface are left untouched.
                if (badgeCountListener != null) {
                    badgeCountListener.onSuccess(filter)
                } else {
                    NotiCenterPrefManager.getInstance(applicationContext).allBadgeCount = allCount
                    NotiCenterPrefManager.getInstance(applicationContext).chatBadgeCount = chatCount
                    notiCenterInterface?.badgeCount(filter) ?: run {
                        TimberUtil.e("NotiCenterInterface NULL!!!!")
                    }

                    // The interface receives both the raw map and the two totals, in that order.
                    notiCenterInterface?.badgeCount(allCount, chatCount) ?: run {
                        TimberUtil.e("NotiCenterInterface NULL!!!!")
                    }
                }
            }
        }
    }

    /**
     * 뱃지 카운트 조회 요청 메소드
     */
    @SuppressWarnings
    fun badgeCount() {
        // Without a listener, the result updates the stored totals and notifies the interface.
        badgeCount(null)
    }

    /**
     * 뱃지 카운트 업데이트 콜백을 가진 뱃지 카운트 조회 요청 메소드
     */
    fun badgeCount(listener: BadgeCountListener? = null) {
        // The server counts badges for the app id, device id and stored member number.
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo

        val disposable = APIManager.service.badgeCount(appId, deviceID, memNo)
            .debounce(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushBadge? ->
                if (response?.status == 200) {
                    TimberUtil.i("BadgeCount 성공 ")
                    // badgeSetting receives the listener, so a caller-supplied listener takes the
                    // place of the stored-total update.
                    badgeSetting(response.response, listener)
                }
            }, { throwable: Throwable? ->
                TimberUtil.e("BadgeCount 오류 ", throwable)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 뱃지 카운트 읽음 요청
     * @param configId 읽음 처리할 ID (다중일 경우 | 로 구분)
     */
    @SuppressWarnings
    fun badgeRead(configId: String) {
        // configId is sent as given. Several ids must already be joined with '|'.
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo

        val disposable = APIManager.service.badgeRead(appId, deviceID, configId, memNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushBadge? ->
                if (response?.status == 200) {
                    TimberUtil.i("BadgeCount 초기화 성공")
                    badgeSetting(response.response)
                }
            }, { throwable: Throwable? ->
                TimberUtil.e("BadgeRead 오류 ", throwable)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 뱃지 카운트 다중 읽음 목록 요청
     * @param configList 읽음 처리할 ID리스트
     */
    @SuppressWarnings
    fun badgeReadMulti(configList: List<String>) {
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo
        // Joins the ids with '|'; for example, ["a","b"] becomes "a|b". An empty list sends an
        // empty string.
        var configIds = ""
        for (configId in configList) {
            configIds += "$configId|"
        }
        if (configIds.isNotEmpty() && configIds.endsWith("|")) {
            configIds = configIds.dropLast(1)
        }

        val disposable = APIManager.service.badgeRead(appId, deviceID, configIds, memNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushBadge? ->
                if (response?.status == 200) {
                    TimberUtil.i("BadgeCount Multi 초기화 성공")
                    badgeSetting(response.response)
                }
            }, { throwable: Throwable? ->
                TimberUtil.e("BadgeCount Multi 오류 ", throwable)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * chat이 포함된 ID를 제외한 전체 ID 읽음 요청
     */
    @SuppressWarnings
    fun badgeReadExceptChat() {
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo
        val pushConfig = NotiCenterPrefManager.getInstance(applicationContext).pushConfig as HashMap<String, Boolean>

        // Collects every stored group whose id does not contain "chat", compared
        // case-insensitively.
        var configIds = ""
        for (configId in pushConfig.keys) {
            if (!configId.contains("chat", true)) {
                configIds += "$configId|"
            }
        }

        // Removes the trailing separator left by the loop.
        if (configIds.isNotEmpty() && configIds.endsWith("|")) {
            configIds = configIds.dropLast(1)
        }

        val disposable = APIManager.service.badgeRead(appId, deviceID, configIds, memNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushBadge? ->
                if (response?.status == 200) {
                    TimberUtil.i("BadgeCount chat 제외 초기화 성공")
                    badgeSetting(response.response)
                }
            }, { throwable: Throwable? ->
                TimberUtil.e("BadgeCount chat 제외 오류 ", throwable)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 전체 뱃지 카운트 읽음 요청
     */
    @SuppressWarnings
    fun badgeReadAll() {
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo

        // Unlike the other badge calls, this one does not check the status: any response with a
        // body is applied.
        val disposable = APIManager.service.badgeReadAll(appId, deviceID, memNo)
            .debounce(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushBadge ->
                response.response?.let {
                    TimberUtil.i("badgeReadAll 성공")
                    badgeSetting(response.response)
                }
            }, { throwable: Throwable? ->
                TimberUtil.e("BadgeReadAll 오류 ", throwable)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 메시지 읽음 요청 후 뱃지 카운트 갱신
     * @param msgId 읽음 처리할 메시지 ID
     */
    fun messageRead(msgId: String) {
        val appId = NotiCenterPrefManager.getInstance(applicationContext).appId
        val deviceID = NotiCenterUtil.getDeviceID(applicationContext)
        val memNo = NotiCenterPrefManager.getInstance(applicationContext).memNo

        // Requests the message detail, which is the read request. Success is followed by a fresh
        // badge count.
        val disposable = APIManager.service.pushMessageDetail(appId, deviceID, msgId, memNo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponsePushMessage ->
                TimberUtil.i("메세지 읽기 성공")
                // Re-queries badge counts without a listener, so the new totals are saved and sent
                // to the interface.
                badgeCount()
            }, { throwable: Throwable? ->
                TimberUtil.e("메세지 읽기 오류 : ", throwable)
            })
        compositeDisposable.add(disposable)
    }

    fun clear() {
        // CompositeDisposable.clear disposes every pending request but stays usable, so later
        // calls can still add subscriptions.
        compositeDisposable.clear()
    }

    fun hasChatBadge(): Boolean {
        // Reads the total saved by the last badgeSetting run that had no listener.
        return getChatBadgeCount() >= 1
    }

    fun getAllBadgeCount(): Int {
        return NotiCenterPrefManager.getInstance(applicationContext).allBadgeCount
    }

    fun getChatBadgeCount(): Int {
        return NotiCenterPrefManager.getInstance(applicationContext).chatBadgeCount
    }

    fun init(notiConfig: NotiCenterConfig) {
        // Derives the network config from the debug flag alone: logging is on only in debug.
        isDebug = notiConfig.isDebug
        init(notiConfig, NetworkConfig.Builder().isEnabledLogging(isDebug).build())
    }

    fun init(notiConfig: NotiCenterConfig, networkConfig: NetworkConfig) {
        // The network client and logging are set up before validation, so a rejected config still
        // leaves them initialised.
        NetworkManager.init(applicationContext, networkConfig)
        isDebug = notiConfig.isDebug
        TimberUtil.init(
                NotiCenterManager::class.java,
                isDebug,
                "노티센터_lib"
        )
        // Required fields are checked in this order. The first blank one throws an
        // IllegalStateException with no message, before anything is written to preferences.
        if (notiConfig.appId.isBlank()) {
            TimberUtil.e("appId를 확인해주세요.")
            throw IllegalStateException()
        } else if (notiConfig.notificationChannelId.isBlank()) {
            TimberUtil.e("notificationChannelId를 확인해주세요.")
            throw IllegalStateException()
        } else if (notiConfig.pushConfig.isEmpty()) {
            TimberUtil.e("pushConfig를 확인해주세요.")
            throw IllegalStateException()
        } else if (notiConfig.smallIconResName.isBlank()) {
            TimberUtil.e("smallIconResName를 확인해주세요.")
            throw IllegalStateException()
        } else if (notiConfig.pushAgreeTitle.isBlank()) {
            TimberUtil.e("pushAgreeTitle(알림설정확인 UI 앱이름)를 확인해주세요.")
            throw IllegalStateException()
        } else {
            val instance = NotiCenterPrefManager.getInstance(applicationContext)
            instance.appId = notiConfig.appId
            // An empty deviceId keeps any value saved earlier.
            if (!TextUtils.isEmpty(notiConfig.deviceId)) {
                instance.deviceId = notiConfig.deviceId
            }
            instance.notificationChannelId = notiConfig.notificationChannelId
            instance.smallIcon = notiConfig.smallIconResName
            instance.largeIcon = notiConfig.largeIconResName
            instance.color = notiConfig.colorResName
            instance.placeHolder = notiConfig.placeHolderResName
            instance.pushAgreeTitle = notiConfig.pushAgreeTitle
            instance.pushAgreeMsg = notiConfig.pushAgreeMsg
            instance.pushAgreeToast = notiConfig.pushAgreeToast
            instance.appTitle = notiConfig.appTitle

            // New group ids are added as off and existing values are kept. Stored ids that are
            // missing from the config stay. For example, stored {a: true} with config [a, b] gives
            // {a: true, b: false}.
            val pushConfig = instance.pushConfig as HashMap<String, Boolean>
            for (pushId in notiConfig.pushConfig) {
                if (!pushConfig.containsKey(pushId)) {
                    pushConfig[pushId] = false
                }
            }
            instance.pushConfig = pushConfig
            // The interface is assigned only after the config has passed validation.
            notiCenterInterface = notiConfig.notiCenterInterface
        }
    }

    /**
     * Always throws, pointing callers to init.
     */
    @Deprecated("Instead of int")
    fun setConfig(notiConfig: NotiCenterConfig) {
        throw Resources.NotFoundException("setConfig는 Deprecated 되었습니다. init 함수를 사용하세요!")
    }
}
