package com.valmefen.mcbt;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the stand-in servers on localhost, launches IntroActivity
 * with the launcher intent under Robolectric, follows it to MainActivity, waits for the home feed,
 * prints the screen's visible text and saves target/start/main.png, at a phone's screen size
 * (360x640 dp, xxhdpi: 1080x1920 px). Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    AppRun.startServers();
    Activity main = AppRun.launchToMain().get();
    AppRun.idleUntil(() -> false, Long.getLong("start.wait", 4000));
    System.out.println("=== " + main.getClass().getName() + " ===");
    System.out.print(AppRun.visibleText(main.getWindow().getDecorView()));
    System.out.println("=== PNG: " + AppRun.savePng(main, new File("target/start/main.png")).getAbsolutePath());
  }
}
