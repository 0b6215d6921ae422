/*
 * Text view used as a button whose colors and rounded background are set in code. Both color
 * setters store a text color and a pressed color blended toward white. They create the
 * RoundBackgroundDrawable on first use, reuse it after that, and install it as the background. The
 * drawable is constructed with this button.
 */
package com.sylelin.android.util.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.editor.input2.ThemeColors2;

import app.background.RoundBackgroundDrawable;

public class SylelinTextButton extends AppCompatTextView {
    /**
     * Public color values; the methods here only assign them and apply none directly.
     */
    public int textColor = 0;
    public int pressedColor = 0;
    public int roundColor = 0;
    public RoundBackgroundDrawable roundBackground = null;

    public SylelinTextButton(final Context context) {
        super(context);
    }

    public SylelinTextButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyColor(final int primaryColor) {
        this.textColor = primaryColor;
        // The pressed color is primaryColor blended with white at weight 0.4.
        this.pressedColor = ThemeColors2.blendColors(primaryColor, 0.4f, Color.WHITE);
        // applyColor clears roundColor to 0, while setRoundBackgroundColor sets it to the color
        // and also calls setMode(0).
        this.roundColor = 0;
        if (this.roundBackground == null) {
            this.roundBackground = new RoundBackgroundDrawable(this, this.getContext());
        }
        this.setBackground(this.roundBackground);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
    }

    public void setRoundBackgroundColor(final int color) {
        this.textColor = color;
        this.pressedColor = ThemeColors2.blendColors(color, 0.4f, Color.WHITE);
        this.roundColor = color;
        if (this.roundBackground == null) {
            this.roundBackground = new RoundBackgroundDrawable(this, this.getContext());
        }
        this.roundBackground.setMode(0);
        this.setBackground(this.roundBackground);
    }

    /**
     * Creates the drawable if needed but does not install it; the radius only shows once a color
     * setter has made it the background.
     */
    public void setRoundBackgroundRadius(final float radius) {
        if (this.roundBackground == null) {
            this.roundBackground = new RoundBackgroundDrawable(this, this.getContext());
        }
        this.roundBackground.radius = radius;
    }
}
