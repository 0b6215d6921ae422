package A1;

import android.view.View;

import androidx.core.view.ViewCompat;

/** androidx.core's ViewCompat elevation members from API 21 on, as the app's code names them. */
public final class Y_2 {
    private Y_2() {
    }

    /** The view's z position: its elevation plus its translationZ (ViewCompat.getZ). */
    public static float h(View view) {
        return ViewCompat.getZ(view);
    }

    /** Sets the view's elevation (ViewCompat.setElevation). */
    public static void l(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
