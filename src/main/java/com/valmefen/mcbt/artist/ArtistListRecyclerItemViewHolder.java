/*
 * Binds the rows of a home list into one view holder type: a strip of up to four brand banner
 * images, an underlined brand title, a brand top title, and a footer with login, logout, join,
 * currency and policy links. Each static factory looks up that row's child views and passes them
 * to the matching constructor, so a holder fills only its own row's fields and the rest stay null;
 * calling another row type's setter on it would hit a null view. Every constructor writes its root
 * view into the static mParent, which the static loginState and all click handling use for context
 * and resources. Taps go through onClick, which mostly opens WebViewDetailActivity with a linkUrl
 * extra. Picking a currency starts a rate request whose callback stores the rate and refreshes the
 * home list and the tab web view.
 */
package com.valmefen.mcbt.artist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.slidingmenu.controller.MainRateController;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ArtistListRecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RateRetrofitController.RateRetrofitCallBackListener {
	
	/**
	 * Preference file and key names used by the logout branch; the value "mcbt" and the key
	 * "memNo" also appear as literals elsewhere in this class, so renaming one side without the
	 * other would split reads and writes across different preferences.
	 */
	private String SHARED_PREFERENCE_NAME = "mcbt";
	private String SFN_SESSION_ID = "sessionId";		//세션ID
	private String SFN_CHANNEL_ID = "channelId";		//채널ID
	private String SFN_MEM_NO = "memNo";				//멤버번호
	private String SFN_LOGOUT = "logout";				//로그아웃
	
	/**
	 * Static, so it always holds the root view of whichever holder of any row type was constructed
	 * last; its context is what every start, toast, resource and preference call in this class
	 * uses.
	 */
	public static View mParent;
	
	//Brand List Row
	private ImageView mBrandListImg1;
	private ImageView mBrandListImg2;
	private ImageView mBrandListImg3;
	private ImageView mBrandListImg4;
	
	/**
	 * Link URLs captured by setBrandList for the image in the same slot and read back by onClick
	 * when that image is tapped.
	 */
	private String mBrandKeyword1;
	private String mBrandKeyword2;
	private String mBrandKeyword3;
	private String mBrandKeyword4;
	
	//Brand Title Row
	private TextView mBrandTitle;

	//Brand Top Row
	private ImageView mBrandTopImg;
	private TextView mBrandTopTitle;

	//footer row
	public static TextView mFooterLogin;
	/**
	 * These footer views and memNo are static so that loginState can be called without a holder
	 * instance; they point at the footer of the most recently built footer holder.
	 */
	public static View mFooterLoginLine;
	public static TextView mFooterLogout;
	public static TextView mFooterjoin;
	private TextView mFooterCurr;
	private LinearLayout mFooterCurrLayout;
	private TextView mFooterInfo;
	private TextView mFooterAgree;
	private TextView mFooterPrivacy;
	private TextView mFooterCommerce;
	private TextView mFooterYouth;
	
	private MainRateController mMainRateController;

	private RateRetrofitController mRateRetrofitController;

	/**
	 * Cached member number from preferences; loginState and the logout branch refresh it, and an
	 * empty or null value means logged out.
	 */
	public static String memNo;

	private CountDownTimer timer;

	/**
	 * Finds the four banner image slots of a brand list row; setBrandList fills them later.
	 */
	public static ArtistListRecyclerItemViewHolder newBrandListRowInstance(View parent) {		
		ImageView mBrandListImg1 = parent.findViewById(R.id.main_brand_list_img_1);
		ImageView mBrandListImg2 = parent.findViewById(R.id.main_brand_list_img_2);
		ImageView mBrandListImg3 = parent.findViewById(R.id.main_brand_list_img_3);
		ImageView mBrandListImg4 = parent.findViewById(R.id.main_brand_list_img_4);
		
		return new ArtistListRecyclerItemViewHolder(parent, mBrandListImg1, mBrandListImg2, mBrandListImg3, mBrandListImg4);
	}

	public static ArtistListRecyclerItemViewHolder newBrandTitleRowInstance(View parent) {		
		TextView mBrandTitle = parent.findViewById(R.id.brand_title_text);
		
		return new ArtistListRecyclerItemViewHolder(parent, mBrandTitle);
	}
	
	public static ArtistListRecyclerItemViewHolder newBrandMainRowInstance(View parent) {		
		ImageView mBrandTopImg = parent.findViewById(R.id.brand_main_img);
		TextView mBrandTopTitle = parent.findViewById(R.id.brand_top_title_text);
		
		return new ArtistListRecyclerItemViewHolder(parent, mBrandTopImg, mBrandTopTitle);
	}
	
	/**
	 * Collects every footer child view; setfooterBrandImg must be called afterwards to attach
	 * listeners and text, since the constructor only stores references.
	 */
	public static ArtistListRecyclerItemViewHolder newFooterInstance(View parent) {		
		TextView mFooterLogin = parent.findViewById(R.id.main_footer_login);
		View mFooterLoginLine = parent.findViewById(R.id.main_footer_login_line);
		TextView mFooterLogout = parent.findViewById(R.id.main_footer_logout);
		TextView mFooterjoin = parent.findViewById(R.id.main_footer_join);
		TextView mFooterCurr = parent.findViewById(R.id.main_footer_currency);
		LinearLayout mFooterCurrLayout = parent.findViewById(R.id.main_footer_currency_layout);
		TextView mFooterInfo = parent.findViewById(R.id.tv_main_footer_company_info);
		TextView mFooterAgree = parent.findViewById(R.id.main_footer_user_agreement);
		TextView mFooterPrivacy = parent.findViewById(R.id.main_footer_privacy_policy);
		TextView mFooterCommerce = parent.findViewById(R.id.main_footer_e_commerce);
		TextView mFooterYouth = parent.findViewById(R.id.main_footer_youth);
		
		return new ArtistListRecyclerItemViewHolder(parent, mFooterLogin, mFooterLoginLine, mFooterLogout, mFooterjoin, mFooterCurr, mFooterCurrLayout,
				mFooterInfo, mFooterAgree, mFooterPrivacy, mFooterCommerce, mFooterYouth);
	}

	/**
	 * Holder with no child views, for rows that need no binding; it still replaces the static
	 * mParent.
	 */
	public static ArtistListRecyclerItemViewHolder newDummyInstance(View parent) {
		return new ArtistListRecyclerItemViewHolder(parent);
	}

	/**
	 * Only sets the root view; every row-specific field stays null.
	 */
	public ArtistListRecyclerItemViewHolder(View parent) {
		super(parent);
		mParent = parent;
	}
	
	//Brand List Row생성자
	public ArtistListRecyclerItemViewHolder(View parent, ImageView brandListImg1, ImageView brandListImg2, ImageView brandListImg3, ImageView brandListImg4) {
		super(parent);
		mParent = parent;
		mBrandListImg1 = brandListImg1;
		mBrandListImg2 = brandListImg2;
		mBrandListImg3 = brandListImg3;
		mBrandListImg4 = brandListImg4;
	}
	
	//Brand Title Text Row생성자	
	public ArtistListRecyclerItemViewHolder(View parent, TextView brandTitle) {
		super(parent);
		mParent = parent;
		mBrandTitle = brandTitle;
	}
	
	//Brand Top생성자	
	public ArtistListRecyclerItemViewHolder(View parent, ImageView brandTopImg, TextView brandTopTitle) {
		super(parent);
		mParent = parent;
		mBrandTopImg = brandTopImg;
		mBrandTopTitle = brandTopTitle;
	}
	
	//Footer생성자 
	public ArtistListRecyclerItemViewHolder(View parent, TextView footerLogin, View footerloginline, TextView footerLogout, TextView footerJoin, TextView footerCurr,
			LinearLayout footerCurrLayout, TextView footerInfo, TextView footerAgree, TextView footerPrivacy,
			TextView footerCommerce, TextView footerYouth) {
		super(parent);
		mParent = parent;
		mFooterLogin = footerLogin;
		mFooterLoginLine = footerloginline;
		mFooterLogout = footerLogout;
		mFooterjoin = footerJoin;		
		mFooterCurr = footerCurr;
		mFooterCurrLayout = footerCurrLayout;
		mFooterInfo = footerInfo;
		mFooterAgree = footerAgree;
		mFooterPrivacy = footerPrivacy;
		mFooterCommerce = footerCommerce;
		mFooterYouth = footerYouth;
	}
	
	/**
	 * Needs a footer holder to have been constructed first, because it reads the static footer
	 * views and mParent's context. It reads memNo from the "mcbt" preferences and toggles between
	 * showing login, its divider line and join, or showing only logout.
	 */
	public static void loginState() {
		//memNo 가져오기
		memNo = Utils.getSharedPre(mParent.getContext(), "memNo", "mcbt");
		
		// Null and empty are both treated as logged out.
		if(memNo == null || "".equals(memNo)) {
			mFooterLogin.setVisibility(View.VISIBLE);
			mFooterLoginLine.setVisibility(View.VISIBLE);
			mFooterjoin.setVisibility(View.VISIBLE);
			mFooterLogout.setVisibility(View.GONE);
		}else {
			mFooterLogin.setVisibility(View.GONE);
			mFooterLoginLine.setVisibility(View.GONE);
			mFooterjoin.setVisibility(View.GONE);
			mFooterLogout.setVisibility(View.VISIBLE);
		}
	}
	
	//Brand List Row
	public void setBrandList(ArrayList<BannerItemDataSet> items) {
		// All four slots are hidden first so a shorter list leaves unused slots invisible; for
		// example two items show slots 1 and 2, while 3 and 4 stay INVISIBLE and keep their space.
		mBrandListImg1.setVisibility(View.INVISIBLE);
		mBrandListImg2.setVisibility(View.INVISIBLE);
		mBrandListImg3.setVisibility(View.INVISIBLE);
		mBrandListImg4.setVisibility(View.INVISIBLE);
		
		// Only indexes 0 to 3 map to a slot; items beyond the fourth are ignored. Each filled slot
		// takes the item's link URL as its tap target and loads getField2 as its image.
		for(int i = 0; i < items.size(); i++) {
			//상단 이미지 뷰에 배너 이미지 세팅
			if (i == 0) {
				mBrandKeyword1 = items.get(i).getLinkUrl();
				mBrandListImg1.setVisibility(View.VISIBLE);
				Utils.imageloading(items.get(i).getField2(), mBrandListImg1);
				mBrandListImg1.setOnClickListener(this);
			} else if (i == 1) {
				mBrandKeyword2 = items.get(i).getLinkUrl();
				mBrandListImg2.setVisibility(View.VISIBLE);
				Utils.imageloading(items.get(i).getField2(), mBrandListImg2);
				mBrandListImg2.setOnClickListener(this);
			} else if (i == 2) {
				mBrandKeyword3 = items.get(i).getLinkUrl();
				mBrandListImg3.setVisibility(View.VISIBLE);
				Utils.imageloading(items.get(i).getField2(), mBrandListImg3);
				mBrandListImg3.setOnClickListener(this);
			} else if (i == 3) {
				mBrandKeyword4 = items.get(i).getLinkUrl();
				mBrandListImg4.setVisibility(View.VISIBLE);
				Utils.imageloading(items.get(i).getField2(), mBrandListImg4);
				mBrandListImg4.setOnClickListener(this);
			}
		}
	}
	
	//Brand Title
	public void setBrandTitle(BannerRetrofitDataSet banneritems) {
		// The whole title is underlined by spanning from 0 to its full length, then the semi-bold
		// font from Utils is applied.
		SpannableString brandTitle = new SpannableString(banneritems.getTitle());
		brandTitle.setSpan(new UnderlineSpan(), 0, brandTitle.length(), 0);  		
	    mBrandTitle.setText(brandTitle);	    
	    mBrandTitle.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));		
	}
	
	public void setBrandTopTitle(BannerRetrofitDataSet banneritems) {
		// Same underline and font treatment as setBrandTitle, applied to the top title view.
		SpannableString brandTopTitle = new SpannableString(banneritems.getTitle());
		brandTopTitle.setSpan(new UnderlineSpan(), 0, brandTopTitle.length(), 0);  		
	    mBrandTopTitle.setText(brandTopTitle);	    
	    mBrandTopTitle.setTypeface(Utils.getSemiBoldFont(mParent.getContext()));
	}
	
	//하단 기업소개 등 footer설정
	public void setfooterBrandImg(String info) {		
		//화폐 정보 설정
		String sp_currency = Utils.getSharedPre(mParent.getContext(), "CURRENCY", "mcbt");						
		
		//memNo 가져오기
		loginState();
		
		//Text 밑줄 처리
    	mFooterAgree.setPaintFlags(mFooterAgree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    	// OR-ing UNDERLINE_TEXT_FLAG into the current flags keeps any flags the view already had.
    	mFooterPrivacy.setPaintFlags(mFooterPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    	mFooterCommerce.setPaintFlags(mFooterCommerce.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    	mFooterYouth.setPaintFlags(mFooterYouth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    	
    	//화폐 정보 설정
		mFooterCurr.setText(Utils.getCurrencyMark(sp_currency) + " " + sp_currency);
					
		// One listener, this holder, serves every footer link; onClick tells them apart by view
		// id.
		mFooterLogin.setOnClickListener(this);
		mFooterLogout.setOnClickListener(this);
		mFooterjoin.setOnClickListener(this);
		mFooterCurrLayout.setOnClickListener(this);
		mFooterAgree.setOnClickListener(this);
		mFooterPrivacy.setOnClickListener(this);
		mFooterCommerce.setOnClickListener(this);
		mFooterYouth.setOnClickListener(this);
		
		//하단 기업정보 세팅
		mFooterInfo.setText(info);	    
	}
	
	@Override
	public void onClick(View v) {
		// Every branch that opens a page reuses this one intent to WebViewDetailActivity, setting
		// linkUrl before starting it; the logout and currency branches never start it.
		Intent intent = new Intent(mParent.getContext(), WebViewDetailActivity.class);
		
		switch (v.getId()) {			
		case R.id.main_footer_login:
			StringBuilder logoinBuilder = new StringBuilder();
			logoinBuilder.append(mParent.getResources().getString(R.string.HOMES_URL));
			logoinBuilder.append(mParent.getResources().getString(R.string.LOGIN_PAGE));
			intent.putExtra("linkUrl", logoinBuilder.toString());
			
			// The cast on the next step requires the parent view's context to be an Activity,
			// otherwise the transition override would throw ClassCastException.
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);			
			break;
		case R.id.main_footer_logout:		
			// Logout writes the logout flag as "Y", then deletes the session ID and member number
			// before reading memNo back, so loginState sees the cleared value and switches the
			// footer to the logged-out buttons.
			Utils.saveSharedPre(mParent.getContext(), SFN_LOGOUT, "Y", SHARED_PREFERENCE_NAME);
			
			Utils.removeSharedpre(mParent.getContext(), SFN_SESSION_ID, SHARED_PREFERENCE_NAME);
			Utils.removeSharedpre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
			
			memNo = Utils.getSharedPre(mParent.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
			
			loginState();
			
			Toast.makeText(mParent.getContext(), mParent.getContext().getString(R.string.main_footer_logout_text), Toast.LENGTH_LONG).show();
			
			// After logout the tab web view reloads and the cart badge and cached cart count are
			// both reset to "0".
			MainTabWebViewFragment.reload();
			MainActivity.gnbCartCnt.setText("0");
        	MainActivity.mCartCnt = "0";	
			
			break;
		case R.id.main_footer_join:
			StringBuilder joinBuilder = new StringBuilder();
			joinBuilder.append(mParent.getResources().getString(R.string.HOMES_URL));
			joinBuilder.append(mParent.getResources().getString(R.string.REGISTER_PAGE));
			intent.putExtra("linkUrl", joinBuilder.toString());			
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로) 
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);			
			break;
		case R.id.main_footer_customer:
			StringBuilder customerBuilder = new StringBuilder();
			customerBuilder.append(mParent.getResources().getString(R.string.HOMES_URL));
			// Login, join and customer pages are built from HOMES_URL plus a page path, while the
			// policy links further down use HOME_URL; these are two separate string resources.
			customerBuilder.append(mParent.getResources().getString(R.string.CUSTOMER_PAGE));
			intent.putExtra("linkUrl", customerBuilder.toString());
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;
		// Each brand image opens the URL stored for its slot by setBrandList and sends the same
		// "brand" analytics event whichever slot was tapped.
		case R.id.main_brand_list_img_1:			
			intent.putExtra("linkUrl", mBrandKeyword1);			
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			
			//GA 이동
 			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "brand", "brand", null, null);
			
			break;
		case R.id.main_brand_list_img_2:			
			intent.putExtra("linkUrl", mBrandKeyword2);
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

			//GA 이동
 			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "brand", "brand", null, null);

			break;
		case R.id.main_brand_list_img_3:			
			intent.putExtra("linkUrl", mBrandKeyword3);
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

			//GA 이동
 			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "brand", "brand", null, null);

			break;
		case R.id.main_brand_list_img_4:			
			intent.putExtra("linkUrl", mBrandKeyword4);
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

			//GA 이동
 			GoogleAnalyticsUtil.sendEvent(mParent.getContext(), "brand", "brand", null, null);

			break;
		case R.id.main_footer_user_agreement:	//회원이용약관
			StringBuilder agreementBuilder = new StringBuilder();
			// The agreement, privacy, e-commerce and youth links each join HOME_URL with their own
			// page resource and open it with the same slide-in animation.
			agreementBuilder.append(mParent.getResources().getString(R.string.HOME_URL));
			agreementBuilder.append(mParent.getResources().getString(R.string.AGREE_PAGE));
			intent.putExtra("linkUrl", agreementBuilder.toString());
			mParent.getContext().startActivity(intent);
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);			
			break;
		case R.id.main_footer_privacy_policy:
			StringBuilder privacyBuilder = new StringBuilder();
			privacyBuilder.append(mParent.getResources().getString(R.string.HOME_URL));
			privacyBuilder.append(mParent.getResources().getString(R.string.POLICY_PAGE));
			intent.putExtra("linkUrl", privacyBuilder.toString());			
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);			
			break;
		case R.id.main_footer_e_commerce:
			StringBuilder ecommerceBuilder = new StringBuilder();
			ecommerceBuilder.append(mParent.getResources().getString(R.string.HOME_URL));
			ecommerceBuilder.append(mParent.getResources().getString(R.string.COMMERCE_PAGE));
			intent.putExtra("linkUrl", ecommerceBuilder.toString());			
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;
		case R.id.main_footer_youth:
			StringBuilder youthBuilder = new StringBuilder();
			youthBuilder.append(mParent.getResources().getString(R.string.HOME_URL));
			youthBuilder.append(mParent.getResources().getString(R.string.YOUTH_PAGE));
			intent.putExtra("linkUrl", youthBuilder.toString());			
			mParent.getContext().startActivity(intent);
			//액티비티 오픈 애니메이션 처리(오른쪽에서 왼쪽으로)
			((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);			
			break;
		case R.id.main_footer_currency_layout:
			// The dialog offers exactly these three codes; the tapped index indexes straight into
			// this array.
			final String[] currency = {"USD", "CNY", "JPY"};
			
			//Alert Diaog 생성
			AlertDialog.Builder ab = new AlertDialog.Builder(mParent.getContext());
			// -1 means no item is preselected, so the dialog opens with nothing checked whatever
			// currency is saved.
			int selectedIdx = -1;
			ab.setSingleChoiceItems(currency, selectedIdx, new DialogInterface.OnClickListener() {	//single choice
				@Override
				public void onClick(DialogInterface dialog, int which) {					
					// On a pick, the footer label updates at once, the code is saved under
					// CURRENCY, the rate request is started and the dialog closes.
					mFooterCurr.setText(Utils.getCurrencyMark(currency[which]) + " " + currency[which]);
					Utils.saveSharedPre(mParent.getContext(), "CURRENCY", currency[which], "mcbt");
					startCurrencyProcess(currency[which]);					
					dialog.dismiss();
				}
			});
			AlertDialog ad = ab.create();					
			ad.show();			
			break;
		
		default:			
			break;
		}
	}
	
	/**
	 * Sends the chosen currency as the X-CBT-CURRENCY header along with the api_key string
	 * resource; the result comes back through onCompletedRateRetrofitParsingDataProcess because
	 * this holder is passed as the listener.
	 */
	private void startCurrencyProcess(String currVal) {
		HashMap<String, String> headerOption = new HashMap<>();

		// A new controller is created for each request and replaces the previous one in the field.
		mRateRetrofitController = new RateRetrofitController(mParent.getContext(), this);
		headerOption.put("X-CBT-CURRENCY", currVal);
        headerOption.put("api_key", mParent.getContext().getResources().getString(R.string.ihub_api_key));
        mRateRetrofitController.loadList(mParent.getContext(), currVal, headerOption, true);
		
	}

	@Override
	public void onCompletedRateRetrofitParsingDataProcess(int pos, ArrayList<MainRateDataSet> list) {
		// A null list leaves the stored rate and both screens as they were. Otherwise only the
		// first entry's rate is saved under RATE, and the pos argument is not used.
		if (list != null) {
			//환율 SharedPre 저장
			Utils.saveSharedPre(mParent.getContext(), "RATE", list.get(0).getRate(), "mcbt");

			// Refreshing the static home adapter and reloading the tab web view lets both pick up
			// the newly saved rate and currency.
			HomeListFragment.recyclerAdapter.notifyDataSetChanged();
			
			MainTabWebViewFragment.reload();
		}
	}
}
