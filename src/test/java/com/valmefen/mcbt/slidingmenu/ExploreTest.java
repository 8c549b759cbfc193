package com.valmefen.mcbt.slidingmenu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
  @Test
  public void explore() throws Exception {
    AppRun.startServers();
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("mcbt", Context.MODE_PRIVATE).edit()
        .putString("memNo", "100001").putString("memNm", "Jisoo").putString("memNmLast", "Kim")
        .putString("sessionId", "S100001A").putString("recentPrd", "10000001,10000015,").commit();
    StubServer.push().addMessage("Hello one", "body1", "http://localhost:18080/web/a");
    com.valmefen.mcbt.setting.SettingInfoActivity main = org.robolectric.Robolectric.buildActivity(com.valmefen.mcbt.setting.SettingInfoActivity.class,
        new Intent(app, com.valmefen.mcbt.setting.SettingInfoActivity.class).putExtra("memNo", "100001")).setup().get();
    AppRun.idleUntil(() -> false, 3000);
    System.out.println("SETTING " + AppRun.visibleText(main.getWindow().getDecorView()));
    main.findViewById(R.id.sub_toolbar_right_btn).performClick();
    AppRun.idleUntil(() -> false, 3000);
    View menu = main.findViewById(R.id.right_slide_name);
    System.out.println("MENU showing=" + main.getSlidingMenu().isSecondaryMenuShowing());
    System.out.println(menu == null ? "no menu" : AppRun.visibleText(menu.getRootView()));
  }
}
