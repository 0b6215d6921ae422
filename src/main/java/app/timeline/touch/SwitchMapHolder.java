/*
 * Lookup table from GestureType positions to case numbers 1 to 4, sized to the enum's constant
 * count.
 */
package app.timeline.touch;

import app.timeline2.GestureType;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$timeline2$GestureType = new int[GestureType.values().length];

    // Fills the public table above; each entry is guarded against missing constants.
    static {
        int[] scaleModes = $SwitchMap$app$timeline2$GestureType;
        try {
            // Slots that are never assigned stay 0.
            scaleModes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScaleModeCompanion companion = ScaleMode.Companion;
            // Index 2 maps to case 2 and index 1 to case 3, so case numbers do not follow index
            // order.
            scaleModes[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScaleModeCompanion companion = ScaleMode.Companion;
            scaleModes[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScaleModeCompanion companion = ScaleMode.Companion;
            scaleModes[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
