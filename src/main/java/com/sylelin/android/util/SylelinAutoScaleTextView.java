/*
 * Shrinks the view's paint text size so a string fits a given pixel width, then displays it; the
 * constructors only pass through to TextView.
 */
package com.sylelin.android.util;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SylelinAutoScaleTextView extends TextView {

    public SylelinAutoScaleTextView(Context context) {
        super(context);
    }

    public SylelinAutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SylelinAutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * text must be non-null; the size is only ever reduced, so later calls start from the already
     * shrunk size.
     */
    public void setAutoScaledText(CharSequence text, int targetWidth) {
        String string = text.toString();
        TextPaint paint = getPaint();
        float textWidth = paint.measureText(string);

        // Empty text measures zero and is shown unscaled.
        if (textWidth > 0 && targetWidth > 0) {
            int padding = 10;
            // For example, a target of 200 with 20 padding on each side leaves 150.
            int width = targetWidth - (this.getPaddingLeft()
                    + this.getPaddingRight() + padding);
            if (textWidth > width) {
                // shrink the size to fit
                float ratio = width / textWidth;
                // A text width of 300 against 150 gives a ratio of 0.5, taking size 40 to 20.
                paint.setTextSize(ratio * paint.getTextSize());
            }
        }
        this.setText(text);
    }
}
