package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The fragment context the Hilt_* fragment bases build under this minified name: it wraps Hilt's
 * own ViewComponentManager.FragmentContextWrapper (made by FragmentComponentManager), which ties
 * views inflated in it to the fragment.
 */
public class i_2 extends ContextWrapper {
    public i_2(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public i_2(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
