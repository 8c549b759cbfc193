package com.valmefen.library.widget.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.provider.Telephony
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.valmefen.library.widget.R
import com.valmefen.library.widget.anotation.InstabilityApi

import java.net.URISyntaxException

import timber.log.Timber

object ExternalIntentUtil {

    private var TAG = ExternalIntentUtil::class.java.simpleName
    private const val GOOGLE_PLAY_STORE_SEARCH = "market://search?q="
    /**
     * Starts with GOOGLE_PLAY_STORE_SEARCH, so any URI with this prefix also matches the shorter
     * one.
     */
    private const val GOOGLE_PLAY_STORE_SEARCH_ = "market://search?q=pname:"
    private const val GOOGLE_PLAY_STORE_DETAIL = "market://details?id="
    private const val ONE_STORE_PREV =
        "http://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId="
    private const val ONE_STORE_NEW = "http://onesto.re/"
    private const val ISP_INSTALL_URL = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"
    /**
     * 어플리케이션이 설치되어 있지 않습니다.
     * 설치 후 다시 시도해 주세요.
     */
    private var INSTALL_APP_DESCRIPTION = "어플리케이션이 설치되어 있지 않습니다.\n설치 후 다시 시도해 주세요."
    /**
     * 모바일 ISP 어플리케이션이 설치되어 있지 않습니다.
     * 설치를 눌러 진행해 주세요.
     * 취소를 누르면 결제가 취소 됩니다.
     */
    private var INSTALL_ISP_APP_DESCRIPTION = "모바일 ISP 어플리케이션이 설치되어 있지 않습니다.\n설치를 눌러 진행해 주세요.\n취소를 누르면 결제가 취소 됩니다."
    /**
     * (-1)결제를 취소 하셨습니다.
     */
    private var CANCELED_PAID = "(-1)결제를 취소 하셨습니다."
    /**
     * 앱을 찾을 수 없습니다.
     */
    private var NOT_FOUND_APPLICATION = "앱을 찾을 수 없습니다."
    private const val CATEGORY_BROWSABLE = "android.intent.category.BROWSABLE"

    /**
     * @param shouldInstallApplicationMessage [INSTALL_APP_DESCRIPTION]의 원본 메시지와 다를 시 변경해서 설정 해야함.
     * @param shouldInstallIspApplicationMessage [INSTALL_ISP_APP_DESCRIPTION]의 원본 메시지와 다를 시 변경해서 설정 해야함.
     * @param paidCancelMessage [CANCELED_PAID]의 원본 메시지와 다를 시 변경해서 설정 해야함.
     */
    @JvmStatic
    fun setErrorMessage(
        shouldInstallApplicationMessage: String? = null,
        shouldInstallIspApplicationMessage: String? = null,
        paidCancelMessage: String? = null
    ) {
        // Null or empty arguments keep the current message. The change is process-wide and affects
        // every later dialog and toast from this object.
        if (!shouldInstallApplicationMessage.isNullOrEmpty()) {
            INSTALL_APP_DESCRIPTION = shouldInstallApplicationMessage
        }
        if (!shouldInstallIspApplicationMessage.isNullOrEmpty()) {
            INSTALL_ISP_APP_DESCRIPTION = shouldInstallIspApplicationMessage
        }
        if (!paidCancelMessage.isNullOrEmpty()) {
            CANCELED_PAID = paidCancelMessage
        }
    }

    /**
     * @param appName 앱이 없을 때 메시지에 추가되는 어플리케이션 네임
     * @param packageName 어플리케이션 패키지명 또는 구글플레이스토어 URI
     * @param toSearchPage 앱스토어 검색 페이지 실행 유무
     */
    @JvmStatic
    fun goToGooglePlayStore(
        context: Context?,
        appName: String?,
        packageName: String?,
        toSearchPage: Boolean,
    ) {
        // This overload turns the not-found toast on.
        goToGooglePlayStore(context, appName, packageName, toSearchPage, true)
    }

    /**
     * onestore 실행
     * @param appId 어플리케이션 앱스토어 번호 또는 원스토어 URI
     */
    @JvmStatic
    fun goToOneStore(context: Context?, appId: String?) {
        // This overload turns the not-found toast on.
        goToOneStore(context, appId, true)
    }

