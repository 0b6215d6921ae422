/*
 * Shows a one-row ad settings list and keeps a copy of the user's premium flag. The row is drawn
 * by a CliqueFilterAdapter and handled by an AdSettingsAdapter bound to this activity. onCreate
 * builds the list once. onStart fetches the current user object, and onResume copies its isPremium
 * value, so the flag is read again each time the screen returns to the foreground.
 */
package com.sylelin.android.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.AdSettingsAdapter;
import app.blocklist.SlideTransitionActivity;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdSetting extends SlideTransitionActivity {
  public static final int DEFAULT_INDEX = 0;
  public AdSettingsAdapter presenter;
  public RecyclerView recyclerView;
  /**
   * Starts false and is set only in onResume, from the user object fetched in onStart.
   */
  public boolean premiumUser = false;
  public UserObject userObject;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.body_1_page);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    final View rootView = findViewById(android.R.id.content);
    TopBarController topBar = new TopBarController(this, rootView, DEFAULT_INDEX);
    topBar.setTitle(getString(R.string.common_ad_setting));
    presenter = new AdSettingsAdapter(this, this);
    List<CliqueFilter> filters = new ArrayList<>();
    // A single entry with id 0 and an empty title, so the list shows exactly one row.
    filters.add(new CliqueFilter(0, ""));
    CliqueFilterAdapter adapter =
        new CliqueFilterAdapter(this, R.layout.item_plang_setting, R.id.item_setting_title, presenter);
    adapter.setItems(filters.toArray(new CliqueFilter[filters.size()]));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.setBackgroundColor(
        ThemeColors2.theme.getThemeColor("table.background"));
  }

  @Override public final void onResume() {
    super.onResume();

    // Depends on onStart having run first; Android calls onStart before each onResume, so
    // userObject was assigned just before this line.
    this.premiumUser = userObject.isPremium;
  }

  @Override public final void onStart() {
    super.onStart();

    userObject = User.INSTANCE.getUserObject();
  }
}
