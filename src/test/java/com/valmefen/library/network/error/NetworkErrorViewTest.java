/*
 * Drives the network error view inside a Robolectric activity. The view is built from a context
 * that both themes it and records analytics events. It shows the API error texts, opens the
 * configured mobile-web URL from one button, and from the other calls the retry listener and hides
 * itself. The recorded events are compared at the end, so their expected order follows the calls.
 */
package com.valmefen.library.network.error;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.valmefen.library.network.NetworkInterface;
import com.valmefen.library.network.R;
import com.valmefen.library.network.error.NetworkErrorView.Companion.ErrorType;
import com.valmefen.mcbt.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorViewTest {

    /** A screen of the host app that reports GA events (NetworkManager.getInterface finds it). */
    static class Screen extends ContextThemeWrapper implements NetworkInterface {
        /**
         * Each event is stored as screen/action/label, so the last assertion compares one joined
         * string per event.
         */
        final List<String> ga = new ArrayList<>();

        Screen(Activity activity) {
            // The AppCompat theme wraps the activity context, so the view inflates under an
            // AppCompat theme.
            super(activity, androidx.appcompat.R.style.Theme_AppCompat);
        }

        @Override
        public void sendGA(Context context, String screen, String action, String label) {
            ga.add(screen + "/" + action + "/" + label);
        }
    }

    @Test
    public void showsTheErrorAndRetriesOrOpensTheMobileWeb() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen(activity);
        // The mobile-web URL is passed as a Robolectric-built XML attribute, the same way a layout
        // would set it. The started intent must carry exactly this URL.
        NetworkErrorView view = new NetworkErrorView(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.networkError_web_url, "http://localhost:18080/m/").build());
        activity.setContentView(view);
        // A one-element array lets the lambda count calls, since it can only capture effectively
        // final locals.
        int[] retries = {0};
        view.setOnRetryListener(() -> retries[0]++);

        // The second argument is the label; every recorded event below ends with it.
        view.setErrorType(ErrorType.API, "best");
        assertEquals(activity.getString(R.string.network_library_api_error_title),
                ((TextView) view.findViewById(R.id.tv_error_title)).getText().toString());
        assertEquals(activity.getString(R.string.network_library_api_error_description),
                ((TextView) view.findViewById(R.id.tv_error_sub)).getText().toString());
        // Idling the main looper runs posted work before the four views are checked as shown.
        shadowOf(getMainLooper()).idle();
        AppRun.assertShown(view.findViewById(R.id.tv_error_title), view.findViewById(R.id.tv_error_sub),
                view.findViewById(R.id.tv_error_retry), view.findViewById(R.id.tv_error_webview_mobile));

        view.findViewById(R.id.tv_error_webview_mobile).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://localhost:18080/m/", web.getDataString());

        view.findViewById(R.id.tv_error_retry).performClick();
        assertEquals(1, retries[0]);
        // One retry click is expected to call the listener once and leave the view GONE.
        assertEquals(View.GONE, view.getVisibility());
        // Three events: the error shown, the mobile-web button and the retry button, all labelled
        // "best".
        assertEquals("[page_native_error/API_오류/best, page_native_error/API_오류_모웹으로보기_버튼/best, "
                + "page_native_error/API_오류_재시도_버튼/best]", screen.ga.toString());
    }
}
