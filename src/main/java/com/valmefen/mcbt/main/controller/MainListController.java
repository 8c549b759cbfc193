/*
 * Fetches home display data through MashUpAsyncTask and turns one banner's JSON items into
 * HomeUsDataSet entries for the home list. loadList starts a new task with this controller as its
 * callback, and onMashUpCallback runs setHomeList on the result and hands the list to the
 * listener. setHomeList groups products the same way MainController does: T opens a group, R items
 * complete pairs, and any other subType closes the open group. Parse failures are logged, rethrown
 * as RuntimeException and turned into a null result by onMashUpCallback.
 */
package com.valmefen.mcbt.main.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.main.model.HomeUsDataSet;
import com.valmefen.mcbt.main.model.HomeUsDataSet.BannerItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainListController implements MashUpAsyncTask.MashUpCallback
{
	/**
	 * 서비스 결과 콜백 리스너
	 */
	public interface HomeUsCallbackListener
	{
		public abstract void onCompletedHomeUsParsingDataProcess(int nResponseNumber, ArrayList<HomeUsDataSet> result);
	}

	private Context mContext = null;
	private MashUpAsyncTask asyncTask = null;
	private HomeUsCallbackListener callback = null;
	/**
	 * Never reassigned, so listeners always receive -1.
	 */
	private int responseNumber = -1;
	private String bannerId = null;

	public MainListController(Context context, String banner_id, HomeUsCallbackListener callback)
	{
		mContext = context;
		this.callback = callback;
		bannerId = banner_id;
	}

	/**
	 * A null response reports null to the listener directly and returns. Otherwise the JSON path
	 * RESULT, then bannerId, then BannerItem must exist, or getJSONObject throws.
	 */
	private void setHomeList(MashUpResult response, ArrayList<HomeUsDataSet> returnHomeList)
	{
		try
		{
			if(response == null)
			{
				// 1.서비스 호출 에러
				// 2.전시 데이터가 없을 경우
				if(callback != null)
					callback.onCompletedHomeUsParsingDataProcess(responseNumber, null);
				return;
			}
			JSONObject resultData = response.getData();

			String startDate = "";
			String endDate = "";

			HomeUsDataSet homeBannerDataSet = new HomeUsDataSet();
			Gson gson = new Gson();

			// Index 0 of the output holds this empty HomeUsDataSet, and later entries follow in
			// item order.
			returnHomeList.add(homeBannerDataSet);

			ArrayList<BannerItem> productList = new ArrayList<BannerItem>();

			boolean isTrue = false;

			// 배너ID값을 기준으로 json 배열 전시 데이터 획득하기
			JSONArray bannerItemDataSets = resultData.getJSONObject("RESULT").getJSONObject(bannerId).getJSONArray("BannerItem");

			for(int j = 0; j < bannerItemDataSets.length(); j++)
			{
				JSONObject jsonObject = bannerItemDataSets.getJSONObject(j);
				if("T".equalsIgnoreCase(jsonObject.optString("subType")))
				{
					homeBannerDataSet = new HomeUsDataSet();
					BannerItem banner = homeBannerDataSet.new BannerItem();
					isTrue = true;

					// startDate 시작 날짜 endDate 끝난 날짜
					startDate = jsonObject.optString("strDts");
					endDate = jsonObject.optString("endDts");
					homeBannerDataSet = gson.fromJson(jsonObject.toString(), HomeUsDataSet.class);

					// 전시 내부에 상품 데이터 정보
					if(!"".equals(jsonObject.optString("productList")))
					{
						// This is reached only when optString found a productList. getJSONObject
						// throws if that value is not a JSON object, which aborts the whole parse.
						JSONObject obj = jsonObject.getJSONObject("productList");
						if("Y".equalsIgnoreCase(obj.optString("PRD_YN")))
						{
							banner = gson.fromJson(obj.toString(), HomeUsDataSet.BannerItem.class);

							banner.setStrDts(startDate);
							banner.setEndDts(endDate);

							productList.add(banner);
						}
					}
				}
				else if("R".equalsIgnoreCase(jsonObject.optString("subType")))
				{
					homeBannerDataSet = new HomeUsDataSet();
					BannerItem banner = homeBannerDataSet.new BannerItem();

					// startDate 시작 날짜 endDate 끝난 날짜
					startDate = jsonObject.optString("strDts");
					endDate = jsonObject.optString("endDts");
					homeBannerDataSet = gson.fromJson(jsonObject.toString(), HomeUsDataSet.class);

					// 전시 내부에 상품 데이터 정보
					if(!"".equals(jsonObject.optString("productList")))
					{
						JSONObject obj = jsonObject.getJSONObject("productList");
						if("Y".equalsIgnoreCase(obj.optString("PRD_YN")))
						{
							banner = gson.fromJson(obj.toString(), HomeUsDataSet.BannerItem.class);

							banner.setStrDts(startDate);
							banner.setEndDts(endDate);

							productList.add(banner);
						}
					}

					// Two pending products make a pair, so the R entry carries both and the
					// pending list restarts. With one pending product, nothing is added yet.
					if(productList.size() == 2)
					{
						homeBannerDataSet.setBannerItem(productList);
						returnHomeList.add(homeBannerDataSet);
						productList = new ArrayList<BannerItem>();
					}
				}
				else
				{
					// An open T group is added before the current item so it keeps its place. For
					// example, T(p1) then X gives [empty, T entry with p1, X, f].
					if(isTrue)
					{
						homeBannerDataSet.setBannerItem(productList);
						returnHomeList.add(homeBannerDataSet);
						productList = new ArrayList<BannerItem>();
						isTrue = false;
					}

					homeBannerDataSet = new HomeUsDataSet();
					homeBannerDataSet = gson.fromJson(jsonObject.toString(), HomeUsDataSet.class);
					if(!"".equals(jsonObject.optString("productList")))
					{
						// Unlike the T and R branches, PRD_YN is read from the item itself, while
						// the product fields are copied from its productList object, with the
						// image value trimmed.
						if("Y".equalsIgnoreCase(jsonObject.optString("PRD_YN")))
						{
							JSONObject obj = jsonObject.getJSONObject("productList");
							homeBannerDataSet.setPRD_NM(obj.optString("PRD_NM"));
							homeBannerDataSet.setPRD_NO(obj.optString("PRD_NO"));
							homeBannerDataSet.setPRD_REAL_PRICE(obj.optString("PRD_REAL_PRICE"));
							homeBannerDataSet.setPRD_YN(obj.optString("PRD_YN"));
							homeBannerDataSet.setPRD_IMG(obj.optString("PRD_IMG").trim());
							homeBannerDataSet.setPRD_UNTICOST(obj.optString("PRD_UNTICOST"));
							homeBannerDataSet.setPRD_PRICE(obj.optString("PRD_PRICE"));
						}
					}

					returnHomeList.add(homeBannerDataSet);
				}
			}

			// Only a group whose last item was T is still open here. A trailing R with one pending
			// product is not added.
			if(isTrue && "T".equalsIgnoreCase(homeBannerDataSet.getSubType()))
			{
				homeBannerDataSet.setBannerItem(productList);
				returnHomeList.add(homeBannerDataSet);
			}

			// 목록 끝에 subType "f" 항목 추가
			HomeUsDataSet homeEmptyDataSet = new HomeUsDataSet();
			homeEmptyDataSet.setSubType("f");
			returnHomeList.add(homeEmptyDataSet);

		}catch(Exception e)
		{
			// Logging and rethrowing lets the catch in onMashUpCallback send null to the listener.
			TimberUtil.e(e);
			throw new RuntimeException(e);
		}
	}

	public void loadList(boolean showLoadingDialog, HashMap<String, String> mQueryMap, String url)
	{
		// A new task is created on each call, and it reports back to this controller through
		// onMashUpCallback.
		asyncTask = new MashUpAsyncTask(mContext, 2, url, this, showLoadingDialog);
		asyncTask.execute(mQueryMap);
	}

	@Override
	public void onMashUpCallback(MashUpResult result)
	{
		// A null result is ignored here, so the listener is not called for it.
		if(result != null)
		{
			try
			{
				ArrayList<HomeUsDataSet> returnHomeList = new ArrayList<HomeUsDataSet>();
				setHomeList(result, returnHomeList);
				if(callback != null)
					callback.onCompletedHomeUsParsingDataProcess(responseNumber, returnHomeList);
			}
			catch(Exception e)
			{
				if(callback != null)
					callback.onCompletedHomeUsParsingDataProcess(responseNumber, null);
			}
		}
	}
}
