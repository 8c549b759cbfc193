/*
 * Fetches one page of category products from the server named by the API_URL string resource and
 * passes the parsed list to the listener given to the constructor. loadList stores its context,
 * query and dialog flag in fields, shows a loading dialog and enqueues the request; the Retrofit
 * callback then parses the RESULT JSON into ProductDataSet objects, hands them on and closes the
 * dialog. A network failure shows a two-button alert whose retry button calls loadList again with
 * the stored values, so the fields must hold the latest call's arguments. setCategoryResult is a
 * separate helper that pairs parsed products into two-per-row banner items.
 */
package com.valmefen.mcbt.productlist.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import outlined.helper.text.builder.StringBuilderHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.MainActivity;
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

public class CategoryResultController {
	/**
	 * Implemented by the caller; type receives responseNumber, and returnLists receives the parsed
	 * products, or null when parsing fails.
	 */
	public  interface CategoryResultCallBackListener {
		public void onCompletedCategoryResultParsingDataProcess(int type, ArrayList<ProductDataSet> returnLists);
	}
	
	private Context mContext = null;
	
	private HashMap<String, String> mQuery;
	private CategoryResultCallBackListener mCallback = null;
	/**
	 * Not reassigned in this class, so every callback gets -1 as its type.
	 */
	private int    responseNumber = -1;
	private String mBannerId      = null;
	private Dialog mLoadingDialog = null;
	
	private boolean mShowLoadingDialog = false;
	private CommonDialog mCommonDialog = null;
	
	public CategoryResultController(Context context, CategoryResultCallBackListener callback) {
		mContext  = context;
		mCallback = callback;
	}

	/**
	 * Example with 5 products: indexes 0 and 1 form the first banner, 2 and 3 the second, and
	 * index 4 starts a third pair that is not added because no odd index follows. returnLists is
	 * filled in place.
	 */
	private void setCategoryResult(Response<ServerArrayResponse> response, ArrayList<BannerRetrofitDataSet> returnLists) {
		BannerRetrofitDataSet bannerRetrofitDataSet = new BannerRetrofitDataSet();
		TopRetrofitDataSet    topRetrofitDataSet    = new TopRetrofitDataSet();
		
		Gson gson_scha = new Gson();
    	String Jsonstring_list = response.body().getRESULT().toString();
    	ArrayList<TopRetrofitDataSet> lists = gson_scha.fromJson(Jsonstring_list, new TypeToken<List<TopRetrofitDataSet>>(){}.getType());
		
		int toplength = lists.size();
		
		// 상품 두 개씩 묶어서 배너 한 줄로 만든다
		for(int i=0;i<toplength;i++) {
			// An even index starts a new pair; both objects are replaced here so each banner holds
			// its own TopRetrofitDataSet.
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
				// A banner is added only once its second product is set.
				bannerRetrofitDataSet.setTop(topRetrofitDataSet);
				
				returnLists.add(bannerRetrofitDataSet);
			}
		}
	}
	
	public void loadList(Context context, HashMap<String, String> query, boolean showLoadingDialog) {
		// Saved so the retry button in onFailure can repeat this request.
		mContext = context;
		this.mQuery = query;
		mShowLoadingDialog = showLoadingDialog;
		
		// New dialogs are made on each call, bound to the context passed this time.
		mLoadingDialog = new LoadingDialog(mContext);
		mCommonDialog  = new CommonDialog(mContext);
		final Dialog loadingDialog = mLoadingDialog;
		
		if(showLoadingDialog && mContext != null && mLoadingDialog != null) {
			// Needs mContext to be an Activity; the dialog is not shown while that Activity is
			// finishing.
			if(!((Activity) mContext).isFinishing()) {
				mLoadingDialog.show();
			}
		}
		
		// A new Retrofit service is built on each call from the API_URL string resource.
		Interface api = StringBuilderHelper.createService(new Retrofit.Builder()
	    .baseUrl(mContext.getString(R.string.API_URL)), Interface.class);
		
		// enqueue returns at once; the callbacks below run later with the result.
		api.getCategoryResult(query).enqueue(new Callback<ServerArrayResponse>() {
			
			@Override
			public void onResponse(Call<ServerArrayResponse> call, Response<ServerArrayResponse> response) {
				// Only HTTP 200 reaches the listener; other codes just close the dialog with no
				// callback.
				if(response.code() == 200) {
					try {
						ArrayList<ProductDataSet> lists = new ArrayList<ProductDataSet>();
				    	Gson gson = new Gson();
				    	String Jsonstring = null;
				    	Jsonstring = response.body().getRESULT().toString();
				    	// The RESULT element is turned back into JSON text and parsed as a list of
				    	// ProductDataSet.
				    	lists = gson.fromJson(Jsonstring, new TypeToken<List<ProductDataSet>>(){}.getType());
				    	
				    	if(mCallback != null)
						mCallback.onCompletedCategoryResultParsingDataProcess(responseNumber, lists);
						Utils.getLoadingDismiss(loadingDialog);
					} catch(Exception e) {
						// A body or parse error reports null to the listener; with no listener,
						// the dialog is not closed here.
						if(mCallback != null) {
							mCallback.onCompletedCategoryResultParsingDataProcess(responseNumber, null);
							Utils.getLoadingDismiss(loadingDialog);
						}
					}
			    } else  {
			    	Utils.getLoadingDismiss(loadingDialog);
			    }
            }

			@Override
			public void onFailure(Call<ServerArrayResponse> call, Throwable t) {
				Utils.getLoadingDismiss(loadingDialog);
				
				if(t.toString() != null) {
					mCommonDialog.showDoubleAlert1(mContext,
							mContext.getString(R.string.delay_message), mContext.getString(R.string.reload_message),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Clears the main screen's fail flag before retrying.
									MainActivity.isFailPage = false;
									loadList(mContext, mQuery, mShowLoadingDialog);
								}
							},
							mContext.getString(R.string.close),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
				}
			}
		});
	}
}
