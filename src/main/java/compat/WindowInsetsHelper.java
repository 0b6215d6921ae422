package compat;

import android.view.WindowInsetsController;

/** Window inset appearance helpers for API 30 and up. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    /** Dark status bar icons, for a light status bar background. */
    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
