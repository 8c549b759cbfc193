/*
 * Robolectric tests for ExternalIntentUtil, which opens other apps from a URL. Before each test,
 * package manager checks are turned on, and installHandler registers fake activities for chosen
 * schemes, one for the market scheme used by store pages. The tests read the data string of the
 * intent the activity started, to see whether the app itself or a store page was opened. For the
 * payment case they also check whether the install URL callback ran instead.
 */
package com.valmefen.library.widget.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalIntentUtilTest {

  private Activity activity;
  /**
   * Collects messages from the error callbacks passed in by open and by the payment calls.
   */
  private final List<String> errors = new ArrayList<>();

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    // With activity checks on, starting an intent that no registered activity handles fails, which
    // is how a missing app shows up.
    shadowOf(app).checkActivities(true);
    // The market scheme handler lets the store fallback intents resolve and start.
    installHandler("com.android.vending", "market");
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private void installHandler(String pkg, String scheme) {
    ComponentName component = new ComponentName(pkg, pkg + ".Main");
    // The component must be known to the package manager before an intent filter can be attached
    // to it.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    // The view filter carries the DEFAULT and BROWSABLE categories, so it matches view intents for
    // the scheme that carry those categories.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addCategory(Intent.CATEGORY_BROWSABLE);
    filter.addDataScheme(scheme);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addIntentFilterForActivity(component, filter);
  }

  /** As Utils.sendOtherApp calls it: no dialog, no toast. */
  private String open(String url, boolean toSearch) {
    // Each call must return true; the started intent's data string then shows whether the app or a
    // store page was opened.
    assertTrue(ExternalIntentUtil.startExternalApp(activity, url, null, false, false, toSearch,
        e -> { errors.add(e); return Unit.INSTANCE; }));
    return shadowOf(activity).getNextStartedActivity().getDataString();
  }

  @Test
  public void missingAppOpensItsStorePage() {
    installHandler("com.tencent.mm", "weixin");
    // With a handler registered for its scheme, the URL opens unchanged.
    assertEquals("weixin://dl/chat", open("weixin://dl/chat", false));

    // No handler exists for this scheme, so the util opens the store details page of the package
    // it links to that scheme.
    assertEquals("market://details?id=com.kakao.talk", open("kakaolink://send?x=1", false));
    // With toSearch true, the same miss opens a store search by package name instead of the
    // details page.
    assertEquals("market://search?q=pname:com.kakao.talk", open("kakaolink://send?x=1", true));
    // For an intent URI with no handler for its scheme, the package named in the URI decides which
    // store details page opens.
    assertEquals("market://details?id=com.example.pay",
        open("intent://pay#Intent;scheme=examplepay;package=com.example.pay;end", false));
  }

  @Test
  public void ispPaymentFallsBackToTheIspInstallPage() {
    List<String> installUrls = new ArrayList<>();
    // as Utils.sendOtherAppForPaid calls it
    assertTrue(ExternalIntentUtil.startExternalAppForPaid(activity, "ispmobile://TID=abc", false, false,
        u -> { installUrls.add(u); return Unit.INSTANCE; },
        e -> { errors.add(e); return Unit.INSTANCE; }));
    // With no ISP app installed, the install URL goes to the callback and no activity starts.
    assertEquals("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp", installUrls.get(0));
    assertNull(shadowOf(activity).getNextStartedActivity());

    // Registering a handler under this package for the ispmobile scheme makes the same call
    // succeed.
    installHandler("kvp.jjy.MispAndroid320", "ispmobile");
    assertTrue(ExternalIntentUtil.startExternalAppForPaid(activity, "ispmobile://TID=abc", false, false,
        u -> { installUrls.add(u); return Unit.INSTANCE; },
        e -> { errors.add(e); return Unit.INSTANCE; }));
    assertEquals("ispmobile://TID=abc", shadowOf(activity).getNextStartedActivity().getDataString());
    // The second call starts the app directly, so the install callback still holds only its first
    // URL.
    assertEquals(1, installUrls.size());
  }
}
