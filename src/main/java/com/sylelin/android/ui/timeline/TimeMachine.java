package com.sylelin.android.ui.timeline;

import events.TimelineEvent;

import timeline.PlurkLoaderCallback;
import timeline.TimelineFragment;
import timeline.TimelineListener;
import timeline.TimelineOperation;

import bus.EventHub;

import theme.ThemeColors;
import theme.ToolbarHelper;

import drawables.ThemedButtonBackground;

import images.ImageRequests;

import utils.ResourceUtils;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinLoader;

import base.BaseActivity;

import java.util.Calendar;
import java.util.EnumSet;

import pl.droidsonroids.gif.GifImageView;

import core.HubHandle;

import header.HeaderListener;

/**
 * This class lets the user view old plurks.
 */
public class TimeMachine extends BaseActivity implements View.OnClickListener, TimelineListener {
  public static final int DEFAULT_INT = 0;

  /**
   * Loads plurks based on filter settings.
   */
  public SylelinLoader sylelinLoader;
  /**
   * The timeline fragment.
   */
  public TimelineFragment timelineFragment;
  /**
   * The DatePicker container.
   */
  public ViewGroup pickerContainer;
  /**
   * The DatePicker.
   */
  public DatePicker datePicker;
  /**
   * Submit button.
   */
  public TextView submitButton;
  /**
   * The date selected by the user.
   */
  public String selectedDate;
  /**
   * If the timeline is filtered.
   */
  public boolean dateFiltered = false;
  /**
   * Animated loading icon.
   */
  public GifImageView loadingView;
  /**
   * The header.
   */
  public ToolbarHelper header;

  /**
   * Does nothing.
   */
  @Override
  public void onSylelinSelected(final Sylelin sylelin) {

  }

  /**
   * Does nothing.
   */
  @Override
  public void onRefresh() {

  }

  /**
   * Called when the list is scrolled to the bottom.
   *
   * @return True if a new load task is created or false if not.
   */
  @Override
  public boolean onLoadMore() {
    // Should not load new plurks if the date filter is cleared.
    return dateFiltered && sylelinLoader.loadMore(null, false);
  }

  /**
   * Show the date picker view.
   */
  public final void resetDateFilter() {
    // Clear the date filter.
    sylelinLoader.clearList();
    timelineFragment.refresh();

    // Update the header.
    header.setTitle(getString(R.string.header_timemachine));
    header.setRightIcon(-1);

    // Show the DatePicker container.
    pickerContainer.setVisibility(View.VISIBLE);
    // With this flag cleared, onLoadMore() returns false and the next back press leaves the
    // activity.
    dateFiltered = false;
  }

  @Override
  public void onBackPressed() {
    // The first back press while filtered goes back to the date picker. Only an unfiltered back
    // press finishes the activity.
    if (dateFiltered) {
      resetDateFilter();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(final View v) {
    if (v.getId() == R.id.submit) {
      // Remove all the plurks that's loaded.
      sylelinLoader.clearList();
      // The old results are cleared before the new load, so plurks from two dates never mix.
      timelineFragment.refresh();

      // Get the select date.
      final int year = datePicker.getYear();
      final int month = datePicker.getMonth();
      final int day = datePicker.getDayOfMonth();
      // DatePicker months start at 0, so 1 is added for the text form. For example, month index 0
      // is stored as "1".
      selectedDate = String.valueOf(year) + '-' + (month + 1) + '-' + day;

      // Convert to Date object.
      final Calendar cal = Calendar.getInstance();
      cal.set(Calendar.YEAR, year);
      cal.set(Calendar.MONTH, month);
      cal.set(Calendar.DAY_OF_MONTH, day);
      // Setting the time to 23:59:59 on the chosen day makes the whole day part of the filter.
      cal.set(Calendar.HOUR_OF_DAY, 23);
      cal.set(Calendar.MINUTE, 59);
      cal.set(Calendar.SECOND, 59);

      // Load with filter.
      sylelinLoader.loadMore(cal.getTime(), false);
      // Set after loadMore is called. onLoadMore() only pages once this is true.
      dateFiltered = true;
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_timemachine);

    // Get views.
    loadingView = (GifImageView) findViewById(R.id.loading);
    pickerContainer = (ViewGroup) findViewById(R.id.timemachine_container);
    datePicker = (DatePicker) findViewById(R.id.timemachine_picker);
    submitButton = (TextView) findViewById(R.id.submit);
    ImageRequests.with(this).into(loadingView);

    // Create the header.
    header = new ToolbarHelper(this, findViewById(android.R.id.content), 2);
    header.setTitle(getString(R.string.header_timemachine));
    header.setRightIcon(-1);
    header.listener = new HeaderListener(18, this);

    // Create the SylelinLoader.
    final PlurkLoaderCallback callback = new PlurkLoaderCallback(this);
    sylelinLoader = new SylelinLoader(this, callback);

    // Show the sylelin fragment.
    final int defaultInt = TimelineFragment.DEFAULT_INT;
    timelineFragment = TimelineFragment.newInstance(
            EnumSet.of(
                    TimelineOperation.SHOW_DATE_ON_TIMELINE,
                    TimelineOperation.SHOW_DATE_ON_SYLELIN
            ),
            null
    );
    FragmentManager manager = getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(R.id.timemachine_list, timelineFragment, null);
    transaction.commit();

    // Listen for the submit button.
    submitButton.setOnClickListener(this);

    // Update the date picker.
    final int[] date = new int[3];
    // cal holds the current time. It is used both for the default date and for the maximum date.
    final Calendar cal = Calendar.getInstance();
    if (selectedDate != null) {
      // Update the date picker to the selected date.
      final String[] pieces = selectedDate.split("-");
      // Reads the year, month and day back from selectedDate in the order they were written.
      date[0] = Integer.valueOf(pieces[0]);
      date[1] = Integer.valueOf(pieces[1]) - 1;
      date[2] = Integer.valueOf(pieces[2]);
    } else {
      // Set the date picker to today.
      date[0] = cal.get(Calendar.YEAR);
      date[1] = cal.get(Calendar.MONTH);
      date[2] = cal.get(Calendar.DAY_OF_MONTH);
    }
    datePicker.updateDate(date[0], date[1], date[2]);

    // Limit the date to today.
    datePicker.setMaxDate(cal.getTimeInMillis());

    // Update the submit button.
    final android.graphics.drawable.Drawable background = new ThemedButtonBackground(this);
    background.setColorFilter(ThemeColors.current.getColor("timeMachine.form.submit.background"),
            PorterDuff.Mode.SRC_ATOP
    );
    submitButton.setBackground(background);
    submitButton.setTextColor(ThemeColors.current.getColor("timeMachine.form.submit.foreground"));

    // Post a timeline event.
    final HubHandle handle = EventHub.handle;
    // Posted at the end of onCreate, after the fragment, the loader and the picker are set up.
    EventHub.post(new TimelineEvent(0L, false, 13));
  }
}
