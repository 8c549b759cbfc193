/*
 * Fetches the cart count through MashUpAsyncTask rather than Retrofit, with this class acting as
 * the task's completion callback. loadList starts a new task with the query. onMashUpCallback
 * parses the returned JSON object into one CartCountDataSet with Gson and reports it in a
 * one-element list. A parse failure reports null, while a null task result is dropped without
 * notifying the listener.
 */
package com.valmefen.mcbt.main.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.common.data.MashUpAsyncTask;
import com.valmefen.mcbt.common.data.MashUpResult;
import com.valmefen.mcbt.main.model.CartCountDataSet;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CartCountController implements MashUpAsyncTask.MashUpCallback {

    // constructor args
    private Context mContext = null;

    /**
     * Holds the most recent task, and each loadList replaces it with a new one.
     */
    private MashUpAsyncTask asyncTask = null;

    private CartCountCallbackListener callback = null;

    /**
     * Never reassigned, so the listener always receives -1.
     */
    private int responseNumber = -1;

    public interface CartCountCallbackListener {
        public void onCompletedCartCountParsingDataProcess(int responseNumber, ArrayList<CartCountDataSet> result);
    }

    public CartCountController(Context context, CartCountCallbackListener callback_) {
        this.mContext = context;
        this.callback = callback_;
    }

    /**
     * Fills the caller's list by converting the JSON object to a string and letting Gson map it
     * onto CartCountDataSet, adding exactly one item on success.
     */
    private void setCartCount(MashUpResult data, ArrayList<CartCountDataSet> dataset) {
        try{
            if(data == null){
                if(callback != null)
                    callback.onCompletedCartCountParsingDataProcess(responseNumber, null);
                return;
            }

            JSONObject rootObj = data.getData();
            CartCountDataSet cartCountDataSet = new CartCountDataSet();

            Gson gson = new Gson();
            // A null payload from getData throws here, and the catch below turns it into a
            // RuntimeException.
            cartCountDataSet = gson.fromJson(rootObj.toString(), CartCountDataSet.class);

            dataset.add(cartCountDataSet);

        }catch(Exception e){
            // Parse errors are logged and rethrown, so the caller sends null rather than an
            // empty list.
            TimberUtil.e(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 장바구니 수를 받아오게 되는 함수
     */
    public void loadList(boolean isShowIndicator, HashMap<String, String> query, String infType) {
        // Each call builds a fresh task, and the query travels as the single element of the
        // execute argument array.
        asyncTask = new MashUpAsyncTask(mContext, 2, infType, this, isShowIndicator);
        asyncTask.execute(new HashMap[]{query});
    } // end loadList()

    @Override
    public void onMashUpCallback(MashUpResult result) {
        // A null result returns quietly, unlike a parse failure, which reports null to the
        // listener.
        if(result == null)
            return;

        try {
            ArrayList<CartCountDataSet> dataSet = new ArrayList<>();
            // setCartCount rethrows parse errors, which land in the catch below.
            setCartCount(result, dataSet);

            if(callback != null){
                callback.onCompletedCartCountParsingDataProcess(responseNumber, dataSet);
            }

        }catch(Exception e){
            if(callback != null){
                callback.onCompletedCartCountParsingDataProcess(responseNumber, null);
            }
        }
    }

}
