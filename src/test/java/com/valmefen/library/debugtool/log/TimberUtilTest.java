/*
 * Checks the logging wrapper against Robolectric's captured log. Each test calls init, logs
 * through the wrapper, then filters entries by the tag suffix built from the calling class, method
 * and optional extra tag. Assertions index the filtered list, so they rely on entries arriving in
 * call order.
 */
package com.valmefen.library.debugtool.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import com.valmefen.mcbt.util.SecureUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TimberUtilTest {

  /**
   * Keeps the captured entries whose tag ends with the suffix, in logging order. Null tags are
   * skipped so endsWith is never called on null.
   */
  private static List<ShadowLog.LogItem> logsWithTagEnding(String suffix) {
    List<ShadowLog.LogItem> found = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.tag != null && item.tag.endsWith(suffix)) found.add(item);
    }
    return found;
  }

  @Test
  public void appErrorIsLoggedOnceTheAppKeyIsRegistered() {
    SecureUtil.md5Byte(null);
    // Before init the failing call leaves no entry with this tag, so the single entry asserted
    // below comes from the call made after init.
    assertEquals(0, logsWithTagEnding("SecureUtil/md5Byte").size());

    // as McbtApp.onCreate does, for the app's packages
    TimberUtil.init(SecureUtil.class, true, "mcbt");
    SecureUtil.md5Byte(null);

    List<ShadowLog.LogItem> logs = logsWithTagEnding("SecureUtil/md5Byte");
    assertEquals(1, logs.size());
    assertEquals(Log.ERROR, logs.get(0).type);
    assertTrue(logs.get(0).msg.contains("NullPointerException"));
  }

  @Test
  public void addTagOverloadsAndLongMessagesNameTheirCaller() {
    TimberUtil.init(TimberUtilTest.class, true, "t");
    TimberUtil.e("extra", "plain");
    TimberUtil.i("extra", new IllegalStateException("boom"));
    TimberUtil.w("extra", null, "with %s");
    TimberUtil.d("extra", "formatted %d", 7);
    StringBuilder longMessage = new StringBuilder();
    // 4500 characters are expected as three entries of 2000, 2000 and 500. With the untagged JSON
    // call below, that makes four caller-tagged entries.
    for (int i = 0; i < 4500; i++) longMessage.append('a');
    TimberUtil.v(longMessage.toString());
    TimberUtil.jsonFomatter("extra", "{\"a\":1}");
    TimberUtil.jsonFomatter("{\"b\":2}");

    List<ShadowLog.LogItem> tagged =
        logsWithTagEnding("TimberUtilTest/addTagOverloadsAndLongMessagesNameTheirCaller/extra");
    // Five tagged calls, in order: e, i, w, d, and the JSON call with an extra tag. The w call has
    // no arguments, so its pattern is kept as written.
    assertEquals(5, tagged.size());
    assertEquals("plain", tagged.get(0).msg);
    assertTrue(tagged.get(1).msg.contains("boom"));
    assertEquals("with %s", tagged.get(2).msg);
    assertEquals("formatted 7", tagged.get(3).msg);
    // The JSON is expected pretty-printed, with a space after the colon.
    assertTrue(tagged.get(4).msg.contains("\"a\": 1"));

    List<ShadowLog.LogItem> chunks =
        logsWithTagEnding("TimberUtilTest/addTagOverloadsAndLongMessagesNameTheirCaller");
    assertEquals(4, chunks.size());
    assertEquals(2000, chunks.get(0).msg.length());
    assertEquals(500, chunks.get(2).msg.length());
    assertTrue(chunks.get(3).msg.contains("\"b\": 2"));
  }

  @Test
  public void badFormatArgumentsLogTheMessageAsIs() {
    TimberUtil.init(TimberUtilTest.class, true, "t");
    // String.format would throw on both calls: %d cannot take a double, and the second pattern has
    // two placeholders for one argument. The raw pattern is expected instead.
    TimberUtil.d("n=%d", 1.5);
    TimberUtil.d("%d and %d", 1);

    List<ShadowLog.LogItem> logs =
        logsWithTagEnding("TimberUtilTest/badFormatArgumentsLogTheMessageAsIs");
    assertEquals(2, logs.size());
    assertEquals("n=%d", logs.get(0).msg);
    assertEquals("%d and %d", logs.get(1).msg);
  }
}
