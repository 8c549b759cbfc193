/*
 * Checks that the error web view screen shows its mobile-web button only when the host application
 * returns a non-empty address, and that tapping the button opens that address. The Robolectric
 * config installs HostApp as the Application, and its mobileWebUrl() returns the static url field.
 * The test assigns url before each activity is built, so each activity sees the value set just
 * before its own setup().
 */
package com.valmefen.library.systemcheck.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valmefen.library.systemcheck.R;
import com.valmefen.library.systemcheck.SystemCheckInterface;
import com.valmefen.mcbt.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ErrorWebViewActivityTest.HostApp.class)
public class ErrorWebViewActivityTest {

    /** The host app's Application offering its mobile web address (SystemCheckManager.getInterface). */
    public static class HostApp extends Application implements SystemCheckInterface {
        /**
         * This field is static, so every activity built in the run shares it and it keeps its
         * value between tests. Each test therefore has to assign it before building an activity.
         */
        static String url;

        @Override
        public String mobileWebUrl() {
            return url;
        }
    }

    @Test
    public void mobileWebButtonOpensTheHostsAddressOnlyWhenItHasOne() {
        // An empty string counts as no address, so the first activity is expected to have the
        // button GONE.
        HostApp.url = "";
        ErrorWebViewActivity plain = Robolectric.buildActivity(ErrorWebViewActivity.class).setup().get();
        assertEquals(View.GONE, plain.findViewById(R.id.tv_error_webview_mobile).getVisibility());

        HostApp.url = "http://localhost:18080/m/";
        ErrorWebViewActivity a = Robolectric.buildActivity(ErrorWebViewActivity.class).setup().get();
        View mobile = a.findViewById(R.id.tv_error_webview_mobile);
        assertEquals(View.VISIBLE, mobile.getVisibility());
        // Drains the pending main-looper tasks so that posted work has run before the views are
        // checked and clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRun.assertShown(mobile, a.findViewById(R.id.tv_error_webview_confirm));
        mobile.performClick();
        // The click must start an ACTION_VIEW intent whose data string is exactly the address that
        // HostApp returned.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://localhost:18080/m/", web.getDataString());
    }
}
