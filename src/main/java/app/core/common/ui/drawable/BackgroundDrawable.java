package app.core.common.ui.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import app.editor.input2.ThemeColors2;

/**
 * The background of the app authorization screens: the theme's accent colour fading into its
 * background colour, from the top; dimmed darkens it by two fifths, for light text on top.
 */
public final class BackgroundDrawable extends GradientDrawable {
    public BackgroundDrawable(Context context, boolean dimmed) {
        super(Orientation.TOP_BOTTOM, new int[]{ThemeColors2.accentColor, ThemeColors2.backgroundColor});
        if (dimmed) {
            setColorFilter(0x66000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }
}
