/*
 * Shows the artist screen inside a sliding-menu activity. onCreate inflates the layout, registers
 * the activity with the shared ActivityManager, wires the toolbar buttons to onClick and builds a
 * left menu plus a right-hand secondary menu. onClick sends each toolbar tap to one of these
 * actions: going home, finishing, opening the member menu or a login web page, the cart web page,
 * or search. The member number in mMemNo comes first from the launching intent. It is then re-read
 * from shared preferences on each resume and each right-button tap, and that value chooses between
 * the member menu and login.
 */
package com.valmefen.mcbt.artist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import outlined.helper.text.builder.StringBuilderHelper;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.slidingmenu.BaseActivity;
import com.valmefen.mcbt.slidingmenu.LeftMenuListFragment;
import com.valmefen.mcbt.slidingmenu.RightListFragment;
import com.valmefen.mcbt.slidingmenu.TempFragment;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.util.ActivityManager;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

@Deprecated
public class ArtistActivity extends BaseActivity implements View.OnClickListener {
	
	private ActivityManager                 activityManager = ActivityManager.getInstance();
	private Context                         mContext;
    private static final String SFN_MEM_NO = "memNo";
	private  String mMemNo;
	
	public ArtistActivity() {
		super(R.string.properties);
    }

	
	/** Side Menu Fragment 초기화 */
	private void slideInit() {
		// Both sides get a menu, and TOUCHMODE_NONE stops gestures over the content from opening
		// them. Only the toolbar button handled in onClick opens the right menu.
		sm = getSlidingMenu();
		sm.setMode(SlidingMenu.LEFT_RIGHT);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		sm.setShadowWidth(20);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new LeftMenuListFragment(), "setting_left").commit();
		
		sm.setSecondaryMenu(R.layout.menu_frame_two);
		sm.setSecondaryShadowDrawable(R.drawable.shadowright);
		// The right frame starts with a placeholder fragment, and onClick swaps in
		// RightListFragment only for a logged-in member.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new TempFragment()).commit();
	}


	@Override
	public void finish() {
		// Every close, including the toolbar back button and system back, plays this exit
		// animation.
		super.finish();
		overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
	}

	@Override
	public void onBackPressed() {
		// 사이드메뉴가 열려 있을 때는 백버튼으로 종료되지 않도록 함
		if (sm.isMenuShowing() == false) {
			super.onBackPressed();
		}
	}

	/* UI Click EventListener */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.sub_toolbar_title: {
			// Finishes the activities registered with ActivityManager (this one is added in
			// onCreate) and raises MainActivity.isMainPage for the main screen to read.
			activityManager.finishAllActivity();
			MainActivity.isMainPage = true;
			overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
			GoogleAnalyticsUtil.sendEvent(this, "header", "bi",
					null, null);
		}
			break;

		case R.id.sub_toolbar_back_btn: {
			finish();
		}
			break;

		case R.id.sub_toolbar_right_btn: {
			// Read again on each tap so a login or logout since onResume is honoured; null or empty means
			// not logged in and leads to the login page.
			mMemNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);

			if(mMemNo != null && !"".equals(mMemNo)) {
				getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new RightListFragment()).commit();

				// commit() is applied later on the main thread. Posting the show call queues it
				// behind that transaction, so the menu opens with RightListFragment already in the
				// frame.
				sm.post(new Runnable() {
					@Override
					public void run() {
						getSlidingMenu().showSecondaryMenu();
					}
				});
				
				GoogleAnalyticsUtil.sendEvent(this, "header", "my",
						null, null);
			} else {
				Intent intent = new Intent(this, WebViewDetailActivity.class);
				StringBuilder strBuilder = new StringBuilder();
				// The builder starts with the home URL. The helper gets the login page resource
				// and "linkUrl" as the extra key to put on the intent.
				strBuilder.append(mContext.getString(R.string.HOMES_URL));
                StringBuilderHelper.putUrlExtra(mContext,R.string.LOGIN_PAGE, strBuilder, intent, "linkUrl");
                intent.putExtra("loginBtn", "true");
				startActivity(intent);
				
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			}
		}
			break;
		
		case R.id.sub_toolbar_cart_cnt:
		// Both the cart count and the layout around it lead to the cart page.
		case R.id.sub_toolbar_cart_layout: {
			Intent intent = new Intent(this, WebViewDetailActivity.class);
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append(mContext.getString(R.string.HOMES_URL));
            StringBuilderHelper.putUrlExtra(mContext,R.string.CART_URL, strBuilder, intent, "linkUrl");
			startActivity(intent);
			
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			GoogleAnalyticsUtil.sendEvent(this, "header", "cart",
					null, null);
		}
			break;
			
		case R.id.sub_toolbar_search_btn: {
			Intent intent = new Intent(this, SearchActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			
			GoogleAnalyticsUtil.sendEvent(this, "header", "search", null, null);
		}
			break;

		default:
			break;
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_artist);
		
		activityManager.addActivity(this);
		
		mContext = this;

		if (this.getIntent() != null) {
			// This intent value is only provisional, because onResume always follows onCreate and
			// replaces it with the shared-preference value.
			mMemNo = this.getIntent().getStringExtra(SFN_MEM_NO);
		}

		// 액션바
		{
			// 백버튼
			this.findViewById(R.id.sub_toolbar_back_btn).setOnClickListener(this);

			//메뉴버튼
			this.findViewById(R.id.sub_toolbar_right_btn).setOnClickListener(this);
			
			//장바구니
			this.findViewById(R.id.sub_toolbar_cart_layout).setOnClickListener(this);
			this.findViewById(R.id.sub_toolbar_cart_cnt).setOnClickListener(this);

			//검색버튼
			this.findViewById(R.id.sub_toolbar_search_btn).setOnClickListener(this);
		}

		slideInit();
	}
	
	 @Override
	protected void onResume() {
		super.onResume();

        // Re-read on every return to the screen. The sliding menu is also handed to
        // Utils.closeSliding each time.
        mMemNo = Utils.getSharedPre(mContext, SFN_MEM_NO, SHARED_PREFERENCE_NAME);
		Utils.closeSliding(sm);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Analytics start and stop are paired with onStart and onStop.
		GoogleAnalyticsUtil.activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		GoogleAnalyticsUtil.activityStop(this);
	}
}
