/*
 * Lets a TextView that holds clickable spans still act as one tappable area. On finger-up it maps
 * the touch point to a character offset and looks for a ClickableSpan there. If none is found, it
 * clicks the text view (kind 0) or the response holder's item view (other kinds) and consumes the
 * event. Every other event, and every tap on a span, returns false.
 */
package app.response2;

import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sylelin.android.data.sylelin.SylelinCellContentController;

import kotlin.jvm.internal.Intrinsics;
import response.ResponseViewHolder;

public final class SpanTouchListener implements View.OnTouchListener {

    public final int kind;

    public final TextView textView;

    /**
     * Must be a ForumSylelinFragment for kind 0 and a ResponseViewHolder for any other kind, or the
     * cast in onTouch fails.
     */
    public final Object owner;

    public SpanTouchListener(TextView textView, Object owner, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.owner = owner;
    }

    // A tap that hits no clickable span counts as a click on the whole view
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                TextView textView = this.textView;
                Intrinsics.checkNotNullParameter(textView, "$this_with");
                ForumSylelinFragment forumSylelinFragment = (ForumSylelinFragment) this.owner;
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                // Action 1 is MotionEvent.ACTION_UP. Down and move events fall through and return
                // false.
                if (event.getAction() != 1) {
                    break;
                } else {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts view coordinates to layout coordinates by subtracting the total
                    // padding and adding the scroll offset. For example, a touch at (120, 80) with
                    // padding left 20, padding top 10 and scroll (0, 30) gives the layout point
                    // (100, 100).
                    int totalPaddingLeft = x - textView.getTotalPaddingLeft();
                    int totalPaddingTop = y - textView.getTotalPaddingTop();
                    int scrollX = totalPaddingLeft + textView.getScrollX();
                    int scrollY = totalPaddingTop + textView.getScrollY();
                    Layout layout = textView.getLayout();
                    Intrinsics.checkNotNullExpressionValue(layout, "getLayout(...)");
                    // Finds the line for y, then the character offset nearest to x on that line.
                    int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
                    SylelinCellContentController sylelinCellContentController = forumSylelinFragment.contentController;
                    if (sylelinCellContentController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentController");
                        throw null;
                    }
                    // Spans are read from the controller's SpannedString, not from the TextView.
                    // The two must hold the same text, or the offsets will not line up.
                    SpannedString spannedString = sylelinCellContentController.getSpannedString();
                    Intrinsics.checkNotNullExpressionValue(spannedString, "getSpannedString(...)");
                    // If a span covers the offset, return false so other touch handling still sees
                    // the event.
                    if (((ClickableSpan[]) spannedString.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class)).length != 0) {
                        break;
                    } else {
                        // Turns the up event into a click and consumes it.
                        textView.performClick();
                        return true;
                    }
                }
            default:
                TextView textView2 = this.textView;
                Intrinsics.checkNotNullParameter(textView2, "$this_with");
                ResponseViewHolder responseViewHolder = (ResponseViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(responseViewHolder, "this$0");
                if (event.getAction() != 1) {
                    break;
                } else {
                    int x2 = (int) event.getX();
                    int y2 = (int) event.getY();
                    int totalPaddingLeft2 = x2 - textView2.getTotalPaddingLeft();
                    int totalPaddingTop2 = y2 - textView2.getTotalPaddingTop();
                    int scrollX2 = totalPaddingLeft2 + textView2.getScrollX();
                    int scrollY2 = totalPaddingTop2 + textView2.getScrollY();
                    Layout layout2 = textView2.getLayout();
                    Intrinsics.checkNotNullExpressionValue(layout2, "getLayout(...)");
                    int offsetForHorizontal2 = layout2.getOffsetForHorizontal(layout2.getLineForVertical(scrollY2), scrollX2);
                    // For other kinds the spans come from the holder's controller, and the array
                    // is null-checked before its length is read.
                    SpannedString spannedString2 = responseViewHolder.contentController.getSpannedString();
                    Intrinsics.checkNotNullExpressionValue(spannedString2, "getSpannedString(...)");
                    ClickableSpan[] clickableSpanArr = (ClickableSpan[]) spannedString2.getSpans(offsetForHorizontal2, offsetForHorizontal2, ClickableSpan.class);
                    Intrinsics.checkNotNull(clickableSpanArr);
                    if (clickableSpanArr.length != 0) {
                        break;
                    } else {
                        // Clicks the whole item row rather than the text view.
                        responseViewHolder.itemView.performClick();
                        return true;
                    }
                }
        }
        return false;
    }
}
