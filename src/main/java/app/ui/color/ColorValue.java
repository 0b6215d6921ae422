package app.ui.color;

import app.compose.canvas.ColorConverter;

/** Packed sRGB colours (as ColorConverter packs them, Compose's Color value): a default and alpha changes. */
public final class ColorValue {
    /** White, the content colour of the app's filled buttons. */
    public static final long DEFAULT_COLOR = ColorConverter.fromArgb(0xFFFFFFFFL);

    private ColorValue() {
    }

    /** The colour with its alpha replaced by alpha (0 to 1), as Color.copy(alpha = alpha). */
    public static long withAlpha(long color, float alpha) {
        long a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return ColorConverter.fromArgb((a << 24) | (ColorConverter.toArgb(color) & 0xFFFFFFL));
    }
}
