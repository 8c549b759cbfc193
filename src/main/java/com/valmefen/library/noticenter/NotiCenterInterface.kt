package com.valmefen.library.noticenter

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

/**
 * NotiCenter 사용 시 필요한 interface
 */
interface NotiCenterInterface {

    /**
     * 서버에 등록할 Push 단말기 정보
     * @param token FCM 토근
     */
    fun newToken(token: String): Boolean


    /**
     * 서버에 등록할 Push 단말기 정보
     * @param isSuccess 등록 성공 여부
     * @param pushConfig 등록된 푸시 설정값
     */
    fun deviceCheck(isSuccess: Boolean, pushConfig: Map<String, Boolean>)


    /**
     * 알림으로 출력될 내용 작성
     * @param remoteMessage RemoteMessage 받은 푸시 메시지
     */
    fun createNotification(remoteMessage: RemoteMessage): NotificationCompat.Builder?

    /**
     * background에서 pending intent
     */
    fun setPendingIntent(pushData: Map<String, String>): PendingIntent?

    /**
     * 뱃지 카운트 1개로 설정 하기
     * @param badge
     * @param chatBadge
     */
    fun badgeCount(badge: Int, chatBadge: Int)

    /**
     * 푸시 핸들링. 함수가 있으면 FCM의 Notification이 호출 되지 않음
     * @param remoteMessage FCM 메세지 데이타
     */
    fun dataPushMessage(remoteMessage: RemoteMessage)

    /**
     * 뱃지 카운트 여러개로 설정 하기. 메일, 친구가 있으면 이 함수 사용하십시요
     * @param badgeAll {"notice": "3","friend": "3","mail": "3","feed": "1"}
     */
    fun badgeCount(badgeAll: Map<String, String>)

    /**
     * Braze push 확인 하기
     *
     * **/
    fun isBrazePush(context: Context?, remoteMessage: RemoteMessage?): Boolean
}
