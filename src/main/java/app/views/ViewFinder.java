package app.views;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among the children of a layout's root, as view bindings do. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id under one of rootView's children, or null (also when rootView is no layout). */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
