package com.valmefen.mcbt.common.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The device-info reply of the push server: the ServerSetGcmResponse envelope plus noti_status,
 * an object of push settings whose "default" entry is "1" when push is on.
 */
public class ServerGetDeviceResponse extends ServerSetGcmResponse {

    @SerializedName("noti_status")
    private JsonObject noti_status;

    public JsonObject getNoti_status() {
        return this.noti_status;
    }
}
