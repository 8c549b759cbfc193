/*
 * Sends the app's HTTP requests through one shared instance: requestData picks a POST, GET, DELETE
 * or PATCH builder by method code, each builder sends the request with Apache HttpClient, and
 * getResult turns the reply into a SimpleHttpResponse holding status, body bytes and headers. Each
 * builder adds the encrypted DEV-AH key from apiKey() and a cached User-Agent string. The Context
 * given to requestData or requestUrlData is stored in mContext, and apiKey, getUserAgent,
 * getClientAuth and connection read it later, so one of those two entry points has to run first.
 * Builder failures are logged and give a null response, which getResult turns into null; an
 * OutOfMemoryError becomes the HTTP_STATUS_OUT_OF_MEMORY code. Static helpers read bodies while
 * dropping a UTF-8 byte-order mark, inflate zlib data and URL-encode strings.
 */
package com.valmefen.mcbt.common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.util.SecureUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.ByteArrayBuffer;

public class HttpManager {
	// Http결과
	public static final String HTTP_API_STATUS_OK						= "2";
	public static final String HTTP_API_STATUS_BAD_REQUEST				= "4";
	public static final String HTTP_API_STATUS_INTERNAL_SERVER_ERROR	= "5";
	public static final String HTTP_API_STATUS_FAIL						= "0";
	
	/******************************************************************************************
	 * 											REST 통신 결과										  *
	 ******************************************************************************************/
	// APP 자체 상태값.
	public static final int HTTP_STATUS_OK						= 200;
	public static final int HTTP_STATUS_BAD_REQUEST				= 400;
	public static final int HTTP_STATUS_INTERNAL_SERVER_ERROR	= 500;
	public static final int HTTP_STATUS_FAIL					= 0;
	public static final int HTTP_STATUS_NO_NETWORK				= -2000;
	/**
	 * Has the same value, -2000, as HTTP_STATUS_NO_NETWORK, so a caller comparing codes cannot
	 * tell the two cases apart.
	 */
	public static final int HTTP_STATUS_ROAMING_CAN_NOT_3G		= HTTP_STATUS_NO_NETWORK;
	/**
	 * Returned as the status of a body-less SimpleHttpResponse when reading or building a response
	 * runs out of memory.
	 */
	public static final int HTTP_STATUS_OUT_OF_MEMORY			= -8000;
	
	public static final String ERROR07		= "ERROR07";
	
	public static final String INVALIDACCESSTOKEN	= "Invalid access token";
	
	// HTTP Type
	public static final int HTTP_METHOD_POST	= 1;
	public static final int HTTP_METHOD_GET		= 2;
	public static final int HTTP_METHOD_DELETE	= 3;
	public static final int HTTP_METHOD_PATCH	= 4;
	/**
	 * Only requestUrlData handles this code, by routing it to connection(); requestData has no
	 * branch for it and returns null.
	 */
	public static final int HTTP_METHOD_TEST	= 5;
	
	private static final String CHARSET = "UTF-8";
	/**
	 * Connection and read timeout in milliseconds, used by requestUrlData and by the four-argument
	 * requestData.
	 */
	private static final int TIMEOUT = 5000;
	private static final int READ_BUFFER_SIZE   = 1024;
	
	/**
	 * Only the starting capacity of the ByteArrayBuffer in readBytesFromInputStream; that buffer
	 * grows past it for larger bodies.
	 */
	private static final int MAX_BUFFER_SIZE    = 1024 * 64;
	
	/**
	 * Holds the Context from the most recent requestData or requestUrlData call; this shared
	 * instance uses it for the device ID, string resources and the app version.
	 */
	private Context mContext;
	
	/**
	 * Immutable result holder: the status is always set, while the body and the header map may
	 * each be null depending on the constructor used.
	 */
	public static final class SimpleHttpResponse {
		private int httpStatusCode;
		private byte[] httpResponseBody;
		/**
		 * Stays null unless a constructor is given a non-null header array or map, so callers must
		 * check getHeaders() for null.
		 */
		private Map<String, String> httpHeaders = null;
		
