/*
 * Binds every row type of a best-seller RecyclerView: a placeholder row, a sort and category menu
 * row, product rows in list or grid form, and a footer. Static factories look up child views by id
 * and pass them to the matching constructor; the adapter then calls the matching setter, which
 * fills the views and registers this holder as the click listener. onClick dispatches on the
 * clicked view's id to open web pages, switch list or grid mode, share, log out, or pick a
 * currency, which starts a rate request whose callback stores the rate and refreshes other
 * screens. Converted prices use the rate and currency saved in the "mcbt" preferences, and several
 * static fields are shared by all holders.
 */
package com.valmefen.mcbt.main.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.SquareImageView;
import com.valmefen.mcbt.common.spinner.CustomSpinner;
import com.valmefen.mcbt.common.spinner.CustomSpinnerAdapter;
import com.valmefen.mcbt.main.BestListFragment;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.MainTabWebViewFragment;
import com.valmefen.mcbt.main.controller.RateRetrofitController;
import com.valmefen.mcbt.main.model.DailyBestListItem;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.main.model.SpinnerModel;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One class serves all row types, and which fields are non-null depends on the constructor used.
 * Each setter therefore works only on a holder built by its matching factory: setPopularGrid after
 * newPopularGridRowInstance, setPopularList after newPopularListRowInstance, setPopularMenu after
 * newPopularMenuInstance, and setfooterBrandImg after newFooterInstance.
 */
