/*
 * Runs one MashUpApiHandler.callMashUp request on an AsyncTask worker thread and hands the
 * MashUpResult to a MashUpCallback on the main thread, optionally behind a LoadingDialog.
 * onPreExecute shows the dialog, and doInBackground reads the request map from the first execute
 * argument. Both onPostExecute and onCancelled end in callback, which dismisses the dialog before
 * notifying the listener. When this task is registered as a dialog's cancel listener, cancelling
 * the dialog cancels the task, so the listener gets a user-cancel result instead of a response.
 */
package com.valmefen.mcbt.common.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.LoadingDialog;

import java.util.HashMap;

public class MashUpApiAsyncTask extends AsyncTask implements DialogInterface.OnCancelListener {

	private static final String TAG = MashUpApiAsyncTask.class.getSimpleName();

	private Context mContext = null;

	private MashUpCallback mCallback = null;

	@SuppressWarnings("unused")
	private boolean mLogin = true;

	private Dialog mLoadingDialog = null;

	private long mElapsedTime;

	private int method = 0;

	private String url = null;
	private boolean showLoadingDialog = true;

	public MashUpApiAsyncTask(Context context, int method, String url, MashUpCallback callback, boolean showDialog) {
		this.mContext = context;
		this.mCallback = callback;
		this.method = method;
		this.url = url;
		mLoadingDialog = new LoadingDialog(this.mContext);
		this.showLoadingDialog = showDialog;
	}

	/**
	 * Exceptions from dismiss are ignored and those from the listener are logged, so neither
	 * escapes the main-thread lifecycle method. The result may be null.
	 */
	private void callback(MashUpResult result) {
		if (mLoadingDialog != null) {
			try {
				if (mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
			} catch (Exception e) {}
		}

		if (mCallback != null) {
			try {
				mCallback.onMashUpCallback(result);
			} catch (Exception e) {
				TimberUtil.e(e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object[] params) {
		// The first execute argument must be a HashMap of request parameters. With no arguments,
		// or on any exception including a wrong argument type, this returns null.
		Object[] paramsArray = params;
		Thread.currentThread().setName(TAG);

		MashUpResult result = null;
		try {
			if (paramsArray != null && paramsArray.length >= 1) {
				long start = System.currentTimeMillis();
				HashMap<String, String> param = (HashMap<String, String>) paramsArray[0];
				result = MashUpApiHandler.callMashUp(mContext, method, param, url);
				long end = System.currentTimeMillis();
				mElapsedTime = end - start;
			}
		} catch (Exception e) {
			TimberUtil.e(e);
		}
		return result;
	}

	public boolean isProgressShowing() {
		if (mLoadingDialog != null) {
			return mLoadingDialog.isShowing();
		} else {
			return false;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Interrupts the worker; AsyncTask then calls onCancelled instead of onPostExecute.
		cancel(true);
	}

	@Override
	protected void onCancelled() {
		callback(new MashUpResult(MashUpResult.RESPONSE_NO_ERR_APP_USER_CANCEL));
	}

	protected void onPostExecute(Object result) {
		MashUpResult mashUpResult = (MashUpResult) result;
		super.onPostExecute(mashUpResult);

		callback(mashUpResult);
	}

	@Override
	protected void onPreExecute() {
		if (showLoadingDialog) {
			// mContext must be an Activity here; the dialog is not shown while that activity is
			// finishing.
			if (mContext != null && mLoadingDialog != null && !((Activity) mContext).isFinishing()) {
				mLoadingDialog.show();
			}
		}
		super.onPreExecute();
	}

	/**
	 * 콜백함수를 설정한다.
	 */
	public void setCallback(MashUpCallback callback) {
		this.mCallback = callback;
	}

	/**
	 * 결과를 콜백함수로 반환한다.
	 */
	public interface MashUpCallback {
		public void onMashUpCallback(MashUpResult result);
	}
}
