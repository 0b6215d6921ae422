package app.ui.holder;

import android.view.MotionEvent;

import app.spinner.PopupSpinnerHelper;

import com.google.android.material.search.c_2;

/**
 * The touch listeners R8 merged into TouchListener from Material (the search view's content
 * touch, kind 1, and the exposed dropdown menu's tap, the old default), which nothing in the app
 * builds. Kept verbatim; not built.
 */
final class TouchListenerInternals {
    final int actionId;
    final Object target;

    TouchListenerInternals(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    boolean onTouch(MotionEvent event) {
        switch (actionId) {
            case 1: {
                c_2 searchView = (c_2) this.target;
                // Returns false either way, so the touch still reaches the view.
                if (searchView.g()) {
                    searchView.f();
                }
                return false;
            }
            default: {
                PopupSpinnerHelper helper = (PopupSpinnerHelper) this.target;
                // Only ACTION_UP (1) is handled; false is returned for every event.
                if (event.getAction() == 1) {
                    // A negative elapsed time, e.g. after the clock moves back, also counts as
                    // outside the window.
                    long elapsed = System.currentTimeMillis() - helper.lastTouchTime;
                    // A release outside 300 ms of the previous one clears the pressed state first.
                    if (!(elapsed >= 0L && elapsed <= 300L)) {
                        helper.isPressed = false;
                    }
                    helper.performTap();
                    helper.isPressed = true;
                    // Taken after performTap, so the 300 ms window starts at the end of this tap.
                    helper.lastTouchTime = System.currentTimeMillis();
                 }
                return false;
            }
        }
    }
}
