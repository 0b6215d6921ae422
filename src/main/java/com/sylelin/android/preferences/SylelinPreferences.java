/*
 * Opens the single private preferences file that the other preference classes share, and can wipe
 * every key in it at once.
 */
package com.sylelin.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SylelinPreferences {
    final public static String SYLELIN_PREFERENCES = "SYLELIN_PREFERENCES";

    public static SharedPreferences getSylelinPreferences(Context context) {
        return context.getSharedPreferences(SYLELIN_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key, including the registration id, credentials and settings; commit blocks
     * until the change is written.
     */
    public static void clearSylelinPreferences(Context context) {
        SharedPreferences pref = getSylelinPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }
}
