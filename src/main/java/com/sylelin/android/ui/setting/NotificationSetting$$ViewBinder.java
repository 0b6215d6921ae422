/*
 * Binds NotificationSetting's settingList field to the notification_recycler_view RecyclerView in
 * bind and clears it in unbind.
 */
package com.sylelin.android.ui.setting;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelin.android.R;

public class NotificationSetting$$ViewBinder<T extends NotificationSetting> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // If the layout lacks this id, binding fails with the field description.
    target.settingList = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.notification_recycler_view, "field 'settingList'"), R.id.notification_recycler_view, "field 'settingList'"));
  }

  @Override
  public void unbind(T target)
  {
    target.settingList = null;
  }
}
