/*
 * WebView client that decides, for each navigation, whether the WebView loads the URL or the URL
 * is handed to another app. Both shouldOverrideUrlLoading overloads reduce the request to a URL
 * string and pass it to one shared handler. Returning true stops the WebView from loading the URL,
 * and returning false lets it continue. The Activity given at construction is the context for
 * downloads and outside launches.
 */
package com.valmefen.mcbt;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.mcbt.util.ActivityNotFoundListener;
import com.valmefen.mcbt.util.UpDownloadManager;
import com.valmefen.mcbt.util.Utils;

public class BaseWebViewClient extends WebViewClient {

    private Activity mActivity;

    public BaseWebViewClient(Activity activity) {
        mActivity = activity;
    }

    private boolean handleShouldOverrideUrlLoading(final WebView view, final String urlString) {

        TimberUtil.i("url = " + urlString);
        Uri uri = Uri.parse(urlString);
        uri.getHost();
        final String scheme = uri.getScheme();

        if ((urlString.startsWith("http://") || urlString.startsWith("https://")) && urlString.endsWith(".apk")) {
            UpDownloadManager.downloadAPK(mActivity, urlString);
            // After the download is queued, the base client's default of false is returned, so the
            // WebView still navigates to the .apk URL.
            return super.shouldOverrideUrlLoading(view, urlString);
        } else if ((urlString.startsWith("http://") || urlString.startsWith("https://")) && (urlString.contains("market.android.com") || urlString.contains("m.ahnlab.com/kr/site/download"))) {
            Utils.sendOtherApp(mActivity, urlString, false);
            return true;
        } else if (("weixin".equals(scheme)) || (urlString.startsWith("paypin://"))) { // 위챗
            Utils.sendOtherApp(mActivity, urlString, false);
            return true;
        } else if (urlString.contains("vguard") || urlString.contains("droidxantivirus") || urlString.contains("smhyundaiansimclick://") || urlString.contains("smshinhanansimclick://") || urlString.contains("smshinhancardusim://") || urlString.contains("smartwall://") || urlString.contains("appfree://") || urlString.contains("v3mobile") || urlString.endsWith(".apk") || urlString.contains("market://") || urlString.contains("ansimclick") || urlString.contains("market://details?id=com.shcard.smartpay") || urlString.contains("smartxpay-transfer://")) {
            Utils.sendOtherApp(mActivity, urlString, true);
            return true;
        } else if (urlString.startsWith("ispmobile://")) {
            // If no activity handles the link, the listener loads the fallback URL it receives
            // back into this same WebView.
            Utils.sendOtherAppForPaid(mActivity, urlString, new ActivityNotFoundListener() {//ISP 카드사 호출
                @Override
                public void notFound(String bridgeUrl) {
                    view.loadUrl(bridgeUrl);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String urlString) {
        // Null or empty URLs bypass the handler, whose startsWith checks would throw on null.
        if (!TextUtils.isEmpty(urlString)) {
            return handleShouldOverrideUrlLoading(view, urlString);
        } else {
            return super.shouldOverrideUrlLoading(view, urlString);
        }
    }


    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
        // On API 24 and above the request URI is turned into a string so both overloads follow the
        // same rules; a null request or URI goes to the base class.
        if (request != null && request.getUrl() != null) {
            return handleShouldOverrideUrlLoading(view, request.getUrl().toString());
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
