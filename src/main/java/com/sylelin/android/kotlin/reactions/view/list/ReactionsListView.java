/*
 * A RecyclerView for the reactions list that draws its children outside its own bounds and
 * padding, and passes on any touch that lands in the gaps between items.
 */
package com.sylelin.android.kotlin.reactions.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;

public final class ReactionsListView extends RecyclerView {

    public ReactionsListView(Context context) {
        this(context, null);
    }

    public ReactionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
        // The padding is relative to layout direction, so the f_2.p(-8) value goes on the end side
        // in both left-to-right and right-to-left layouts.
        setPaddingRelative(0, f_2.p(16), f_2.p(-8), f_2.p(4));
    }

    // touches are only handled when they land on a child view
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        return findChildViewUnder(e.getX(), e.getY()) != null && super.onInterceptTouchEvent(e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Returning false when no child is under the touch leaves the event unconsumed, so parent
        // views can handle it.
        return findChildViewUnder(e.getX(), e.getY()) != null && super.onTouchEvent(e);
    }
}
