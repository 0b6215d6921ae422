package com.sylelin.android.kotlin.common.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class SafeFlexboxLayoutManager extends FlexboxLayoutManager {
    public SafeFlexboxLayoutManager(Context context) {
        // Passes 0, but the two-argument constructor ignores it anyway.
        this(context, 0);
    }

    // Always a wrapping row layout; the int argument is not used.
    public SafeFlexboxLayoutManager(Context context, int unused) {
        super(context, 0, 1);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
            // Skip this layout pass instead of crashing.
        }
    }
}
