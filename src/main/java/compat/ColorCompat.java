package compat;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

/** Colours, permissions and intent extras read the same way on every API level (ContextCompat). */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static ColorStateList d(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static <T> T getParcelableExtra(Intent intent, String name, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, name, type);
    }
}
