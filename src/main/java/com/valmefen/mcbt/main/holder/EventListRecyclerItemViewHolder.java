/*
 * Binds one row of a RecyclerView as either an event banner row or a footer, with static factories
 * choosing which child views to look up and which constructor stores them. Event rows show a
 * banner's image, title and detail, and open its link in WebViewDetailActivity when tapped. Footer
 * rows show login, join or logout links, the saved currency and underlined policy links, and each
 * click builds a page URL from two string resources into one shared intent. The item view and the
 * footer's login, join, logout and divider views are static, so each new holder replaces them and
 * static loginState() works on the newest footer. Picking a currency saves it and requests a rate
 * through RateRetrofitController; when that callback returns, the first rate is stored and the
 * home list and web tab are refreshed.
 */
package com.valmefen.mcbt.main.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.MainTabWebViewFragment;
import com.valmefen.mcbt.main.controller.RateRetrofitController;
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.slidingmenu.controller.MainRateController;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import outlined.helper.text.builder.StringBuilderHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 리싸이클러뷰 이벤트 리스트 뷰 홀더
 */
public class EventListRecyclerItemViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener  ,RateRetrofitController.RateRetrofitCallBackListener  {
    /**
     * Every constructor assigns this, so it holds the item view of the holder created last;
     * loginState() and every instance method take their Context from it rather than from this
     * holder's own itemView.
     */
    public static View mParent;


    /**
     * Preference file and key names used by the logout branch of onClick; other calls in this
     * class pass the literals "mcbt" and "memNo" directly instead.
     */
    private String SHARED_PREFERENCE_NAME = "mcbt";
    private String SFN_SESSION_ID = "sessionId";
    private String SFN_CHANNEL_ID = "channelId";
    private String SFN_MEM_NO = "memNo";
    private String SFN_LOGOUT = "logout";

    //이벤트  관련 변수
    private View mEventTopLine;//이벤트 리스트 보더
    /**
     * Event row views, filled only by the six-argument constructor, so they stay null in footer
     * and dummy holders and setEventList needs a holder from newEventListRowInstance.
     */
    private LinearLayout mEventLayout;//리스트 아이템
    private ImageView mEventImg;//이벤트 이미지
    private TextView mEventTitle;//이벤트 타이틀
    private TextView mEventSubTitle;//이벤트 서브 타이틀
    /**
     * Replaced on every setEventList, so a recycled holder opens the link of the item it currently
     * shows.
     */
    private String mEventUrl;//리스너 url

    //footer 관련 변수
    public static TextView mFooterLogin;
    /**
     * Static like the login and join views because static loginState() toggles them; building
     * another footer holder replaces all of them.
     */
    public static View mFooterLoginLine;
    public static TextView mFooterLogout;
    public static TextView mFooterjoin;
    /**
     * Footer views kept per instance, assigned by the twelve-argument constructor and null in the
     * other holders.
     */
    private TextView mFooterCurr;
    private LinearLayout mFooterCurrLayout;
    private TextView mFooterInfo;
    private TextView mFooterAgree;
    private TextView mFooterPrivacy;
    private TextView mFooterCommerce;
    private TextView mFooterYouth;

    /**
     * Replaced by startCurrencyProcess on each currency request.
     */
    private MainRateController mMainRateController;
    private RateRetrofitController mRateRetrofitController;
    private CountDownTimer timer;

    /**
     * Member number last read from preferences by loginState or by logout; null or "" counts as
     * logged out.
     */
    public static String memNo;

    /**
     * Stores only the item view, so every row-specific field stays null and neither bind method
     * may be called on this holder.
     */
    public EventListRecyclerItemViewHolder(View itemParent) {
        super(itemParent);
        mParent = itemParent;
    }

    /**
     * 더미용 클래스
     */
    public static EventListRecyclerItemViewHolder newDummyInstance(View itemParent) {
        EventListRecyclerItemViewHolder dh = new EventListRecyclerItemViewHolder(itemParent);
        return dh;
    }

    /**
     * 이벤트 리스트 로우용 클래스
     */
    public static EventListRecyclerItemViewHolder newEventListRowInstance(View itemParent) {

        // Child views are looked up once here, so binding a recycled row only sets values and
        // listeners.
        LinearLayout eventLayout = (LinearLayout) itemParent.findViewById(R.id.main_event_list_layout);
        View eventTopLine = itemParent.findViewById(R.id.main_event_top_line);
        ImageView eventImg = (ImageView) itemParent.findViewById(R.id.main_event_list_img);
        TextView eventTitle = (TextView) itemParent.findViewById(R.id.main_event_list_title);
        TextView eventSubTitle = (TextView) itemParent.findViewById(R.id.main_event_list_sub_title);

        // Also points the static mParent at this event row's view.
        EventListRecyclerItemViewHolder eh = new EventListRecyclerItemViewHolder(itemParent, eventTopLine,eventLayout,eventImg,eventTitle,eventSubTitle);

        return eh;
    }

