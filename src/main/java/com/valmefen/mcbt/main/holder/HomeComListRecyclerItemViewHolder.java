/*
 * Binds and handles clicks for the rows of a home-screen RecyclerView, with one holder class
 * serving several row kinds: ad banner, event banner, a two-product row, a horizontal time-sale
 * list, a text row, a footer and an empty dummy row. Each static factory looks up the views of one
 * inflated row layout and calls the matching constructor, so only that kind's view fields are set
 * and the rest stay null. The adapter must then call the matching setter, which fills the views,
 * stores link URLs, product numbers and an analytics type in fields, and registers this holder as
 * the click listener. onClick switches on the clicked view's id and reads those stored fields, so
 * it sees whatever the last setter call left there. Clicks open WebViewDetailActivity with a
 * "linkUrl" extra, send Google Analytics events, or open Facebook or Pinterest sharing for a
 * product.
 */
package com.valmefen.mcbt.main.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.main.adapter.HomeComListRecyclerHorizentalAdapter;
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.main.model.ProductList;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;

/**************************************************
 * 홈 데이터셋 뷰 홀더
 **************************************************
 * */
public class HomeComListRecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private Bitmap mBitmap;
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // 배너 부분
    private LinearLayout mBannerLayout;     // 배너 레이아웃
    private ImageView mBannerImg;           // 배너 이미지
    private TextView mBannerTitle;          // 배너 타이틀
    private TextView mBannerSubTitle;       // 배너 서브 타이틀
    /**
     * Set by setEventBanner; sent as the "linkUrl" extra when the event banner layout is clicked.
     */
    private String mEventBannerUrl;         // 이벤트 배너 url
    /**
     * Analytics type passed to GoogleAnalyticsUtil.sendEvent in onClick. Banner setters and
     * setPrdList all write it, so it holds the type from the most recent setter call on this
     * holder.
     */
    private String mBannerType;             // 배너 타입
    private String mBrandMoreUrl;
    private String mLastBannerUrl;

    public static String memNo;
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // 광고 배너 부분
    private RelativeLayout mAdBannerLayout;// 광고 배너 레이아웃
    private ImageView mAdBannerImg;        // 광고 배너 이미지
    /**
     * Set by setAdBannerImg; sent as the "linkUrl" extra when main_band_img is clicked.
     */
    private String mAdBannerUrl;           // 광고 배너 url

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // 상품목록 부분( 쇼핑,해외 )
    private RelativeLayout mPrdListOneLayout;       // 제품 아이템 1번 레이아웃
    private RelativeLayout mPrdListTwoLayout;       // 제품 아이템 2번 레이아웃
    private ImageView mPrdListOneImg;               // 제품 아이템 1번 이미지
    private ImageView mPrdListTwoImg;               // 제품 아이템 2번 이미지
    private ImageView mPrdListOneCntImg;            // 제품 아이템 1번 카운터 블랙 이미지
    private ImageView mPrdListTwoCntImg;            // 제품 아이템 2번 카운터 블랙 이미지
    private TextView mPrdListOneTxt;                // 제품 아이템 1번 타이틀
    private TextView mPrdListTwoTxt;                // 제품 아이템 2번 타이틀
    private TextView mPrdListOneCurprice;           // 제품 아이템 1번 현지가격
    private TextView mPrdListTwoCurprice;           // 제품 아이템 2번 현지가격
    private TextView mPrdListOneDisCur;             // 제품 아이템 1번 할인 현지 통화
    private TextView mPrdListTwoDisCur;             // 제품 아이템 2번 할인 현지 통화
    private TextView mPrdListOneDisCurPrice;        // 제품 아이템 1번 할인 현지가격
    private TextView mPrdListTwoDisCurPrice;        // 제품 아이템 2번 할인 현지가격
    private ImageView mPrdListOneShareBtn;          // 제품 아이템 1번 공유 버튼
    private ImageView mPrdListTwoShareBtn;          // 제품 아이템 2번 공유 버튼
    private LinearLayout mPrdListOneShareLayout;    // 제품 아이템 1번 공유 레이아웃
    private LinearLayout mPrdListTwoShareLayout;    // 제품 아이템 2번 공유 레이아웃
    private ImageView mPrdListOneShareFbBtn;        // 제품 아이템 1번 페스북 공유 버튼
    private ImageView mPrdListTwoShareFbBtn;        // 제품 아이템 2번 페스북 공유 버튼
    private ImageView mPrdListOneSharePinBtn;       // 제품 아이템 1번 핀터레스트 공유 버튼
    private ImageView mPrdListTwoSharePinBtn;       // 제품 아이템 2번 핀터레스트 공유 버튼
    /**
     * Product number: appended to the detail URL in setPrdList and sent as "R_" plus this value
     * when slot one is clicked.
     */
    private String mPrdListOneNo;                   // 제품 아이템 1번 번호
    private String mPrdListTwoNo;                   // 제품 아이템 2번 번호
    /**
     * Full detail URL, built as HOME_URL + PRD_DETAIL_URL + product number. Used for the click
     * intent and for both share actions.
     */
    private String mPrdListOneUrl;                  // 제품 아이템 1번 상세 주소
    private String mPrdListTwoUrl;                  // 제품 아이템 2번 상세 주소
    private String mPrdListOneImgUrl;               // 제품 아이템 1번 이미지 주소
    private String mPrdListTwoImgUrl;               // 제품 아이템 2번 이미지 주소
    private String mPrdListOneTitle;                // 제품 아이템 1번 제품명
    private String mPrdListTwoTitle;                // 제품 아이템 2번 제품명
    /**
     * Segment after the last '/' of a banner link, sent as "X_" or "M_" plus this value. For
     * example, ".../event/summer" gives "summer".
     */
    private String lastUrlWord;                     // 애널리틱스 태그용 url 마지막 단어
    /**
     * Both share panels use this one field. Each time a panel opens, a new TranslateAnimation
     * replaces whatever it held.
     */
    private TranslateAnimation animation;           // 공유 버튼 애니메이션


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // 푸터 부분
    private TextView mItemTextView;
    private TextView mFooterAgree;          // 이용약관
    private TextView mFooterPrivacy;        // 개인정보 처리방침
    private TextView mFooterCommerce;       // 전자상거래
    private TextView mFooterYouth;          // 청소년 보호정책

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // 타임세일 부분

    private RecyclerView mHoriListView;
    private CountDownTimer timer;

    /**
     * Preference file from which setPrdList reads the "RATE" and "CURRENCY" values through
     * Utils.getSharedPre.
     */
    private String SHARED_PREFERENCE_NAME = "mcbt";
    private String SFN_SESSION_ID = "sessionId";
    private String SFN_CHANNEL_ID = "channelId";
    private String SFN_MEM_NO = "memNo";

    /**
     * Each holder keeps its own itemView here, and all setters and onClick take their Context
     * from it. onClick casts that Context to Activity, so rows must be inflated with an
     * Activity context.
     */
    public View mParent;

    /**
     * Holds the last banner link split on '/'. Only its final element is read, to produce
     * lastUrlWord.
     */
    private String[] urlArr;


    /**
     * 더미 뷰 홀더
     * */
    public HomeComListRecyclerItemViewHolder(final View itemView) {
        // Dummy row: only mParent is set, so none of the binding setters can run on this holder
        // without hitting null views.
        super(itemView);
        new Fragment();
        mParent = itemView;
    }

    /**
     * 푸터 전용 뷰 홀더
     * */
    public HomeComListRecyclerItemViewHolder(final View itemView,
                                             final TextView agree,
                                             final TextView privacy,
                                             final TextView commerce,
                                             final TextView youth) {

        // Footer row: stores the four footer links that setfooter underlines and that onClick
        // matches by id.
        super(itemView);
        new Fragment();

        mParent = itemView;
        mFooterAgree = agree;
        mFooterPrivacy = privacy;
        mFooterCommerce = commerce;
        mFooterYouth = youth;
    }

    /**
     * 이벤트배너 전용 뷰 홀더
     * */
    public HomeComListRecyclerItemViewHolder(final View itemView,
                                             final LinearLayout banner,
                                             final ImageView bannerImg,
                                             final TextView title,
                                             final TextView subTitle) {
        super(itemView);
        new Fragment();

        // setEventBanner and banner clicks take their Context from this holder's own view.
        mParent = itemView;
        mBannerLayout = banner;
        mBannerImg = bannerImg;
        mBannerTitle = title;
        mBannerSubTitle = subTitle;
    }

    /**
     * 광고 배너 전용 뷰 홀더
     * */
    public HomeComListRecyclerItemViewHolder(final View itemView,
                                             final ImageView bannerImg,
                                             final RelativeLayout bannerLayout) {
        // Ad banner row: newAdBannerInstance passes null as bannerLayout, so mAdBannerLayout stays
        // null and only mAdBannerImg is used.
        super(itemView);
        new Fragment();

        mParent = itemView;

        mAdBannerImg = bannerImg;
        mAdBannerLayout = bannerLayout;
    }

    /**
     * Two-product row: each view comes in a slot-one and a slot-two copy. setPrdList fills both
     * slots from the first two list items, and onClick toggles each slot's share panel.
     */
    public HomeComListRecyclerItemViewHolder(final View itemView,
                                             final RelativeLayout oneLayout,
                                             final RelativeLayout twoLayout,
                                             final ImageView oneImg,
                                             final ImageView twoImg,
                                             final ImageView oneCntImg,
                                             final ImageView twoCntImg,
                                             final TextView oneTxt,
                                             final TextView twoTxt,
                                             final TextView oneCurPrice,
                                             final TextView twoCurPrice,
                                             final TextView oneDisCur,
                                             final TextView twoDisCur,
                                             final TextView oneDisCurPrice,
                                             final TextView twoDisCurPrice,
                                             final ImageView oneShareBtn,
                                             final ImageView TwoShareBtn,
                                             final LinearLayout oneShareLayout,
                                             final LinearLayout twoShareLayout,
                                             final ImageView fbOneShareBtn,
                                             final ImageView fbTwoShareBtn,
                                             final ImageView pinOneShareBtn,
                                             final ImageView pinTwoShareBtn) {
        super(itemView);
        new Fragment();
        mParent = itemView;

        mPrdListOneLayout = oneLayout;
        mPrdListTwoLayout = twoLayout;
        mPrdListOneImg = oneImg;
        mPrdListTwoImg = twoImg;
        mPrdListOneCntImg = oneCntImg;
        mPrdListTwoCntImg = twoCntImg;
        mPrdListOneTxt = oneTxt;
        mPrdListTwoTxt = twoTxt;
        mPrdListOneCurprice = oneCurPrice;
        mPrdListTwoCurprice = twoCurPrice;
        mPrdListOneDisCur = oneDisCur;
        mPrdListTwoDisCur = twoDisCur;
        mPrdListOneDisCurPrice = oneDisCurPrice;
        mPrdListTwoDisCurPrice = twoDisCurPrice;
        mPrdListOneShareBtn = oneShareBtn;
        mPrdListTwoShareBtn = TwoShareBtn;
        mPrdListOneShareLayout = oneShareLayout;
        mPrdListTwoShareLayout = twoShareLayout;
        mPrdListOneShareFbBtn = fbOneShareBtn;
        mPrdListTwoShareFbBtn = fbTwoShareBtn;
        mPrdListOneSharePinBtn = pinOneShareBtn;
        mPrdListTwoSharePinBtn = pinTwoShareBtn;
    }

    /**
     * 텍스트 전용 뷰 홀더
     * */
    public HomeComListRecyclerItemViewHolder(final View itemView,
                                             final TextView description) {
        super(itemView);
        new Fragment();
        mParent = itemView;
        mItemTextView = description;
    }

    /**
     *  가로 리스트 전용 뷰 홀더
     */
    public HomeComListRecyclerItemViewHolder(final View itemView,
                                             final RecyclerView recyclerView) {
        // Horizontal list row: setTimeSale gives mHoriListView its layout manager and adapter.
        super(itemView);
        new Fragment();
        mParent = itemView;
        mHoriListView = recyclerView;
    }

    // 광고 배너 인스턴스 생성
    public static HomeComListRecyclerItemViewHolder newAdBannerInstance(final View parent) {
        // Only the image is looked up. Its id main_band_img is also the id onClick matches for ad
        // banner clicks.
        final ImageView adBannerImg           = (ImageView) parent.findViewById(R.id.main_band_img);

        return new HomeComListRecyclerItemViewHolder(parent,
                adBannerImg,null);
    }
    // 이벤트 배너 인스턴스 생성
    public static HomeComListRecyclerItemViewHolder newEventBannerInstance(final View parent) {
        // main_event_banner_layout is the clickable view: setEventBanner registers the listener on
        // it and onClick matches its id.
        final LinearLayout bannerLayout         = (LinearLayout)
                parent.findViewById(R.id.main_event_banner_layout);
        final ImageView bannerImg               = (ImageView)
                parent.findViewById(R.id.main_event_banner_img);
        final TextView title                    = (TextView)
                parent.findViewById(R.id.main_event_banner_title);
        final TextView subTitle                 = (TextView)
                parent.findViewById(R.id.main_event_banner_sub_title);

        return new HomeComListRecyclerItemViewHolder(parent,bannerLayout,
                bannerImg,title, subTitle);
    }

    // 푸터 인스턴스 생성
    public static HomeComListRecyclerItemViewHolder newFooterInstance(final View parent) {
        // These four ids match the four footer cases in onClick.
        final TextView footerAgree           = (TextView) parent.findViewById(R.id.main_footer_user_agreement);
        final TextView footerPrivacy         = (TextView) parent.findViewById(R.id.main_footer_privacy_policy);
        final TextView footerCommerce        = (TextView) parent.findViewById(R.id.main_footer_e_commerce);
        final TextView footerYouth         = (TextView) parent.findViewById(R.id.main_footer_youth);

        return new HomeComListRecyclerItemViewHolder(parent, footerAgree,
                footerPrivacy, footerCommerce, footerYouth);
    }

    // 가로 리스트 인스턴스 생성
    public static HomeComListRecyclerItemViewHolder newHoriBandInstance(final View parent) {
        // The nested RecyclerView that setTimeSale fills with time-sale products.
        final RecyclerView item = (RecyclerView) parent.findViewById(R.id.recyclerview_hori_brand);
        return new HomeComListRecyclerItemViewHolder(parent, item);
    }

    // 상품목록 인스턴스 생성 (쇼핑,해외)
    public static HomeComListRecyclerItemViewHolder newPrdListInstance(final View parent){

        // Looks up both product slots in one row. The layout, share button, Facebook and Pinterest
        // ids are each matched by a case in onClick.
        final RelativeLayout oneLayout = (RelativeLayout) parent.findViewById(R.id.main_prd_list_one_layout);
        final RelativeLayout twoLayout = (RelativeLayout) parent.findViewById(R.id.main_prd_list_two_layout);
        final ImageView oneImg = (ImageView) parent.findViewById(R.id.main_prd_list_one_img);
        final ImageView twoImg = (ImageView) parent.findViewById(R.id.main_prd_list_two_img);
        final ImageView oneCntImg = (ImageView) parent.findViewById(R.id.main_prd_list_one_cnt_img);
        final ImageView twoCntImg = (ImageView) parent.findViewById(R.id.main_prd_list_two_cnt_img);
        final TextView oneTxt = (TextView) parent.findViewById(R.id.main_prd_list_one_title);
        final TextView twoTxt = (TextView) parent.findViewById(R.id.main_prd_list_two_title);
        final TextView oneCurPrice = (TextView) parent.findViewById(R.id.main_prd_list_one_currency_price);
        final TextView twoCurPrice = (TextView) parent.findViewById(R.id.main_prd_list_two_currency_price);
        final TextView oneDisCur = (TextView) parent.findViewById(R.id.main_prd_list_one_dis_currency);
        final TextView twoDisCur = (TextView) parent.findViewById(R.id.main_prd_list_two_dis_currency);
        final TextView oneDisCurPrice = (TextView) parent.findViewById(R.id.main_prd_list_one_dis_currency_price);
        final TextView twoDisCurPrice = (TextView) parent.findViewById(R.id.main_prd_list_two_dis_currency_price);
        final ImageView oneShareBtn = (ImageView) parent.findViewById(R.id.main_prd_list_one_share_btn);
        final ImageView twoShareBtn = (ImageView) parent.findViewById(R.id.main_prd_list_two_share_btn);
        final LinearLayout oneShareLayout = (LinearLayout) parent.findViewById(R.id.main_prd_list_one_share_layout);
        final LinearLayout twoShareLayout = (LinearLayout) parent.findViewById(R.id.main_prd_list_two_share_layout);
        final ImageView fbOneShareBtn = (ImageView) parent.findViewById(R.id.main_prd_list_one_share_fb_btn);
        final ImageView fbTwoShareBtn = (ImageView) parent.findViewById(R.id.main_prd_list_two_share_fb_btn);
        final ImageView pinOneShareBtn = (ImageView) parent.findViewById(R.id.main_prd_list_one_share_pin_btn);
        final ImageView pinTwoShareBtn = (ImageView) parent.findViewById(R.id.main_prd_list_two_share_pin_btn);

        return new HomeComListRecyclerItemViewHolder(parent, oneLayout, twoLayout, oneImg, twoImg,
                oneCntImg, twoCntImg, oneTxt,
                twoTxt, oneCurPrice, twoCurPrice, oneDisCur, twoDisCur, oneDisCurPrice,
                twoDisCurPrice, oneShareBtn, twoShareBtn, oneShareLayout, twoShareLayout
        , fbOneShareBtn, fbTwoShareBtn, pinOneShareBtn, pinTwoShareBtn);
    }


    public static HomeComListRecyclerItemViewHolder newDummyInstance(final View parent) {
        // Empty row with no looked-up views.
        return new HomeComListRecyclerItemViewHolder(parent);
    }

    //애널리틱스 태깅 : 광고 배너
    public void setAdBannerImg(BannerItemDataSet bannerData, String bannerType){
        // Builds the height from the banner subtype by deleting every 'x' or 'X' and parsing the
        // rest as an int, so "X300" gives 300. A remainder that is not an integer throws
        // NumberFormatException.
        int viewHeight = 0;

        if (bannerData != null){

            String subTypeStr = bannerData.getSubType().replaceAll("(?i)x","");
            viewHeight = Integer.parseInt(subTypeStr);
            mAdBannerUrl = bannerData.getLinkUrl();
            mAdBannerImg.setVisibility(View.VISIBLE);
            // Glide is asked for a 200 by viewHeight image. The params set just after are
            // MATCH_PARENT wide and WRAP_CONTENT tall with zero margins.
            mAdBannerImg.getLayoutParams().height = viewHeight;
            Glide.with(mParent.getContext())
                    .load(bannerData.getField1())
                    .apply(RequestOptions.overrideOf(200,viewHeight))
                    .into(mAdBannerImg);

            LinearLayout.LayoutParams bandParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT
            );
            bandParams.setMargins(0,0,0,0);
            mAdBannerImg.setLayoutParams(bandParams);


            // onClick handles this view under the main_band_img case, using the mAdBannerUrl and
            // mBannerType stored here.
            mAdBannerImg.setOnClickListener(this);
            this.mBannerType = bannerType;

            urlArr = mAdBannerUrl.split("/");
            lastUrlWord = urlArr[urlArr.length-1];

        } else {
            // With null data the image is hidden and the stored URL, type and lastUrlWord keep
            // their previous values.
            mAdBannerImg.setVisibility(View.GONE);
        }
    }

    //애널리틱스 태깅 : 이벤트 배너
    public void setEventBanner(BannerItemDataSet bannerData, String bannerType){
        // Parses the height the same way as the ad banner, but strips 'm' or 'M', so "M250" gives
        // 250. There is no else branch, so null data leaves the views as they were.
        int viewHeight = 0;

        if (bannerData != null){

            String subTypeStr = bannerData.getSubType().replaceAll("(?i)m","");
            viewHeight = Integer.parseInt(subTypeStr);
            mBannerImg.getLayoutParams().height = viewHeight;
            mEventBannerUrl = bannerData.getLinkUrl();
            Glide.with(mParent.getContext())
                    .load(bannerData.getField1())
                    .apply(RequestOptions.overrideOf(200,viewHeight))
                    .into(mBannerImg);

            // Title and detail text come directly from the banner data set.
            mBannerTitle.setText(bannerData.getTitle());
            mBannerSubTitle.setText(bannerData.getDetail());

            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT
            );
            bannerParams.setMargins(0,0,0,0);
            mBannerImg.setLayoutParams(bannerParams);

            // The whole banner layout takes the click, not just the image, and onClick matches
            // main_event_banner_layout.
            mBannerLayout.setOnClickListener(this);
            this.mBannerType = bannerType;

            // lastUrlWord becomes the segment after the final '/' of the event link and is sent as
            // "M_" plus this word on click.
            urlArr = mEventBannerUrl.split("/");
            lastUrlWord = urlArr[urlArr.length-1];

        }
    }

    //애널리틱스 태깅 : 제품 목록 
    public void setPrdList(ArrayList<ProductList> productDataSet, String mPrdListType){

        //환율 구하기
        String exrData = Utils.getSharedPre(mParent.getContext(), "RATE", SHARED_PREFERENCE_NAME);

        //통화 기호 구하기
        String curData = Utils.getSharedPre(mParent.getContext(), "CURRENCY", SHARED_PREFERENCE_NAME);
        // Converts the stored currency code into the mark placed before each price.
        String currencyStr = Utils.getCurrencyMark(curData);

        //환율 적용
        String CurPriceOne = Utils.getExchangeRate(productDataSet.get(0).getPRD_REAL_PRICE(),exrData);
        String CurPriceTwo = Utils.getExchangeRate(productDataSet.get(1).getPRD_REAL_PRICE(),exrData);

        String DisCurPriceOne = Utils.getExchangeRate(productDataSet.get(0).getPRD_PRICE(),exrData);
        String DisCurPriceTwo = Utils.getExchangeRate(productDataSet.get(1).getPRD_PRICE(),exrData);

        //PRD_NO
        mPrdListOneNo = productDataSet.get(0).getPRD_NO();
        mPrdListTwoNo = productDataSet.get(1).getPRD_NO();

        //URL
        StringBuilder linkUrl = new StringBuilder();
        linkUrl.append(mParent.getContext().getString(R.string.HOME_URL));
        linkUrl.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL));
        mPrdListOneUrl = linkUrl.toString() + mPrdListOneNo;
        mPrdListTwoUrl = linkUrl.append(mPrdListTwoNo).toString();

        //IMAGE URL
        mPrdListOneImgUrl = productDataSet.get(0).getPRD_IMG();
        mPrdListTwoImgUrl = productDataSet.get(1).getPRD_IMG();

        //Title
        mPrdListOneTitle = productDataSet.get(0).getPRD_NM();
        mPrdListTwoTitle = productDataSet.get(1).getPRD_NM();

        //이미지 VIEW
        Utils.glideImageLoaderBackground(mParent.getContext(),mPrdListOneImgUrl,mPrdListOneImg);
        Utils.glideImageLoaderBackground(mParent.getContext(),mPrdListTwoImgUrl,mPrdListTwoImg);

        //제품명
        mPrdListOneTxt.setText(mPrdListOneTitle);
        mPrdListTwoTxt.setText(mPrdListTwoTitle);

        //현지 가격 (데이터셋 원 가격 + 단위)
        mPrdListOneCurprice.setText(currencyStr + CurPriceOne);
        mPrdListTwoCurprice.setText(currencyStr + CurPriceTwo);

        //원 가격 라인 처리
        mPrdListOneCurprice.setPaintFlags(mPrdListOneCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mPrdListTwoCurprice.setPaintFlags(mPrdListTwoCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //원가와 할인가 같은 아이템 비노출 처리
        if(CurPriceOne.equals(DisCurPriceOne)){
            mPrdListOneCurprice.setVisibility(View.INVISIBLE);
        } else {
            mPrdListOneCurprice.setVisibility(View.VISIBLE);
        } if (CurPriceTwo.equals(DisCurPriceTwo)){
            mPrdListTwoCurprice.setVisibility(View.INVISIBLE);
        }else {
            mPrdListTwoCurprice.setVisibility(View.VISIBLE);
        }

        //현지 할인 통화 및 가격
        mPrdListOneDisCur.setText(currencyStr);
        mPrdListTwoDisCur.setText(currencyStr);
        mPrdListOneDisCurPrice.setText(DisCurPriceOne);
        mPrdListTwoDisCurPrice.setText(DisCurPriceTwo);

        //제품 아이템 클릭 리스너
        mPrdListOneLayout.setOnClickListener(this);
        mPrdListTwoLayout.setOnClickListener(this);

        //제품 아이템 공유 버튼 리스너
        mPrdListOneShareBtn.setOnClickListener(this);
        mPrdListTwoShareBtn.setOnClickListener(this);
        mPrdListOneShareFbBtn.setOnClickListener(this);
        mPrdListTwoShareFbBtn.setOnClickListener(this);
        mPrdListOneSharePinBtn.setOnClickListener(this);
        mPrdListTwoSharePinBtn.setOnClickListener(this);

        //제품 아이템 애널 타깅용 영역별 타입
        this.mBannerType = mPrdListType;
    }

    //타임 세일 구현 영역
    public void setTimeSale(ArrayList<ProductList> timeSale, String timeSaleType){
        // Each call builds a new adapter from the given list and type. The horizontal
        // LinearLayoutManager is not reversed, so items run left to right.
        HomeComListRecyclerHorizentalAdapter homeComListRecyclerHorizentalAdapter = new HomeComListRecyclerHorizentalAdapter(timeSale, timeSaleType);
        mHoriListView.setLayoutManager(new LinearLayoutManager(mParent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHoriListView.setAdapter(homeComListRecyclerHorizentalAdapter);
    }

    /**
     * Underlines the four footer links by OR-ing the flag into their existing paint flags, then
     * registers this holder as their click listener.
     */
    public void setfooter(){

        mFooterAgree.setPaintFlags(mFooterAgree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterPrivacy.setPaintFlags(mFooterPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterCommerce.setPaintFlags(mFooterCommerce.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mFooterYouth.setPaintFlags(mFooterYouth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mFooterAgree.setOnClickListener(this);
        mFooterPrivacy.setOnClickListener(this);
        mFooterCommerce.setOnClickListener(this);
        mFooterYouth.setOnClickListener(this);

    }

    //애널리틱스 태깅 : 푸터 및 배너 ,
    @Override
    public void onClick(View view) {

        // The same intent target serves every navigation case below. The share cases build it but
        // never start it.
        Intent mIntent = new Intent(mParent.getContext(), WebViewDetailActivity.class);

        // Dispatches on the clicked view's id. An id with no case does nothing.
        switch (view.getId()){
            // overridePendingTransition runs right after startActivity so the slide applies to
            // this launch. The cast requires the row's Context to be an Activity.
            case R.id.main_band_img:
                mIntent.putExtra("linkUrl",mAdBannerUrl);
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                // Sends mBannerType with "X_" plus lastUrlWord and two null arguments.
                GoogleAnalyticsUtil.sendEvent(mParent.getContext(),
                        mBannerType,
                        "X_" + lastUrlWord,
                        null,
                        null);
                break;

            // Event banner click: same launch sequence as the ad banner, but the analytics action
            // is "M_" plus lastUrlWord.
            case R.id.main_event_banner_layout:
                mIntent.putExtra("linkUrl",mEventBannerUrl);
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(mParent.getContext(),
                        mBannerType,
                        "M_" + lastUrlWord,
                        null,
                        null);
                break;

            // The footer cases build HOME_URL plus a page string and open it. They send no
            // analytics event.
            case R.id.main_footer_e_commerce :
                StringBuilder commerceUrl = new StringBuilder();
                commerceUrl.append(mParent.getContext().getString(R.string.HOME_URL));
                commerceUrl.append(mParent.getContext().getString(R.string.COMMERCE_PAGE));
                mIntent.putExtra("linkUrl", commerceUrl.toString());
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                break;

            case R.id.main_footer_privacy_policy:

                StringBuilder policyUrl = new StringBuilder();
                policyUrl.append(mParent.getContext().getString(R.string.HOME_URL));
                policyUrl.append(mParent.getContext().getString(R.string.POLICY_PAGE));
                mIntent.putExtra("linkUrl", policyUrl.toString());
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                break;

            case R.id.main_footer_user_agreement:

                StringBuilder agreeUrl = new StringBuilder();
                agreeUrl.append(mParent.getContext().getString(R.string.HOME_URL));
                agreeUrl.append(mParent.getContext().getString(R.string.AGREE_PAGE));
                mIntent.putExtra("linkUrl", agreeUrl.toString());
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                break;

            case R.id.main_footer_youth:

                StringBuilder youthUrl = new StringBuilder();
                youthUrl.append(mParent.getContext().getString(R.string.HOME_URL));
                youthUrl.append(mParent.getContext().getString(R.string.YOUTH_PAGE));
                mIntent.putExtra("linkUrl", youthUrl.toString());
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                break;

            // Product click: opens the URL built in setPrdList and sends "R_" plus the product
            // number under mBannerType.
            case R.id.main_prd_list_one_layout:
                mIntent.putExtra("linkUrl", mPrdListOneUrl);
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(mParent.getContext(),
                        mBannerType,
                        "R_" + mPrdListOneNo,
                        null,
                        null);
                break;

            case R.id.main_prd_list_two_layout:
                mIntent.putExtra("linkUrl", mPrdListTwoUrl);
                mParent.getContext().startActivity(mIntent);
                ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                GoogleAnalyticsUtil.sendEvent(mParent.getContext(),
                        mBannerType,
                        "R_" + mPrdListTwoNo,
                        null,
                        null);
                break;

            //공유 레이아웃 처리
            case R.id.main_prd_list_one_share_btn:
                if (mPrdListOneShareLayout.getVisibility() == View.GONE){
                    mPrdListOneShareLayout.setVisibility(View.VISIBLE);
                    animation = new TranslateAnimation(0, 0, 60, 0);
                    animation.setDuration(200);
                    animation.setFillAfter(true);
                    mPrdListOneShareLayout.startAnimation(animation);
                }else {
                    mPrdListOneShareLayout.setVisibility(View.GONE);
                    mPrdListOneShareLayout.clearAnimation();
                }
                break;

            case R.id.main_prd_list_two_share_btn:
                if (mPrdListTwoShareLayout.getVisibility() == View.GONE){
                    mPrdListTwoShareLayout.setVisibility(View.VISIBLE);
                    animation = new TranslateAnimation(0, 0, 60, 0);
                    animation.setDuration(200);
                    animation.setFillAfter(true);
                    mPrdListTwoShareLayout.startAnimation(animation);
                }else {
                    mPrdListTwoShareLayout.setVisibility(View.GONE);
                    mPrdListTwoShareLayout.clearAnimation();
                }
                break;

            //페이스북 공유 버튼 처리
            case R.id.main_prd_list_one_share_fb_btn:
                facebookShare(mPrdListOneTitle, mPrdListOneUrl);
                mPrdListOneShareLayout.setVisibility(View.GONE);
                mPrdListOneShareLayout.clearAnimation();
                break;

            case R.id.main_prd_list_two_share_fb_btn:
                facebookShare(mPrdListTwoTitle, mPrdListTwoUrl);
                mPrdListTwoShareLayout.setVisibility(View.GONE);
                mPrdListTwoShareLayout.clearAnimation();
                break;

            //핀터레스트 공유 버튼 처리
            case R.id.main_prd_list_one_share_pin_btn:
                pinShare(mPrdListOneUrl, mPrdListOneImgUrl, mPrdListOneTitle);
                mPrdListOneShareLayout.setVisibility(View.GONE);
                mPrdListOneShareLayout.clearAnimation();
                break;

            case R.id.main_prd_list_two_share_pin_btn:
                pinShare(mPrdListTwoUrl, mPrdListTwoImgUrl, mPrdListTwoTitle);
                mPrdListTwoShareLayout.setVisibility(View.GONE);
                mPrdListTwoShareLayout.clearAnimation();
                break;
        }
    }

    /**
     * Builds a link share with the product name as the quote and the detail URL as the content. It
     * is shown through the static MainActivity.shareDialog only when ShareDialog reports link
     * content can be shown; otherwise nothing happens.
     */
    private void facebookShare(String title, String url){
        if (ShareDialog.canShow(ShareLinkContent.class)){

            ShareLinkContent content = new ShareLinkContent.Builder().
                    setQuote(title).
                    setContentUrl(Uri.parse(url)).
                    build();
            MainActivity.shareDialog.show(content);
        }
    }
    /**
     * Passes this holder's Context and the product's URL, image URL and title to
     * Utils.sharePinterest.
     */
    private void pinShare(String url,String imgUrl,String title){
        Utils.sharePinterest(mParent.getContext(),url,imgUrl,title);
    }

}
