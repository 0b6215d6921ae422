/*
 * Checks that a pointer's raw screen coordinates are finite numbers before they are used.
 */
package app.ui.input;

import android.view.MotionEvent;

public final class PointerValidator {
    public static final PointerValidator instance = new PointerValidator();
    // rejects infinite or NaN raw coordinates
    public final boolean isValidPointer(MotionEvent event, int index) {
        // Masking with 0x7fffffff drops the sign bit; under IEEE 754, raw bits at or above
        // 2139095040 have every exponent bit set, which marks infinity or NaN.
        if ((Float.floatToRawIntBits(event.getRawX(index)) & 0x7fffffff) >= 2139095040) {
            return false;
        }
        if ((Float.floatToRawIntBits(event.getRawY(index)) & 0x7fffffff) >= 2139095040) {
            return false;
        }
        return true;
    }
}
