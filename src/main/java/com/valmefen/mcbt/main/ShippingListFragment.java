/*
 * Shows the shipping banner list, loaded from the server through MainController, in a RecyclerView
 * inside a pull-to-refresh layout. onCreateView inflates the layout, init resets the adapters and
 * page counter, initView wires the go-to-top button and refresh header, and startProcess fires the
 * request. The controller answers through onCompletedCommunicatorParsingDataProcess, which either
 * hands the rows to a HomeComListRecyclerAdapter or shows a reload dialog. Many fields are static,
 * so every instance of this fragment shares them and the last one created overwrites them.
 * MainActivity.isFailPage is the shared flag that keeps failure dialogs from stacking.
 */
package com.valmefen.mcbt.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.main.adapter.HomeComListRecyclerAdapter;
import com.valmefen.mcbt.main.adapter.HomeListRecyclerAdapter;
import com.valmefen.mcbt.main.controller.MainController;
import com.valmefen.mcbt.main.model.HomeComDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class ShippingListFragment extends Fragment implements MainController.CommunicatorCallBackListener {

	/**
	 * Bundle key under which createInstance stores the requested item count.
	 */
	public static final String ITEMS_COUNT_KEY = "PartThreeFragment$ItemsCount";

	private MainController mMainController;
	private View mView;
	/**
	 * Static, so these hold whatever the most recent onCreateView of any instance assigned.
	 */
	public static RecyclerView mRecyclerView;
	private static Context mContext;
	private Activity acti;

	public static MainActivity pr;
	public static HomeListRecyclerAdapter recyclerAdapter;
	public static HomeComListRecyclerAdapter recyclerComAdapter;
	public static boolean isFinish;
	public static int mPage;
	private String bannerType;
	private ArrayList<HomeComDataSet> mBannerItemDataSet;

	private SuperSwipeRefreshLayout swipeRefreshLayout;
	private ImageView goTopBtn;
	private ProgressBar progressBar;
	private TextView textView;
	private ImageView imageView;
	private int mToolbarHeight;
	private CommonDialog mCommonDialog = null;

	public static ShippingListFragment createInstance(int itemsCount) {
		ShippingListFragment fragment = new ShippingListFragment();
		Bundle args = new Bundle();
		args.putInt(ITEMS_COUNT_KEY, itemsCount);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Must run after swipeRefreshLayout is assigned, because the header is inflated with that
	 * layout's context. The header starts with empty text and with the arrow and spinner hidden,
	 * which is the same state onRefresh restores.
	 */
	private View createHeaderView(){
		View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.refresh_layout_head, null);
		progressBar = view.findViewById(R.id.pb_view);
		textView = view.findViewById(R.id.text_view);
		textView.setText("");
		imageView = view.findViewById(R.id.image_view);
		imageView.setVisibility(View.GONE);
		imageView.setImageResource(R.drawable.down_arrow);
		progressBar.setVisibility(View.GONE);
		return view;
	}

	/**
	 * Both static adapters are cleared so that setRecyclerView builds a fresh adapter instead of
	 * reusing one left by an earlier instance. mContext must already be set, since CommonDialog is
	 * built from it. The cast requires the host activity to be a MainActivity.
	 */
	private void init() {

		recyclerAdapter = null;
		recyclerComAdapter = null;
		mBannerItemDataSet = new ArrayList<>();
		mCommonDialog = new CommonDialog(mContext);

		mPage = 1;
		bannerType = "shipping/dc_type";

		acti = getActivity();
		pr = (MainActivity) acti;
	}

	/**
	 * Needs mView to be inflated first, because every view here is looked up inside it.
	 */
	private void initView() {
		
		mRecyclerView = mView.findViewById(R.id.recyclerView);
		
		goTopBtn = mView.findViewById(R.id.main_home_gotop_btn);
		goTopBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mRecyclerView.smoothScrollToPosition(0);
			}
		});

		// /////////////////////////////////////////////////////////////
		// ================ 리프레쉬 레이아웃 ================
		// /////////////////////////////////////////////////////////////
		swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
		swipeRefreshLayout.setHeaderView(createHeaderView());
		swipeRefreshLayout.setTargetScrollWithLayout(true);
		// On pull it resets the header widgets and drops the adapter so that it is rebuilt. It
		// also clears the failure flag so a new failure can show the dialog again, then reloads
		// from page 1.
		swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				textView.setText("");
				imageView.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				recyclerComAdapter = null;
				mPage = 1;
				MainActivity.isFailPage = false;
				startProcess(true);
			}
			@Override
			public void onPullEnable(boolean enable) {
			}

			@Override
			public void onPullDistance(int distance) {

			}
		});
	}

	/**
	 * Looks up the recycler view in mView again. A new adapter over mBannerItemDataSet is built
	 * when none exists or when the view holds a different one; otherwise the current adapter is
	 * only notified. The cast of mContext to FragmentActivity relies on the view's context being
	 * the activity.
	 */
	private void setRecyclerView(RecyclerView mRecyclerView) {
		
		mRecyclerView = mView.findViewById(R.id.recyclerView);
		if(recyclerComAdapter == null || mRecyclerView.getAdapter() != recyclerComAdapter){
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			recyclerComAdapter = new HomeComListRecyclerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), mBannerItemDataSet, bannerType);
			mRecyclerView.setAdapter(recyclerComAdapter);
		}else{
			recyclerComAdapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * The banner parameter is a JSON array holding one object with the shipping banner id, 50 rows
	 * and page 1; the page is fixed at 1 whatever mPage holds. Each call creates a new controller
	 * with this fragment as its callback.
	 */
	private void startProcess(boolean showIndicator) {
		pendingCalls.clear();
		HashMap<String, String> parameters = new HashMap<>();
		String banner = "[{\"id\":\"" + mContext.getString(R.string.shipping_banner_id) + "\",\"row\":50,\"page\":1}]";
		parameters.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
		parameters.put("banner", banner);
		parameters.put("ipCode", "002");
		parameters.put("clist", "false");
		mMainController = new MainController(mContext, this);
		// The loading indicator is shown only when MainActivity.isTutorialClose is the string
		// "true"; otherwise it is forced off.
		if ("true".equals(MainActivity.isTutorialClose)) {
			mMainController.loadList(mContext, parameters, mContext.getString(R.string.shipping_banner_id), showIndicator);
		} else {
			mMainController.loadList(mContext, parameters, mContext.getString(R.string.shipping_banner_id), false);
		}
	}

	/**
	 * Stops the refresh spinner before anything else, so both outcomes end the pull animation. A
	 * null list, an empty list or a list of exactly one element counts as a failure; for example,
	 * a size of 1 goes to the dialog branch and a size of 2 is shown.
	 */
	@Override
	public void onCompletedCommunicatorParsingDataProcess(int resultCode, ArrayList<HomeComDataSet> object) {

		swipeRefreshLayout.setRefreshing(false);
		if (object == null || "[]".equals(object.toString()) || object.size()<=1) {

			// The dialog appears only while isFailPage is false, and the flag is set at once so
			// later failures stay silent. Reload clears the flag and asks MainActivity to reload.
			// Close only cancels the dialog and leaves the flag set until a refresh or a reload
			// clears it.
			if(!MainActivity.isFailPage) {
				MainActivity.isFailPage = true;
				mCommonDialog.showDoubleAlert(getActivity(), mContext.getString(R.string.delay_message), mContext.getString(R.string.reload_message), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivity.isFailPage = false;
						pr.reLoadMain();
					}
				}, mContext.getString(R.string.close), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
			}
		} else {
			mBannerItemDataSet = object;
			setRecyclerView(mRecyclerView);
		}
		// Runs on both the success path and the failure path. It keeps up to 5 pages on each side
		// of the shared parent ViewPager alive.
		ParentViewPagerFragment.viewPager.setOffscreenPageLimit(5);
	}

	/**
	 * Order matters here. mContext must be set before init and startProcess, which use it for the
	 * dialog and string lookups. initView must run before startProcess, because the callback
	 * touches swipeRefreshLayout.
	 */
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.main_home, container, false);
		mContext = mView.getContext();
		init();
		initView();
		startProcess(true);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Initialized with the instance, so it exists before the first startProcess clears it.
	 */
	protected ArrayList<Call> pendingCalls = new ArrayList<>();
}
