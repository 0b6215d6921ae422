/*
 * Decides how touches on dialog views interact with the parent's touch interception, and the kind
 * value chooses the behaviour. Kinds 1 and 3 consume every touch. Kind 0 and the default pass the
 * touch on, but keep the parent from intercepting it until the finger lifts.
 */
package app.emoticon;

import android.view.MotionEvent;
import android.view.View;

import com.sylelin.android.R;

/**
 * The kind value selects the touch behaviour, so one class covers several views. Kind 2 is in
 * GiftDialogTouchListenerInternals.
 */
public final class GiftDialogTouchListener implements View.OnTouchListener {
    public final int kind;

    public GiftDialogTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = 0;
        switch (this.kind) {
            case 0:
                // Action 1 is ACTION_UP. On lift the parent may intercept again; on every other
                // action it is blocked, so a scrolling parent does not take over the gesture.
                if (motionEvent.getAction() == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event to the view's own handling.
                return false;
            case 1:
                return true;
            case 3:
                return true;
            default:
                // Under the default kind, only the checkbox view gets interception control. Other
                // views are left alone, and the touch is not consumed.
                if (view.getId() == R.id.checkbox) {
                    if (motionEvent.getAction() == 1) {
                        i = 1;
                    }
                    if (i != 0) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
        }
    }
}
