package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Hilt's FragmentComponentManager under the minified name the Hilt_* fragment bases use; b is its
 * findActivity.
 */
public class h extends FragmentComponentManager {
    public h(Fragment fragment) {
        super(fragment);
    }

    /** The Activity that the context wraps (Hilt's FragmentComponentManager.findActivity). */
    public static Context b(Context context) {
        return findActivity(context);
    }
}
