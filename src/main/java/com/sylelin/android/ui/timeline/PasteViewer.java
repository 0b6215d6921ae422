/*
 * Shows a single paste. It inflates the viewer layout and wires the back button. It sizes the
 * content text from BitmapLoader.getTextSize() in scaled pixels. It then asks Sylelin.getPaste for
 * the paste whose id arrives in the PASTE_ID intent extra, passing the content view along inside a
 * TaggedHolder.
 */
package com.sylelin.android.ui.timeline;

import app.ads.ClickDispatcher;

import app.common2.TaggedHolder;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;

import base.BaseActivity;

import loader.BitmapLoader;

public class PasteViewer extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Public and looked up in onCreate, but onCreate sets no text on it.
     */
    public TextView pasteText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);

        final ImageButton backButton = (ImageButton) findViewById(R.id.imageButton_back);
        backButton.setOnClickListener(new ClickDispatcher(19, this));

        pasteText = (TextView) findViewById(R.id.textView_pasteTitle);

        final TextView editText = (TextView) findViewById(R.id.textView_pasteContent);
        // The size is applied in scaled-pixel units, so it also follows the system font scale.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, BitmapLoader.getTextSize());

        Sylelin.getPaste(this, getIntent().getStringExtra("PASTE_ID"), new TaggedHolder(25, this, editText, false));
    }
}
