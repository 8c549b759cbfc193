/*
 * Holds a reply whose keys use res_ and req_ names, with the count and code kept as strings and
 * the request parameters and payload kept as raw JsonObjects. No constructor is declared, so every
 * field starts null until Gson or a setter fills it.
 */
package com.valmefen.mcbt.common.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerSetGcmResponse implements Serializable{

    @SerializedName("req_param")
    private JsonObject req_param;

    /**
     * A string, so a count must be parsed by the caller; Gson turns a JSON number into its text,
     * so both 3 and "3" arrive as "3".
     */
    @SerializedName("res_cnt")
    private String res_cnt;

    @SerializedName("res_code")
    private String res_code;

    @SerializedName("res_data")
    private JsonObject res_data;

    @SerializedName("res_msg")
    private String res_msg;


    public JsonObject getReq_param()
    {
        return this.req_param;
    }

    public String getRes_cnt()
    {
        return this.res_cnt;
    }

    public String getRes_code()
    {
        return this.res_code;
    }

    public JsonObject getRes_data()
    {
        return this.res_data;
    }

    public String getRes_msg()
    {
        return this.res_msg;
    }

    public void setReq_param(JsonObject req_param)
    {
        this.req_param = req_param;
    }

    public void setRes_cnt(String res_cnt)
    {
        this.res_cnt = res_cnt;
    }

    public void setRes_code(String res_code)
    {
        this.res_code = res_code;
    }

    public void setRes_data(JsonObject res_data)
    {
        this.res_data = res_data;
    }

    public void setRes_msg(String res_msg)
    {
        this.res_msg = res_msg;
    }
}
