/*
 * Wires the four bound fields of PlurkerTimeline to views found through Butter Knife. bind looks
 * up each id in the given source, casts the view to the field's type and stores it on the target.
 * unbind sets the same four fields back to null, so code reading them afterwards gets null.
 */
package com.sylelin.android;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PlurkerTimeline$$ViewBinder<T extends PlurkerTimeline> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for an absent id, so a layout missing any of these
    // ids stops binding; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.no_permission_notice, "field 'permissionNoticeView'");
    target.permissionNoticeView = finder.castView(view, R.id.no_permission_notice, "field 'permissionNoticeView'");
    view = finder.findRequiredView(source, R.id.info_pager, "field 'infoPager'");
    target.infoPager = finder.castView(view, R.id.info_pager, "field 'infoPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, R.id.indicator, "field 'pagerIndicator'");
  }

  @Override public void unbind(T target) {
    target.loading = null;
    target.permissionNoticeView = null;
    target.infoPager = null;
    target.pagerIndicator = null;
  }
}
