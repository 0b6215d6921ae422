package app.ui.holder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener chosen by actionId: 0 clicks an emoticon pack row on release, any other id
 * clicks the target TextView on every event. The library cases R8 merged in (Material's search
 * view and dropdown menu) are in TouchListenerInternals.
 */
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
            default: {
                // Every event, including down and move, calls performClick, and the result decides
                // whether it is consumed.
                return ((TextView) this.target).performClick();
            }
        }
    }
}
