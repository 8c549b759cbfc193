/*
 * Sends a request through MashUpApiAsyncTask and reads cmd, res_code and res_msg from the top
 * level of the reply into a GcmDataSet for a SetMessageCallbackListener. loadList starts the task
 * with this object as its callback. onMashUpCallback parses the reply through setSearchList and
 * forwards the resulting list. A null result from the task produces no listener call.
 */
package com.valmefen.mcbt.api.controller;

import android.content.Context;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.api.model.GcmDataSet;
import com.valmefen.mcbt.common.data.MashUpApiAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SetMessageController implements MashUpApiAsyncTask.MashUpCallback {
    private Context mContext = null;
    private MashUpApiAsyncTask asyncTask = null;
    private SetMessageCallbackListener callback = null;
    /**
     * Left at -1 in this class, and every listener call passes it as responseCode.
     */
    private int responseNumber = -1;

    public SetMessageController(Context context, SetMessageCallbackListener listener) {
        mContext = context;
        callback = listener;
    }

    private void setSearchList(MashUpResult result, ArrayList<GcmDataSet> dataSetList) {
        try {
            if (result == null) {
                if (null != callback)
                    callback.onCompletedSetMessageParsingDataProcess(responseNumber, null);
                return;
            }
            // Unlike the other controllers, this reads no "data" wrapper, because the fields sit
            // directly on the reply object.
            JSONObject obj = result.getData();

            GcmDataSet dataSet;
            dataSet = new GcmDataSet();
            dataSet.setCmd(obj.optString("cmd"));
            // optInt yields 0 and optString an empty string when a key is missing, so a sparse
            // reply still produces one entry.
            dataSet.setRes_code(obj.optInt("res_code"));
            dataSet.setRes_msg(obj.optString("res_msg"));
            dataSetList.add(dataSet);

        } catch (Exception e) {
            TimberUtil.e(e);
        }
    }

    public void loadList(boolean isLoading, HashMap<String, String> map, String url) {
        asyncTask = new MashUpApiAsyncTask(mContext, 1, url, this, isLoading);
        asyncTask.execute(map);
    }

    @Override
    public void onMashUpCallback(MashUpResult result) {
        if (result != null) {
            try {
                ArrayList<GcmDataSet> dataSetList = new ArrayList<GcmDataSet>();
                setSearchList(result, dataSetList);

                if (null != callback) {
                    // If parsing threw, the error was logged and this passes an empty list, not
                    // null.
                    callback.onCompletedSetMessageParsingDataProcess(responseNumber, dataSetList);
                }
            } catch (Exception e) {
                if (null != callback)
                    callback.onCompletedSetMessageParsingDataProcess(responseNumber, null);
            }
        }
    }

    public interface SetMessageCallbackListener {
        void onCompletedSetMessageParsingDataProcess(int responseCode, ArrayList<GcmDataSet> data);
    }

}
