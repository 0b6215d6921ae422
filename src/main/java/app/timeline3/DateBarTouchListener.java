package app.timeline3;

import android.view.MotionEvent;
import android.view.View;

/**
 * The date bar lies over the top of the timeline's list: a touch on it goes on to the list, so
 * the list scrolls and its cells take taps there as everywhere else.
 */
public final class DateBarTouchListener implements View.OnTouchListener {
    public final TimelineFragment fragment;

    public DateBarTouchListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!this.fragment.isAdded()) {
            return false;
        }
        return this.fragment.getBinding().recyclerView.dispatchTouchEvent(event);
    }
}
