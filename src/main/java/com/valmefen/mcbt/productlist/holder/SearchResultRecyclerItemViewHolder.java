/*
 * Binds the rows of the search result list: a sort menu with a grid/list toggle and a sort
 * spinner, product cards in grid or list form, and a footer with login, currency and policy links.
 * A static factory for each row type looks up that row's views and passes them to a matching
 * constructor, and the adapter then calls the matching set method. Clicks come back to onClick,
 * which opens WebViewDetailActivity pages, switches the shared adapter's layout mode, logs out or
 * changes currency. Much state is static and shared: every constructor overwrites mParent, the
 * footer constructor overwrites the footer views, and the sort position, page, keyword and adapter
 * are statics on SearchResultActivity. A currency change saves the choice, fetches a rate through
 * RateRetrofitController, stores it under "RATE" and refreshes the lists so the price binders read
 * the new rate.
 */
package com.valmefen.mcbt.productlist.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.valmefen.mcbt.productlist.SearchResultActivity;
import com.valmefen.mcbt.productlist.model.ProductDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One class serves every row type, so each instance fills only the field group its constructor
 * received and leaves the rest null. It listens for its own clicks, and it listens for rate
 * results after a currency change.
 */
public class SearchResultRecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RateRetrofitController.RateRetrofitCallBackListener{

    /**
     * These start empty and are set by the product binders. onClick reads mPopularUrl when a grid
     * or list card is tapped, so a card opens whatever URL its last bind stored.
     */
    private String mPopularUrl = "", mPopularSnsTitle = "", mPopularSnsImgUrl = "";

    private View mBottomLine;
    private RelativeLayout mPopularSortListLayout,mPopularSortGridLayout;
    private ImageView mPopularSortGrid,mPopularSortList;

    private RelativeLayout mPopularGridLayout;
    private SquareImageView mPpopularGridImg;
    private ImageView mPopularGridSharedBtn;
    private TextView mPopularGridTitle,mPopularGridCurPrice,mPopularGridDisCur,mPopularGridDisCurPrice;

    private LinearLayout mPopularLayout;
    private ImageView mPpopularImg,mPopularCntImg,mPopularSharedBtn;
    private TextView mPopularTitle,mPopularCurPrice,mPopularDisCur,mPopularDisCurPrice;

    /**
     * This list backs the sort spinner's adapter. setPopularMenu and the spinner listeners clear
     * it and rebuild it in place, and then notify the adapter, so the adapter always holds this
     * same list object.
     */
    private ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<>();
    /**
     * city and selectType are parallel arrays. The label at spinner position i sends selectType[i]
     * as the sort code, so position 1 sends "2" and position 0 sends "26". Both arrays must keep
     * the same length and order.
     */
    private String[] city = { "most recommended", "most sold", "lowest price first", "highest price first ", "most customer review", "recent arrivals", "most viewed"};
    private String[] selectType = { "26", "2", "3", "4", "5", "6", "22"};
    private CustomSpinnerAdapter adapter;
    private CustomSpinner mSpinner;
    private ImageView mPopularGridCntImg;

    /**
     * These are static, so the most recently built footer holder owns them. The static loginState
     * method toggles them without needing an instance.
     */
    public static TextView mFooterLogin,mFooterLogout,mFooterjoin;
    private TextView mFooterCurr,mFooterInfo,mFooterAgree,mFooterPrivacy,mFooterCommerce,mFooterYouth;
    private LinearLayout mFooterCurrLayout;
    /**
     * Every constructor assigns mParent, so it always points at the row view of the most recently
     * created holder of any type. All of this class's context lookups go through it.
     */
    public static View mParent, mFooterLoginLine;

