package com.valmefen.library.noticenter.api

import com.valmefen.library.noticenter.model.ResponsePushBadge
import com.valmefen.library.noticenter.model.ResponsePushDevice
import com.valmefen.library.noticenter.model.ResponsePushMessage
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Push server calls, relative to the base URL of APIManager (string noticenter_base_url).
 * Every answer is JSON {"status": int, "res": ..., "req": ...}; success is status 200 in the body.
 *
 *   GET    device/{app_id}/{dev_id}                      -> ResponsePushDevice (HTTP 400: not registered)
 *   POST   device/{app_id}            form: app_id, dev_id, push_key, os, push_cfg, mem_no, app_ver, os_ver, model
 *   PUT    device/{app_id}/{dev_id}   form: app_id, push_key, os, push_cfg, mem_no, app_ver, os_ver, model
 *   DELETE device/{app_id}/{dev_id}                      -> ResponsePushDevice
 *   GET    message/{app_id}/{dev_id}?mem_no&page&limit   -> ResponsePushMessage (res: list, params, message)
 *   GET    message/{app_id}/{dev_id}/{msg_id}?mem_no     -> ResponsePushMessage (marks the message read)
 *   GET    badge/{app_id}/{dev_id}?mem_no                -> ResponsePushBadge (res: {grp_id: "count"})
 *   PUT    badge/{app_id}/{dev_id}    form: grp_id ("a|b"), mem_no -> ResponsePushBadge
 *   PUT    badge/{app_id}/{dev_id}/all form: mem_no      -> ResponsePushBadge
 *
 * push_cfg is a JSON object string such as {"all":true}; os is "A".
 */
interface APIService {

    @GET("device/{app_id}/{dev_id}")
    fun getPushDevice(
        @Path("app_id") appId: String,
        @Path("dev_id") devId: String
    ): Observable<ResponsePushDevice>

    @FormUrlEncoded
    @POST("device/{app_id}")
    fun registPushDevice(
        @Path("app_id") pathAppId: String,
        @Field("app_id") appId: String,
        @Field("dev_id") devId: String,
        @Field("push_key") pushKey: String,
        @Field("os") os: String,
        @Field("push_cfg") pushConfig: String,
        @Field("mem_no") memNo: String,
        @Field("app_ver") appVer: String,
        @Field("os_ver") osVer: String,
        @Field("model") model: String
    ): Observable<ResponsePushDevice>

    @FormUrlEncoded
    @PUT("device/{app_id}/{dev_id}")
    fun editPushDevice(
        @Path("app_id") pathAppId: String,
        @Path("dev_id") devId: String,
        @Field("app_id") appId: String,
        @Field("push_key") pushKey: String,
        @Field("os") os: String,
        @Field("push_cfg") pushConfig: String,
        @Field("mem_no") memNo: String,
        @Field("app_ver") appVer: String,
        @Field("os_ver") osVer: String,
        @Field("model") model: String
    ): Observable<ResponsePushDevice>

    @DELETE("device/{app_id}/{dev_id}")
    fun deletePushDevice(
        @Path("app_id") appId: String,
        @Path("dev_id") devId: String
    ): Observable<ResponsePushDevice>

    @GET("message/{app_id}/{dev_id}")
    fun pushMessageList(
        @Path("app_id") appId: String,
        @Path("dev_id") devId: String,
        @Query("mem_no") memNo: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<ResponsePushMessage>

    @GET("message/{app_id}/{dev_id}/{msg_id}")
    fun pushMessageDetail(
        @Path("app_id") appId: String,
        @Path("dev_id") devId: String,
        @Path("msg_id") msgId: String,
        @Query("mem_no") memNo: String
    ): Observable<ResponsePushMessage>

    @GET("badge/{app_id}/{dev_id}")
    fun badgeCount(
        @Path("app_id") appId: String,
        @Path("dev_id") devId: String,
        @Query("mem_no") memNo: String
    ): Observable<ResponsePushBadge>

    @FormUrlEncoded
    @PUT("badge/{app_id}/{dev_id}")
    fun badgeRead(
        @Path("app_id") appId: String,
        @Path("dev_id") devId: String,
        @Field("grp_id") grpIds: String,
        @Field("mem_no") memNo: String
    ): Observable<ResponsePushBadge>

    @FormUrlEncoded
    @PUT("badge/{app_id}/{dev_id}/all")
    fun badgeReadAll(
        @Path("app_id") appId: String,
        @Path("dev_id") devId: String,
        @Field("mem_no") memNo: String
    ): Observable<ResponsePushBadge>
}
