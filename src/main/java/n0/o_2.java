package n0;

import app.compose.canvas.ColorConverter;
import app.ui.color.ColorValue;

/** Compose Color's constants and copy(alpha) as packed colours, under the name the Java composables call. */
public final class o_2 {
    /** Color.Black. */
    public static final long b = ColorConverter.fromArgb(0xFF000000L);
    /** Color.White. */
    public static final long d = ColorConverter.fromArgb(0xFFFFFFFFL);

    private o_2() {
    }

    /** color.copy(alpha = alpha). */
    public static long b(long color, float alpha) {
        return ColorValue.withAlpha(color, alpha);
    }
}