    private RateRetrofitController mRateRetrofitController;
    /**
     * This preference file name and these keys are used by the logout branch. Other methods pass
     * the same literal file name "mcbt" directly.
     */
    private String SHARED_PREFERENCE_NAME = "mcbt";
    private String SFN_SESSION_ID = "sessionId";
    private String SFN_CHANNEL_ID = "channelId";
    private String SFN_MEM_NO = "memNo";
    private String SFN_LOGOUT = "logout";
    /**
     * memNo is refreshed from preferences by loginState and by logout, and a non-empty value means
     * a member is logged in.
     */
    public static String memNo;
    private BestListFragment mFragment;
    /**
     * These keep the placeholder drawable's intrinsic size between binds. If the drawable ever
     * fails to load, the previous size, starting at 0 by 0, is applied to the list image.
     */
    private int realHeight = 0,realWidth = 0;
    private Drawable drawable;

    /**
     * Only mParent is set here, so no set method can run on a holder built this way.
     */
    public SearchResultRecyclerItemViewHolder(View rowView){
        super(rowView);
        mParent = rowView;
    }

    public static SearchResultRecyclerItemViewHolder newDummyInstance(View rowView) {
        return new SearchResultRecyclerItemViewHolder(rowView);
    }

    /**
     * Looks up all footer views and builds a holder that fills only the footer fields. Because
     * those fields are static, this also makes the new row the target of every later loginState
     * call.
     */
    public static SearchResultRecyclerItemViewHolder newFooterInstance(View itemView) {
        TextView footerLogin, footerLogout, footerjoin;
        TextView currency, footerInfo, footerAgree, footerPrivacy, footerCommerce, footerYouth;
        View footerloginLine;
        LinearLayout footerCurr;

        footerLogin = itemView.findViewById(R.id.main_footer_login);
        footerloginLine = itemView.findViewById(R.id.main_footer_login_line);
        footerLogout = itemView.findViewById(R.id.main_footer_logout);
        footerjoin = itemView.findViewById(R.id.main_footer_join);
        currency = itemView.findViewById(R.id.main_footer_currency);
        footerCurr = itemView.findViewById(R.id.main_footer_currency_layout);
        footerInfo = itemView.findViewById(R.id.tv_main_footer_company_info);
        footerAgree = itemView.findViewById(R.id.main_footer_user_agreement);
        footerPrivacy = itemView.findViewById(R.id.main_footer_privacy_policy);
        footerCommerce = itemView.findViewById(R.id.main_footer_e_commerce);
        footerYouth = itemView.findViewById(R.id.main_footer_youth);

        return new SearchResultRecyclerItemViewHolder( itemView,  footerLogin,  footerloginLine,  footerLogout,  footerjoin, currency, footerCurr, footerInfo, footerAgree, footerPrivacy, footerCommerce,  footerYouth);
    }

    /**
     * Builds a grid product card holder. Only the grid fields are filled, so use it only with
     * setPopularGrid.
     */
    public static SearchResultRecyclerItemViewHolder newPopularGridRowInstance(View itemView) {
        RelativeLayout layout;
        SquareImageView image;
        TextView title, curPrice, disCur, disCurPrice;
        ImageView sharedBtn;

        layout = itemView.findViewById(R.id.popular_grad_layout);
        image = itemView.findViewById(R.id.popular_grad_img);
        title = itemView.findViewById(R.id.popular_grad_title);
        curPrice = itemView.findViewById(R.id.popular_grad_currency_price);
        disCur = itemView.findViewById(R.id.popular_grad_dis_currency);
        disCurPrice = itemView.findViewById(R.id.popular_grad_dis_currency_price);
        sharedBtn = itemView.findViewById(R.id.popular_grad_share_btn);


        return new SearchResultRecyclerItemViewHolder( itemView,  layout,  image,  title,  curPrice, disCur, disCurPrice, sharedBtn);
    }

