/*
 * Models one push notice that Gson fills from server keys named by @SerializedName and that
 * Android passes between components as a Parcelable. itemType and isTopLine have no
 * @SerializedName and describe list layout. writeToParcel and the Parcel constructor must keep the
 * same field order, and CREATOR rebuilds items through that constructor. pushDate turns created
 * into a year/month/day string for display.
 */
package com.valmefen.library.noticenter.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PushMessageItem(
    var itemType: Int = 0,                    /// 아이템 뷰 타입
    var isTopLine: Boolean = false,           /// 리스트 상단 라인 여부 flag
    @SerializedName("img")
    var img: String? = null,                  /// 이미지
    @SerializedName("os")
    var os: String? = null,                   /// OS
    @SerializedName("created")
    var created: Long = 0L,                   /// 메세지 생성 시간
    @SerializedName("grp_id")
    var grpId: String = "",                   /// 그룹 아이디
    @SerializedName("link")
    var link: String? = null,                 /// 링크 url
    @SerializedName("link_label")
    var linkLabel: String? = null,            /// 링크 라벨
    @SerializedName("title")
    var title: String? = null,                /// 메세지 title
    @SerializedName("body")
    var body: String? = null,                 /// 메세지 body
    @SerializedName("tpl")
    var tpl: String? = null,                  /// 메세지 템플릿
    @SerializedName("badge")
    var badge: Int = 0,                       /// 배지
    @SerializedName("trace")
    var trace: String? = null,                /// trace 값
    @SerializedName("read_yn")
    var readYn: String? = null,               /// 읽음
    @SerializedName("msg_id")
    var msgId: String = "",                   /// 메세지 아이디
    @SerializedName("app_id")
    var appId: String = "",                   /// 앱 아이디
    @SerializedName("detail")
    var detail: String? = null                /// 상세 데이터
) :Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, since one mismatch shifts
     * every later value. If grpId, msgId or appId reads back as null, it becomes an empty string
     * so those non-null properties stay valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    ) {
    }

    val pushDate: String get() {
        // A zero or negative created, including the default 0, gives an empty string instead of an
        // epoch date.
        if(created > 0) {
            // Date takes milliseconds, so created is divided by 1000 first; for example,
            // 1,500,000,000,000,000 becomes 1,500,000,000,000 ms. The date is then formatted in
            // the device's default time zone.
            val date = Date(created / 1000L)
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.KOREA)
            return sdf.format(date)
        }
        return ""
    }

    /**
     * With a null parcel, every safe call is skipped and nothing is written.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(itemType)
        // The Boolean is stored as one byte, 1 or 0, and the constructor turns it back with != 0.
        parcel?.writeByte(if (isTopLine) 1 else 0)
        parcel?.writeString(img)
        parcel?.writeString(os)
        parcel?.writeLong(created)
        parcel?.writeString(grpId)
        parcel?.writeString(link)
        parcel?.writeString(linkLabel)
        parcel?.writeString(title)
        parcel?.writeString(body)
        parcel?.writeString(tpl)
        parcel?.writeInt(badge)
        parcel?.writeString(trace)
        parcel?.writeString(readYn)
        parcel?.writeString(msgId)
        parcel?.writeString(appId)
        parcel?.writeString(detail)
    }

    /**
     * 0 means the written contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up the Parcelable creator under that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<PushMessageItem> {
        override fun createFromParcel(parcel: Parcel): PushMessageItem {
            return PushMessageItem(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<PushMessageItem?> {
            return arrayOfNulls(size)
        }
    }
}
