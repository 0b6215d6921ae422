/*
 * Binds FanFragment's list and loadingView from R.id.list and R.id.loading. Each required view is
 * looked up and then cast to its field type, with the field name passed along for the error
 * message if the view is absent. unbind clears both fields.
 */
package com.sylelin.android.ui.timeline.friend;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelin.android.R;

import pl.droidsonroids.gif.GifImageView;

public class FanFragment$$ViewBinder<T extends FanFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.loadingView = null;
  }
}
