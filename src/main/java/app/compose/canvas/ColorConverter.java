package app.compose.canvas;

import android.graphics.Matrix;

/**
 * Packed sRGB colours (ARGB in the high 32 bits of a long, colour space 0 in the low bits) and
 * 4x4 column-major matrices as float[16], for the drawing code.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    /** The packed colour of an ARGB value (0xFF9298F1). */
    public static long fromArgb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /** The ARGB value of a packed sRGB colour. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** foreground drawn over background (source-over), as a packed colour. */
    public static long compositeOver(long foreground, long background) {
        int fg = toArgb(foreground);
        int bg = toArgb(background);
        float fa = ((fg >>> 24) & 0xff) / 255.0f;
        float ba = ((bg >>> 24) & 0xff) / 255.0f;
        float a = fa + ba * (1.0f - fa);
        int r = channel((fg >> 16) & 0xff, fa, (bg >> 16) & 0xff, ba, a);
        int g = channel((fg >> 8) & 0xff, fa, (bg >> 8) & 0xff, ba, a);
        int b = channel(fg & 0xff, fa, bg & 0xff, ba, a);
        return fromArgb(((long) Math.round(a * 255.0f) << 24) | (r << 16) | (g << 8) | b);
    }

    private static int channel(int fc, float fa, int bc, float ba, float a) {
        if (a == 0.0f) {
            return 0;
        }
        return Math.round((fc * fa + bc * ba * (1.0f - fa)) / a);
    }

    /** Relative luminance, 0 (black) to 1 (white). */
    public static float luminance(long color) {
        int argb = toArgb(color);
        double r = linear(((argb >> 16) & 0xff) / 255.0);
        double g = linear(((argb >> 8) & 0xff) / 255.0);
        double b = linear((argb & 0xff) / 255.0);
        return (float) (0.2126 * r + 0.7152 * g + 0.0722 * b);
    }

    private static double linear(double c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /** A new identity matrix. */
    public static float[] create() {
        float[] m = new float[16];
        m[0] = 1.0f;
        m[5] = 1.0f;
        m[10] = 1.0f;
        m[15] = 1.0f;
        return m;
    }

    /** Copies a 3x3 android.graphics.Matrix into the 4x4 matrix m. */
    public static void setFrom(float[] m, Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        m[0] = v[Matrix.MSCALE_X];
        m[1] = v[Matrix.MSKEW_Y];
        m[2] = 0.0f;
        m[3] = v[Matrix.MPERSP_0];
        m[4] = v[Matrix.MSKEW_X];
        m[5] = v[Matrix.MSCALE_Y];
        m[6] = 0.0f;
        m[7] = v[Matrix.MPERSP_1];
        m[8] = 0.0f;
        m[9] = 0.0f;
        m[10] = 1.0f;
        m[11] = 0.0f;
        m[12] = v[Matrix.MTRANS_X];
        m[13] = v[Matrix.MTRANS_Y];
        m[14] = 0.0f;
        m[15] = v[Matrix.MPERSP_2];
    }

    public static boolean isIdentity(float[] m) {
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                if (m[row * 4 + col] != (row == col ? 1.0f : 0.0f)) {
                    return false;
                }
            }
        }
        return true;
    }
}
