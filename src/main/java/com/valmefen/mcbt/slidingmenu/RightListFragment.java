/*
 * Drives the right-hand sliding "my page" panel: it shows the member's name, points, coupons, up
 * to three recent notifications and a horizontal list of recently viewed products. onCreateView
 * reads the member number and the stored recent-product string from the "mcbt" shared preferences.
 * onResume then compares that string with the stored value and, for a logged-in member, starts the
 * member-summary, notification and recent-product requests. Results come back through the two
 * Retrofit controller callbacks and an anonymous NotiCenterManager listener, which fill the views.
 * Every click first closes the slide menu, then usually opens WebViewDetailActivity on a URL built
 * from a base string plus a page path, and sends an analytics event.
 */
package com.valmefen.mcbt.slidingmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.noticenter.NotiCenterManager;
import com.valmefen.library.noticenter.model.PushMessage;
import com.valmefen.library.noticenter.model.PushMessageItem;
import com.valmefen.library.noticenter.util.MessageListListener;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.api.model.ApiDataSet;
import com.valmefen.mcbt.common.horizontal.HListView;
import com.valmefen.mcbt.setting.SettingInfoActivity;
import com.valmefen.mcbt.slidingmenu.adapter.MypageRecentListAdapter;
import com.valmefen.mcbt.slidingmenu.controller.MyPageRetrofitController;
import com.valmefen.mcbt.slidingmenu.controller.RecentlyPrdListRetrofitController;
import com.valmefen.mcbt.slidingmenu.model.MyPageDataSet;
import com.valmefen.mcbt.slidingmenu.model.RecentlyPrdDataSet;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.PreferenceUtil;
import com.valmefen.mcbt.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RightListFragment Class - MyPage Activity Class
 * 마이페이지 최근 본 상품 진행
 */
public class RightListFragment extends Fragment implements View.OnClickListener, MyPageRetrofitController.MyPageRetrofitCallBackListener, RecentlyPrdListRetrofitController.RecentlyPrdListRetrofitCallBackListener {
	/**
	 * Taken from the inflated view in init and used for every resource lookup, preference read and
	 * Intent built in this fragment.
	 */
	private Context mContext;
	/**
	 * Both controllers are created anew on each request, with this fragment passed as the callback
	 * that receives the parsed list.
	 */
	private MyPageRetrofitController mMyPageRetrofitController;
	private RecentlyPrdListRetrofitController mRecentlyPrdListRetrofitController;
	/**
	 * Set to null in onResume when the stored product string changes; setListAdapter always builds
	 * a fresh adapter anyway.
	 */
	private MypageRecentListAdapter mMypageRecentListAdapter;
	private ArrayList<MyPageDataSet> mMyPageList;
	private ArrayList<RecentlyPrdDataSet> mRecentPrdList, mRecentPrdDisplayList; // 실제 뿌려줄 최대 10개 리스트
	private ArrayList<ApiDataSet> mPushList;
	/**
	 * Bound to this fragment through Glide.with(this), so image loads in the adapter follow the
	 * fragment's lifecycle.
	 */
	public RequestManager mGlideRequestManager; // Glid Class

	// SharedPreference
	private String SHARED_PREFERENCE_NAME = "mcbt";
	/**
	 * Key names read from the "mcbt" shared preferences file through Utils.getSharedPre; each read
	 * can return null when the key is absent.
	 */
	private String SFN_MEM_NO = "memNo";
	private String SFN_MEM_NM_LAST = "memNmLast";
	private String SFN_MEM_NM = "memNm";
	private String SFN_RECENT_PRD = "recentPrd";
	private String SFN_PUSH_COUNT = "pushCount";
	private String SFN_ENCRYPT_MEM_NO = "encryptMemNo";

	/**
	 * Null means no logged-in member; onResume re-reads it on every resume and starts the network
	 * requests only when it is non-null.
	 */
	private String memNo = null;
	private String _regId = null;

