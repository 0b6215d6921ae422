package p1;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

/**
 * androidx.core's ContextCompat and IntentCompat helpers under the short names the app's code
 * calls them by.
 */
public final class e_2 {
    private e_2() {
    }

    /** ContextCompat.checkSelfPermission: 0 when granted. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getColor. */
    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** IntentCompat.getParcelableExtra: the extra as clazz, or null. */
    public static <T extends Parcelable> T e(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }
}