		/**
		 * Copies the headers into a map by name; when a name appears more than once, the last
		 * value replaces the earlier ones.
		 */
		public SimpleHttpResponse(int statusCode, byte[] body, Header[] headers) {
			this(statusCode, body);
			
			if (null != headers) {
				httpHeaders = new HashMap<String, String>();
				
				for (int i = 0; i < headers.length; ++i) {
					Header header = headers[i];
					
					httpHeaders.put(header.getName(), header.getValue());
				}
			}
		}
		
		public Map<String, String> getHeaders() {
			return httpHeaders;
		}
		
		public byte[] getHttpResponseBody() {
			return httpResponseBody;
		}
		
		/**
		 * Body is null when the object was built from a status code alone (for example the
		 * out-of-memory case), and this accessor and the string one fail then.
		 */
		public ByteArrayInputStream getHttpResponseBodyAsInputStream() {
			return new ByteArrayInputStream(httpResponseBody);
		}
		
		public String getHttpResponseBodyAsString() {
			return new String(httpResponseBody);
		}
		
		public int getHttpStatusCode() {
			return httpStatusCode;
		}
		
		public SimpleHttpResponse(int httpStatusCode, byte[] httpResponseBody) {
			this.httpStatusCode = httpStatusCode;
			this.httpResponseBody = httpResponseBody;
		}
		
		public SimpleHttpResponse(int statusCode, String body, Map<String, String> httpHeaders) {
			this(statusCode, body);
			
			if (null != httpHeaders) {
				this.httpHeaders = httpHeaders;
			}
		}
		
		public SimpleHttpResponse(int httpStatusCode, String httpResponseBody) {
			this.httpStatusCode = httpStatusCode;
			
			// Converts with the platform default charset, the same one getHttpResponseBodyAsString
			// uses to decode.
			this.httpResponseBody = null == httpResponseBody ? null : httpResponseBody.getBytes();
		}
		
		public SimpleHttpResponse(int httpStatusCode) {
			this.httpStatusCode = httpStatusCode;
		}
		
	}
	
	/**
	 * Built once from mContext by getUserAgent and then shared by every request for the life of
	 * the process.
	 */
	private static String uaString = null;
	
	private static final String TAG = "HttpManager";
	
	/**
	 * Created eagerly, so the null check in getInstance only matters if this public field is set
	 * to null somewhere.
	 */
	public static volatile HttpManager httpManager = new HttpManager();

	
	private HttpManager() {
		
	}
	
	public static HttpManager getInstance() {
		synchronized (HttpManager.class) {
			if (httpManager == null)
				httpManager = new HttpManager();
		}
		
		return httpManager;
	}
	
	/**
	 * Plain GET over HttpURLConnection that returns the body text, or an empty string when the
	 * status is not 200 or any exception occurs, including a null mContext.
	 */
	public String connection(String url) {
		StringBuilder sb = new StringBuilder();
		HttpURLConnection httpCon = null;
		
		try{
			// Adds the key as the first query parameter, so url must not already contain a query
			// string.
			String strUrl = url+"?api_key="+mContext.getString(R.string.ihub_api_key);
			
			URL urlcon = new URL(strUrl);
			
			httpCon = (HttpURLConnection) urlcon.openConnection();;
			if (null != httpCon) {
				
				httpCon.setConnectTimeout(10000);
				httpCon.setRequestMethod("GET");
				
				httpCon.setRequestProperty("DEV-AH", apiKey()); 
				httpCon.setRequestProperty("User-Agent", getUserAgent());
				
				// The boundary value is the current time in milliseconds, so it differs between
				// calls.
				String boundary = "__boundary_" + Calendar.getInstance().getTimeInMillis() + "__";
				httpCon.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				
				httpCon.setDoInput(true);
				
				if (HttpURLConnection.HTTP_OK == httpCon.getResponseCode()) {
					
					//데이터 읽기를 위한 BufferedReader생성
	                BufferedReader reader = new BufferedReader(new InputStreamReader(httpCon.getInputStream()));
	                
	                String str = null;
	                while ((str=reader.readLine()) != null) {
	                    // Each line read gets a "\n" appended, so the returned text always ends
	                    // with a newline when the body is not empty.
	                    sb.append(str+"\n");
	                }
	                
	                reader.close();
	                httpCon.disconnect();
		         }
		    }
		}catch(Exception e){
			
			TimberUtil.e( e);
			
			e.printStackTrace();
		}finally{
			if (null != httpCon) {
				httpCon.disconnect();
			}
		}
        
		return sb.toString();
	}
	/**
	 * Joins URL-encoded pairs with "&"; for example a=1 and b="x y" give "a=1&b=x+y", and an empty
	 * list gives "".
	 */
	private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		boolean first = true;
		
