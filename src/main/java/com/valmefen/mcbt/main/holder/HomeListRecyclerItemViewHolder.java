package com.valmefen.mcbt.main.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.CustomViewpagerImageView;
import com.valmefen.mcbt.common.SquareImageView;
import com.valmefen.mcbt.home.viewpager.AutoScrollViewPager;
import com.valmefen.mcbt.home.viewpager.ImageViewPagerAdapter;
import com.valmefen.mcbt.main.CustomTimeDealView;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.MainTabWebViewFragment;
import com.valmefen.mcbt.main.ParentViewPagerFragment;
import com.valmefen.mcbt.main.adapter.HomeListRecyclerHorizentalAdapter;
import com.valmefen.mcbt.main.controller.RateRetrofitController;
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.main.model.TopRetrofitDataSet;
import com.valmefen.mcbt.main.tab.CircleIndicator;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class HomeListRecyclerItemViewHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener, RateRetrofitController.RateRetrofitCallBackListener {
	/**
	 * Static, so it is shared by every holder: every constructor overwrites it, and the binds,
	 * onClick and the static loginState all take their Context from the view of the most recently
	 * constructed holder.
	 */
	public static View mParent;
	
	// sessionId 저장
	private String SHARED_PREFERENCE_NAME = "mcbt"; // preference name
	private String SFN_SESSION_ID = "sessionId"; // 세션아이디
	private String SFN_CHANNEL_ID = "channelId"; // 채널아이디
	/**
	 * Member number read from preferences by loginState and again after logout; a null or empty
	 * value is treated as logged out.
	 */
	public static String memNo;
	private String SFN_MEM_NO = "memNo"; // 회원번호
	private String SFN_LOGOUT = "logout"; // 로그아웃 체크
	// holder
	private LinearLayout mMdOneLayout, mMdTwoLayout, mMdThreeLayout, mMdFourLayout;
	private ImageView mMdOneImg, mMdTwoImg, mMdThreeImg, mMdFourImg;
	private TextView mMdOneTxt, mMdTwoTxt, mMdThreeTxt, mMdFourTxt;
	private TextView mMdOneTxtSub, mMdTwoTxtSub, mMdThreeTxtSub, mMdFourTxtSub;
	private LinearLayout mTopMoreLayout;
	private TextView mTopTitleText;
	private RelativeLayout mThemaTitleLayout;
	private ImageView mThemaTitleImg;
	private TextView mThemaTitleText;
	private RelativeLayout mThemaOneLayout, mThemaTwoLayout;
	private FrameLayout mThemaOneImgLayout, mThemaTwoImgLayout, mThemaTagLayout;
	private SquareImageView mThemaOneImg, mThemaTwoImg;
	private TextView mThemaOneTxt, mThemaTwoTxt;
	private TextView mThemaOneCurprice, mThemaTwoCurprice;
	private TextView mThemaOneDisCur, mThemaTwoDisCur, mThemaOneDisCurPrice, mThemaTwoDisCurPrice;
	private ImageView mThemaOneShareBtn, mThemaTwoShareBtn;
	private LinearLayout mThemaOneShareLayout, mThemaTwoShareLayout;
	private ImageView mThemaOneShareFbBtn, mThemaTwoShareFbBtn;
	private ImageView mThemaOneSharePinBtn, mThemaTwoSharePinBtn;
	// holder
	private RelativeLayout mTopOneLayout, mTopTwoLayout;
	private SquareImageView mTopOneImg, mTopTwoImg;
	private ImageView mTopOneCntImg, mTopTwoCntImg;
	private TextView mTopOneTxt, mTopTwoTxt;
	private TextView mTopOneCurprice, mTopTwoCurprice;
	private TextView mTopOneDisCur, mTopTwoDisCur, mTopOneDisCurPrice, mTopTwoDisCurPrice;
	private ImageView mTopOneShareBtn, mTopTwoShareBtn;
	private LinearLayout mTopOneShareLayout, mTopTwoShareLayout;
	private ImageView mTopOneShareFbBtn, mTopTwoShareFbBtn;
	private ImageView mTopOneSharePinBtn, mTopTwoSharePinBtn;
	// holder
	public static AutoScrollViewPager mViewPager;
	private CustomViewpagerImageView mTempImg;
	private TextView mViewCnt, mViewTotalCnt;

	// holder
	public static TextView mFooterLogin;
	/**
	 * These footer views, like mFooterLogin above them, are static so that the static loginState
	 * can toggle them without a holder instance; the footer constructor is what writes them.
	 */
	public static View mFooterLoginLine;
	public static TextView mFooterLogout;
	public static TextView mFooterjoin;
	private View mFooterjoinLine;
	private TextView mFooterCurr;
	private LinearLayout mFooterCurrLayout;
	private TextView mFooterInfo, mFooterAgree, mFooterPrivacy, mFooterCommerce, mFooterYouth;
	// holder
	private TextView mTvMore, mArtistTitle;
	private RecyclerView mHoriListView;
	// holder
	private CustomTimeDealView mRowOne, mRowTwo, mRowThree;
	private TextView mTimeDealTitle;
	private LinearLayout mTimeLayoutOne;
	private ImageView mTimeImgOne;
	private TextView mTimeTxtOne;
	private TextView mTimeCurpriceOne;
	private TextView mTimeDisCurOne, mTimeDisCurPriceOne, mTimePersentOne;
	private LinearLayout mTimerLayoutOne;
	private TextView mTimeTimerOne;
	private LinearLayout mTimeLayoutTwo;
	private ImageView mTimeImgTwo;
	private TextView mTimeTxtTwo;
	private TextView mTimeCurpriceTwo;
	private TextView mTimeDisCurTwo, mTimeDisCurPriceTwo, mTimePersentTwo;
	private LinearLayout mTimerLayoutTwo;
	private TextView mTimeTimerTwo;
	private LinearLayout mTimeLayoutThree;
	private ImageView mTimeImgThree;
	private TextView mTimeTxtThree;
	private TextView mTimeCurpriceThree;
	private TextView mTimeDisCurThree, mTimeDisCurPriceThree, mTimePersentThree;
	private LinearLayout mTimerLayoutThree;
	private TextView mTimeTimerThree;
	Fragment mFragment = new Fragment();
	/**
	 * Holds the banner list passed to the last setHoriListView call that received a non-null list.
	 */
	private ArrayList<BannerItemDataSet> mArtistItemList = new ArrayList<>();
	public View mViewParent;
	private ImageView mCateBestImg, mCateBeautyImg, mCateSkinImg, mCateChildImg, mCateToyImg, mCateKpopImg;
	private RelativeLayout mCateTotalImg;
	private ImageView mAdBannerImg;
	private String mAdBannerUrl;
	private ImageView mEntBannerImg;
	private String mEntBannerUrl;
	private ImageView mLastBannerImg;
	private String mLastBannerUrl;
	private String mThemaTitleNo;
	private String mThemaTitleNm;
	private String mThemaTitleUrl;
	private String mTrackerNo;
	private String mThemaOneUrl, mThemaOneImgUrl, mThemaOneTitle;
	private String mThemaTwoUrl, mThemaTwoImgUrl, mThemaTwoTitle;
	private String mThemeFirstMainUrl = "";
	private String mThemeFirstOneUrl = "";
	private String mThemeFirstTwoUrl = "";
	private String mThemeFirstThreeUrl = "";
	private String mThemeFirstFourUrl = "";
	private String mThemeSecondMainUrl = "";
	private String mThemeSecondOneUrl = "";
	private String mThemeSecondTwoUrl = "";
	private String mThemeSecondThreeUrl = "";
	private String mThemeSecondFourUrl = "";
	private String mThemeThirdOneUrl = "";
	private String mThemeThirdTwoUrl = "";
	private String mThemeThirdThreeUrl = "";
	private String mCateBestUrl;
	private String mCateBeautyUrl;
	private String mCateSkinUrl;
	private String mCateChildUrl;
	private String mCateToyUrl;
	private String mCateKpopUrl;
	private String mCateTotalUrl;
	private String mBrandMoreUrl;
	private String mMdOneUrl, mMdTwoUrl, mMdThreeUrl, mMdFourUrl;

	/**
	 * Countdown parts recomputed on every timer tick; day is only written and read in the branch
	 * for deals with more than 23 hours left.
	 */
	private int day = 0;
	private int hour;
	private int min;
	private int sec;
	private int realHeight = 0;
	private int realWidth = 0;
	private int timeLargeWidth = 154;
	private int timeSmallWidth = 104;
	
	private String mTopOneUrl, mTopTwoUrl;
	private String mTopOneImgUrl, mTopTwoImgUrl;
	private String mTopOneTitle;
	private String mTopTwoTitle;
	private String mSuperOneUrl, mSuperTwoUrl;

	/**
	 * Time-deal list stored by setTimeSale; the ticker loop takes its size and the PRD_YN flag of
	 * each item from this field.
	 */
	private ArrayList<BannerItemDataSet> mBannerItem;
	private CountDownTimer timer;
	/**
	 * Counts deals found live in the current tick; its size right after each append decides
	 * whether row one, two or three is filled, and the list is replaced by an empty one at the end
	 * of every tick.
	 */
	private ArrayList<Boolean> arrTimeDeal;
	/**
	 * Static one-second ticker for the time-deal block; each tick re-posts itself through this
	 * field, so it always reschedules on the handler created by the latest setTimeSale.
	 */
	public static Handler mHandler;
	private String mTimePrdNo;
	private String mTimeImgUrl;
	private String mTimeTitle;
	private String realPrice;
	private String price;
	private String persent;
	private String mTimeUrlOne, mTimeUrlTwo, mTimeUrlThree;
	/**
	 * Both calendars are overwritten for every item on every tick with the parsed start and end
	 * times of that item.
	 */
	private Calendar startDate = Calendar.getInstance();
	private Calendar endDate = Calendar.getInstance();
	/**
	 * Set true by each setTimeSale and cleared once a row's image has been requested, so a row
	 * image is loaded once per bind while its text is rewritten on every tick.
	 */
	private boolean timeOne = true, timeTwo = true, timeThree = true;
	/**
	 * Set by the ticker when it fills a row; the next setTimeSale pins only those rows to the
	 * measured height of row one. Nothing in this class sets them back to false.
	 */
	private boolean isTimeOne = false, isTimeTwo = false, isTimeThree = false;
	/**
	 * Banner page count: 4 until setViewpager replaces it with the size of the banner list, and
	 * the divisor used for the page counter.
	 */
	private int PAGE_TOTAL_NUMBER = 4;
	private RateRetrofitController mRateRetrofitController;
	private int currentPosition;
	private Drawable drawable;
	private Bitmap mBitmap;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Kept so that a later setViewpager can remove the previous listener from the shared static
	 * pager before adding its own.
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener;

	// define view holder for Ad Banner One component
	public static HomeListRecyclerItemViewHolder newAdBannerOneInstance(View parent) {
		// Finds the banner image in the inflated row; the (View, ImageView) constructor stores it
		// as mAdBannerImg, and setAdBannerOne binds it.
		ImageView mAdBannerImg = (ImageView) parent.findViewById(R.id.main_banner_one_img);
		return new HomeListRecyclerItemViewHolder(parent, mAdBannerImg);
	}

	// define view holder for Ent Banner component
	public static HomeListRecyclerItemViewHolder newEntBannerInstance(View parent) {
		ImageView mEntBannerImg = (ImageView) parent.findViewById(R.id.main_ent_banner_img);
		// The null third argument only selects the (View, ImageView, String) overload, which
		// stores the image as mEntBannerImg instead of mAdBannerImg.
		return new HomeListRecyclerItemViewHolder(parent, mEntBannerImg, null);
	}

	// define view holder for Last Banner component
	public static HomeListRecyclerItemViewHolder newLastBannerInstance(View parent) {
		ImageView mLastBannerImg = (ImageView) parent.findViewById(R.id.main_last_banner_img);
		// Goes through the same overload as the ad banner, so this image lands in mAdBannerImg; it
		// is bound by setAdBannerOne, which also copies the link into mLastBannerUrl for the
		// main_last_banner_img click case.
		return new HomeListRecyclerItemViewHolder(parent, mLastBannerImg);
	}

	// define view holder for Category component
	public static HomeListRecyclerItemViewHolder newCategoryInstance(View parent) {
		ImageView mCateBestImg = (ImageView) parent.findViewById(R.id.main_category_best_img);
		ImageView mCateBeautyImg = (ImageView) parent.findViewById(R.id.main_category_beauty_img);
		ImageView mCateSkinImg = (ImageView) parent.findViewById(R.id.main_category_skin_img);
		ImageView mCateChildImg = (ImageView) parent.findViewById(R.id.main_category_child_img);
		ImageView mCateToyImg = (ImageView) parent.findViewById(R.id.main_category_toy_img);
		ImageView mCateKpopImg = (ImageView) parent.findViewById(R.id.main_category_kpop_img);
		RelativeLayout mCateTotalImg = (RelativeLayout) parent.findViewById(R.id.main_category_total_layout);
		// Seven category views go to the eight-argument overload; all overloads here are told
		// apart only by their parameter types, so the argument order must match exactly.
		return new HomeListRecyclerItemViewHolder(parent, mCateBestImg, mCateBeautyImg, mCateSkinImg, mCateChildImg, mCateToyImg,
				mCateKpopImg, mCateTotalImg);
	}

	// define view holder for MD Recommend component
	public static HomeListRecyclerItemViewHolder newMdRecommendInstance(View parent) {
		LinearLayout mMdOneLayout = (LinearLayout) parent.findViewById(R.id.main_md_one_layout);
		LinearLayout mMdTwoLayout = (LinearLayout) parent.findViewById(R.id.main_md_two_layout);
		LinearLayout mMdThreeLayout = (LinearLayout) parent.findViewById(R.id.main_md_three_layout);
		LinearLayout mMdFourLayout = (LinearLayout) parent.findViewById(R.id.main_md_four_layout);
		ImageView mMdOneImg = (ImageView) parent.findViewById(R.id.main_md_one_img);
		ImageView mMdTwoImg = (ImageView) parent.findViewById(R.id.main_md_two_img);
		ImageView mMdThreeImg = (ImageView) parent.findViewById(R.id.main_md_three_img);
		ImageView mMdFourImg = (ImageView) parent.findViewById(R.id.main_md_four_img);
		TextView mMdOneTxt = (TextView) parent.findViewById(R.id.main_md_one_txt);
		TextView mMdTwoTxt = (TextView) parent.findViewById(R.id.main_md_two_txt);
		TextView mMdThreeTxt = (TextView) parent.findViewById(R.id.main_md_three_txt);
		TextView mMdFourTxt = (TextView) parent.findViewById(R.id.main_md_four_txt);
		TextView mMdOneTxtSub = (TextView) parent.findViewById(R.id.main_md_one_txt_sub);
		TextView mMdTwoTxtSub = (TextView) parent.findViewById(R.id.main_md_two_txt_sub);
		TextView mMdThreeTxtSub = (TextView) parent.findViewById(R.id.main_md_three_txt_sub);
		TextView mMdFourTxtSub = (TextView) parent.findViewById(R.id.main_md_four_txt_sub);
		
		// The four slots are matched by position: the first layout, image, title and subtitle all
		// belong to item 0 in setMdRecommend, the second set to item 1, and so on.
		return new HomeListRecyclerItemViewHolder(parent, mMdOneLayout, mMdTwoLayout, mMdThreeLayout, mMdFourLayout,
				mMdOneImg, mMdTwoImg, mMdThreeImg, mMdFourImg, mMdOneTxt, mMdTwoTxt, mMdThreeTxt, mMdFourTxt, mMdOneTxtSub,
				mMdTwoTxtSub ,mMdThreeTxtSub , mMdFourTxtSub);
	}

	// define view holder for Theme title component
	public static HomeListRecyclerItemViewHolder newThemaTitleInstance(View parent) {
		// Looks up the same three title ids that newThemaInstance uses, for a row that shows only
		// the theme header.
		RelativeLayout Layout = (RelativeLayout) parent.findViewById(R.id.main_thema_title_layout);
		ImageView Img = (ImageView) parent.findViewById(R.id.main_thema_title_img);
		TextView Txt = (TextView) parent.findViewById(R.id.main_thema_title_text);
		return new HomeListRecyclerItemViewHolder(parent, Layout, Img, Txt);
	}

	// define view holder for Theme component
	public static HomeListRecyclerItemViewHolder newThemaInstance(View parent) {
		// Besides the header views, collects two product slots, each with an image, title, prices
		// and a share button that toggles a row of share icons.
		RelativeLayout mThemaTitleLayout = (RelativeLayout) parent.findViewById(R.id.main_thema_title_layout);
		ImageView mThemaTitleImg = (ImageView) parent.findViewById(R.id.main_thema_title_img);
		TextView mThemaTitleText = (TextView) parent.findViewById(R.id.main_thema_title_text);
		RelativeLayout mThemaOneLayout = (RelativeLayout) parent.findViewById(R.id.main_thema_one_layout);
		RelativeLayout mThemaTwoLayout = (RelativeLayout) parent.findViewById(R.id.main_thema_two_layout);
		FrameLayout mThemaOneImgLayout = (FrameLayout) parent.findViewById(R.id.main_thema_one_img_layout);
		FrameLayout mThemaTwoImgLayout = (FrameLayout) parent.findViewById(R.id.main_thema_two_img_layout);
		// The tag strip is shown by setThemeFirst only when the data is marked as the first page.
		FrameLayout mThemaTagLayout = (FrameLayout) parent.findViewById(R.id.main_thema_tag_layout);
		SquareImageView mThemaOneImg = (SquareImageView) parent.findViewById(R.id.main_thema_one_img);
		SquareImageView mThemaTwoImg = (SquareImageView) parent.findViewById(R.id.main_thema_two_img);
		TextView mThemaOneTxt = (TextView) parent.findViewById(R.id.main_thema_one_title);
		TextView mThemaTwoTxt = (TextView) parent.findViewById(R.id.main_thema_two_title);
		TextView mThemaOneCurprice = (TextView) parent.findViewById(R.id.main_thema_one_currency_price);
		TextView mThemaTwoCurprice = (TextView) parent.findViewById(R.id.main_thema_two_currency_price);
		TextView mThemaOneDisCur = (TextView) parent.findViewById(R.id.main_thema_one_dis_currency);
		TextView mThemaTwoDisCur = (TextView) parent.findViewById(R.id.main_thema_two_dis_currency);
		TextView mThemaOneDisCurPrice = (TextView) parent.findViewById(R.id.main_thema_one_dis_currency_price);
		TextView mThemaTwoDisCurPrice = (TextView) parent.findViewById(R.id.main_thema_two_dis_currency_price);
		ImageView mThemaOneShareBtn = (ImageView) parent.findViewById(R.id.main_thema_one_share_btn);
		ImageView mThemaTwoShareBtn = (ImageView) parent.findViewById(R.id.main_thema_two_share_btn);
		LinearLayout mThemaOneShareLayout = (LinearLayout) parent.findViewById(R.id.main_thema_one_share_layout);
		LinearLayout mThemaTwoShareLayout = (LinearLayout) parent.findViewById(R.id.main_thema_two_share_layout);
		ImageView mThemaOneSharePinBtn = (ImageView) parent.findViewById(R.id.main_thema_one_share_pin_btn);
		ImageView mThemaTwoSharePinBtn = (ImageView) parent.findViewById(R.id.main_thema_two_share_pin_btn);
		ImageView mThemaOneShareFbBtn = (ImageView) parent.findViewById(R.id.main_thema_one_share_fb_btn);
		ImageView mThemaTwoShareFbBtn = (ImageView) parent.findViewById(R.id.main_thema_two_share_fb_btn);
		return new HomeListRecyclerItemViewHolder(parent, mThemaTitleLayout, mThemaTitleImg, mThemaTitleText, mThemaOneLayout,
				mThemaTwoLayout, mThemaOneImgLayout,mThemaTwoImgLayout , mThemaTagLayout, mThemaOneImg, mThemaTwoImg, mThemaOneTxt,
				mThemaTwoTxt, mThemaOneCurprice, mThemaTwoCurprice, mThemaOneDisCur, mThemaTwoDisCur, mThemaOneDisCurPrice,
				mThemaTwoDisCurPrice, mThemaOneShareBtn, mThemaTwoShareBtn, mThemaOneShareLayout, mThemaTwoShareLayout,
				mThemaOneShareFbBtn, mThemaTwoShareFbBtn, mThemaOneSharePinBtn, mThemaTwoSharePinBtn);
	}

	// define view holder for Top Collection title component
	public static HomeListRecyclerItemViewHolder newTopCollectionTitleInstance(View parent) {
		LinearLayout mTopMoreLayout = (LinearLayout) parent.findViewById(R.id.main_top_more_layout);
		TextView mTopTitleText = (TextView) parent.findViewById(R.id.main_best_prd_text);
		
		return new HomeListRecyclerItemViewHolder(parent, mTopMoreLayout, mTopTitleText);
	}

	// define view holder for Top Collection component
	public static HomeListRecyclerItemViewHolder newTopCollectionInstance(View parent) {
		// Same two-slot shape as the theme row, plus one badge image per slot that
		// setTopCollection chooses from getTopCnt.
		RelativeLayout mTopOneLayout = (RelativeLayout) parent.findViewById(R.id.main_top_collection_one_layout);
		RelativeLayout mTopTwoLayout = (RelativeLayout) parent.findViewById(R.id.main_top_collection_two_layout);
		SquareImageView mTopOneImg = (SquareImageView) parent.findViewById(R.id.main_top_collection_one_img);
		SquareImageView mTopTwoImg = (SquareImageView) parent.findViewById(R.id.main_top_collection_two_img);
		ImageView mTopOneCntImg = (ImageView) parent.findViewById(R.id.main_top_collection_one_cnt_img);
		ImageView mTopTwoCntImg = (ImageView) parent.findViewById(R.id.main_top_collection_two_cnt_img);
		TextView mTopOneTxt = (TextView) parent.findViewById(R.id.main_top_collection_one_title);
		TextView mTopTwoTxt = (TextView) parent.findViewById(R.id.main_top_collection_two_title);
		TextView mTopOneCurprice = (TextView) parent.findViewById(R.id.main_top_collection_one_currency_price);
		TextView mTopTwoCurprice = (TextView) parent.findViewById(R.id.main_top_collection_two_currency_price);
		TextView mTopOneDisCur = (TextView) parent.findViewById(R.id.main_top_collection_one_dis_currency);
		TextView mTopTwoDisCur = (TextView) parent.findViewById(R.id.main_top_collection_two_dis_currency);
		TextView mTopOneDisCurPrice = (TextView) parent.findViewById(R.id.main_top_collection_one_dis_currency_price);
		TextView mTopTwoDisCurPrice = (TextView) parent.findViewById(R.id.main_top_collection_two_dis_currency_price);
		ImageView mTopOneShareBtn = (ImageView) parent.findViewById(R.id.main_top_collection_one_share_btn);
		ImageView mTopTwoShareBtn = (ImageView) parent.findViewById(R.id.main_top_collection_two_share_btn);
		LinearLayout mTopOneShareLayout = (LinearLayout) parent.findViewById(R.id.main_top_collection_one_share_layout);
		LinearLayout mTopTwoShareLayout = (LinearLayout) parent.findViewById(R.id.main_top_collection_two_share_layout);
		ImageView mTopOneSharePinBtn = (ImageView) parent.findViewById(R.id.main_top_collection_one_share_pin_btn);
		ImageView mTopTwoSharePinBtn = (ImageView) parent.findViewById(R.id.main_top_collection_two_share_pin_btn);
		ImageView mTopOneShareFbBtn = (ImageView) parent.findViewById(R.id.main_top_collection_one_share_fb_btn);
		ImageView mTopTwoShareFbBtn = (ImageView) parent.findViewById(R.id.main_top_collection_two_share_fb_btn);
		return new HomeListRecyclerItemViewHolder(parent, mTopOneLayout, mTopTwoLayout, mTopOneImg, mTopTwoImg, mTopOneCntImg,
				mTopTwoCntImg, mTopOneTxt, mTopTwoTxt, mTopOneCurprice, mTopTwoCurprice, mTopOneDisCur, mTopTwoDisCur,
				mTopOneDisCurPrice, mTopTwoDisCurPrice, mTopOneShareBtn, mTopTwoShareBtn, mTopOneShareLayout, mTopTwoShareLayout,
				mTopOneShareFbBtn, mTopTwoShareFbBtn, mTopOneSharePinBtn, mTopTwoSharePinBtn);
	}

	// define view holder for Time deal component
	public static HomeListRecyclerItemViewHolder newTimeDealInstance(View parent) {
		TextView mTimeDealTitle = (TextView) parent.findViewById(R.id.main_time_deal_title);

		// The three rows are CustomTimeDealView instances whose children carry identical ids.
		CustomTimeDealView mRowOne = (CustomTimeDealView) parent.findViewById(R.id.main_time_deal_row_one);
		CustomTimeDealView mRowTwo = (CustomTimeDealView) parent.findViewById(R.id.main_time_deal_row_two);
		CustomTimeDealView mRowThree = (CustomTimeDealView) parent.findViewById(R.id.main_time_deal_row_three);

		// Child views are looked up inside each row rather than through parent, because
		// parent.findViewById returns the first match only and all three rows would resolve to row
		// one's views.
		LinearLayout mTimeLayoutOne = (LinearLayout) mRowOne.findViewById(R.id.main_time_sale_layout);
		ImageView mTimeImgOne = (ImageView) mRowOne.findViewById(R.id.main_time_sale_img);
		TextView mTimeTxtOne = (TextView) mRowOne.findViewById(R.id.main_time_sale_title);
		TextView mTimeCurpriceOne = (TextView) mRowOne.findViewById(R.id.main_time_sale_currency_price);
		TextView mTimeDisCurOne = (TextView) mRowOne.findViewById(R.id.main_time_sale_dis_currency);
		TextView mTimeDisCurPriceOne = (TextView) mRowOne.findViewById(R.id.main_time_sale_dis_currency_price);
		TextView mTimePersentOne = (TextView) mRowOne.findViewById(R.id.main_time_sal_dis_persent);
		LinearLayout mTimerLayoutOne = (LinearLayout) mRowOne.findViewById(R.id.main_time_sale_timer_layout);
		TextView mTimeTimerOne = (TextView) mRowOne.findViewById(R.id.main_time_sale_timer);

		LinearLayout mTimeLayoutTwo = (LinearLayout) mRowTwo.findViewById(R.id.main_time_sale_layout);
		ImageView mTimeImgTwo = (ImageView) mRowTwo.findViewById(R.id.main_time_sale_img);
		TextView mTimeTxtTwo = (TextView) mRowTwo.findViewById(R.id.main_time_sale_title);
		TextView mTimeCurpriceTwo = (TextView) mRowTwo.findViewById(R.id.main_time_sale_currency_price);
		TextView mTimeDisCurTwo = (TextView) mRowTwo.findViewById(R.id.main_time_sale_dis_currency);
		TextView mTimeDisCurPriceTwo = (TextView) mRowTwo.findViewById(R.id.main_time_sale_dis_currency_price);
		TextView mTimePersentTwo = (TextView) mRowTwo.findViewById(R.id.main_time_sal_dis_persent);
		LinearLayout mTimerLayoutTwo = (LinearLayout) mRowTwo.findViewById(R.id.main_time_sale_timer_layout);
		TextView mTimeTimerTwo = (TextView) mRowTwo.findViewById(R.id.main_time_sale_timer);

		LinearLayout mTimeLayoutThree = (LinearLayout) mRowThree.findViewById(R.id.main_time_sale_layout);
		ImageView mTimeImgThree = (ImageView) mRowThree.findViewById(R.id.main_time_sale_img);
		TextView mTimeTxtThree = (TextView) mRowThree.findViewById(R.id.main_time_sale_title);
		TextView mTimeCurpriceThree = (TextView) mRowThree.findViewById(R.id.main_time_sale_currency_price);
		TextView mTimeDisCurThree = (TextView) mRowThree.findViewById(R.id.main_time_sale_dis_currency);
		TextView mTimeDisCurPriceThree = (TextView) mRowThree.findViewById(R.id.main_time_sale_dis_currency_price);
		TextView mTimePersentThree = (TextView) mRowThree.findViewById(R.id.main_time_sal_dis_persent);
		LinearLayout mTimerLayoutThree = (LinearLayout) mRowThree.findViewById(R.id.main_time_sale_timer_layout);
		TextView mTimeTimerThree = (TextView) mRowThree.findViewById(R.id.main_time_sale_timer);

		// The null fills the constructor's RelativeLayout parameter; the rest are the title
		// followed by the nine views of each row in order.
		return new HomeListRecyclerItemViewHolder(parent, mRowOne, mRowTwo, mRowThree , null, mTimeDealTitle ,
				mTimeLayoutOne, mTimeImgOne, mTimeTxtOne, mTimeCurpriceOne, mTimeDisCurOne, mTimeDisCurPriceOne,
				mTimePersentOne, mTimerLayoutOne, mTimeTimerOne, mTimeLayoutTwo, mTimeImgTwo, mTimeTxtTwo, mTimeCurpriceTwo,
				mTimeDisCurTwo, mTimeDisCurPriceTwo, mTimePersentTwo, mTimerLayoutTwo, mTimeTimerTwo, mTimeLayoutThree,
				mTimeImgThree, mTimeTxtThree, mTimeCurpriceThree, mTimeDisCurThree, mTimeDisCurPriceThree, mTimePersentThree,
				mTimerLayoutThree, mTimeTimerThree);
	}

	// define view holder for Brand Hori Scroll component
	public static HomeListRecyclerItemViewHolder newHoriBandInstance(View parent) {
		// The more link, the section title and the horizontal RecyclerView are all that
		// setHoriListView needs.
		TextView mTvMore = (TextView) parent.findViewById(R.id.tv_main_artist_more);
		TextView mArtistTitle = (TextView) parent.findViewById(R.id.main_artist_title);
		RecyclerView mHoriListView = (RecyclerView) parent.findViewById(R.id.recyclerview_hori_brand);
		return new HomeListRecyclerItemViewHolder(parent, mTvMore, mArtistTitle , mHoriListView);
	}

	// define view holder for Footer component
	public static HomeListRecyclerItemViewHolder newFooterInstance(View parent) {
		// Collects the login, logout and join entries with their dividers, the currency picker and
		// the policy links that setfooter wires up.
		TextView mFooterLogin = (TextView) parent.findViewById(R.id.main_footer_login);
		View mFooterLoginLine = (View) parent.findViewById(R.id.main_footer_login_line);
		TextView mFooterLogout = (TextView) parent.findViewById(R.id.main_footer_logout);
		TextView mFooterjoin = (TextView) parent.findViewById(R.id.main_footer_join);
		View mFooterjoinLine = (View) parent.findViewById(R.id.main_footer_join_line);
		TextView mFooterCurr = (TextView) parent.findViewById(R.id.main_footer_currency);
		LinearLayout mFooterCurrLayout = (LinearLayout) parent.findViewById(R.id.main_footer_currency_layout);
		TextView mFooterInfo = (TextView) parent.findViewById(R.id.tv_main_footer_company_info);
		TextView mFooterAgree = (TextView) parent.findViewById(R.id.main_footer_user_agreement);
		TextView mFooterPrivacy = (TextView) parent.findViewById(R.id.main_footer_privacy_policy);
		TextView mFooterCommerce = (TextView) parent.findViewById(R.id.main_footer_e_commerce);
		TextView mFooterYouth = (TextView) parent.findViewById(R.id.main_footer_youth);
		return new HomeListRecyclerItemViewHolder(parent, mFooterLogin, mFooterLoginLine, mFooterLogout, mFooterjoin, mFooterjoinLine,
				mFooterCurr, mFooterCurrLayout, mFooterInfo, mFooterAgree, mFooterPrivacy, mFooterCommerce, mFooterYouth);
	}

	// define view holder for Dummy Layout component
	public static HomeListRecyclerItemViewHolder newDummyInstance(View parent) {
		// Only sets the shared parent view; no section fields are stored, and no bind method
		// applies.
		return new HomeListRecyclerItemViewHolder(parent);
	}

	// define view holder for View pager component
	public static HomeListRecyclerItemViewHolder newViewPagerInstance(View parent) {
		// The constructor writes this pager to the static mViewPager, replacing any pager held
		// from an earlier holder.
		AutoScrollViewPager mViewPager = (AutoScrollViewPager) parent.findViewById(R.id.main_viewpager_list_pager);

		CustomViewpagerImageView mTempImg = (CustomViewpagerImageView) parent.findViewById(R.id.main_viewpagear_img);
		TextView mViewCnt = (TextView) parent.findViewById(R.id.main_viewpager_cnt);
		TextView mViewTotalCnt = (TextView) parent.findViewById(R.id.main_viewpager_totalcnt);
		// The trailing null fills the CircleIndicator parameter, which the constructor does not
		// store.
		return new HomeListRecyclerItemViewHolder(parent, mViewPager, mTempImg, mViewCnt, mViewTotalCnt, null);
	}

	// 테마 타이틀
	public void setThemeTitle(BannerRetrofitDataSet datas , String trackNum) {
		
		// The tracker number becomes the analytics action when the header or a theme product is
		// tapped.
		mTrackerNo = trackNum;
		mThemaTitleLayout.setVisibility(View.VISIBLE);
		mThemaTitleLayout.setOnClickListener(this);
		// Link and title come from item 0 only, so the banner list passed here must hold at least
		// one item.
		mThemaTitleUrl = datas.getBannerItem().get(0).getLinkUrl();
		mThemaTitleNm = datas.getBannerItem().get(0).getTitle();
		// Colour and title number follow the banner id of the content, not the item.
		changeThemaTitle(datas.getBannerContent().getBannerId());
	}
	
	
	/**
	 * Compares the id, ignoring case, with five string resources; a match sets the title number,
	 * the header text and a fixed background colour on the header image. An id that matches none
	 * leaves all three as they were, which on a recycled holder means the previous bind's values.
	 * The header text comes from mThemaTitleNm, which only setThemeTitle assigns.
	 */
	private void changeThemaTitle(String bannerId) {
		if (mParent.getContext().getString(R.string.recommended_1).equalsIgnoreCase(bannerId)) {
			mThemaTitleNo = mParent.getContext().getString(R.string.main_theme_title_no_1);
			mThemaTitleText.setText(mThemaTitleNm);
			// parseColor turns a #RRGGBB string into an opaque ARGB int for setBackgroundColor.
			int Color = android.graphics.Color.parseColor("#e94b97");
			mThemaTitleImg.setBackgroundColor(Color);

		} else if ((mParent.getContext().getString(R.string.recommended_2)).equalsIgnoreCase(bannerId)) {
			mThemaTitleNo = mParent.getContext().getString(R.string.main_theme_title_no_2);
			mThemaTitleText.setText(mThemaTitleNm);
			int Color = android.graphics.Color.parseColor("#fec051");
			mThemaTitleImg.setBackgroundColor(Color);
		} else if ((mParent.getContext().getString(R.string.recommended_3)).equalsIgnoreCase(bannerId)) {

			mThemaTitleNo = mParent.getContext().getString(R.string.main_theme_title_no_3);
			mThemaTitleText.setText(mThemaTitleNm);

			int Color = android.graphics.Color.parseColor("#0bb8c8");
			mThemaTitleImg.setBackgroundColor(Color);
		} else if ((mParent.getContext().getString(R.string.recommended_4)).equalsIgnoreCase(bannerId)) {

			mThemaTitleNo = mParent.getContext().getString(R.string.main_theme_title_no_4);
			mThemaTitleText.setText(mThemaTitleNm);

			int Color = android.graphics.Color.parseColor("#0b76c8");
			mThemaTitleImg.setBackgroundColor(Color);

		} else if ((mParent.getContext().getString(R.string.recommended_5)).equalsIgnoreCase(bannerId)) {

			mThemaTitleNo = mParent.getContext().getString(R.string.main_theme_title_no_5);
			mThemaTitleText.setText(mThemaTitleNm);

			int Color = android.graphics.Color.parseColor("#7a0bc8");
			mThemaTitleImg.setBackgroundColor(Color);

		}
	}

    // Theme 상품 1개 또는 2개 표시
    public void setThemeFirst(BannerRetrofitDataSet datas , String trackNum) {
        
        // The size of this list decides whether one or two product slots are filled below.
        ArrayList<BannerItemDataSet> BannerItemDataSet = datas.getBannerItem();
        mTrackerNo = trackNum;
        // RATE and CURRENCY are read on each bind, so once a currency change triggers
        // notifyDataSetChanged the rebind shows prices converted at the new rate.
        String RATE = Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
        String CURRENCY = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
        // On the first page the header is hidden and the tag strip shown; on other pages both are
        // hidden, yet changeThemaTitle still updates the hidden header's number, text and colour.
        if (datas.isFirstPage()) {
            mThemaTitleLayout.setVisibility(View.GONE);
            mThemaTagLayout.setVisibility(View.VISIBLE);
        } else {
            mThemaTitleLayout.setVisibility(View.GONE);
            mThemaTagLayout.setVisibility(View.GONE);
            changeThemaTitle(datas.getBannerContent().getBannerId());
        }
        // Both slots start INVISIBLE so a recycled holder does not show a stale second product;
        // INVISIBLE, unlike GONE, keeps their space in the layout.
        mThemaOneLayout.setVisibility(View.INVISIBLE);
        mThemaTwoLayout.setVisibility(View.INVISIBLE);
        
        // Exactly one item fills slot one only; any other size reads items 0 and 1, so such a list
        // needs at least two entries, and items after the second are ignored.
        if (BannerItemDataSet.size() == 1) {
            mThemaOneLayout.setVisibility(View.VISIBLE);
            String typeMark = Utils.getCurrencyMark(CURRENCY);
            TimberUtil.d("productList : " + BannerItemDataSet.get(0).getField1());
            String prdRealPriceKorean = Utils.getExchangeRate(BannerItemDataSet.get(0).getProductList().getPRD_REAL_PRICE(),
                    RATE);
            String prdPriceKorean = Utils.getExchangeRate(BannerItemDataSet.get(0).getProductList().getPRD_PRICE(),
                    RATE);
            // The detail URL is HOME_URL, then PRD_DETAIL_URL, then the product number appended as
            // text; the same pattern builds every product link in this class.
            mThemaOneUrl = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
                    .append(mParent.getContext().getString(R.string.PRD_DETAIL_URL))
                    .append(BannerItemDataSet.get(0).getProductList().getPRD_NO()).toString();
            
            mThemaOneImgUrl = BannerItemDataSet.get(0).getProductList().getPRD_IMG();
            mThemaOneTitle = BannerItemDataSet.get(0).getProductList().getPRD_NM();
            Utils.imageloading(mThemaOneImgUrl, mThemaOneImg);
            mThemaOneTxt.setText(mThemaOneTitle);
            // The struck-through text is the currency mark followed directly by the converted real
            // price; the converted selling price goes to the discount views below.
            mThemaOneCurprice.setText(typeMark + prdRealPriceKorean);
            // OR-ing the flag keeps the existing paint flags, and repeating it on a later bind
            // leaves the flag set as before.
            mThemaOneCurprice.setPaintFlags(mThemaOneCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선
                                                                                                                      // 적용
            if (prdRealPriceKorean.equals(prdPriceKorean)) {
                mThemaOneCurprice.setVisibility(View.INVISIBLE);
            } else {
                mThemaOneCurprice.setVisibility(View.VISIBLE);
            }
            mThemaOneDisCur.setText(typeMark);
            mThemaOneDisCurPrice.setText(prdPriceKorean);
            
        } else {
            mThemaOneLayout.setVisibility(View.VISIBLE);
            mThemaTwoLayout.setVisibility(View.VISIBLE);
            String typeMark = Utils.getCurrencyMark(CURRENCY);
            TimberUtil.d("productList 0 : " + BannerItemDataSet.get(0).getField1());
            TimberUtil.d("productList 1 : " + BannerItemDataSet.get(1).getField1());
            String prdRealPriceKoreanOne = Utils.getExchangeRate(BannerItemDataSet.get(0).getProductList().getPRD_REAL_PRICE(),
                    RATE);
            String prdRealPriceKoreanTwo = Utils.getExchangeRate(BannerItemDataSet.get(1).getProductList().getPRD_REAL_PRICE(),
                    RATE);
            String prdPriceKoreanOne = Utils.getExchangeRate(BannerItemDataSet.get(0).getProductList().getPRD_PRICE(),
                    RATE);
            String prdPriceKoreanTwo = Utils.getExchangeRate(BannerItemDataSet.get(1).getProductList().getPRD_PRICE(),
                    RATE);
            mThemaOneUrl = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
                    .append(mParent.getContext().getString(R.string.PRD_DETAIL_URL))
                    .append(BannerItemDataSet.get(0).getProductList().getPRD_NO()).toString();
            
            mThemaTwoUrl = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
                    .append(mParent.getContext().getString(R.string.PRD_DETAIL_URL))
                    .append(BannerItemDataSet.get(1).getProductList().getPRD_NO()).toString();
            mThemaOneImgUrl = BannerItemDataSet.get(0).getProductList().getPRD_IMG();
            mThemaTwoImgUrl = BannerItemDataSet.get(1).getProductList().getPRD_IMG();
            mThemaOneTitle = BannerItemDataSet.get(0).getProductList().getPRD_NM();
            mThemaTwoTitle = BannerItemDataSet.get(1).getProductList().getPRD_NM();
            Utils.imageloading(mThemaOneImgUrl, mThemaOneImg);
            Utils.imageloading(mThemaTwoImgUrl, mThemaTwoImg);
            mThemaOneTxt.setText(mThemaOneTitle);
            mThemaTwoTxt.setText(mThemaTwoTitle);
            // Each slot gets the mark plus its own converted real price, struck through, and the
            // mark plus its selling price below; slot two mirrors slot one exactly.
            mThemaOneCurprice.setText(typeMark + prdRealPriceKoreanOne);
            mThemaTwoCurprice.setText(typeMark + prdRealPriceKoreanTwo);
            mThemaOneCurprice.setPaintFlags(mThemaOneCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선
                                                                                                                      // 적용
            mThemaTwoCurprice.setPaintFlags(mThemaTwoCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선
                                                                                                                      // 적용
            
            if (prdRealPriceKoreanOne.equals(prdPriceKoreanOne)) {
                mThemaOneCurprice.setVisibility(View.INVISIBLE);
            } else {
                mThemaOneCurprice.setVisibility(View.VISIBLE);
            }
            if (prdRealPriceKoreanTwo.equals(prdPriceKoreanTwo)) {
                mThemaTwoCurprice.setVisibility(View.INVISIBLE);
            } else {
                mThemaTwoCurprice.setVisibility(View.VISIBLE);
            }
            mThemaOneDisCur.setText(typeMark);
            mThemaTwoDisCur.setText(typeMark);
            mThemaOneDisCurPrice.setText(prdPriceKoreanOne);
            mThemaTwoDisCurPrice.setText(prdPriceKoreanTwo);
            
        }
        // Listeners are attached on every bind, including for slot two when only one product is
        // shown; all of them route to onClick.
        mThemaOneLayout.setOnClickListener(this);
        mThemaTwoLayout.setOnClickListener(this);
        mThemaOneShareBtn.setOnClickListener(this);
        mThemaTwoShareBtn.setOnClickListener(this);
        mThemaOneShareFbBtn.setOnClickListener(this);
        mThemaTwoShareFbBtn.setOnClickListener(this);
        mThemaOneSharePinBtn.setOnClickListener(this);
        mThemaTwoSharePinBtn.setOnClickListener(this);
    }

	// GNB 광고 배너: 이미지는 field1, 클릭 시 linkUrl 로 이동
	public void setAdBannerOne(BannerItemDataSet bannerItem) {
		// A null item leaves the holder as it was, with its previous image and link.
		if (bannerItem == null) return;
		mAdBannerUrl = bannerItem.getLinkUrl();
		// The link is also copied to mLastBannerUrl because the last-banner row is built with this
		// overload and bound here, and its click case reads mLastBannerUrl.
		mLastBannerUrl = mAdBannerUrl;
		Utils.imageloading(bannerItem.getField1(), mAdBannerImg);
		mAdBannerImg.setOnClickListener(this);
	}

	// 엔터 배너: 이미지는 field1, 클릭 시 linkUrl 로 이동
	public void setEntBanner(BannerItemDataSet bannerItem) {
		// A null item leaves the holder unchanged; otherwise the image comes from field1 and the
		// tap target from the item's link.
		if (bannerItem == null) return;
		mEntBannerUrl = bannerItem.getLinkUrl();
		Utils.imageloading(bannerItem.getField1(), mEntBannerImg);
		mEntBannerImg.setOnClickListener(this);
	}

	// MD 추천 이미지 띄우기
	public void setMdRecommend(ArrayList<BannerItemDataSet> MainMDrecommendationDatas) {
		// Any exception while binding is caught and dropped, so the slots filled before it keep
		// their new content and the listeners below may not be attached.
		try {
			mCateBestUrl = new StringBuilder()
					.append(mParent.getContext().getString(R.string.HOME_URL))
					.append(mParent.getContext().getString(R.string.CATE_BEST_URL)).toString();
			// Up to four items fill the slots by index and further items are ignored; with fewer
			// items the later slots keep their earlier content and URLs, null on a fresh holder,
			// which onClick checks before opening.
			for (int i = 0; i < MainMDrecommendationDatas.size(); i++) {
				if (i == 0) {
					mMdOneUrl = MainMDrecommendationDatas.get(0).getLinkUrl();
					Utils.imageloading(MainMDrecommendationDatas.get(0).getField1(), mMdOneImg);
					mMdOneTxt.setText(MainMDrecommendationDatas.get(0).getTitle());
					mMdOneTxt.setTypeface(Utils.getBoldFont(mParent.getContext()));
					mMdOneTxtSub.setText(MainMDrecommendationDatas.get(0).getDetail());
				} else if (i == 1) {
					mMdTwoUrl = MainMDrecommendationDatas.get(1).getLinkUrl();
					Utils.imageloading(MainMDrecommendationDatas.get(1).getField1(), mMdTwoImg);
					mMdTwoTxt.setText(MainMDrecommendationDatas.get(1).getTitle());
					mMdTwoTxt.setTypeface(Utils.getBoldFont(mParent.getContext()));
					mMdTwoTxtSub.setText(MainMDrecommendationDatas.get(1).getDetail());
					
				}else if (i == 2) {
					mMdThreeUrl = MainMDrecommendationDatas.get(2).getLinkUrl();
					Utils.imageloading(MainMDrecommendationDatas.get(2).getField1(), mMdThreeImg);
					mMdThreeTxt.setText(MainMDrecommendationDatas.get(2).getTitle());
					mMdThreeTxt.setTypeface(Utils.getBoldFont(mParent.getContext()));
					mMdThreeTxtSub.setText(MainMDrecommendationDatas.get(2).getDetail());
					
				}else if (i == 3) {
					mMdFourUrl = MainMDrecommendationDatas.get(3).getLinkUrl();
					Utils.imageloading(MainMDrecommendationDatas.get(3).getField1(), mMdFourImg);
					mMdFourTxt.setText(MainMDrecommendationDatas.get(3).getTitle());
					mMdFourTxt.setTypeface(Utils.getBoldFont(mParent.getContext()));
					mMdFourTxtSub.setText(MainMDrecommendationDatas.get(3).getDetail());
				}
			}
			
			// Layout listeners are set after the loop, so a tap on any slot reaches onClick and
			// its null-URL check.
			mMdOneLayout.setOnClickListener(this);
			mMdTwoLayout.setOnClickListener(this);
			mMdThreeLayout.setOnClickListener(this);
			mMdFourLayout.setOnClickListener(this);
			
			
		} catch (Exception e) {
		}
	}

	
	/**
	 * Both views are null-checked, so calling this on a holder whose title views were not found or
	 * not set does nothing instead of throwing.
	 */
	public void setTopTitle() {
		if (mTopMoreLayout != null) {
			mTopMoreLayout.setOnClickListener(this);
		}

		if (mTopTitleText != null && mParent != null) {
			mTopTitleText.setTypeface(Utils.getBoldFont(mParent.getContext()));
		}
	}
	
	// 베스트 상품 이미지 띄우기
	public void setTopCollection(TopRetrofitDataSet datas , RequestManager mglide) {
		// Rates and currency are read fresh per bind, as in setThemeFirst.
		String RATE = Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
		String CURRENCY = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
		
		String typeMark = Utils.getCurrencyMark(CURRENCY);
		// The real price feeds the struck-through text; the cbt sell price is the price shown in
		// the discount views and the one compared below.
		String prdRealPriceKoreanOne = Utils.getExchangeRate(datas.getRealPriceOne(), RATE);
		String prdRealPriceKoreanTwo = Utils.getExchangeRate(datas.getRealPriceTwo(), RATE);
		String cbtSelPriceKoreanOne = Utils.getExchangeRate(datas.getCbtSelPriceOne(), RATE);
		String cbtSelPriceKoreanTwo = Utils.getExchangeRate(datas.getCbtSelPriceTwo(), RATE);
		
		
		// If getPrdNoTwo returns null, StringBuilder appends the text "null" to the second URL;
		// slot two is then made invisible further down.
		mTopOneUrl = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
				.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL)).append(datas.getPrdNoOne()).toString();
		mTopTwoUrl = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
				.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL)).append(datas.getPrdNoTwo()).toString();
		mTopOneImgUrl = datas.getMainImgOne();
		mTopTwoImgUrl = datas.getMainImgTwo();
		mTopOneTitle = datas.getMainNameOne();
		mTopTwoTitle = datas.getMainNameTwo();

		Utils.imageloading(mTopOneImgUrl, mTopOneImg);
		Utils.imageloading(mTopTwoImgUrl, mTopTwoImg);
		
		// Badges come in pairs for the odd counts 1, 3, 5, 7 and 9: a getTopCnt of 5 shows t_n05
		// in slot one and t_n06 in slot two, and any other value hides both badges.
		if (datas.getTopCnt() == 1) {
			mTopOneCntImg.setImageResource(R.drawable.t_n01);
			mTopTwoCntImg.setImageResource(R.drawable.t_n02);
			mTopOneCntImg.setVisibility(View.VISIBLE);
			mTopTwoCntImg.setVisibility(View.VISIBLE);
		} else if (datas.getTopCnt() == 3) {
			mTopOneCntImg.setImageResource(R.drawable.t_n03);
			mTopTwoCntImg.setImageResource(R.drawable.t_n04);
			mTopOneCntImg.setVisibility(View.VISIBLE);
			mTopTwoCntImg.setVisibility(View.VISIBLE);
		} else if (datas.getTopCnt() == 5) {
			mTopOneCntImg.setImageResource(R.drawable.t_n05);
			mTopTwoCntImg.setImageResource(R.drawable.t_n06);
			mTopOneCntImg.setVisibility(View.VISIBLE);
			mTopTwoCntImg.setVisibility(View.VISIBLE);
		} else if (datas.getTopCnt() == 7) {
			mTopOneCntImg.setImageResource(R.drawable.t_n07);
			mTopTwoCntImg.setImageResource(R.drawable.t_n08);
			mTopOneCntImg.setVisibility(View.VISIBLE);
			mTopTwoCntImg.setVisibility(View.VISIBLE);
		} else if (datas.getTopCnt() == 9) {
			mTopOneCntImg.setImageResource(R.drawable.t_n09);
			mTopTwoCntImg.setImageResource(R.drawable.t_n10);
			mTopOneCntImg.setVisibility(View.VISIBLE);
			mTopTwoCntImg.setVisibility(View.VISIBLE);
		}else{
			mTopOneCntImg.setVisibility(View.GONE);
			mTopTwoCntImg.setVisibility(View.GONE);
		}
		
		mTopOneTxt.setText(mTopOneTitle);
		mTopTwoTxt.setText(mTopTwoTitle);
		mTopOneCurprice.setText(typeMark + prdRealPriceKoreanOne);
		mTopTwoCurprice.setText(typeMark + prdRealPriceKoreanTwo);
		mTopOneCurprice.setPaintFlags(mTopOneCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선 적용
		mTopTwoCurprice.setPaintFlags(mTopTwoCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선 적용

		// As in the theme rows, equal formatted strings mean no discount, so the struck price is
		// hidden but keeps its space.
		if (prdRealPriceKoreanOne.equals(cbtSelPriceKoreanOne)) {
			mTopOneCurprice.setVisibility(View.INVISIBLE);
		} else {
			mTopOneCurprice.setVisibility(View.VISIBLE);
		}
		if (prdRealPriceKoreanTwo.equals(cbtSelPriceKoreanTwo)) {
			mTopTwoCurprice.setVisibility(View.INVISIBLE);
		} else {
			mTopTwoCurprice.setVisibility(View.VISIBLE);
		}
		mTopOneDisCur.setText(typeMark);
		mTopTwoDisCur.setText(typeMark);
		mTopOneDisCurPrice.setText(cbtSelPriceKoreanOne);
		mTopTwoDisCurPrice.setText(cbtSelPriceKoreanTwo);

		mTopOneLayout.setOnClickListener(this);
		mTopTwoLayout.setOnClickListener(this);
		// With no second product number, slot two becomes INVISIBLE and keeps its space, so a
		// single best product leaves the other half empty rather than reflowing.
		mTopTwoLayout.setVisibility(datas.getPrdNoTwo() == null ? View.INVISIBLE : View.VISIBLE);
		mTopOneShareBtn.setOnClickListener(this);
		mTopTwoShareBtn.setOnClickListener(this);
		mTopOneShareFbBtn.setOnClickListener(this);
		mTopTwoShareFbBtn.setOnClickListener(this);
		mTopOneSharePinBtn.setOnClickListener(this);
		mTopTwoSharePinBtn.setOnClickListener(this);
	}

	// footer set.
	public void setfooter(String info) {
		// loginState runs first so the login, join and logout entries match the saved member
		// number before the listeners are attached.
		String CURRENCY = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
		loginState();
		// 밑줄 문구
		mFooterAgree.setPaintFlags(mFooterAgree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mFooterPrivacy.setPaintFlags(mFooterPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mFooterCommerce.setPaintFlags(mFooterCommerce.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mFooterYouth.setPaintFlags(mFooterYouth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		// Shows the mark for the saved code, a space and the code itself; a saved "JPY" shows its
		// mark, a space and JPY.
		mFooterCurr.setText(Utils.getCurrencyMark(CURRENCY) + " " + CURRENCY);
		mFooterLogin.setOnClickListener(this);
		mFooterLogout.setOnClickListener(this);
		mFooterjoin.setOnClickListener(this);
		mFooterCurrLayout.setOnClickListener(this);
		mFooterAgree.setOnClickListener(this);
		mFooterPrivacy.setOnClickListener(this);
		mFooterCommerce.setOnClickListener(this);
		mFooterYouth.setOnClickListener(this);

		// The info text is supplied by the caller and shown as given.
		mFooterInfo.setText(info);
	}
	
	/**
	 * Static so the logout case can call it without the footer holder; it works on the static
	 * footer views and the static parent, so it refreshes whichever footer was constructed last.
	 */
	public static void loginState() {
		memNo = Utils.getSharedPre(mParent.getContext(), "memNo", "mcbt");
		try {
			// A missing or empty member number means logged out: show login, its divider and join,
			// hide logout; a stored number does the reverse. The join divider is not toggled here.
			if (memNo == null || "".equals(memNo)) {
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
		} catch (Exception e) {
		}
	}

	// viewpager set.
	public void setViewpager(FragmentManager fragmentManager, BannerRetrofitDataSet mainBannerDataSet) {
		// New params each bind; the page listener below reuses this same object to keep the pager
		// at the measured image height.
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner list must hold at least one item, because the page counter below takes
		// positions modulo this count.
		PAGE_TOTAL_NUMBER = mainBannerDataSet.getBannerItem().size();

		ArrayList<String> imgList = new ArrayList<String>();
		ArrayList<String> urlList = new ArrayList<String>();

		for (int i = 0; i < PAGE_TOTAL_NUMBER; i++) {
			imgList.add(mainBannerDataSet.getBannerItem().get(i).getField1());
			urlList.add(mainBannerDataSet.getBannerItem().get(i).getLinkUrl());
		}
		// imageHeight is a static value on CustomViewpagerImageView; while it is 0 the pager keeps
		// whatever layout params it already had.
		if (CustomViewpagerImageView.imageHeight != 0) {
			layoutParams.height = CustomViewpagerImageView.imageHeight;
			mViewPager.setLayoutParams(layoutParams);
			
		}
		TimberUtil.d("mViewPager id" + mViewPager.getId());

		// The infinite-loop adapter lets the position grow beyond the list size and maps it back
		// to an item, which is why positions are shown modulo the count.
		mViewPager.setAdapter(new ImageViewPagerAdapter(mParent.getContext(), imgList, urlList).setInfiniteLoop(true));
		// Keeps as many offscreen pages alive as there are banners.
		mViewPager.setOffscreenPageLimit(PAGE_TOTAL_NUMBER);
		// Starting at twice the count leaves room to swipe backwards; with 5 banners the pager
		// opens at position 10, and 10 % 5 + 1 shows page 1 of 5.
		mViewPager.setCurrentItem(PAGE_TOTAL_NUMBER * 2);
		// Auto-scroll moves to the next page every 4000 ms.
		mViewPager.setInterval(4000);
		mViewPager.startAutoScroll();
		
		mViewCnt.setText("" + (mViewPager.getCurrentItem() % PAGE_TOTAL_NUMBER + 1));
		mViewTotalCnt.setText("" + PAGE_TOTAL_NUMBER);
		
		// The pager is static and shared, so a rebind removes the previous listener; otherwise one
		// listener would pile up per bind.
		if (mPageChangeListener != null) {
			mViewPager.removeOnPageChangeListener(mPageChangeListener);
		}
		mPageChangeListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
				// Each callback reapplies the current static image height, so the pager follows it
				// once the banner image has been measured.
				layoutParams.height = CustomViewpagerImageView.imageHeight;
			        mViewPager.setLayoutParams(layoutParams);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				layoutParams.height = CustomViewpagerImageView.imageHeight;
				mViewPager.setLayoutParams(layoutParams);

				// The counter follows the scrolled position even mid-swipe: position 12 with 5
				// banners shows 3 of 5.
				mViewCnt.setText("" + (position % PAGE_TOTAL_NUMBER + 1));
				mViewTotalCnt.setText("" + PAGE_TOTAL_NUMBER);

			}

			@Override
			public void onPageSelected(int arg0) {
				layoutParams.height = CustomViewpagerImageView.imageHeight;
				
				mViewPager.setLayoutParams(layoutParams);
			}

		};
		mViewPager.addOnPageChangeListener(mPageChangeListener);
	}

	/**
	 * Blocking HTTP fetch and decode; Android forbids network work on the main thread, so callers
	 * must run it elsewhere. Returns null on any IOException, and decodeStream itself yields null
	 * for data it cannot decode; the finally block closes the stream and disconnects whether
	 * decoding succeeded or not.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		HttpURLConnection connection = null;
		InputStream input = null;
		try {
			URL url = new URL(src);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			input = connection.getInputStream();
			Bitmap myBitmap = BitmapFactory.decodeStream(input);
			return myBitmap;
		} catch (IOException e) {
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException ignored) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Binding starts a once-per-second ticker that recomputes which deals are live and redraws up
	 * to three rows; the row views are written only from the handler, and the first tick is posted
	 * right away.
	 */
	public void setTimeSale(final ArrayList<BannerItemDataSet> bannerItems , final String timeTitleNm) {
		String RATE = Utils.getSharedPre(mParent.getContext(), "RATE", "mcbt");
		String CURRENCY = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");
		// The list is stored for the ticker, and the live-deal counter starts empty for this bind.
		mBannerItem = bannerItems;
		arrTimeDeal = new ArrayList<Boolean>();
		final String typeMark = Utils.getCurrencyMark(CURRENCY);

		mTimeDealTitle.setTypeface(Utils.getBoldFont(mParent.getContext()));

		// Once row one has been laid out, rows that the ticker filled on an earlier bind are
		// pinned to row one's height, keeping row heights equal on a recycled holder. Before the
		// first layout getHeight returns 0 and nothing is pinned.
		LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (mRowOne.getHeight() != 0) {
			Params.height = mRowOne.getHeight();

			if (isTimeOne)
				mRowOne.setLayoutParams(Params);
			if (isTimeTwo)
				mRowTwo.setLayoutParams(Params);
			if (isTimeThree)
				mRowThree.setLayoutParams(Params);
		}

		// Lets each row image be requested once more for this bind.
		timeOne = true;
		timeTwo = true;
		timeThree = true;

		// 1초마다 다시 그리며 남은 시간을 갱신
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// A single clock reading per tick keeps all rows consistent with each other.
				long nowMillis = Calendar.getInstance().getTimeInMillis();

				// The loop size and the PRD_YN flag come from the mBannerItem field, while dates
				// and product details come from the captured bannerItems; both refer to the same
				// list until setTimeSale runs again.
				for (int i = 0; i < mBannerItem.size(); i++) {

					startDate = Utils.setDate(bannerItems.get(i).getStrDts());
					endDate = Utils.setDate(bannerItems.get(i).getEndDts());

					// Live means the start is less than one whole second away and more than one
					// whole second remains, with truncating division: a start 999 ms ahead gives 0
					// and counts as started, while 1999 ms left gives 1 and drops the deal, so at
					// least 2000 ms must remain. PRD_YN must also be Y, ignoring case.
					if ((startDate.getTimeInMillis() - nowMillis) / 1000L < 1 && (endDate.getTimeInMillis() - nowMillis) / 1000L > 1
							&& "Y".equalsIgnoreCase(mBannerItem.get(i).getProductList().getPRD_YN())) {

						// The list size after this append numbers the live deal: 1 fills row one,
						// 2 row two, 3 row three, and a fourth or later live deal fills no row.
						arrTimeDeal.add(true);

						if (arrTimeDeal.size() < 2) {
							isTimeOne = true;
							mRowOne.setVisibility(View.VISIBLE);
							mRowOne.setTag("one");
							// Splits the remaining seconds: 90061 s gives hour 25, min 1 and sec
							// 1; since hour is over 23, day becomes 1 and hour 1, and the
							// single-day format is used. 3725 s gives hour 1, min 2, sec 5, shown
							// as 01, 02 and 05.
							long total = (endDate.getTimeInMillis() - nowMillis) / 1000L;
							hour = (int) (total / (60 * 60));
							min = (int) ((total - (hour * 60 * 60)) / 60);
							sec = (int) total - (hour * 60 * 60) - (min * 60);
							if (hour > 23) {
								day = hour / 24;
								hour = hour - (day * 24);
								// More than one day selects the plural format; the format receives
								// the day count as text followed by the three padded parts.
								if (day > 1) {
									mTimeTimerOne.setText(String.format(mParent.getContext().getString(R.string.main_time_text_days),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								} else {
									mTimeTimerOne.setText(String.format(mParent.getContext().getString(R.string.main_time_text_day),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								}
							} else {
								mTimeTimerOne.setText(String.format(mParent.getContext().getString(R.string.main_time_text), convertTime(hour),
										convertTime(min), convertTime(sec)));
							}

							// The row image comes from field2 of the banner item, while name,
							// prices and product number come from its product.
							mTimeImgUrl = bannerItems.get(i).getField2();
							mTimeTitle = bannerItems.get(i).getProductList().getPRD_NM();
							realPrice = Utils.getExchangeRate(bannerItems.get(i).getProductList()
									.getPRD_REAL_PRICE(), RATE);
							// Prices use the RATE captured when setTimeSale ran, so a later rate
							// change only reaches these rows on the next bind.
							price = Utils.getExchangeRate(bannerItems.get(i).getProductList()
									.getPRD_PRICE(), RATE);
							// The discount text is computed from the unconverted real and selling
							// prices, so it does not depend on the rate.
							persent = Utils.getUsdDiscount(bannerItems.get(i).getProductList()
									.getPRD_REAL_PRICE(), bannerItems.get(i).getProductList()
									.getPRD_PRICE());

							mTimePrdNo = bannerItems.get(i).getProductList().getPRD_NO();
							// The tap URL for row one is rebuilt each tick from whichever deal
							// currently holds the row.
							mTimeUrlOne = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
									.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL)).append(mTimePrdNo)
									.toString();

							// set Layout
							if (timeOne) {
								Utils.imageloading(mTimeImgUrl, mTimeImgOne);
								timeOne = false;
							}

							// Title, prices, discount and fonts are rewritten on every tick, so a
							// row always shows the deal that currently numbers into it.
							mTimeTxtOne.setText(Utils.getMarkTagString(mTimeTitle));

							// Unlike the theme and best rows, the struck price here has a space
							// after the mark and is not hidden when it equals the selling price.
							mTimeCurpriceOne.setText(typeMark + " " + realPrice);
							mTimeCurpriceOne.setPaintFlags(mTimeCurpriceOne.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선 적용

							mTimeDisCurOne.setText(typeMark);
							mTimeDisCurPriceOne.setText(price);
							mTimePersentOne.setText(persent);
							mTimeTimerOne.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));
							mTimeCurpriceOne.setTypeface(Utils.getLightFont(mParent.getContext()));
							mTimeDisCurPriceOne.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));
							mTimePersentOne.setTypeface(Utils.getBoldFont(mParent.getContext()));

						} else if (arrTimeDeal.size() < 3) {
							// Same steps as row one for the second live deal, writing the second
							// row's views and mTimeUrlTwo.
							isTimeTwo = true;
							mRowTwo.setVisibility(View.VISIBLE);
							mRowTwo.setTag("two");
							long total = (endDate.getTimeInMillis() - nowMillis) / 1000L;
							hour = (int) (total / (60 * 60));
							min = (int) ((total - (hour * 60 * 60)) / 60);
							sec = (int) total - (hour * 60 * 60) - (min * 60);
							if (hour > 23) {
								day = hour / 24;
								hour = hour - (day * 24);

								if (day > 1) {
									mTimeTimerTwo.setText(String.format(mParent.getContext().getString(R.string.main_time_text_days),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								} else if (day == 1) {
									mTimeTimerTwo.setText(String.format(mParent.getContext().getString(R.string.main_time_text_day),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								} else {
									mTimeTimerTwo.setText(String.format(mParent.getContext().getString(R.string.main_time_text_day),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								}
							} else {
								mTimeTimerTwo.setText(String.format(mParent.getContext().getString(R.string.main_time_text), convertTime(hour),
										convertTime(min), convertTime(sec)));
							}

							mTimeImgUrl = bannerItems.get(i).getField2();
							mTimeTitle = bannerItems.get(i).getProductList().getPRD_NM();
							realPrice = Utils.getExchangeRate(bannerItems.get(i).getProductList()
									.getPRD_REAL_PRICE(), RATE);
							price = Utils.getExchangeRate(bannerItems.get(i).getProductList()
									.getPRD_PRICE(), RATE);
							persent = Utils.getUsdDiscount(bannerItems.get(i).getProductList()
									.getPRD_REAL_PRICE(), bannerItems.get(i).getProductList()
									.getPRD_PRICE());

							mTimePrdNo = bannerItems.get(i).getProductList().getPRD_NO();
							mTimeUrlTwo = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
									.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL)).append(mTimePrdNo)
									.toString();

							// set Layout
							if (timeTwo) {
								Utils.imageloading(mTimeImgUrl, mTimeImgTwo);
								timeTwo = false;
							}

							mTimeTxtTwo.setText(Utils.getMarkTagString(mTimeTitle));
							mTimeCurpriceTwo.setText(typeMark + " " + realPrice);
							mTimeCurpriceTwo.setPaintFlags(mTimeCurpriceTwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선 적용

							mTimeDisCurTwo.setText(typeMark);
							mTimeDisCurPriceTwo.setText(price);
							mTimePersentTwo.setText(persent);
							mTimeTimerTwo.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));
							mTimeCurpriceTwo.setTypeface(Utils.getLightFont(mParent.getContext()));
							mTimeDisCurPriceTwo.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));
							mTimePersentTwo.setTypeface(Utils.getBoldFont(mParent.getContext()));
						} else if (arrTimeDeal.size() < 4) {
							// Third and last row; live deals beyond it are not shown.
							isTimeThree = true;
							mRowThree.setVisibility(View.VISIBLE);
							mRowThree.setTag("three");
							long total = (endDate.getTimeInMillis() - nowMillis) / 1000L;
							hour = (int) (total / (60 * 60));
							min = (int) ((total - (hour * 60 * 60)) / 60);
							sec = (int) total - (hour * 60 * 60) - (min * 60);
							if (hour > 23) {
								day = hour / 24;
								hour = hour - (day * 24);
								if (day > 1) {
									mTimeTimerThree.setText(String.format(mParent.getContext().getString(R.string.main_time_text_days),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								} else if (day == 1) {
									mTimeTimerThree.setText(String.format(mParent.getContext().getString(R.string.main_time_text_day),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								} else {
									mTimeTimerThree.setText(String.format(mParent.getContext().getString(R.string.main_time_text_day),
											day + "", convertTime(hour),
											convertTime(min), convertTime(sec)));
								}
							} else {
								mTimeTimerThree.setText(String.format(mParent.getContext().getString(R.string.main_time_text), convertTime(hour),
										convertTime(min), convertTime(sec)));
							}

							mTimeImgUrl = bannerItems.get(i).getField2();
							mTimeTitle = bannerItems.get(i).getProductList().getPRD_NM();
							realPrice = Utils.getExchangeRate(bannerItems.get(i).getProductList()
									.getPRD_REAL_PRICE(), RATE);
							price = Utils.getExchangeRate(bannerItems.get(i).getProductList()
									.getPRD_PRICE(), RATE);
							persent = Utils.getUsdDiscount(bannerItems.get(i).getProductList()
									.getPRD_REAL_PRICE(), bannerItems.get(i).getProductList()
									.getPRD_PRICE());

							mTimePrdNo = bannerItems.get(i).getProductList().getPRD_NO();
							mTimeUrlThree = new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
									.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL)).append(mTimePrdNo)
									.toString();
							
							// set Layout
							if (timeThree) {
								Utils.imageloading(mTimeImgUrl, mTimeImgThree);
								timeThree = false;
							}

							mTimeTxtThree.setText(Utils.getMarkTagString(mTimeTitle));
							mTimeCurpriceThree.setText(typeMark + " " + realPrice);
							mTimeCurpriceThree.setPaintFlags(mTimeCurpriceThree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 취소선
																																	// 적용

							mTimeDisCurThree.setText(typeMark);
							mTimeDisCurPriceThree.setText(price);
							mTimePersentThree.setText(persent);
							mTimeTimerThree.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));
							mTimeCurpriceThree.setTypeface(Utils.getLightFont(mParent.getContext()));
							mTimeDisCurPriceThree.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));
							mTimePersentThree.setTypeface(Utils.getBoldFont(mParent.getContext()));
						}
					}

				}

				// A fresh list each tick restarts the numbering, so deals that expire or start
				// move rows up or down on the next tick.
				arrTimeDeal = new ArrayList<Boolean>();

				// Dropping any pending what-0 message before posting keeps a single chain of ticks
				// one second apart; the reschedule goes through the static field, so it lands on
				// the newest handler.
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessageDelayed(0, 1000);
			};

		};

		// Starts the chain immediately with what 1; every later tick is posted as what 0.
		mHandler.sendEmptyMessage(1);
		
		// All three row layouts share one id, so onClick tells them apart by reference.
		mTimeLayoutOne.setOnClickListener(this);
		mTimeLayoutTwo.setOnClickListener(this);
		mTimeLayoutThree.setOnClickListener(this);
	}

	/**
	 * A null list hides the horizontal list. Otherwise the adapter is created on the first bind,
	 * and later binds replace it with one for the new list.
	 */
	public void setHoriListView(BannerRetrofitDataSet datas) {
        // The empty list is replaced at once by the banner list, whose null value alone decides
        // whether the section is hidden.
        ArrayList<BannerItemDataSet> mArtistItemList = new ArrayList<BannerItemDataSet>();
        mArtistItemList = datas.getBannerItem();
        if (mArtistItemList == null) {
            mHoriListView.setVisibility(View.GONE);
        } else {
            
            // Any exception during setup is caught and dropped, leaving the previously set adapter
            // in place.
            try {
                mArtistTitle.setTypeface(Utils.getBoldFont(mParent.getContext()));
                this.mArtistItemList = mArtistItemList;
                mTvMore.setOnClickListener(this);
                if(horizontalAdapter == null){
                    horizontalAdapter = new HomeListRecyclerHorizentalAdapter(mArtistItemList);
                    
                    // The horizontal LinearLayoutManager is set only together with the first
                    // adapter; later adapters reuse it.
                    LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mParent.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    mHoriListView.setLayoutManager(horizontalLayoutManager);
                    mHoriListView.setAdapter(horizontalAdapter);
                }else{
                    horizontalAdapter = new HomeListRecyclerHorizentalAdapter(mArtistItemList);
                    mHoriListView.setAdapter(horizontalAdapter);
                }
            } catch (Exception e) {}
        }
	}
	/**
	 * The horizontal adapter of this holder, set by each setHoriListView call with a list.
	 */
	HomeListRecyclerHorizentalAdapter horizontalAdapter;
	/**
	 * Each constructor stores only its own section's views, and every one of them also overwrites
	 * the static mParent.
	 */
	public HomeListRecyclerItemViewHolder(View parent , TextView tvMore , TextView artist_title , RecyclerView recyclerview_hori_brand) {
		super(parent);
		mParent = parent;
        mTvMore = tvMore;
        mArtistTitle = artist_title;
        mHoriListView = recyclerview_hori_brand;
	}

	/**
	 * Writes the static mViewPager, so the latest pager holder replaces any earlier one; the
	 * indicator argument is not stored.
	 */
	public HomeListRecyclerItemViewHolder(View parent, AutoScrollViewPager viewPager, CustomViewpagerImageView img, TextView viewCnt,
			TextView viewTotalCnt, CircleIndicator mSlidingTabLayout) {
		super(parent);
		mParent = parent;
		mViewParent = parent;
		mViewPager = viewPager;
		mTempImg = img;
		mViewCnt = viewCnt;
		mViewTotalCnt = viewTotalCnt;
	}

	/**
	 * Stores the three rows, the title and every row's child views for setTimeSale and onClick;
	 * the RelativeLayout argument is not stored.
	 */
	public HomeListRecyclerItemViewHolder(View parent, CustomTimeDealView mRowOne, CustomTimeDealView mRowTwo, CustomTimeDealView mRowThree , RelativeLayout tempOne, TextView mTimeDealTitle,
			LinearLayout mTimeLayoutOne, ImageView mTimeImgOne, TextView mTimeTxtOne, TextView mTimeCurpriceOne, TextView mTimeDisCurOne,
			TextView mTimeDisCurPriceOne, TextView mTimePersentOne, LinearLayout mTimerLayoutOne, TextView mTimeTimerOne,
			LinearLayout mTimeLayoutTwo, ImageView mTimeImgTwo, TextView mTimeTxtTwo, TextView mTimeCurpriceTwo, TextView mTimeDisCurTwo,
			TextView mTimeDisCurPriceTwo, TextView mTimePersentTwo, LinearLayout mTimerLayoutTwo, TextView mTimeTimerTwo,
			LinearLayout mTimeLayoutThree, ImageView mTimeImgThree, TextView mTimeTxtThree, TextView mTimeCurpriceThree,
			TextView mTimeDisCurThree, TextView mTimeDisCurPriceThree, TextView mTimePersentThree, LinearLayout mTimerLayoutThree,
			TextView mTimeTimerThree) {
		super(parent);
		mParent = parent;
		this.mRowOne = mRowOne;
		this.mRowTwo = mRowTwo;
		this.mRowThree = mRowThree;
		this.mTimeDealTitle = mTimeDealTitle;
		
		this.mTimeLayoutOne = mTimeLayoutOne;
		this.mTimeImgOne = mTimeImgOne;
		this.mTimeTxtOne = mTimeTxtOne;
		this.mTimeCurpriceOne = mTimeCurpriceOne;
		this.mTimeDisCurOne = mTimeDisCurOne;
		this.mTimeDisCurPriceOne = mTimeDisCurPriceOne;
		this.mTimePersentOne = mTimePersentOne;
		this.mTimerLayoutOne = mTimerLayoutOne;
		this.mTimeTimerOne = mTimeTimerOne;

		this.mTimeLayoutTwo = mTimeLayoutTwo;
		this.mTimeImgTwo = mTimeImgTwo;
		this.mTimeTxtTwo = mTimeTxtTwo;
		this.mTimeCurpriceTwo = mTimeCurpriceTwo;
		this.mTimeDisCurTwo = mTimeDisCurTwo;
		this.mTimeDisCurPriceTwo = mTimeDisCurPriceTwo;
		this.mTimePersentTwo = mTimePersentTwo;
		this.mTimerLayoutTwo = mTimerLayoutTwo;
		this.mTimeTimerTwo = mTimeTimerTwo;

		this.mTimeLayoutThree = mTimeLayoutThree;
		this.mTimeImgThree = mTimeImgThree;
		this.mTimeTxtThree = mTimeTxtThree;
		this.mTimeCurpriceThree = mTimeCurpriceThree;
		this.mTimeDisCurThree = mTimeDisCurThree;
		this.mTimeDisCurPriceThree = mTimeDisCurPriceThree;
		this.mTimePersentThree = mTimePersentThree;
		this.mTimerLayoutThree = mTimerLayoutThree;
		this.mTimeTimerThree = mTimeTimerThree;
		
	}

	/**
	 * Four of these fields are static, so constructing a footer holder also changes the views that
	 * loginState toggles for every holder.
	 */
	public HomeListRecyclerItemViewHolder(View parent, TextView loginTxt, View loginLine, TextView logoutTxt, TextView joinTxt, View joinLine,
			TextView currencyTxt, LinearLayout currencyLayout, TextView infoTxt, TextView agreeTxt, TextView PrivacyTxt, TextView commerceTxt,
			TextView youthTxt) {
		super(parent);
		this.mParent = parent;
		this.mFooterLogin = loginTxt;
		this.mFooterLoginLine = loginLine;
		this.mFooterLogout = logoutTxt;
		this.mFooterjoin = joinTxt;
		this.mFooterjoinLine = joinLine;
		this.mFooterCurr = currencyTxt;
		this.mFooterCurrLayout = currencyLayout;
		this.mFooterInfo = infoTxt;
		this.mFooterAgree = agreeTxt;
		this.mFooterPrivacy = PrivacyTxt;
		this.mFooterCommerce = commerceTxt;
		this.mFooterYouth = youthTxt;
	}

	/**
	 * Used by both the ad banner and the last banner factories; either way the image goes into
	 * mAdBannerImg.
	 */
	public HomeListRecyclerItemViewHolder(View parent, ImageView mAdBannerImgs) {
		super(parent);
		this.mParent = parent;
		this.mAdBannerImg = mAdBannerImgs;
	}

	/**
	 * The String parameter is not read; it only gives this overload a signature distinct from the
	 * (View, ImageView) one.
	 */
	public HomeListRecyclerItemViewHolder(View parent, ImageView mEntBannerImgs, String i) {
		super(parent);
		this.mParent = parent;
		this.mEntBannerImg = mEntBannerImgs;
	}

	/**
	 * Stores both best-product slots with their badges, price views and share controls for
	 * setTopCollection.
	 */
	public HomeListRecyclerItemViewHolder(View parent, RelativeLayout oneLayout, RelativeLayout twoLayout, SquareImageView oneImg,
			SquareImageView twoImg, ImageView oneCntImg, ImageView twoCntImg, TextView oneTxt, TextView twoTxt, TextView oneCurprice,
			TextView twoCurprice, TextView oneDisCur, TextView twoDisCur, TextView oneDisCurPrice, TextView twoDisCurPrice, ImageView oneShareBtn,
			ImageView twoShareBtn, LinearLayout oneShareLayout, LinearLayout twoShareLayout, ImageView oneShareFbBtn, ImageView twoShareFbBtn,
			ImageView oneSharePinBtn, ImageView twoSharePinBtn) {
		super(parent);
		mParent = parent;
		this.mTopOneLayout = oneLayout;
		this.mTopTwoLayout = twoLayout;
		this.mTopOneImg = oneImg;
		this.mTopTwoImg = twoImg;
		this.mTopOneCntImg = oneCntImg;
		this.mTopTwoCntImg = twoCntImg;
		this.mTopOneTxt = oneTxt;
		this.mTopTwoTxt = twoTxt;
		this.mTopOneCurprice = oneCurprice;
		this.mTopTwoCurprice = twoCurprice;
		this.mTopOneDisCur = oneDisCur;
		this.mTopTwoDisCur = twoDisCur;
		this.mTopOneDisCurPrice = oneDisCurPrice;
		this.mTopTwoDisCurPrice = twoDisCurPrice;
		this.mTopOneShareBtn = oneShareBtn;
		this.mTopTwoShareBtn = twoShareBtn;
		this.mTopOneShareLayout = oneShareLayout;
		this.mTopTwoShareLayout = twoShareLayout;
		this.mTopOneShareFbBtn = oneShareFbBtn;
		this.mTopTwoShareFbBtn = twoShareFbBtn;
		this.mTopOneSharePinBtn = oneSharePinBtn;
		this.mTopTwoSharePinBtn = twoSharePinBtn;
	}
	
	// for Theme title.
	public HomeListRecyclerItemViewHolder(View parent, RelativeLayout ThemaTitleLayout ,ImageView ThemaTitleImg , TextView ThemaTitleText) {
		super(parent);
		mParent = parent;
		mThemaTitleLayout = ThemaTitleLayout;
		mThemaTitleImg = ThemaTitleImg;
		mThemaTitleText = ThemaTitleText;
	}

	// for themeNtab, themeFirst.
	public HomeListRecyclerItemViewHolder(View parent, RelativeLayout ThemaTitleLayout, ImageView ThemaTitleImg ,TextView ThemaTitleText , RelativeLayout oneLayout,
			RelativeLayout twoLayout, FrameLayout oneImgLayout , FrameLayout twoImgLayout , FrameLayout ThemaTagLayout , SquareImageView oneImg, SquareImageView twoImg, TextView oneTxt,
			TextView twoTxt, TextView oneCurprice, TextView twoCurprice, TextView oneDisCur, TextView twoDisCur, TextView oneDisCurPrice,
			TextView twoDisCurPrice, ImageView oneShareBtn, ImageView twoShareBtn, LinearLayout oneShareLayout, LinearLayout twoShareLayout,
			ImageView oneShareFbBtn, ImageView twoShareFbBtn, ImageView oneSharePinBtn, ImageView twoSharePinBtn) {
		super(parent);
		mParent = parent;
		mThemaTitleLayout = ThemaTitleLayout;
		mThemaTitleImg = ThemaTitleImg;
		mThemaTitleText = ThemaTitleText;
		
		mThemaOneLayout = oneLayout;
		mThemaTwoLayout = twoLayout;
		mThemaOneImgLayout = oneImgLayout;
		mThemaTwoImgLayout = twoImgLayout;
		mThemaTagLayout = ThemaTagLayout;
		mThemaOneImg = oneImg;
		mThemaTwoImg = twoImg;
		mThemaOneTxt = oneTxt;
		mThemaTwoTxt = twoTxt;
		mThemaOneCurprice = oneCurprice;
		mThemaTwoCurprice = twoCurprice;
		mThemaOneDisCur = oneDisCur;
		mThemaTwoDisCur = twoDisCur;
		mThemaOneDisCurPrice = oneDisCurPrice;
		mThemaTwoDisCurPrice = twoDisCurPrice;
		mThemaOneShareBtn = oneShareBtn;
		mThemaTwoShareBtn = twoShareBtn;
		mThemaOneShareLayout = oneShareLayout;
		mThemaTwoShareLayout = twoShareLayout;
		mThemaOneShareFbBtn = oneShareFbBtn;
		mThemaTwoShareFbBtn = twoShareFbBtn;
		mThemaOneSharePinBtn = oneSharePinBtn;
		mThemaTwoSharePinBtn = twoSharePinBtn;
		
	}
	

	/**
	 * Stores the seven category views as given.
	 */
	public HomeListRecyclerItemViewHolder(View parent, ImageView cateBestImg, ImageView cateBeautyImg, ImageView cateSkinImg, ImageView cateChildImg,
			ImageView cateToyImg, ImageView cateKpopImg, RelativeLayout cateTotalImg) {
		super(parent);
		mParent = parent;
		mCateBestImg = cateBestImg;
		mCateBeautyImg = cateBeautyImg;
		mCateSkinImg = cateSkinImg;
		mCateChildImg = cateChildImg;
		mCateToyImg = cateToyImg;
		mCateKpopImg = cateKpopImg;
		mCateTotalImg = cateTotalImg;
	}

	public HomeListRecyclerItemViewHolder(View parent, LinearLayout mdOneLayout, LinearLayout mdTwoLayout, LinearLayout mdThreeLayout,
			LinearLayout mdFourLayout, ImageView mdOneImg, ImageView mdTwoImg, ImageView mdThreeImg, ImageView mdFourImg, TextView mdOneTxt,
			TextView mdTwoTxt, TextView mdThreeTxt, TextView mdFourTxt , TextView mdOneTxtSub , TextView mdTwoTxtSub , TextView mdThreeTxtSub , TextView mdFourTxtSub) {
		super(parent);
		mParent = parent;
		
		this.mMdOneLayout = mdOneLayout;
		this.mMdTwoLayout = mdTwoLayout;
		this.mMdThreeLayout = mdThreeLayout;
		this.mMdFourLayout = mdFourLayout;
		
		this.mMdOneImg = mdOneImg;
		this.mMdTwoImg = mdTwoImg;
		this.mMdThreeImg = mdThreeImg;
		this.mMdFourImg = mdFourImg;
		
		this.mMdOneTxt = mdOneTxt;
		this.mMdTwoTxt = mdTwoTxt;
		this.mMdThreeTxt = mdThreeTxt;
		this.mMdFourTxt = mdFourTxt;
		
		this.mMdOneTxtSub = mdOneTxtSub;
		this.mMdTwoTxtSub = mdTwoTxtSub;
		this.mMdThreeTxtSub = mdThreeTxtSub;
		this.mMdFourTxtSub = mdFourTxtSub;
		
	}

	/**
	 * Stores the more link and the title for setTopTitle.
	 */
	public HomeListRecyclerItemViewHolder(View parent, LinearLayout topMoreLayout, TextView topTitleText) {
		super(parent);
		mParent = parent;
		mTopMoreLayout = topMoreLayout;
		mTopTitleText = topTitleText;
	}

	/**
	 * Used by the dummy factory; only the shared parent is set.
	 */
	public HomeListRecyclerItemViewHolder(View parent) {
		super(parent);
		mParent = parent;
	}

	/**
	 * Dispatches on view id; every web target opens WebViewDetailActivity with the URL in the
	 * linkUrl extra. The context is cast to Activity for the slide transition, so holder views
	 * must be inflated with an Activity context.
	 */
	@Override
	public void onClick(View pView) {
		// The intent is built before the switch for all cases; cases that open no screen simply
		// drop it.
		Intent intent = new Intent(mParent.getContext(), WebViewDetailActivity.class);

		switch (pView.getId()) {

		case R.id.main_banner_one_img:
			intent.putExtra("linkUrl", mAdBannerUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			// Navigations also log an analytics event with category home and a section label.
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "ad_bnr", null, null);
			break;

		case R.id.main_ent_banner_img:
			intent.putExtra("linkUrl", mEntBannerUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "ent_bnr", null, null);
			break;

        case R.id.main_footer_currency_layout:
            // Only these three codes are offered; the choice is shown in the footer, saved under
            // CURRENCY and passed to startCurrencyProcess.
            final String[] currencies = { "USD" , "CNY" , "JPY" };
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mParent.getContext());

            // A checked item of -1 opens the list with nothing selected.
            alertDialog.setSingleChoiceItems(currencies, -1, // default select -1
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The footer text changes at once; converted prices change only after
                            // the rate callback refreshes the list.
                            mFooterCurr.setText(Utils.getCurrencyMark(currencies[which]) +" "+ currencies[which]);
                            Utils.saveSharedPre(mParent.getContext(),
                                    "CURRENCY",
                                    currencies[which], "mcbt");

                            startCurrencyProcess(currencies[which]);
                            dialog.dismiss();
                        }
                    });
            alertDialog.create().show();
            break;

        case R.id.main_footer_customer:
            StringBuilder customerUrl = new StringBuilder();
            customerUrl.append(mParent.getContext().getString(R.string.HOMES_URL))
                    .append(mParent.getContext().getString(R.string.CUSTOMER_PAGE));

            intent.putExtra("linkUrl", customerUrl.toString());
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;

        case R.id.main_footer_e_commerce:
            StringBuilder eComLoadUrl = new StringBuilder();
            eComLoadUrl.append(mParent.getContext().getString(R.string.HOME_URL))
                    .append(mParent.getContext().getString(R.string.COMMERCE_PAGE));

            intent.putExtra("linkUrl", eComLoadUrl.toString());
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;

        case R.id.main_footer_join:
            StringBuilder joinUrl = new StringBuilder();
            joinUrl.append(mParent.getContext().getString(R.string.HOMES_URL))
                    .append(mParent.getContext().getString(R.string.REGISTER_PAGE));

            intent.putExtra("linkUrl", joinUrl.toString());
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;

        case R.id.main_footer_login:
            StringBuilder loginUrl = new StringBuilder();
            loginUrl.append(mParent.getContext().getString(R.string.HOMES_URL))
                    .append(mParent.getContext().getString(R.string.LOGIN_PAGE));

            intent.putExtra("linkUrl", loginUrl.toString());
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;
        case R.id.main_footer_logout:
            // Order matters: the logout flag is saved and the session id and member number are
            // removed before memNo is read back, so loginState sees the logged-out state and shows
            // login and join again.
            Utils.saveSharedPre(mParent.getContext(), SFN_LOGOUT, "Y",
                    SHARED_PREFERENCE_NAME);// 로그아웃 플래그 저장
            Utils.removeSharedpre(mParent.getContext(), SFN_SESSION_ID, SHARED_PREFERENCE_NAME);// 세션아이디 프리퍼런스 삭제
            Utils.removeSharedpre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);// 회원번호 프리퍼런스 삭제
            memNo = Utils.getSharedPre(mParent.getContext(), SFN_MEM_NO,
                    SHARED_PREFERENCE_NAME);
            loginState();
            Toast.makeText(mParent.getContext(),
                    mParent.getContext().getString(R.string.main_footer_logout_text), Toast.LENGTH_LONG)
                    .show();
            // After the toast, the web tab reloads and MainActivity's static cart badge and count
            // are reset to 0.
            MainTabWebViewFragment.reload();
            MainActivity.gnbCartCnt.setText("0");
            MainActivity.mCartCnt = "0";
            break;
        case R.id.main_footer_privacy_policy:
            StringBuilder privacyPageUrl = new StringBuilder();
            privacyPageUrl.append(mParent.getContext().getString(R.string.HOME_URL))
                    .append(mParent.getContext().getString(R.string.POLICY_PAGE));

            intent.putExtra("linkUrl", privacyPageUrl.toString());
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;

        case R.id.main_footer_user_agreement:
            StringBuilder agreePageUrl = new StringBuilder();
            agreePageUrl.append(mParent.getContext().getString(R.string.HOME_URL))
                    .append(mParent.getContext().getString(R.string.AGREE_PAGE));

            intent.putExtra("linkUrl", agreePageUrl.toString());
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;
        case R.id.main_footer_youth:
            StringBuilder youthUrl = new StringBuilder();
            youthUrl.append(mParent.getContext().getString(R.string.HOME_URL))
                    .append(mParent.getContext().getString(R.string.YOUTH_PAGE));

            intent.putExtra("linkUrl", youthUrl.toString());
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;

        case R.id.main_last_banner_img:
            // mLastBannerUrl is written by setAdBannerOne, the bind used for the last-banner row.
            intent.putExtra("linkUrl", mLastBannerUrl);
            mParent.getContext().startActivity(intent);
            ((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            break;

		
		
		case R.id.main_md_one_layout:
			// Checked because setMdRecommend may have received fewer than four items, leaving this
			// slot's URL unset.
			if (mMdOneUrl != null) {
			intent.putExtra("linkUrl", mMdOneUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "recommend", null, null);
			}
			break;
			
		case R.id.main_md_two_layout:
			if (mMdTwoUrl != null) {
			intent.putExtra("linkUrl", mMdTwoUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "recommend", null, null);
			}
			break;
			
		case R.id.main_md_three_layout:
			if (mMdThreeUrl != null) {
			intent.putExtra("linkUrl", mMdThreeUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "recommend", null, null);
			}
			break;
			
		case R.id.main_md_four_layout:
			if (mMdFourUrl != null) {
			intent.putExtra("linkUrl", mMdFourUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "recommend", null, null);
			}
			break;

		case R.id.main_top_more_layout:
			// Switches the parent pager to its page at index 1 instead of opening a web view.
			ParentViewPagerFragment.viewPager.setCurrentItem(1);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "best", null, null);
			break;

		
		case R.id.main_top_collection_one_layout:
			intent.putExtra("linkUrl", mTopOneUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "best", null, null);
			break;

		case R.id.main_top_collection_two_layout:
			intent.putExtra("linkUrl", mTopTwoUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "best", null, null);
			break;

		case R.id.main_time_sale_layout:
			// All three time-deal rows share this id from their common row layout, so the tapped
			// view is matched by reference to pick its row's URL.
			if (pView == mTimeLayoutOne) {
				intent.putExtra("linkUrl", mTimeUrlOne);
			} else if (pView == mTimeLayoutTwo) {
				intent.putExtra("linkUrl", mTimeUrlTwo);
			} else if (pView == mTimeLayoutThree) {
				intent.putExtra("linkUrl", mTimeUrlThree);
			}
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "timedeal", null, null);
			break;

		case R.id.tv_main_artist_more:
			intent.putExtra("linkUrl",
					new StringBuilder().append(mParent.getContext().getString(R.string.HOME_URL))
							.append(mParent.getContext().getString(R.string.BRAND_MORE_URL)).toString());
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", "artist", null, null);
			break;

		
		case R.id.main_thema_title_layout:
			intent.putExtra("linkUrl", mThemaTitleUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			// The tracker number stored at bind time becomes the event action.
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", mTrackerNo, null, null);
			break;
			
		case R.id.main_thema_one_layout:
			intent.putExtra("linkUrl", mThemaOneUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", mTrackerNo, null, null);
			break;
			
		case R.id.main_thema_two_layout:
			intent.putExtra("linkUrl", mThemaTwoUrl);
			mParent.getContext().startActivity(intent);
			((Activity) mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "home", mTrackerNo, null, null);
			break;
			
		case R.id.main_thema_one_share_btn:
			// Toggles the share icon row: showing it slides it up from 60 px below over 200 ms,
			// fillAfter holds the end position, and hiding clears the animation so no leftover
			// transform remains.
			if (mThemaOneShareLayout.getVisibility() == View.GONE) {
				mThemaOneShareLayout.setVisibility(View.VISIBLE);

				TranslateAnimation animation = new TranslateAnimation(0, 0, 60, 0); // init X, finish X, init Y, finish Y
				animation.setDuration(200);
				animation.setFillAfter(true);
				mThemaOneShareLayout.startAnimation(animation);
			} else {
				mThemaOneShareLayout.setVisibility(View.GONE);
				mThemaOneShareLayout.clearAnimation();
			}
			break;

		case R.id.main_thema_one_share_fb_btn:
			// After the share call the icon row closes the same way as the toggle does.
			facebookShare(mThemaOneTitle ,mThemaOneUrl);
			mThemaOneShareLayout.setVisibility(View.GONE);
			mThemaOneShareLayout.clearAnimation();
			break;

		case R.id.main_thema_one_share_pin_btn:
			pinShare(mThemaOneUrl, mThemaOneImgUrl , mThemaOneTitle);
			mThemaOneShareLayout.setVisibility(View.GONE);
			mThemaOneShareLayout.clearAnimation();
			break;
			
		case R.id.main_thema_two_share_btn:
			if (mThemaTwoShareLayout.getVisibility() == View.GONE) {
				mThemaTwoShareLayout.setVisibility(View.VISIBLE);
				
				TranslateAnimation animation = new TranslateAnimation(0, 0, 60, 0); // init X, finish X, init Y, finish Y
				animation.setDuration(200);
				animation.setFillAfter(true);
				mThemaTwoShareLayout.startAnimation(animation);
			} else {
				mThemaTwoShareLayout.setVisibility(View.GONE);
				mThemaTwoShareLayout.clearAnimation();
			}
			break;
			
		case R.id.main_thema_two_share_fb_btn:
			facebookShare(mThemaTwoTitle , mThemaTwoUrl);
			mThemaTwoShareLayout.setVisibility(View.GONE);
			mThemaTwoShareLayout.clearAnimation();
			break;
			
		case R.id.main_thema_two_share_pin_btn:
			pinShare(mThemaTwoUrl, mThemaTwoImgUrl , mThemaTwoTitle);
			mThemaTwoShareLayout.setVisibility(View.GONE);
			mThemaTwoShareLayout.clearAnimation();
			break;
			
		case R.id.main_top_collection_one_share_btn:
			// Same toggle as the theme share rows, for the first best product.
			if (mTopOneShareLayout.getVisibility() == View.GONE) {
				mTopOneShareLayout.setVisibility(View.VISIBLE);
				
				TranslateAnimation animation = new TranslateAnimation(0, 0, 60, 0); // init X, finish X, init Y, finish Y
				animation.setDuration(200);
				animation.setFillAfter(true);
				mTopOneShareLayout.startAnimation(animation);
			} else {
				mTopOneShareLayout.setVisibility(View.GONE);
				mTopOneShareLayout.clearAnimation();
			}
			break;
			
		case R.id.main_top_collection_one_share_fb_btn:
			facebookShare(mTopOneTitle , mTopOneUrl);
			mTopOneShareLayout.setVisibility(View.GONE);
			mTopOneShareLayout.clearAnimation();
			break;
			
		case R.id.main_top_collection_one_share_pin_btn:
			pinShare(mTopOneUrl, mTopOneImgUrl , mTopOneTitle);
			mTopOneShareLayout.setVisibility(View.GONE);
			mTopOneShareLayout.clearAnimation();
			break;
			
		case R.id.main_top_collection_two_share_btn:
			// Same toggle for the second best product.
			if (mTopTwoShareLayout.getVisibility() == View.GONE) {
				mTopTwoShareLayout.setVisibility(View.VISIBLE);
				
				TranslateAnimation animation = new TranslateAnimation(0, 0, 60, 0); // init X, finish X, init Y, finish Y
				animation.setDuration(200);
				animation.setFillAfter(true);
				mTopTwoShareLayout.startAnimation(animation);
			} else {
				mTopTwoShareLayout.setVisibility(View.GONE);
				mTopTwoShareLayout.clearAnimation();
			}
			break;
			
		case R.id.main_top_collection_two_share_fb_btn:
			facebookShare(mTopTwoTitle ,mTopTwoUrl);
			mTopTwoShareLayout.setVisibility(View.GONE);
			mTopTwoShareLayout.clearAnimation();
			break;
			
		case R.id.main_top_collection_two_share_pin_btn:
			pinShare(mTopTwoUrl, mTopTwoImgUrl , mTopTwoTitle);
			mTopTwoShareLayout.setVisibility(View.GONE);
			mTopTwoShareLayout.clearAnimation();
			break;

		default:
			break;
		}
	}

	// sharing facebook.
	private void facebookShare(String Title , String Url) {
        // Shares only when the Facebook SDK reports that a link share dialog can show; otherwise
        // nothing happens. The dialog is the static one held by MainActivity, with the title
        // passed as the quote.
        if (ShareDialog.canShow(ShareLinkContent.class)) 
        {   
        	ShareLinkContent linkContent = new ShareLinkContent.Builder().setQuote(Title).setContentUrl(Uri.parse(Url)).build();
        	
            MainActivity.shareDialog.show(linkContent);
        }
    }
	

	// sharing Pinterest.
	private void pinShare(String url ,String img ,String title ) {
        // Passes the page URL, image URL and title in that order.
        Utils.sharePinterest(mParent.getContext(), url, img, title);
	}

	private void startCurrencyProcess(String nationCode) {
		// Sends the chosen code and the API key from resources as request headers; the controller
		// reports back through onCompletedRateRetrofitParsingDataProcess on this holder.
		HashMap<String, String> requestHeaders = new HashMap<String, String>();
		requestHeaders.put("X-CBT-CURRENCY", nationCode);
		requestHeaders.put("api_key", mParent.getContext().getResources().getString(R.string.ihub_api_key));

		// A new controller is made for every selection.
		mRateRetrofitController = new RateRetrofitController(mParent.getContext(), this);
		mRateRetrofitController.loadList(mParent.getContext(), nationCode, requestHeaders, true);
	}

	@Override
	public void onCompletedRateRetrofitParsingDataProcess(int result, ArrayList<MainRateDataSet> main_rateitem) {

		// A null list leaves the saved rate unchanged. Otherwise the first entry's rate is saved,
		// so a non-null list must hold at least one entry; the home adapter then rebinds every
		// row, and each bind reads the new RATE.
		if (main_rateitem !=null) {
			Utils.saveSharedPre(mParent.getContext(), "RATE", main_rateitem.get(0).getRate(),
					"mcbt");
			HomeListFragment.recyclerAdapter.notifyDataSetChanged();
			MainTabWebViewFragment.reload();
		}
	}

	   /**
	    * Raw AsyncTask that downloads one image in the background and then opens a browsable VIEW
	    * intent on a custom-scheme URI built from mTopOneTitle and the result. It expects to run
	    * with a String array whose first element is the image URL.
	    */
	   public class DownloadBitmapTask extends AsyncTask {
	         Bitmap downloadedBitmap;
	         @Override
	         protected Object doInBackground(Object[] params) {
	              String[] arg = (String[]) params;
	              try {
	               // On any failure the error is logged, the bitmap stays null, and onPostExecute
	               // still runs with that null.
	               InputStream input = new URL(arg[0]).openStream();
	               try {
	                    downloadedBitmap =   BitmapFactory.decodeStream(input);
	               } finally {
	                    // The inner finally closes the stream even when decoding throws.
	                    input.close();
	               }
	              }
	              catch(Exception e) {
	            	  TimberUtil.e(e);
	            	  e.printStackTrace();
	              }
	              return downloadedBitmap;
	         }
	         @Override
	         protected void onPostExecute(Object result) {
	        	 downloadedBitmap = (Bitmap)result;
	             Intent shareIntent = new Intent(Intent.ACTION_VIEW);

	             shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
	             shareIntent.addCategory(Intent.CATEGORY_BROWSABLE);

	             shareIntent.setData(Uri.parse("sinaweibo://sendweibo?content=" + mTopOneTitle+ "&pic=" + downloadedBitmap));
	             mParent.getContext().startActivity(shareIntent);

	         }
	    }
	   
	   /**
	    * Pads to two digits for the countdown parts: 7 becomes 07 and 42 stays 42.
	    */
	   private String convertTime(int time){
		   String returnTime = "";
		   if(time < 10){
			   returnTime = "0"+time;
		   }else{
			   returnTime = ""+time;
		   }
		   return returnTime;
	   }

}