    /**
     * 푸터용 클래스
     */
    public static EventListRecyclerItemViewHolder newFooterInstance(View itemParent) {

        // The four login-related views found here end up in static fields through the constructor.
        TextView footerLogin = (TextView) itemParent.findViewById(R.id.main_footer_login);
        View footerLoginLine = itemParent.findViewById(R.id.main_footer_login_line);
        TextView footerLogout = (TextView) itemParent.findViewById(R.id.main_footer_logout);
        TextView footerjoin = (TextView) itemParent.findViewById(R.id.main_footer_join);

        TextView footerCurr = (TextView) itemParent.findViewById(R.id.main_footer_currency);
        LinearLayout footerCurrLayout = (LinearLayout) itemParent.findViewById(R.id.main_footer_currency_layout);
        TextView footerInfo = (TextView) itemParent.findViewById(R.id.tv_main_footer_company_info);
        TextView footerAgree = (TextView) itemParent.findViewById(R.id.main_footer_user_agreement);
        TextView footerPrivacy = (TextView) itemParent.findViewById(R.id.main_footer_privacy_policy);
        TextView footerCommerce = (TextView) itemParent.findViewById(R.id.main_footer_e_commerce);
        TextView footerYouth = (TextView) itemParent.findViewById(R.id.main_footer_youth);


        // Arguments must follow the constructor's parameter order exactly; most are TextViews, so
        // a swap still compiles but wires the wrong views to the wrong clicks.
        EventListRecyclerItemViewHolder fh = new EventListRecyclerItemViewHolder(itemParent,
                                                                                 footerLogin,
                                                                                 footerLoginLine,
                                                                                 footerLogout,
                                                                                 footerjoin,
                                                                                 footerCurr,
                                                                                 footerCurrLayout,
                                                                                 footerInfo,
                                                                                 footerAgree,
                                                                                 footerPrivacy,
                                                                                 footerCommerce,
                                                                                 footerYouth);

        return fh;
    }

    /**
     * 로그인 상태에 따른 푸터 변경
     */
    public static void  loginState() {
        // Needs a footer holder to exist first, since mParent and the static footer views are null
        // until one is constructed.
        memNo = Utils.getSharedPre(mParent.getContext(), "memNo", "mcbt");

        // Logged out shows login, its divider and join and hides logout; any other value hides
        // those three and shows only logout.
        if(memNo == null ||"".equals(memNo)) {
            mFooterLogin.setVisibility(View.VISIBLE);
            mFooterLoginLine.setVisibility(View.VISIBLE);
            mFooterjoin.setVisibility(View.VISIBLE);
            mFooterLogout.setVisibility(View.GONE);
        } else {
            mFooterLogin.setVisibility(View.GONE);
            mFooterLoginLine.setVisibility(View.GONE);
            mFooterjoin.setVisibility(View.GONE);
            mFooterLogout.setVisibility(View.VISIBLE);
        }
    }

    public void setEventList(BannerItemDataSet item) {

        // Exactly "1" hides the top border; any other priority, including null, which "1".equals
        // handles without throwing, shows it.
        if("1".equals(item.getItemPrir())) {
            mEventTopLine.setVisibility(View.GONE);
        } else {
            mEventTopLine.setVisibility(View.VISIBLE);
        }

        mEventUrl = item.getLinkUrl();
        // The image URL comes from field1 and is loaded as the image view's background by Utils.
        Utils.imageloadingBackground(item.getField1(),mEventImg);
        mEventTitle.setText(item.getTitle());
        mEventSubTitle.setText(item.getDetail());

        // The holder is its own listener; onClick tells an event tap apart by this layout's id.
        mEventLayout.setOnClickListener(this);
    }