		for (NameValuePair pair : params) {
			if (first) {
				first = false;
			} else {
				query.append("&");
			}
			
			query.append(URLEncoder.encode(pair.getName(), CHARSET));
			query.append("=");
			query.append(URLEncoder.encode(pair.getValue(), CHARSET));
		}
		
		return query.toString();
	}
	
	/**
	 * True only when there is an active network that reports itself both available and connected.
	 */
	public boolean getNetworkStatus(Context context) {
		boolean result = false;
		
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		
		if (null != info && info.isAvailable() && info.isConnected()) {
			result = true;
		}
		
		return result;
	}
	/**
	 * True only when params maps "outfmt" to exactly "comp"; a null map gives false.
	 */
	private boolean isCompressd(HashMap<String, String> params) {
		boolean result = false;
		
		if (null != params) {
			String str = params.get("outfmt");
			
			result = "comp".equals(str);
		}
		
		return result;
	}
	
	/**
	 * Sends a DELETE with the parameters in the query string and returns the raw response, or null
	 * when any step throws.
	 */
	private HttpResponse deleteClientAuth(String url, HashMap<String, String> params, int connTimeout) {
		HttpResponse serverResponse = null;
		
		try {
			HttpParams httpParams = new BasicHttpParams();
			
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, CHARSET);
			HttpProtocolParams.setUseExpectContinue(httpParams, false);
			HttpProtocolParams.setUserAgent(httpParams, getUserAgent());
			HttpConnectionParams.setConnectionTimeout(httpParams, connTimeout);
			HttpConnectionParams.setSoTimeout(httpParams, connTimeout);
			
			StringBuffer paramSb = new StringBuffer();
			// Appends keys and values without URL encoding, in HashMap iteration order; for
			// example {"id":"7"} turns url into url?id=7.
			for ( String key : params.keySet() ) {
				if ( paramSb.length()>0 ) {
					paramSb.append("&") ;
				}
				paramSb.append(key).append("=").append(params.get(key));
			}
			
			// An empty map still adds a trailing "?", and a null map throws here, which is caught,
			// so the method returns null.
			url = url + "?"+paramSb.toString();
			
			// 기기 ID로 암호화된 키 값을 만든다. 결과는 사용되지 않는다.
			String strId = SecureUtil.getDeviceID(mContext);
			String strMd5Id = SecureUtil.md5(strId);
			long unixTime = System.currentTimeMillis();
			String strUnixTime = Long.toString(unixTime);
			String strEncKeyHead = "{\"dev_id\":\"" + strMd5Id + "\",\"created\":"+strUnixTime.substring(0, 10) + "}";
			// dev_id는 md5 encryte되야 하며, created는 unix timestamp(10자리)이어야 한다. 주의요함
			strEncKeyHead = SecureUtil.encrypt(strId, strEncKeyHead);
			String strEncKeyHeadUrl = URLEncoder.encode(strEncKeyHead) ;
			
			HttpDelete httpConn = new HttpDelete(url);
			httpConn.setParams(httpParams);
			
			
			httpConn.addHeader("DEV-AH", apiKey()); 
			httpConn.addHeader("User-Agent", getUserAgent());
			
			httpConn.addHeader("Content-Type","application/x-www-form-urlencoded");
			
			// A new client is created for every call, so no connection or cookie state is shared
			// between requests.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			serverResponse = httpClient.execute(httpConn);
	    }
		 catch (Exception e) {
		    	TimberUtil.e( e);
		}
		
		return serverResponse;
	}
	
	/**
	 * Builds a GET from the same unencoded query string as deleteClientAuth and adds extra headers
	 * chosen by URL prefix.
	 */
	private HttpResponse getClientAuth(String url, HashMap<String, String> map, int coonTimeout) {
		HttpResponse serverResponse = null;
		
		try {
			HttpParams httpParams = new BasicHttpParams();
			
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, CHARSET);
			HttpProtocolParams.setUseExpectContinue(httpParams, false);
			HttpProtocolParams.setUserAgent(httpParams, getUserAgent());
			HttpConnectionParams.setConnectionTimeout(httpParams, coonTimeout);
			HttpConnectionParams.setSoTimeout(httpParams, coonTimeout);
			
			StringBuffer paramSb = new StringBuffer();
			for ( String key : map.keySet() ) {
				if ( paramSb.length()>0 ) {
					paramSb.append("&") ;
				}
				paramSb.append(key).append("=").append(map.get(key));
			}
			url = url + "?"+paramSb.toString();

			HttpGet httpGet = new HttpGet(url);
			httpGet.setParams(httpParams);
			
			// apiKey 추가
			httpGet.addHeader("DEV-AH", apiKey()); 
			
			httpGet.addHeader("User-Agent", getUserAgent());
			
			// Reads the PRV-AH header value from string resources, so mContext must already be
			// set.
			httpGet.addHeader("PRV-AH", ((String)mContext.getResources().getString(R.string.PRV_AH)));
			
			// A URL starting with the home-list resource gets fixed currency, country and language
			// headers; a URL starting with the currency-rate resource gets the currency from the
			// map instead.
			if( url.startsWith(mContext.getResources().getString(R.string.HOME_LIST_URL)) ) {
				httpGet.addHeader("X-CBT-CURRENCY", "CNY"); 
				httpGet.addHeader("X-CBT-COUNTRY", "US");
				httpGet.addHeader("X-CBT-LANGUAGE", "EN");
			} else if( url.startsWith(mContext.getResources().getString(R.string.CURRENCY_RATE_URL))) { 	//환율
				// The same X-CBT-CURRENCY entry is also sent as a query parameter, because the
				// loop above copies every map entry.
				httpGet.addHeader("X-CBT-CURRENCY", map.get("X-CBT-CURRENCY")); 
			}
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			serverResponse = httpClient.execute(httpGet);
		} catch (Exception e) {
			TimberUtil.e( e);
		}
		
		return serverResponse;
	}
	
	/**
	 * GET방식의 통신을 수행한다. 결과를 SimpleHttpResponse로 반환한다. 네트워크가 없거나, 오류가 발생할 경우 null을 반환한다.
	 * 
	 * @param context
	 *        Context 네트워크 상태 확인용
	 * @param url
	 *        String 요청할 URL
	 * @param coonTimeout
	 *        int 연결 및 읽기 타임아웃(ms)
	 * @return SimpleHttpResponse Http 요청에 대한 응답 값, 메모리 부족 시 HTTP_STATUS_OUT_OF_MEMORY 상태값
	 */
	public SimpleHttpResponse getClientAuthString(Context context, String url, int coonTimeout) {
		SimpleHttpResponse result = null;
		
		// With no connected network the method returns null at once and sends no request.
		if (getNetworkStatus(context)) {
			try {
				HttpParams httpParams = new BasicHttpParams();
				
				HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(httpParams, CHARSET);
				HttpProtocolParams.setUseExpectContinue(httpParams, false);
				HttpProtocolParams.setUserAgent(httpParams, getUserAgent());
				HttpConnectionParams.setConnectionTimeout(httpParams, coonTimeout);
				HttpConnectionParams.setSoTimeout(httpParams, coonTimeout);
				
				HttpGet httpGet = new HttpGet(url);
				httpGet.setParams(httpParams);
				
				// Unlike the other builders, this GET sends no DEV-AH header, and any exception is
				// swallowed so the result stays null.
				HttpResponse response = new DefaultHttpClient().execute(httpGet);
				
				if (null != response) {
					result = getResult(response);
					
				}
			} catch (Exception e) {
			
			} catch (OutOfMemoryError e) {
				// A body too large for memory is reported as a status-only response with code
				// -8000.
				result = new SimpleHttpResponse(HTTP_STATUS_OUT_OF_MEMORY);
			}
		}
		
		return result;
	}
	
	
	/**
	 * Http Client를 이용한 POST 형식의 통신을 처리한다. 파라미터는 form(x-www-form-urlencoded)으로 전송한다.
	 * 
	 * @param url 요청할 URL
	 * @param map 전송할 파라미터
	 * @param coonTimeout 사용하지 않음 (10초 고정)
	 * @return 서버 응답, 오류 시 null
	 */
	private HttpResponse postClientAuth(String url, HashMap<String, String> map, int coonTimeout) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpResponse serverResponse = null;
		
		try {
			HttpParams httpParams = new BasicHttpParams();
			
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, CHARSET);
			HttpProtocolParams.setUseExpectContinue(httpParams, false);
			HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
			HttpConnectionParams.setSoTimeout(httpParams,10000);
			
			// 파라미터를 엔티티에 담습니다.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Every map entry becomes one form field, in HashMap iteration order, and the entity
			// encodes them as UTF-8.
			for(String key : map.keySet() ){
				nameValuePairs.add(new BasicNameValuePair(key, map.get(key)));
			}
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs, CHARSET);
			
			HttpPost httpPost = new HttpPost(url);
			httpPost.setParams(httpParams);
			httpPost.setEntity(entity);
			httpPost.addHeader("DEV-AH", apiKey()); 
			httpPost.addHeader("User-Agent", getUserAgent());
			
			// setHeader replaces any Content-Type header already on the request instead of adding
			// a second one.
			httpPost.setHeader("Content-Type","application/x-www-form-urlencoded");
			serverResponse = httpClient.execute(httpPost);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return serverResponse;
	}
	
	/**
	 * Sends a PATCH with a form-encoded body, like postClientAuth, but with a fixed 5000 ms
	 * timeout instead of the coonTimeout argument.
	 */
	private HttpResponse patchClientAuth(String url, HashMap<String, String>map , int coonTimeout) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpResponse serverResponse = null;
		
		try {
			HttpParams httpParams = new BasicHttpParams();
			
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, CHARSET);
			HttpProtocolParams.setUseExpectContinue(httpParams, false);
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams,5000);
			
			// 파라미터를 엔티티에 담습니다.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			for(String key : map.keySet() ){
				nameValuePairs.add(new BasicNameValuePair(key, map.get(key)));
			}
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs, CHARSET);
			
			// 기기 ID로 암호화된 키 값을 만든다. 결과는 사용되지 않는다.
			String strId = SecureUtil.getDeviceID(mContext);
			String strMd5Id = SecureUtil.md5(strId);
			long unixTime = System.currentTimeMillis();
			String strUnixTime = Long.toString(unixTime);
			String strEncKeyHead = "{\"dev_id\":\"" + strMd5Id + "\",\"created\":"+strUnixTime.substring(0, 10) + "}";
			// dev_id는 md5 encryte되야 하며, created는 unix timestamp(10자리)이어야 한다. 주의요함
			strEncKeyHead = SecureUtil.encrypt(strId, strEncKeyHead);
			String strEncKeyHeadUrl = URLEncoder.encode(strEncKeyHead) ;
			
			HttpPatch patch = new HttpPatch(url);
			patch.setParams(httpParams);
			patch.setEntity(entity);
			patch.addHeader("DEV-AH", apiKey()); 
			patch.addHeader("User-Agent", getUserAgent());
			
			patch.setHeader("Content-Type","application/x-www-form-urlencoded");
			serverResponse = httpClient.execute(patch);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return serverResponse;
	}
	
	/**
	 * Stores the context and runs the request chosen by reqType, but returns only strRtn, which
	 * connection() fills for HTTP_METHOD_TEST; the other types leave it null unless memory runs
	 * out.
	 */
	public String requestUrlData(Context context, int reqType, String url, HashMap<String, String> map ) {
		
		mContext = context;
		
		SimpleHttpResponse shr = null;
		String strRtn = null ;
		
		// Http방식 POST, GET 따른 요청 처리
		long timeSec = System.currentTimeMillis();

		if ( map.containsKey("ref")) {
 			StringBuilder sb = new StringBuilder().append("ref=").append(map.get("ref"));
		}

		for (String key : map.keySet()) {	
			if("ref".equals(key))
				continue;
			String value = map.get(key);
		}

		try {
			
			// The branches are separate ifs, so a reqType matching none of them leaves both
			// results null.
			if ((reqType == HTTP_METHOD_POST)) {
				shr = getResult(postClientAuth(url, map, TIMEOUT));
			}
			
			if ((reqType == HTTP_METHOD_GET)) {
				shr = getResult(getClientAuth(url, map, TIMEOUT));
			}
			
			if ((reqType == HTTP_METHOD_DELETE)) {
				shr = getResult(deleteClientAuth(url, map, TIMEOUT) );
			}
			
			if ((reqType == HTTP_METHOD_PATCH)) {
				shr = getResult(patchClientAuth(url, map, TIMEOUT));
			}
			if ((reqType == HTTP_METHOD_TEST)) {
				strRtn = connection(url);
			}

		}
	    catch (Exception e) {
			shr = null;
		} catch (OutOfMemoryError e) {
			// Memory exhaustion is returned as the text "-8000".
			strRtn = Integer.toString(HTTP_STATUS_OUT_OF_MEMORY);
		}
		
		return strRtn;
	}
	/**
	 * Uses the default 5000 ms timeout.
	 */
	public SimpleHttpResponse requestData(Context context, int reqType, String url, HashMap<String, String> map ) {
		return requestData(context, reqType, url, map, TIMEOUT, null);
	}

	/**
	 * Note the argument order: the timeout comes before the map here, but after it in the
	 * six-argument form.
	 */
	public SimpleHttpResponse requestData(Context context, int reqType, String url, int timeOut,  HashMap<String, String> map ) {
		return requestData(context, reqType, url, map, timeOut, null);
	}

	/**
	 * Sets mContext, dispatches to the builder for reqType and converts the result with getResult;
	 * a null builder response or an unknown type gives null.
	 */
	public SimpleHttpResponse requestData(Context context, int reqType, String url, HashMap<String, String> map, int timeOut, String testAuth) {
		mContext = context;
		
		SimpleHttpResponse shr = null;

		// Http방식 POST, GET 따른 요청 처리
		long timeSec = System.currentTimeMillis();

		if ( map.containsKey("ref")) {
 			StringBuilder sb = new StringBuilder().append("ref=").append(map.get("ref"));
		}

		for(String key : map.keySet() ){	
			if("ref".equals(key))
				continue;
			String value = map.get(key);
		}

		try {
			
			if ((reqType == HTTP_METHOD_POST)) {
				shr = getResult(postClientAuth(url, map, timeOut));
			}
			
			if ((reqType == HTTP_METHOD_GET)) {
				shr = getResult(getClientAuth(url, map, timeOut));
			}
			
			if ((reqType == HTTP_METHOD_DELETE)) {
				shr = getResult(deleteClientAuth(url, map, timeOut) );
			}
			
			if ((reqType == HTTP_METHOD_PATCH)) {
				shr = getResult(patchClientAuth(url, map, timeOut));
			}

		}
	    catch (Exception e) {
			shr = null;
		} catch (OutOfMemoryError e) {
			// Here memory exhaustion becomes a status-only SimpleHttpResponse, not the string used
			// by requestUrlData.
			shr = new SimpleHttpResponse(HTTP_STATUS_OUT_OF_MEMORY);
		}
		
		return shr;
	}
	
	/**
	 * Reads the whole entity; if that fails for any reason, falls back to a synthetic JSON body
	 * that carries only the status, and returns null only when response itself is null.
	 */
	private SimpleHttpResponse getResult(HttpResponse response) {
		SimpleHttpResponse result = null;

		InputStream is = null;
		try {
			try {
				is = response.getEntity().getContent();
				byte[] body = readBytesFromInputStream(is);
				// A failed read is turned into an exception so it takes the same fallback path as
				// a missing entity.
				if (null == body) throw new IOException("body read failed");
				is.close();
				
				result = new SimpleHttpResponse(response.getStatusLine().getStatusCode(), body, response.getAllHeaders());
				return result;
			} catch (Exception ex) {
			}
            // Reached only after the read failed; a null response gives -1, which means "return
            // null".
            final int responseCode = response != null ? response.getStatusLine().getStatusCode() : -1;
			
			int statusCode = responseCode;
			
			if (-1 == statusCode) {
				return null;
			}
			
			// For example, a 404 whose body cannot be read yields the body {"http_code":404} with
			// status 404.
			String strResponse = "{\"http_code\":" + statusCode + "}";
			
			byte[] arr = strResponse.getBytes(Charset.forName("UTF-8"));
			
			result = new SimpleHttpResponse(statusCode, strResponse);
			
			return result;
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
				}
				is = null;
			}
		}
	}
	
	/**
	 * Reads the stream to its end in 1024-byte chunks and returns the bytes, or null if any
	 * exception is thrown.
	 */
	private static byte[] readBytesFromInputStream(InputStream in) {
		int read;
		byte[] dstArr = null;
		ByteArrayBuffer out = null;
		try {
			boolean get_header = true ;
			out = new ByteArrayBuffer(MAX_BUFFER_SIZE);
			byte[] buffer = new byte[READ_BUFFER_SIZE];
			
			// The loop stops on -1 and also on a read of 0.
			while ((read = in.read(buffer, 0, READ_BUFFER_SIZE)) > 0) {
				if (get_header)  {	
					get_header = false ;
					
			       // The UTF-8 byte-order mark is looked for only in the first chunk and only when
			       // that chunk has at least 3 bytes; for example, a 10-byte first chunk that
			       // starts with EF BB BF adds 7 bytes.
			       if (read >= 3) {
			           if (((int) buffer[0] & 0xFF) == 0xEF && ((int) buffer[1] & 0xFF) == 0xBB && ((int) buffer[2] & 0xFF) == 0xBF) {
			               // detect the byte-order-mark. skip these
			               read -= 3;
			               out.append(buffer, 3, read);
			           }
			           else out.append(buffer, 0, read);
			       }
			       else {
			           out.append(buffer, 0, read);
			       }		
			    } 
				else out.append(buffer, 0, read);              
			}
			
			dstArr = out.toByteArray();
			out = null;
			buffer = null;
		}
		catch (Exception e) {
			dstArr = null;
		}
		return dstArr;
	}
	
	/**
     * zlib(deflate)로 압축된 데이터를 읽어 압축을 푼다.
     * @param input 압축된 데이터 스트림
     * @return 압축 해제된 데이터. 읽기 실패 시 null, 압축 형식 오류 시 읽은 원본 데이터
     */
    public static byte[] readBytesFromZipInputStream(InputStream input) {
       byte[] result = null;
       ByteArrayOutputStream bos = null;
       
       try {        
		   bos = new ByteArrayOutputStream();
		
		   // Reads all of the compressed input into memory before inflating, since Inflater works
		   // on a complete byte array here.
		   while (true) {
		       byte[] arr = new byte[1024];
		       int	 len = input.read(arr);
		       
		       if (len < 0 ) break;
		       
		       bos.write(arr, 0, len);
		   }
		
		   result = bos.toByteArray();
			
		   bos.close();
		   bos = null;
       }
	   catch (Exception e) {
		   result = null;
	   }
	   finally {
		   if (null != bos) {
			   try {
				   bos.close();
			   } catch (IOException e) {
			   }
			   bos = null;
		   }
	   }
	   
	   // 다시 압축 풀기
	   if( result != null ){	 
		   	// Uses a default Inflater, which expects a zlib header and trailer, not a raw deflate
		   	// stream.
		   	Inflater mInflater = new Inflater();
		   	mInflater.setInput(result);
		   	
		   	ByteArrayOutputStream dos = new ByteArrayOutputStream(result.length);
		   	
		   	byte[] tmp = new byte[1024];
		   	try {
		   		while (true) {
		   			if ( mInflater.finished() ) {
						mInflater.end() ;
						result = dos.toByteArray() ;
						break ;
		   			}
		   			else {
		   				// inflate returns 0 when it needs more input or a preset dictionary; the
		   				// else branch tells those two apart.
		   				int size = mInflater.inflate(tmp);
		   				if ( size>0 ) dos.write(tmp, 0, size);
		   				else {
			   				if (mInflater.needsDictionary()) {
			   					throw new Exception("there is no Dictionary") ;
			   				}
	   						// Truncated input ends here, and the part inflated so far is returned.
	   						result = dos.toByteArray() ;
		   					break ;
		   				}
		   			}
		   		}
		   	} catch (DataFormatException dfe) {
				// On a format error, result still holds the raw bytes that were read, so the
				// caller gets the data as it was read.
				try { dos.close(); } catch (IOException e) { e.printStackTrace();}
		   	} catch (Exception e) {
		   		// A stream that needs a preset dictionary makes the whole method return null.
		   		result = null;
		   	} finally {
		   		mInflater.end();
		   	}
		   	       		
		   	try { dos.close(); dos=null ;} catch (IOException e) {}
	  }
       
       return result;
    }
	
    /**
     * Builds a JSON with the device ID and the current time, encrypts it with the device ID as the
     * key and URL-encodes the result; it reads mContext.
     */
    public String apiKey(){
    	String strId = SecureUtil.getDeviceID(mContext);
		String strMd5Id = SecureUtil.md5(strId);
		long unixTime = System.currentTimeMillis();
		String strUnixTime = Long.toString(unixTime);
		// Keeps the first 10 digits of the 13-digit millisecond time, which equals whole seconds;
		// for example 1234567890123 becomes 1234567890.
		String strEncKeyHead = "{\"dev_id\":\"" + strId + "\",\"created\":"+strUnixTime.substring(0, 10) + "}";
		
		strEncKeyHead = SecureUtil.encrypt(strId, strEncKeyHead);
		
		// url인코딩 상태로 변환
		strEncKeyHead = URLEncoder.encode(strEncKeyHead) ;
		
		return strEncKeyHead ;
    }
    
    /**
     * Builds the User-Agent once with double-checked locking; the result looks like "g_shop_cn
     * (<version>;S1;Android <release>;<model>)".
     */
    public String getUserAgent() {
		if (uaString == null) {
			// Locks on Object.class, a lock shared with any other code that synchronizes on the
			// same class.
			synchronized (Object.class) {
				if (uaString == null) {
					StringBuffer sb = null;
					
					try {
						sb = new StringBuffer("g_shop_cn").append(" ")
								.append("(").append(McbtApp.getAppVersion(mContext)).append(";").append("S1").append(";")
								.append("Android").append(" ").append(Build.VERSION.RELEASE).append(";").append(Build.MODEL)
								.append(")");
						uaString = sb.toString();
						sb = null;
					} catch (Exception e) {
						// This fallback is returned without being cached, so later calls try
						// building the full string again.
						return Build.VERSION.SDK_INT + "/" + Build.VERSION.RELEASE;
					}
				}
			}
		}
		
		return uaString;
	}

	
	// URL 인코딩 (utf-8)
 	public static String urlencode(String url) {
		// Encodes with UTF-8; spaces become "+" and reserved characters become %XX escapes.
		return urlencode(url, "utf-8");
	}
	
	/**
	 * Returns null instead of throwing when the charset name is not supported or url is null.
	 */
	public static String urlencode(String url, String charset) {
		String encode = null;
		try {
			encode = URLEncoder.encode(url, charset);
		}
		catch (Exception e) {
			encode = null;
		}
		return encode; 
	}
}
