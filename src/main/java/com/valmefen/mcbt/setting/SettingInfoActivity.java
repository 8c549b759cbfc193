/*
 * Runs the settings screen, where the user can log in or out, choose a display currency, toggle
 * push notifications, clear app data and see the current and latest app versions. onCreate binds
 * the layout and then calls init, initToolbar, initView and slideInit in that order, because each
 * step uses fields or views set by the one before it. onResume re-reads the member number from
 * preferences and refreshes the login UI and cart badge. Three Retrofit controllers report back
 * through callbacks that update this screen and also static fields and views owned by MainActivity
 * and other screens. MainActivity.isSettingView is set in init and cleared on the exits this
 * screen handles.
 */
package com.valmefen.mcbt.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.model.ResponsePushDevice;
import com.valmefen.library.noticenter.util.EditConfigListener;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.MainTabWebViewFragment;
import com.valmefen.mcbt.main.controller.CartCountRetrofitController;
import com.valmefen.mcbt.main.controller.RateRetrofitController;
import com.valmefen.mcbt.main.holder.CompanyRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.CartCountDataSet;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.main.tab.SlidingTabLayout;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.setting.controller.SettingInfoRetrofitController;
import com.valmefen.mcbt.setting.model.SettingInfoDataSet;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.slidingmenu.LeftMenuListFragment;
import com.valmefen.mcbt.slidingmenu.RightListFragment;
import com.valmefen.mcbt.slidingmenu.TempFragment;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.util.ActivityManager;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.mcbt.util.Utils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every clickable view here uses this activity as its listener, and each network request sends its
 * result back to this activity. A new controller instance is built for every request.
 */
public class SettingInfoActivity extends BaseActivity implements View.OnClickListener, SettingInfoRetrofitController.SettingInfoRetrofitCallBackListener, RateRetrofitController.RateRetrofitCallBackListener, CartCountRetrofitController.CartCountRetrofitCallBackListener{
    /**
     * Assigned only on logout, after its preference key has been removed.
     */
    private String encryptMemNo;

    public Context mContext;
    private ActivityManager activityManager = ActivityManager.getInstance();
    /**
     * Preference keys in BaseActivity.SHARED_PREFERENCE_NAME. The logout branch removes all three.
     */
    private String SFN_SESSION_ID = "sessionId";
    private String SFN_MEM_NO = "memNo";
    private String SFN_ENCRYPT_MEM_NO = "encryptMemNo";


    /**
     * A null or empty value means logged out. It starts as the intent extra but is overwritten
     * from preferences in onResume, startCartCountProcess and the right toolbar button.
     */
    private String memNo;
    /**
     * Static, so the value is shared by every instance of this screen. It holds the intent extra
     * or the last toggle value, "1" or "0".
     */
    private static String pushStatus;
    private String _regId;

    private RelativeLayout mLoginLayout;
    private ImageView mLoginImg;
    private TextView mLogintext;
    private TextView mLoginId;
    private ImageView mLoginBtn;

    private TextView mCurrNm;
    private ImageView mCurrBtn;

    private ToggleButton mPushBtn;
    /**
     * These codes go to updatePushConfig, which treats only "1" as enabled.
     */
    private String alarmOn = "1";
    private String alarmOff = "0";

    private RelativeLayout mClearLayout;
    private ImageView mClear;
    private TextView mClearSize;
    /**
     * getCacheSize refills all three on every call.
     */
    private File[] files;
    private File cacheDirectory;
    private long cacheSize;

    private TextView mCurVersionText;
    private TextView mRecVersionText;
    private TextView mRecVersionUpdateBtn;

    private String mEmail;
    private String mEmailYn;
    private String mCurrencyRate;

    private FragmentManager fm;
    private LeftMenuListFragment mLeftMenuListFragment;
    private RightListFragment mRightListFragment;
    public SlidingMenu sm;

    /* toolbar */
    public Toolbar mcbtToolbar;
    public SlidingTabLayout headerTabs;
    private ImageView toolbarTitle = null;
    private ImageView mToolbarLeftBtn = null;
    private ImageView mToolbarBackBtn = null;
    private ImageView mToolbarRightBtn = null;
    private ImageView mToolbarCartLayout = null;
    private TextView mToolbarCartCnt = null;
    private ImageView mToolbarSearchBtn = null;

