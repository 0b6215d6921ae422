/*
 * Touch listener for two kinds of response cell, picked by type. When a finger lifts outside every
 * clickable span, it runs the cell's own action: a click on the item view for type 0, and
 * onItemReported with the cell's entity for type 1. Span touches and all other events return false
 * and stay unconsumed, and any other type throws IllegalArgumentException.
 */
package app.response.cell;

import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import app.sylelin.cell.SylelinCellViewHolder;

import app.profile.model.SylelinEntity;

import loader.BitmapLoader;

public final class TouchHandler implements View.OnTouchListener {

    public final int type;
    public final Object target;

    public TouchHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                // Action 1 is ACTION_UP, so the check runs once per gesture, when the finger
                // lifts.
                if (motionEvent.getAction() == 1) {
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    ResponseCellViewHolder viewHolder = (ResponseCellViewHolder) target;
                    // Maps the touch to a character: subtract the text view's total padding, add
                    // its scroll, then ask the layout for the line and the offset. With x 120,
                    // left padding 20 and scrollX 0, the horizontal position is 100.
                    int paddingLeft = x - viewHolder.getContentTextView().getTotalPaddingLeft();
                    int scrollX = viewHolder.getContentTextView().getScrollX() + paddingLeft;
                    int paddingTop = y - viewHolder.getContentTextView().getTotalPaddingTop();
                    int scrollY = viewHolder.getContentTextView().getScrollY() + paddingTop;
                    Layout layout = viewHolder.getContentTextView().getLayout();
                    int lineForVertical = layout.getLineForVertical(scrollY);
                    int offset = layout.getOffsetForHorizontal(lineForVertical, scrollX);
                    SpannedString spannedString = viewHolder.getContentController().getSpannedString();
                    // A null spanned string also falls through to false, so nothing is clicked.
                    if (spannedString != null && ((ClickableSpan[]) spannedString.getSpans(offset, offset, ClickableSpan.class)).length == 0) {
                        viewHolder.itemView.callOnClick();
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                // Masking with 255 keeps only the action code, as getActionMasked does.
                if ((motionEvent.getAction() & 255) == 1) {
                    SylelinCellViewHolder viewHolder = (SylelinCellViewHolder) target;
                    SpannedString spannedString = viewHolder.getContentController().getSpannedString();
                    if (!BitmapLoader.hitsClickableSpan(viewHolder.getContentView(), motionEvent, spannedString)) {
                        SylelinEntity sylelinEntity = viewHolder.getSylelin();
                        viewHolder.getCallbacks().onItemReported(sylelinEntity);
                        return true;
                    }
                }
                return false;
            }
            default:
                throw new IllegalArgumentException("TouchHandler type " + type);
        }
    }
}
