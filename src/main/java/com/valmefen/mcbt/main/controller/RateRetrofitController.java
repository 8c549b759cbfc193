/*
 * Requests a rate through Retrofit and delivers it to a listener as a one-element list. loadList
 * shows an optional loading dialog and enqueues getRateData with the given url and query map. On a
 * 200 answer, setRateList copies RESULT_CODE and RESULT into one MainRateDataSet. Other codes and
 * network failures only dismiss the dialog, without calling the listener.
 */
package com.valmefen.mcbt.main.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.LoadingDialog;
import com.valmefen.mcbt.common.retrofit.Interface;
import com.valmefen.mcbt.common.retrofit.ServerStringResponse;
import com.valmefen.mcbt.main.model.MainRateDataSet;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RateRetrofitController
{
	/**
	 * nResponseNumber is always -1 because responseNumber is never reassigned. result is null only
	 * when reading the body throws.
	 */
	public interface RateRetrofitCallBackListener
	{
		void onCompletedRateRetrofitParsingDataProcess(int nResponseNumber, ArrayList<MainRateDataSet> result);
	}
	
	private Context mContext = null;
	private RateRetrofitCallBackListener mCallback = null;
	private int responseNumber = -1;
	private Dialog mLoadingDialog = null;
	private boolean mShowLoadingDialog = false;
	
	public RateRetrofitController(Context context, RateRetrofitCallBackListener callback)
	{
		this.mContext = context;
		this.mCallback = callback;
	}
	
	/**
	 * RESULT_CODE is stored as its decimal string, so 200 becomes "200". A missing body throws
	 * here and becomes a null result in loadList.
	 */
	private void setRateList(Response<ServerStringResponse> response, ArrayList<MainRateDataSet> setList)
	{
		MainRateDataSet setDataSet = new MainRateDataSet();
		
		setDataSet.setCode(Integer.toString(response.body().getRESULT_CODE()));
		setDataSet.setRate(response.body().getRESULT());
		
		setList.add(setDataSet);
		
	}
	
	public void loadList(Context context, String url, HashMap<String, String> mQueryMap, boolean showLoadingDialog)
	{
		mContext = context;
		mLoadingDialog = new LoadingDialog(mContext);
		// The cast requires an Activity context when the dialog is to be shown.
		if(showLoadingDialog && mContext != null && mLoadingDialog != null && !((Activity) mContext).isFinishing())
		{
			mLoadingDialog.show();
		}
		
		Retrofit builder = new Retrofit.Builder().baseUrl(mContext.getString(R.string.API_URL)).addConverterFactory(GsonConverterFactory.create()).build();
		Interface service = builder.create(Interface.class);
		Call<ServerStringResponse> call = service.getRateData(url, mQueryMap);
		
		// The callbacks read mLoadingDialog when they run, so if loadList is called again before
		// an answer arrives, they act on the newer dialog.
		call.enqueue(new Callback<ServerStringResponse>()
		{
			@Override
			public void onResponse(Call<ServerStringResponse> call, Response<ServerStringResponse> response)
			{
				if(response.code() == 200)
				{
					try
					{
						ArrayList<MainRateDataSet> setList = new ArrayList<MainRateDataSet>();
						setRateList(response, setList);
						if(mCallback != null)
							mCallback.onCompletedRateRetrofitParsingDataProcess(responseNumber, setList);
						Utils.getLoadingDismiss(mLoadingDialog);
					}
					catch(Exception e)
					{
						if(mCallback != null)
							mCallback.onCompletedRateRetrofitParsingDataProcess(responseNumber, null);
						Utils.getLoadingDismiss(mLoadingDialog);
					}
				}
				else
				{
					Utils.getLoadingDismiss(mLoadingDialog);
				}
			}
			
			@Override
			public void onFailure(Call<ServerStringResponse> call, Throwable t)
			{
				Utils.getLoadingDismiss(mLoadingDialog);
				t.toString();
			}
		});
	}
}
