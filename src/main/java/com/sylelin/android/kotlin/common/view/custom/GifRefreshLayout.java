package com.sylelin.android.kotlin.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;

import app.ui.sheets.LoadingStateView;

import uc.g_2;

public final class GifRefreshLayout extends g_2 {

    public GifRefreshLayout(Context context) {
        this(context, null);
    }

    public GifRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.w(new LoadingStateView(context, attrs));
        this.r0 = true;
        this.V = false;
        this.f0 = true;
        this.g0 = true;
        this.E = 0.7F;
        this.y = 600;
    }

    /**
     * Replaces any earlier listener; the layout argument is ignored, so the callback takes
     * nothing.
     */
    public final void setOnRefreshListener(final Function0 action) {
        this.s0 = refreshLayout -> action.invoke();
    }
}
