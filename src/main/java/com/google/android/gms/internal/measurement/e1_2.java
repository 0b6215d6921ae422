package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;

import com.sylelin.android.R;

/**
 * The app's small two-part bindings and pairs: u is the root (or first value), v the inner view
 * (or second value); t says which one it is.
 */
public final class e1_2 {
    public final int t;
    /** The binding's root view, where it differs from u (the tab screen); else null. */
    public final View root;
    public final Object u;
    public final Object v;

    public e1_2(int kind, Object u, Object v) {
        this.t = kind;
        this.root = null;
        this.u = u;
        this.v = v;
    }

    /** A screen binding whose root holds both views. */
    public e1_2(View root, Object u, Object v) {
        this.t = 0;
        this.root = root;
        this.u = u;
        this.v = v;
    }

    /** Inflates the option list: u is its LinearLayout root, v its RecyclerView. */
    public static e1_2 i(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.option_list, null, false);
        View list = root.findViewById(R.id.option_list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.option_list));
        }
        return new e1_2(1, root, list);
    }
}
