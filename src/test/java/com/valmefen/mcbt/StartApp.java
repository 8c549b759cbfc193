package com.valmefen.mcbt;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the stand-in servers on localhost, launches IntroActivity
 * with the launcher intent under Robolectric, follows it to MainActivity, waits for the home feed,
 * prints the screen's visible text and saves target/start/main.png. Not a test: surefire runs it
 * only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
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
