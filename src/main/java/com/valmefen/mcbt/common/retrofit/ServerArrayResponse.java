/*
 * Holds a server reply parsed by Gson, which maps each JSON key named in @SerializedName onto its
 * field, with RESULT kept as a raw JsonArray that the caller walks itself. Keys missing from the
 * JSON leave object fields null and int fields 0, so an absent RESULT_CODE reads the same as a
 * code of 0.
 */
package com.valmefen.mcbt.common.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerArrayResponse implements Serializable
{
    /**
     * Read from "response_code", which is separate from RESULT_CODE; the two come from different
     * keys and neither is derived from the other.
     */
    @SerializedName("response_code")
    private int responseCode;

    @SerializedName("message")
    private String message;

    @SerializedName("RESULT")
    private JsonArray RESULT;

    @SerializedName("RESULT_MESSAGE")
    private String RESULT_MESSAGE;

    @SerializedName("RESULT_CODE")
    private int RESULT_CODE;


    /**
     * Stores only message and responseCode; RESULT, RESULT_MESSAGE and RESULT_CODE start as null,
     * null and 0 until a setter fills them.
     */
    public ServerArrayResponse(String RESULT_INTERPARK, String RESULT_INTERPARKs,
                               String message, int responseCode)
    {
        this.message = message;
        this.responseCode = responseCode;
    }

    public String getMessage()
    {
        return this.message;
    }

    /**
     * Returns the stored array itself, so elements added or removed through it change this
     * response.
     */
    public JsonArray getRESULT()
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

    public void setRESULT(JsonArray result)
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
