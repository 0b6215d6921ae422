package app.ui.holder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.spinner.PopupSpinnerHelper;

import com.google.android.material.search.c_2;

public final class TouchListener implements View.OnTouchListener {
    public final int actionId;
    public final Object target;

    public TouchListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (actionId) {
            case 0: {
                EmoticonPackViewHolder holder = (EmoticonPackViewHolder) this.target;
                // Action 1 is ACTION_UP: only a release clicks the root. Other events return false
                // and go on to normal handling.
                return event.getAction() == 1 ? holder.binding.root.performClick() : false;
            }
            case 1: {
                c_2 searchView = (c_2) this.target;
                // Returns false either way, so the touch still reaches the view.
                if (searchView.g()) {
                    searchView.f();
                }
                return false;
            }
            case 2: {
                // Every event, including down and move, calls performClick, and the result decides
                // whether it is consumed.
                return ((TextView) this.target).performClick();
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
