package app.dispatch4;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch on the view it is set on, so the view can't be used while it still shows
 * (the show-ads switch for users without premium). kind records which control it guards.
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
