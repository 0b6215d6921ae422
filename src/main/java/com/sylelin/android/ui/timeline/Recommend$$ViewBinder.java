/*
 * Finds the loading and list views in source and assigns them to a Recommend's fields, failing
 * when either one is absent; unbind clears both fields.
 */
package com.sylelin.android.ui.timeline;

import android.view.View;

import butterknife.ButterKnife;

import com.sylelin.android.R;

public class Recommend$$ViewBinder<T extends Recommend> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the target no longer holds the views.
    target.loading = null;
    target.list = null;
  }
}
