/*
 * Requests search results asynchronously and reports them through SearchResultCallBackListener,
 * with the current call's loading and alert dialogs kept in fields. Unlike the category
 * controller, onResponse parses the body before checking the status, calls the listener only on
 * HTTP 200, and closes the loading dialog on every response. The retry offered after a network
 * failure reuses the context, query and dialog flag saved by the last loadList call.
 * setSearchResult is a separate helper that groups parsed products into banner rows of two.
 */
package com.valmefen.mcbt.productlist.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import outlined.helper.text.builder.StringBuilderHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerArrayResponse;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.TopRetrofitDataSet;
import com.valmefen.mcbt.productlist.model.ProductDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Same shape as CategoryResultController: loadList asks the shop API for the products of a search
 * keyword and hands the parsed list to the callback.
 */
public class SearchResultController {
	public  interface SearchResultCallBackListener {
		/**
		 * type receives responseNumber; returnLists may be null when the body could not be parsed.
		 */
		public void onCompletedSearchResultParsingDataProcess(int type, ArrayList<ProductDataSet> returnLists);
	}
	
	private Context mContext = null;
	
	private HashMap<String, String> mQuery;
	private SearchResultCallBackListener mCallback = null;
	/**
	 * Never reassigned here, so the listener always gets -1.
	 */
	private int    responseNumber = -1;
	private String mBannerId      = null;
	private Dialog mLoadingDialog = null;
	
	private boolean mShowLoadingDialog = false;
	private CommonDialog mCommonDialog = null;
	
	public SearchResultController(Context context, SearchResultCallBackListener callback) {
		mContext  = context;
		mCallback = callback;
	}

	/**
	 * Example with 4 products: indexes 0 and 1 fill the first banner, and 2 and 3 fill the second;
	 * with an odd count, the last product is left out. Results are appended to returnLists.
	 */
	private void setSearchResult(Response<ServerArrayResponse> response, ArrayList<BannerRetrofitDataSet> returnLists) {
		BannerRetrofitDataSet bannerRetrofitDataSet = new BannerRetrofitDataSet();
		TopRetrofitDataSet    topRetrofitDataSet    = new TopRetrofitDataSet();
		
		Gson gson_scha = new Gson();
    	String Jsonstring_list = response.body().getRESULT().toString();
    	ArrayList<TopRetrofitDataSet> lists = gson_scha.fromJson(Jsonstring_list, new TypeToken<List<TopRetrofitDataSet>>(){}.getType());
		
		int toplength = lists.size();
		
		// 상품 두 개씩 묶어서 배너 한 줄로 만든다
		for(int i=0;i<toplength;i++) {
			// Each pair gets a new banner and TopRetrofitDataSet so earlier banners are not
			// overwritten.
			if(i%2 == 0) {
				bannerRetrofitDataSet = new BannerRetrofitDataSet();
				topRetrofitDataSet    = new TopRetrofitDataSet();
				
				topRetrofitDataSet.setPrdNoOne      (lists.get(i).getId());
				topRetrofitDataSet.setMainNameOne   (lists.get(i).getPrd_cn_nm());
				topRetrofitDataSet.setMainImgOne    (lists.get(i).getMain_img());
				topRetrofitDataSet.setCbtSelPriceOne(lists.get(i).getCbt_sell_price());
				topRetrofitDataSet.setRealPriceOne  (lists.get(i).getReal_price());
			} else {
				topRetrofitDataSet.setPrdNoTwo      (lists.get(i).getId());
				topRetrofitDataSet.setMainNameTwo   (lists.get(i).getPrd_cn_nm());
				topRetrofitDataSet.setMainImgTwo    (lists.get(i).getMain_img());
				topRetrofitDataSet.setCbtSelPriceTwo(lists.get(i).getCbt_sell_price());
				topRetrofitDataSet.setRealPriceTwo  (lists.get(i).getReal_price());
				bannerRetrofitDataSet.setTop(topRetrofitDataSet);
				
				returnLists.add(bannerRetrofitDataSet);
			}
		}
	}
	
	public void loadList(Context context, HashMap<String, String> query, boolean showLoadingDialog) {
		// Kept in fields so the retry in onFailure repeats this request with the same values.
		mContext = context;
		this.mQuery = query;
		mShowLoadingDialog = showLoadingDialog;
		
		mLoadingDialog = new LoadingDialog(mContext);
		mCommonDialog  = new CommonDialog(mContext);
		final Dialog loadingDialog = mLoadingDialog;
		
		if(showLoadingDialog && mContext != null && mLoadingDialog != null) {
			// Requires an Activity context; no dialog is shown once that Activity is finishing.
			if(!((Activity) mContext).isFinishing()) {
				mLoadingDialog.show();
			}
		}
		
		// The service is rebuilt on each call against the API_URL string resource.
		Interface api = StringBuilderHelper.createService(new Retrofit.Builder()
	    .baseUrl(mContext.getString(R.string.API_URL)), Interface.class);
		
		// The products of the keyword, or null when the body cannot be parsed; a failure offers a retry.
		api.getSearchResult(query).enqueue(new Callback<ServerArrayResponse>() {
			@Override
			public void onResponse(Call<ServerArrayResponse> call, Response<ServerArrayResponse> response) {
				ArrayList<ProductDataSet> lists = null;
				try {
					// Any parse error, including a null body, is swallowed and leaves lists null.
					lists = new Gson().fromJson(response.body().getRESULT().toString(), new TypeToken<List<ProductDataSet>>(){}.getType());
				} catch(Exception e) {
				}
				// A 200 response with an unparsable body still calls the listener, with null;
				// other codes call nothing.
				if(response.code() == 200 && mCallback != null) mCallback.onCompletedSearchResultParsingDataProcess(responseNumber, lists);
				Utils.getLoadingDismiss(loadingDialog);
			}

			@Override
			public void onFailure(Call<ServerArrayResponse> call, Throwable t) {
				Utils.getLoadingDismiss(loadingDialog);
				// Retry calls loadList again, which creates new dialogs; the close button only
				// cancels the alert.
				mCommonDialog.showDoubleAlert1(mContext, mContext.getString(R.string.delay_message), mContext.getString(R.string.reload_message),
						(dialog, which) -> loadList(mContext, mQuery, mShowLoadingDialog), mContext.getString(R.string.close), (dialog, which) -> dialog.cancel());
			}
		});
	}
}
