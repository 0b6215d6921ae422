/*
 * A single-field text editor that returns its result to the screen that opened it. start packs a
 * target view id, a title, the initial text and a maximum length into an intent and launches with
 * request code 100. onCreate reads those extras, themes the header, loads the text into an
 * EditText and gives the back and save buttons PollTextClickListener with indices 0 and 1. A
 * length counter, refreshed through updateCounter, appears once the text reaches 80 percent of
 * maxLength. An EmoticonKeyboardHelper attaches an emoticon picker to the EditText, and the
 * EmoticonPickerListener callbacks forward to that picker.
 */
package com.sylelin.android.kotlin.editor.view;

import app.clicks.ActionClickListener;

import keyboard.EmoticonKeyboardHelper;

import app.emoticon2.EmoticonPickerListener;
import app.emoticon2.EmoticonPicker;

import app.friends.MultiTextWatcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.Emos;

import base.BaseActivity;

import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;

import theme.ThemeColors;

import sylelin.editor.callbacks.PollTextClickListener;

import app.report.ErrorReporter;

public class PollTextEditorActivity
    extends BaseActivity
    implements EmoticonPickerListener {

  /**
   * Must equal the 100 that PollEditorActivity.onActivityResult checks, or returned results are
   * ignored.
   */
  private static final int REQUEST_CODE = 100;

  /**
   * Extra keys written by start and read by onCreate; both sides must use the same names.
   */
  private static final String INPUT_TITLE = "TITLE";
  private static final String INPUT_TEXT = "TEXT";
  private static final String INPUT_MAX_LENGTH = "MAX_LENGTH";
  private static final String INPUT_TARGET_VIEW_ID = "TARGET_VIEW_ID";

  /**
   * maxLength drives the counter in updateCounter. targetViewId is carried through unchanged so
   * the caller knows which of its views to update.
   */
  public int maxLength;
  public int targetViewId;

  public TextView counterView;
  public EditText editText;

  public final SpannableStringBuilder headerIconOne =
      ErrorReporter.buildIconText(20, 0, "\uF04C", "");

  /**
   * Icon text shown on the emoticon manager button.
   */
  public final SpannableStringBuilder headerIconTwo =
      ErrorReporter.buildIconText(20, 0, "\uF012", "");

  // services
  public EmoticonKeyboardHelper emoticonHelper = null;
  /**
   * The same object as emoticonHelper.picker, typed as EmoticonPicker so the listener callbacks
   * can forward to it; it is null until onCreate assigns it.
   */
  public EmoticonPicker emoticonListener = null;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // configure theme
    super.onCreate(savedInstanceState);
    getWindow().setStatusBarColor(ThemeColors.blendColors(Color.BLACK, 0.2f, ThemeColors.theme.getColor("header.background")));
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    setContentView(R.layout.activity_text_editor);

    // get data from input
    maxLength = getIntent().getIntExtra(INPUT_MAX_LENGTH, -1);
    targetViewId = getIntent().getIntExtra(INPUT_TARGET_VIEW_ID, -1);

    // -1 marks a required extra that the intent did not supply.
    if (maxLength == -1 || targetViewId == -1) {
      finish();
    }

    String title = getIntent().getStringExtra(INPUT_TITLE);
    String text = getIntent().getStringExtra(INPUT_TEXT);

    // theme configure
    View container = findViewById(R.id.textEditorTopContainer);
    container.setBackgroundColor(ThemeColors.theme.getColor("body.background"));

    View header = findViewById(R.id.header);
    header.setBackgroundColor(ThemeColors.theme.getColor("header.background"));

    TextView headerTitle = (TextView)findViewById(R.id.headerTitle);
    headerTitle.setTextColor(ThemeColors.theme.getColor("header.foreground"));
    // A missing title falls back to an empty string.
    headerTitle.setText(title != null ? title : "");

    // view configure
    TextView backButton = findViewById(R.id.backButton);
    backButton.setText(
        ErrorReporter.buildIconText(20,
            0,
            "\uF009", ""));

    backButton.setTextColor(ThemeColors.theme.getColor("header.foreground"));
    backButton.setOnClickListener(new PollTextClickListener(this, 0));

    TextView saveButton = findViewById(R.id.saveButton);
    saveButton.setTextColor(ThemeColors.theme.getColor("header.foreground"));
    saveButton.setOnClickListener(new PollTextClickListener(this, 1));

    // services
    counterView = findViewById(R.id.counterTextView);
    editText = findViewById(R.id.editText);
    editText.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"));
    editText.setBackgroundColor(ThemeColors.theme.getColor("sylelinContent.background"));
    editText.setText(text);

    // Runs once before the watcher is attached, so the counter reflects the initial text that
    // setText loaded above.
    updateCounter();

    editText.addTextChangedListener(
        new MultiTextWatcher(
            11,
            this));

    emoticonHelper = new EmoticonKeyboardHelper(this, editText);
    emoticonHelper.setMode(2);
    ((EmoticonPicker) emoticonHelper.picker).load();
    // The cast requires the helper's picker to be an EmoticonPicker, or it throws
    // ClassCastException.
    emoticonListener = (EmoticonPicker) emoticonHelper.picker;

    // emotion manager button
    TextView emoticonManager = findViewById(R.id.emoticonManager);
    emoticonManager.setText(headerIconTwo);
    emoticonManager.setTextColor(
        ContextCompat.getColor(this, R.color.headerButtonTextColor));

    emoticonManager.setOnClickListener(
        new ActionClickListener(
            19,
            this, emoticonManager));
  }

  /**
   * Launching through this method keeps the extra keys and the request code consistent with
   * onCreate and with the caller's onActivityResult.
   */
  public static void start(
      Activity activity,
      int targetViewId, String title, String text, int maxLength) {

    // new intent
    Intent intent = new Intent(activity, PollTextEditorActivity.class);

    // save data
    intent.putExtra(INPUT_TARGET_VIEW_ID, targetViewId);
    intent.putExtra(INPUT_TITLE, title);
    intent.putExtra(INPUT_TEXT, text);
    intent.putExtra(INPUT_MAX_LENGTH, maxLength);

    // call start activity
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  /**
   * Shows "length / maxLength" once the length reaches 80 percent of maxLength and hides the
   * counter below that; with maxLength 100, 79 characters hide it and 80 show "80 / 100".
   */
  public final void updateCounter() {
    String input = editText.getText().toString();
    int length = input.length();

    // The int cast truncates: with maxLength 140, 111 characters give 79.28, which becomes 79 and
    // stays hidden, while 113 give 80.7, which becomes 80 and is shown.
    int progress = (int)(
        ((double)length / (double)maxLength) *
          (double)100);

    // set value
    if (progress >= 80) {
      counterView.setText(String.format(
          Locale.getDefault(),
          "%1$d / %2$d",
          length,
          maxLength));

      // The accent color appears only when the length exceeds the limit; at exactly maxLength the
      // counter keeps the normal text color.
      counterView.setTextColor(
          length > maxLength ?
              ThemeColors.accentColor :
              ThemeColors.textColor);

      counterView.setVisibility(View.VISIBLE);
    }
    else {
      counterView.setVisibility(View.GONE);
    }
  }

  /**
   * Emoticon reordering has no effect on this screen.
   */
  @Override
  public final void onEmoticonOrderChange(
      int groupId, int toGroupId, int from) {
  }

  @Override
  public final void onEmoticonClick(
      View view,
      int groupId,
      Emos emos,
      Drawable anim) {

    // Before onCreate sets emoticonListener, clicks are dropped.
    if (emoticonListener != null) {
      emoticonListener.onEmoticonClick(
          view,
          groupId,
          emos,
          anim);
    }
  }

  /**
   * Returns null when no picker is set, so callers must handle a null list.
   */
  @Override
  public final List getEmoticon(int groupId) {
    List emotes = null;

    if (emoticonListener != null) {
      emotes = emoticonListener.getEmoticon(groupId);
    }

    return emotes;
  }
}
