/*
 * Requests the daily best list through Retrofit and reshapes it into rows of two products for the
 * home paging list. loadList shows an optional loading dialog, builds a Retrofit client against
 * the API_URL string resource and enqueues getBestList. On a 200 answer, setHomePagingList parses
 * the RESULT and the listener receives the rows. Each row added also pushes 12 onto the static
 * HomeListFragment.mHomeMenuList, so that shared list grows in step with the returned rows. A
 * failed call shows a two-button dialog whose retry button runs loadList again with the stored
 * query and flag.
 */
package com.valmefen.mcbt.main.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerResponse;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.model.BannerContentDataSet;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.BestListResponse;
import com.valmefen.mcbt.main.model.DailyBestListItem;
import com.valmefen.mcbt.main.model.TopRetrofitDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomePagingListRetrofitController
{
	/**
	 * Receives the rows. nResponseNumber is always -1 because responseNumber is never reassigned,
	 * and result is null when parsing throws.
	 */
	public interface HomePagingListRetrofitCallBackListener
	{
		void onCompletedHomePagingListRetrofitParsingDataProcess(int nResponseNumber, ArrayList<BannerRetrofitDataSet> result);
	}
	
	private Context mContext = null;
	private HomePagingListRetrofitCallBackListener mCallback = null;
	private int responseNumber = -1;
	private String mBannerId = null;
	private Dialog mLoadingDialog = null;
	private boolean mShowLoadingDialog = false;
	private CommonDialog mCommonDialog = null;
	
	/**
	 * Kept, together with mShowLoadingDialog, so the retry button in onFailure can repeat the same
	 * request.
	 */
	private HashMap<String, String> mQuery;
	
	public HomePagingListRetrofitController(Context mContext, HomePagingListRetrofitCallBackListener callback)
	{
		this.mContext = mContext;
		this.mCallback = callback;
	}
	
	/**
	 * Gson parses RESULT as a BestListResponse. A missing body or RESULT throws here, and the
	 * catch in loadList turns that into a null result for the listener. A null dailyBestList adds
	 * no rows at all.
	 */
	private void setHomePagingList(Response<ServerResponse> response, ArrayList<BannerRetrofitDataSet> returnHomeList)
	{
		BannerRetrofitDataSet comDataSet = new BannerRetrofitDataSet();
		TopRetrofitDataSet topDataSet = new TopRetrofitDataSet();
		
		Gson gson = new Gson();
		
		BestListResponse bestListResponse = gson.fromJson(response.body().getRESULT().toString(), BestListResponse.class);
		
		ArrayList<DailyBestListItem> dailyBestLists = (ArrayList<DailyBestListItem>) bestListResponse.getDailyBestList();
		
		if(dailyBestLists != null)
		{
			int size = dailyBestLists.size();
			
			// two products per row: even index fills the first slot, odd index the second
			for(int j = 0 ; j < size ; j++)
			{
				// With 3 items, j=0 starts row A in slot one and j=1 fills slot two and adds A.
				// Then j=2 starts row B and, having no partner, adds B with slot two empty, giving
				// 2 rows and two 12s.
				if(j % 2 == 0)
				{
					comDataSet = new BannerRetrofitDataSet();
					topDataSet = new TopRetrofitDataSet();
					
					topDataSet.setPrdNoOne(dailyBestLists.get(j).ID);
					topDataSet.setMainNameOne(dailyBestLists.get(j).PRD_NM);
					topDataSet.setMainImgOne(dailyBestLists.get(j).MAIN_IMG);
					topDataSet.setCbtSelPriceOne(dailyBestLists.get(j).CBT_SELL_PRICE);
					topDataSet.setRealPriceOne(dailyBestLists.get(j).REAL_PRICE);
					
					// The last item falls at an even index here, so the row is added now because
					// no odd index will follow to add it.
					if((j + 1) >= size)
					{
						BannerContentDataSet bannerContent = new BannerContentDataSet();
						bannerContent.setBannerId("top");
						comDataSet.setBannerContent(bannerContent);
						comDataSet.setTop(topDataSet);
						
						returnHomeList.add(comDataSet);
						HomeListFragment.mHomeMenuList.add(12);
						
					}
				}
				else
				{
					topDataSet.setPrdNoTwo(dailyBestLists.get(j).ID);
					topDataSet.setMainNameTwo(dailyBestLists.get(j).PRD_NM);
					topDataSet.setMainImgTwo(dailyBestLists.get(j).MAIN_IMG);
					topDataSet.setCbtSelPriceTwo(dailyBestLists.get(j).CBT_SELL_PRICE);
					topDataSet.setRealPriceTwo(dailyBestLists.get(j).REAL_PRICE);
					
					BannerContentDataSet bannerContent = new BannerContentDataSet();
					bannerContent.setBannerId("top");
					comDataSet.setBannerContent(bannerContent);
					comDataSet.setTop(topDataSet);
					
					returnHomeList.add(comDataSet);
					HomeListFragment.mHomeMenuList.add(12);
					
				}
				
			}
		}
	}
	
	public void loadList(Context context, HashMap<String, String> mQueryMap, boolean showLoadingDialog)
	{
		mContext = context;
		mQuery = mQueryMap;
		mShowLoadingDialog = showLoadingDialog;
		mLoadingDialog = new LoadingDialog(mContext);
		final Dialog loadingDialog = mLoadingDialog;
		mCommonDialog = new CommonDialog(mContext);
		// The cast requires an Activity context whenever the dialog is to be shown, and
		// isFinishing keeps the dialog off a closing screen.
		if(showLoadingDialog && mContext != null && mLoadingDialog != null && !((Activity) mContext).isFinishing())
		{
			mLoadingDialog.show();
		}
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
		
		// A new OkHttpClient and Retrofit instance are built for every call.
		Retrofit builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL)).client(httpClient.build()).addConverterFactory(GsonConverterFactory.create()).build();
		Interface service = builder.create(Interface.class);
		Call<ServerResponse> call = service.getBestList(mQueryMap);
		
		call.enqueue(new Callback<ServerResponse>()
		{
			@Override
			public void onFailure(Call<ServerResponse> call, Throwable t)
			{
				Utils.getLoadingDismiss(loadingDialog);
				if(t.toString() != null)
				{
					mCommonDialog.showDoubleAlert1(mContext, mContext.getString(R.string.delay_message), mContext.getString(R.string.reload_message), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialogInterface, int i)
						{
							// Retry clears MainActivity.isFailPage and calls loadList again, which
							// creates a new loading dialog and a new request.
							MainActivity.isFailPage = false;
							
							loadList(mContext, mQuery, mShowLoadingDialog);
						}
					}, mContext.getString(R.string.close), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
						}
					});
				}
			}
			
			@Override
			public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response)
			{
				
				// Only code 200 is parsed. Any other code just dismisses the dialog, and the
				// listener is not called.
				if(response.code() == 200)
				{
					try
					{
						ArrayList<BannerRetrofitDataSet> returnHomeList = new ArrayList<BannerRetrofitDataSet>();
						setHomePagingList(response, returnHomeList);
						
						// The listener runs before the loading dialog is dismissed.
						if(mCallback != null)
							mCallback.onCompletedHomePagingListRetrofitParsingDataProcess(responseNumber, returnHomeList);
						Utils.getLoadingDismiss(loadingDialog);
					}
					catch(Exception e)
					{
						if(mCallback != null)
						{
							mCallback.onCompletedHomePagingListRetrofitParsingDataProcess(responseNumber, null);
							Utils.getLoadingDismiss(loadingDialog);
						}
					}
				}
				else
				{
					Utils.getLoadingDismiss(loadingDialog);
				}
			}
		});
	}
}