public class BestListRecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
                                                                                     ,RateRetrofitController.RateRetrofitCallBackListener {
    /**
     * Static and assigned by every constructor, so it always points at the item view of the most
     * recently created holder. Every Context lookup in this class goes through it, including the
     * static loginState.
     */
    public static View mParent;

    /**
     * Preference file name and keys used by the logout branch of onClick; loginState and the price
     * setters use the literals "mcbt" and "memNo" for the same file and member-number key.
     */
    private String SHARED_PREFERENCE_NAME = "mcbt";
    private String SFN_SESSION_ID = "sessionId";
    private String SFN_CHANNEL_ID = "channelId";
    private String SFN_MEM_NO = "memNo";
    private String SFN_LOGOUT = "logout";

    //베스트 카테고리 관련
    private ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<>();
    /**
     * Created on the first setPopularMenu call of a holder; its being null is the only test that
     * decides whether that call wires up the spinner or just refreshes it.
     */
    private CustomSpinnerAdapter adapter;
    /**
     * Three parallel arrays indexed by BestListFragment.mSelectMenuPos. For position 1 the spinner
     * shows "Shopping", the list loads type "003" and the analytics event is "b_shopping". Their
     * lengths must stay equal, or an index valid for one overruns another.
     */
    private String city[] = { "K-Star", "Shopping", "Books" };
    private String selectType[] = {"002", "003", "004"};
    private String trackerNm[] = {"b_kstar", "b_shopping", "b_books"};

    private BestListFragment mFragment;
    /**
     * Intrinsic size of the placeholder drawable, copied into the list image's layout params on
     * each bind; if the drawable is never loaded both sizes stay 0.
     */
    private Drawable drawable;
    private int realHeight = 0;
    private int realWidth = 0;

    //인기상품 리스트
    private LinearLayout mPopularLayout; //인기상품 레이아웃
    private ImageView mPpopularImg;
    private ImageView mPopularCntImg;
    private TextView mPopularTitle;
    private TextView mPopularCurPrice;
    private TextView mPopularDisCur;
    private TextView mPopularDisCurPrice;
    private ImageView mPopularSharedBtn;

    //인기상품 Menu
    private RelativeLayout mPopularSortGridLayout; //그리드 보기 선택
    private RelativeLayout mPopularSortListLayout; //리스트 이미지 선택
    private ImageView mPopularSortList;
    private ImageView mPopularSortGrid;
    private CustomSpinner mSpinner;
    private View mBottomLine;

    //인기상품 Grid
    private RelativeLayout mPopularGridLayout; //인기상품 그레드뷰 레이아웃
    private SquareImageView mPpopularGridImg;
    private ImageView mPopularGridCntImg;
    private TextView mPopularGridTitle;
    private TextView mPopularGridCurPrice;
    private TextView mPopularGridDisCur;
    private TextView mPopularGridDisCurPrice;
    private ImageView mPopularGridSharedBtn;

    //상품 링크 및 SNS 정보
    private String mPopularUrl;
    private String mPopularSnsTitle;
    private String mPopularSnsImgUrl;

    private TextView mFooterCurr;
    private LinearLayout mFooterCurrLayout;
    private TextView mFooterInfo;

    private TextView mFooterAgree; //회원약관
    private TextView mFooterPrivacy; //개인정보 처리방침
    private TextView mFooterCommerce; //전자상거래
    private TextView mFooterYouth; //청소년 보호정책

    //로그인 관련
    public static TextView mFooterLogin; //메인 푸터 로그인
    public static View mFooterLoginLine; //로그인,로그아웃, 회원가입 구분 라인
    public static TextView mFooterLogout; //메인 푸터 로그아웃
    public static TextView mFooterjoin; //회원가입버튼

    /**
     * Cached member number read from preferences; null or empty means the footer shows the
     * logged-out controls.
     */
    public static String memNo; //로그인 여부, 회원번호(푸터)

    /**
     * Replaced with a new controller on every currency pick; this holder is its callback listener.
     */
    private RateRetrofitController mRateRetrofitController;

    /**
     * Placeholder holder; only mParent is set, so calling any setter on it would reach null views.
     */
    public BestListRecyclerItemViewHolder(View itemView) {
        super(itemView);
        this.mParent = itemView;
    }

    /**
     * Menu-row constructor: stores the grid and list toggle areas with their icons, the category
     * spinner and the line that setPopularMenu hides in grid mode.
     */
    public BestListRecyclerItemViewHolder(View itemView, RelativeLayout popularSortGridLayout, RelativeLayout popularSortListLayout
                                                       , ImageView popularSortList, ImageView popularSortGrid
                                                       , CustomSpinner spinner, View bottomLine) {
        super(itemView);
        this.mParent = itemView;
        this.mPopularSortGridLayout = popularSortGridLayout;
        this.mPopularSortListLayout = popularSortListLayout;
        this.mPopularSortList =popularSortList;
        this.mPopularSortGrid = popularSortGrid;
        this.mSpinner = spinner;
        this.mBottomLine = bottomLine;
    }

    /**
     * List-row constructor; the rank badge goes to mPopularCntImg, which rankingImg drives.
     */
    public BestListRecyclerItemViewHolder(View itemView, LinearLayout popularLayout, ImageView ppopularImg
                                                       , ImageView popularCntImg, TextView popularTitle
                                                       , TextView popularCurPrice, TextView popularDisCur
                                                       , TextView popularDisCurPrice, ImageView popularSharedBtn) {
        super(itemView);

        this.mParent = itemView;
        this.mPopularLayout = popularLayout;
        this.mPpopularImg = ppopularImg;
        this.mPopularCntImg = popularCntImg;
        this.mPopularTitle = popularTitle;
        this.mPopularCurPrice = popularCurPrice;
        this.mPopularDisCur = popularDisCur;
        this.mPopularDisCurPrice = popularDisCurPrice;
        this.mPopularSharedBtn = popularSharedBtn;
    }

    /**
     * Grid-row constructor. The rank badge is stored in mPopularCntImg, the same field the list
     * constructor fills, because rankingImg only touches that field; mPopularGridCntImg stays
     * null.
     */
    public BestListRecyclerItemViewHolder(View itemView, RelativeLayout popularGridLayout, SquareImageView ppopularGridImg
                                        , ImageView popularGridCntImg, TextView popularGridTitle
                                        , TextView popularGridCurPrice, TextView popularGridDisCur
                                        , TextView popularGridDisCurPrice, ImageView popularGridSharedBtn) {
        super(itemView);

        this.mParent = itemView;
        this.mPopularGridLayout = popularGridLayout;
        this.mPpopularGridImg = ppopularGridImg;
        this.mPopularCntImg = popularGridCntImg;
        this.mPopularGridTitle = popularGridTitle;
        this.mPopularGridCurPrice = popularGridCurPrice;
        this.mPopularGridDisCur = popularGridDisCur;
        this.mPopularGridDisCurPrice = popularGridDisCurPrice;
        this.mPopularGridSharedBtn = popularGridSharedBtn;
    }

    /**
     * Footer constructor; the four login views are static, so creating a footer holder moves
     * loginState onto this footer's views.
     */
    public BestListRecyclerItemViewHolder(View itemView
                                          , TextView footerLogin, View footerLoginLine, TextView footerLogout, TextView footerjoin
                                          , TextView footerCurr, LinearLayout footerCurrLayout, TextView footerInfo
                                          , TextView footerAgree, TextView footerPrivacy
                                          , TextView footerCommerce, TextView footerYouth) {
        super(itemView);
        this.mParent = itemView;

        this.mFooterLogin = footerLogin;
        this.mFooterLoginLine = footerLoginLine;
        this.mFooterLogout = footerLogout;
        this.mFooterjoin = footerjoin;

        this.mFooterCurr = footerCurr;
        this.mFooterCurrLayout = footerCurrLayout;
        this.mFooterInfo = footerInfo;

        this.mFooterAgree = footerAgree;
        this.mFooterPrivacy = footerPrivacy;
        this.mFooterCommerce = footerCommerce;
        this.mFooterYouth = footerYouth;
    }

    /**
     * Builds a holder that only records the view, for rows with nothing to bind.
     */
    public static BestListRecyclerItemViewHolder newDummyInstance(View parent) {
        return new BestListRecyclerItemViewHolder(parent);
    }

    /**
     * Every id must exist in the inflated footer layout: findViewById returns null for a missing
     * id, and setfooterBrandImg would then throw on that view.
     */
    public static BestListRecyclerItemViewHolder newFooterInstance(View view) {
        TextView footerLogin = view.findViewById(R.id.main_footer_login);
        View footerLoginLine = view.findViewById(R.id.main_footer_login_line);
        TextView footerLogout = view.findViewById(R.id.main_footer_logout);
        TextView footerJoin = view.findViewById(R.id.main_footer_join);

        TextView footerCurr = view.findViewById(R.id.main_footer_currency);
        TextView footerInfo = view.findViewById(R.id.tv_main_footer_company_info);
        LinearLayout footerCurrLayout = view.findViewById(R.id.main_footer_currency_layout);
        TextView footerAgree = view.findViewById(R.id.main_footer_user_agreement);
        TextView footerPrivacy = view.findViewById(R.id.main_footer_privacy_policy);
        TextView footerCommerce = view.findViewById(R.id.main_footer_e_commerce);
        TextView footerYouth = view.findViewById(R.id.main_footer_youth);

        return new BestListRecyclerItemViewHolder(view, footerLogin, footerLoginLine, footerLogout, footerJoin
                                                , footerCurr, footerCurrLayout, footerInfo, footerAgree, footerPrivacy, footerCommerce, footerYouth);
    }

    /**
     * Ids use the "popular_grad_" prefix, which onClick also matches for the row and share-button
     * cases.
     */
    public static BestListRecyclerItemViewHolder newPopularGridRowInstance(View view) {
        RelativeLayout popularGridLayout = view.findViewById(R.id.popular_grad_layout);
        SquareImageView ppopularGridImg = view.findViewById(R.id.popular_grad_img);
        ImageView popularGridCntImg = view.findViewById(R.id.popular_grad_cnt_img);
        TextView popularGridTitle = view.findViewById(R.id.popular_grad_title);
        TextView popularGridCurPrice = view.findViewById(R.id.popular_grad_currency_price);
        TextView popularGridDisCur = view.findViewById(R.id.popular_grad_dis_currency);
        TextView popularGridDisCurPrice = view.findViewById(R.id.popular_grad_dis_currency_price);
        ImageView popularGridSharedBtn = view.findViewById(R.id.popular_grad_share_btn);

        return new BestListRecyclerItemViewHolder(view, popularGridLayout, ppopularGridImg, popularGridCntImg, popularGridTitle
                                                 ,popularGridCurPrice, popularGridDisCur, popularGridDisCurPrice, popularGridSharedBtn);
    }

    /**
     * Looks up the list-row views; the list image must sit in a RelativeLayout, since
     * setPopularList casts its layout params.
     */
    public static BestListRecyclerItemViewHolder newPopularListRowInstance(View view) {
        LinearLayout popularLayout = view.findViewById(R.id.popular_list_layout);
        ImageView ppopularImg = view.findViewById(R.id.popular_list_img);
        ImageView popularCntImg = view.findViewById(R.id.popular_list_cnt_img);
        TextView popularTitle = view.findViewById(R.id.popular_list_title);
        TextView popularCurPrice = view.findViewById(R.id.popular_list_currency_price);
        TextView popularDisCur = view.findViewById(R.id.popular_list_dis_currency);
        TextView popularDisCurPrice = view.findViewById(R.id.popular_list_dis_currency_price);
        ImageView popularSharedBtn = view.findViewById(R.id.popular_list_share_btn);

        return new BestListRecyclerItemViewHolder(view, popularLayout, ppopularImg, popularCntImg, popularTitle
                                                 ,popularCurPrice, popularDisCur, popularDisCurPrice, popularSharedBtn);
    }

    /**
     * Looks up the menu-row views that setPopularMenu binds and registers for clicks.
     */
    public static BestListRecyclerItemViewHolder newPopularMenuInstance(View view) {
        RelativeLayout popularMenuGridLayout = view.findViewById(R.id.popular_list_menu_grid_layout);
        RelativeLayout popularMenuListLayout = view.findViewById(R.id.popular_list_menu_list_layout);
        ImageView popularMenuList = view.findViewById(R.id.popular_list_menu_list);
        ImageView popularMenuGrid = view.findViewById(R.id.popular_list_menu_grid);
        CustomSpinner spinner = view.findViewById(R.id.popular_spinner);
        View bottomLine = view.findViewById(R.id.popular_list_menu_sort_bottom_line);

        return new BestListRecyclerItemViewHolder(view, popularMenuGridLayout, popularMenuListLayout
                                                        , popularMenuList, popularMenuGrid, spinner, bottomLine);
    }

    /**
     * Maps a zero-based rank to a numbered badge and shows it; rank 4 selects t_n05. Any value
     * outside 0 to 9, negative or 10 and above, hides the badge with GONE so it takes no space.
     * Recycled holders are covered because every branch sets visibility.
     */
    private void rankingImg(int rankingCount) {
        if(rankingCount == 0) {
            mPopularCntImg.setImageResource(R.drawable.t_n01);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else if(rankingCount == 1) {
            mPopularCntImg.setImageResource(R.drawable.t_n02);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else if(rankingCount == 2) {
            mPopularCntImg.setImageResource(R.drawable.t_n03);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else  if(rankingCount == 3) {
            mPopularCntImg.setImageResource(R.drawable.t_n04);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else if(rankingCount == 4) {
            mPopularCntImg.setImageResource(R.drawable.t_n05);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else if(rankingCount == 5) {
            mPopularCntImg.setImageResource(R.drawable.t_n06);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else  if(rankingCount == 6) {
            mPopularCntImg.setImageResource(R.drawable.t_n07);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else if(rankingCount == 7) {
            mPopularCntImg.setImageResource(R.drawable.t_n08);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else if(rankingCount == 8) {
            mPopularCntImg.setImageResource(R.drawable.t_n09);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else  if(rankingCount == 9) {
            mPopularCntImg.setImageResource(R.drawable.t_n10);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else {
            mPopularCntImg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds request headers from the chosen currency code and the API key string resource, then
     * starts a load on a new controller with this holder as the listener; the result comes back in
     * onCompletedRateRetrofitParsingDataProcess.
     */
    private void startCurrencyProcess(String currCode) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-CBT-CURRENCY", currCode);
        headers.put("api_key", mParent.getContext().getResources().getString(R.string.ihub_api_key));
        mRateRetrofitController = new RateRetrofitController(mParent.getContext(), this);
        mRateRetrofitController.loadList(mParent.getContext(), currCode, headers, true);
    }

    /**
     * The detail intent is built up front for every click, even the cases that never start it.
     */
    @Override
    public void onClick(View v) {
        Intent webDetailIntent = new Intent(mParent.getContext(), WebViewDetailActivity.class);

        switch (v.getId()) {
            case R.id.main_footer_currency_layout:
                // The three selectable currency codes; passing -1 below leaves no item checked
                // when the dialog opens.
                final String items[] = {"USD", "CNY", "JPY"};

                AlertDialog.Builder builder = new AlertDialog.Builder(mParent.getContext());
                // On a pick, the footer label becomes the currency mark plus the code (for example
                // the mark for "JPY" followed by " JPY"), the code is saved under "CURRENCY", and
                // a rate request starts before the dialog closes. Rows bound earlier keep their
                // old converted prices until something redraws them.
                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mFooterCurr.setText(Utils.getCurrencyMark(items[which]) + " " + items[which]);
                        Utils.saveSharedPre(mParent.getContext(), "CURRENCY", items[which], "mcbt");
                        startCurrencyProcess(items[which]);
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

                break;
            case R.id.main_footer_customer:
                // Each web-page case puts the full address under "linkUrl", starts
                // WebViewDetailActivity and casts the Context to Activity to set the slide
                // animation, so the item view must come from an Activity context or the cast
                // throws.
                webDetailIntent.putExtra("linkUrl",
                        mParent.getContext().getResources().getString(R.string.HOMES_URL) + mParent.getContext().getResources().getString(R.string.CUSTOMER_PAGE));
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_user_agreement:
                webDetailIntent.putExtra("linkUrl",
                        mParent.getContext().getResources().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.AGREE_PAGE));
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_privacy_policy:
                webDetailIntent.putExtra("linkUrl",
                        mParent.getContext().getResources().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.POLICY_PAGE));
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_e_commerce:
                webDetailIntent.putExtra("linkUrl",
                        mParent.getContext().getResources().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.COMMERCE_PAGE));
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_youth:
                webDetailIntent.putExtra("linkUrl",
                        mParent.getContext().getResources().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.YOUTH_PAGE));
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_login:
                webDetailIntent.putExtra("linkUrl",
                        mParent.getContext().getResources().getString(R.string.HOMES_URL) + mParent.getContext().getResources().getString(R.string.LOGIN_PAGE));
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.main_footer_join:
                webDetailIntent.putExtra("linkUrl",
                        mParent.getContext().getResources().getString(R.string.HOMES_URL) + mParent.getContext().getResources().getString(R.string.REGISTER_PAGE));
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            // Logout sets the logout flag to "Y" and removes the session id and member number from
            // the "mcbt" preferences.
            case R.id.main_footer_logout:
                Utils.saveSharedPre(mParent.getContext(),SFN_LOGOUT,"Y",SHARED_PREFERENCE_NAME);
                Utils.removeSharedpre(mParent.getContext(),SFN_SESSION_ID,SHARED_PREFERENCE_NAME);
                Utils.removeSharedpre(mParent.getContext(),SFN_MEM_NO,SHARED_PREFERENCE_NAME);

                // Reads memNo back from storage rather than clearing it directly, so the static
                // value and loginState match what is saved; loginState shows the login and join
                // controls if the value read is null or empty.
                memNo = Utils.getSharedPre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
                loginState();

                //로그아웃 메시지 처리
                Toast toast = Toast.makeText(mParent.getContext(), mParent.getContext().getString(R.string.main_footer_logout_text), Toast.LENGTH_LONG);

                toast.show();

                //마이페이지 리로딩 작업
                MainTabWebViewFragment.reload();

                //장바구니 갯수보일지 말지 여부
                MainActivity.gnbCartCnt.setText("0");
                MainActivity.mCartCnt = "0";

                break;

            // List and grid row taps share one path: open the product URL built at bind time and
            // log an event named by the current category, so mSelectMenuPos must be 0, 1 or 2.
            case R.id.popular_list_layout:
            case R.id.popular_grad_layout:
                webDetailIntent.putExtra("linkUrl", mPopularUrl);
                mParent.getContext().startActivity(webDetailIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "best", trackerNm[BestListFragment.mSelectMenuPos], null, null);
                break;

            // Both share buttons hand the bound product's URL, image and title to the share
            // helper.
            case R.id.popular_list_share_btn:
            case R.id.popular_grad_share_btn:
                Utils.sharePinterest(mParent.getContext(), mPopularUrl, mPopularSnsImgUrl, mPopularSnsTitle);
                break;

            // Action mode true means grid: setPopularMenu lights the grid icon and hides the
            // bottom line when it receives true.
            case R.id.popular_list_menu_grid_layout:
                BestListFragment.mRecyclerAdapter.setActionMode(true);
                break;

            case R.id.popular_list_menu_list_layout:
                BestListFragment.mRecyclerAdapter.setActionMode(false);

                break;
        }
    }

    /**
     * Stores the rate of the first element only; a non-null but empty list makes get(0) throw. The
     * home list adapter and the web tab are then refreshed so they redraw with the new rate.
     */
    @Override
    public void onCompletedRateRetrofitParsingDataProcess(int taskId, ArrayList<MainRateDataSet> dataList) {
        if(dataList != null) {
            Utils.saveSharedPre(mParent.getContext(), "RATE", dataList.get(0).getRate(), "mcbt");

            HomeListFragment.recyclerAdapter.notifyDataSetChanged();

            MainTabWebViewFragment.reload();
        }
    }

    /**
     * Rate and currency are read from preferences on every bind, so the current choice always
     * applies. With no stored rate, both prices stay "0"; being equal, the struck-through price is
     * hidden.
     */
    public void setPopularGrid(DailyBestListItem data) {
        //Storage Object 처리
        String rate = Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
        String selectCur = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
        String cur = Utils.getCurrencyMark(selectCur);

        String realPrice = "0";
        String cbtPrice = "0";

        if(rate != null && !"".equals(rate)) {
            realPrice = Utils.getExchangeRate(data.REAL_PRICE, rate);
            cbtPrice = Utils.getExchangeRate(data.CBT_SELL_PRICE, rate);
        }

        // Product address is HOME_URL, then PRD_DETAIL_URL, then the item ID, with nothing between
        // the parts.
        StringBuilder builder = new StringBuilder();
        builder.append(mParent.getContext().getResources().getString(R.string.HOME_URL));
        builder.append(mParent.getContext().getResources().getString(R.string.PRD_DETAIL_URL));
        builder.append(data.ID);
        mPopularUrl = builder.toString();
        mPopularSnsTitle = data.PRD_NM;
        mPopularSnsImgUrl = data.MAIN_IMG;

        rankingImg(data.rankingCount);

        //Image Url
        Utils.imageloading(mPopularSnsImgUrl, mPpopularGridImg);
        //Title
        mPopularGridTitle.setText(mPopularSnsTitle);

        //Buy Price
        mPopularGridCurPrice.setText(cur + realPrice);
        // OR-ing the strike-through flag keeps any existing paint flags, and repeating it on a
        // recycled holder changes nothing.
        mPopularGridCurPrice.setPaintFlags(mPopularGridCurPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Compares converted strings: when both prices convert to the same text there is no
        // discount to show. INVISIBLE rather than GONE keeps the space, so the sale price does not
        // move.
        if(realPrice.equals(cbtPrice)) {
            mPopularGridCurPrice.setVisibility(View.INVISIBLE);
        } else {
            mPopularGridCurPrice.setVisibility(View.VISIBLE);
        }
        //Sell Price
        mPopularGridDisCur.setText(cur);
        // Mark and amount go into separate views, unlike the struck-through price, which joins
        // them in one string.
        mPopularGridDisCurPrice.setText(cbtPrice);

        //layout 클릭
        mPopularGridLayout.setOnClickListener(this);

        //SNS 공유하기
        mPopularGridSharedBtn.setOnClickListener(this);
    }

    /**
     * Same price and URL logic as setPopularGrid, but the image is first sized to the placeholder
     * drawable and loaded with glideLoading instead of imageloading.
     */
    public void setPopularList(DailyBestListItem data) {
        String rate = Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
        String selectCur = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
        String cur = Utils.getCurrencyMark(selectCur);

        String realPrice = "0";
        String cbtPrice = "0";

        if(rate != null && !"".equals(rate)) {
            realPrice = Utils.getExchangeRate(data.REAL_PRICE, rate);
            cbtPrice = Utils.getExchangeRate(data.CBT_SELL_PRICE, rate);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(mParent.getContext().getResources().getString(R.string.HOME_URL));
        builder.append(mParent.getContext().getResources().getString(R.string.PRD_DETAIL_URL));
        builder.append(data.ID);
        mPopularUrl = builder.toString();
        mPopularSnsTitle = data.PRD_NM;
        mPopularSnsImgUrl = data.MAIN_IMG;

        //Image Width, Height 동적 생성
        drawable = ContextCompat.getDrawable(mParent.getContext(), R.drawable.empty_list_1);

        if(drawable != null) {
            realHeight = drawable.getIntrinsicHeight();
            realWidth = drawable.getIntrinsicWidth();
        }

        // The cast requires the image's parent to be a RelativeLayout; other parents make it throw
        // ClassCastException.
        RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams)mPpopularImg.getLayoutParams();
        parmas.height = realHeight;
        parmas.width = realWidth;
        mPpopularImg.setLayoutParams(parmas);

        //Image Url
        Utils.glideLoading(mParent.getContext(), mPopularSnsImgUrl, mPpopularImg);

        rankingImg(data.rankingCount);

        //Title
        mPopularTitle.setText(mPopularSnsTitle);

        //Buy Price
        mPopularCurPrice.setText(cur + realPrice);
        mPopularCurPrice.setPaintFlags(mPopularCurPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if(realPrice.equals(cbtPrice)) {
            mPopularCurPrice.setVisibility(View.INVISIBLE);
        } else {
            mPopularCurPrice.setVisibility(View.VISIBLE);
        }
        //Sell Price
        mPopularDisCur.setText(cur);
        mPopularDisCurPrice.setText(cbtPrice);

        //layout 클릭
        mPopularLayout.setOnClickListener(this);

        //SNS 공유하기
        mPopularSharedBtn.setOnClickListener(this);
    }

    /**
     * True shows the grid icon on, the list icon off and hides the bottom line; false does the
     * reverse. Click listeners are registered again on every call.
     */
    public void setPopularMenu(boolean isActionMode) {
        if(isActionMode){
            mBottomLine.setVisibility(View.GONE);
            mPopularSortGrid.setImageResource(R.drawable.sort_2_on);
            mPopularSortList.setImageResource(R.drawable.sort_1_off);
        } else{
            mBottomLine.setVisibility(View.VISIBLE);
            mPopularSortGrid.setImageResource(R.drawable.sort_2_off);
            mPopularSortList.setImageResource(R.drawable.sort_1_on);
        }

        mPopularSortGridLayout.setOnClickListener(this);
        mPopularSortListLayout.setOnClickListener(this);

        // The adapter == null test in the condition makes this loop run only on the first call; it
        // builds one model per category, marking the first selected.
        for (int i = 0; adapter == null && i < city.length; i++) {
            final SpinnerModel objModel = new SpinnerModel();
            objModel.setCompanyName(city[i]);
            objModel.setImage(R.drawable.sort_arrow_d);
            if(i==0) {
                objModel.setSelected(true);
            }
            CustomListViewValuesArr.add(objModel);
        }

        Resources res = mParent.getContext().getResources();

        // First call: creates the adapter, restores the saved category with setSelection and wires
        // the selection, touch and close listeners. Later calls only notify the adapter.
        if(adapter == null) {
            adapter = new CustomSpinnerAdapter(mParent.getContext(), R.layout.popular_list_menu_select, CustomListViewValuesArr, res);
            adapter.setDropDownViewResource(R.layout.popular_list_menu_select_row);
            mSpinner.setAdapter(adapter);
            mSpinner.setSelection(BestListFragment.mSelectMenuPos);
            // After a selection: restarts home auto scroll, stores the position, rebuilds the
            // models with the down arrow and only the chosen one selected, reloads the best list
            // for its type, stores that type in mDispNo and logs an event. Choosing "Books" marks
            // index 2 selected and loads "004".
            mSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Auto Slide 처리
                    if(HomeListRecyclerItemViewHolder.mViewPager != null) {
                        HomeListRecyclerItemViewHolder.mViewPager.startAutoScroll();
                    }

                    if(HomeListRecyclerItemViewHolder.mHandler != null) {
                        HomeListRecyclerItemViewHolder.mHandler.sendEmptyMessage(1);
                    }

                    // position 설정
                    BestListFragment.mSelectMenuPos = mSpinner.getSelectedItemPosition();

                    // mAdapter 처리
                    CustomListViewValuesArr.clear();

                    for (int index = 0; index < city.length; index++) {
                        final SpinnerModel objModel = new SpinnerModel();
                        objModel.setCompanyName(city[index]);
                        objModel.setImage(R.drawable.sort_arrow_d);
                        if(BestListFragment.mSelectMenuPos == index) {
                            objModel.setSelected(true);
                        } else {
                            objModel.setSelected(false);
                        }
                        CustomListViewValuesArr.add(objModel);
                    }

                    adapter.notifyDataSetChanged();

                    // 데이터 초기화 수행
                    BestListFragment.startProcess(selectType[BestListFragment.mSelectMenuPos], 1, true);

                    BestListFragment.mDispNo = selectType[BestListFragment.mSelectMenuPos];

                    GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "best", trackerNm[BestListFragment.mSelectMenuPos], null, null);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // On finger-up, stops home auto scroll, clears pending message 0, rebuilds the models
            // with the up arrow and shows the CoordinatorLayout's fourth child. Returning false
            // leaves the event to the spinner so it still opens.
            mSpinner.setOnTouchListener(new View.OnTouchListener() {//spinner touch 시 이미지 변경을 위해
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        // Auto Slide 처리
                        if(HomeListRecyclerItemViewHolder.mViewPager != null) {
                            HomeListRecyclerItemViewHolder.mViewPager.stopAutoScroll();
                        }

                        if(HomeListRecyclerItemViewHolder.mHandler != null) {
                            HomeListRecyclerItemViewHolder.mHandler.removeMessages(0);//일정시간마다 일어나는 액션을 초기화
                        }

                        // position 설정
                        BestListFragment.mSelectMenuPos = mSpinner.getSelectedItemPosition();

                        // mAdapter 처리
                        CustomListViewValuesArr.clear();

                        int i=0;
                        for (String cty : city) {
                            final SpinnerModel objModel = new SpinnerModel();
                            objModel.setCompanyName(cty);
                            objModel.setImage(R.drawable.sort_arrow_u);
                            if(BestListFragment.mSelectMenuPos == i) {
                                objModel.setSelected(true);
                            } else {
                                objModel.setSelected(false);
                            }
                            i++;
                            CustomListViewValuesArr.add(objModel);
                        }
                        adapter.notifyDataSetChanged();

                        // Climbs exactly nine parents from the spinner and casts the result to
                        // CoordinatorLayout; any change in nesting depth makes the cast throw or
                        // reach the wrong view, and a missing fourth child makes getChildAt return
                        // null.
                        View hierachyView = (View) v.getParent().getParent().getParent().getParent().getParent().getParent().getParent().getParent().getParent();

                        CoordinatorLayout parent = (CoordinatorLayout) hierachyView;
                        parent.getChildAt(3).setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });

            mSpinner.setOnSpinnerEventListener(new CustomSpinner.OnSpinnerEventsListener() {
                @Override
                public void onSpinnerOpened() {
                }

                @Override
                public void onSpinnerClosed() {
                    // Climbs six parents from the row's itemView, not nine from the spinner, then
                    // hides child index 3, reversing what the touch handler showed.
                    View hierachyView = (View) itemView.getParent().getParent().getParent().getParent().getParent().getParent();
                    CoordinatorLayout parent = (CoordinatorLayout) hierachyView;
                    parent.getChildAt(3).setVisibility(View.GONE);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static, so it reads preferences through whichever view mParent last held and toggles
     * whichever footer views were last stored. A null or empty member number shows login,
     * separator and join and hides logout; any other value does the reverse.
     */
    public static void loginState() {
        memNo = Utils.getSharedPre(mParent.getContext(), "memNo", "mcbt"); //회원 번호
        //"로그인", "회원가입", "로그아웃"
        if(memNo == null || "".equals(memNo)) { //비로그인 상태
            mFooterLogin.setVisibility(View.VISIBLE);
            mFooterLoginLine.setVisibility(View.VISIBLE);
            mFooterjoin.setVisibility(View.VISIBLE);
            mFooterLogout.setVisibility(View.GONE);
        } else { //로그인 상태
            mFooterLogin.setVisibility(View.GONE);
            mFooterLoginLine.setVisibility(View.GONE);
            mFooterjoin.setVisibility(View.GONE);
            mFooterLogout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the login controls, underlines the four policy links, labels the saved currency,
     * registers this holder for clicks on footer controls and sets the info text. Without this
     * call the footer views ignore taps.
     */
    public void setfooterBrandImg(String footerInfo) {
        String selectCur = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");

        loginState();

        mFooterAgree.setPaintFlags(mFooterAgree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterPrivacy.setPaintFlags(mFooterPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterCommerce.setPaintFlags(mFooterCommerce.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterYouth.setPaintFlags(mFooterYouth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mFooterCurr.setText(Utils.getCurrencyMark(selectCur) + " " + selectCur);

        mFooterLogin.setOnClickListener(this);
        mFooterLogout.setOnClickListener(this);
        mFooterjoin.setOnClickListener(this);

        mFooterCurrLayout.setOnClickListener(this);

        mFooterAgree.setOnClickListener(this);
        mFooterPrivacy.setOnClickListener(this);
        mFooterCommerce.setOnClickListener(this);
        mFooterYouth.setOnClickListener(this);

        mFooterInfo.setText(footerInfo);
    }
}
