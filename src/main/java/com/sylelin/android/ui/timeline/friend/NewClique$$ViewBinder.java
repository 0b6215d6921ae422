/*
 * Binds NewClique's loading animation and friend list by id, requiring both views to exist and
 * casting each to its field's type. unbind sets both fields to null so the target holds no views
 * afterwards.
 */
package com.sylelin.android.ui.timeline.friend;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelin.android.R;

import pl.droidsonroids.gif.GifImageView;

public class NewClique$$ViewBinder<T extends com.sylelin.android.ui.timeline.friend.NewClique> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.loadingView = null;
    target.list = null;
  }
}
