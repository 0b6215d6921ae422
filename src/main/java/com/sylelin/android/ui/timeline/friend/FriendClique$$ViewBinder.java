/*
 * Binds and unbinds the two views that FriendClique marks with @Bind. bind looks up the pager and
 * the tab strip by id in the source, casts each to its field's type and stores it on the target.
 * ButterKnife reports which field failed if either view is missing. unbind sets both fields back
 * to null.
 */
package com.sylelin.android.ui.timeline.friend;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.astuetz.PagerSlidingTabStrip;
import com.sylelin.android.R;

public class FriendClique$$ViewBinder<T extends com.sylelin.android.ui.timeline.friend.FriendClique> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'slidingTab'");
    target.slidingTab = finder.castView(view, R.id.tabs, "field 'slidingTab'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.slidingTab = null;
  }
}
