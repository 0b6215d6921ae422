/*
 * Touch listener for a popup controller. A press inside the showing popup's bounds posts
 * controller.hideRunnable to run after 250 ms, and a release removes it. Every path returns false,
 * so the touch still reaches the view. type is stored, but every value takes the default branch.
 */
package app.response.cell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import popup.PopupController;

/**
 * The case of TouchHandler that no app code creates (a copy of appcompat's ListPopupWindow touch
 * interceptor), moved here unchanged; it stays out of the build.
 */
public final class TouchHandlerInternals implements View.OnTouchListener {

    public final int type;
    public final Object target;

    public TouchHandlerInternals(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            default: {
                int action = motionEvent.getAction();
                int x2 = (int) motionEvent.getX();
                int y2 = (int) motionEvent.getY();
                PopupController controller = (PopupController) target;
                if (action == 0) {
                    PopupWindow popupWindow = controller.popup;
                    // Coordinates are truncated to int before the bounds test. On a 300-wide
                    // popup, x = 299.7 becomes 299 and counts as inside, and x = -0.5 becomes 0
                    // and counts too.
                    if (popupWindow != null && popupWindow.isShowing() && x2 >= 0 && x2 < controller.popup.getWidth() && y2 >= 0 && y2 < controller.popup.getHeight()) {
                        controller.handler.postDelayed(controller.hideRunnable, 250L);
                        return false;
                    }
                }
                // On ACTION_UP, a runnable posted at the down is removed before its 250 ms pass.
                // After a press outside the bounds, nothing was posted and the removal changes
                // nothing.
                if (action == 1) {
                    controller.handler.removeCallbacks(controller.hideRunnable);
                    return false;
                }
                return false;
            }
        }
    }
}
