/*
 * Runs a full-screen text editor. start() packs the target view id, title, initial text and length
 * limit into intent extras and opens the editor for a result under request code 100. onCreate
 * reads those extras back and closes the screen when the limit or target id is missing. It then
 * themes the header, buttons and edit field, and attaches a change watcher and an emoticon input
 * helper to the field. updateCounter turns the current length into a "length / limit" counter near
 * or past the limit. Emoticon lookups and clicks are forwarded to the panel that the input helper
 * owns, once onCreate has stored it.
 */
package com.sylelin.android.ui.editor;

import watchers.TextChangeWatcher;

import input.EmoticonInputHelper;

import theme.ThemeColors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelin.android.data.emoticon.Emos;

import base.BaseActivity;

import java.util.List;
import java.util.Locale;

import emoticonui.EmoticonPanel;

import editoractions.EditorActionListener;

import handlers.ViewClickHandler;

import resources.ColorLookup;

import icons.IconText;

public class PollTextEditor extends BaseActivity
        implements emoticonui.EmoticonCallback {
    public static final int DEFAULT_INT;
    public EditText editText;
    public TextView counterView;
    /**
     * Character limit taken from the MAX_LENGTH extra, or -1 when the extra is absent;
     * updateCounter divides by it.
     */
    public int maxLength;
    public int targetViewId;
    public final SpannableStringBuilder leftIcon;
    public final SpannableStringBuilder rightIcon;
    public EmoticonInputHelper inputHelper;
    public EmoticonPanel emoticonListener;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Both icon strings are built up front. The helper and panel stay null until onCreate creates
     * them, so before then getEmoticon returns null and clicks are dropped.
     */
    public PollTextEditor() {
        this.leftIcon = IconText.build(20, 0, "\uf04c", "");
        this.rightIcon = IconText.build(20, 0, "\uf012", "");
        this.inputHelper = null;
        this.emoticonListener = null;
    }

    /**
     * The launching activity receives this editor's result in onActivityResult under request code
     * 100. viewId and maxLength must not be -1, because onCreate reads -1 as a missing extra.
     */
    public static void start(Activity activity, int viewId, String title, String text, int maxLength) {
        Intent intent = new Intent(activity, PollTextEditor.class);
        intent.putExtra("TARGET_VIEW_ID", viewId);
        intent.putExtra("TITLE", title);
        intent.putExtra("TEXT", text);
        intent.putExtra("MAX_LENGTH", maxLength);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public final List getEmoticon(int position) {
        if (this.emoticonListener != null) {
            return this.emoticonListener.getEmoticon(position);
        }
        return null;
    }

    @Override
    public final void onEmoticonOrderChange(int groupId, int offset, int index) {
    }

    @Override
    public final void onEmoticonClick(View view, int position, Emos emoticon, Drawable drawable) {
        if (this.emoticonListener != null) {
            this.emoticonListener.onEmoticonClick(view, position, emoticon, drawable);
        }

    }

    /**
     * The ratio is computed in double so a partial fill is not truncated to 0 by integer division.
     * With a limit of 140, 111 characters gives 79 and hides the counter. 112 gives 80 and shows
     * "112 / 140" in the normal colour, and 141 shows "141 / 140" in the over-limit colour.
     */
    public final void updateCounter() {
        int length = this.editText.getText().toString().length();
        // The counter only shows once at least 80% of the limit is used.
        if ((int) (((double) length / this.maxLength) * 100) >= 80) {
            this.counterView.setText(String.format
                    (Locale.getDefault(), "%1$d / %2$d", length, this.maxLength));
            this.counterView.setTextColor
                    (length > this.maxLength ? ThemeColors.overLimitColor : ThemeColors.normalCountColor);
            this.counterView.setVisibility(View.VISIBLE);
        } else {
            this.counterView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final int emoticonsButtonId = 2131297421;
        final int sendButtonId = 2131297202;
        final int counterId = 2131297360;
        final int editTextId = 2131296486;
        final int editPanelId = 2131297392;
        String title;
        String text;
        TextView header;
        TextView sendButton;
        TextView emoticons;
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor
                (ThemeColors.blend(Color.BLACK, 0.2f, ThemeColors.current.getColor("header.background")));
        // Mode 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard does not open on its own when the
        // screen appears.
        this.getWindow().setSoftInputMode(2);
        this.setContentView(2131493123);
        // finish() only asks the system to close the activity, so the rest of onCreate still runs
        // after it.
        this.maxLength = this.getIntent().getIntExtra("MAX_LENGTH", -1);
        this.targetViewId = this.getIntent().getIntExtra("TARGET_VIEW_ID", -1);
        if (this.maxLength == -1 || this.targetViewId == -1) {
            this.finish();
        }
        title = this.getIntent().getStringExtra("TITLE");
        text = this.getIntent().getStringExtra("TEXT");
        this.findViewById(2131296717).setBackgroundColor(ThemeColors.current.getColor("body.background"));
        this.findViewById(editPanelId).setBackgroundColor(ThemeColors.current.getColor("header.background"));
        header = this.findViewById(2131297390);
        header.setTextColor(ThemeColors.current.getColor("header.foreground"));
        if (title == null) {
            title = "";
        }

        header.setText(title);
        TextView cancelButton = this.findViewById(2131296467);
        cancelButton.setText(IconText.build(20, 0, "\uf009", ""));
        cancelButton.setTextColor(ThemeColors.current.getColor("header.foreground"));
        cancelButton.setOnClickListener(new EditorActionListener(this, 0));
        sendButton = this.findViewById(sendButtonId);
        sendButton.setTextColor(ThemeColors.current.getColor("header.foreground"));
        sendButton.setOnClickListener(new EditorActionListener(this, 1));
        this.counterView = this.findViewById(counterId);
        this.editText = this.findViewById(editTextId);
        this.editText.setTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.editText.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.editText.setText(text);
        // The counter is computed from the initial text before the watcher is attached, so the
        // setText above fires no watcher callback.
        this.updateCounter();
        this.editText.addTextChangedListener(new TextChangeWatcher(7, this));
        // The helper owns the emoticon panel. The panel is loaded and then kept in
        // emoticonListener, which the two emoticon callbacks forward to.
        this.inputHelper = new EmoticonInputHelper(this, this.editText);
        this.inputHelper.setInputMode(2);
        ((EmoticonPanel) this.inputHelper.emoticonPanel).load();
        this.emoticonListener = (EmoticonPanel) this.inputHelper.emoticonPanel;
        emoticons = this.findViewById(emoticonsButtonId);
        emoticons.setText(this.rightIcon);
        emoticons.setTextColor(ColorLookup.getColor(this, 2131099765));
        emoticons.setOnClickListener(new ViewClickHandler(this, 21, emoticons));
    }
}
