/*
 * Shows a poll editor screen built from the "POLL_SETTING" intent extra, or from defaults when
 * that extra is absent or does not parse. onCreate themes the header and content views and fills a
 * question field, five option fields, two switches and end date and end time labels from the
 * resulting PollData. Each tappable view gets its own PollEditorClickListener with a distinct
 * index from 0 to 9, so one listener class can tell the actions apart. Edited text comes back
 * through onActivityResult with request code 100, the code PollTextEditorActivity.start uses. That
 * result is written into whichever view id it names. The public view fields are null until
 * onCreate assigns them.
 */
package com.sylelin.android.kotlin.editor.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.R;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import sylelin.editor.callbacks.PollData;
import sylelin.editor.callbacks.PollEditorClickListener;

import theme.ThemeColors;

import app.report.ErrorReporter;

public class PollEditorActivity
    extends BaseActivity {

  /**
   * Base offset into PollData.options: option view n reads element DEFAULT_INDEX + n - 1, so with
   * 0 the five views read elements 0 to 4.
   */
  public static final int DEFAULT_INDEX = 0;

  public TextView questionView;

  public TextView optionView1;
  public TextView optionView2;
  public TextView optionView3;
  public TextView optionView4;
  public TextView optionView5;

  public SwitchCompat multipleChoiceSwitch;
  public SwitchCompat anonymousSwitch;

  public TextView dateText;
  public TextView timeText;

  /**
   * All three formats use the device locale; "yyyy/MM/dd" gives a four-digit year, then month and
   * day, separated by slashes, and "HH:mm" is 24-hour time.
   */
  public final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

  public final SimpleDateFormat timeFormat =
      new SimpleDateFormat("HH:mm", Locale.getDefault());

  public final SimpleDateFormat dateTimeFormat =
      new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // configure theme
    super.onCreate(savedInstanceState);

    // The status bar takes the header background blended with black by factor 0.2, so it follows
    // the theme instead of a fixed color.
    getWindow().setStatusBarColor(ThemeColors.blendColors(Color.BLACK, 0.2f, ThemeColors.theme.getColor("header.background")));
    // Keeps the keyboard closed on entry; every field here is a TextView that reacts to taps
    // rather than accepting typing in place.
    getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    setContentView(R.layout.activity_poll_editor);

    // get data
    String input = getIntent().getStringExtra("POLL_SETTING");

    // setup default value: the poll ends one day from now
    Calendar defaultDate = Calendar.getInstance();
    // Calendar.add carries into larger fields, so adding one day on the last day of a month or
    // year rolls over correctly.
    defaultDate.add(Calendar.DAY_OF_MONTH, 1);

    // The default has five empty option strings so that each of the five option views below has an
    // element to read; endTime is in epoch milliseconds.
    PollData data = new PollData(
        "",
        Arrays.asList("", "", "", "", ""),
        false,
        false,
        defaultDate.getTime().getTime());

    // parsing input
    if (input != null) {
      // A null from parse leaves the defaults in place, so an unreadable setting still opens a
      // usable editor.
      PollData tempData = PollData.parse(input);
      if (tempData != null) {
        data = tempData;
      }
    }

    // theme setup (background)
    findViewById(R.id.topContainer)
        .setBackgroundColor(ThemeColors.theme.getColor("body.background"));

    findViewById(R.id.header)
        .setBackgroundColor(ThemeColors.theme.getColor("header.background"));
    ((TextView)findViewById(R.id.headerTitle))
        .setTextColor(ThemeColors.theme.getColor("header.foreground"));

    TextView backButton = findViewById(R.id.backButton);
    backButton.setText(
        ErrorReporter.buildIconText(
            20,
            0,
            "\uF009", ""));

    backButton.setTextColor(ThemeColors.theme.getColor("header.foreground"));
    // Index 0 goes to the back button and 1 to the save button, so the shared listener class can
    // tell them apart.
    backButton.setOnClickListener(new PollEditorClickListener(this, 0));

    TextView saveButton = findViewById(R.id.saveButton);
    saveButton.setTextColor(ThemeColors.theme.getColor("header.foreground"));
    saveButton.setOnClickListener(new PollEditorClickListener(this, 1));

    // control setup
    questionView = (TextView)findViewById(R.id.poll_editor_activity_question);
    questionView.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"));
    questionView.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    questionView.setText(data.description);
    // Indices 2 to 7 go to the question and the five options in order, and 8 and 9 go to the end
    // date and end time labels.
    questionView.setOnClickListener(new PollEditorClickListener(this, 2));

    optionView1 = (TextView)findViewById(R.id.poll_editor_activity_option1);
    optionView1.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"));
    optionView1.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    // The cast and fixed positions need options to hold at least five strings: the default list
    // does, but a parsed list with fewer elements throws IndexOutOfBoundsException here.
    optionView1.setText((String) data.options.get(DEFAULT_INDEX + 0));
    optionView1.setOnClickListener(new PollEditorClickListener(this, 3));

    optionView2 = (TextView)findViewById(R.id.poll_editor_activity_option2);
    optionView2.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"));
    optionView2.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    optionView2.setText((String) data.options.get(DEFAULT_INDEX + 1));
    optionView2.setOnClickListener(new PollEditorClickListener(this, 4));

    optionView3 = (TextView)findViewById(R.id.poll_editor_activity_option3);
    optionView3.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"));
    optionView3.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    optionView3.setText((String) data.options.get(DEFAULT_INDEX + 2));
    optionView3.setOnClickListener(new PollEditorClickListener(this, 5));

    optionView4 = (TextView)findViewById(R.id.poll_editor_activity_option4);
    optionView4.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"));
    optionView4.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    optionView4.setText((String) data.options.get(DEFAULT_INDEX + 3));
    optionView4.setOnClickListener(new PollEditorClickListener(this, 6));

    optionView5 = (TextView)findViewById(R.id.poll_editor_activity_option5);
    optionView5.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"));
    optionView5.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    optionView5.setText((String) data.options.get(DEFAULT_INDEX + 4));
    optionView5.setOnClickListener(new PollEditorClickListener(this, 7));

    multipleChoiceSwitch = (SwitchCompat)findViewById(R.id.poll_editor_activity_multi_choices);
    ThemeColors.tintSwitch(multipleChoiceSwitch);
    multipleChoiceSwitch.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    multipleChoiceSwitch.setChecked(!data.anonymous);

    anonymousSwitch = (SwitchCompat)findViewById(R.id.poll_editor_activity_anonymous_switch);
    ThemeColors.tintSwitch(anonymousSwitch);
    anonymousSwitch.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    anonymousSwitch.setChecked(data.multiChoice);

    findViewById(R.id.poll_editor_activity_date_container)
        .setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));

    dateText = (TextView)findViewById(R.id.poll_editor_activity_end_date);
    // Both labels render the same endTime instant, one as a date and one as a time of day, with
    // the formats defined above.
    dateText.setText(dateFormat.format(new Date(data.endTime)));
    dateText.setOnClickListener(
        new PollEditorClickListener(
            this,
            8));

    timeText = (TextView)findViewById(R.id.poll_editor_activity_end_time);
    timeText.setText(timeFormat.format(new Date(data.endTime)));
    timeText.setOnClickListener(
        new PollEditorClickListener(
            this,
            9));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // request code used by PollTextEditorActivity.start
    if (requestCode != 100) {
      return;
    }

    // A cancelled or failed edit returns here without touching any view.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    // update target text
    int targetId = data.getIntExtra(
        "POLL_TEXT_EDITOR_RESULT_TARGET_VIEW_ID", -1);

    // A missing target id falls back to -1, which the check below treats as no result.
    String text = data.getStringExtra(
        "POLL_TEXT_EDITOR_RESULT_TEXT");

    // If either extra is missing there is nothing to write, so the current text is kept.
    if (targetId == -1 || text == null) {
      return;
    }

    // The target is looked up by id when the result arrives rather than kept in a field, so any
    // TextView in this layout can receive text; the id must name a view in this layout.
    TextView targetView = (TextView)findViewById(targetId);
    targetView.setText(text);
  }
}
