/*
 * Draws the clear button's background for SearchBarController. In delete mode it draws an X at the
 * right edge. Otherwise it draws the label right-aligned with a vertical divider to its left. The
 * label starts empty and nothing is drawn until setLabel supplies one. The stroke color comes from
 * the controller, which sets it on paint directly.
 */
package app.forum.action;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class SearchClearIconDrawable extends Drawable {
    public final SearchBarController owner;
    public String label = "";
    public boolean deleteMode = false;
    public final Paint paint = new Paint();
    public final int iconPadding;

    public SearchClearIconDrawable(SearchBarController owner, Context context) {
        this.owner = owner;
        float density = context.getResources().getDisplayMetrics().density;
        // This is 8 dp in pixels; for example, density 2.0 gives 16 px between the divider and the
        // text.
        this.iconPadding = (int) (8.0f * density);
        paint.setAntiAlias(true);
        // A stroke width of 1 dp is used for the X and the divider.
        paint.setStrokeWidth(density * 1.0f);
    }

    // Only "delete" and "now" are read from the text; any other value shows the owner's year/month.
    public final void setLabel(String text) {
        // Delete mode leaves the old label in place, so any later non-delete call restores the
        // text view.
        if (text.equalsIgnoreCase("delete")) {
            this.deleteMode = true;
        } else {
            SearchBarController owner = this.owner;
            if (text.equalsIgnoreCase("now")) {
                this.label = owner.context.getString(2131887187);
                this.deleteMode = false;
            } else {
                // Even this branch shows the "now" string when the owner's year and month match
                // its calendar.
                boolean isCurrentMonth = owner.year == owner.calendar.get(1)
                        && owner.month == owner.calendar.get(2) + 1;
                StringBuilder builder = new StringBuilder();
                if (isCurrentMonth) {
                    builder.append(owner.context.getString(2131887187));
                } else {
                    builder.append(owner.year);
                    builder.append("/");
                    builder.append(owner.month);
                }
                this.label = builder.toString();
                this.deleteMode = false;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        Paint paint = this.paint;
        if (this.deleteMode) {
            // Draws an "X" at the right edge
            float size = bounds.height() * 0.4f;
            // Example: a height of 50 gives size 20 and inset 15, so the strokes run from
            // (right-20, 15) to (right, 35) and from (right-20, 35) to (right, 15).
            float inset = (bounds.height() - size) / 2.0f;
            float right = bounds.right;
            canvas.drawLine(right - size, inset, right, bounds.bottom - inset, paint);
            float right2 = bounds.right;
            canvas.drawLine(right2 - size, bounds.bottom - inset, right2, inset, paint);
        } else if (!this.label.isEmpty()) {
            float textSize = bounds.height() * 0.4f;
            paint.setTextSize(textSize);
            // With CENTER alignment the x passed to drawText is the text's midpoint, so right
            // minus half the width puts the text's right edge on bounds.right.
            paint.setTextAlign(Paint.Align.CENTER);
            float textWidth = paint.measureText(this.label);
            // Example: text 30 px wide and a padding of 16 put the divider 46 px left of
            // bounds.right.
            float dividerX = bounds.right - textWidth - this.iconPadding;
            float inset = (bounds.height() - textSize) / 2.0f;
            float centerY = bounds.height() / 2.0f;
            float descent = paint.descent();
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs sit centered on centerY.
            float baseline = centerY - (paint.ascent() + descent) / 2.0f;
            canvas.drawLine(dividerX, inset, dividerX, bounds.height() - inset, paint);
            canvas.drawText(this.label, bounds.right - textWidth / 2.0f, baseline, paint);
        }
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    /**
     * Alpha is ignored, so this drawable's opacity cannot be changed through this call.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Color filters are ignored as well; only paint's own color applies.
     */
    @Override
    public void setColorFilter(ColorFilter filter) {
    }
}
