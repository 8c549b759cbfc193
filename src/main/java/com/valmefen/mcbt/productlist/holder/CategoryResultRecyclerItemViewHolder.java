/*
 * A single RecyclerView holder class serves four kinds of row in a category result list: a footer,
 * a product grid cell, a product list row and a sort menu. Each static factory finds its views by
 * id and calls the matching constructor, which fills only that kind's fields. Each bind method
 * (setPopularGrid, setPopularList, setPopularMenu, setfooterBrandImg) must therefore run on a
 * holder made by the matching factory. All rows share one onClick dispatcher, the static mParent
 * view and the static footer login views. The exchange rate and currency live in the "mcbt"
 * preferences, and sort choices are written into CategoryResultActivity's static fields before it
 * reloads.
 */
package com.valmefen.mcbt.productlist.holder;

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
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.main.model.SpinnerModel;
import com.valmefen.mcbt.productlist.CategoryResultActivity;
import com.valmefen.mcbt.productlist.model.ProductDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryResultRecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RateRetrofitController.RateRetrofitCallBackListener {
    /**
     * Member number last read from the "mcbt" preferences; null or empty is treated as logged out
     * by loginState.
     */
    public static String memNo;
    /**
     * The footer login views are static so loginState can run without an instance; each footer
     * constructor overwrites them, so they point at the most recently built footer.
     */
    public static TextView mFooterLogin;
    public static View mFooterLoginLine;
    public static TextView mFooterLogout;
    /**
     * Root view of the most recently built holder of any kind, because every constructor reassigns
     * it. Every method takes its Context from here.
     */
    public static View mParent;
    public static TextView mFooterjoin;
    /**
     * Created on the first setPopularMenu call of this holder; a null value is what triggers the
     * one-time spinner setup.
     */
    private CustomSpinnerAdapter adapter;
    private Drawable drawable;
    private BestListFragment mFragment;
    private ImageView mPopularGridCntImg;
    private RateRetrofitController mRateRetrofitController;
    private String mPopularSnsImgUrl;
    private String mPopularSnsTitle;
    /**
     * Product detail URL built by the grid and list binders and opened when that row is tapped.
     */
    private String mPopularUrl;
    private View mBottomLine;
    private RelativeLayout mPopularGridLayout;
    private SquareImageView mPpopularGridImg;
    private TextView mPopularGridTitle;
    private TextView mPopularGridCurPrice;
    private TextView mPopularGridDisCur;
    private TextView mPopularGridDisCurPrice;
    private ImageView mPopularGridSharedBtn;

    private LinearLayout mPopularLayout;
    private ImageView mPpopularImg;
    private ImageView mPopularCntImg;
    private TextView mPopularTitle;
    private TextView mPopularCurPrice;
    private TextView mPopularDisCur;
    private TextView mPopularDisCurPrice;
    private ImageView mPopularSharedBtn;

    private RelativeLayout mPopularSortGridLayout;
    private RelativeLayout mPopularSortListLayout;
    private ImageView mPopularSortList;
    private ImageView mPopularSortGrid;
    private CustomSpinner mSpinner;
    private TextView mFooterCurr;
    private LinearLayout mFooterCurrLayout;
    private TextView mFooterInfo;
    private TextView mFooterAgree;
    private TextView mFooterPrivacy;
    private TextView mFooterCommerce;
    private TextView mFooterYouth;
    /**
     * Preference file name and keys used by the logout branch; they match the literal "mcbt" and
     * "memNo" strings used elsewhere in the class.
     */
    private String SHARED_PREFERENCE_NAME = "mcbt";
    private String SFN_SESSION_ID = "sessionId";
    private String SFN_CHANNEL_ID = "channelId";
    private String SFN_MEM_NO = "memNo";
    private String SFN_LOGOUT = "logout";
    /**
     * Backing rows of the sort spinner. The list is cleared and refilled in place, so the adapter
     * holding this same list sees the new rows after notifyDataSetChanged.
     */
    private ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<>();
    /**
     * Sort labels shown in the spinner, in display order.
     */
    private String[] city = {"most recommended", "most sold", "lowest price first", "highest price first ", "most customer review", "recent arrivals", "most viewed"};
    /**
     * Sort codes that run parallel to city: position i in the spinner sends selectType[i]. For
     * example, position 2, "lowest price first", sends "3". Both arrays hold seven entries and
     * must stay the same length.
     */
    private String[] selectType = {"26", "2", "3", "4", "5", "6", "22"};
    /**
     * Intrinsic size of the empty_list_1 drawable, used to size the list image. Both stay 0 if
     * that drawable cannot be loaded.
     */
    private int realHeight = 0;
    private int realWidth = 0;

    /**
     * Used only for dummy rows. It sets nothing but mParent, so every bind method would meet null
     * views on such a holder.
     */
    public CategoryResultRecyclerItemViewHolder(View view) {
        super(view);
        mParent = view;
    }

    /**
     * Needs a footer holder to exist first, because it writes to the static footer views. With no
     * member number it shows login, its divider line and join, and hides logout; with a member
     * number it does the reverse.
     */
    public static void loginState() {
        memNo = Utils.getSharedPre(mParent.getContext(), "memNo", "mcbt");
        if (memNo == null || "".equals(memNo)) {
            mFooterLogin.setVisibility(View.VISIBLE);
            mFooterLoginLine.setVisibility(View.VISIBLE);
            mFooterjoin.setVisibility(View.VISIBLE);
            mFooterLogout.setVisibility(View.GONE);
            return;
        }
        mFooterLogin.setVisibility(View.GONE);
        mFooterLoginLine.setVisibility(View.GONE);
        mFooterjoin.setVisibility(View.GONE);
        mFooterLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a placeholder row that has no bound views.
     */
    public static CategoryResultRecyclerItemViewHolder newDummyInstance(View view) {
        return new CategoryResultRecyclerItemViewHolder(view);
    }

    /**
     * Looks up every footer view by id and hands them to the footer constructor, whose parameter
     * order must match this argument order.
     */
    public static CategoryResultRecyclerItemViewHolder newFooterInstance(View view) {
        return new CategoryResultRecyclerItemViewHolder(view, (TextView) view.findViewById(R.id.main_footer_login), view.findViewById(R.id.main_footer_login_line), (TextView) view.findViewById(R.id.main_footer_logout), (TextView) view.findViewById(R.id.main_footer_join), (TextView) view.findViewById(R.id.main_footer_currency), (LinearLayout) view.findViewById(R.id.main_footer_currency_layout), (TextView) view.findViewById(R.id.tv_main_footer_company_info), (TextView) view.findViewById(R.id.main_footer_user_agreement), (TextView) view.findViewById(R.id.main_footer_privacy_policy), (TextView) view.findViewById(R.id.main_footer_e_commerce), (TextView) view.findViewById(R.id.main_footer_youth));
    }

    /**
     * Grid cells have no ranking badge view, unlike list rows.
     */
    public static CategoryResultRecyclerItemViewHolder newPopularGridRowInstance(View view) {
        return new CategoryResultRecyclerItemViewHolder(view,
                (RelativeLayout)view.findViewById(R.id.popular_grad_layout),
                (SquareImageView)view.findViewById(R.id.popular_grad_img),
                (TextView)view.findViewById(R.id.popular_grad_title),
                (TextView)view.findViewById(R.id.popular_grad_currency_price),
                (TextView)view.findViewById(R.id.popular_grad_dis_currency),
                (TextView)view.findViewById(R.id.popular_grad_dis_currency_price),
                (ImageView)view.findViewById(R.id.popular_grad_share_btn));
    }

    /**
     * List rows also carry the ranking badge image (popular_list_cnt_img) that rankingImg uses.
     */
    public static CategoryResultRecyclerItemViewHolder newPopularListRowInstance(View view) {

        return new CategoryResultRecyclerItemViewHolder(view,
                (LinearLayout)view.findViewById(R.id.popular_list_layout),
                (ImageView)view.findViewById(R.id.popular_list_img),
                (ImageView)view.findViewById(R.id.popular_list_cnt_img),
                (TextView)view.findViewById(R.id.popular_list_title),
                (TextView)view.findViewById(R.id.popular_list_currency_price),
                (TextView)view.findViewById(R.id.popular_list_dis_currency),
                (TextView)view.findViewById(R.id.popular_list_dis_currency_price),
                (ImageView)view.findViewById(R.id.popular_list_share_btn));
    }

    /**
     * Wraps the grid/list toggle, the sort spinner and the bottom divider of the sort bar.
     */
    public static CategoryResultRecyclerItemViewHolder newPopularMenuInstance(View view) {
        return new CategoryResultRecyclerItemViewHolder(view,
                (RelativeLayout)view.findViewById(R.id.popular_list_menu_grid_layout),
                (RelativeLayout)view.findViewById(R.id.popular_list_menu_list_layout),
                (ImageView)view.findViewById(R.id.popular_list_menu_list),
                (ImageView)view.findViewById(R.id.popular_list_menu_grid),
                (CustomSpinner)view.findViewById(R.id.popular_spinner),
                view.findViewById(R.id.popular_list_menu_sort_bottom_line));
    }

    /**
     * Maps a zero-based position to a badge: 0 to 9 pick t_n01 to t_n10 (3 shows t_n04). Any other
     * value, including negatives, hides the badge. It writes mPopularCntImg, which only the list
     * constructor sets.
     */
    private void rankingImg(int i) {
        if (i == 0) {
            mPopularCntImg.setImageResource(R.drawable.t_n01);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 1) {
            mPopularCntImg.setImageResource(R.drawable.t_n02);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 2) {
            mPopularCntImg.setImageResource(R.drawable.t_n03);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 3) {
            mPopularCntImg.setImageResource(R.drawable.t_n04);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 4) {
            mPopularCntImg.setImageResource(R.drawable.t_n05);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 5) {
            mPopularCntImg.setImageResource(R.drawable.t_n06);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 6) {
            mPopularCntImg.setImageResource(R.drawable.t_n07);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 7) {
            mPopularCntImg.setImageResource(R.drawable.t_n08);
            mPopularCntImg.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 8) {
            mPopularCntImg.setImageResource(R.drawable.t_n09);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else if (i == 9) {
            mPopularCntImg.setImageResource(R.drawable.t_n10);
            mPopularCntImg.setVisibility(View.VISIBLE);
        } else {
            mPopularCntImg.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the chosen currency code and the API key from string resources as headers. A new
     * controller is made on each call with this holder as listener, so the result arrives in
     * onCompletedRateRetrofitParsingDataProcess.
     */
    private void startCurrencyProcess(String currency) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-CBT-CURRENCY", currency);
        headers.put("api_key", mParent.getContext().getResources().getString(R.string.ihub_api_key));
        this.mRateRetrofitController = new RateRetrofitController(mParent.getContext(), this);
        this.mRateRetrofitController.loadList(mParent.getContext(), currency, headers, true);
    }

    /**
     * One listener serves every row kind and dispatches on the view id. Most branches open
     * WebViewDetailActivity with a "linkUrl" extra and a slide animation. The cast to Activity
     * requires mParent's context to be an Activity.
     */
    @Override
    public void onClick(View view) {
        // The intent and builder are made before the switch because most branches fill and start
        // them; branches that open no page simply leave them unused.
        Intent intent = new Intent(mParent.getContext(), WebViewDetailActivity.class);
        StringBuilder sb = new StringBuilder();
        switch (view.getId()) {
            case R.id.main_footer_currency_layout:
                // With -1 as the checked item, the dialog opens with no currency preselected.
                final String[] strArr = {"USD", "CNY", "JPY"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mParent.getContext());
                builder.setSingleChoiceItems(strArr, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The order matters: the code is shown and saved under CURRENCY first,
                        // then the rate for that currency is requested. When the rate arrives, the
                        // prices are recomputed with it.
                        mFooterCurr.setText(strArr[i]);
                        Utils.saveSharedPre(mParent.getContext(), "CURRENCY", strArr[i], "mcbt");
                        startCurrencyProcess(strArr[i]);
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
                return;
            case R.id.main_footer_customer:
                // Customer, join and login pages are built on the HOMES_URL resource, while the
                // other footer pages use HOME_URL.
                sb.append(mParent.getContext().getString(R.string.HOMES_URL));
                sb.append(mParent.getContext().getString(R.string.CUSTOMER_PAGE));
                intent.putExtra("linkUrl", sb.toString());
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case R.id.main_footer_e_commerce:
                sb.append(mParent.getContext().getString(R.string.HOME_URL));
                sb.append(mParent.getContext().getString(R.string.COMMERCE_PAGE));
                intent.putExtra("linkUrl", sb.toString());
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case R.id.main_footer_join:
                sb.append(mParent.getContext().getString(R.string.HOMES_URL));
                sb.append(mParent.getContext().getString(R.string.REGISTER_PAGE));
                intent.putExtra("linkUrl", sb.toString());
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case R.id.main_footer_user_agreement:
                sb.append(mParent.getContext().getString(R.string.HOME_URL));
                sb.append(mParent.getContext().getString(R.string.AGREE_PAGE));
                intent.putExtra("linkUrl", sb.toString());
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            // Grid and list rows both open the detail URL that their bind method stored in
            // mPopularUrl.
            case R.id.popular_grad_layout:
                intent.putExtra("linkUrl", mPopularUrl);
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case R.id.popular_list_layout:
                intent.putExtra("linkUrl", mPopularUrl);
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            // The grid toggle switches the activity's adapter to action mode true and the list
            // toggle to false; the adapter then picks the row layout.
            case R.id.popular_list_menu_grid_layout:
                CategoryResultActivity.mRecyclerAdapter.setActionMode(true);
                return;
            case R.id.popular_list_menu_list_layout:
                CategoryResultActivity.mRecyclerAdapter.setActionMode(false);
                return;
            default:
                // Remaining ids are handled in this nested switch; any id matched by neither
                // switch does nothing.
                switch (view.getId()) {
                    case R.id.main_footer_logout:
                        // Logout first sets the flag to "Y" and removes the session and member
                        // number. It then reads memNo again so that loginState sees the cleared
                        // value and shows the logged-out footer. Finally it reloads the web tab
                        // and resets the shared cart badge and count to "0".
                        Utils.saveSharedPre(mParent.getContext(), SFN_LOGOUT, "Y", SHARED_PREFERENCE_NAME);
                        Utils.removeSharedpre(mParent.getContext(), SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
                        Utils.removeSharedpre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
                        memNo = Utils.getSharedPre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
                        loginState();
                        Toast.makeText(mParent.getContext(), mParent.getContext().getString(R.string.main_footer_logout_text), Toast.LENGTH_LONG).show();
                        MainTabWebViewFragment.reload();
                        MainActivity.gnbCartCnt.setText("0");
                        MainActivity.mCartCnt = "0";
                        return;
                    case R.id.main_footer_login:
                        sb.append(mParent.getContext().getString(R.string.HOMES_URL));
                        sb.append(mParent.getContext().getString(R.string.LOGIN_PAGE));
                        intent.putExtra("linkUrl", sb.toString());
                        mParent.getContext().startActivity(intent);
                        ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                        return;
                    case R.id.main_footer_privacy_policy:
                        sb.append(mParent.getContext().getString(R.string.HOME_URL));
                        sb.append(mParent.getContext().getString(R.string.POLICY_PAGE));
                        intent.putExtra("linkUrl", sb.toString());
                        mParent.getContext().startActivity(intent);
                        ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                        return;
                    case R.id.main_footer_youth:
                        sb.append(mParent.getContext().getString(R.string.HOME_URL));
                        sb.append(mParent.getContext().getString(R.string.YOUTH_PAGE));
                        intent.putExtra("linkUrl", sb.toString());
                        mParent.getContext().startActivity(intent);
                        ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * A null or empty result changes nothing. Otherwise only the first entry's rate is stored as
     * the RATE string, and both list adapters and the web tab refresh so their prices are
     * converted with it.
     */
    @Override
    public void onCompletedRateRetrofitParsingDataProcess(int i, ArrayList<MainRateDataSet> arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            Utils.saveSharedPre(mParent.getContext(), "RATE", arrayList.get(0).getRate(), "mcbt");
            CategoryResultActivity.mRecyclerAdapter.notifyDataSetChanged();
            HomeListFragment.recyclerAdapter.notifyDataSetChanged();
            MainTabWebViewFragment.reload();
        }
    }

    /**
     * Without a stored rate, both prices show "0" and the struck-through price is hidden. With a
     * rate, the list price and the sell price are each converted by Utils.getExchangeRate and
     * prefixed with the currency mark.
     */
    public void setPopularGrid(ProductDataSet productDataSet) {
        String rateStr = Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
        String currencyMark = Utils.getCurrencyMark(Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt"));
        String cbtPrice = "0";
        // The list price is decided while cbtPrice is still "0", so with no rate both strings are
        // "0" and compare equal below.
        String realPrice = (rateStr == null || "".equals(rateStr)) ? cbtPrice : Utils.getExchangeRate(productDataSet.getReal_price(), rateStr);
        if (rateStr != null && !"".equals(rateStr)) {
            cbtPrice = Utils.getExchangeRate(productDataSet.getCbt_sell_price(), rateStr);
        }
        // Detail URL = HOME_URL + PRD_DETAIL_URL + product id; onClick opens it for this cell.
        StringBuilder sb = new StringBuilder();
        sb.append(mParent.getContext().getString(R.string.HOME_URL));
        sb.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL));
        sb.append(productDataSet.getId());
        this.mPopularUrl = sb.toString();
        this.mPopularSnsTitle = productDataSet.getPrd_us_nm();
        this.mPopularSnsImgUrl = productDataSet.getMain_img();
        // The grid image is loaded through Utils.imageloading, while the list row uses
        // glideLoading.
        Utils.imageloading(this.mPopularSnsImgUrl, this.mPpopularGridImg);
        this.mPopularGridTitle.setText(this.mPopularSnsTitle);
        this.mPopularGridCurPrice.setText(currencyMark + realPrice);
        // It is OR-ed in so existing flags are kept.
        this.mPopularGridCurPrice.setPaintFlags(this.mPopularGridCurPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // When the converted list and sell prices are equal there is no discount to show.
        // INVISIBLE keeps the struck price's space, so the layout does not shift between rows.
        if (realPrice.equals(cbtPrice)) {
            this.mPopularGridCurPrice.setVisibility(View.INVISIBLE);
        } else {
            this.mPopularGridCurPrice.setVisibility(View.VISIBLE);
        }
        this.mPopularGridDisCur.setText(currencyMark);
        this.mPopularGridDisCurPrice.setText(cbtPrice);
        this.mPopularGridLayout.setOnClickListener(this);
        this.mPopularGridSharedBtn.setOnClickListener(this);
    }

    /**
     * Same price rules as setPopularGrid. The image view is also resized to the placeholder
     * drawable's intrinsic size before loading.
     */
    public void setPopularList(ProductDataSet productDataSet) {
        String rateStr = Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
        String currencyMark = Utils.getCurrencyMark(Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt"));
        String cbtPrice = "0";
        String realPrice = (rateStr == null || "".equals(rateStr)) ? cbtPrice : Utils.getExchangeRate(productDataSet.getReal_price(), rateStr);
        if (rateStr != null && !"".equals(rateStr)) {
            cbtPrice = Utils.getExchangeRate(productDataSet.getCbt_sell_price(), rateStr);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(mParent.getContext().getString(R.string.HOME_URL));
        sb.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL));
        sb.append(productDataSet.getId());
        this.mPopularUrl = sb.toString();
        this.mPopularSnsTitle = productDataSet.getPrd_us_nm();
        this.mPopularSnsImgUrl = productDataSet.getMain_img();
        // The drawable is re-read on every bind. If it is null, the size from an earlier bind, or
        // 0 at first, is kept.
        this.drawable = ContextCompat.getDrawable(mParent.getContext(), R.drawable.empty_list_1);
        if (this.drawable != null) {
            this.realHeight = drawable.getIntrinsicHeight();
            this.realWidth = this.drawable.getIntrinsicWidth();
        }
        // The cast requires the list image's parent to be a RelativeLayout; a different parent
        // layout would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mPpopularImg.getLayoutParams();
        layoutParams.height = this.realHeight;
        layoutParams.width = this.realWidth;
        this.mPpopularImg.setLayoutParams(layoutParams);
        Utils.glideLoading(mParent.getContext(), this.mPopularSnsImgUrl, this.mPpopularImg);
        this.mPopularTitle.setText(this.mPopularSnsTitle);
        this.mPopularCurPrice.setText(currencyMark + realPrice);
        // The struck-through flag is OR-ed in, so any paint flags already set stay.
        this.mPopularCurPrice.setPaintFlags(this.mPopularCurPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (realPrice.equals(cbtPrice)) {
            this.mPopularCurPrice.setVisibility(View.INVISIBLE);
        } else {
            this.mPopularCurPrice.setVisibility(View.VISIBLE);
        }
        this.mPopularDisCur.setText(currencyMark);
        this.mPopularDisCurPrice.setText(cbtPrice);
        this.mPopularLayout.setOnClickListener(this);
        this.mPopularSharedBtn.setOnClickListener(this);
    }

    /**
     * The grid flag picks which sort icon is "on" and shows the bottom divider only in list mode.
     * The spinner rows are filled once per holder, and the adapter and listeners are set up only
     * on the first call.
     */
    public void setPopularMenu(boolean isGrid) {
        if (isGrid) {
            this.mBottomLine.setVisibility(View.GONE);
            this.mPopularSortGrid.setImageResource(R.drawable.sort_2_on);
            this.mPopularSortList.setImageResource(R.drawable.sort_1_off);
        } else {
            this.mBottomLine.setVisibility(View.VISIBLE);
            this.mPopularSortGrid.setImageResource(R.drawable.sort_2_off);
            this.mPopularSortList.setImageResource(R.drawable.sort_1_on);
        }
        this.mPopularSortGridLayout.setOnClickListener(this);
        this.mPopularSortListLayout.setOnClickListener(this);
        // The index starts at city.length when rows already exist, which skips the loop. On the
        // first call all seven rows are added, with index 0 marked selected.
        int i = this.CustomListViewValuesArr.isEmpty() ? 0 : this.city.length;
        while (i < this.city.length) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setCompanyName(this.city[i]);
            spinnerModel.setImage(R.drawable.sort_arrow_d);
            if (i == 0) {
                spinnerModel.setSelected(true);
            }
            this.CustomListViewValuesArr.add(spinnerModel);
            i++;
        }
        Resources resources = mParent.getContext().getResources();
        // First bind of this holder only. It attaches the adapter, restores the saved sort
        // position and installs the listeners, then returns before the trailing notify.
        if (this.adapter == null) {
            this.adapter = new CustomSpinnerAdapter(mParent.getContext(),
                    R.layout.popular_list_menu_select, this.CustomListViewValuesArr, resources);
            this.adapter.setDropDownViewResource(R.layout.popular_list_menu_select_row);
            this.mSpinner.setAdapter(this.adapter);
            // The position kept in the activity's static field is restored, so a recreated menu
            // shows the sort currently in use.
            this.mSpinner.setSelection(CategoryResultActivity.mSelectMenuPos);
            this.mSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Records the chosen position and rebuilds all rows with down arrows, marking
                    // only that position as selected. It then resets to page 1 and loads using the
                    // matching sort code; position 1 sends "2". mListSort and isRefresh are set
                    // after the load call.
                    CategoryResultActivity.mSelectMenuPos = mSpinner.getSelectedItemPosition();
                    CustomListViewValuesArr.clear();
                    for (int index = 0; index < city.length; index++) {
                        SpinnerModel spinnerModel = new SpinnerModel();
                        spinnerModel.setCompanyName(city[index]);
                        spinnerModel.setImage(R.drawable.sort_arrow_d);
                        if (CategoryResultActivity.mSelectMenuPos == index) {
                            spinnerModel.setSelected(true);
                        } else {
                            spinnerModel.setSelected(false);
                        }
                        CustomListViewValuesArr.add(spinnerModel);
                    }
                    adapter.notifyDataSetChanged();
                    CategoryResultActivity.mPage = 1;
                    CategoryResultActivity.startProcess(CategoryResultActivity.mDispNo, selectType[CategoryResultActivity.mSelectMenuPos]);
                    CategoryResultActivity.mListSort = selectType[CategoryResultActivity.mSelectMenuPos];
                    CategoryResultActivity.isRefresh = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // On ACTION_UP the list is rebuilt with up arrows for the opening dropdown. The
            // sixth child of an ancestor layout is also shown.
            this.mSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning false leaves the touch unconsumed, so the spinner still opens its
                    // dropdown after the rows are rebuilt.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        CategoryResultActivity.mSelectMenuPos = mSpinner.getSelectedItemPosition();
                        CustomListViewValuesArr.clear();
                        int index = 0;
                        for (String str : city) {
                            SpinnerModel spinnerModel = new SpinnerModel();
                            spinnerModel.setCompanyName(str);
                            spinnerModel.setImage(R.drawable.sort_arrow_u);
                            if (CategoryResultActivity.mSelectMenuPos == index) {
                                spinnerModel.setSelected(true);
                            } else {
                                spinnerModel.setSelected(false);
                            }
                            index++;
                            CustomListViewValuesArr.add(spinnerModel);
                        }
                        adapter.notifyDataSetChanged();
                        // show the sixth child of the enclosing screen layout while the dropdown is open
                        ((RelativeLayout) view.getParent().getParent().getParent().getParent().getParent().getParent()).getChildAt(5).setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
            // On close, the same sixth child is hidden again, reached from itemView three parents
            // up rather than from the spinner. Both paths depend on the exact depth of the
            // screen's view tree and on that ancestor being a RelativeLayout.
            this.mSpinner.setOnSpinnerEventListener(new CustomSpinner.OnSpinnerEventsListener() {
                @Override
                public void onSpinnerOpened() {
                }

                @Override
                public void onSpinnerClosed() {
                    ((RelativeLayout) itemView.getParent().getParent().getParent()).getChildAt(5).setVisibility(View.GONE);
                }
            });
            return;
        }
        // On later binds the rows already exist, so only the adapter is refreshed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Must run on a footer holder. It refreshes the login or logout links from preferences,
     * underlines the four policy links and shows the saved currency code. It also routes all
     * footer taps to onClick and shows the given company info text.
     */
    public void setfooterBrandImg(String footerInfo) {
        String currency = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
        loginState();
        // It is OR-ed in to keep existing flags.
        this.mFooterAgree.setPaintFlags(this.mFooterAgree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.mFooterPrivacy.setPaintFlags(this.mFooterPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.mFooterCommerce.setPaintFlags(this.mFooterCommerce.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.mFooterYouth.setPaintFlags(this.mFooterYouth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The stored currency code is shown as is; the currency dialog updates this same view when
        // a new code is chosen.
        this.mFooterCurr.setText(currency);
        // Login, logout and join use the static footer views, so they attach to the latest footer
        // built.
        mFooterLogin.setOnClickListener(this);
        mFooterLogout.setOnClickListener(this);
        mFooterjoin.setOnClickListener(this);
        this.mFooterCurrLayout.setOnClickListener(this);
        this.mFooterAgree.setOnClickListener(this);
        this.mFooterPrivacy.setOnClickListener(this);
        this.mFooterCommerce.setOnClickListener(this);
        this.mFooterYouth.setOnClickListener(this);
        this.mFooterInfo.setText(footerInfo);
    }

    /**
     * Sort menu constructor: it fills only the sort bar fields, and every other view field stays
     * null.
     */
    public CategoryResultRecyclerItemViewHolder(View view, RelativeLayout popularSortGridLayout, RelativeLayout popularSortListLayout, ImageView popularSortList, ImageView popularSortGrid, CustomSpinner spinner, View bottomLine) {
        super(view);
        mParent = view;
        this.mPopularSortGridLayout = popularSortGridLayout;
        this.mPopularSortListLayout = popularSortListLayout;
        this.mPopularSortList = popularSortList;
        this.mPopularSortGrid = popularSortGrid;
        this.mSpinner = spinner;
        this.mBottomLine = bottomLine;
    }

    /**
     * List row constructor: it fills the list fields, including the ranking badge image.
     */
    public CategoryResultRecyclerItemViewHolder(View view, LinearLayout popularLayout, ImageView popularImg, ImageView popularCntImg, TextView popularTitle, TextView popularCurPrice, TextView popularDisCur, TextView popularDisCurPrice, ImageView popularSharedBtn) {
        super(view);
        mParent = view;
        this.mPopularLayout = popularLayout;
        this.mPpopularImg = popularImg;
        this.mPopularCntImg = popularCntImg;
        this.mPopularTitle = popularTitle;
        this.mPopularCurPrice = popularCurPrice;
        this.mPopularDisCur = popularDisCur;
        this.mPopularDisCurPrice = popularDisCurPrice;
        this.mPopularSharedBtn = popularSharedBtn;
    }

    /**
     * Grid cell constructor: it fills the grid fields; the image is a SquareImageView.
     */
    public CategoryResultRecyclerItemViewHolder(View view, RelativeLayout popularGridLayout, SquareImageView popularGridImg, TextView popularGridTitle, TextView popularGridCurPrice, TextView popularGridDisCur, TextView popularGridDisCurPrice, ImageView popularGridSharedBtn) {
        super(view);
        mParent = view;
        this.mPopularGridLayout = popularGridLayout;
        this.mPpopularGridImg = popularGridImg;
        this.mPopularGridTitle = popularGridTitle;
        this.mPopularGridCurPrice = popularGridCurPrice;
        this.mPopularGridDisCur = popularGridDisCur;
        this.mPopularGridDisCurPrice = popularGridDisCurPrice;
        this.mPopularGridSharedBtn = popularGridSharedBtn;
    }

    /**
     * Footer constructor: the four login-related views go into static fields shared by every
     * instance, and the rest go into this instance's fields.
     */
    public CategoryResultRecyclerItemViewHolder(View view, TextView footerLogin, View footerLoginLine, TextView footerLogout, TextView footerJoin, TextView footerCurr, LinearLayout footerCurrLayout, TextView footerInfo, TextView footerAgree, TextView footerPrivacy, TextView footerCommerce, TextView footerYouth) {
        super(view);
        mParent = view;
        mFooterLogin = footerLogin;
        mFooterLoginLine = footerLoginLine;
        mFooterLogout = footerLogout;
        mFooterjoin = footerJoin;
        this.mFooterCurr = footerCurr;
        this.mFooterCurrLayout = footerCurrLayout;
        this.mFooterInfo = footerInfo;
        this.mFooterAgree = footerAgree;
        this.mFooterPrivacy = footerPrivacy;
        this.mFooterCommerce = footerCommerce;
        this.mFooterYouth = footerYouth;
    }
}