    /**
     * Builds a list product card holder, including the rank badge image. Only the list fields are
     * filled, so use it only with setPopularList.
     */
    public static SearchResultRecyclerItemViewHolder newPopularListRowInstance(View itemView) {
        LinearLayout layout;
        ImageView image,cntImage,sharedBtn;
        TextView title, curPrice, disCur, disCurPrice;

        layout = itemView.findViewById(R.id.popular_list_layout);
        image = itemView.findViewById(R.id.popular_list_img);
        cntImage = itemView.findViewById(R.id.popular_list_cnt_img);
        title = itemView.findViewById(R.id.popular_list_title);
        curPrice = itemView.findViewById(R.id.popular_list_currency_price);
        disCur = itemView.findViewById(R.id.popular_list_dis_currency);
        disCurPrice = itemView.findViewById(R.id.popular_list_dis_currency_price);
        sharedBtn = itemView.findViewById(R.id.popular_list_share_btn);


        return new SearchResultRecyclerItemViewHolder( itemView,layout, image,  cntImage, title, curPrice,disCur,disCurPrice,sharedBtn);
    }

    /**
     * Builds the sort menu holder with its grid and list toggle areas, their icons, the spinner
     * and the bottom divider. Use it only with setPopularMenu.
     */
    public static SearchResultRecyclerItemViewHolder newPopularMenuInstance(View itemView) {
        RelativeLayout gridLayout,listLayout;
        ImageView listImg,gridImg;
        CustomSpinner spinner;
        View bottomLine;

        gridLayout = itemView.findViewById(R.id.popular_list_menu_grid_layout);
        listLayout = itemView.findViewById(R.id.popular_list_menu_list_layout);
        listImg = itemView.findViewById(R.id.popular_list_menu_list);
        gridImg = itemView.findViewById(R.id.popular_list_menu_grid);
        spinner = itemView.findViewById(R.id.popular_spinner);
        bottomLine = itemView.findViewById(R.id.popular_list_menu_sort_bottom_line);

        return new SearchResultRecyclerItemViewHolder( itemView,  gridLayout,  listLayout,listImg, gridImg, spinner, bottomLine);
    }

    public SearchResultRecyclerItemViewHolder(View rowView, LinearLayout brandLayout, ImageView brandImg, ImageView brandCntImg, TextView brandTitle, TextView price, TextView discount, TextView discountPrice, ImageView sharedBtn){
        super(rowView);
        mParent = rowView;
        mPopularLayout = brandLayout;
        mPpopularImg = brandImg;
        mPopularCntImg = brandCntImg;
        mPopularTitle = brandTitle;
        mPopularCurPrice = price;
        mPopularDisCur = discount;
        mPopularDisCurPrice = discountPrice;
        mPopularSharedBtn = sharedBtn;
    }

    public SearchResultRecyclerItemViewHolder(View rowView, RelativeLayout gridLayout, RelativeLayout listLayout, ImageView listImg, ImageView gridImg, CustomSpinner spinner, View bottomLine){
        super(rowView);
        mParent = rowView;
        mPopularSortGridLayout = gridLayout;
        mPopularSortListLayout = listLayout;
        mPopularSortList = listImg;
        mPopularSortGrid = gridImg;
        mSpinner = spinner;
        mBottomLine = bottomLine;
    }

    public SearchResultRecyclerItemViewHolder(View rowView, RelativeLayout gridLayout, SquareImageView gridImg, TextView gridTitle, TextView price, TextView discount, TextView discountPrice, ImageView sharedBtn){
        super(rowView);
        mParent = rowView;
        mPopularGridLayout = gridLayout;
        mPpopularGridImg = gridImg;
        mPopularGridTitle = gridTitle;
        mPopularGridCurPrice = price;
        mPopularGridDisCur = discount;
        mPopularGridDisCurPrice = discountPrice;
        mPopularGridSharedBtn = sharedBtn;

    }

