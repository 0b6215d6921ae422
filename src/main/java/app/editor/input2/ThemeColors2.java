/*
 * Keeps the loaded theme and colour values in static fields shared across the app, with colour
 * helpers. loadColors parses a theme JSON's colors object into colorMap, and getThemeColor reads
 * that map with an opaque black fallback. blendColors mixes two RGB colours, tintSwitch uses it to
 * tint a switch from the theme, and isLightBackground checks the brightness of the body
 * background.
 */
package app.editor.input2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.core.graphics.drawable.DrawableCompat;

import androidx.appcompat.widget.SwitchCompat;

import app.bones.CircleIconDrawable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public abstract class ThemeColors2 {
    public static CircleIconDrawable iconFont;
    public static CircleIconDrawable secondaryFont;
    public static CircleIconDrawable primaryFont;
    public static ThemeColors theme;
    /** The same theme as theme, under the name most screens read it by; set together with it. */
    public static ThemeColors current;

    public static int borderColor;
    public static int accentColor;
    public static int highlightColor;
    public static int linkColor;
    public static int textColor;
    public static int subtleColor;
    public static int iconColor;
    public static int backgroundColor;


    /**
     * Filled only by loadColors; empty until loadColors first succeeds.
     */
    public static final HashMap<String, Integer> colorMap = new HashMap<>(21);

    /** The loaded theme, as Kotlin callers read it. */
    public static ThemeColors getTheme() {
        return theme;
    }

    public static void tintSwitch(SwitchCompat switchCompat) {
        applySwitchTint(switchCompat, ThemeColors2.theme.getColor("tint"));
    }

    public static void applySwitchTint(SwitchCompat switchCompat, int color) {
        // The unchecked state comes first and the checked state second, matching the colour arrays
        // below index for index.
        int[][] states =
                new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        int[] thumbColors = new int[]{0xffECECEC, color};
        // The checked track is the tint mixed 30 percent with white.
        int[] trackColors = new int[]{0xffB2B2B2, ThemeColors2.blendColors(color, 0.3f,0xffffffff)};
        DrawableCompat.wrap(switchCompat.getTrackDrawable()).setTintList(new ColorStateList(states, trackColors));
        DrawableCompat.wrap(switchCompat.getThumbDrawable()).setTintList(new ColorStateList(states, thumbColors));
    }
    /**
     * Alpha is ignored and the result is always opaque; for example, black at ratio 0.2 over
     * 0xFF808080 gives 128 times 0.8, about 102, so 0xFF666666.
     */
    public static int blendColors(int rgb1, float ratio, int bgRgb) {
        int b1 = rgb1 & 0xff;
        int g1 = (rgb1 >> 8) & 0xff;
        int r1 = (rgb1 >> 16) & 0xff;
        int b2 = bgRgb & 0xff;
        int g2 = (bgRgb >> 8) & 0xff;
        int r2 = (bgRgb >> 16) & 0xff;

        b1 = (int) (((float) b1 * ratio) + ((float) b2 * (1 - ratio)));
        g1 = (int) (((float) g1 * ratio) + ((float) g2 * (1 - ratio)));
        r1 = (int) (((float) r1 * ratio) + ((float) r2 * (1 - ratio)));

        return 0xff000000 | (r1 << 16) | (g1 << 8) | b1;
    }

    public static int getThemeColor(String key) {
        Integer color = colorMap.get(key);
        // A missing key gives opaque black.
        return color != null ? color : 0xff000000;
    }

    public static boolean isLightBackground() {
        int bg = theme.getColor("body.background");
        int r = Color.red(bg);
        int g = Color.green(bg);
        int b = Color.blue(bg);
        // Uses Rec. 709 luma weights on 0 to 255 channels; white gives 255 and counts as light,
        // and values from 128 up count as light.
        double brightnessDoesThisEvenWork = 0.2126d * r + 0.7152d * g + 0.0722d * b;
        return brightnessDoesThisEvenWork >= 128;
    }
    public static void loadColors(JSONObject theme) {
        try {
            // Everything is parsed into a temporary map first, so a bad colour string throws
            // before colorMap is cleared and the old colours stay.
            final HashMap<String, Integer> themeColors = new HashMap<String, Integer>();
            final JSONObject colors = theme.getJSONObject("colors");
            final Iterator<String> names = colors.keys();

            while (names.hasNext()) {
                final String key = names.next();
                themeColors.put(key, Color.parseColor(colors.getString(key)));
            }
            colorMap.clear();
            // The default for ":" goes in before the theme's colours, so a theme that defines ":"
            // overrides it.
            colorMap.put(":", 0xffC1C1C1);
            colorMap.putAll(themeColors);
        } catch (Throwable th) {
            // JSON and colour parse errors reach the caller unchanged, not wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
