package com.valmefen.mcbt.util;

import android.content.Context;

/**
 * The app's values in the default shared preferences: the stored push registration id and the day
 * (yyyyMMdd) on which the notice popup was closed for the day.
 */
public class PreferenceUtil extends BasePreferenceUtil {
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String NOTICE_POPUP_CLOSED = "notice_popup_closed";

    private static PreferenceUtil sInstance;

    private PreferenceUtil(Context context) {
        super(context);
    }

    public static synchronized PreferenceUtil instance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The stored registration id, or null when none is stored. */
    public String regId() {
        return getString(PROPERTY_REG_ID);
    }

    public void putRedId(String regId) {
        putString(PROPERTY_REG_ID, regId);
    }

    public String getNoticePopupClosed() {
        return getString(NOTICE_POPUP_CLOSED);
    }

    public void putNoticePopupClosed(String day) {
        putString(NOTICE_POPUP_CLOSED, day);
    }
}
