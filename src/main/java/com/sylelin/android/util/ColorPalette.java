package com.sylelin.android.util;

import android.content.Context;

import org.json.JSONObject;

import app.editor.input2.ThemeColors;
import app.editor.input2.ThemeColors2;

/**
 * The colours of the older screens: ThemeColors2's colours set at start under their old names,
 * qualifier colours, and the theme files.
 */
public abstract class ColorPalette extends ThemeColors2 {
    // Read once, when a screen first uses this class, after SylelinApplication has set the
    // colours and loaded the theme.
    public static final int BACKGROUND = backgroundColor;
    public static final int TEXT = textColor;
    public static final int ICON = iconColor;
    public static final int HINT = subtleColor;
    /** The theme's page background (0xFF222222 on the dark theme). */
    public static final int themeColor = theme.getColor("body.background");
    public static final int CARD_BACKGROUND = theme.getColor("sylelinContent.background");
    public static final int replyAreaColor = theme.getColor("poster.background");

    /** color darkened by ratio of black: blend(white, 0.08f) is a light grey. */
    public static int blend(int color, float ratio) {
        return blendColors(0xff000000, ratio, color);
    }

    /** The colour of a post qualifier (":", "loves", "whispers"...). */
    public static int qualifierColor(String qualifier) {
        return getThemeColor(qualifier);
    }

    public static int colorFor(String qualifier) {
        return getThemeColor(qualifier);
    }

    /** A theme file of assets/theme, or null when it can't be read. */
    public static JSONObject loadTheme(Context context, String fileName) {
        return ThemeColors.loadThemeFile(context, fileName);
    }
}
