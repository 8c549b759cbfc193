/*
 * Fetches the recently viewed product list through a MashUpAsyncTask and turns its RESULT array
 * into RecentlyPrdDataSet objects for a listener. loadList starts the task with this object as its
 * callback; onMashUpCallback then parses the result with setCameraList and hands the list to the
 * listener, or null when parsing fails.
 */
package com.valmefen.mcbt.slidingmenu.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.slidingmenu.model.RecentlyPrdDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 슬라이딩메뉴 - 최근 본 상품 영역 데이터 연동 컨트롤러
 */
public class RecentlyPrdListController implements MashUpAsyncTask.MashUpCallback {

    private Context mContext = null; // 컨택스트
    private MashUpAsyncTask asyncTask = null; // 마쉬업 태스크 객체
    private RecentlyPrdCallbackListener callback = null; // 실제 연동결과를 받는 콜백 객체

    /**
     * Nothing in this class assigns it, so every report to the listener carries -1.
     */
    private int responseNumber = -1; // 서버에서 콜백됬을때 넘버구분용 변수

    /**
     *  최근 본 상품 리스너
     */
    public interface RecentlyPrdCallbackListener {
        public void onCompletedRecentlyPrdParsingDataProcess(int _responseNumber, ArrayList<RecentlyPrdDataSet> _item);
    }

    /**
     * 생성자
     * @param context
     * @param callback
     */
    public RecentlyPrdListController(Context context, RecentlyPrdCallbackListener callback) {
        mContext = context;
        this.callback = callback;
    }

    /**
     * 최근본 상품 리스트 설정
     * @param ret
     * @param item
     */
    private void setCameraList(MashUpResult ret, ArrayList<RecentlyPrdDataSet> item) {
        try
        {
            if (ret == null) {
                if (callback != null) {
                    this.callback.onCompletedRecentlyPrdParsingDataProcess(responseNumber, null);
                }
                return;
            }

            // Each array element is deserialized by Gson on its own; a missing RESULT key or a
            // malformed element throws and ends the loop.
            JSONArray array = ret.getData().getJSONArray("RESULT");
            Gson gson = new Gson();
            for(int i=0; i<array.length(); i++)
            {
                JSONObject object = array.getJSONObject(i);
                RecentlyPrdDataSet data = new RecentlyPrdDataSet();
                data = gson.fromJson(object.toString(), RecentlyPrdDataSet.class);
                item.add(data);
            }

        }
        catch (Exception ex) {
            TimberUtil.e(ex);
            // Rethrown rather than swallowed so the catch in onMashUpCallback reports null instead
            // of a partly filled list; for example, if element 3 of 5 fails, the two items already
            // parsed are dropped.
            throw new RuntimeException(ex);
        }
    }

    public void loadList(boolean show, HashMap<String,String> param, String serviceName)
    {
        asyncTask = new MashUpAsyncTask(mContext, 2, serviceName, this, show);
        asyncTask.execute(param);
    }

    @Override
    public void onMashUpCallback(MashUpResult result) {
        // A null result leads to no listener call at all, so the listener is not told about it.
        if (result != null) {
            try
            {

                ArrayList<RecentlyPrdDataSet> item = new ArrayList<RecentlyPrdDataSet>();
                setCameraList(result, item);

                if(callback != null) {
                    callback.onCompletedRecentlyPrdParsingDataProcess(responseNumber, item);
                }

            }catch (Exception e){
                if(callback != null) {
                    callback.onCompletedRecentlyPrdParsingDataProcess(responseNumber, null);
                }
            }

        }
    }

}