    private SettingInfoRetrofitController mSettingInfoRetrofitControllerController = null;
    private CartCountRetrofitController mCartCountRetrofitController = null;
    private RateRetrofitController mRateRetrofitController = null;

    /**
     * A currency code such as "USD". init loads it from the "mcbt" preference file, and
     * startCurrencyProcess replaces it.
     */
    private String mCurrency = "";

    /**
     * Set to "Y" by the logout branch of onClick.
     */
    public String isLogout = "N";

    private CommonDialog mCommonDialog = null;

    /**
     * Deletes depth-first so each directory is empty before its own delete. A directory holding
     * a.txt and sub/b.txt is removed in the order a.txt, b.txt, sub, then the directory. The first
     * child that fails stops the walk and returns false, so later siblings and the parent stay on
     * disk. A plain file goes straight to delete.
     */
    public static boolean deleteDir(File file)
    {

        // 디렉토리면 하위 항목부터 삭제
        if(file != null && file.isDirectory())
        {
            // list() returns bare names, so each one is resolved against this directory on the
            // next line.
            String[] children = file.list();

            for(int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(file, children[i]));

                if(!success)
                {
                    return false;
                }
            }
        }

        // 하위 항목을 모두 지운 뒤 자신을 삭제하고 결과를 반환
        return file.delete();
    }

    /**
     * Builds a label such as "1.5 KB" from the total byte size of the cache directory. The unit
     * index is floor(log base 1024 of the size). For example, 1536 bytes gives floor(1.058) = 1,
     * then 1536 / 1024 = 1.5, giving "1.5 KB". 500 bytes gives index 0 and "500 bytes". The
     * localized suffix is appended at the end.
     */
    private String getCacheSize()
    {
        cacheSize = 0;
        String [] units = {"bytes", "KB", "MB", "GB", "TB", "PB"};
        String result = "";

        cacheDirectory = mContext.getCacheDir();
        files = cacheDirectory.listFiles();

        // Every entry of the cache directory is summed, and subdirectories are walked so the
        // files inside them are counted too.
        for(File tempFile : files) {
            cacheSize += getFileSize(tempFile);
        }
        // Zero is handled apart because log(0) is negative infinity, which would produce a
        // negative unit index.
        if(cacheSize != 0){
            int digitGroups = (int) (Math.floor(Math.log(cacheSize)/Math.log(1024)));// 단위사이즈 (단위별 1024 배수)
            // "#,###.##" groups thousands and keeps at most two decimals, so 1234.567 MB prints as
            // "1,234.57 MB".
            result += new DecimalFormat("#,###.##").format(
                    cacheSize/Math.pow(1024, Math.floor(digitGroups))
            ) + " " + units[digitGroups];
        } else {
            result = result + "0.0" + units[0];
        }

        result += " " + mContext.getString(R.string.setting_cache_use);

        return result;
    }

    /**
     * Directories count as the recursive sum of their children. If listFiles returns null, that
     * directory adds 0. Files add their length.
     */
    private static long getFileSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getFileSize(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /**
     * Passes the title string resource to BaseActivity.
     */
    public SettingInfoActivity() {
        super(R.string.properties);
    }

    /**
     * Has to run before initView, which reads mContext and mCurrency. The currency comes from the
     * "mcbt" preference file, the same file the currency dialog writes to.
     */
    private void init(){
        mContext  = this;
        MainActivity.isSettingView = true;

        Intent intent = getIntent();
        memNo =intent.getStringExtra("memNo");

        pushStatus =intent.getStringExtra("pushStatus");
        mCurrency = Utils.getSharedPre(mContext, "CURRENCY", "mcbt");

        _regId = PreferenceUtil.instance(getApplicationContext()).regId();

        mCommonDialog = new CommonDialog(mContext);
    }

    /**
     * The title image is listened to so that tapping it returns to the main page (see onClick).
     */
    private void initToolbar(){

        mcbtToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (ImageView) findViewById(R.id.sub_toolbar_title);

        setSupportActionBar(mcbtToolbar);
        toolbarTitle.setOnClickListener(this);

        getSupportActionBar();
    }

    /**
     * Binds every view onClick handles, fills the currency, version and cache-size texts, and
     * decides whether the update button shows. It needs setContentView and init to have run first.
     */
    private void initView(){

        mToolbarBackBtn     = (ImageView) findViewById(R.id.sub_toolbar_back_btn);
        mToolbarRightBtn    = (ImageView) findViewById(R.id.sub_toolbar_right_btn);
        mToolbarCartLayout  = (ImageView) findViewById(R.id.sub_toolbar_cart_layout);
        mToolbarCartCnt     = (TextView)  findViewById(R.id.sub_toolbar_cart_cnt);
        mToolbarSearchBtn   = (ImageView) findViewById(R.id.sub_toolbar_search_btn);

        // Shows the count cached on MainActivity until the cart request in onResume returns a
        // fresh one.
        mToolbarCartCnt.setText(MainActivity.mCartCnt);

        mToolbarBackBtn.setOnClickListener(this);
        mToolbarRightBtn.setOnClickListener(this);
        mToolbarCartLayout.setOnClickListener(this);
        mToolbarSearchBtn.setOnClickListener(this);

        mLoginLayout = (RelativeLayout)findViewById(R.id.setting_view_login_layout);
        mLoginImg = (ImageView)findViewById(R.id.setting_view_login_img);
        mLogintext = (TextView)findViewById(R.id.setting_view_login_text);
        mLoginId = (TextView)findViewById(R.id.setting_view_login_id);
        mLoginBtn = (ImageView)findViewById(R.id.setting_view_login_btn);

        mCurrNm = (TextView)findViewById(R.id.setting_view_currency_nm);
        mCurrBtn = (ImageView)findViewById(R.id.setting_view_currency_btn);

        mPushBtn = (ToggleButton)findViewById(R.id.setting_view_push_btn);

        mClearLayout = (RelativeLayout)findViewById(R.id.setting_view_clear_layout);
        mClear = (ImageView)findViewById(R.id.setting_view_clear_btn);
        mClearSize = (TextView)findViewById(R.id.setting_view_clear_size);

        mCurVersionText = (TextView)findViewById(R.id.setting_view_cur_version_text);
        mRecVersionText = (TextView)findViewById(R.id.setting_view_rec_version_text);
        mRecVersionUpdateBtn = (TextView)findViewById(R.id.setting_view_rec_version_update_btn);

        headerTabs = (SlidingTabLayout) findViewById(R.id.main_header_tabs);

        // 통화 표시 텍스트
        mCurrNm.setText(Utils.getCurrencyMark(mCurrency) + mCurrency);

        // 현재 앱 버전과 최신 버전 표시
        mCurVersionText.setText("V"+ McbtApp.getAppVersion(mContext));
        mRecVersionText.setText("V" + MainActivity.lastVersion);

        mLoginLayout.setOnClickListener(this);
        mCurrBtn.setOnClickListener(this);

        mPushBtn.setOnClickListener(this);

        mClearLayout.setOnClickListener(this);
        mRecVersionText.setOnClickListener(this);
        mRecVersionUpdateBtn.setOnClickListener(this);

        // Computed once here and again after the user confirms clearing data.
        mClearSize.setText(getCacheSize());

        // Runs after both version texts are set. It only ever makes the update button visible.
        updateBtn();
    }

    /**
     * A non-empty memNo shows the logout row and starts the request that fills mLoginId with the
     * email. Otherwise the login row shows and no request is made. It is called from onResume and
     * again right after logout.
     */
    private void loginState(){
        if(memNo != null && !"".equals(memNo)){
            mLoginImg.setBackgroundResource(R.drawable.set_ico_logout);
            mLogintext.setText(mContext.getResources().getString(R.string.setting_logout));
            mLoginId.setVisibility(View.VISIBLE);
            mLoginBtn.setVisibility(View.GONE);
            startSettingProcess();
        }else{
            mLoginImg.setBackgroundResource(R.drawable.set_ico_login);
            mLogintext.setText(mContext.getResources().getString(R.string.setting_login));
            mLoginId.setVisibility(View.GONE);
            mLoginBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses both sides of the menu. Touch mode none on the content layer means the menus are opened
     * from the toolbar handlers in onClick.
     */
    private void slideInit(){
        sm = getSlidingMenu();
        sm.setMode(SlidingMenu.LEFT_RIGHT);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        sm.setShadowWidth(20);

        // Tagged "setting_left". The logout branch replaces it under the same tag so the menu
        // shows the logged-out state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame, new LeftMenuListFragment(), "setting_left")
                .commit();
        sm.setSecondaryMenu(R.layout.menu_frame_two);
        sm.setSecondaryShadowDrawable(R.drawable.shadowright);

        // The secondary menu starts with a TempFragment. The right toolbar button swaps in a new
        // RightListFragment each time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame_two, new TempFragment())
                .commit();
    }

    /* 세션 종료 시 카트 뱃지 갯수 초기화 처리 */
    private void startCartCountProcess(){
        // Re-read so a logout done elsewhere is noticed. When there is no member, all three copies
        // of the count are set to "0" without a request. Otherwise the result arrives in
        // onCompletedCartCountRetrofitParsingDataProcess.
        memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);

        if(memNo == null || "".equals(memNo)){
            // 세션 종료 시 카트 뱃지 갯수 초기화 처리
            mToolbarCartCnt.setText("0");
            if(MainActivity.gnbCartCnt != null) {
                MainActivity.gnbCartCnt.setText("0");
            }

            MainActivity.mCartCnt = "0";

            return;
        }

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("memNo", memNo);

        param.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

        mCartCountRetrofitController = new CartCountRetrofitController(mContext, this);
        mCartCountRetrofitController.loadList(mContext, param, true);
    }

    /**
     * The chosen code is sent as "X-CBT-CURRENCY" along with the API key. A null argument falls
     * back to the code saved in BaseActivity.SHARED_PREFERENCE_NAME. The rate comes back in
     * onCompletedRateRetrofitParsingDataProcess.
     */
    private void startCurrencyProcess(String curMonNm){

        mCurrency = curMonNm;

        if(mCurrency == null){
            mCurrency = Utils.getSharedPre(mContext, "CURRENCY", BaseActivity.SHARED_PREFERENCE_NAME);
        }

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("X-CBT-CURRENCY", mCurrency);

        param.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

        mRateRetrofitController = new RateRetrofitController(mContext, this);
        mRateRetrofitController.loadList(mContext, mCurrency, param, true);
    }

    /**
     * Sends the stored session id. The email comes back in
     * onCompletedSettingInfoRetrofitParsingDataProcess.
     */
    private void startSettingProcess(){
        String sessionId = Utils.getSharedPre(mContext, SFN_SESSION_ID, BaseActivity.SHARED_PREFERENCE_NAME);

        HashMap<String, String> param = new HashMap<String, String>();

        param.put("sessionId", sessionId);

        mSettingInfoRetrofitControllerController = new SettingInfoRetrofitController(mContext, this);
        mSettingInfoRetrofitControllerController.loadList(mContext, param, true);

    }

    // 최신 버전이 현재 앱 버전보다 높으면 업데이트 버튼을 표시함.
    private void updateBtn(){
        if(MainActivity.lastVersion != null) {
            String verTemp[] = MainActivity.lastVersion.split("\\.");
            String versionName = McbtApp.getAppVersion(mContext);
            String verTemp2[] = versionName.split("\\.");

            if (Integer.parseInt(verTemp[0]) > Integer.parseInt(verTemp2[0])) {
                mRecVersionUpdateBtn.setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(verTemp[0]) == Integer.parseInt(verTemp2[0])) {
                if (Integer.parseInt(verTemp[1]) > Integer.parseInt(verTemp2[1])) {
                    mRecVersionUpdateBtn.setVisibility(View.VISIBLE);
                } else if (Integer.parseInt(verTemp[1]) == Integer.parseInt(verTemp2[1])) {
                    if (Integer.parseInt(verTemp[2]) > Integer.parseInt(verTemp2[2])) {
                        mRecVersionUpdateBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void updatePushConfig(String _push){
        // "1" maps to push enabled. The toggle is set from the server response only on success. On
        // failure it returns to the state it had before the user tapped it.
        NotiCenterManager.getInstance(this).editConfigAll(false, "1".equals(_push),
                new EditConfigListener() {
                    // Reads the "all" entry of the returned push config map and casts it to
                    // Boolean.
                    @Override
                    public void onSuccess(ResponsePushDevice resPushDevice) {
                        // 서버연동에 성공한 경우에만 UI 반영
                        mPushBtn.setChecked((Boolean)resPushDevice.getResponse().getPushConfig().get("all"));
                    }

                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        // With _push "1" this unchecks the toggle, and with "0" it checks it
                        // again.
                        mPushBtn.setChecked(!"1".equals(_push));
                    }
                });
    }

    /**
     * Chooses the action by view id. After the switch, super.onClick always runs so BaseActivity
     * also handles the click.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.setting_view_login_layout:
                // Logout order: mark the logout, remove the three session keys, then re-read
                // memNo. The re-read leaves memNo empty, so loginState shows the login row and
                // skips the email request. After that, the home web view reloads, every cart count
                // is reset to "0" and the left menu is rebuilt.
                if(memNo != null && !"".equals(memNo)){
                    isLogout = "Y";
                    Utils.saveSharedPre(mContext, "logout", "Y", SHARED_PREFERENCE_NAME);

                    Utils.removeSharedpre(mContext, SFN_SESSION_ID, BaseActivity.SHARED_PREFERENCE_NAME);
                    Utils.removeSharedpre(mContext, SFN_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);
                    Utils.removeSharedpre(mContext, SFN_ENCRYPT_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);

                    // Re-read from preferences rather than cleared directly. loginState depends on
                    // this value being empty.
                    memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);
                    encryptMemNo = Utils.getSharedPre(mContext, SFN_ENCRYPT_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);

                    loginState();
                    Toast.makeText(mContext, mContext.getString(R.string.setting_logout_msg), Toast.LENGTH_LONG).show();
                    // HOME WebView 갱신
                    if(CompanyRecyclerItemViewHolder.mWebView != null){
                        CompanyRecyclerItemViewHolder.mWebView.reload();
                    }
                    // CART 카운트 초기화
                    if(mToolbarCartCnt != null){
                        mToolbarCartCnt.setText("0");
                    }

                    if(MainActivity.gnbCartCnt != null) {
                        MainActivity.gnbCartCnt.setText("0");
                    }

                    MainActivity.mCartCnt = "0";

                    NotiCenterManager.getInstance(this).deviceCheck("", false);

                    // 좌측 메뉴 갱신
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.menu_frame, new LeftMenuListFragment(), "setting_left")
                            .commit();

                    GoogleAnalyticsUtil.sendEvent(this, "setting", "setting_logout", null, null);

                }else{
                    // The login page URL is HOMES_URL followed by LOGIN_PAGE, and "loginBtn" is
                    // passed as the string "true".
                    Intent intent = new Intent(mContext, WebViewDetailActivity.class);
                    intent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.LOGIN_PAGE));

                    intent.putExtra("loginBtn", "true");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    GoogleAnalyticsUtil.sendEvent(this, "setting", "setting_login", null, null);
                }
                break;
            case R.id.setting_view_currency_btn:

                // The dialog's `which` index points into this fixed array. The -1 passed below
                // means no item starts selected.
                String[] currencys = new String[]{"USD","CNY","JPY"};

                AlertDialog.Builder items = new AlertDialog.Builder(mContext);
                items.setSingleChoiceItems(currencys, -1, new DialogInterface.OnClickListener() { //type 1.라디오버튼

                    public void onClick(DialogInterface dialog, int which) {
                        // Shows only the code for now. The rate callback later rewrites it with
                        // the currency mark. Saving to "mcbt" lets init pick this choice up next
                        // time.
                        mCurrNm.setText(currencys[which]);
                        Utils.saveSharedPre(mContext, "CURRENCY", currencys[which], "mcbt");
                        startCurrencyProcess(currencys[which]);
                        dialog.dismiss();
                    }

                });
                AlertDialog alert = items.create();
                // Showing a dialog on a finishing activity can throw, so the dialog is only shown
                // while the activity is still active.
                if(!isFinishing()){
                    alert.show();
                }
                GoogleAnalyticsUtil.sendEvent(this, "setting", "setting_currency", null, null);

                break;
            case R.id.setting_view_push_btn:

                 // ToggleButton flips its checked state before the click listener runs, so
                 // isChecked is already the value the user chose.
                 if(mPushBtn.isChecked()){
                     pushStatus = alarmOn;        	//on
                     updatePushConfig(pushStatus);
                 } else {
                     pushStatus = alarmOff;		// off
                     updatePushConfig(pushStatus);
                 }

                GoogleAnalyticsUtil.sendEvent(this, "setting", "setting_pushalarm", null, null);
                break;
            case R.id.setting_view_clear_layout:
                // Confirming wipes the app data directory (see clearApplicationData) and
                // recomputes the size label. Cancel only closes the dialog.
                mCommonDialog.showDoubleAlert(SettingInfoActivity.this, SettingInfoActivity.this.mContext.getString(R.string.setting_cache_alert), SettingInfoActivity.this.mContext.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearApplicationData();
                                mClearSize.setText(getCacheSize());
                            }
                        },
                        SettingInfoActivity.this.mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                break;
            case R.id.setting_view_rec_version_update_btn:
                // Opens the app's store page through an ACTION_VIEW intent with a market URI.
                Intent intent4 = new Intent(Intent.ACTION_VIEW);
                intent4.setData(Uri.parse("market://details?id=com.valmefen.global.mcbt"));
                startActivity(intent4);
                break;


	            /* toolbar */
	            case R.id.sub_toolbar_title:
	            	// Finishes every activity ActivityManager tracks, including this one, which
	            	// onCreate registered.
	            	activityManager.finishAllActivity();
		            MainActivity.isMainPage = true;

	            	// ANIM 처리
	                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
		            GoogleAnalyticsUtil.sendEvent(this, "header", "bi", null, null);
	                break;
	            case R.id.toolbar_left_btn:
	                // Calls the left menu fragment's onResume by hand so its content refreshes
	                // before the menu opens. Opening is posted to the menu view's queue so it runs
	                // after this click returns.
	                fm = getSupportFragmentManager();
	                mLeftMenuListFragment = (LeftMenuListFragment) fm.findFragmentById(R.id.menu_frame);
	                mLeftMenuListFragment.onResume();
	                sm.post(new Runnable() {
	                    public void run() {
	                        getSlidingMenu().showMenu();
	                    }
	                });
					GoogleAnalyticsUtil.sendEvent(this, "header", "left_menu", null, null);
	                break;

                case R.id.sub_toolbar_back_btn:
                    // Same exit as the back key: finish, play the animation and clear the settings
                    // flag.
                    finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    MainActivity.isSettingView = false;
                    break;
                case R.id.sub_toolbar_right_btn:
                    memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);

                    // Only a null or empty member number sends the user to the login page. Otherwise the
                    // right menu fragment is replaced with a new instance before the secondary
                    // menu is shown.
                    if(memNo != null && !"".equals(memNo)){
                        // The replace creates a new right menu fragment on each tap, so its
                        // content reflects the current member.
                        MainActivity.isRightOpen = true;

                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.menu_frame_two, new RightListFragment())
                                .commit();

                        sm.post(new Runnable() {
                            public void run() {
                                getSlidingMenu().showSecondaryMenu();
                            }
                        });
                        MainActivity.isRightOpen = true;
                        GoogleAnalyticsUtil.sendEvent(this, "header", "my", null, null);
                    } else {
                        Intent intent3 = new Intent(mContext, WebViewDetailActivity.class);
                        intent3.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.LOGIN_PAGE));
                        intent3.putExtra("loginBtn", "true");
                        startActivity(intent3);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    }
                    break;
                case R.id.sub_toolbar_cart_layout:

                    Intent cartIntent = new Intent(this, WebViewDetailActivity.class);
                    // The cart URL is HOMES_URL followed by CART_URL. Unlike the login page, no
                    // "loginBtn" extra is sent.
                    cartIntent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL)+mContext.getString(R.string.CART_URL));
                    startActivity(cartIntent);
                    // ANIM 처리
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    GoogleAnalyticsUtil.sendEvent(this, "header", "cart", null, null);
                    break;
                case R.id.sub_toolbar_search_btn:
                    Intent searchIntent = new Intent(this, SearchActivity.class);
                    startActivity(searchIntent);
                    // ANIM 처리
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    GoogleAnalyticsUtil.sendEvent(this, "header", "search", null, null);
                    break;

	        }
        super.onClick(v);
    }

    @Override
    public boolean onCreateOptionsMenu(ViewGroup menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the init steps because they call findViewById. slideInit
        // comes last because it sets sm, which onClick and onResume use.
        super.onCreate(savedInstanceState);

        // Registered so that tapping the title can finish this screen along with the rest.
        activityManager.addActivity(SettingInfoActivity.this);

        setSlidingActionBarEnabled(true);

        setContentView(R.layout.setting_view);

        init();
        initToolbar();
        initView();
        slideInit();

        //Push 버튼 Push 상태 설정 처리
        mPushBtn.setChecked(NotiCenterManager.getInstance(this).isPushConfig());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with activityStop in onStop.
        GoogleAnalyticsUtil.activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        GoogleAnalyticsUtil.activityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return to this screen, so a login finished in the web view shows up
        // right away. Any open sliding menu is then closed.
        memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, BaseActivity.SHARED_PREFERENCE_NAME);
        loginState();
        startCartCountProcess();
        Utils.closeSliding(sm);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

	@Override
	public void onCompletedSettingInfoRetrofitParsingDataProcess(int resultCode, ArrayList<SettingInfoDataSet> mapList) {
		if(mapList != null) {
			mEmail = mapList.get(0).getEmail();
			mLoginId.setText(mEmail);
		}
	}

    @Override
    public void onCompletedRateRetrofitParsingDataProcess(int resultCode, ArrayList<MainRateDataSet> mapList) {
        if(mapList != null) {
            mCurrencyRate = mapList.get(0).getRate();
            Utils.saveSharedPre(mContext, "RATE", mCurrencyRate, BaseActivity.SHARED_PREFERENCE_NAME);
            // 통화 표시 변경
            mCurrNm.setText(Utils.getCurrencyMark(mCurrency) + mCurrency);

            // WebView 갱신
            if(WebViewDetailActivity.mContext != null) {
                ((WebViewDetailActivity)WebViewDetailActivity.mContext).reloadwebView();
            }
            if(HomeListFragment.recyclerAdapter != null){
                HomeListFragment.recyclerAdapter.notifyDataSetChanged();
            }
            MainTabWebViewFragment.reload();
        }
    }

    @Override
    public void onCompletedCartCountRetrofitParsingDataProcess(int resultCode, ArrayList<CartCountDataSet> mapList) {
        if(mapList != null) {
            mToolbarCartCnt.setText(mapList.get(0).getRESULT());
            if(MainActivity.gnbCartCnt != null){
                MainActivity.gnbCartCnt.setText(mapList.get(0).getRESULT());
            }
            MainActivity.mCartCnt = mapList.get(0).getRESULT();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The flag is cleared only when back finishes the screen. Back finishes the screen only when
        // the sliding menu is closed. The event is still passed to super in every case.
        if( (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!sm.isMenuShowing()) {
                MainActivity.isSettingView = false;
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainActivity.isSettingView = false;
    }

    /**
     * Works on the parent of the cache directory, the app's data directory. Every entry except
     * "lib" and "shared_prefs" is deleted, so login and currency preferences survive. For example,
     * with cache, files, databases, shared_prefs and lib present, the first three are removed.
     * Each entry is tried whatever deleteDir returned for the one before.
     */
    public void clearApplicationData()
    {
        File cacheDirectory = getCacheDir();

        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists())
        {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames)
            {
                if (!fileName.equals("lib") && !fileName.equals("shared_prefs"))
                {
                    deleteDir(new File(applicationDirectory, fileName));
                }
            }
        }
    }

}
