/*
 * Binds PersonalSetting's views from a source. The required dim view is assigned as a plain View,
 * while the list view is found and then cast to its ListView field. unbind nulls both fields, so
 * the activity stops holding the views.
 */
package com.sylelin.android.ui.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelin.android.R;

public class PersonalSetting$$ViewBinder<T extends PersonalSetting> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_personal_info_dim, "field 'dim'");
    target.dim = view;
    view = finder.findRequiredView(source, R.id.new_personal_info_list, "field 'list'");
    target.list = finder.castView(view, R.id.new_personal_info_list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.dim = null;
    target.list = null;
  }
}
