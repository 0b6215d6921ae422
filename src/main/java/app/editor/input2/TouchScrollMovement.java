/*
 * Handles one gesture at a time through its fields. ACTION_DOWN records the time and position, and
 * an ACTION_MOVE more than 200 ms after the press switches to scrolling. Later moves then scroll
 * by the finger's vertical delta, clamped to the content. ACTION_UP clicks the first ClickableSpan
 * under the finger only if no scroll began and the finger moved less than 8 pixels on each axis.
 */
package app.editor.input2;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that scrolls the text vertically on drag and clicks the
 * touched span on a short tap.
 */
public final class TouchScrollMovement
extends BaseMovementMethod {
    /**
     * Cleared on each down and up, set only during a move.
     */
    public boolean isScrolling;
    public long downTime;
    public float downX;
    public float downY;
    public float lastY;

    public TouchScrollMovement() {
        isScrolling = false;
        downX = 0.0f;
        downY = 0.0f;
        lastY = 0.0f;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        float deltaY = 0.0f;

        switch (action) {
            case MotionEvent.ACTION_UP: {
                // A long press with no move events still counts as a tap, since only ACTION_MOVE
                // sets isScrolling; for example, a press at (100, 50) released at (105, 55) is a
                // tap.
                if (!this.isScrolling && Math.abs(this.downX - x) < 8.0f && Math.abs(this.downY - y) < 8.0f) {
                    // Converts view coordinates to layout coordinates by removing the padding and
                    // adding the current scroll.
                    int totalPaddingLeft = (int) x - textView.getTotalPaddingLeft();
                    int totalPaddingTop = (int) y - textView.getTotalPaddingTop();

                    // Get the location in the text view
                    int scrollX = totalPaddingLeft + textView.getScrollX();
                    int scrollY = totalPaddingTop + textView.getScrollY();

                    // Find the line of text we're on
                    Layout layout = textView.getLayout();
                    int line = layout.getLineForVertical(scrollY);
                    int xOffset = layout.getOffsetForHorizontal(line, scrollX);

                    // A zero-length range at the offset returns the spans that cover it; only the
                    // first one is clicked.
                    ClickableSpan[] spans = spannable.getSpans(xOffset, xOffset, ClickableSpan.class);
                    if (spans.length != 0) {
                        ClickableSpan span = spans[0];

                        span.onClick(textView);

                        this.isScrolling = false;
                        return true;
                    }
                }

                this.isScrolling = false;
                return false;
            }

            case MotionEvent.ACTION_DOWN: {
                this.isScrolling = false;
                this.downTime = System.currentTimeMillis();
                this.downX = x;
                this.downY = y;
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                if (this.isScrolling) {
                    // lastY comes from the previous move, so moving the finger up gives a positive
                    // delta and scrolls the content down.
                    deltaY = this.lastY - y;
                }
                else {
                    // The move that turns on scrolling does not scroll; scrolling starts with the
                    // next move.
                    if (System.currentTimeMillis() - this.downTime > 200L) {
                        this.isScrolling = true;
                    }
                }

                if (deltaY != 0.0f) {
                    int scrollX = textView.getScrollX();
                    int scrollY = textView.getScrollY();
                    int totalPaddingTop = textView.getTotalPaddingTop();
                    int totalPaddingBottom = textView.getTotalPaddingBottom();

                    int targetScrollY = scrollY + (int) deltaY;
                    int minScrollY = totalPaddingTop + totalPaddingBottom;

                    // Clamp to valid range
                    int height = textView.getHeight();
                    // The upper limit is the layout height minus the visible text height; for
                    // example, a layout 1000 high in a 400 view with 20 padding at top and bottom
                    // gives 640. The maximum with 0 comes second, so text shorter than the view
                    // stays at 0.
                    targetScrollY = Math.min(targetScrollY, textView.getLayout().getHeight() - (height - minScrollY));
                    targetScrollY = Math.max(targetScrollY, 0);

                    Touch.scrollTo(textView, textView.getLayout(), scrollX, targetScrollY);
                }

                // Updated on every move, including moves before scrolling starts, so the first
                // scroll delta is measured from the previous move.
                this.lastY = y;
                return true;
            }

        }
        // Other actions, such as cancel, fall through and leave the fields unchanged.
        return false;
    }

}
