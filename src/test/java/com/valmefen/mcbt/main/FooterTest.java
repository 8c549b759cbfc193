/*
 * Pages the home list until HomeListFragment reports it has finished, then works on its footer.
 * The test checks the company line and six link buttons, then stores a member number and session
 * id in shared preferences. It pauses and resumes the activity so the footer shows logout, and
 * logs out. Next it picks the second currency in the chooser dialog and waits for the stored rate
 * and the re-priced rows. Last, it pages the Best list to its footer and expects the same company
 * line. Every step uses the one activity and the one footer view, so the member steps depend on
 * the resume before them.
 */
package com.valmefen.mcbt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 and 9: the list footer and its currency chooser (home list; the Best list shows the same company line). */
@RunWith(RobolectricTestRunner.class)
public class FooterTest {

  /**
   * Returns the linkUrl of the next activity started within 3 s, or null when none starts, which
   * then fails the caller's assertEquals.
   */
  private static String open(View footer, int id) {
    footer.findViewById(id).performClick();
    return HomeRun.nextLink();
  }

  @Test
  public void footerPagesLogoutAndCompanyInfo() throws Exception {
    AppRun.startServers();
    ActivityController<MainActivity> app = AppRun.launchToMain();
    MainActivity main = app.get();
    // The home feed counts as loaded once its static menu list holds 12, the same check
    // HomeListFragmentTest uses.
    HomeRun.idle(() -> HomeListFragment.mHomeMenuList != null && HomeListFragment.mHomeMenuList.contains(12));
    RecyclerView list = HomeListFragment.mRecyclerView;
    String company = "Tel. +82-2-0000-0000 | Valmefen Global Shop Co., Ltd. | Business registration no. 220-81-00000 | CEO Hana Park";
    View footer = HomeRun.footer(list, () -> HomeListFragment.isFinish);
    assertEquals(company, ((TextView) footer.findViewById(R.id.tv_main_footer_company_info)).getText().toString());

    // No member is stored yet, so logout is hidden while login, join and the other links show.
    assertEquals(View.GONE, footer.findViewById(R.id.main_footer_logout).getVisibility());
    View chooser = footer.findViewById(R.id.main_footer_currency_layout);
    AppRun.assertShown(footer.findViewById(R.id.main_footer_login), footer.findViewById(R.id.main_footer_join),
        footer.findViewById(R.id.main_footer_user_agreement), footer.findViewById(R.id.main_footer_privacy_policy),
        footer.findViewById(R.id.main_footer_e_commerce), footer.findViewById(R.id.main_footer_youth), chooser,
        chooser.findViewById(R.id.main_footer_currency), chooser.findViewById(R.id.main_footer_currency_btn));
    assertEquals("http://localhost:18080/web/member/login", open(footer, R.id.main_footer_login));
    assertEquals("http://localhost:18080/web/member/join", open(footer, R.id.main_footer_join));
    assertEquals("http://localhost:18080/web/policy/agreement", open(footer, R.id.main_footer_user_agreement));
    assertEquals("http://localhost:18080/web/policy/privacy", open(footer, R.id.main_footer_privacy_policy));
    assertEquals("http://localhost:18080/web/policy/commerce", open(footer, R.id.main_footer_e_commerce));
    assertEquals("http://localhost:18080/web/policy/youth", open(footer, R.id.main_footer_youth));

    // a member comes back to the screen, then logs out from the footer
    Utils.saveSharedPre(main, "memNo", "100001", "mcbt");
    Utils.saveSharedPre(main, "sessionId", "s1", "mcbt");
    // The footer is expected to pick up the stored member on resume; 100 ms of frames gives it
    // time to redraw before its buttons are checked.
    app.pause().resume();
    HomeRun.frames(main, 100);
    AppRun.assertShown(footer.findViewById(R.id.main_footer_logout));
    assertEquals(View.GONE, footer.findViewById(R.id.main_footer_login).getVisibility());
    footer.findViewById(R.id.main_footer_logout).performClick();
    // Logout is expected to do four things: show a toast, clear memNo, set the logout flag to "Y"
    // (the flag the web pages' callbacks consume), and reset the cart count to "0".
    assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast());
    assertNull(Utils.getSharedPre(main, "memNo", "mcbt"));
    assertEquals("Y", Utils.getSharedPre(main, "logout", "mcbt"));
    assertEquals("0", MainActivity.gnbCartCnt.getText().toString());
    assertEquals(View.VISIBLE, footer.findViewById(R.id.main_footer_login).getVisibility());

    // the currency chooser stores CNY, loads its rate and re-prices the visible rows with its mark
    assertTrue(AppRun.visibleText(list).matches("(?s).*\\$[0-9].*"));
    chooser.performClick();
    // Item 1 is the dialog's second entry, which is expected to be CNY.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals("\uFFE5 CNY", ((TextView) footer.findViewById(R.id.main_footer_currency)).getText().toString());
    assertEquals("CNY", Utils.getSharedPre(main, "CURRENCY", "mcbt"));
    // The rate arrives asynchronously, so the wait ends only when both the stored rate is "186.50"
    // and a visible price starts with the new mark; assertTrue fails if 10 s pass first.
    assertTrue(HomeRun.idle(() -> "186.50".equals(Utils.getSharedPre(main, "RATE", "mcbt"))
        && AppRun.visibleText(list).matches("(?s).*\uFFE5[0-9].*")));

    ParentViewPagerFragment.viewPager.setCurrentItem(1);
    HomeRun.idle(() -> BestListFragment.mRecyclerAdapter != null);
    // The Best list is paged to its end in the same way, because its footer row only exists as the
    // last row.
    View bestFooter = HomeRun.footer(BestListFragment.mRecyclerView, () -> BestListFragment.isFinish);
    assertTrue(AppRun.visibleText(bestFooter).contains(company));
  }
}
