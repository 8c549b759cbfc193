/*
 * Runs the app's main screen, which hosts the header toolbar, the tab strip and the home content,
 * and starts the first server requests when it opens. onCreate runs init, initView and initToolbar
 * in that order, because init sets mContext and the stored member and tutorial values, and
 * initView finds views such as gnbCartCnt that the request code writes into. It then fires the
 * exchange-rate, version, notice and cart-count requests, and their results come back through the
 * callback methods, which save preferences, set the cart badge text or open update and notice
 * dialogs. Static fields hold state and views shared by every instance. Among them, isMainPage,
 * isLogin and isLogout are checked and cleared in onResume. Clicks go through one onClick switch
 * and are then passed on to BaseActivity.
 */
package com.valmefen.mcbt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.facebook.FacebookSdk;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.appbar.AppBarLayout;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.mcbt.api.controller.GetDeviceRetrofitController;
import com.valmefen.mcbt.api.controller.GetNoticeRetrofitController;
import com.valmefen.mcbt.api.model.GcmDataSet;
import com.valmefen.mcbt.api.model.NoticeDataSet;
import com.valmefen.mcbt.common.BackPressCloseHandler;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.HidingScrollListener;
import com.valmefen.mcbt.fcm.FcmHelper;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.ParentViewPagerFragment;
import com.valmefen.mcbt.main.controller.CartCountRetrofitController;
import com.valmefen.mcbt.main.controller.RateRetrofitController;
import com.valmefen.mcbt.main.holder.HomeListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.CartCountDataSet;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.main.tab.SlidingTabLayout;
import com.valmefen.mcbt.popup.CustomTutorialDialog;
import com.valmefen.mcbt.popup.NoticeDialog;
import com.valmefen.mcbt.popup.PushAgreePopupDialog;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.slidingmenu.LeftMenuListFragment;
import com.valmefen.mcbt.slidingmenu.RightListFragment;
import com.valmefen.mcbt.slidingmenu.TempFragment;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.mcbt.util.Utils;
import com.valmefen.mcbt.version.controller.VersionRetrofitController;
import com.valmefen.mcbt.version.model.VersionDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MainActivity extends BaseActivity implements RateRetrofitController.RateRetrofitCallBackListener, VersionRetrofitController.VersionRetrofitCallBackListener, CartCountRetrofitController.CartCountRetrofitCallBackListener, AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener {

    /**
     * Set to this activity in init. Every request helper, preference call and dialog below goes
     * through it, so init must run before any of them.
     */
    public static Context mContext;
    /**
     * Holds the last offset AppBarLayout reported to onOffsetChanged. It is reset to 0 in init,
     * and 0 is the value the app bar reports when fully expanded.
     */
    public static int mVerticalOffset;

    public static boolean isSearchView = false;
    public static boolean isLeftOpen = false;
    public static boolean isRightOpen = false;
    public static boolean isWebView = false;
    /**
     * Holds the stored tutorial-closed preference. Code only tests it against the literal "true",
     * so null, an empty string or any other text all count as not closed.
     */
    public static String isTutorialClose;
    public static ShareDialog shareDialog;
    public static boolean isFailPage = false;
    /**
     * When another part of the app sets this while the activity is in the background, onResume
     * calls reLoadMain, and reLoadMain clears it again.
     */
    public static boolean isMainPage = false;
    /**
     * One-shot flag read in onResume: it triggers a cart-count refresh and is cleared there, and
     * it wins over isLogout if both are set.
     */
    public static boolean isLogin = false;
    /**
     * One-shot flag read in onResume when isLogin is false: it is cleared and the cart badge is
     * set to "0" without a request.
     */
    public static boolean isLogout = false;
    public static boolean isSettingView = false;

    /* Toolbar, gnbExpanded, mLayout custom */
    public static AppBarLayout mAppBarLayout;
    public static int toolbarDistance;
    public static TextView gnbCartCnt;
    public static RelativeLayout mTopAnimLAyout;
    public static View mainTopLine;
    /**
     * Holds the cart count as text. It is filled either from the cart-count callback or with "0"
     * when no member number is stored or after logout.
     */
    public static String mCartCnt = "";

    public Toolbar mcbtToolbar;
    private String mCurrencyRate;
    /**
     * These three are preference keys: SFN_VERSION is removed when an update dialog sends the user
     * to the store, and SFN_RATE stores the rate from the rate callback.
     */
    private String SFN_VERSION = "version";
    private String SFN_ALERT = "isAlert";
    private String SFN_RATE = "RATE";
    /**
     * Filled together with lastVersion by onCompletedVersionRetrofitParsingDataProcess and read
     * only by checkVersion.
     */
    private String minVersion = null;
    public static String lastVersion;
    private ImageView mMainSearchQrBtn;
    public SlidingTabLayout headerTabs;

    private ImageView toolbarTitle = null;
    private ImageView gnbLeftBtn = null;
    private ImageView gnbRightBtn = null;
    private ImageView gnbCartLayout = null;
    public LinearLayout layout;
    public LinearLayout fragmentContainer = null;

    private BackPressCloseHandler backPressCloseHandler;
    private RelativeLayout mMainSearchLayout;
    private LeftMenuListFragment mLeftMenuListFragment;
    private RightListFragment mRightListFragment;
    private FragmentManager fragmentManager;

    private VersionRetrofitController mVersionRetrofitController = null;
    private CartCountRetrofitController mCartCountRetrofitController = null;

    private CommonDialog mCommonDialog = null;

    /**
     * Default currency, used when no currency is stored. startCurrencyProcess may replace it with
     * the stored value.
     */
    private String mCurrency = "USD";

    /* FCM 관련 */
    private String memNo;
    /**
     * Read once in init and sent as mem_no in the device-info request in onCreate.
     */
    private String encryptMemNo;

    private ImageView mGoTopBtn;
    private LinearLayout mDisconnectLayout;
    private LinearLayout mRefreshLayout;
    /**
     * Set when the right toolbar button sends a logged-out user to the login page. On the next
     * right-button press with a member number stored, the right menu fragment is replaced with a
     * new one and the flag is cleared.
     */
    private boolean isFirstLogin = false;

    /* 푸시 동의 / 튜토리얼 팝업 */
    private PushAgreePopupDialog mPushAgreePopupDialog;
    private CustomTutorialDialog mCustomDialog;

    public MainActivity() {
        super(R.string.properties);
    }

    /**
     * @note 초기화
     */
    private void init() {
        // Must be the first step, since the preference reads, the CommonDialog and the push
        // intents below all use mContext.
        mContext = this;
        // These fields are static, so writing through this resets the values shared by every
        // instance.
        this.isFailPage = false;
        this.shareDialog = new ShareDialog(MainActivity.this);
        this.mVerticalOffset = 0;

        /* fcm 세팅용 memNo, encryptMemNo */
        memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
        // Both member values are read before any request is built, and onCreate uses encryptMemNo
        // later for the device-info request.
        encryptMemNo = Utils.getSharedPre(mContext, SFN_ENCRYPT_MEM_NO,SHARED_PREFERENCE_NAME);

        /* 2번클릭시 어플 종료 */
        backPressCloseHandler = new BackPressCloseHandler(this);
        /* Common Dialog Constant */
        mCommonDialog = new CommonDialog(mContext);
        /* fragment Container */
        fragmentContainer = (LinearLayout) findViewById(R.id.fragment_mainContainer);
        /* tutorial 확인 */
        isTutorialClose = Utils.getSharedPre(mContext, SFN_TUTORIAL_CLOSE, SHARED_PREFERENCE_NAME);
        /* Scroll Init */
        HidingScrollListener.mainScrollDis = 0;
        // The scroll distances are static and outlive a previous instance of this activity, so
        // they are zeroed here to start the new screen unscrolled. reLoadMain repeats the same
        // reset.
        HidingScrollListener.eventScrollDis = 0;
        HidingScrollListener.popularScrollDis = 0;
        HidingScrollListener.roulletScrollDis = 0;
        HidingScrollListener.companyScrollDis = 0;
        HidingScrollListener.mTotalScrolledDistance = 0;

        /* Push Notification 관련 */
        if (getIntent() != null) {
            // An extra on the launching intent opens WebViewDetailActivity on top of this screen.
            // bridgeUrl wins over notifiUrl when both are present, and each is forwarded under a
            // different extra key ("linkUrl" or "notifiUrl").
            Intent intent = getIntent();
            String bridgeUrl = intent.getStringExtra("bridgeUrl");
            String notifiUrl = intent.getStringExtra("notifiUrl");

            if (bridgeUrl != null) {
                Intent intent2 = new Intent(mContext, WebViewDetailActivity.class);
                intent2.putExtra("linkUrl", bridgeUrl);
                startActivity(intent2);
            } else if (notifiUrl != null) {
                Intent intent2 = new Intent(mContext, WebViewDetailActivity.class);
                intent2.putExtra("notifiUrl", notifiUrl);
                startActivity(intent2);
            }
        }
    }

    private void initToolbar() {
        mcbtToolbar = (Toolbar) findViewById(R.id.mcbt_toolbar);
        toolbarTitle = (ImageView) findViewById(R.id.toolbar_title);
        setSupportActionBar(mcbtToolbar);
        toolbarTitle.setOnClickListener(this);
    }

    /**
     * @note View Init
     */
    private void initView() {
        // Finds the header views and registers this activity as their click listener, so each of
        // them is handled in onClick. It also registers the activity as the AppBarLayout offset
        // listener.
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);

        gnbLeftBtn = (ImageView) findViewById(R.id.toolbar_left_btn);
        gnbRightBtn = (ImageView) findViewById(R.id.toolbar_right_btn);
        gnbCartLayout = (ImageView) findViewById(R.id.toolbar_cart_layout);
        gnbCartCnt = (TextView) findViewById(R.id.toolbar_cart_cnt);

        gnbLeftBtn.setOnClickListener(this);
        gnbRightBtn.setOnClickListener(this);
        gnbCartLayout.setOnClickListener(this);

        mMainSearchLayout = (RelativeLayout) findViewById(R.id.toolbar_search_text_layout);
        mMainSearchQrBtn = (ImageView) findViewById(R.id.toolbar_search_qr_btn);
        mGoTopBtn = (ImageView) findViewById(R.id.main_gotop_btn);
        mDisconnectLayout = (LinearLayout) findViewById(R.id.main_disconnect_layout);
        mRefreshLayout = (LinearLayout) findViewById(R.id.main_refresh_layout);
        headerTabs = (SlidingTabLayout) findViewById(R.id.main_header_tabs);

        // Registering here is what keeps mVerticalOffset in step with the app bar as it collapses
        // and expands.
        mAppBarLayout.addOnOffsetChangedListener(this);
        mMainSearchLayout.setOnClickListener(this);
        mMainSearchQrBtn.setOnClickListener(this);
        mGoTopBtn.setOnClickListener(this);
        mRefreshLayout.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sliding action bar setting and the Facebook SDK initialization come before
        // setContentView, and the layout must be set before init and initView call findViewById.
        super.onCreate(savedInstanceState);
        setSlidingActionBarEnabled(true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.properties);

        // The order matters: initView must run before startCartCountProcess, which writes into
        // gnbCartCnt straight away when no member number is stored.
        init();
        initView();
        initToolbar();

        /* ----------------- Start Process ---------------- */

        /* 환율정보 가져오기 */
        startCurrencyProcess();
        /* Version Check */
        versionCheck();
        // Asynchronous: the result arrives in the listener built inside getNoticeList and may open
        // a NoticeDialog.
        getNoticeList();
        /* 장바구니 */
        startCartCountProcess();
        /* Home 채우기 */
        fragmentReplace(-1);
        /* FCM UI 핸들러 설정 */
        FcmHelper.getInstance(this).setUIHandler(new Handler());
        /* Push & Badge 처리 */
        Utils.setBadge(this, 0);
        // Clears the launcher badge count and marks every notification-center item as read each
        // time the screen is created.
        NotiCenterManager.getInstance(this).badgeReadAll();

        /* Google Play Service 사용 가능한지 체크합니다. */
        if (checkPlayServices()) {
            // This local memNo comes from FcmHelper and shadows the field. The device-info request
            // below sends encryptMemNo instead.
            String memNo = FcmHelper.getMemno(this);
            // With no stored registration id, the device check runs at once using the local push
            // setting. Otherwise the server's stored status for this device is fetched first.
            if (TextUtils.isEmpty(PreferenceUtil.instance(this).regId())) {
                NotiCenterManager.getInstance(this).deviceCheckFirst(memNo, NotiCenterManager.getInstance(this).isPushConfig(), false);
            } else {
                HashMap<String, String> params = new HashMap<String, String>();
                // The request carries the command string resource, the encrypted member number,
                // the stored registration id as dev_key, and app info from Utils.appInfo.
                params.put("CMD", mContext.getResources().getString(R.string.get_device_info_cmd));
                params.put("mem_no", encryptMemNo);
                params.put("dev_key", PreferenceUtil.instance(this).regId());
                params.put("AI", Utils.appInfo(mContext));

                new GetDeviceRetrofitController(MainActivity.this,
                        new GetDeviceRetrofitController.GetDeviceRetrofitCallBackListener() {
                            @Override
                            public void onCompletedGetDeviceRetrofitParsingDataProcess(int returnCode, ArrayList<GcmDataSet> mDataSet) {
                                /* deviceCheck 호출 */
                                if (mDataSet != null && mDataSet.size()>0) {
                                    NotiCenterManager.getInstance(MainActivity.this)
                                            .deviceCheckFirst(memNo, "1".equals(mDataSet.get(0).getNotiStatus()), false);
                                } else {
                                    NotiCenterManager.getInstance(MainActivity.this).deviceCheckFirst(memNo, false, false);
                                }
                                /* 처리 후 삭제 */
                                PreferenceUtil.instance(MainActivity.this).putRedId("");
                            }
                        }).loadList(MainActivity.this, params, false);
            }
        }

        /* 튜토리얼 */
        tutorial();
    }

    /**
     * @note Google Play Service 사용 가능 여부 체크 (해결 가능한 오류는 다이얼로그 표시, 불가능하면 종료)
     */
    private boolean checkPlayServices() {
        // A result of 0 is ConnectionResult.SUCCESS. Any other code means Play Services cannot be
        // used right now.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        /* 0 : 사용 가능 */
        if (resultCode != 0) {
            // If the user can fix the problem, the library's error dialog is shown with request
            // code 9000. If not, the activity is finished. Both cases return false, which skips
            // the push device check in onCreate.
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, 9000).show();
            } else {
                TimberUtil.i("|This device is not supported.|");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * @note 튜토리얼 체크
     */
    private void tutorial() {
        // Below Android 10 (Q), the tutorial dialog is shown unless the tutorial-closed preference
        // is "true". On Q and later, the push-agreement popup is shown instead, controlled by
        // Utils.getInitPopup. The three listeners repeat this same SDK test to pick which dialog
        // to dismiss, so the two tests must stay in step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!"true".equals(isTutorialClose)) {
                mCustomDialog = new CustomTutorialDialog(mContext, pushListener, skipListener, closeListener);
                mCustomDialog.show();
            }
        } else {
            // The popup cannot be cancelled, so the user can leave it only through one of its
            // three listener buttons.
            if(!Utils.getInitPopup(this)) {
                mPushAgreePopupDialog = new PushAgreePopupDialog(this, R.style.Theme_Transparent, pushListener, skipListener, closeListener);
                mPushAgreePopupDialog.setCancelable(false);
                mPushAgreePopupDialog.show();
            }
        }
    }

    /**
     * @note 장바구니 카운트 가져오기.
     */
    private void startCartCountProcess() {
        // Re-reads the member number on every call, because reLoadMain, onResume and the right
        // button can run it after a login or logout has changed the stored value.
        memNo = Utils.getSharedPre(mContext, "memNo", SHARED_PREFERENCE_NAME);
        // With no member number, for example a logged-out user, the badge is set to "0" with no
        // network request.
        if (memNo == null || "".equals(memNo)) {
            mCartCnt = 0 + "";
            gnbCartCnt.setText(mCartCnt);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("memNo", memNo);
            params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

            mCartCountRetrofitController = new CartCountRetrofitController(mContext, MainActivity.this);
            // The final loadList flag is true only when the tutorial has been closed, and the same
            // rule is used for the rate request.
            if ("true".equals(isTutorialClose)) {
                mCartCountRetrofitController.loadList(mContext, params, true);
            } else {
                mCartCountRetrofitController.loadList(mContext, params, false);
            }
        }
    }

    /**
     * @note 환율정보 가져오기.
     */
    private void startCurrencyProcess() {
        // A stored "EUR" is turned into "USD" and written back. An empty or missing value stores
        // the default "USD". Any other stored code, such as "JPY", is kept and used as is.
        String currency = Utils.getSharedPre(mContext, "CURRENCY", SHARED_PREFERENCE_NAME);
        if (!(TextUtils.isEmpty(currency))) {
            if (currency.equals("EUR")) {
                currency = "USD";
                Utils.saveSharedPre(mContext, "CURRENCY", "USD", SHARED_PREFERENCE_NAME);
            }

            mCurrency = currency;
        } else {
            Utils.saveSharedPre(mContext, "CURRENCY", mCurrency, SHARED_PREFERENCE_NAME);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("X-CBT-CURRENCY", mCurrency);
        params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

        RateRetrofitController mRateRetrofitController = new RateRetrofitController(mContext, MainActivity.this);
        // The chosen currency is passed both as the X-CBT-CURRENCY parameter and as a separate
        // argument to loadList.
        if ("true".equals(isTutorialClose)) {
            mRateRetrofitController.loadList(mContext, mCurrency, params, true);
        } else {
            mRateRetrofitController.loadList(mContext, mCurrency, params, false);
        }
    }

    private void getNoticeList() {
        // Asks for notices of type "01" with prefix "M" and cache "Y". Only the first notice
        // returned is ever considered for display.
        HashMap<String, String> inParams = new HashMap<>();
        inParams.put("noticeTp", "01");
        inParams.put("prefix", "M");
        inParams.put("cache", "Y");

        new GetNoticeRetrofitController(this, new GetNoticeRetrofitController.GetNoticeRetrofitCallBackListener() {
            @Override
            public void onCompletedGetNoticeList(ArrayList<NoticeDataSet> arrayList) {
                // Nothing is shown when the list is empty.
                if (arrayList.size() < 1) {
                    return;
                }

                // Today is formatted as yyyyMMdd, which matches the stored closed-popup day and
                // the 8-character prefixes of the start and end values below.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                String today = df.format(Calendar.getInstance().getTime());

                // If the popup was already closed today, it is not shown again until the date
                // changes.
                if (TextUtils.equals(today, PreferenceUtil.instance(MainActivity.this).getNoticePopupClosed())) {
                    return;
                }

                String start = arrayList.get(0).getStartDate();
                String end = arrayList.get(0).getEndDate();

                // Start and end must each have at least 8 characters. Only their first 8 are kept,
                // so any time part after the day is ignored.
                if (TextUtils.isEmpty(start) || start.length() < 8 || TextUtils.isEmpty(end) || end.length() < 8) return;
                start = start.substring(0, 8);
                end = end.substring(0, 8);

                // Fixed-width digit strings sort by date. compareTo < 1 means start is on or
                // before today, and compareTo > -1 means end is on or after today, so the notice
                // shows on both boundary days.
                if (start.compareTo(today) < 1 && end.compareTo(today) > -1) {
                    new NoticeDialog(MainActivity.this, arrayList.get(0)).show();
                }
            }
        }).loadList(this, inParams);
    }

        /* ------------------- Callback Function ---------------------- */

    /**
     * 환율 정보.
     */
    @Override
    public void onCompletedRateRetrofitParsingDataProcess(int code, ArrayList<MainRateDataSet> dataSet) {
        // The rate is kept and saved under SFN_RATE only when the first record's code is "0". Any
        // other code leaves the previously saved rate in place.
        if (dataSet != null) {
            if ("0".equals(dataSet.get(0).getCode())) {
                mCurrencyRate = dataSet.get(0).getRate();
                Utils.saveSharedPre(mContext, SFN_RATE, mCurrencyRate, SHARED_PREFERENCE_NAME);
            }
        }
    }

    /**
     * 장바구니.
     */
    @Override
    public void onCompletedCartCountRetrofitParsingDataProcess(int code, ArrayList<CartCountDataSet> dataSet) {
        // The first record's RESULT becomes the badge text as returned, with no number parsing.
        if (dataSet != null) {
            mCartCnt = dataSet.get(0).getRESULT();
            gnbCartCnt.setText(mCartCnt);
        }
    }

    /**
     * 버전 정보.
     */
    @Override
    public void onCompletedVersionRetrofitParsingDataProcess(int code, ArrayList<VersionDataSet> dataSet) {
        // The loop keeps the values of the last record only, so with several records the earlier
        // ones are overwritten.
        if (dataSet != null) {
            int size = dataSet.size();

            for (int i = 0; i < size; i++) {
                lastVersion = dataSet.get(i).getLatest_version();
                minVersion = dataSet.get(i).getMin_version();
            }

            // checkVersion runs only when a latest version came back. It also reads minVersion.
            if (lastVersion != null) {
                checkVersion();
            }
        }
    }

    /* Min 하위버전 업데이트 팝업*/
    private void minVersionUpdate() {
        // Forced update: the dialog cannot be cancelled and has only a confirm button. That button
        // opens the app's store page, removes the stored version key and finishes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_update_title)
                .setMessage(R.string.app_force_update)
                .setCancelable(false)
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=com.valmefen.global.mcbt"));
                        startActivity(i);
                        Utils.removeSharedpre(mContext, SFN_VERSION, SHARED_PREFERENCE_NAME);
                        finish();
                    }
                });

        builder.show();
    }

    /* latest 하위버전 업데이트 팝업*/
    private void lastVersionUpdate() {
        // Optional update: "next" only dismisses, while confirm opens the store page and removes
        // the stored version key but leaves this activity running.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_update_title)
                .setMessage(R.string.app_update_content)
                .setCancelable(false)
                .setPositiveButton(R.string.next, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=com.valmefen.global.mcbt"));
                startActivity(i);
                Utils.removeSharedpre(mContext, SFN_VERSION, SHARED_PREFERENCE_NAME);
            }
        });
        builder.show();
    }

    private void versionCheck() {
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

        // The controller reports back to onCompletedVersionRetrofitParsingDataProcess, which in
        // turn calls checkVersion.
        mVersionRetrofitController = new VersionRetrofitController(mContext, MainActivity.this);
        mVersionRetrofitController.loadList(mContext, params, true);
    }

    private void checkVersion() {
        // Compares the installed version with the server's minimum and latest versions, part by
        // part. Each version string must have at least three numeric parts separated by dots,
        // since indexes 0 to 2 are parsed with Integer.parseInt.
        String previousVer = McbtApp.getAppVersion(mContext);
        Utils.getSharedPre(mContext, SFN_ALERT, SHARED_PREFERENCE_NAME);
        boolean isMinUpdate = false;

        TimberUtil.d("previousVer: " + previousVer);

        // When the installed version is unknown, it is only saved and no comparison is made.
        if (previousVer == null) {
            Utils.saveSharedPre(mContext, SFN_VERSION, McbtApp.getAppVersion(mContext), SHARED_PREFERENCE_NAME);
        } else {
            // Parts are compared left to right, and a later part is used only when all earlier
            // parts are equal. For example, minimum 2.3.0 against installed 2.2.9 gives 2 == 2 and
            // then 3 > 2, so the forced-update dialog opens and isMinUpdate becomes true.
            if (!minVersion.equals(previousVer)) { //최소버전이 app버전과 다를경우
                String[] arrMin = minVersion.split("\\.");
                String[] arrLast = previousVer.split("\\.");
                if (Integer.parseInt(arrMin[0]) > Integer.parseInt(arrLast[0])) { //min과 앱버전 첫번째꺼랑 비교
                    minVersionUpdate();
                    isMinUpdate = true;
                } else if (Integer.parseInt(arrMin[0]) == Integer.parseInt(arrLast[0])) {
                    if (Integer.parseInt(arrMin[1]) > Integer.parseInt(arrLast[1])) { //min 두번째가 큰경우
                        minVersionUpdate();
                        isMinUpdate = true;
                    } else if (Integer.parseInt(arrMin[1]) == Integer.parseInt(arrLast[1])) {
                        if (Integer.parseInt(arrMin[2]) > Integer.parseInt(arrLast[2])) { //min 세번째가 큰경우
                            minVersionUpdate();
                            isMinUpdate = true;
                        }
                    }
                }
            }

            // This check is skipped when the forced dialog was already shown, so the user never
            // gets both dialogs. For example, latest 2.4.1 against installed 2.4.0 reaches the
            // third part, 1 > 0, and opens the optional dialog.
            if (!lastVersion.equals(previousVer) && !isMinUpdate) { //최신버전이 app버전과 다를경우
                String[] arrLast = lastVersion.split("\\.");
                String[] arrprevious = previousVer.split("\\.");
                if (Integer.parseInt(arrLast[0]) > Integer.parseInt(arrprevious[0])) {
                    lastVersionUpdate();
                } else if (Integer.parseInt(arrLast[0]) == Integer.parseInt(arrprevious[0])) {
                    if (Integer.parseInt(arrLast[1]) > Integer.parseInt(arrprevious[1])) {
                        lastVersionUpdate();
                    } else if (Integer.parseInt(arrLast[1]) == Integer.parseInt(arrprevious[1])) {
                        if (Integer.parseInt(arrLast[2]) > Integer.parseInt(arrprevious[2])) {
                            lastVersionUpdate();
                        }
                    }
                }
            }
        }
    }

    /**
     * @note 네트워크 연결 상태 체크.
     */
    private void networkCheck() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//3G

        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//wifi

        NetworkInfo wimax = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);//와이브로

        boolean m = false;
        if (wimax != null) {
            m = wimax.isConnected();
        }

        if (mobile != null) {       //3G 네트워크가 없는 단말도 존재.
            if (!mobile.isConnected()) {        //3G 미연결
                if (!wifi.isConnected()) {          //wifi 미연결
                    if (!m) {            //WIMAX 미연결
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("네트워크 오류");
                        builder.setMessage("네트워크 상태를 확인해 주십시요.");
                        builder.setIcon(R.drawable.ic_launcher);
                        builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();      // AlertDialog가 닫힘.
                            }
                        });

                        builder.show();
                    } else {
                        Toast.makeText(mContext, "connect success", Toast.LENGTH_LONG);
                    }
                } else {
                    Toast.makeText(mContext, "connect success", Toast.LENGTH_LONG);
                }
            } else {
                Toast.makeText(mContext, "connect success", Toast.LENGTH_LONG);
            }
        } else {
            if (!wifi.isConnected() && !m) {//wifi 미연결 && wimax 미연결
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("네트워크 오류");
                builder.setMessage("네트워크 상태를 확인해 주십시요.");
                builder.setIcon(R.drawable.ic_launcher);
                builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();      // AlertDialog가 닫힘.
                    }
                });
                builder.show();
            } else {
                Toast.makeText(mContext, "connect success", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * @note slidingMenu 중앙 화면으로 수복
     */
    public void closeMenu() {
        // Delegates to Utils.closeSliding with the activity's sm value. onResume, onPause and
        // onStop use the same call.
        Utils.closeSliding(sm);
    }

    /**
     * @note slidingMenu 설정
     */
    private void slideInit() {
        sm = this.getSlidingMenu();
        sm.setMode(SlidingMenu.LEFT_RIGHT);              // 좌/우 메뉴 모두 사용
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        sm.setShadowWidth(20);

        // 좌측 메뉴 화면
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame, new LeftMenuListFragment())
                .commit();

        // 우측 메뉴 화면
        sm.setSecondaryMenu(R.layout.menu_frame_two);
        sm.setSecondaryShadowDrawable(R.drawable.shadowright);

        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame_two, new TempFragment())
                .commit();
    }

    /* ------------------- 이벤트 리스너 ------------------- */

    @Override
    public boolean onCreateOptionsMenu(ViewGroup mainLayout) {
        return super.onCreateOptionsMenu(mainLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears pending messages with what 0 on the static handler in
        // HomeListRecyclerItemViewHolder, so none of them reach views after this screen is gone.
        if (HomeListRecyclerItemViewHolder.mHandler != null) HomeListRecyclerItemViewHolder.mHandler.removeMessages(0);

        // Calls clear on the notification-center singleton obtained with this activity as its
        // context.
        NotiCenterManager.getInstance(this).clear();

        // Drops the references to the tutorial and push-agreement dialogs.
        if (mCustomDialog != null) {
            mCustomDialog = null;
        }

        if(mPushAgreePopupDialog != null) {
            mPushAgreePopupDialog = null;
        }
    }

    //핸드폰 back 버튼
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. It goes to backPressCloseHandler only when sm
        // reports that no menu is showing, so a back press with a menu open does nothing in this
        // method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(sm.isMenuShowing() == false) {
                backPressCloseHandler.onBackPressed();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is stored in the static field, so it is shared by every instance.
        this.mVerticalOffset = verticalOffset;
    }

    /**
     * @note resume
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The flag is only checked here and is cleared inside reLoadMain.
        if (isMainPage) {
            reLoadMain();
        }

        // Login is handled before logout, and each flag is cleared before its work so it is acted
        // on once.
        if(isLogin){
            isLogin = false;
            startCartCountProcess();
        }else if(isLogout){
            isLogout = false;
            mCartCnt = "0";
            gnbCartCnt.setText(mCartCnt);
        }

        // Closing on resume, pause and stop means the screen never comes back with a side menu
        // left open.
        Utils.closeSliding(sm);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.closeSliding(sm);
    }

    /**
     * @note stop
     */
    @Override
    protected void onStop() {
        super.onStop();
        Utils.closeSliding(sm);
    }

    /**
     * @note 메인으로 이동 (보고 있던 화면 스크롤 맨 위로, tapbar 초기화)
     */
    public void reLoadMain() {
        //ParentViewPagerFragment를 homeFragment 로 이동
        ParentViewPagerFragment.viewPager.setCurrentItem(0);

        // Refreshes the cart badge, then zeroes the shared scroll distances as init does, so the
        // header and lists start from the top again.
        startCartCountProcess();

        HidingScrollListener.mainScrollDis = 0;
        HidingScrollListener.eventScrollDis = 0;
        HidingScrollListener.popularScrollDis = 0;
        HidingScrollListener.roulletScrollDis = 0;
        HidingScrollListener.companyScrollDis = 0;
        HidingScrollListener.mTotalScrolledDistance = 0;
        // Same call onCreate uses to fill the home content. Clearing isMainPage afterwards stops
        // onResume from reloading again.
        fragmentReplace(-1);
        isMainPage = false;
    }

    /**
     * 권한 요청 결과 콜백.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The QR button starts a barcode scan through startBarcodeScan with true. Like most
            // buttons here, it also sends a "header" analytics event named after the control.
            case R.id.toolbar_search_qr_btn:
                /* QR 스캔 */
                startBarcodeScan(true);

                GoogleAnalyticsUtil.sendEvent(this, "header", "scan", null, null);
                break;

            case R.id.toolbar_title:
                // Sets the flag that reLoadMain itself clears, so tapping the title reloads the
                // home content once.
                isMainPage = true;
                reLoadMain();
                GoogleAnalyticsUtil.sendEvent(this, "header", "bi", null, null);
                break;

            case R.id.toolbar_left_btn:
                /* slide menu */
                isLeftOpen = true;
                // The existing left menu fragment in menu_frame is found and its onResume is
                // called directly so it refreshes its contents before the menu opens.
                fragmentManager = getSupportFragmentManager();
                mLeftMenuListFragment = (LeftMenuListFragment) fragmentManager.findFragmentById(R.id.menu_frame);
                mLeftMenuListFragment.onResume();
                // showMenu is posted to the view's message queue, so it runs after this click
                // handler returns rather than inside it.
                sm.post(new Runnable() {
                    @Override
                    public void run() {
                        getSlidingMenu().showMenu();
                    }
                });

                GoogleAnalyticsUtil.sendEvent(this, "header", "left_menu", null, null);
                break;

            case R.id.toolbar_right_btn:
                // The stored member number decides the branch: a logged-in user gets the right
                // menu, anyone else is sent to the login web page.
                memNo = Utils.getSharedPre(mContext, "memNo", SHARED_PREFERENCE_NAME);
                if (memNo != null && !"".equals(memNo)) {
                    isRightOpen = true;

                    // After a login that began from this button, a fresh RightListFragment
                    // replaces whatever occupies menu_frame_two. Otherwise the existing fragment
                    // there is refreshed through its onResume.
                    if(isFirstLogin) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.menu_frame_two, new RightListFragment())
                                .commit();
                        isFirstLogin = false;
                    } else {
                        fragmentManager = getSupportFragmentManager();
                        mRightListFragment = (RightListFragment) fragmentManager.findFragmentById(R.id.menu_frame_two);
                        mRightListFragment.onResume();
                    }

                    sm.post(new Runnable() {
                        @Override
                        public void run() {
                            getSlidingMenu().showSecondaryMenu();
                        }
                    });

                    GoogleAnalyticsUtil.sendEvent(this, "header", "my", null, null);
                } else {
                    // The login page URL is HOMES_URL followed by LOGIN_PAGE, and the extra
                    // loginBtn "true" is also passed to WebViewDetailActivity.
                    isFirstLogin = true;
                    intent = new Intent(this, WebViewDetailActivity.class);
                    StringBuilder sb = new StringBuilder(mContext.getString(R.string.HOMES_URL));
                    sb.append(mContext.getString(R.string.LOGIN_PAGE));
                    intent.putExtra("linkUrl", sb.toString());
                    intent.putExtra("loginBtn", "true");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }
                break;

            case R.id.toolbar_cart_layout:
                /* 인터파크 글로벌 장바구니로 이동 */
                intent = new Intent(this, WebViewDetailActivity.class);
                // The cart page URL is built the same way from HOMES_URL and CART_URL and opened
                // in WebViewDetailActivity with the slide-in animation.
                StringBuilder sb = new StringBuilder(mContext.getString(R.string.HOMES_URL));
                sb.append(mContext.getString(R.string.CART_URL));
                intent.putExtra("linkUrl", sb.toString());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                GoogleAnalyticsUtil.sendEvent(this, "header", "cart", null, null);
                break;

            case R.id.toolbar_search_text_layout:
                startActivity(new Intent(this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                GoogleAnalyticsUtil.sendEvent(this, "header", "search", null, null);
                break;

            case R.id.main_gotop_btn:
                // Scrolls only when the view pager is on position 0. The home list is scrolled to
                // its first item and the app bar expanded; on any other tab the button does
                // nothing.
                if (ParentViewPagerFragment.mPosition == 0) {
                    HomeListFragment.mRecyclerView.scrollToPosition(0);
                    mAppBarLayout.setExpanded(true);
                }
                break;

            case R.id.main_refresh_layout:
                reLoadMain();
                break;
        }

        // Every click, handled above or not, is passed on to BaseActivity's onClick afterwards.
        super.onClick(v);
    }

    /* 튜토리얼 버튼 리스너 */
    private View.OnClickListener skipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The refusal date is formatted as yyyy.MM.dd and placed in front of the disagree
            // message in the confirmation alert.
            String refuseDate = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
            // Dismisses whichever dialog tutorial() opened, using the same SDK test.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mCustomDialog.dismiss();
            } else {
                mPushAgreePopupDialog.dismiss();
            }

            // The choice is saved only when the user confirms the alert. Until then, neither the
            // tutorial-closed flag nor the init-popup flag is written.
            mCommonDialog.showSingleAlert(MainActivity.this,
                    new StringBuilder(refuseDate).append(mContext.getString(R.string.main_tutorial_disagree)).toString(),
                    mContext.getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Below Q, the string preference and the static field are both set, so
                            // tutorial(), startCurrencyProcess and startCartCountProcess see
                            // "true" without a new read. On Q and later, only the init-popup flag
                            // is set.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                Utils.saveSharedPre(mContext, SFN_TUTORIAL_CLOSE, "true", SHARED_PREFERENCE_NAME);
                                isTutorialClose = "true";
                            } else {
                                Utils.setInitPopup(MainActivity.this, true);
                            }

                            // Differs from pushListener's confirm step only in the second
                            // editConfigAll argument, false here and true there.
                            NotiCenterManager.getInstance(MainActivity.this).editConfigAll(false, false, null);
                        }
                    });
        }
    };

    private View.OnClickListener pushListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same flow as skipListener: dismiss, show a dated confirmation with the agree text,
            // and on confirm save the closed state and call editConfigAll with true as the second
            // argument.
            String agreeDate = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mCustomDialog.dismiss();
            } else {
                mPushAgreePopupDialog.dismiss();
            }

            mCommonDialog.showSingleAlert(MainActivity.this, new StringBuilder(agreeDate).append(mContext.getString(R.string.main_tutorial_agree)).toString(), mContext.getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                Utils.saveSharedPre(mContext, SFN_TUTORIAL_CLOSE, "true", SHARED_PREFERENCE_NAME);
                                isTutorialClose = "true";
                            } else {
                                Utils.setInitPopup(MainActivity.this, true);
                            }

                            NotiCenterManager.getInstance(MainActivity.this).editConfigAll(false, true, null);
                        }
                    });
        }
    };

    /* 튜토리얼 닫기 리스너 */
    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only dismisses the dialog. No preference is saved, so the tutorial or popup appears
            // again the next time onCreate runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mCustomDialog.dismiss();
            } else {
                mPushAgreePopupDialog.dismiss();
            }
        }
    };
}
