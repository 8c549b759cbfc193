/*
 * Lets the user type a keyword and start a product search, and shows either recent searches from a
 * local database or popular keywords from a network controller in one shared ListView, switched by
 * two tab layouts. onCreate runs init, initView, initDB and slideInit in that order: init reads
 * the member number and the auto-save preference, initView binds the views and listeners, and
 * initDB fills the list. The search button, the Enter key and a tap on a listed keyword all go
 * through goToSearch, which may record the keyword and then opens SearchResultActivity. The static
 * fields are shared by every instance: onResume points them at this screen's views again, and
 * onDestroy clears them only while they still belong to this screen.
 */
package com.valmefen.mcbt.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.main.model.SearchDataSet;
import com.valmefen.mcbt.main.tab.SlidingTabLayout;
import com.valmefen.mcbt.productlist.SearchResultActivity;
import com.valmefen.mcbt.search.adapter.SearchPopularListAdapter;
import com.valmefen.mcbt.search.adapter.SearchRecentlyListAdapter;
import com.valmefen.mcbt.search.controller.SearchPopularRetrofitController;
import com.valmefen.mcbt.search.db.DBContactHelper;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.slidingmenu.LeftMenuListFragment;
import com.valmefen.mcbt.slidingmenu.TempFragment;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.util.ActivityManager;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 검색 Activity
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * This activity is registered with the shared manager in onCreate.
	 */
	private ActivityManager activityManager = ActivityManager.getInstance();
	private EditText mSearchText = null;
	private LinearLayout mSearchTabLayout;
	private RelativeLayout mSearchTabRecLayout, mSearchTabPopLayout;
	private TextView mSearchTabRecTitle, mSearchTabPopTitle, mSearchAutoSwitch, mSearchAutoDel, mSearchAutoCancel;
	private View mSearchTabRecLine, mSearchTabPopLine;
	private ImageView mSearchQrBtn = null, mSearchBtn = null, mSearchDel = null;
	public Context mContext;
	/**
	 * Static, so every SearchActivity instance shares it; it is visible when no recent searches
	 * are listed.
	 */
	public static TextView mSearchRecNotext;
	private InputMethodManager inputMethodManager;
	private DBContactHelper db;
	/**
	 * Static; replaced with the whole field text after every edit.
	 */
	public static String mSearchKeywordText;
	public static ListView mRecentlyListView;
	private ColorStateList baseColor, selectColor;
	private String memNo;
	/**
	 * Set once Enter has started a search; it blocks further Enter searches until onResume resets
	 * it.
	 */
	private boolean isFirstEnter = false;
	/**
	 * Only the exact value "on" enables recording; any other stored value counts as off.
	 */
	private String isSaveSwitch = "";

	public static SlidingMenu sm;
	public SlidingTabLayout mHeaderTabs;

	/**
	 * Constructor
	 */
	public SearchActivity() {
		super(R.string.properties);
	}

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager.addActivity(SearchActivity.this);
		// 메뉴
		setSlidingActionBarEnabled(true);

		// initView must follow init because it reads isSaveSwitch, and initDB must follow initView
		// because it fills views that initView binds.
		setContentView(R.layout.search_view);
		init();
		initView();
		initDB();
		slideInit();
	}

	/**
	 * onStart
	 */
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalyticsUtil.sendScreenName(this, "page_search");
	}

	/**
	 * onStop
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the flag set in init.
		MainActivity.isSearchView = false;
		// Each shared static is cleared only if it still refers to this screen's view, because
		// another instance's onResume may have reassigned it.
		if (mSearchRecNotext == findViewById(R.id.search_recently_notext)) mSearchRecNotext = null;
		if (mRecentlyListView == findViewById(R.id.search_recently_listview)) mRecentlyListView = null;
		if (sm == getSlidingMenu()) sm = null;
	}

	/**
	 * Instance 초기화
	 */
	private void init() {
		mContext = this;
		MainActivity.isSearchView = true; // tab visible 용

		Intent intent = getIntent();
		// Passed unchanged to SearchResultActivity by goToSearch.
		memNo = intent.getStringExtra("memNo");

		baseColor = ContextCompat.getColorStateList(mContext, R.color.left_menu_title_off);
		selectColor = ContextCompat.getColorStateList(mContext, R.color.left_menu_title_on);
		// The stored "on" or "off" value decides the switch label here and whether goToSearch
		// records keywords.
		isSaveSwitch = Utils.getSharedPre(mContext, SFN_AUTO_SAVE, SHARED_PREFERENCE_NAME);
		inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * View 초기화
	 */
	private void initView() {
		mSearchText = (EditText) findViewById(R.id.search_text);
		mSearchBtn = (ImageView) findViewById(R.id.search_btn);
		mSearchQrBtn = (ImageView) findViewById(R.id.search_qr_btn);
		mSearchDel = (ImageView) findViewById(R.id.search_del_btn);
		mSearchTabLayout = (LinearLayout) findViewById(R.id.search_tab_layout);
		mSearchTabRecLayout = (RelativeLayout) findViewById(R.id.search_tab_recently_layout);
		mSearchTabPopLayout = (RelativeLayout) findViewById(R.id.search_tab_popular_layout);
		mSearchTabRecTitle = (TextView) findViewById(R.id.search_tab_recently_title);
		mSearchTabPopTitle = (TextView) findViewById(R.id.search_tab_popular_title);
		mSearchTabRecLine = (View) findViewById(R.id.search_tab_recently_line);
		mSearchTabPopLine = (View) findViewById(R.id.search_tab_popular_line);
		mSearchRecNotext = (TextView) findViewById(R.id.search_recently_notext);
		mSearchAutoSwitch = (TextView) findViewById(R.id.search_autosave_switch);
		mSearchAutoDel = (TextView) findViewById(R.id.search_autosave_delete);
		mSearchAutoCancel = (TextView) findViewById(R.id.search_autosave_cancel);
		mRecentlyListView = (ListView) findViewById(R.id.search_recently_listview);
		mHeaderTabs = (SlidingTabLayout) findViewById(R.id.main_header_tabs);

		mSearchBtn.setOnClickListener(this);
		mSearchQrBtn.setOnClickListener(this);
		mSearchDel.setOnClickListener(this);
		mSearchAutoSwitch.setOnClickListener(this);
		mSearchAutoDel.setOnClickListener(this);
		mSearchAutoCancel.setOnClickListener(this);
		mSearchTabRecLayout.setOnClickListener(this);
		mSearchTabPopLayout.setOnClickListener(this);

		mSearchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				mSearchKeywordText = s.toString();
				// View.VISIBLE is 0, so this tests whether the recent tab is selected: there, any
				// edit shows the empty-state text and hides the list; on the popular tab it shows
				// the list.
				if (0 == mSearchTabRecLine.getVisibility()) {
					mSearchRecNotext.setVisibility(View.VISIBLE);
					mRecentlyListView.setVisibility(View.GONE);
				} else {
					mSearchRecNotext.setVisibility(View.GONE);
					mRecentlyListView.setVisibility(View.VISIBLE);
				}
				mSearchTabLayout.setVisibility(View.VISIBLE);
				// The delete button shows only while the field holds text.
				mSearchDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
			}
		});

		// Enter in the field is handled by EditMessageOnKeyListener.
		mSearchText.setOnKeyListener(new EditMessageOnKeyListener());
		// A listed keyword, recent or popular, is searched again.
		mRecentlyListView.setOnItemClickListener((parent, view, position, id) -> goToSearch(((SearchDataSet) parent.getItemAtPosition(position)).getSearchquery()));

		// The switch label follows the preference read in init.
		if ("on".equals(isSaveSwitch)) {
			mSearchAutoSwitch.setText(mContext.getString(R.string.search_auto_save_on));
		} else {
			mSearchAutoSwitch.setText(mContext.getString(R.string.search_auto_save_off));
		}
	}

	/**
	 * DB 초기화
	 */
	private void initDB() {
		// A new helper is created on every call, so reopening the recent tab or resuming creates
		// another one.
		db = new DBContactHelper(mContext);
		// The stored searches are listed on create and each time the recent tab opens.
		ArrayList<SearchDataSet> recent = new ArrayList<SearchDataSet>(db.getAllContacts());
		mRecentlyListView.setAdapter(new SearchRecentlyListAdapter(mContext, recent, db));

		// With zero stored searches, the empty-state text shows and the list hides; with one or
		// more, the reverse.
		mSearchRecNotext.setVisibility(recent.isEmpty() ? View.VISIBLE : View.GONE);
		mRecentlyListView.setVisibility(recent.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * OnClick - 버튼 클릭 이벤트 처리
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_btn:
			String inputValue = mSearchText.getText().toString();
			// An empty field starts no search, but the analytics event below is still sent.
			if (!"".equals(inputValue)) {
				goToSearch(inputValue);
			}
			GoogleAnalyticsUtil.sendEvent(this, "header", "search", null, null);
			break;
		case R.id.search_qr_btn:
			startBarcodeScan(false);
			GoogleAnalyticsUtil.sendEvent(this, "header", "scan", null, null);
			break;
		case R.id.search_del_btn:
			// Clearing the text fires afterTextChanged, which hides this delete button again.
			mSearchText.setText("");
			break;
		case R.id.search_tab_recently_layout:
			openRecentlyTab();
			// The recent tab brings up the keyboard, while the popular tab below hides it.
			inputMethodManager.showSoftInput(mSearchText, InputMethodManager.SHOW_FORCED);
			break;
		case R.id.search_tab_popular_layout:
			openPopularTab();
			inputMethodManager.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
			break;
		case R.id.search_autosave_delete:
			// The list's adapter still holds the old entries, so the list is hidden rather than
			// refreshed.
			db.deleteAll();
			mSearchRecNotext.setVisibility(View.VISIBLE);
			mRecentlyListView.setVisibility(View.GONE);
			break;
		case R.id.search_autosave_switch:
			// Any state other than "on" toggles to "on". The new value is saved so the next init
			// reads it.
			if ("on".equals(isSaveSwitch)) {
				mSearchAutoSwitch.setText(mContext.getString(R.string.search_auto_save_off));
				isSaveSwitch = "off";
				Utils.saveSharedPre(mContext, SFN_AUTO_SAVE, "off", SHARED_PREFERENCE_NAME);
			} else {
				mSearchAutoSwitch.setText(mContext.getString(R.string.search_auto_save_on));
				isSaveSwitch = "on";
				Utils.saveSharedPre(mContext, SFN_AUTO_SAVE, "on", SHARED_PREFERENCE_NAME);
			}
			break;
		case R.id.search_autosave_cancel:
			finish();
			break;

		}

		// Runs after every click, including ids not handled above.
		super.onClick(v);
	}

	/**
	 * push return key 재정의 - 좌측메뉴 오픈 여부에 따라서 분기시킨다.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The flag is cleared on every key press, before the key code is checked.
		MainActivity.isSearchView = false; // tab visible 용
		// Back closes the screen only while the sliding menu is hidden; otherwise the key goes to
		// the superclass alone.
		if (keyCode == KeyEvent.KEYCODE_BACK && false == sm.isMenuShowing()) {
			finish();
			overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 최근 검색 탭 오픈
	 */
	private void openRecentlyTab() {
		// Reloads the stored searches so the list reflects additions and deletions made since the
		// last load.
		initDB();
		mSearchTabRecLine.setVisibility(View.VISIBLE);
		mSearchTabPopLine.setVisibility(View.GONE);
		mSearchTabRecTitle.setTextColor(selectColor);
		mSearchTabPopTitle.setTextColor(baseColor);
		mSearchTabRecTitle.setTypeface(null, Typeface.BOLD);
		mSearchTabPopTitle.setTypeface(null, Typeface.NORMAL);
	}

	/**
	 * 인기 검색 탭 오픈
	 */
	private void openPopularTab() {
		HashMap<String, String> param = new HashMap<String, String>();
		// The only request parameter is the API key read from resources.
		param.put("api_key", getString(R.string.ihub_api_key));
		new SearchPopularRetrofitController(mContext, (number, items) -> {
			// The response is applied only if the popular tab is still selected, so a late reply
			// cannot replace the recent list after the user switches back.
			if (items != null && mSearchTabPopLine.getVisibility() == View.VISIBLE) mRecentlyListView.setAdapter(new SearchPopularListAdapter(mContext, items));
		}).loadList(mContext, param, false);
		// The list shows at once and keeps its previous adapter until the popular response
		// arrives.
		mSearchRecNotext.setVisibility(View.GONE);
		mRecentlyListView.setVisibility(View.VISIBLE);
		mSearchTabRecLine.setVisibility(View.GONE);
		mSearchTabPopLine.setVisibility(View.VISIBLE);
		mSearchTabRecTitle.setTextColor(baseColor);
		mSearchTabPopTitle.setTextColor(selectColor);
		mSearchTabRecTitle.setTypeface(null, Typeface.NORMAL);
		mSearchTabPopTitle.setTypeface(null, Typeface.BOLD);
	}

	/**
	 * 검색 실행
	 */
	private void goToSearch(String inputValue) {
		// With auto-save "on" every stored entry of the keyword is removed and the search is stored
		// anew.
		if ("on".equals(isSaveSwitch)) {
			List<SearchDataSet> contacts = db.getAllContacts();
			// Walks from the last index down to 0 and deletes every matching entry, e.g. stored
			// [a, b, a] with keyword a removes indices 2 and 0, so the keyword is stored only once
			// afterwards.
			for (int i = contacts.size() - 1; -1 < i; i--) {
				if (inputValue.equals(contacts.get(i).getSearchquery()))
					db.deleteContact(contacts.get(i)); // 중복 검색어 삭제
			}
			SearchDataSet search = new SearchDataSet(0, inputValue, inputValue);
			// Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale is.
			search.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
			db.addContact(search);
		}
		String homeUrl, searchUrl;
		homeUrl = mContext.getString(R.string.HOME_URL);
		searchUrl = mContext.getString(R.string.SEARCH_URL);

		// The results screen receives the member number and the raw keyword.
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra("memNo", memNo);
		intent.putExtra("keyword", inputValue);
		startActivity(intent);
		// Hides the keyboard before the slide transition to the results screen.
		inputMethodManager.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	/**
	 * Starts a search on Enter, at most once per resume.
	 */
	private class EditMessageOnKeyListener implements View.OnKeyListener {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Android delivers both key down and key up for Enter; the isFirstEnter guard keeps
			// that pair from starting two searches.
			if (KeyEvent.KEYCODE_ENTER == keyCode) {
				// 키패드의 엔터를 클릭했을때 실행된다.
				if (!isFirstEnter) {
					String inputValue = mSearchText.getText().toString();
					// On empty input the guard stays unset, so a later Enter with text still
					// searches.
					if (!"".equals(inputValue)) {
						goToSearch(inputValue);
						isFirstEnter = true;
					}
				}
				// Enter is consumed whether or not a search ran, so the field never handles it
				// itself.
				return true;
			}
			return false;
		}
	}

	/**
	 * setSlideInit - 좌측 메뉴 생성
	 */
	private void slideInit() {
		// customize the SlidingMenu
		sm = getSlidingMenu();
		// Both side menus are enabled; TOUCHMODE_NONE stops swipes above the content from opening
		// them.
		sm.setMode(SlidingMenu.LEFT_RIGHT);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		sm.setShadowWidth(20);

		// The left menu frame gets the menu list and the secondary frame gets TempFragment, each
		// in its own committed transaction.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new LeftMenuListFragment()).commit();

		sm.setSecondaryMenu(R.layout.menu_frame_two);
		sm.setSecondaryShadowDrawable(R.drawable.shadowright);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new TempFragment()).commit();
	}

	/**
	 * onResume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The shared fields point at this screen again after another search screen was closed.
		mSearchRecNotext = (TextView) findViewById(R.id.search_recently_notext);
		mRecentlyListView = (ListView) findViewById(R.id.search_recently_listview);
		sm = getSlidingMenu();
		// Puts the cursor after the existing text.
		mSearchText.setSelection(mSearchText.getText().length());
		// Re-enables Enter searching after the user returns, for example from the results screen.
		isFirstEnter = false;
		// The recent tab lists the searches stored meanwhile.
		if (mSearchTabRecLine.getVisibility() == View.VISIBLE) initDB();
	}

	/**
	 * onCreateOptionsMenu
	 */
	@Override
	public boolean onCreateOptionsMenu(ViewGroup menu) {
		return super.onCreateOptionsMenu(menu);
	}
}
