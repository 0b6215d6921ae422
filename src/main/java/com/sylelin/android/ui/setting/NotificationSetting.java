/*
 * Notification settings screen that builds nine row labels, groups them into two titled sections
 * and shows them in a vertical RecyclerView. onCreate binds the views, fetches
 * NotificationSettings, and calls setupList, which builds the adapter chain: a SettingListAdapter
 * with a SettingItemListener, wrapped by a SectionAdapter, and both passed to SettingAdapter. The
 * adapter field must be set by setupList before onCreate hands it to the list. The activity's own
 * onItemClick does nothing.
 */
package com.sylelin.android.ui.setting;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelin.android.R;
import com.sylelin.android.data.setting.NotificationSettings;
import com.sylelin.android.util.TitleBar;

import java.util.ArrayList;

public class NotificationSetting extends androidx.appcompat.app.AppCompatActivity
  implements ItemClickListener
{
  NotificationSettings settings;
  SettingAdapter adapter;

  @Bind(R.id.notification_recycler_view)
  RecyclerView settingList;

  private void setupToolbar()
  {
    new TitleBar(this, 0).setTitle(getString(R.string.notification));
  }

  private void setupList()
  {
    // Each label goes in at an explicit index, because sectionPositions refers to these positions.
    // Reordering the rows shifts the section boundaries.
    ArrayList strings = new ArrayList();
    strings.add(0, getString(R.string.notification_setting));
    strings.add(1, getString(R.string.notification_sound));
    strings.add(2, getString(R.string.notification_vibrate));
    strings.add(3, getString(R.string.notification_new_friend));
    strings.add(4, getString(R.string.notification_private));
    strings.add(5, getString(R.string.notification_responded));
    strings.add(6, getString(R.string.notification_liked));
    strings.add(7, getString(R.string.notification_replurked));
    strings.add(8, getString(R.string.notification_mention));

    // Positions at which a new section header starts
    int[] sectionPositions = { 0, 3 };
    // One title for each section start, in the same order. With starts at 0 and 3, rows 0-2 and
    // 3-8 form two groups.
    ArrayList<String> titles = new ArrayList<>(2);
    // The first section has an empty title, and only the second gets the "more settings" header.
    titles.add(0, "");
    titles.add(1, getString(R.string.more_setting));

    SettingListAdapter settings = new SettingListAdapter(this, strings);
    settings.setListener(new SettingItemListener(this));

    SectionAdapter sections = new SectionAdapter(titles, sectionPositions, settings);
    // adapter is null until this line runs, so setupList has to be called before setAdapter in
    // onCreate.
    adapter = new SettingAdapter(this, sections, settings, this);
  }

  @Override
  public void onItemClick(View view, int position)
  {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.notification_setting);
    ButterKnife.bind(this);

    settings = NotificationSettings.getInstance(getApplicationContext());
    setupList();

    LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

    this.settingList.setLayoutManager(llm);
    this.settingList.setAdapter(adapter);
    setupToolbar();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  @Override
  protected void onStart()
  {
    super.onStart();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }
}