    /**
     * url 안에 package name이 있는지 확인.
     */
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun hasPackageName(url : String) : Boolean {
        // Throws URISyntaxException for a malformed intent URL instead of returning false. Only an
        // explicit package in an intent URL makes this true; plain scheme URLs give false.
        var packageName = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).`package`
        return !packageName.isNullOrEmpty()
    }

    /**
     * @return first = 어플리케이션명, second = packageName 또는 market url
     */
    @JvmStatic
    fun getPackageInfo(url: String, logMessage: (String) -> Unit): Pair<String, String> {
        var name: String
        var aPackage: String
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            aPackage = intent.`package`.orEmpty()
            // Taken from the raw URL rather than from the parsed intent, so for an intent: URL
            // this is "intent", not the target scheme.
            val urlScheme = Uri.parse(url).scheme
            // A package named in the URL wins over the table below and comes back with an empty
            // name, so callers get ("", package) in that case.
            if (aPackage.isNotEmpty()) {
                return Pair("", aPackage)
            }
            logMessage(TAG + " > getPackageInfo > 패키지명 없음 = " + url)
            when {
                url.contains("kakaolink") || url.contains("kakaopay") -> {
                    name = "카카오톡"
                    aPackage = "com.kakao.talk"
                }
                url.contains("naver") -> {
                    name = "네이버"
                    aPackage = "com.nhn.android.search"
                }
                url.contains("bandapp") -> {
                    name = "네이버 밴드"
                    aPackage = "com.nhn.android.band"
                }
                "hdcardappcardansimclick" == urlScheme -> {
                    name = "현대 앱카드"
                    aPackage = "com.hyundaicard.appcard"
                }
                "shinhan-sr-ansimclick" == urlScheme -> {
                    name = "신한 앱카드"
                    aPackage = "com.shcard.smartpay"
                }
                "mpocket.online.ansimclick" == urlScheme -> {
                    name = "삼성 앱카드"
                    aPackage = "kr.co.samsungcard.mpocket"
                }
                "lottesmartpay" == urlScheme -> {
                    name = "롯데 앱카드"
                    aPackage = "com.lotte.lottesmartpay"
                }
                "lotteappcard" == urlScheme -> {
                    name = "롯데 앱카드(간편)"
                    aPackage = "com.lcacApp"
                }
                "kb-acp" == urlScheme -> {
                    name = "국민 앱카드"
                    aPackage = "com.kbcard.cxh.appcard"
                }
                "hanaansim" == urlScheme -> {
                    name = "하나SK 통합안심클릭"
                    aPackage = "com.ilk.visa3d"
                }
                "droidxantivirusweb" == urlScheme -> {
                    name = "현대카드 백신"
                    aPackage = "net.nshc.droidxantivirus"
                }
                url.contains("weixin") || "weixin" == urlScheme -> {
                    name = "WeChat"
                    aPackage = "com.tencent.mm"
                }
                url.startsWith("smartxpay-transfer://") || "smartxpay-transfer" == urlScheme -> {
                    name = "U플러스"
                    aPackage = "kr.co.uplus.ecredit"
                }
                url.startsWith("paypin://") || "paypin" == urlScheme -> {
                    name = "paypin(페이핀)"
                    aPackage = "com.skp.android.paypin"
                }
                else -> {
                    name = ""
                    aPackage = ""
                }
            }
            // The name is empty only in the else branch, where the package is empty too.
            return Pair(name, aPackage)
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage(e.localizedMessage ?: (TAG + " > getPackageInfo > Exception"))
        }
        // Reached only after a parse failure. An empty second value is what every caller treats as
        // "no package known".
        return Pair("", "")
    }

    /**
     * 자사 어플에 대한 패키지 정보
     *
     * @return first = 어플리케이션명, second = packageName 또는 market url
     */
    @JvmStatic
    fun getInterparkAppPackageInfo(url: String, logMessage: (String) -> Unit): Pair<String, String> {
        var name: String
        var aPackage: String
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            aPackage = intent.`package`.orEmpty()
            // Same rules as getPackageInfo: an explicit package returns with an empty name, and
            // otherwise the first matching substring in the listed order wins.
            if (aPackage.isNotEmpty()) {
                return Pair("", aPackage)
            }
            logMessage(TAG + " > getPackageInfo > 패키지명 없음 = " + url)
            when {
                url.contains("interparkshop") -> {
                    name = "예시몰"
                    aPackage = "com.valmefen.shop"
                }
                url.contains("interparkticket") -> {
                    name = "예시몰 티켓"
                    aPackage = "com.valmefen.app.ticket"
                }
                url.contains("interparktourmain") -> {
                    name = "예시몰 투어"
                    aPackage = "com.valmefen.tour.mobile.main"
                }
                url.contains("interparknbook") -> {
                    name = "예시몰 도서"
                    aPackage = "com.valmefen.app"
                }
                else -> {
                    name = ""
                    aPackage = ""
                }
            }
            return Pair(name, aPackage)
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage(e.localizedMessage ?: (TAG + " > getPackageInfo > Exception"))
        }
        return Pair("", "")
    }

    /**
     * 어플리케이션이 설치 되어 있는리 확인
     * [packageName]
     * @param packageName 어플리케이션 패키지명
     */
    @JvmStatic
    @InstabilityApi
    fun isExistedApplication(context: Context, packageName : String): Boolean {
        Timber.i("isExistedApplication packageName = $packageName")

        // Flag 0 requests no extra metadata. On newer platform versions, package visibility rules
        // limit this list, so an installed app can be missing from it. The scan is linear over
        // every visible package.
        val installedApplications = context.packageManager.getInstalledApplications(0)
        for (info in installedApplications) {
            if (info.packageName == packageName) {
                Timber.i("isExistedApplication ${packageName} is Detected")
                return true
            }
        }
        return false
    }

    /**
     * 외부 앱 설치 다이얼로그 노출
     *
     * @param clickPositiveButton 설치 버튼 클릭
     * @param clickNegativeButton 취소 버튼 클릭
     */
    @JvmStatic
    fun showNecessaryInstallAppDialog(
        context: Context?,
        title: String?,
        clickPositiveButton: () -> Unit,
        clickNegativeButton: () -> Unit,
    ) {
        if (context == null) {
            return
        }
        // Not cancelable, so back presses and outside taps do not close it. The user must pick
        // install or cancel, and the matching callback runs before dismissal.
        var dialog = AlertDialog.Builder(context).setMessage(INSTALL_APP_DESCRIPTION)
            .setCancelable(false)
            .setPositiveButton(R.string.widgetlib_install_kr) { dialog, _ ->
                clickPositiveButton()
                dialog?.dismiss()
            }
            .setNegativeButton(R.string.widgetlib_cancel_kr) { dialog, _ ->
                clickNegativeButton()
                dialog?.dismiss()
            }.create()
        // The title is set only when non-empty, so a null title leaves the dialog without one.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title)
        }
        // A finishing Activity's window is going away, so the dialog is skipped there.
        // Non-Activity contexts are shown without any check.
        if (context !is Activity || !(context.isFinishing)) {
            dialog.show()
        }
    }

    /**
     * ISP 결제 어플 dialog 추가
     *
     * @param clickPositiveButton 설치 버튼 클릭
     * @param clickNegativeButton 취소 버튼 클릭
     */
    @JvmStatic
    fun showNecessaryInstallIspAppDialog(
        context: Context?,
        url: String,
        clickPositiveButton: (url : String) -> Unit,
        clickNegativeButton: () -> Unit,
    ) {
        if (context == null) {
            return
        }
        // Follows the same non-cancelable and finishing-Activity rules as
        // showNecessaryInstallAppDialog. The positive button always passes ISP_INSTALL_URL.
        val dialog =
            AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.widgetlib_application_install_kr)
                .setMessage(INSTALL_ISP_APP_DESCRIPTION)
                .setCancelable(false)
                .setPositiveButton(R.string.widgetlib_install_kr) { dialog, _ ->
                    clickPositiveButton(ISP_INSTALL_URL)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.widgetlib_cancel_kr) { dialog, _ ->
                    clickNegativeButton()
                    dialog.dismiss()
                }.create()
        if (context !is Activity || !(context.isFinishing)) dialog.show()
    }

    /**
     * Single switch for every toast in this object; false suppresses the message entirely.
     */
    private fun showToast(context: Context, showToast: Boolean, string: String) {
        if (showToast) {
            ToastUtil.showToast(context, string)
        }
    }

    /**
     * 전화 앱 실행
     */
    @JvmStatic
    fun startActionDial(context: Context?, url: String?): Boolean {
        // A null context or empty url returns false with no user feedback. The same holds for the
        // mail and SMS launchers.
        if (context == null || url.isNullOrEmpty()) {
            return false
        } else if (url.startsWith("tel:")) {
            // Only URLs starting with lowercase "tel:" are handled. Any launch failure is
            // swallowed and reported as false.
            try {
                // 전화 걸기 위한 대화창이 출력되고 발신 버튼을 눌러야함.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            return false
        }
        return false
    }

    /**
     * Email 앱 실행
     */
    @JvmStatic
    fun startActionMailTo(context: Context?, url: String?): Boolean {
        if (context == null || url.isNullOrEmpty()) {
            return false
        } else if (url.startsWith("mailto:")) {
            try {
                // The prefix check above ensures a "mailto:" string. Any other failure here or in
                // startActivity lands in the catch and returns false.
                val mailTo = MailTo.parse(url)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // EXTRA_EMAIL expects an array. The whole "to" value goes in as one element,
                    // so comma-separated recipients stay a single entry.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                    putExtra(Intent.EXTRA_TEXT, mailTo.body)
                    putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                    putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                    // message/rfc822 makes mail apps the match for ACTION_SEND rather than every
                    // text sharer.
                    type = "message/rfc822"
                }
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            return false
        }
        return false
    }

    /**
     * Sms 앱 실행
     */
    @JvmStatic
    fun startActionSmsTo(context: Context?, url: String?): Boolean {
        if (context == null || url.isNullOrEmpty()) {
            return false
        } else if (url.startsWith("smsto:")) {
            val uri = Uri.parse(url)
            try {
                // Null when no default SMS app is set. The intent is then left unpinned and the
                // system resolves it.
                val smsAppPackageName = Telephony.Sms.getDefaultSmsPackage(context)
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    type = "text/plain"
                    data = uri
                    if (null != smsAppPackageName) {
                        `package` = smsAppPackageName
                    }
                }
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            return false
        }
        return false
    }

    /**
     * 외부 APP 실행 - 앱 검색 페이지로 이동
     * @param url 외부 앱 실행 schema
     * @param appTitle 앱 설치 실패 시 나오는 다이얼로그 title
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param toAppMarketSearchPage 앱 설치 URI가 구글 플레이스토어 또는 원스토어와 다를 시 검색 페이지 이동 여부
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalApp(
        context: Context?,
        url: String?,
        appTitle: String?,
        showDialogWhenNotFoundApp: Boolean,
        toAppMarketSearchPage: Boolean,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        // Delegates with showToastWhenNotFoundApp set to true.
        return startExternalApp(
            context,
            url,
            appTitle,
            showDialogWhenNotFoundApp,
            true,
            toAppMarketSearchPage,
            errorLogMessage
        )
    }

    /**
     * 외부 APP 실행 - 앱 검색 페이지로 이동
     * @param url 외부 앱 실행 schema
     * @param appTitle 앱 설치 실패 시 나오는 다이얼로그 title
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param showToastWhenNotFoundApp 앱 설치 필요 시 Toast 표시 여부
     * @param toAppMarketSearchPage 앱 설치 URI가 구글 플레이스토어 또는 원스토어와 다를 시 검색 페이지 이동 여부
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalApp(
        context: Context?,
        url: String?,
        appTitle: String?,
        showDialogWhenNotFoundApp: Boolean,
        showToastWhenNotFoundApp: Boolean,
        toAppMarketSearchPage: Boolean,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        if (context == null || url.isNullOrEmpty()) {
            return false
        /* 외부 앱 실행 */
        } else {
            try {
                // URI_INTENT_SCHEME accepts both "intent:" URLs and plain scheme URLs. A malformed
                // intent URL throws here and ends in the outer catch as "Exception 2".
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                val uri = Uri.parse(intent.dataString)
                if (uri == null) {
                    errorLogMessage(TAG + " > startExternalApp by url > uri null = " + url)
                    return false
                }
                try {
                    val newIntent = Intent(Intent.ACTION_VIEW, uri)
                    newIntent.addCategory(CATEGORY_BROWSABLE)
                    context.startActivity(newIntent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    val (title, packageName) = getPackageInfo(url) {
                        errorLogMessage(it)
                    }
                    if (packageName.isEmpty()) {
                        errorLogMessage(TAG + " > startExternalApp by url > pakageName null = " + url)
                        // The not-found toast is limited to URLs starting with "intent", so plain
                        // custom-scheme links that resolve to no package return false with no
                        // toast.
                        val showToast = showToastWhenNotFoundApp && url.startsWith("intent")
                        showToast(context, showToast, NOT_FOUND_APPLICATION)
                        return false
                    }

                    /* 앱 설치 필요 */
                    if (showDialogWhenNotFoundApp) {
                        showNecessaryInstallAppDialog(context,
                            appTitle,
                            {
                                goToGooglePlayStore(
                                    context,
                                    title,
                                    packageName,
                                    toAppMarketSearchPage,
                                    showToastWhenNotFoundApp
                                )
                            },
                            {}
                        )
                        // true here means the URL was handled, not that the app opened. The dialog
                        // decides what happens next.
                        return true
                    } else {
                        showToast(context, showToastWhenNotFoundApp, INSTALL_APP_DESCRIPTION)
                        goToGooglePlayStore(
                            context,
                            title,
                            packageName,
                            toAppMarketSearchPage,
                            showToastWhenNotFoundApp
                        )
                        return true
                    }
                } catch (exceptionFirst: Exception) {
                    // Covers launch failures other than ActivityNotFoundException, such as a
                    // SecurityException from startActivity.
                    errorLogMessage(TAG + " > startExternalApp by url > Exception 1 = " + url + "\n" + exceptionFirst.localizedMessage)
                    return false
                }
            } catch (exceptionSecond: Exception) {
                errorLogMessage(TAG + " > startExternalApp by url > Exception 2 = " + url + "\n" + exceptionSecond.localizedMessage)
                return false
            }
        }
    }

    /**
     * 결제 외부 앱 실행 - 검색 옵션 제외
     *
     * @param url 외부 앱 실행 schema
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param installIspApplication ISP 설치 페이지 이동 or 결제 취소
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalAppForPaid(
        context: Context?,
        url: String?,
        showDialogWhenNotFoundApp: Boolean,
        installIspApplication: (url : String) -> Unit,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        // Delegates with showToastWhenNotFoundApp set to true.
        return startExternalAppForPaid(
            context,
            url,
            showDialogWhenNotFoundApp,
            true,
            installIspApplication,
            errorLogMessage
        )
    }

    /**
     * WebView 내에서 외부 앱 실행 시 ActivityNotFoundException 발생
     * 외부 APP을 실행
     * @param url 외부 앱 실행 schema
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param showToastWhenNotFoundApp 앱 설치 필요 시 토스트 표시 여부
     * @param installIspApplication ISP 설치 페이지 이동 or 결제 취소
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalAppForPaid(
        context: Context?,
        url: String?,
        showDialogWhenNotFoundApp: Boolean,
        showToastWhenNotFoundApp: Boolean,
        installIspApplication: (url : String) -> Unit,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        // kakaolink 처리
        if (context == null || url.isNullOrEmpty()) {
            return false
        }
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            val uri = Uri.parse(intent.dataString)
            Timber.i("url = $url, ${intent.dataString}")
            // Cleared when no data URI came out of the URL. Further down, this flag alone decides
            // whether the install prompt appears when no package is known.
            var paidApp = true
            if (uri == null) {
                errorLogMessage(TAG + " > startExternalAppForPaid > uri null = " + url)
                paidApp = false
            }
            try {
                val newIntent = Intent(Intent.ACTION_VIEW, uri)
                newIntent.addCategory(CATEGORY_BROWSABLE)
                context.startActivity(newIntent)
                return true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                val (title, packageName) = getPackageInfo(url) {
                    errorLogMessage(it)
                }
                // A known package, from the URL or the lookup table, goes to the store details
                // page. With no package, a payment URL with a data URI (the ISP app's
                // ispmobile://) leads to the ISP_INSTALL_URL prompt.
                if (packageName.isNotEmpty()) {
                    /* 앱 설치 필요 */
                    if (showDialogWhenNotFoundApp) {
                        showNecessaryInstallAppDialog(
                            context, null,
                            {
                                // Payment apps always open the details page (toSearchPage is
                                // false). No title is passed, so the store error toast carries no
                                // app name.
                                goToGooglePlayStore(
                                    context,
                                    null,
                                    packageName,
                                    false,
                                    showToastWhenNotFoundApp
                                )
                            },
                            {
                                // Declining the install is reported to the user as a cancelled
                                // payment, using CANCELED_PAID.
                                showToast(context, showToastWhenNotFoundApp, CANCELED_PAID)
                            }
                        )
                        return true
                    } else {
                        showToast(context, showToastWhenNotFoundApp, INSTALL_APP_DESCRIPTION)
                        goToGooglePlayStore(
                            context,
                            title,
                            packageName,
                            false,
                            showToastWhenNotFoundApp
                        )
                        return true
                    }
                } else {
                    /* ISP 결제 어플리케이션 예외처리 */
                    if (paidApp) {
                        // Reached with no package and a data URI. The dialog's positive
                        // button hands ISP_INSTALL_URL to installIspApplication, not the original
                        // url.
                        if (showDialogWhenNotFoundApp) {
                            showNecessaryInstallIspAppDialog(context, url, {
                                installIspApplication(it)
                            }, {
                                showToast(context, showToastWhenNotFoundApp, CANCELED_PAID)
                            })
                            return true
                        } else {
                            showToast(
                                context,
                                showToastWhenNotFoundApp,
                                INSTALL_ISP_APP_DESCRIPTION
                            )
                            // Without a dialog, the install callback runs right after the toast
                            // with no user choice.
                            installIspApplication(ISP_INSTALL_URL)
                            return true
                        }
                    }
                    return true
                }
            } catch (exceptionFirst: Exception) {
                errorLogMessage(TAG + " > startExternalAppForPaid > Exception 1 = " + url + "\n" + exceptionFirst.localizedMessage)
                return false
            }
        } catch (exceptionSecond: Exception) {
            errorLogMessage(TAG + " > startExternalAppForPaid > Exception 2 = " + url + "\n" + exceptionSecond.localizedMessage)
            return false
        }
    }

    /**
     * 외부 APP 실행 - 앱 검색 페이지로 이동
     * @param url 외부 앱 실행 schema
     * @param appTitle 앱 설치 실패 시 나오는 다이얼로그 title
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param toAppMarketSearchPage 앱 설치 URI가 구글 플레이스토어 또는 원스토어와 다를 시 검색 페이지 이동 여부
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalInterparkApp(
        context: Context?,
        url: String?,
        appTitle: String?,
        showDialogWhenNotFoundApp: Boolean,
        toAppMarketSearchPage: Boolean,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        // Delegates with showToastWhenNotFoundApp set to true.
        return startExternalInterparkApp(
            context,
            url,
            appTitle,
            showDialogWhenNotFoundApp,
            true,
            toAppMarketSearchPage,
            errorLogMessage
        )
    }

    /**
     * 외부 APP 실행 - 앱 검색 페이지로 이동
     * @param url 외부 앱 실행 schema
     * @param appTitle 앱 설치 실패 시 나오는 다이얼로그 title
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param showToastWhenNotFoundApp 앱 설치 필요 시 Toast 표시 여부
     * @param toAppMarketSearchPage 앱 설치 URI가 구글 플레이스토어 또는 원스토어와 다를 시 검색 페이지 이동 여부
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalInterparkApp(
        context: Context?,
        url: String?,
        appTitle: String?,
        showDialogWhenNotFoundApp: Boolean,
        showToastWhenNotFoundApp: Boolean,
        toAppMarketSearchPage: Boolean,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        if (context == null || url.isNullOrEmpty()) {
            return false
        /* 외부 앱 실행 */
        } else {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                val uri = Uri.parse(intent.dataString)
                if (uri == null) {
                    errorLogMessage(TAG + " > startExternalInterparkApp by url > uri null = " + url)
                    return false
                }
                try {
                    val newIntent = Intent(Intent.ACTION_VIEW, uri)
                    newIntent.addCategory(CATEGORY_BROWSABLE)
                    context.startActivity(newIntent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    // Same flow as startExternalApp by url, but the fallback is
                    // getInterparkAppPackageInfo, so only its four substrings lead to a store
                    // redirect.
                    val (title, packageName) = getInterparkAppPackageInfo(url) {
                        errorLogMessage(it)
                    }
                    if (packageName.isEmpty()) {
                        errorLogMessage(TAG + " > startExternalInterparkApp by url > pakageName null = " + url)
                        val showToast = showToastWhenNotFoundApp && url.startsWith("intent")
                        showToast(context, showToast, NOT_FOUND_APPLICATION)
                        return false
                    }

                    /* 앱 설치 필요 */
                    if (showDialogWhenNotFoundApp) {
                        showNecessaryInstallAppDialog(
                            context, appTitle,
                            {
                                goToGooglePlayStore(
                                    context,
                                    title,
                                    packageName,
                                    toAppMarketSearchPage,
                                    showToastWhenNotFoundApp
                                )
                            },
                            {}
                        )
                        return true
                    } else {
                        showToast(context, showToastWhenNotFoundApp, INSTALL_APP_DESCRIPTION)
                        goToGooglePlayStore(
                            context,
                            title,
                            packageName,
                            toAppMarketSearchPage,
                            showToastWhenNotFoundApp
                        )
                        return true
                    }

                } catch (exceptionFirst: Exception) {
                    errorLogMessage(TAG
                        + " > startExternalInterparkApp by url > Exception 1 = " + url
                        + "\n" + exceptionFirst.localizedMessage)
                    return false
                }
            } catch (exceptionSecond: Exception) {
                errorLogMessage(TAG
                    + " > startExternalInterparkApp by url > Exception 2 = " + url
                    + "\n" + exceptionSecond.localizedMessage)
                return false
            }
        }
    }

    /**
     * 외부 APP 실행 - 앱 검색 페이지로 이동
     * @param intent 외부 앱 실행 Intent
     * @param appTitle 앱 설치 실패 시 나오는 다이얼로그 title
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param toAppMarketSearchPage 앱 설치 URI가 구글 플레이스토어 또는 원스토어와 다를 시 검색 페이지 이동 여부
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalApp(
        context: Context?,
        intent: Intent?,
        appTitle: String?,
        showDialogWhenNotFoundApp: Boolean,
        toAppMarketSearchPage: Boolean,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        // Delegates with showToastWhenNotFoundApp set to true.
        return startExternalApp(
            context,
            intent,
            appTitle,
            showDialogWhenNotFoundApp,
            true,
            toAppMarketSearchPage,
            errorLogMessage
        )
    }

    /**
     * 외부 APP 실행 - 앱 검색 페이지로 이동
     * @param intent 외부 앱 실행 Intent
     * @param appTitle 앱 설치 실패 시 나오는 다이얼로그 title
     * @param showDialogWhenNotFoundApp 앱 설치 필요 시 dialog 표시 여부
     * @param showToastWhenNotFoundApp 앱 설치 필요 시 Toast 표시 여부
     * @param toAppMarketSearchPage 앱 설치 URI가 구글 플레이스토어 또는 원스토어와 다를 시 검색 페이지 이동 여부
     * @return 외부 앱 실행 성공 유무
     */
    @JvmStatic
    fun startExternalApp(
        context: Context?,
        intent: Intent?,
        appTitle: String?,
        showDialogWhenNotFoundApp: Boolean,
        showToastWhenNotFoundApp: Boolean,
        toAppMarketSearchPage: Boolean,
        errorLogMessage: (String) -> Unit
    ): Boolean {
        if (context != null && intent != null) {
            try {
                try {
                    // The intent is launched as given, keeping its package and extras, unlike the
                    // URL overloads that rebuild a plain ACTION_VIEW intent.
                    context.startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    // No lookup table applies here. The intent must name its package to get a
                    // store redirect; otherwise false is returned.
                    val packageName = intent.`package`
                    if (packageName.isNullOrEmpty()) {
                        errorLogMessage(TAG + " > startExternalApp by intent > pakageName null")
                        return false
                    }
                    if (showDialogWhenNotFoundApp) {
                        showNecessaryInstallAppDialog(
                            context,
                            appTitle,
                            {
                                goToGooglePlayStore(
                                    context,
                                    null,
                                    packageName,
                                    toAppMarketSearchPage,
                                    showToastWhenNotFoundApp
                                )
                            },
                            {})
                    } else {
                        showToast(context, showToastWhenNotFoundApp, INSTALL_APP_DESCRIPTION)
                        goToGooglePlayStore(
                            context,
                            null,
                            packageName,
                            toAppMarketSearchPage,
                            showToastWhenNotFoundApp
                        )
                    }
                    // true for both the dialog path and the direct store path, although the app
                    // itself did not open.
                    return true
                } catch (exceptionFirst: Exception) {
                    errorLogMessage(TAG
                        + " > startExternalApp by intent > Exception 1 = "
                        + exceptionFirst.localizedMessage)
                    return false
                }
            } catch (exceptionSecond: Exception) {
                errorLogMessage(TAG
                    + " > startExternalApp by intent > Exception 2 = "
                    + exceptionSecond.localizedMessage)
                return false
            }
        }
        return false
    }

    /**
     * @param packageName packageName 또는 앱스토어 링크 주소
     * @param appName 앱 이름
     * @param toSearchPage 앱 검색 페이지 이동 여부
     * @param showToastWhenNotFoundApp 앱 설치 필요 시 Toast 표시 여부
     */
    @JvmStatic
    fun goToGooglePlayStore(
        context: Context?,
        appName: String?,
        packageName: String?,
        toSearchPage: Boolean,
        showToastWhenNotFoundApp: Boolean,
    ) {
        if (context == null) {
            return
        }
        // Without an app name the generic text is used. An appName of "X" gives "X 앱을 찾을 수 없습니다.".
        val errorMessage =
            if (appName.isNullOrEmpty()) "앱을 찾을 수 없습니다." else "$appName 앱을 찾을 수 없습니다."
        // A null or empty package name shows the not-found toast and opens no store page.
        if (packageName.isNullOrEmpty()) {
            showToast(context, showToastWhenNotFoundApp, errorMessage)
            return
        }
        // 이미 마켓 URI가 전달된 경우 그대로 실행
        if (packageName?.startsWith(GOOGLE_PLAY_STORE_DETAIL) == true
            || packageName?.startsWith(GOOGLE_PLAY_STORE_SEARCH) == true
            || packageName?.startsWith(GOOGLE_PLAY_STORE_SEARCH_) == true
        ) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(packageName)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                showToast(context, showToastWhenNotFoundApp, errorMessage)
            }
            return
        }
        try {
            val prefix =
                if (toSearchPage) GOOGLE_PLAY_STORE_SEARCH_ else GOOGLE_PLAY_STORE_DETAIL
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prefix + packageName)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            showToast(context, showToastWhenNotFoundApp, errorMessage)
        }
    }

    /**
     * onestore
     *
     * @param appId 어플리케이션 앱스토어 번호 또는 원스토어 URI
     * @param showToastWhenNotFoundApp 앱 설치 필요 시 Toast 표시 여부
     */
    @JvmStatic
    fun goToOneStore(context: Context?, appId: String?, showToastWhenNotFoundApp: Boolean) {
        if (context == null) {
            return
        }
        val errorMessage = "앱을 찾을 수 없습니다."
        // A null or empty id stops here with the toast, so no store URL is built from an empty id.
        if (appId.isNullOrEmpty()) {
            showToast(context, showToastWhenNotFoundApp, errorMessage)
            return
        }
        try {
            // ONE_STORE_NEW is tried first, and any exception, not only ActivityNotFoundException,
            // falls back to ONE_STORE_PREV. Example: appId "123" opens ONE_STORE_NEW + "123".
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ONE_STORE_NEW + appId)))
        } catch (ignored1: Exception) {
            try {
                ignored1.printStackTrace()
                // Only ActivityNotFoundException is caught on this second attempt; other
                // exceptions propagate to the caller.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(ONE_STORE_PREV + appId)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                showToast(context, showToastWhenNotFoundApp, errorMessage)
            }
        }

    }
}
