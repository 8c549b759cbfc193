/*
 * Carries the outcome of a request (a method string, an integer response code, a message and an
 * optional JSON payload) and lets it pass between Android components as a Parcelable.
 * writeToParcel writes code, message, method and then the payload as text. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The codes named ERR
 * are all negative.
 */
package com.valmefen.mcbt.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MashUpResult implements Parcelable{
	public static final int RESPONSE_NO_ERR_OUT_OF_MEMORY			= -8000;
	public static final int RESPONSE_NO_ERR_APP_PARSING_FAIL		= -3000;
	public static final int RESPONSE_NO_ERR_APP_NO_NETWORK			= -2000;
	public static final int RESPONSE_NO_ERR_APP_USER_CANCEL			= -9000;
	
	public static final int RESPONSE_NO_ERR_OPENAPI_ETC				= -401;
	public static final int RESPONSE_NO_ERR_OPENAPI_INVALID_TOKEN	= -400;
	public static final int RESPONSE_NO_OK					= 0;
	public static final int RESPONSE_NO_OK_WITH_MSG			= 300;
	public static final int RESPONSE_NO_SERVICE_CHECK		= 100;
	public static final int RESPONSE_NO_ERROR				= 200;
	
	private String method			= null;
	/**
	 * Left untouched by the no-argument constructor, so it starts at 0, which equals
	 * RESPONSE_NO_OK.
	 */
	private int    responseNo; // 0 : ok
	private String responseMsg 		= null;
	private JSONObject data 		= null;

	public JSONObject getData() {
		return data;
	}

	public String getMethod() {
		return method;
	}

	
	
	public String getResponseMsg() {
		return responseMsg;
	}

	public int getResponseNo() {
		return responseNo;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public void setResponseNo(int responseNo) {
		this.responseNo = responseNo;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MashUpResult [method=");
		builder.append(method);
		builder.append(", responseNo=");
		builder.append(responseNo);
		builder.append(", responseMsg=");
		builder.append(responseMsg);
		builder.append(", data=");
		builder.append(data);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The field order here must match the reads in the Parcel constructor; reordering either
		// side shifts every later value.
		parcel.writeInt(getResponseNo());
		parcel.writeString(getResponseMsg());
		parcel.writeString(getMethod());
		if( getData() != null ){
			// The payload travels as its JSON text, for example {"a":1}, and is parsed again on
			// read.
			parcel.writeString(getData().toString());
		}else{
			// the reader always expects a data string, so keep the layout aligned
			parcel.writeString(null);
		}
	}
	
	public MashUpResult(){
	}
	
	public MashUpResult(int responseNo){
		setResponseNo(responseNo);
	}

	
	
	/**
	 * A missing payload and text that fails to parse as JSON both leave data null, so the two
	 * cases cannot be told apart after unparceling.
	 */
	private MashUpResult(Parcel parcel) {
		setResponseNo(parcel.readInt());
		setResponseMsg(parcel.readString());
		setMethod( parcel.readString());
		
		String jsonStr = parcel.readString();
		if( jsonStr != null ){
			try{
				setData(new JSONObject(jsonStr));
			}catch(JSONException jsonE){
				
			}
		}
	}

	public static final Parcelable.Creator<MashUpResult> CREATOR = new Parcelable.Creator<MashUpResult>() {
		
		@Override
		public MashUpResult createFromParcel(Parcel parcel) {
			return new MashUpResult(parcel);
		}

		@Override
		public MashUpResult[] newArray(int size) {
			// Returns an array of size null slots for the framework to fill.
			return new MashUpResult[size];
		}
	};
}
