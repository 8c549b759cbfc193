/*
 * Holds a server reply parsed by Gson whose RESULT is a single JSON object, kept as a raw
 * JsonObject for the caller to query by key. The other keys and fields match the array and string
 * variants, and absent keys leave objects null and ints 0.
 */
package com.valmefen.mcbt.common.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerResponse implements Serializable {
    @SerializedName("response_code")
    private int responseCode;

    @SerializedName("message")
    private String message;

    @SerializedName("RESULT")
    private JsonObject RESULT;

    @SerializedName("RESULT_MESSAGE")
    private String RESULT_MESSAGE;

    /**
     * Gson accepts a quoted number here, so "RESULT_CODE":"200" gives 200, but a non-numeric value
     * such as "OK" makes the whole parse fail rather than yield 0.
     */
    @SerializedName("RESULT_CODE")
    private int RESULT_CODE;


    /**
     * Stores only message and responseCode; the RESULT fields keep null, null and 0 until set.
     */
    public ServerResponse(String RESULT_INTERPARK, String RESULT_INTERPARKs, String message, int responseCode) {
        this.message = message;
        this.responseCode = responseCode;
    }

    public String getMessage()
    {
        return this.message;
    }

    /**
     * May return null when the reply has no "RESULT" key or sends JSON null, so check before
     * reading members from it.
     */
    public JsonObject getRESULT()
    {
        return this.RESULT;
    }

    public int getRESULT_CODE()
    {
        return this.RESULT_CODE;
    }

    public String getRESULT_MESSAGE()
    {
        return this.RESULT_MESSAGE;
    }

    public int getResponseCode()
    {
        return this.responseCode;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
    public void setRESULT(JsonObject result)
    {
        this.RESULT = result;
    }

    public void setRESULT_CODE(int resultCode)
    {
        this.RESULT_CODE = resultCode;
    }

    public void setRESULT_MESSAGE(String resultMessage)
    {
        this.RESULT_MESSAGE = resultMessage;
    }

    public void setResponseCode(int responseCode)
    {
        this.responseCode = responseCode;
    }
}
