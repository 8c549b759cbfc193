/*
 * Sends analytics hits through one static Tracker that the whole process shares, built lazily from
 * R.xml.analytics. sendEvent and sendScreenName create it on first use, so no separate init call
 * is needed. If it is still missing and the context is null, they return without sending.
 */
package com.valmefen.mcbt.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valmefen.global.mcbt.R;

@SuppressWarnings("rawtypes")
public class GoogleAnalyticsUtil {

  // 기본 트래커 변수
  private static Tracker mTracker = null;

  /**
   * 액티비티 시작을 보고함
   */
  public static void activityStart(Activity activity) {
    GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
  }

  /**
   * 액티비티 종료를 보고함
   */
  public static void activityStop(Activity activity) {
    GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
  }

  /**
   * 트래커가 없으면 생성함. context가 null이면 false 반환
   */
  public static boolean init(Context aContext) {
    if (aContext == null)
      return false;
    // Only the first successful call builds the tracker; later calls reuse it whatever context
    // they pass.
    if (mTracker == null) {
      GoogleAnalytics analytics = GoogleAnalytics.getInstance(aContext);
      mTracker = analytics.newTracker(R.xml.analytics);
    }
    return true;
  }

  /**
   * 이벤트 호출시 사용
   * 
   * @param aValue null or Long
   * 
   */
  public static void sendEvent(Context aContext, String aCategory, String aAction, String aLabel, Long aValue) {
    if (mTracker == null) {
      if(!init(aContext)) return;
    }
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.setCategory(aCategory).setAction(aAction).setLabel(aLabel);
    // A null value leaves the event with no value at all, rather than sending 0.
    if (aValue != null) {
      builder.setValue(aValue);
    }
    mTracker.send(builder.build());
  }

  public static void sendScreenName(Context aContext, String aScreenName) {
    if (mTracker == null) {
      if (!init(aContext)) return;
    }
    // The name stays set on the shared tracker, so later hits from any caller carry it until
    // another name replaces it.
    mTracker.setScreenName(aScreenName);
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
  }
}
