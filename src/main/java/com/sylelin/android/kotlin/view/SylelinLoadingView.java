/*
 * Displays an animated GIF loading image through Glide. Each constructor starts the timeline
 * animation at once, and the layout constructor also reads whether the view may switch images when
 * it becomes visible. The static DEFAULT_RES_ID is shared by all instances, and each view compares
 * it with its own currentResId on becoming visible to decide whether to reload.
 */
package com.sylelin.android.kotlin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.sylelin.android.R;

import kotlin.jvm.internal.Intrinsics;

import app.core2.StyleableAttrs;

public final class SylelinLoadingView extends AppCompatImageView {
    /**
     * Shared by every instance; a change reaches a view only when that view next turns visible,
     * not while it is already showing.
     */
    public static int DEFAULT_RES_ID = R.drawable.img_loading_timeline;
    /**
     * Read from the first styled attribute in the layout constructor and true by default; when
     * false, the view keeps whatever image it first loaded.
     */
    public boolean loadOnVisible;
    public int currentResId;

    /**
     * Like the layout constructor, this loads the timeline animation at once; a changed
     * DEFAULT_RES_ID replaces it when the view is shown.
     */
    public SylelinLoadingView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.loadOnVisible = true;
        this.currentResId = R.drawable.img_loading_timeline;
        Glide.with(getContext()).asGif().load(this.currentResId).into(this);
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "changedView");
        super.onVisibilityChanged(view, i);
        // Visibility 0 is View.VISIBLE. For example, if DEFAULT_RES_ID is set to another drawable
        // while a view is hidden, currentResId differs when the view is shown, so it switches and
        // reloads; later shows find the two equal and skip Glide.
        if (i == 0 && this.loadOnVisible) {
            int currentId = this.currentResId;
            int defaultId = DEFAULT_RES_ID;
            if (currentId != defaultId) {
                this.currentResId = defaultId;
                Glide.with(getContext()).asGif().load(this.currentResId).into(this);
            }
        }
    }

    public SylelinLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        this.loadOnVisible = true;
        this.currentResId = R.drawable.img_loading_timeline;
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.attrs, 0, 0);
        try {
            this.loadOnVisible = obtainStyledAttributes.getBoolean(0, true);
        } finally {
            obtainStyledAttributes.recycle();
        }
        Glide.with(getContext()).asGif().load(this.currentResId).into(this);
    }
}
