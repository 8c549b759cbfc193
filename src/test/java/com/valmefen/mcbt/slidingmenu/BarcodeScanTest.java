/*
 * Runs the barcode scan flow under Robolectric: a QR button starts CaptureActivity for a result,
 * and the scanner's answer is handed back to see what the app opens or shows. The first test draws
 * a real EAN-13 image with zxing and picks it through the scanner's album, so CaptureActivity
 * builds its own result intent. That intent goes back to MainActivity. The second test feeds
 * hand-built answers straight into SearchActivity.
 */
package com.valmefen.mcbt.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.AppRun;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.productlist.SearchResultActivity;
import com.valmefen.mcbt.search.SearchActivity;
import com.valmefen.mcbt.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The barcode flow of BaseActivity, started from the main toolbar and the search screen, against the stand-in shop API. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeScanTest {

  @Before
  public void setUp() throws Exception {
    // The product lookups after a scan go to these servers, so results are awaited with
    // nextStarted or idleUntil instead of being read at once.
    AppRun.startServers();
  }

  /** A PNG of the code drawn by zxing core. */
  private static Uri picture(String contents, BarcodeFormat format) throws Exception {
    // MultiFormatWriter picks the encoder for the given format; the 600 by 300 request sets the
    // size of the image drawn below.
    BitMatrix m = new MultiFormatWriter().encode(contents, format, 600, 300);
    BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < m.getHeight(); y++) {
      for (int x = 0; x < m.getWidth(); x++) {
        // Set bits become black pixels and clear ones white, giving dark bars on a white
        // background for the scanner to decode.
        img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
      }
    }
    File f = File.createTempFile("barcode", ".png");
    f.deleteOnExit();
    ImageIO.write(img, "png", f);
    return Uri.fromFile(f);
  }

  /** Taps the QR button and hands the scanner's answer back as the launcher would. */
  private static void scan(SearchActivity search, Intent answer) {
    search.findViewById(R.id.search_qr_btn).performClick();
    // The click must have started CaptureActivity for a result; the same request intent goes to
    // receiveResult so the screen's result handling matches it.
    ShadowActivity.IntentForResult scanner = shadowOf(search).getNextStartedActivityForResult();
    assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
    shadowOf(search).receiveResult(scanner.intent, Activity.RESULT_OK, answer);
  }

  private static Intent answer(String contents, String format) {
    return new Intent().putExtra(CaptureActivity.SCAN_RESULT, contents).putExtra(CaptureActivity.SCAN_RESULT_FORMAT, format);
  }

  /** From the main toolbar's QR button, an EAN-13 picture picked in the scanner's album opens the search results of its product. */
  @Test
  public void productBarcodeOpensItsSearchResults() throws Exception {
    MainActivity main = AppRun.launchToMain().get();
    main.findViewById(R.id.toolbar_search_qr_btn).performClick();
    // Kept so the scanner can be built from it and its answer later delivered against the same
    // request.
    Intent scanIntent = shadowOf(main).getNextStartedActivityForResult().intent;

    CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
    AppRun.assertShown(capture.findViewById(R.id.camera_close), capture.findViewById(R.id.camera_close_label),
        capture.findViewById(R.id.album), capture.findViewById(R.id.album_label));
    capture.findViewById(R.id.album).performClick();
    ShadowActivity.IntentForResult pick;
    // The album tap may queue other for-result starts ahead of the content picker, so they are
    // skipped until a GET_CONTENT intent comes up; if none does, pick ends null and the test
    // fails.
    do {
      pick = shadowOf(capture).getNextStartedActivityForResult();
    } while (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
    shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK,
        new Intent().setData(picture("8800012340154", BarcodeFormat.EAN_13)));
    // Decoding the picked picture finishes the scanner with RESULT_OK and the format it found.
    assertTrue(capture.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    Intent scanned = shadowOf(capture).getResultIntent();
    assertEquals("EAN_13", scanned.getStringExtra(CaptureActivity.SCAN_RESULT_FORMAT));

    // Empties the queue of started activities so nextStarted below returns only what the scan
    // result triggers.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, scanned);
    Intent results = AppRun.nextStarted(10000);
    assertNotNull(results);
    assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
    // The keyword is the product name the server returns for the code, not the digits themselves.
    assertEquals("Green Tea Cleansing Foam", results.getStringExtra("keyword"));
  }

  /** http:// opens the browser; an unknown or unsold code shows the no-result alert; another format the scan-fail alert. */
  @Test
  public void otherScansOpenTheBrowserOrAlert() {
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    // An http link needs no lookup and opens in the in-app WebViewDetailActivity with the URL as
    // linkUrl.
    scan(search, answer("http://localhost:18080/web/event/1", "QR_CODE"));
    Intent web = AppRun.nextStarted(2000);
    assertEquals(WebViewDetailActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("http://localhost:18080/web/event/1", web.getStringExtra("linkUrl"));

    String[] noResult = {"8801234567893", "8809990000012"}; // unknown; known article the shop does not sell
    for (String code : noResult) {
      scan(search, answer(code, "EAN_13"));
      assertTrue(AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(search.getString(R.string.scan_barcode_noresult, code), shadowOf(alert).getMessage().toString());
      alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Dismissing and resetting clears the latest alert, so the next code's idleUntil waits for a
      // new dialog instead of passing on this one.
      ShadowAlertDialog.reset();
    }

    scan(search, answer("HELLO", "QR_CODE"));
    // Read without waiting, so this alert comes up without a server lookup; the reset in the loop
    // keeps it from being a leftover.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(search.getString(R.string.scan_fail), shadowOf(alert).getMessage().toString());
  }
}