    /**
     * Stores the footer views in the static fields, replacing any that an earlier footer holder
     * set.
     */
    public SearchResultRecyclerItemViewHolder(View rowView, TextView login, View footerLine, TextView logout, TextView join, TextView name, LinearLayout currLayout, TextView info, TextView agree, TextView privacy, TextView commerce, TextView youth){
        super(rowView);
        mParent = rowView;
        mFooterLogin = login;
        mFooterLoginLine = footerLine;
        mFooterLogout = logout;
        mFooterjoin = join;
        mFooterCurr =name;
        mFooterCurrLayout = currLayout;
        mFooterInfo = info;
        mFooterAgree = agree;
        mFooterPrivacy = privacy;
        mFooterCommerce = commerce;
        mFooterYouth = youth;
    }

    /**
     * Derives login state from the saved member number and shows either the login link, divider
     * and join link, or only the logout link. It reads static footer views and mParent, so a
     * footer holder must already exist before anything calls it.
     */
    public static void loginState() {
        memNo = Utils.getSharedPre(mParent.getContext(), "memNo", "mcbt");
        if(memNo != null && !"".equals(memNo)){
            mFooterLogin.setVisibility(View.GONE);
            mFooterLoginLine.setVisibility(View.GONE);
            mFooterjoin.setVisibility(View.GONE);
            mFooterLogout.setVisibility(View.VISIBLE);
        }else{
            mFooterLogin.setVisibility(View.VISIBLE);
            mFooterLoginLine.setVisibility(View.VISIBLE);
            mFooterjoin.setVisibility(View.VISIBLE);
            mFooterLogout.setVisibility(View.GONE);
        }

    }

