/*
 * Reads and writes app-wide settings in the shared file from SylelinPreferences. These cover
 * per-version don't-show-log flags, the push registration id and the app version it was made with,
 * the content font size, the GIF effect, bandwidth saving and per-locale qualifier strings. Each
 * getter supplies its own default when a key is absent. getRegistrationId combines two stored
 * values with the running app version, so an id is returned only after setRegistrationId and
 * setRegisteredAppVersion have both been called for the current version.
 */
package com.sylelin.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.sylelin.android.util.DeviceUtil;

/**
 * Every setting lives in the shared SYLELIN_PREFERENCES file, so clearSylelinPreferences also resets
 * these. Setters use commit, which writes synchronously.
 */
public class AppPreferences {
    private final static String GIF_EFFECT = "GIF_EFFECT";
    private final static String SAVE_BANDWIDTH = "SAVE_BANDWIDTH";

    private final static String REGISTRATION_ID = "REGISTRATION_ID";
    private final static String REGISTERED_APP_VERSION = "REGISTERED_APP_VERSION";

    /**
     * Prefix joined to a locale string, so "en" is stored under "LOCALE_en".
     */
    private final static String LOCALE = "LOCALE_";


    public static boolean getDontShowLog(Context context, int version) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        // Each version gets its own key, so version 12 uses "v12"; an unset key reads as false.
        final String sVersion = "v"+version;
        return pref.getBoolean(sVersion, false);
    }

    public static void setDontShowLog(Context context, int version, boolean dontShowLog) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        final String sVersion = "v" + version;

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(sVersion, dontShowLog);
        editor.commit();
    }

    public static void setRegistrationId(Context context, String regId) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(REGISTRATION_ID, regId);
        editor.commit();
    }

    public static String getRegistrationId(Context context) {
        // An unset id and a stored empty string both return "".
        String registrationId = SylelinPreferences.getSylelinPreferences(context).getString(REGISTRATION_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }

        // A registration made by another app version is no longer valid
        int registeredVersion = getRegisteredAppVersion(context);
        int currentVersion = DeviceUtil.getAppVersion(context);
        // For example, an id registered under version 5 reads as "" once version 6 runs; a version
        // that was never stored reads as 0.
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    public static void setRegisteredAppVersion(Context context, int appVersion) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(REGISTERED_APP_VERSION, appVersion);
        editor.commit();
    }

    public static int getRegisteredAppVersion(Context context) {
        return SylelinPreferences.getSylelinPreferences(context).getInt(REGISTERED_APP_VERSION, 0);
    }

    private final static String CONTENT_FONT_SIZE = "CONTENT_FONT_SIZE";
    public static float getContentFontSize(Context context) {
        // Scale factors indexed by the stored size, which must be 0, 1 or 2; any other value
        // throws ArrayIndexOutOfBoundsException.
        final float[] DEFAULT_FONT_SIZE = {1f, 1.25f, 1.5f};
        TextView text = new TextView(context);
        // Base size is the default text size of a fresh TextView in pixels; with a base of 40 and
        // the default size 1, the result is 40 × 1.25 = 50.
        float defaultFontSize = text.getTextSize();
        int size = getFontSize(context);
        return defaultFontSize * DEFAULT_FONT_SIZE[size];
    }

    public static void setFontSize(Context context, int size) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(CONTENT_FONT_SIZE, size);
        editor.commit();
    }

    public static int getFontSize(Context context) {
        // Default 1 selects the 1.25 factor in getContentFontSize.
        return SylelinPreferences.getSylelinPreferences(context).getInt(CONTENT_FONT_SIZE, 1);
    }

    public static void setGifEffect(Context context, boolean enabled) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(GIF_EFFECT, enabled);
        editor.commit();
    }

    public static boolean getGifEffect(Context context) {
        // GIF effect is on by default, while save bandwidth below is off by default.
        return SylelinPreferences.getSylelinPreferences(context).getBoolean(GIF_EFFECT, true);
    }

    public static void setSaveBandwidth(Context context, boolean saveBandwidth) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SAVE_BANDWIDTH, saveBandwidth);
        editor.commit();
    }

    public static boolean getSaveBandwidth(Context context) {
        return SylelinPreferences.getSylelinPreferences(context).getBoolean(SAVE_BANDWIDTH, false);
    }

    public static void setLocaleQualifiers(Context context, String locale, String qualifiers) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LOCALE+locale, qualifiers);
        editor.commit();
    }

    public static String getLocaleQualifiers(Context context, String locale) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        // An unset locale returns "".
        return pref.getString(LOCALE+locale, "");
    }
}
