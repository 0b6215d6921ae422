/*
 * Text view whose setScaledText shrinks the paint's text size in proportion when the text is wider
 * than the given width minus padding and a 10-pixel margin, then sets the text.
 */
package com.sylelin.android.util.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SylelinAutoScaleTextView extends AppCompatTextView {
    public SylelinAutoScaleTextView(final Context context) {
        super(context);
    }

    public SylelinAutoScaleTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Shrinks the text size so the text fits into the given width
    public final void setScaledText(final CharSequence text, final int width) {
        final String textString = text.toString();
        final Paint paint = this.getPaint();
        final float width2 = paint.measureText(textString);
        // Empty text or a width of 0 or less skips scaling and only sets the text.
        if (width2 > 0.0f && width > 0) {
            final float maxIconSize = width - (10 + (this.getPaddingLeft() + this.getPaddingRight()));
            if (width2 > maxIconSize) {
                // For example, width 200 with padding 10 + 10 leaves 170. Text measuring 340 at
                // size 40 drops to size 20. The size is never raised again, so later calls start
                // from the smaller size.
                paint.setTextSize(paint.getTextSize() * (maxIconSize / width2));
            }
        }
        this.setText(text);
    }
}