    /**
     * Maps list positions 0 to 9 onto badges t_n01 to t_n10, so position 3 shows t_n04. Any other
     * position, including a negative one, hides the badge.
     */
    private void rankingImg(int position){
        if(position == 0){
            mPopularCntImg.setImageResource(R.drawable.t_n01);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 1){
            mPopularCntImg.setImageResource(R.drawable.t_n02);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 2){
            mPopularCntImg.setImageResource(R.drawable.t_n03);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 3){
            mPopularCntImg.setImageResource(R.drawable.t_n04);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 4){
            mPopularCntImg.setImageResource(R.drawable.t_n05);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 5){
            mPopularCntImg.setImageResource(R.drawable.t_n06);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 6){
            mPopularCntImg.setImageResource(R.drawable.t_n07);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 7){
            mPopularCntImg.setImageResource(R.drawable.t_n08);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 8){
            mPopularCntImg.setImageResource(R.drawable.t_n09);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else if(position == 9){
            mPopularCntImg.setImageResource(R.drawable.t_n10);
            mPopularCntImg.setVisibility(View.VISIBLE);
        }else{
            mPopularCntImg.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a grid card from the product. Prices are converted with the saved rate, and each stays
     * "0" when no rate is stored. The card and its share button route clicks to onClick.
     */
    public void setPopularGrid(ProductDataSet productDataSet){
        String rateStr= Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
        String curStr= Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
        String currency = Utils.getCurrencyMark(curStr);
        String realPrice = "0", cbtPrice = "0";

        // Both prices are converted with the same saved rate string, so comparing them later
        // compares values in the same currency.
        if(rateStr != null && !"".equals(rateStr)){
            realPrice = Utils.getExchangeRate(productDataSet.getReal_price(), rateStr);
            cbtPrice = Utils.getExchangeRate(productDataSet.getCbt_sell_price(), rateStr);
        }

        // This detail URL is what a tap on the card opens, built as the home URL, then the detail
        // path, then the product id.
        mPopularUrl = mParent.getContext().getString(R.string.HOME_URL) + mParent.getContext().getString(R.string.PRD_DETAIL_URL) + productDataSet.getId();
        mPopularSnsTitle = productDataSet.getPrd_us_nm();
        mPopularSnsImgUrl = productDataSet.getMain_img();
        Utils.imageloading(mPopularSnsImgUrl, mPpopularGridImg);
        mPopularGridTitle.setText(mPopularSnsTitle);
        mPopularGridCurPrice.setText(currency+realPrice);
        // The original price is struck through. It is hidden with INVISIBLE rather than GONE when
        // it equals the selling price, so the layout keeps its space. With no rate, both prices
        // are "0", so it is hidden.
        mPopularGridCurPrice.setPaintFlags(mPopularGridCurPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if(realPrice.equals(cbtPrice)){
            mPopularGridCurPrice.setVisibility(View.INVISIBLE);
        }
        else {
            mPopularGridCurPrice.setVisibility(View.VISIBLE);
        }
        mPopularGridDisCur.setText(currency);
        mPopularGridDisCurPrice.setText(cbtPrice);

        mPopularGridLayout.setOnClickListener(this);
        mPopularGridSharedBtn.setOnClickListener(this);
    }

    /**
     * The prices are converted only when a rate is saved and both prices are non-empty; otherwise
     * they show "0". The URL, title and image are replaced for every non-null data set.
     */
    public void setPopularList(ProductDataSet productDataSet){
        String rateStr= Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
        String curStr= Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
        String currency = Utils.getCurrencyMark(curStr);
        String realPrice = "0", cbtPrice = "0";

        // Each condition is checked before conversion, so a missing rate, a null product or an
        // empty price leaves both prices at "0". Equal prices then hide the struck-through price
        // below.
        if(rateStr != null && !"".equals(rateStr) && productDataSet != null && !TextUtils.isEmpty(productDataSet.getReal_price()) && !TextUtils.isEmpty(productDataSet.getCbt_sell_price())){
            realPrice = Utils.getExchangeRate(productDataSet.getReal_price(), rateStr);
            cbtPrice = Utils.getExchangeRate(productDataSet.getCbt_sell_price(), rateStr);
        }
        if(productDataSet != null){
            mPopularUrl = mParent.getContext().getString(R.string.HOME_URL) + mParent.getContext().getString(R.string.PRD_DETAIL_URL) + productDataSet.getId();
            mPopularSnsTitle = productDataSet.getPrd_us_nm();
            mPopularSnsImgUrl = productDataSet.getMain_img();
        }

        // The list image is sized to the placeholder drawable's own pixel size before Glide loads
        // into it, so every row reserves the same box whatever image arrives.
        drawable = ContextCompat.getDrawable(mParent.getContext(), R.drawable.empty_list_1);

        if(drawable != null) {
            realHeight = drawable.getIntrinsicHeight();
            realWidth = drawable.getIntrinsicWidth();
        }

        // This cast requires the list image to sit inside a RelativeLayout. Any other parent
        // throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPpopularImg.getLayoutParams();

        params.height = realHeight;
        params.width = realWidth;

        mPpopularImg.setLayoutParams(params);
        Utils.glideLoading(mParent.getContext(), mPopularSnsImgUrl, mPpopularImg);
        mPopularTitle.setText(mPopularSnsTitle);
        mPopularCurPrice.setText(currency+realPrice);
        mPopularCurPrice.setPaintFlags(mPopularCurPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if(realPrice.equals(cbtPrice)){
            mPopularCurPrice.setVisibility(View.INVISIBLE);
        }
        else {
            mPopularCurPrice.setVisibility(View.VISIBLE);
        }
        mPopularDisCur.setText(currency);
        mPopularDisCurPrice.setText(cbtPrice);

        mPopularLayout.setOnClickListener(this);
        mPopularSharedBtn.setOnClickListener(this);
    }



    /**
     * Shows the sort menu. The grid icon is lit and the divider hidden in grid mode, and the list
     * icon is lit in list mode. It then fills the spinner and wires it.
     */
    public void setPopularMenu(boolean isGrid){
        if(isGrid) {
            mBottomLine.setVisibility(View.GONE);
            mPopularSortGrid.setImageResource(R.drawable.sort_2_on);
            mPopularSortList.setImageResource(R.drawable.sort_1_off);
        }
        else {
            mBottomLine.setVisibility(View.VISIBLE);
            mPopularSortGrid.setImageResource(R.drawable.sort_2_off);
            mPopularSortList.setImageResource(R.drawable.sort_1_on);
        }
        mPopularSortGridLayout.setOnClickListener(this);
        mPopularSortListLayout.setOnClickListener(this);

        // Rebuilds the labels with downward arrows and marks item 0 selected for every bind. The
        // spinner's own position is restored separately from SearchResultActivity.mSelectMenuPos.
        CustomListViewValuesArr.clear();
        for (int i = 0; i < city.length; i++) {
            final SpinnerModel sched = new SpinnerModel();
            sched.setCompanyName(city[i]);
            sched.setImage(R.drawable.sort_arrow_d);
            if(i == 0) sched.setSelected(true);
            CustomListViewValuesArr.add(sched);
        }

        Resources res = mParent.getContext().getResources();
        // The adapter and all spinner listeners are created once per holder. A recycled menu row
        // only gets notifyDataSetChanged, so the listeners are never attached twice.
        if(adapter == null) {
            adapter = new CustomSpinnerAdapter(mParent.getContext(), R.layout.popular_list_menu_select, CustomListViewValuesArr, res);
            adapter.setDropDownViewResource(R.layout.popular_list_menu_select_row);
            mSpinner.setAdapter(adapter);
            // Restores the sort chosen earlier, which lives in a static on SearchResultActivity
            // and so outlives this row.
            mSpinner.setSelection(SearchResultActivity.mSelectMenuPos);

            // The listener is registered through setOnItemSelectedEvenIfUnchangedListener. Each
            // call stores the new position, rebuilds the labels with the chosen item marked, and
            // reloads results from the first page.
            mSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    SearchResultActivity.mSelectMenuPos = mSpinner.getSelectedItemPosition();
                    CustomListViewValuesArr.clear();

                    for (int i = 0; i < city.length; i++) {
                        final SpinnerModel sched = new SpinnerModel();
                        sched.setCompanyName(city[i]);
                        sched.setImage(R.drawable.sort_arrow_d);

                        if(SearchResultActivity.mSelectMenuPos == i) sched.setSelected(true);
                        else sched.setSelected(false);
                        CustomListViewValuesArr.add(sched);
                    }
                    adapter.notifyDataSetChanged();
                    // Resetting the page before startProcess makes the new sort load page 1.
                    // mListSort and isRefresh are set after the call, from the same selectType
                    // entry.
                    SearchResultActivity.mPage = 1;
                    SearchResultActivity.startProcess(SearchResultActivity.mKeyword, selectType[SearchResultActivity.mSelectMenuPos]);
                    SearchResultActivity.mListSort = selectType[SearchResultActivity.mSelectMenuPos];
                    SearchResultActivity.isRefresh = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Runs on finger-up before the dropdown opens. It rebuilds the labels with upward
            // arrows and the current item marked, then shows an overlay child further up the view
            // tree.
            mSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returning false here and at the end leaves the touch unconsumed, so the
                    // spinner still gets the event and opens its dropdown.
                    if(event.getAction() != MotionEvent.ACTION_UP)  return false;

                    SearchResultActivity.mSelectMenuPos = mSpinner.getSelectedItemPosition();
                    CustomListViewValuesArr.clear();
                    int i = 0;
                    for (String data : city) {
                        final SpinnerModel sched = new SpinnerModel();
                        sched.setCompanyName(data);
                        sched.setImage(R.drawable.sort_arrow_u);

                        if(SearchResultActivity.mSelectMenuPos == i) sched.setSelected(true);
                        else sched.setSelected(false);
                        i++;
                        CustomListViewValuesArr.add(sched);
                    }
                    adapter.notifyDataSetChanged();
                    // show the sixth child of the enclosing layout while the spinner is open
                    RelativeLayout vg = (RelativeLayout)view.getParent().getParent().getParent().getParent().getParent().getParent();
                    // This requires the sixth ancestor of the spinner to be a RelativeLayout with
                    // at least six children. Otherwise the cast or getChildAt fails at runtime.
                    vg.getChildAt(5).setVisibility(View.VISIBLE);
                    return false;
                }
            });

            // Closing the dropdown hides the same index-5 child. The onSpinnerOpened callback does
            // nothing, since the overlay is already shown by the touch listener.
            mSpinner.setOnSpinnerEventListener(new CustomSpinner.OnSpinnerEventsListener() {

                @Override
                public void onSpinnerOpened() {

                }

                @Override
                public void onSpinnerClosed() {
                    // This path starts three parents above the row view rather than six above the
                    // spinner. Both paths must reach the same RelativeLayout for the show and hide
                    // to pair up.
                    RelativeLayout vg = (RelativeLayout)itemView.getParent().getParent().getParent();
                    vg.getChildAt(5).setVisibility(View.GONE);
                }
            });

        }else {adapter.notifyDataSetChanged();}
    }


    /**
     * Binds the footer. It refreshes the login links, underlines the four policy links, shows the
     * saved currency, wires every footer click to onClick and sets the company text.
     */
    public void setfooterBrandImg(String companyInfo){
        String curSave = Utils.getSharedPre(mParent.getContext(),"CURRENCY", "mcbt");
        loginState();

        mFooterAgree.setPaintFlags(mFooterAgree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterPrivacy.setPaintFlags(mFooterPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterCommerce.setPaintFlags(mFooterCommerce.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterYouth.setPaintFlags(mFooterYouth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The label is the currency mark, a space, then the code, so a saved "USD" shows as the
        // mark followed by " USD". The currency dialog later replaces it with the bare code.
        mFooterCurr.setText(Utils.getCurrencyMark(curSave)+" "+curSave);

        mFooterLogin.setOnClickListener(this);
        mFooterLogout.setOnClickListener(this);
        mFooterjoin.setOnClickListener(this);
        mFooterCurrLayout.setOnClickListener(this);
        mFooterAgree.setOnClickListener(this);
        mFooterPrivacy.setOnClickListener(this);
        mFooterCommerce.setOnClickListener(this);
        mFooterYouth.setOnClickListener(this);

        mFooterInfo.setText(companyInfo);
    }

    @Override
    public void onClick(View view) {
        // One intent is built for every click. Only the branches that open a page fill in
        // "linkUrl" and start it, and those branches cast the context to Activity for the slide
        // animation.
        Intent intent = new Intent(mParent.getContext(), WebViewDetailActivity.class);
        switch (view.getId()) {
            case R.id.main_footer_login:
                intent.putExtra("linkUrl", mParent.getContext().getString(R.string.HOMES_URL) + mParent.getContext().getResources().getString(R.string.LOGIN_PAGE));
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_currency_layout:
                // The dialog offers these three codes with nothing preselected (-1). Picking one
                // updates the label, saves the code under "CURRENCY", requests that currency's
                // rate and closes the dialog.
                final String[] mCurrency = new String[]{"USD", "CNY","JPY"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mParent.getContext());
                builder.setSingleChoiceItems(mCurrency, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mFooterCurr.setText(mCurrency[whichButton]);
                        Utils.saveSharedPre(mParent.getContext(), "CURRENCY", mCurrency[whichButton], "mcbt");
                        startCurrencyProcess(mCurrency[whichButton]);
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                // The dialog is shown only while the activity is not finishing. Any exception from
                // show is caught and ignored, so the click has no visible effect in that case.
                if (!((Activity) mParent.getContext()).isFinishing()) {
                    try {
                        alert.show();
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.main_footer_user_agreement:
                intent.putExtra("linkUrl", mParent.getContext().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.AGREE_PAGE));
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_privacy_policy:
                intent.putExtra("linkUrl", mParent.getContext().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.POLICY_PAGE));
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_e_commerce:
                intent.putExtra("linkUrl", mParent.getContext().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.COMMERCE_PAGE));
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_youth:
                intent.putExtra("linkUrl", mParent.getContext().getString(R.string.HOME_URL) + mParent.getContext().getResources().getString(R.string.YOUTH_PAGE));
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.popular_grad_layout:
                intent.putExtra("linkUrl", mPopularUrl);
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.popular_list_layout:
                intent.putExtra("linkUrl", mPopularUrl);
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            // The grid and list toggles only switch the shared SearchResultActivity adapter's
            // mode. Redrawing the rows, this menu included, is left to that adapter.
            case R.id.popular_list_menu_grid_layout:
                SearchResultActivity.mRecyclerAdapter.setActionMode(true);
                break;
            case R.id.popular_list_menu_list_layout:
                SearchResultActivity.mRecyclerAdapter.setActionMode(false);
                break;
            case R.id.main_footer_join:
                intent.putExtra("linkUrl", mParent.getContext().getString(R.string.HOMES_URL) + mParent.getContext().getResources().getString(R.string.REGISTER_PAGE));
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.main_footer_customer:
                intent.putExtra("linkUrl", mParent.getContext().getString(R.string.HOMES_URL) + mParent.getContext().getResources().getString(R.string.CUSTOMER_PAGE));
                mParent.getContext().startActivity(intent);
                ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            // Logout sets the logout flag to "Y" and deletes the session id and member number. It
            // then re-reads memNo so that loginState sees the logged-out state and swaps the
            // footer links.
            case R.id.main_footer_logout:
                Utils.saveSharedPre(mParent.getContext(), SFN_LOGOUT, "Y"+"", SHARED_PREFERENCE_NAME);
                Utils.removeSharedpre(mParent.getContext(), SFN_SESSION_ID, SHARED_PREFERENCE_NAME);

                // 회원번호를 날린다.
                Utils.removeSharedpre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
                memNo = Utils.getSharedPre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
                loginState();
                Toast.makeText(mParent.getContext(), mParent.getContext().getString(R.string.main_footer_logout_text), Toast.LENGTH_LONG).show();
                // After logout, the main web tab reloads and the cart count is reset to "0" in
                // both the header label and MainActivity's static field.
                MainTabWebViewFragment.reload();
                MainActivity.gnbCartCnt.setText("0");
                MainActivity.mCartCnt = "0";
                break;
        }
    }

    /**
     * Sends the chosen currency and the API key from resources as request headers. A new
     * controller is made for each change, and its result arrives in
     * onCompletedRateRetrofitParsingDataProcess on this holder.
     */
    private void startCurrencyProcess(String curStr){
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-CBT-CURRENCY", curStr);
        headers.put("api_key", mParent.getContext().getResources().getString(R.string.ihub_api_key));
        mRateRetrofitController = new RateRetrofitController(mParent.getContext(), this);
        mRateRetrofitController.loadList(mParent.getContext(), curStr, headers, true);
    }

    @Override
    public void onCompletedRateRetrofitParsingDataProcess(int errCode, ArrayList<MainRateDataSet> datas){
        if(datas != null) {
            // The first entry's rate replaces "RATE", which the product binders read on their next
            // bind.
            Utils.saveSharedPre(mParent.getContext(), "RATE", datas.get(0).getRate(), "mcbt");
            // Refreshing both list adapters rebinds their rows, so prices are converted again with
            // the new rate, and the web tab reloads as well.
            SearchResultActivity.mRecyclerAdapter.notifyDataSetChanged();
            HomeListFragment.recyclerAdapter.notifyDataSetChanged();
            MainTabWebViewFragment.reload();
        }
    }

}
