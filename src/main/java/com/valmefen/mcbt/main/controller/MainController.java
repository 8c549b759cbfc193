/*
 * Loads the main screen data through Retrofit and flattens one banner's items into the
 * HomeComDataSet entries the home screen shows. loadList stores the banner id, shows an optional
 * loading dialog and enqueues getMainData. On a 200 answer, setHomeList reads the RESULT entry
 * keyed by that id. The listener receives the list, or null on a network failure, a non-200 code
 * or a parsing exception. loginPost is separate and posts a login to the fixed SERVER_URL.
 */
package com.valmefen.mcbt.main.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.main.model.BannerItemDataSet;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.HomeComDataSet;
import com.valmefen.mcbt.main.model.ProductList;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainController
{
	/**
	 * nResponseNumber is always -1, since responseNumber is never reassigned in this class.
	 */
	public interface CommunicatorCallBackListener
	{
		void onCompletedCommunicatorParsingDataProcess(int nResponseNumber, ArrayList<HomeComDataSet> result);
	}
	
	private static final String SERVER_URL = "https://api.shop.example/";
	private Context mContext = null;
	private CommunicatorCallBackListener mCallback = null;
	private int responseNumber = -1;
	private String mBannerId = null;
	private Dialog mLoadingDialog = null;
	private boolean mShowLoadingDialog = false;
	
	public MainController(Context context, CommunicatorCallBackListener callback)
	{
		this.mContext = context;
		this.mCallback = callback;
	}
	
	/**
	 * On success the output starts with an empty HomeComDataSet and ends with an entry whose
	 * subType is "f", with the banner entries in between. If RESULT has no entry for mBannerId,
	 * toString on null throws and loadList reports null.
	 */
	private void setHomeList(Response<ServerResponse> response, ArrayList<HomeComDataSet> returnHomeList)
	{
		ArrayList<ProductList> productList = new ArrayList<ProductList>();
		HomeComDataSet comDataSet = new HomeComDataSet();
		BannerRetrofitDataSet homeBannerDataSet = new BannerRetrofitDataSet();
		HomeComDataSet homeEmptyDataSet = new HomeComDataSet();
		Gson gson = new Gson();
		
		boolean isTrue = false;
		
		returnHomeList.add(comDataSet);
		homeBannerDataSet = gson.fromJson(response.body().getRESULT().get(mBannerId).toString(), BannerRetrofitDataSet.class);
		
		String strDts = "";
		String endDts = "";
		
		ArrayList<ProductList> productLists = new ArrayList<ProductList>();
		ArrayList<BannerItemDataSet> bannerItemDataSets = homeBannerDataSet.getBannerItem();
		int listSize = bannerItemDataSets.size();
		// Trace T(p1) then X: T makes entry A with p1 pending, and X finds isTrue, gives A [p1],
		// adds it and then adds X, giving [empty, A, X, f]. Trace T(p1) then R(p2): the R entry B
		// is added with [p1, p2], and A itself is never added.
		for(int j = 0 ; j < listSize ; j++)
		{
			// A "T" item opens a product group. Its product is collected in productList, and the
			// group is added only when a later item that is neither "T" nor "R" arrives, or when
			// the list ends.
			if("T".equalsIgnoreCase(bannerItemDataSets.get(j).getSubType()))
			{
				
				comDataSet = new HomeComDataSet();
				isTrue = true;
				
				strDts = bannerItemDataSets.get(j).getStrDts();
				endDts = bannerItemDataSets.get(j).getEndDts();
				comDataSet.setBannerItemDataSet(bannerItemDataSets.get(j));
				
				if(null!=(bannerItemDataSets.get(j).getProductList()) && "Y".equalsIgnoreCase(bannerItemDataSets.get(j).getProductList().getPRD_YN()))
				{
					// The product takes the date range of the banner item that carries it.
					bannerItemDataSets.get(j).getProductList().setStrDts(strDts);
					bannerItemDataSets.get(j).getProductList().setEndDts(endDts);
					productList.add(bannerItemDataSets.get(j).getProductList());
				}
			}
			else if("R".equalsIgnoreCase(bannerItemDataSets.get(j).getSubType()))
			{
				comDataSet = new HomeComDataSet();
				strDts = bannerItemDataSets.get(j).getStrDts();
				endDts = bannerItemDataSets.get(j).getEndDts();
				comDataSet.setBannerItemDataSet(bannerItemDataSets.get(j));
				
				if(null!=(bannerItemDataSets.get(j).getProductList()) && "Y".equalsIgnoreCase(bannerItemDataSets.get(j).getProductList().getPRD_YN()))
				{
					bannerItemDataSets.get(j).getProductList().setStrDts(strDts);
					bannerItemDataSets.get(j).getProductList().setEndDts(endDts);
					productList.add(bannerItemDataSets.get(j).getProductList());
				}
				
				// A pending pair is added on the R item that completes it. An R item that leaves
				// only one product pending adds nothing.
				if(productList.size() == 2)
				{
					comDataSet.setProductList(productList);
					returnHomeList.add(comDataSet);
					productList = new ArrayList<ProductList>();
				}
			}
			else
			{
				// Any other subType first closes an open T group, so the group keeps its place
				// before this item.
				if(isTrue)
				{
					comDataSet.setProductList(productList);
					returnHomeList.add(comDataSet);
					productList = new ArrayList<ProductList>();
					isTrue = false;
				}
				
				comDataSet = new HomeComDataSet();
				comDataSet.setBannerItemDataSet(bannerItemDataSets.get(j));
				returnHomeList.add(comDataSet);
			}
		}
		
		// A group is still open after the loop only if the last group item was T. For example,
		// T(p1) alone gives [empty, A, f].
		if(isTrue && "T".equalsIgnoreCase(comDataSet.getBannerItemDataSet().getSubType()))
		{
			comDataSet.setProductList(productList);
			returnHomeList.add(comDataSet);
		}
		
		homeEmptyDataSet = new HomeComDataSet();
		BannerItemDataSet bannerItemDataSet = new BannerItemDataSet();
		// The trailing "f" entry is added on every successful parse, even when there are no banner
		// items.
		bannerItemDataSet.setSubType("f");
		homeEmptyDataSet.setBannerItemDataSet(bannerItemDataSet);
		returnHomeList.add(homeEmptyDataSet);
	}
	
	/**
	 * bannerId is kept in a field because setHomeList reads it later, inside the callback.
	 */
	public void loadList(Context context, HashMap<String, String> mQueryMap, String bannerId, boolean showLoadingDialog)
	{
		mContext = context;
		mBannerId = bannerId;
		mLoadingDialog = new LoadingDialog(mContext);
		final Dialog loadingDialog = mLoadingDialog;
		// The cast requires an Activity context when showLoadingDialog is true.
		if(showLoadingDialog && mContext != null && mLoadingDialog != null && !((Activity) mContext).isFinishing())
		{
			mLoadingDialog.show();
		}
		
		Retrofit builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL)).addConverterFactory(GsonConverterFactory.create()).build();
		Interface service = builder.create(Interface.class);
		Call<ServerResponse> call = service.getMainData(mQueryMap);
		
		call.enqueue(new Callback<ServerResponse>()
		{
			@Override
			public void onFailure(Call<ServerResponse> call, Throwable t)
			{
				Utils.getLoadingDismiss(loadingDialog);
				if(t.toString() != null)
					if(mCallback != null)
						mCallback.onCompletedCommunicatorParsingDataProcess(responseNumber, null);
			}
			
			@Override
			public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response)
			{
				if(response.code() == 200)
				{
					try
					{
						ArrayList<HomeComDataSet> returnHomeList = new ArrayList<HomeComDataSet>();
						Gson gson = new Gson();
						
						setHomeList(response, returnHomeList);
						
						if(mCallback != null)
							mCallback.onCompletedCommunicatorParsingDataProcess(responseNumber, returnHomeList);
						Utils.getLoadingDismiss(loadingDialog);
					}
					catch(Exception e)
					{
						if(mCallback != null)
							mCallback.onCompletedCommunicatorParsingDataProcess(responseNumber, null);
						Utils.getLoadingDismiss(loadingDialog);
					}
				}
				else
				{
					// On a non-200 code the listener receives null, as on failure.
					if(mCallback != null)
						mCallback.onCompletedCommunicatorParsingDataProcess(responseNumber, null);
					if(loadingDialog != null)
					{
						Utils.getLoadingDismiss(loadingDialog);
					}
				}
			}
		});
	}
	
	/**
	 * Posts the id and password with the action "login" using the fixed SERVER_URL instead of the
	 * API_URL resource. The callbacks pass nothing back to the caller.
	 */
	public void loginPost(String id, String passWord)
	{
		Retrofit builder = new Retrofit.Builder().baseUrl(SERVER_URL).addConverterFactory(GsonConverterFactory.create()).build();
		Interface service = builder.create(Interface.class);
		
		service.postData("login", id, passWord, new Callback<ServerResponse>()
		{
			@Override
			public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response)
			{
				int code = response.code();
			}
			
			@Override
			public void onFailure(Call<ServerResponse> call, Throwable t)
			{
			}
		});
	}
}
