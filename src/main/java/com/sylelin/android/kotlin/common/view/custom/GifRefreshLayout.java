/*
 * A SmartRefreshLayout preset with a LoadingStateView header, damped dragging and nested
 * scrolling, whose refresh callback is a plain no-argument Kotlin function.
 */
package com.sylelin.android.kotlin.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;

import app.ui.sheets.LoadingStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GifRefreshLayout extends SmartRefreshLayout {

    public GifRefreshLayout(Context context) {
        this(context, null);
    }

    public GifRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setRefreshHeader(new LoadingStateView(context, attrs));
        this.mEnableRefresh = true;
        this.mEnableOverScrollBounce = false;
        this.mEnableHeaderTranslationContent = true;
        this.mEnableNestedScrolling = true;
        // Content moves at 0.7 of the finger's travel, and the rebound animation lasts 600 ms.
        this.mDragRate = 0.7F;
        this.mReboundDuration = 600;
    }

    public final void setOnRefreshListener(final Function0 action) {
        // Wraps the Kotlin function as the library's listener and ignores the layout argument.
        // Each call replaces the previous listener.
        this.mRefreshListener = refreshLayout -> action.invoke();
    }

    /** Ends the refresh animation (SmartRefreshLayout's finishRefresh). */
    public final void finishRefreshing() {
        finishRefresh();
    }
}
