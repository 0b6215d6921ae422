/*
 * Lets the user pick a content font scale from seven fixed steps on a seek bar, previews it on
 * sample text, and saves it to shared preferences. onResume reads the stored scale into fontScale
 * and positions the bar. onProgressChanged updates fontScale and the preview only for user drags.
 * onPause writes fontScale back and posts an ActionAddPage(5) event on the default EventBus, but
 * only when the value differs from the stored one.
 */
package com.sylelin.android.ui.setting;

import app.event.model.ActionAddPage;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.sylelin.android.R;

import app.blocklist.SlideTransitionActivity;
import app.blocklist.FontSizeScaleDrawable;

import prefs.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import app.drawable.CircleBackgroundDrawable;

public class FontSizeSetting extends SlideTransitionActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * The seek bar position indexes this array, so progress 3 selects 1.2 and progress 0 selects
     * 0.8.
     */
    public final float[] fontScales = new float[]{0.8F, 1.0F, 1.1F, 1.2F, 1.3F, 1.4F, 1.6F};
    public AppCompatSeekBar fontSeekBar;
    public TextView previewText;
    /**
     * The current choice, shared by onResume, onProgressChanged and onPause; it keeps the stored
     * value until the user moves the bar.
     */
    public float fontScale;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_font_setting);
        final View rootView = this.findViewById(android.R.id.content);
        rootView.setBackgroundColor(
                ThemeColors2.theme.getThemeColor("body.background"));
        TopBarController topBar = new TopBarController(this, rootView, 0);
        topBar.setTitle(this.getString(R.string.setting_font_title));
        TextView previewTitle = this.findViewById(R.id.preview_title);
        previewTitle.setTextColor(
                ThemeColors2.theme.getThemeColor("body.foreground"));
        View view = this.findViewById(R.id.preview_layout);
        view.setBackground(new FontSizeScaleDrawable(this));
        previewText = this.findViewById(R.id.preview_text);
        CircleBackgroundDrawable backgroundDrawable = new CircleBackgroundDrawable(this);
        backgroundDrawable.radiusFraction = 0.4F;
        int contentBackground = ThemeColors2.theme.getThemeColor("sylelinContent.background");
        backgroundDrawable.setColors(contentBackground, contentBackground);
        previewText.setBackground(backgroundDrawable);
        previewText.setTextColor(
                ThemeColors2.theme.getThemeColor("sylelinContent.foreground"));
        fontSeekBar = this.findViewById(R.id.font_seek_bar);
        int tintColor = ThemeColors2.theme.getThemeColor("tint");
        fontSeekBar.getProgressDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        fontSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Exact float comparison: if the bar was never moved, fontScale still equals the value
        // read in onResume, so nothing is written or posted.
        if (fontScale != AppPreferences.prefs.getFloat("SYLELIN_CONTENT_FONT_SCALE", 1.0F)) {
            SharedPreferences.Editor editor = AppPreferences.prefs.edit();
            editor.putFloat("SYLELIN_CONTENT_FONT_SCALE", fontScale);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so onPause does not wait for storage.
            editor.apply();
            EventBus.getDefault().post(new ActionAddPage(5));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Because non-user changes are ignored, the setProgress call in onResume does not
        // overwrite fontScale with the step value.
        if (fromUser) {
            fontScale = fontScales[progress];
            // The preview size is 15sp times the scale, for example 15 × 1.2 = 18sp.
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F * fontScale);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        fontScale = AppPreferences.prefs.getFloat("SYLELIN_CONTENT_FONT_SCALE", 1.0F);

        // First step not smaller than the stored scale; the first step if none fits.
        int progress = 0;
        for (int i = 0; i < fontScales.length; ++i) {
            if (fontScale <= fontScales[i]) {
                progress = i;
                break;
            }
        }
        fontSeekBar.setProgress(progress);

        // Uses fontScale itself, not the step. A stored 1.15 puts the bar at step 3 (1.2) but
        // previews at 15 × 1.15 = 17.25sp.
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F * fontScale);
    }
}
