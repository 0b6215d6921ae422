/*
 * Inflates activity_splash with no parent and keeps its root view. Because of the cast, a root
 * that isn't a ConstraintLayout makes inflate throw ClassCastException.
 */
package app.ui2;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.R;

/** View binding of the splash screen's layout (activity_splash). */
public final class SplashBinding {
    public final ConstraintLayout parent;

    private SplashBinding(ConstraintLayout parent) {
        this.parent = parent;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return new SplashBinding((ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
