/*
 * Builds a table sized to A_2's values that sets index 4 to 1 and leaves every other slot 0. If
 * the lookup fails, every slot stays 0.
 */
package ui.layout;

import F0.A_2;

public abstract class MeasurementModeMap {

    public static final int[] $SwitchMap$F0$A_2;

    static {
        int[] values = new int[A_2.values().length];
        try {
            A_2 state = A_2.Measuring;
            values[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$F0$A_2 = values;
    }
}