    /**
     * Binds a footer holder: refreshes the login links, underlines the four policy links, shows
     * the saved currency and shows companyName as the info text.
     */
    public void setfooterBrandImg(String companyName) {

        // Currency code written by the dialog in onClick under the same key and file.
        String currMark = Utils.getSharedPre(mParent.getContext(), "CURRENCY","mcbt");


        // Runs on every footer bind, so the links follow login or logout done since the last bind.
        loginState();

        // ORing in UNDERLINE_TEXT_FLAG keeps the existing flags and adds the underline; binding
        // again sets the same bit once more with no change.
        mFooterAgree.setPaintFlags(mFooterAgree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterPrivacy.setPaintFlags(mFooterPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterCommerce.setPaintFlags(mFooterCommerce.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterYouth.setPaintFlags(mFooterYouth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Shows the mark followed by the code, e.g. the mark for "JPY", a space, then "JPY".
        mFooterCurr.setText(Utils.getCurrencyMark(currMark) + " " + currMark);

        mFooterLogin.setOnClickListener(this);
        mFooterLogout.setOnClickListener(this);
        mFooterjoin.setOnClickListener(this);
        mFooterCurrLayout.setOnClickListener(this);
        mFooterAgree.setOnClickListener(this);
        mFooterPrivacy.setOnClickListener(this);
        mFooterCommerce.setOnClickListener(this);
        mFooterYouth.setOnClickListener(this);

        mFooterInfo.setText(companyName);
    }

    @Override
    public void onClick(View v) {
        // One intent is built per click; only the branches that open a page use it, each putting a
        // "linkUrl" extra before starting the activity.
        Intent webViewIntent = new Intent(mParent.getContext(), WebViewDetailActivity.class);

        switch (v.getId()) {
            case R.id.main_event_list_layout:
                webViewIntent.putExtra("linkUrl",mEventUrl);
                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                // Sends the analytics event with both trailing arguments null.
                GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "event", "event", null, null);
                break;
            case R.id.main_footer_currency_layout:


                // Array order sets the dialog indexes: picking the second entry gives which = 1
                // and the code "CNY".
                final String[] items = {"USD", "CNY", "JPY"};
                AlertDialog.Builder ab = new AlertDialog.Builder(mParent.getContext());
                // -1 opens the list with no entry checked, so the listener fires only on an
                // explicit pick.
                ab.setSingleChoiceItems(items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // The footer text is updated at once from the chosen
                                                // code, before any rate comes back.
                                                String currMark = Utils.getCurrencyMark(items[which]);
                                                mFooterCurr.setText(currMark + " " + items[which]);

                                                // Saved before the rate request, so later footer
                                                // binds show the new code whatever the request
                                                // returns.
                                                Utils.saveSharedPre(mParent.getContext(),
                                                                    "CURRENCY",
                                                                    items[which],
                                                                    "mcbt");

                                                // Dismissed after starting the request; the rate
                                                // result arrives later through the callback.
                                                startCurrencyProcess(items[which]);
                                                dialog.dismiss();
                                            }
                                        });
                ab.create().show();


                break;
            case R.id.main_footer_user_agreement:

                StringBuilder agreeUrl = new StringBuilder();
                // The base URL resource and the page resource go through one builder and one extra
                // key, in this order.
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.HOME_URL,agreeUrl,webViewIntent,"linkUrl");
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.AGREE_PAGE,agreeUrl,webViewIntent,"linkUrl");

                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_privacy_policy:
                StringBuilder policyUrl = new StringBuilder();
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.HOME_URL,policyUrl,webViewIntent,"linkUrl");
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.POLICY_PAGE,policyUrl,webViewIntent,"linkUrl");

                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_e_commerce:
                StringBuilder commerceUrl = new StringBuilder();
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.HOME_URL,commerceUrl,webViewIntent,"linkUrl");
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.COMMERCE_PAGE,commerceUrl,webViewIntent,"linkUrl");

                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_youth:
                StringBuilder youthUrl = new StringBuilder();
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.HOME_URL,youthUrl,webViewIntent,"linkUrl");
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.YOUTH_PAGE,youthUrl,webViewIntent,"linkUrl");

                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_login:
                StringBuilder loginUrl = new StringBuilder();
                // Login and join build on HOMES_URL rather than the HOME_URL used by the policy
                // pages.
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.HOMES_URL,loginUrl,webViewIntent,"linkUrl");
                StringBuilderHelper.putUrlExtra(mParent.getContext(), R.string.LOGIN_PAGE, loginUrl, webViewIntent, "linkUrl");

                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_join:
                StringBuilder joinUrl = new StringBuilder();
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.HOMES_URL,joinUrl,webViewIntent,"linkUrl");
                StringBuilderHelper.putUrlExtra(mParent.getContext(), R.string.REGISTER_PAGE, joinUrl, webViewIntent, "linkUrl");

                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_logout:

                // Sets the logout flag to "Y" and removes session id and member number from the
                // same preference file.
                Utils.saveSharedPre(mParent.getContext(), SFN_LOGOUT, "Y", SHARED_PREFERENCE_NAME);
                Utils.removeSharedpre(mParent.getContext(), SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
                Utils.removeSharedpre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
                // Re-read after removal so memNo matches the preferences before loginState swaps
                // the links.
                memNo = Utils.getSharedPre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
                loginState();
                Toast.makeText(mParent.getContext(), mParent.getContext().getString(R.string.main_footer_logout_text), Toast.LENGTH_LONG).show();

                // Reloads the web tab and resets both the cart badge text and the stored cart
                // count, which MainActivity keeps as separate static fields.
                MainTabWebViewFragment.reload();
                MainActivity.gnbCartCnt.setText("0");
                MainActivity.mCartCnt = "0";

                break;
            case R.id.main_footer_customer:
                StringBuilder csUrl = new StringBuilder();
                StringBuilderHelper.putUrlExtra(mParent.getContext(),R.string.HOMES_URL,csUrl,webViewIntent,"linkUrl");
                StringBuilderHelper.putUrlExtra(mParent.getContext(), R.string.CUSTOMER_PAGE, csUrl, webViewIntent, "linkUrl");

                mParent.getContext().startActivity(webViewIntent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

        }
    }

    /**
     * Requests the rate for currCode with headers holding the code and an API key from resources;
     * this holder is passed as the callback, so the result comes back to
     * onCompletedRateRetrofitParsingDataProcess.
     */
    private void startCurrencyProcess(String currCode) {


        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("X-CBT-CURRENCY", currCode);
        headerMap.put("api_key", mParent.getContext().getResources().getString(R.string.ihub_api_key));

        // A new controller is built for each request, replacing the one from any earlier pick.
        mRateRetrofitController = new RateRetrofitController(mParent.getContext(), this);
        mRateRetrofitController.loadList(mParent.getContext(),currCode,headerMap,true);
    }

    @Override
    public void onCompletedRateRetrofitParsingDataProcess(int rateCode, ArrayList<MainRateDataSet> parseJsonDataList) {

        // Null or empty results leave the stored rate and screens untouched; otherwise only the
        // first entry's rate is stored under "RATE".
        if(null !=parseJsonDataList && !parseJsonDataList.isEmpty()) {
            Utils.saveSharedPre(mParent.getContext(), "RATE", parseJsonDataList.get(0).getRate(), "mcbt");
            // Then redraws the home list through its static adapter and reloads the web tab so
            // both rebind after the rate is stored.
            HomeListFragment.recyclerAdapter.notifyDataSetChanged();
            MainTabWebViewFragment.reload();
        }

    }

    /**
     * EventListRecyclerItemViewHolder constructor
     */
    public EventListRecyclerItemViewHolder(View itemParent, View eventTopLine, LinearLayout eventLayout, ImageView eventImg, TextView eventTitle, TextView eventSubTitle) {
        // Event row constructor; it also repoints the static mParent at this row's view.
        super(itemParent);
        mParent = itemParent;

        // Only the event fields are set, so footer fields stay null in this holder.
        mEventTopLine= eventTopLine;
        mEventLayout = eventLayout;
        mEventImg = eventImg;
        mEventTitle = eventTitle;
        mEventSubTitle = eventSubTitle;

    }


    /**
     * EventListRecyclerItemViewHolder constructor
     */
    public EventListRecyclerItemViewHolder(View itemParent,
                                           TextView FooterLogin,
                                           View FooterLoginLine,
                                           TextView FooterLogout,
                                           TextView Footerjoin,
                                           TextView FooterCurr,
                                           LinearLayout FooterCurrLayout,
                                           TextView FooterInfo,
                                           TextView FooterAgree,
                                           TextView FooterPrivacy,
                                           TextView FooterCommerce,
                                           TextView FooterYouth) {
        // Footer constructor; the login, divider, logout and join parameters go into static
        // fields, making this footer the one that loginState updates.
        super(itemParent);
        mParent = itemParent;
        mFooterLogin = FooterLogin;
        mFooterLoginLine = FooterLoginLine;
        mFooterLogout = FooterLogout;
        mFooterjoin = Footerjoin;
        // The currency, info and policy views stay per instance, so only this holder's bind and
        // clicks use them.
        mFooterCurr = FooterCurr;
        mFooterCurrLayout = FooterCurrLayout;
        mFooterInfo = FooterInfo;
        mFooterAgree = FooterAgree;
        mFooterPrivacy = FooterPrivacy;
        mFooterCommerce = FooterCommerce;
        mFooterYouth = FooterYouth;

    }




}
