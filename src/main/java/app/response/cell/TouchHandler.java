package app.response.cell;

import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.sylelin.cell.SylelinCellViewHolder;

import app.profile.model.SylelinEntity;

import loader.BitmapLoader;

import popup.PopupController;

public final class TouchHandler implements View.OnTouchListener {

    public final int type;
    public final Object target;

    public TouchHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // type selects both the behavior and the runtime class of target; a mismatched pair throws
        // ClassCastException.
        switch (type) {
            case 0: {
                // Only ACTION_UP is handled here.
                if (motionEvent.getAction() == 1) {
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    ResponseCellViewHolder viewHolder = (ResponseCellViewHolder) target;
                    // Moves the touch into the text layout's frame. Example: x 120, total left
                    // padding 20, scrollX 0 gives 100.
                    int paddingLeft = x - viewHolder.contentView.getTotalPaddingLeft();
                    int scrollX = viewHolder.contentView.getScrollX() + paddingLeft;
                    int paddingTop = y - viewHolder.contentView.getTotalPaddingTop();
                    int scrollY = viewHolder.contentView.getScrollY() + paddingTop;
                    Layout layout = viewHolder.contentView.getLayout();
                    int lineForVertical = layout.getLineForVertical(scrollY);
                    int offset = layout.getOffsetForHorizontal(lineForVertical, scrollX);
                    SpannedString spannedString = viewHolder.contentController.getSpannedString();
                    // A tap that hits no ClickableSpan clicks the whole row. Taps on a span, or
                    // with no spanned text, are left unconsumed.
                    if (spannedString != null && ((ClickableSpan[]) spannedString.getSpans(offset, offset, ClickableSpan.class)).length == 0) {
                        viewHolder.itemView.callOnClick();
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                // Masking with 255 drops the pointer-index bits, so only the action code is
                // compared with ACTION_UP.
                if ((motionEvent.getAction() & 255) == 1) {
                    SylelinCellViewHolder viewHolder = (SylelinCellViewHolder) target;
                    SpannedString spannedString = viewHolder.contentController.getSpannedString();
                    if (!BitmapLoader.hitsClickableSpan(viewHolder.contentView, motionEvent, spannedString)) {
                        SylelinEntity sylelinEntity = viewHolder.sylelin;
                        viewHolder.callbacks.onSylelinClick(sylelinEntity);
                        return true;
                    }
                }
                return false;
            }
            default: {
                int action = motionEvent.getAction();
                int x2 = (int) motionEvent.getX();
                int y2 = (int) motionEvent.getY();
                PopupController controller = (PopupController) target;
                // ACTION_DOWN inside the popup's bounds schedules a hide after 250 ms, and
                // ACTION_UP removes it. Only a press held past 250 ms hides the popup, and the
                // event is never consumed.
                if (action == 0) {
                    PopupWindow popupWindow = controller.popup;
                    if (popupWindow != null && popupWindow.isShowing() && x2 >= 0 && x2 < controller.popup.getWidth() && y2 >= 0 && y2 < controller.popup.getHeight()) {
                        controller.handler.postDelayed(controller.hideRunnable, 250L);
                        return false;
                    }
                }
                if (action == 1) {
                    controller.handler.removeCallbacks(controller.hideRunnable);
                    return false;
                }
                return false;
            }
        }
    }
}
