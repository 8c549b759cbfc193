/*
 * Builds the slide-out menu. onCreateView inflates the list, adds its three footers and wires the
 * clicks. onResume reads the login state and starts the category and event requests, and their
 * callbacks install the adapters. A null list together with a cleared loading flag means "request
 * again", so a failed request is retried on the next onResume, and a request still running is
 * never doubled. Taps go to the web view, the category result screen or the settings screen.
 */
package com.valmefen.mcbt.slidingmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.productlist.CategoryResultActivity;
import com.valmefen.mcbt.setting.SettingInfoActivity;
import com.valmefen.mcbt.slidingmenu.adapter.LeftMenuFooterRetrofitListAdapter;
import com.valmefen.mcbt.slidingmenu.adapter.LeftMenuListAdapter;
import com.valmefen.mcbt.slidingmenu.controller.LeftMenuEventRetrofitController;
import com.valmefen.mcbt.slidingmenu.controller.LeftMenuRetrofitController;
import com.valmefen.mcbt.slidingmenu.model.LeftCategory;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * LeftMenuListFragment Class - 좌측 카테고리 메뉴
 * 로그인 상태, 카테고리 트리, 이벤트 링크, 설정 버튼
 */
public class LeftMenuListFragment extends Fragment implements View.OnClickListener,
		LeftMenuRetrofitController.LeftMenuRetrofitCallBackListener,
		LeftMenuEventRetrofitController.LeftMenuEventRetrofitCallBackListener {

	// SharedPreference
	private String SHARED_PREFERENCE_NAME = "mcbt";
	/**
	 * Keys in the "mcbt" preferences; a non-empty member number counts as logged in.
	 */
	private String SFN_MEM_NO = "memNo";
	private String SFN_MEM_NM = "memNm";
	private String SFN_MEM_NM_LAST = "memNmLast";

	private Context mContext;
	private View mView;
	/**
	 * Set by loginCheck and passed as an extra to the category and settings screens; it stays null
	 * until the first onResume and is null or empty when logged out.
	 */
	private String memNo = null;

	private LinearLayout mTopLoginLayout; // 비회원: 로그인 버튼
	private LinearLayout mTopLogoutLayout; // 회원: 이름
	private TextView mTopMemNm;
	private ExpandableListView mExpandableView; // 카테고리
	private ListView mEventListView; // 이벤트 링크
	private TextView mSettingBtn; // 설정

	private LeftMenuRetrofitController mLeftMenuRetrofitController;
	private LeftMenuEventRetrofitController mLeftMenuEventRetrofitController;
	/**
	 * Null until its callback delivers a list; it stays null after a failed load, so onResume asks
	 * again.
	 */
	private ArrayList<LeftCategory> mCategoryList;
	private ArrayList<BannerItemDataSet> mEventList;
	private boolean isCategoryLoading = false;
	private boolean isEventLoading = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		mView = inflater.inflate(R.layout.left_sliding_list, container, false);
		mContext = mView.getContext();
		initView(inflater);
		// The lists are requested in onResume, which follows right away.
		return mView;
	}

	private void initView(LayoutInflater inflater) {
		mTopLoginLayout = (LinearLayout) mView.findViewById(R.id.left_menu_top_login_layout);
		mTopLogoutLayout = (LinearLayout) mView.findViewById(R.id.left_menu_top_logout_layout);
		mTopMemNm = (TextView) mView.findViewById(R.id.left_menu_top_mem_nm);
		mExpandableView = (ExpandableListView) mView.findViewById(R.id.expandableView);

		// 하단: 이벤트 제목, 이벤트 링크 목록, 설정 버튼
		View footerHeader = inflater.inflate(R.layout.left_menu_footer_header, mExpandableView, false);
		// All three footers are inflated with the category list as parent so their layout params
		// fit it, but they are not attached yet.
		View footer = inflater.inflate(R.layout.left_menu_footer, mExpandableView, false);
		View footerBottom = inflater.inflate(R.layout.left_menu_footer_bottom, mExpandableView, false);
		mEventListView = (ListView) footer.findViewById(R.id.left_menu_footer_listview);
		mSettingBtn = (TextView) footerBottom.findViewById(R.id.left_menu_under_setting_btn);
		// The footers are added here, before the category callback sets any adapter; older
		// platform versions reject addFooterView after setAdapter. Passing false makes a footer
		// itself unselectable, so only the views inside it take clicks.
		mExpandableView.addFooterView(footerHeader, null, false);
		mExpandableView.addFooterView(footer, null, false);
		mExpandableView.addFooterView(footerBottom, null, false);
		// A null indicator removes the default expand arrow from the group rows.
		mExpandableView.setGroupIndicator(null);

		mExpandableView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The child is taken from the current adapter; returning true marks the click as
				// handled even when the child is null.
				LeftCategory child = (LeftCategory) mExpandableView.getExpandableListAdapter().getChild(groupPosition, childPosition);
				if (child != null) {
					openCategory(child);
				}
				return true;
			}
		});
		mEventListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BannerItemDataSet item = (BannerItemDataSet) parent.getAdapter().getItem(position);
				openWebView(item.getLinkUrl());
			}
		});

		// Both buttons share onClick, which tells them apart by view id.
		mTopLoginLayout.setOnClickListener(this);
		mSettingBtn.setOnClickListener(this);
	}

	/*********************** 로그인 상태 ***********************/
	private void loginCheck() {
		memNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
		if (memNo != null && !"".equals(memNo)) {
			String memNm = Utils.getSharedPre(mContext, SFN_MEM_NM, SHARED_PREFERENCE_NAME);
			String memNmLast = Utils.getSharedPre(mContext, SFN_MEM_NM_LAST, SHARED_PREFERENCE_NAME);
			// A stored literal "null" is treated like a missing value, so it never shows as text;
			// the two parts are joined with no space, e.g. "A" and "B" give "AB".
			if ("null".equals(memNm) || memNm == null) memNm = "";
			if ("null".equals(memNmLast) || memNmLast == null) memNmLast = "";
			mTopMemNm.setText(memNm + memNmLast);
			mTopLogoutLayout.setVisibility(View.VISIBLE);
			mTopLoginLayout.setVisibility(View.GONE);
		} else {
			mTopMemNm.setText("");
			mTopLogoutLayout.setVisibility(View.GONE);
			mTopLoginLayout.setVisibility(View.VISIBLE);
		}
	}

	/*********************** 카테고리 ***********************/
	private void startCategoryProcess() {
		// The flag is set before the request so an onResume during the request does not start a
		// second one.
		isCategoryLoading = true;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_key", mContext.getString(R.string.ihub_api_key));
		mLeftMenuRetrofitController = new LeftMenuRetrofitController(mContext, this);
		mLeftMenuRetrofitController.loadList(mContext, params, false);
	}

	/*********************** 이벤트 링크 ***********************/
	private void startEventProcess() {
		isEventLoading = true;
		String bannerId = mContext.getString(R.string.left_menu_banner_id);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_key", mContext.getString(R.string.ihub_api_key));
		// A JSON array holding one object with the banner id from resources, row 20 and page 1.
		params.put("banner", "[{\"id\":\"" + bannerId + "\",\"row\":20,\"page\":1}]");
		params.put("ipCode", "002");
		params.put("clist", "false");
		mLeftMenuEventRetrofitController = new LeftMenuEventRetrofitController(mContext, this);
		mLeftMenuEventRetrofitController.loadList(mContext, params, bannerId, false);
	}

	@Override
	public void onCompletedLeftMenuRetrofitParsingDataProcess(int returnNumber, ArrayList<LeftCategory> list) {
		// The flag is cleared before the null check, so a failed load can be requested again.
		isCategoryLoading = false;
		if (list == null || mView == null) return;
		mCategoryList = list;
		mExpandableView.setAdapter(new LeftMenuListAdapter(mContext, mCategoryList));
	}

	@Override
	public void onCompletedLeftMenuEventRetrofitParsingDataProcess(int returnNumber, ArrayList<BannerItemDataSet> list) {
		isEventLoading = false;
		if (list == null || mView == null) return;
		mEventList = list;
		mEventListView.setAdapter(new LeftMenuFooterRetrofitListAdapter(mContext, mEventList));
		// The height must be fixed after the adapter is set, since it is summed from the adapter's
		// rows.
		fitListHeight(mEventListView);
	}

	/**
	 * The event list sits in a footer of the category list, so it is given the height of all its
	 * rows instead of scrolling on its own.
	 */
	private void fitListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) return;
		// Rows are measured at most as wide as the category list, or as wide as the screen before
		// that list has been laid out; the height spec is UNSPECIFIED so each row reports its
		// natural height.
		int width = View.MeasureSpec.makeMeasureSpec(mExpandableView.getWidth() > 0 ? mExpandableView.getWidth()
				: getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
		int height = 0;
		// Example: three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, used here only for
			// measuring.
			View row = adapter.getView(i, null, listView);
			row.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		// Dividers only lie between rows, so there is one fewer than the row count; max(0, …)
		// keeps an empty list at height 0.
		height += listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
	}

	/** A category with its own link opens that page; any other opens its product list. */
	private void openCategory(LeftCategory category) {
		// A non-empty link takes priority over the category's product list.
		if (!TextUtils.isEmpty(category.getAddLink())) {
			openWebView(category.getAddLink());
		} else {
			Intent intent = new Intent(mContext, CategoryResultActivity.class);
			// memNo is null or empty here when the user is logged out.
			intent.putExtra("memNo", memNo);
			intent.putExtra("disNo", category.getDispNo());
			intent.putExtra("subTitle", category.getMenuNm());
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		}
	}

	private void openWebView(String linkUrl) {
		Intent intent = new Intent(mContext, WebViewDetailActivity.class);
		intent.putExtra("linkUrl", linkUrl);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.left_menu_top_login_layout: // 로그인
				intent = new Intent(mContext, WebViewDetailActivity.class);
				// The login page URL is two string resources joined; "loginBtn" is passed as the
				// string "true", not a boolean.
				intent.putExtra("linkUrl", mContext.getString(R.string.HOMES_URL) + mContext.getString(R.string.LOGIN_PAGE));
				intent.putExtra("loginBtn", "true");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
			case R.id.left_menu_under_setting_btn: // 설정
				intent = new Intent(mContext, SettingInfoActivity.class);
				intent.putExtra("memNo", memNo);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				break;
		}
	}

	/**
	 * Also called by the screens right before they open the menu: the login state is read again,
	 * and a list not loaded yet (or that failed) is requested.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The screens can call this before the view exists, when none of the views below are set.
		if (mView == null) return;
		loginCheck();
		// Each list is requested only when it is missing and no request for it is running.
		if (mCategoryList == null && !isCategoryLoading) startCategoryProcess();
		if (mEventList == null && !isEventLoading) startEventProcess();

		// The static flag is cleared as soon as it is read, so the screen name is sent once per
		// opening.
		if (MainActivity.isLeftOpen) {
			MainActivity.isLeftOpen = false;
			// The screen name is sent only when the main screen has set the flag.
			GoogleAnalyticsUtil.sendScreenName(mContext, "page_category");
		}
	}
}
