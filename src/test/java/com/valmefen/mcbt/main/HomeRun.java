package com.valmefen.mcbt.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper for the home screen's tabs: launch, wait, scroll a list to a row, pull to refresh. */
final class HomeRun {

  private HomeRun() {
  }

  static MainActivity launch() throws Exception {
    AppRun.startServers();
    return AppRun.launchToMain().get();
  }

  /** Runs the main looper, frames included, until the condition holds (10 s at most). */
  static boolean idle(BooleanSupplier condition) {
    return AppRun.idleUntil(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return condition.getAsBoolean();
    }, 10000);
  }

  /**
   * Scrolls the list to the row and returns its view, bound. Rows grow when their images arrive, which can push
   * the row out again (the list keeps the row above it in place), so it scrolls again until the row is laid out.
   */
  static View row(RecyclerView list, int position) {
    idle(() -> {
      if (list.findViewHolderForAdapterPosition(position) == null) {
        list.scrollToPosition(position);
        return false;
      }
      return true;
    });
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    if (holder == null && position >= 0 && position < list.getAdapter().getItemCount()) {
      throw new AssertionError("row " + position + " of " + list.getAdapter().getItemCount() + " not laid out; tab "
          + ParentViewPagerFragment.mPosition + ", attached " + list.isAttachedToWindow() + ", height " + list.getHeight());
    }
    return holder == null ? null : holder.itemView;
  }

  /** Scrolls to the footer row until the list stops paging (finished), and returns the footer. */
  static View footer(RecyclerView list, BooleanSupplier finished) {
    while (!finished.getAsBoolean()) {
      int rows = list.getAdapter().getItemCount();
      row(list, rows - 1);
      if (!idle(() -> finished.getAsBoolean() || list.getAdapter().getItemCount() > rows)) {
        break;
      }
    }
    return row(list, list.getAdapter().getItemCount() - 1);
  }

  /** The first row at or after from whose view holds the view with the id, or -1. */
  static int rowWith(RecyclerView list, int id, int from) {
    for (int i = from; i < list.getAdapter().getItemCount(); i++) {
      View row = row(list, i);
      if (row != null && row.findViewById(id) != null && row.findViewById(id).getVisibility() == View.VISIBLE) {
        return i;
      }
    }
    return -1;
  }

  /** Lets time pass by ms, drawing the window every frame (scroll animations move on draw). */
  static void frames(android.app.Activity activity, long ms) {
    View decor = activity.getWindow().getDecorView();
    android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
    for (long t = 0; t < ms; t += 20) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      decor.draw(canvas);
    }
  }

  /** The linkUrl of the in-app browser page the app opened next. */
  static String nextLink() {
    android.content.Intent next = AppRun.nextStarted(3000);
    return next == null ? null : next.getStringExtra("linkUrl");
  }

  /** Holds the stand-in's port with a socket that hangs up on every connection (no other run's server answers). */
  static java.net.ServerSocket hangUp() throws java.io.IOException {
    com.valmefen.stubs.StubServer.stop();
    java.net.ServerSocket socket = new java.net.ServerSocket();
    socket.setReuseAddress(true);
    socket.bind(new java.net.InetSocketAddress("localhost", com.valmefen.stubs.StubServer.DEFAULT_PORT));
    Thread t = new Thread(() -> {
      try {
        while (true) {
          socket.accept().close();
        }
      } catch (java.io.IOException e) {
        // closed
      }
    });
    t.setDaemon(true);
    t.start();
    return socket;
  }

  /** A finger pulls the view down by most of its height and lets go. */
  static void pull(View view) {
    long t = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
    for (int y = 40; y <= 1200; y += 40) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
  }
}
