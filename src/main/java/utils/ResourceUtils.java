package utils;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.a_2;

/** Small helpers for resources, layouts and fragment transactions. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** A resource's size in pixels looked up by name ("status_bar_height"), or 0 when there is none. */
    public static int getDimensionPixelSize(String name, String type, String packageName, Resources resources) {
        int id = resources.getIdentifier(name, type, packageName);
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Inflates layout with the context of contextView, under root (attached when attach is true). */
    public static View inflate(View contextView, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(contextView.getContext()).inflate(layout, root, attach);
    }

    /** A new transaction of the manager (the second argument is the same manager). */
    public static a_2 beginTransaction(FragmentManager manager, FragmentManager owner) {
        return new a_2(manager);
    }

    /** A new transaction of the manager, as the manager begins it (the second argument is the same manager). */
    public static FragmentTransaction beginFragmentTransaction(FragmentManager manager, FragmentManager owner) {
        return manager.beginTransaction();
    }

    /** prefix followed by the number, as in "user_id = 42". */
    public static String concatLong(long value, String prefix) {
        return prefix + value;
    }
}
