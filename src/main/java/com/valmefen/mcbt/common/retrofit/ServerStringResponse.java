/*
 * Holds a server reply parsed by Gson whose RESULT arrives as plain text rather than an object or
 * array. It sits alongside the same response_code, message, RESULT_MESSAGE and RESULT_CODE keys as
 * the other response classes.
 */
package com.valmefen.mcbt.common.retrofit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerStringResponse implements Serializable
{
    @SerializedName("response_code")
    private int responseCode;

    @SerializedName("message")
    private String message;

    /**
     * If the JSON gives a number here, Gson yields its text, so 5 becomes "5"; an object or array
     * value makes parsing fail.
     */
    @SerializedName("RESULT")
    private String RESULT;

    @SerializedName("RESULT_MESSAGE")
    private String RESULT_MESSAGE;

    @SerializedName("RESULT_CODE")
    private int RESULT_CODE;


    /**
     * Stores only message and responseCode; RESULT, RESULT_MESSAGE and RESULT_CODE start as null,
     * null and 0 until a setter fills them.
     */
    public ServerStringResponse(String RESULT_INTERPARK, String RESULT_INTERPARKs,
                                String message, int responseCode)
    {
        this.message = message;
        this.responseCode = responseCode;
    }

    public String getMessage()
    {
        return this.message;
    }

    public String getRESULT()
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

    public void setRESULT(String result)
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
