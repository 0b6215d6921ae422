/*
 * Each setter opens the shared file, writes one key and commits synchronously, and each getter
 * reads that key with its own default.
 */
package com.sylelin.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stores the signed-in user's data, access credentials and friend-list update time in
 * SYLELIN_PREFERENCES.
 */
public class UserPreferences {
    private final static String USER_DATA = "USER_DATA";
    private final static String ACCESS_KEY = "ACCESS_KEY";
    private final static String ACCESS_SECRET = "ACCESS_SECRET";
    private final static String FRIEND_UPDATE_DATE = "FRIEND_UPDATE_DATE";

    public static void setUser(Context context, String userData) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_DATA, userData);
        editor.commit();
    }

    public static String getUser(Context context) {
        // Returns "" when unset, whereas the access key and secret return null, so callers must
        // test for absence differently.
        return SylelinPreferences.getSylelinPreferences(context).getString(USER_DATA, "");
    }

    public static void setAccessKey(Context context, String key) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ACCESS_KEY, key);
        editor.commit();
    }

    public static String getAccessKey(Context context) {
        // null when no key has been stored.
        return SylelinPreferences.getSylelinPreferences(context).getString(ACCESS_KEY, null);
    }

    public static void setAccessSecret(Context context, String secret) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ACCESS_SECRET, secret);
        editor.commit();
    }

    public static String getAccessSecret(Context context) {
        return SylelinPreferences.getSylelinPreferences(context).getString(ACCESS_SECRET, null);
    }

    public static void setFriendUpdateDate(Context context, Date updateDate) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);

        SharedPreferences.Editor editor = pref.edit();
        // Stored as epoch milliseconds; a null updateDate throws NullPointerException.
        editor.putLong(FRIEND_UPDATE_DATE, updateDate.getTime());
        editor.commit();
    }

    public static Date getFriendUpdateDate(Context context) {
        SharedPreferences pref = SylelinPreferences.getSylelinPreferences(context);
        // When unset, the stored 0 becomes the Date at epoch millisecond 0, earlier than any real
        // update.
        return new Date(pref.getLong(FRIEND_UPDATE_DATE, 0));
    }
}
