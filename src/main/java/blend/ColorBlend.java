package blend;

import androidx.core.graphics.ColorUtils;

/** androidx ColorUtils' blending, under the names the colour helpers use. */
public final class ColorBlend {
    /** A scratch XYZ triple for each thread, so colour conversions need not allocate. */
    public static final ThreadLocal<double[]> TEMP_XYZ = new ThreadLocal<>();

    private ColorBlend() {
    }

    /** foreground drawn over background. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** color with its alpha replaced by alpha (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