	private TextView memberNm; // 회원 이름
	private ImageView slideClose; // 슬라이딩 태그 닫는 버튼
	private LinearLayout ipointLayout; // 이포인트 카드
	private TextView ipointCnt;
	private LinearLayout couponLayout; // 쿠폰 카드
	private TextView couponCnt;
	private LinearLayout answerLayout; // 답변 카드

	private ImageView alarmMoreBtn; // 알림 더보기 버튼
	private LinearLayout alarmTxtLayout; // 알림 내용 layout
	private TextView alarmOneTxt, alarmTwoTxt, alarmThreeTxt; // 알림 내용
	private TextView alarmNoTxt; // 알림 없을 경우
	private TextView alarmCnt; // 알람 개수
	/**
	 * Filled only by the notification success callback; the alarm row clicks read items 0, 1 and 2
	 * by position, matching the three text rows.
	 */
	private List<PushMessageItem> mNotiList;
	private RelativeLayout orderLayout, orderCancelLayout, orderReviewLayout; // 주문/배송, 주문취소, 상품리뷰 버튼
	private ImageView orderReviewNewBtn; // 상품리뷰 New 버튼

	// 최근 본 상품
	private ImageView recentMoreBtn; // 최근본 상품 더보기 버튼
	public LinearLayout recentNoLayout; // 최근본 상품 없을 경우 layout
	public HListView recentListView; // 최근본 상품 있을 경우 layout
	private ImageView recentOneImg, recentTwoImg, recentThreeImg, recentFourImg; // 최근본 상품 이미지 1 ~ 4
	private ImageView recentOneClose, recentTwoClose, recentThreeClose, recentFourClose; // 최근본 상품 이미지 1 ~ 4 우측 상단 X 버튼
	private TextView inquiryBtn, faqBtn, memberBtn, settingBtn; // 1:1 문의, 자주 묻는 질문, 회원정보 변경, 설정
	/**
	 * Raw preference string; null or "0" shows an empty count, any other value is shown in
	 * parentheses.
	 */
	private String pushCnt; // 푸쉬 알림 개수
	/**
	 * Sent unchanged as the "prdNo" request parameter, and compared with the stored value on each
	 * resume to decide whether to reload.
	 */
	private String strRecentlyPrd; // 최근 본 상품 리스트
    /**
     * Fresh preference value read in onResume; it replaces strRecentlyPrd when it differs from it
     * or is empty.
     */
    private String cmpRecentlyPrd; // 추가 된 최근 본 상품 리스트
	private String memNm, memNmLast, encryptMemNo;
	private View mView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		// Inflated without a parent; the fragment framework attaches the returned view to its
		// container.
		mView = inflater.inflate(R.layout.right_sliding_menu, null);
		// init must come first because initView reads mContext and strRecentlyPrd, which init
		// sets.
		init();
		initView();
		return mView;
	}

	private void init() {
		mContext = mView.getContext();

		// Member number and recent-product string are read once here; onResume reads both again.
		memNo = Utils.getSharedPre(mView.getContext(), SFN_MEM_NO, SHARED_PREFERENCE_NAME);
		strRecentlyPrd = Utils.getSharedPre(mContext, SFN_RECENT_PRD, SHARED_PREFERENCE_NAME);

		mGlideRequestManager = Glide.with(this);

		_regId = PreferenceUtil.instance(mContext).regId();
	}

	private void initView() {
		memberNm = (TextView)mView.findViewById(R.id.right_slide_name);
		slideClose = (ImageView)mView.findViewById(R.id.right_slide_close);
		ipointLayout = (LinearLayout)mView.findViewById(R.id.right_sliding_ipoint_layout);
		ipointCnt = (TextView)mView.findViewById(R.id.right_sliding_ipoint_cnt);
		couponLayout = (LinearLayout)mView.findViewById(R.id.right_sliding_coupon_layout);
		couponCnt = (TextView)mView.findViewById(R.id.right_sliding_coupon_cnt);
		answerLayout = (LinearLayout)mView.findViewById(R.id.right_sliding_answer_layout);

		// alarm
		alarmMoreBtn = (ImageView)mView.findViewById(R.id.right_sliding_alarm_more_btn);
		alarmCnt = (TextView)mView.findViewById(R.id.right_sliding_alarm_title_cnt);
		alarmTxtLayout = (LinearLayout)mView.findViewById(R.id.right_sliding_alarm_txt_layout);
		alarmOneTxt = (TextView)mView.findViewById(R.id.right_sliding_alarm_one_txt);
		alarmTwoTxt = (TextView)mView.findViewById(R.id.right_sliding_alarm_two_txt);
		alarmThreeTxt = (TextView)mView.findViewById(R.id.right_sliding_alarm_three_txt);
		alarmNoTxt = (TextView)mView.findViewById(R.id.right_sliding_alarm_no_txt);
		orderLayout = (RelativeLayout)mView.findViewById(R.id.right_sliding_order_layout);
		orderCancelLayout = (RelativeLayout)mView.findViewById(R.id.right_sliding_cancel_layout);
		orderReviewLayout = (RelativeLayout)mView.findViewById(R.id.right_sliding_review_layout);
		orderReviewNewBtn = (ImageView)mView.findViewById(R.id.right_sliding_review_new_icon);

		// recent
		recentMoreBtn = (ImageView)mView.findViewById(R.id.right_sliding_recent_more_btn);
		recentNoLayout = (LinearLayout)mView.findViewById(R.id.right_sliding_recent_no_loayout);
		recentListView = (HListView)mView.findViewById(R.id.right_sliding_recent_list_horizontal);
		recentOneImg = (ImageView)mView.findViewById(R.id.right_sliding_recent_one_img);
		recentTwoImg = (ImageView)mView.findViewById(R.id.right_sliding_recent_two_img);
		recentThreeImg = (ImageView)mView.findViewById(R.id.right_sliding_recent_three_img);
		recentFourImg = (ImageView)mView.findViewById(R.id.right_sliding_recent_four_img);
		recentOneClose = (ImageView)mView.findViewById(R.id.right_sliding_recent_one_close);
		recentTwoClose = (ImageView)mView.findViewById(R.id.right_sliding_recent_two_close);
		recentThreeClose = (ImageView)mView.findViewById(R.id.right_sliding_recent_three_close);
		recentFourClose = (ImageView)mView.findViewById(R.id.right_sliding_recent_four_close);

		inquiryBtn = (TextView)mView.findViewById(R.id.right_sliding_inquiry_btn);
		faqBtn = (TextView)mView.findViewById(R.id.right_sliding_faq_btn);
		memberBtn = (TextView)mView.findViewById(R.id.right_sliding_member_btn);
		settingBtn = (TextView)mView.findViewById(R.id.right_sliding_setting_btn);

		// Every clickable view shares this fragment as listener, and onClick tells them apart by
		// view id.
		slideClose.setOnClickListener(this);
		ipointLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		answerLayout.setOnClickListener(this);
		alarmMoreBtn.setOnClickListener(this);
		alarmOneTxt.setOnClickListener(this);
		alarmTwoTxt.setOnClickListener(this);
		alarmThreeTxt.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		orderCancelLayout.setOnClickListener(this);
		orderReviewLayout.setOnClickListener(this);
		recentMoreBtn.setOnClickListener(this);
		recentOneImg.setOnClickListener(this);
		recentTwoImg.setOnClickListener(this);
		recentThreeImg.setOnClickListener(this);
		recentFourImg.setOnClickListener(this);
		recentOneClose.setOnClickListener(this);
		recentTwoClose.setOnClickListener(this);
		recentThreeClose.setOnClickListener(this);
		recentFourClose.setOnClickListener(this);
		inquiryBtn.setOnClickListener(this);
		faqBtn.setOnClickListener(this);
		memberBtn.setOnClickListener(this);
		settingBtn.setOnClickListener(this);

		// 최근 본 상품 여부 체크
		if (strRecentlyPrd != null)
			getRecentlyPrdInfo();

		// 알림 개수 체크
		pushCnt = Utils.getSharedPre(mContext, SFN_PUSH_COUNT, SHARED_PREFERENCE_NAME);
		// Comparing against the literal first keeps a null pushCnt from throwing; for example a
		// stored "5" shows "(5)", while null or "0" clears the text.
		if (!"0".equals(pushCnt) && pushCnt != null) {
			alarmCnt.setText("(" + pushCnt + ")");
		} else {
			alarmCnt.setText("");
		}
	}

	/*********************** 마이페이지_최근 본 상품 최초 페이지 ***********************/
	private void getRecentlyPrdInfo() {
		// The recent-product string is passed as one parameter, together with the API key from
		// resources.
		HashMap<String, String> params = new HashMap<>();
		params.put("prdNo", strRecentlyPrd);
		params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));

		@SuppressWarnings("unused")
		String url = mContext.getResources().getString(R.string.RECENTLY_PRD_URL);
		// The request is sent only for a non-empty string; the parsed result arrives in
		// onCompletedRecentlyPrdListRetrofitParsingDataProcess.
		mRecentlyPrdListRetrofitController = new RecentlyPrdListRetrofitController(mContext, this);
		if(!"".equals(strRecentlyPrd) && strRecentlyPrd != null) {
			mRecentlyPrdListRetrofitController.loadList(mContext, params, false);
		}
	}

	/*********************** 마이페이지_상품리뷰 1 (MY SHOP) ***********************/
	private void startProcess() {
		// Requests the member summary for memNo; the result is handled in
		// onCompletedMyPageRetrofitParsingDataProcess, which reads points, coupon count and review
		// count.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
		params.put("memNo", memNo);

		String url = mContext.getString(R.string.MYPAGE_INFO_URL);
		mMyPageRetrofitController = new MyPageRetrofitController(mContext, this);

		mMyPageRetrofitController.loadList(mContext, params, false);
	}

	// 푸쉬 알림 내용 출력
	private void startPushListProcess() {
		// Requests a message list with the arguments 1 and 3; the success callback fills at most
		// three text rows.
		NotiCenterManager.getInstance(getActivity()).messageList(1, 3, new MessageListListener() {
			/**
			 * 리스팅 실패 시
			 */
			@Override
			public void onFailed(int code, Throwable t) {
				// INVISIBLE keeps the space of the rows layout while the "no notifications" text
				// is shown.
				alarmNoTxt.setVisibility(View.VISIBLE);
				alarmTxtLayout.setVisibility(View.INVISIBLE);
			}

			/**
			 * 리스팅 성공 시
			 * @param msg 지정한 page에 해당한 메시지 목록
			 */
			@Override
			public void onSuccess(PushMessage msg) {
				// A null or empty list falls through to onFailed(0, null), so it looks the same as
				// a failed request.
				if(msg.getList() != null && msg.getList().size() > 0) {
					mNotiList = msg.getList();

					if(mNotiList.size() > 0 ) {
						alarmTxtLayout.setVisibility(View.VISIBLE);
						alarmNoTxt.setVisibility(View.GONE);

						// Only positions 0 to 2 reach a text row, and any further items are
						// ignored. Each title falls back to the body when the title is empty, and
						// stays "" when both are. Rows after the current one are cleared, so a
						// shorter list replaces stale text: with two items, row three is cleared
						// when row two is written.
						for(int count=0; count<mNotiList.size(); count++){
							String title ="";
							if( count == 0 ){
								PushMessageItem listData = mNotiList.get(0);
								if(!TextUtils.isEmpty(listData.getTitle())){
									title = listData.getTitle();
								} else if(!TextUtils.isEmpty(listData.getBody())){
									title = listData.getBody();
								}
								alarmOneTxt.setText(title);
								alarmTwoTxt.setText("");
								alarmThreeTxt.setText("");

							}else if( count == 1 ){
								PushMessageItem listData = mNotiList.get(1);
								if(!TextUtils.isEmpty(listData.getTitle())){
									title = listData.getTitle();
								} else if(!TextUtils.isEmpty(listData.getBody())){
									title = listData.getBody();
								}
								alarmTwoTxt.setText(title);
								alarmThreeTxt.setText("");
							}else if( count == 2 ){
								PushMessageItem listData = mNotiList.get(2);
								if(!TextUtils.isEmpty(listData.getTitle())){
									title = listData.getTitle();
								} else if(!TextUtils.isEmpty(listData.getBody())){
									title = listData.getBody();
								}
								alarmThreeTxt.setText(title);
							}
						}
					}
				} else {
					onFailed(0, null);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Runs before the switch, so the close button and every other target shut the menu first.
		// The close case does nothing more.
		Utils.closeSlideMenu(mContext);
		// Shared by every case that opens a web page; each such case only adds the "linkUrl"
		// extra.
		Intent intent = new Intent(mContext, WebViewDetailActivity.class);
		switch (v.getId()) {
			case R.id.right_slide_close:
				break;
			case R.id.right_sliding_ipoint_layout: // 이포인트
				// The point page alone also gets the "mypage" extra set to "true".
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_IPOINT_URL));
				intent.putExtra("mypage", "true");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_point", null, null);
				break;
			case R.id.right_sliding_coupon_layout: // 쿠폰
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_COUPON_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_coupon", null, null);
				break;
			case R.id.right_sliding_answer_layout: // 답변 알림
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_INQUIRY_COMPLETE_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_inquiry_answer", null, null);
				break;
			case R.id.right_sliding_alarm_more_btn: // 알림 더보기
				// Opens the native notification screen instead of the web view, passing the member
				// number.
				Intent intentPush = new Intent(mContext, PushInfoActivity.class);
				intentPush.putExtra("memNo", memNo);
				startActivity(intentPush);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_noti", null, null);
				break;
			case R.id.right_sliding_alarm_one_txt: // 알림 one
				// Marks the message as read on the notification center only when it has an id,
				// then opens its link in the web view.
				if(mNotiList.get(0).getMsgId() != null)
					NotiCenterManager.getInstance(getActivity()).messageRead(mNotiList.get(0).getMsgId());

				intent.putExtra("linkUrl", mNotiList.get(0).getLink());
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_noti", null, null);
				break;
			case R.id.right_sliding_alarm_two_txt: // 알림 two
				// With fewer than two items the click does nothing beyond closing the menu; row
				// three uses the same guard with three items.
				if(mNotiList == null || mNotiList.size() < 2)
					break;
				if(mNotiList.get(1).getMsgId() != null)
					NotiCenterManager.getInstance(getActivity()).messageRead(mNotiList.get(1).getMsgId());

				intent.putExtra("linkUrl", mNotiList.get(1).getLink());
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_noti", null, null);
				break;
			case R.id.right_sliding_alarm_three_txt: // 알림 three
				if(mNotiList == null || mNotiList.size() < 3)
					break;
				if(mNotiList.get(2).getMsgId() != null)
					NotiCenterManager.getInstance(getActivity()).messageRead(mNotiList.get(2).getMsgId());

				intent.putExtra("linkUrl", mNotiList.get(2).getLink());
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_noti", null, null);
				break;
			case R.id.right_sliding_order_layout: // 주문/배송
				// Order, cancel and review pages build on HOMES_URL, while the other web pages
				// build on HOME_URL.
				intent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.MYPAGE_ORDER_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_track_orders", null, null);
				break;
			case R.id.right_sliding_cancel_layout: // 취소/반품/교환
				intent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.MYPAGE_ORDER_CANCEL_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_cancel_orders", null, null);
				break;
			case R.id.right_sliding_review_layout: // 상품리뷰
				intent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.MYPAGE_ORDER_REVIEW_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_review", null, null);
				break;
			case R.id.right_sliding_recent_more_btn: // 최근본 상품 더보기
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_recentview", null, null);
				break;
			// All four product images and their close buttons open the same recently viewed page,
			// and none of them sends an analytics event.
			case R.id.right_sliding_recent_one_img: // 최근본 상품 이미지 1
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_recent_two_img: // 최근본 상품 이미지 2
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_recent_three_img: // 최근본 상품 이미지 3
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_recent_four_img: // 최근본 상품 이미지 4
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_recent_one_close: // 최근본 상품 이미지 1 닫기
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_recent_two_close: // 최근본 상품 이미지 2 닫기
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_recent_three_close: // 최근본 상품 이미지 3 닫기
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_recent_four_close: // 최근본 상품 이미지 4 닫기
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_RECENT_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.right_sliding_inquiry_btn: // 1:1 문의
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_INQUIRY_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_post_inquiry", null, null);
				break;
			case R.id.right_sliding_faq_btn: // 자주 묻는 질문
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_FAQ_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_faq", null, null);
				break;
			case R.id.right_sliding_member_btn: // 회원정보 변경
				intent.putExtra("linkUrl", mContext.getString(R.string.HOME_URL) + mContext.getString(R.string.MYPAGE_MEMBER_URL));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_profile", null, null);
				break;
			case R.id.right_sliding_setting_btn: // 설정
				// Settings opens a native activity with the member number instead of a web page.
				Intent settingInfo = new Intent(mContext, SettingInfoActivity.class);
				settingInfo.putExtra("memNo", memNo);
				startActivity(settingInfo);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_setting", null, null);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// 최근 본상품 추가 로직 - 리스트 반영
		cmpRecentlyPrd = Utils.getSharedPre(mContext, SFN_RECENT_PRD, SHARED_PREFERENCE_NAME);
		// Three cases. A non-empty stored value that differs from the current one shows the list
		// and reloads it. A null or empty value shows the empty layout. An unchanged value changes
		// nothing here.
		if(cmpRecentlyPrd != null && !"".equals(cmpRecentlyPrd) && !cmpRecentlyPrd.equals(strRecentlyPrd)){
			// 처음 뜨는 데이터와 다를때
			strRecentlyPrd = cmpRecentlyPrd;
			mMypageRecentListAdapter = null;
			// The views are looked up again from mView before their visibility is switched.
			recentNoLayout = (LinearLayout) mView.findViewById(R.id.right_sliding_recent_no_loayout);
			recentListView = (HListView) mView.findViewById(R.id.right_sliding_recent_list_horizontal);
			recentNoLayout.setVisibility(View.GONE);
			recentListView.setVisibility(View.VISIBLE);
			getRecentlyPrdInfo();
		}else if(cmpRecentlyPrd == null || "".equals(cmpRecentlyPrd)){ // 조회된 데이터 없음
			// 처음 조회된 데이터 없음
			strRecentlyPrd = cmpRecentlyPrd;
			// The stored string is null or empty here, so strRecentlyPrd becomes empty too, and
			// getRecentlyPrdInfo will not send a request for it.
			recentNoLayout = (LinearLayout) mView.findViewById(R.id.right_sliding_recent_no_loayout);
			recentListView = (HListView) mView.findViewById(R.id.right_sliding_recent_list_horizontal);
			recentNoLayout.setVisibility(View.VISIBLE);
			recentListView.setVisibility(View.GONE);
		}

		// Read again so that a login or logout since the last resume decides whether the requests
		// below run.
		memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
		// 01.로그인 페이지 회원-비회원 여부 체크
		if (memNo != null) {
			startPushListProcess();
			startProcess();

			// 01.로그인 페이지 회원-비회원 여부 체크 (최근 본 상품)
			if (strRecentlyPrd != null)
				getRecentlyPrdInfo();

			loginCheck();

			pushCnt = Utils.getSharedPre(mContext, SFN_PUSH_COUNT, SHARED_PREFERENCE_NAME);
			// Guards against the alarm count view not being set yet.
			if (alarmCnt != null) {
				if (!"0".equals(pushCnt) && pushCnt != null) {
					alarmCnt.setText("(" + pushCnt + ")");
				} else {
					alarmCnt.setText("");
				}
			}
		}

		// MainActivity sets this static flag; clearing it here means the screen name is sent once
		// per opening of the panel, not on every resume.
		if (MainActivity.isRightOpen) {
			MainActivity.isRightOpen = false;
			GoogleAnalyticsUtil.sendScreenName(mContext, "page_my");
		}
	}

	private void loginCheck() {
		// SHARED_PREFERENCE_NAME 에서 회원 정보 가져오기
		memNm = Utils.getSharedPre(mContext, SFN_MEM_NM, SHARED_PREFERENCE_NAME);
		memNmLast = Utils.getSharedPre(mContext, SFN_MEM_NM_LAST, SHARED_PREFERENCE_NAME);
		// The preference may hold the literal text "null"; that value and a real null both become
		// "".
		if ("null".equals(memNm) || memNm == null) {
			memNm = "";
		}
		if ("null".equals(memNmLast) || memNmLast == null) {
			memNmLast = "";
		}

		// Both parts are joined with no separator: "A" and "B" show as "AB", and two empty values
		// leave the view blank.
		if (memberNm != null)
			memberNm.setText(memNm + memNmLast);

	}

	private void setListAdapter(ArrayList<RecentlyPrdDataSet> mRecentData) {
		// A new adapter is built on every result, so the list shows exactly the items passed in.
		mMypageRecentListAdapter = new MypageRecentListAdapter(mContext, mRecentData, mGlideRequestManager);
		recentListView.setAdapter(mMypageRecentListAdapter);

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/************************
	 * 마이페이지_최근 본 상품 최초 페이지
	 ***********************/

	@Override
	public void onCompletedRecentlyPrdListRetrofitParsingDataProcess(int progress, ArrayList<RecentlyPrdDataSet> dataList) {

		// A null result leaves the list and its layouts unchanged.
		if (dataList != null) {
			mRecentPrdList = new ArrayList<>();
			int mSize = dataList.size();
			// An empty result still installs an empty adapter but leaves visibility as it was.
			if (mSize > 0) {
				recentNoLayout.setVisibility(View.GONE);
				recentListView.setVisibility(View.VISIBLE);
			}
			// Caps the display at ten: a result of 15 items copies the first 10. A result of 10 or
			// fewer is used as the same list object.
			if (mSize > 10) {
				for (int i = 0; i < 10; i++) {
					mRecentPrdList.add(dataList.get(i));
				}
			} else {
				mRecentPrdList = dataList;
			}

			setListAdapter(mRecentPrdList);
		}
	}

	/************************
	 * 마이페이지_상품리뷰 1 (MY SHOP)
	 ***********************/

	@Override
	public void onCompletedMyPageRetrofitParsingDataProcess(int progress, ArrayList<MyPageDataSet> dataList) {
		// Only the first element of the result is read.
		if (dataList != null) {
			mMyPageList = new ArrayList<>();
			mMyPageList = dataList;

			// Integer.parseInt throws NumberFormatException on a non-numeric value. With grouping,
			// "12345" becomes "12,345" and is shown as "12,345p".
			int point = Integer.parseInt(mMyPageList.get(0).getI_POINT());
			DecimalFormat format = new DecimalFormat("#,###");
			String setValue = format.format(point);

			ipointCnt.setText(setValue + "p");
			couponCnt.setText(mMyPageList.get(0).getCOUPON_CNT());

			// Any review count above zero shows the "new" icon next to the review button, and zero
			// hides it.
			if (Integer.parseInt(mMyPageList.get(0).getREVIEW_CNT()) > 0) {
				orderReviewNewBtn.setVisibility(View.VISIBLE);
			} else {
				orderReviewNewBtn.setVisibility(View.GONE);
			}
		}
	}
}
