package com.valmefen.mcbt.common.retrofit;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit 2 service of the shop API. Paths are relative to the base URL each controller gives
 * (API_URL, OPEN_HOST_DOMAIN_SSL, OPEN_HOST_GCM_DOMAIN_SSL or OPEN_HOST_SEARCH_DOMAIN_SSL), so
 * every base must end in "/". "get" methods send their map as the query string, "post" methods
 * as a form. Method names are kept as the callers spell them.
 */
public interface Interface {

    /** Products of a category: api_key, dispNo, listSort, p. RESULT is the product array. */
    @GET("category/products")
    Call<ServerArrayResponse> getCategoryResult(@QueryMap Map<String, String> query);

    /** Products matching a search: api_key, q, listSort, p, s. RESULT is the product array. */
    @GET("search/products")
    Call<ServerArrayResponse> getSearchResult(@QueryMap Map<String, String> query);

    /** Category tree of the left menu. RESULT maps a key to each top category. */
    @GET("category/list")
    Call<ServerResponse> getCategoryList(@QueryMap Map<String, String> query);

    /** Hit count of a search: q, api_key. RESULT {firstCate, resultTotal}. */
    @GET("search/count")
    Call<ServerResponse> getSearchCountData(@QueryMap Map<String, String> query);

    /** Keyword suggestions for the typed prefix. The body is {prefix:[...]}. */
    @GET("search/keyword")
    Call<ServerSearchResponse> geSearchKeywordData(@QueryMap Map<String, String> query);

    /** Popular search keywords. RESULT {keywords:[...]}. */
    @GET("search/popular")
    Call<ServerResponse> geSearchPopularData(@QueryMap Map<String, String> query);

    /** Product name of a barcode: gtin, api_key. RESULT {dscrgtink, npName}. */
    @GET("barcode")
    Call<ServerResponse> getBarcordInfoData(@QueryMap Map<String, String> query);

    /** Notices: noticeTp, prefix, cache. RESULT {noticeList:[...]}. */
    @GET("notice/list")
    Call<ServerResponse> getNoticeList(@QueryMap Map<String, String> query);

    /** Push message detail of the push server. The body is {res_code, res_msg, res_data}. */
    @FormUrlEncoded
    @POST("gcm/message/detail")
    Call<ServerGetGcmMsgDetailResponse> postGetGcmMsgDetailData(@FieldMap Map<String, String> fields);

    /** Push device state: CMD, mem_no, dev_key, AI. The body carries noti_status. */
    @FormUrlEncoded
    @POST("gcm/device")
    Call<ServerGetDeviceResponse> postGetDeviceMsgData(@FieldMap Map<String, String> fields);

    /** Banner blocks: api_key, banner (JSON list of {id,row,page}), ipCode, clist. RESULT maps each id. */
    @GET("main")
    Call<ServerResponse> getMainData(@QueryMap Map<String, String> query);

    /** Company footer codes: cdNo. RESULT is the code array. */
    @GET("footer")
    Call<ServerArrayResponse> getFooterData(@QueryMap Map<String, String> query);

    /** Exchange rate of a currency; the map (X-CBT-CURRENCY, api_key) goes as headers. RESULT is the rate. */
    @GET("rate/{currency}")
    Call<ServerStringResponse> getRateData(@Path("currency") String currency, @HeaderMap Map<String, String> headers);

    /** Best sellers: p, dispNo, dispKind, prd_tp. RESULT {dailyBestList:[...]}. */
    @GET("best")
    Call<ServerResponse> getBestList(@QueryMap Map<String, String> query);

    /** Cart size of a member: memNo, api_key. RESULT is the count. */
    @GET("cart/count")
    Call<ServerStringResponse> getCartCountData(@QueryMap Map<String, String> query);

    /** My-page figures of a member: api_key, memNo. */
    @GET("mypage")
    Call<ServerResponse> getMyPageData(@QueryMap Map<String, String> query);

    /** Recently viewed products: prdNo ("a,b,..."), api_key. RESULT is the product array. */
    @GET("product/recent")
    Call<ServerArrayResponse> getRecentPrdData(@QueryMap Map<String, String> query);

    /** Member settings of a session: sessionId. */
    @GET("member/setting")
    Call<ServerResponse> getSettingInfoData(@QueryMap Map<String, String> query);

    /** Latest and minimum app version: api_key. RESULT [{latest_version, min_version}]. */
    @GET("version")
    Call<ServerArrayResponse> getVersionData(@QueryMap Map<String, String> query);

    /**
     * Member command (e.g. "login") with id and password, in the callback style of Retrofit 1.
     * Retrofit 2 refuses a void method when it is invoked, so it must not be called through a
     * Retrofit proxy.
     */
    @FormUrlEncoded
    @POST("member/{cmd}")
    void postData(@Path("cmd") String cmd, @Field("id") String id, @Field("password") String password,
                  Callback<ServerResponse> callback);
}
