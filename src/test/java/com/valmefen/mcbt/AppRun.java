package com.valmefen.mcbt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmefen.stubs.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test helper: runs the app as a phone would, against the stand-in servers on localhost. */
public final class AppRun {

  private AppRun() {
  }

  public static void startServers() throws IOException {
    StubServer.start(StubServer.DEFAULT_PORT);
  }

  /** Lets the main looper run (network callbacks, posted work) until the condition holds. */
  public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return condition.getAsBoolean();
  }

  /** The next activity the app started, waiting for it up to timeoutMs. */
  public static Intent nextStarted(long timeoutMs) {
    Application app = RuntimeEnvironment.getApplication();
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
    return next[0];
  }

  /** Launches IntroActivity with the launcher intent and follows it on to the activity it opens. */
  public static ActivityController<MainActivity> launchToMain() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, IntroActivity.class.getName());
    Robolectric.buildActivity(IntroActivity.class, launcher).setup();
    Intent main = nextStarted(10000);
    return Robolectric.buildActivity(MainActivity.class, main).setup();
  }

  /** The text of every visible TextView under view, one per line. */
  public static String visibleText(View view) {
    StringBuilder out = new StringBuilder();
    collect(view, out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        out.append(text.toString().trim()).append('\n');
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }

  /** Asserts that a user can see each view: shown, with a size, a TextView with a word, an ImageView with a picture. */
  public static void assertShown(View... views) {
    for (View view : views) {
      String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
      if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
        throw new AssertionError(name + " not shown: " + view.getWidth() + "x" + view.getHeight());
      }
      if (view instanceof TextView && ((TextView) view).getText().toString().trim().isEmpty()) {
        throw new AssertionError(name + " has no text");
      }
      if (view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null) {
        throw new AssertionError(name + " has no picture");
      }
    }
  }

  /**
   * Saves the activity's window as a PNG, drawn as it is laid out (run at a phone's size, e.g.
   * qualifiers w360dp-h640dp-xxhdpi); a window not laid out yet is laid out at 1080x1920 first.
   */
  public static File savePng(Activity activity, File out) throws IOException {
    View decor = activity.getWindow().getDecorView();
    int w = decor.getWidth();
    int h = decor.getHeight();
    if (w <= 0 || h <= 0) {
      w = 1080;
      h = 1920;
      decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, w, h);
    }
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    return out;
  }
}
