/*
 * Shows a list of event banners loaded through EventListRetrofitController, with pull-to-refresh
 * and a retry layout for failed loads. onCreateView wires the views and calls startProcess, and
 * the controller reports back through onCompletedEventListRetrofitParsingDataProcess. That
 * callback either shows the disconnect layout or builds a new adapter over the returned list.
 * Footer text is kept in a FooterViewModel and pushed into the adapter by updateFooterView
 * whenever an adapter exists. The adapter and RecyclerView live in static fields, which
 * onDestroyView clears only while they still belong to this fragment's view.
 */
package com.valmefen.mcbt.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.SuperSwipeRefreshLayout;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.data.footer.FooterViewModel;
import com.valmefen.mcbt.main.adapter.EventListRecyclerAdapter;
import com.valmefen.mcbt.main.controller.EventListRetrofitController;
import com.valmefen.mcbt.main.holder.EventListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.HomeComDataSet;
import com.valmefen.mcbt.main.model.HomeDataSet;
import com.valmefen.mcbt.model.request.NetworkRequest;
import com.valmefen.mcbt.model.request.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class EventListFragment extends BaseFragment implements
        EventListRetrofitController.EventListRetrofitCallBackListener, View.OnClickListener{

  private View mView;
  private Activity acti;
  private CommonDialog mCommonDialog = null;
  private EventListRetrofitController mEventListRetrofitController;
  /**
   * Static and shared by every instance; onCreateView resets it to null. Null means no successful
   * load for the current view, which the completion callback uses to choose whether to show the
   * disconnect layout.
   */
  public static EventListRecyclerAdapter mRecyclerAdapter;
  public static RecyclerView mRecyclerView;
  private LinearLayout mDisconnectLayout,mRefreshLayout;
  private ArrayList<HomeDataSet> mHomeDataSet;
  private ArrayList<HomeComDataSet> mHomeComDataSet;
  private Context mContext;
  public static final String ITEMS_COUNT_KEY = "PartThreeFragment$ItemsCount";
  private FooterViewModel footerViewModel = null;
  private MainActivity pr = null;
  SuperSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reads the context of swipeRefreshLayout, so it may only be called after that field is
   * assigned. The header is inflated without a parent.
   */
  private View createHeaderView() {
    return LayoutInflater.from(swipeRefreshLayout.getContext())
        .inflate(R.layout.main_dummy, null);
  }

  public static EventListFragment createInstance(int itemsCount) {
    EventListFragment fragment = new EventListFragment();
    Bundle args = new Bundle();
    args.putInt(EventListFragment.ITEMS_COUNT_KEY, itemsCount);
    fragment.setArguments(args);

    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.main_event, container, false);
    mContext = mView.getContext();

    mHomeDataSet = new ArrayList<HomeDataSet>();
    // Starting each new view with no adapter puts it back in the "nothing loaded yet" state.
    mRecyclerAdapter = null;
    acti = getActivity();
    pr = (MainActivity)acti;
    mCommonDialog = new CommonDialog(mContext);
    mDisconnectLayout = (LinearLayout) mView.findViewById(R.id.event_disconnect_layout);
    mRefreshLayout = (LinearLayout) mView.findViewById(R.id.refresh_layout);
    mRefreshLayout.setOnClickListener(this);
    mRecyclerView = (RecyclerView) mView.findViewById(R.id.event_recyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Pull-to-refresh is enabled only while MainActivity.mVerticalOffset is exactly 0, and any
    // other value disables it. The listener reads swipeRefreshLayout, which is assigned just
    // below, but scroll events only arrive after this method has returned.
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if( MainActivity.mVerticalOffset == 0){
          swipeRefreshLayout.setEnabled(true);
        }
        else{
          swipeRefreshLayout.setEnabled(false);
        }
      }
    });

    swipeRefreshLayout = (SuperSwipeRefreshLayout) mView.findViewById(R.id.event_swipe_refresh);
    swipeRefreshLayout.setHeaderView(createHeaderView());
    swipeRefreshLayout.setTargetScrollWithLayout(true);
    swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

      @Override
      public void onRefresh() {
        // Clears the activity-wide failure flag before reloading, the same way the retry handler
        // in onClick does.
        MainActivity.isFailPage = false;
        startProcess(true);

      }

      @Override
      public void onPullDistance(int distance) {
        // Applies the same offset rule as the scroll listener while a pull is in progress.
        if( MainActivity.mVerticalOffset == 0){
          swipeRefreshLayout.setEnabled(true);
        }
        else{
          swipeRefreshLayout.setEnabled(false);
        }
      }

      @Override
      public void onPullEnable(boolean enable) {

      }
    });

    startProcess(true);
    footerViewModel = ViewModelProviders.of(this).get(FooterViewModel.class);
    // Footer data already cached in the fragment-scoped ViewModel is used directly. Otherwise it
    // is observed with the view lifecycle owner, so the observer is tied to this view.
    if(footerViewModel.hasFooterData()){
      updateFooterView();
    }
    else {
      footerViewModel.getFooterData(acti).observe(getViewLifecycleOwner(), new Observer<NetworkRequest<ServerArrayResponse>>() {
        @Override
        public void onChanged(@Nullable NetworkRequest<ServerArrayResponse> networkRequest) {
          // Comparing ordinals of the same enum matches only the SUCCESS constant, so any other
          // status leaves the footer unchanged.
          if (networkRequest.getStatus().ordinal() == Request.Status.SUCCESS.ordinal()) {
            footerViewModel.updateFooterData(networkRequest.getData());
            updateFooterView();
          }
        }
      });
    }
    return mView;
  }

  private void setupRecyclerView(RecyclerView commentRecyclerView) {
    // Every successful load builds a fresh adapter over the new list. mContext is cast to
    // FragmentActivity to reach the fragment manager the adapter needs.
    mRecyclerAdapter = new EventListRecyclerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), mHomeComDataSet);
    mRecyclerView.setAdapter(mRecyclerAdapter);
    // Both this method and the footer observer end in updateFooterView, so the footer text reaches
    // the adapter whichever of the two results arrives later.
    updateFooterView();
  }

  /**
   * The banner parameter is a JSON array requesting page 1 with 20 rows of the "banner_event"
   * slot. isMainAD is forwarded only when MainActivity.isTutorialClose equals the string "true".
   * For "false" or null, "true".equals fails and false is sent instead.
   */
  final void startProcess(boolean isMainAD) {
    HashMap<String, String> params;
    params = new HashMap<String, String>();

    String banner = "[{\"id\":\"banner_event\",\"row\":20,\"page\":1}]";
    String enBanner = "";
    try {
        enBanner = URLEncoder.encode(banner, "UTF-8");
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }

    params.put("api_key", mContext.getResources().getString(R.string.ihub_api_key));
    params.put("banner", banner);
    params.put("ipCode", "002");
    params.put("clist", "false");

    mEventListRetrofitController = new EventListRetrofitController(mContext, this);
    if("true".equals(MainActivity.isTutorialClose)){
      mEventListRetrofitController.loadList(mContext, params, "banner_event",isMainAD);
    }
    else {
      mEventListRetrofitController.loadList(mContext, params, "banner_event",false);
    }
  }

  /**
   * Does nothing until a successful load has created the adapter.
   */
  private void updateFooterView(){
    if(mRecyclerAdapter != null){
      mRecyclerAdapter.setFooterString(footerViewModel.getFooterString(acti));
    }
  }

  @Override
  public void onPause() {

    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // The static fields may already point at another instance's RecyclerView. They are cleared
    // only when the static RecyclerView is the one inside this fragment's view, so a newer view
    // keeps its list. Setting the adapter to null detaches it from the RecyclerView first.
    if (mView != null && mRecyclerView != null
        && mView.findViewById(R.id.event_recyclerView) == mRecyclerView) {
      mRecyclerView.setAdapter(null);
      mRecyclerView = null;
      mRecyclerAdapter = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Refreshes the login state shown by the footer holder, but only once that static view exists.
    if (EventListRecyclerItemViewHolder.mFooterLogin != null) {
      EventListRecyclerItemViewHolder.loginState();
    }
  }

  @Override
  public void onCompletedEventListRetrofitParsingDataProcess(int resultCode, ArrayList<HomeComDataSet> dataSets) {
    // The refresh spinner is stopped first, whatever the outcome.
    swipeRefreshLayout.setRefreshing(false);
    try{
      // For an ArrayList, "[]" is the toString of an empty list. A null, empty or one-element
      // result is therefore handled as a failed load. For example, a list of size 1 shows the
      // disconnect layout only if no adapter exists yet. If an earlier list is already on screen,
      // the layout stays hidden and that list remains.
      if(dataSets == null || "[]".equals(dataSets.toString()) || dataSets.size() <= 1){
        if(mRecyclerAdapter == null){
          mDisconnectLayout.setVisibility(View.VISIBLE);
        }
        else{
          mDisconnectLayout.setVisibility(View.GONE);
        }
      }else{ //통신 성공
        mDisconnectLayout.setVisibility(View.GONE);

        mHomeComDataSet = new ArrayList<HomeComDataSet>();
        mHomeComDataSet = dataSets;
        setupRecyclerView(mRecyclerView);
      }

    }catch(Exception e){

    }
  }

  @Override
  public void onClick(View view) {
    // refresh_layout is the only id handled. Any other view id falls through and does nothing.
    switch(view.getId()){
      case R.id.refresh_layout://커넥션 에러 다시시작
        MainActivity.isFailPage = false;
        startProcess(true);
        break;
    }
  }

}
