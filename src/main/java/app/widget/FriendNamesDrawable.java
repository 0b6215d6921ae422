/*
 * Draws friends' display names as rounded chips in its bounds, centered vertically, with a count
 * chip for the names left over. The constructor turns density-independent sizes into pixels and
 * reads the chip and text colors from ThemeColors2.theme. draw reads those values and the friends
 * list again on each call. setAlpha and setColorFilter do nothing, and getOpacity reports 0.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sylelin.android.data.friends.Friend;

import java.util.ArrayList;

import app.render.DrawUtils;

import app.editor.input2.ThemeColors2;

public final class FriendNamesDrawable extends Drawable {
    public final int chipColor;
    public final int chipGap;
    public final Paint chipPaint;
    public final int chipPaddingH;
    public final int chipMargin;
    public final float cornerRadius;
    /**
     * Kept by reference, not copied, so changes to the list appear on the next draw; only each
     * Friend's displayName is read.
     */
    public final ArrayList friends;
    public final int moreColor;
    public final float moreWidth;
    public final Paint textPaint;
    public final int textSize;

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public FriendNamesDrawable(Context context, ArrayList arrayList) {
        this.friends = arrayList;
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 this gives text size 22, padding 4, margin 12, gap 4 and corner radius 8
        // pixels.
        this.textSize = (int) (11.0f * density);
        this.chipPaddingH = (int) (2.0f * density);
        this.chipMargin = (int) (6.0f * density);
        this.chipGap = (int) (2.0f * density);
        this.cornerRadius = 4.0f * density;
        this.chipColor = ThemeColors2.theme.getColor("poster.limitPlurker.background");
        this.moreColor = ThemeColors2.theme.getColor("poster.limitPlurker.more.background");
        this.textPaint = new Paint();
        this.chipPaint = new Paint();
        this.textPaint.setColor(ThemeColors2.theme.getColor("poster.limitPlurker.foreground"));
        this.textPaint.setTextSize((float) this.textSize);
        this.chipPaint.setColor(this.chipColor);
        // Width reserved at the end of the second row so that a count chip of up to three digits
        // fits.
        this.moreWidth = this.textPaint.measureText("+888", 0, 4);
    }

    // Lays out name chips in at most two rows, then a "+N" chip for the friends that did not fit
    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int textSize = this.textSize;
        int padding = this.chipPaddingH;
        // Text size plus padding above and below; with the values above, 22 + 4 + 4 = 30.
        int chipHeight = textSize + padding + padding;
        int centerY = bounds.top + bounds.height() / 2;
        int left = bounds.left;
        int margin = this.chipMargin;
        int startX = left + margin;
        int endX = bounds.right - margin;
        int gap = this.chipGap;
        // The first row ends gap/2 above the center and the second begins gap/2 below it. With
        // bounds from 0 to 100, gap 4 and chipHeight 30: firstRowTop = 50 - 2 - 30 = 18, and the
        // second row y = 30 + 18 + 4 = 52.
        int firstRowTop = (centerY - (gap / 2)) - chipHeight;
        int x = startX;
        int y = firstRowTop;
        int row = 0;
        int lastDrawn = -1;
        int index = 0;
        while (index < this.friends.size()) {
            String displayName = ((Friend) this.friends.get(index)).displayName;
            float nameWidth = this.textPaint.measureText(displayName);
            RectF rectF = new RectF((float) x, (float) y, ((float) x) + nameWidth + ((float) padding) + ((float) padding), (float) (y + chipHeight));
            int right = ((int) rectF.width()) + x;
            // A chip that overflows the first row is moved to the start of the second row and
            // drawn there without a width check.
            if (row == 0 && right > endX) {
                row++;
                y = (row * chipHeight) + firstRowTop + gap;
                rectF.left = (float) startX;
                rectF.right = ((float) startX) + nameWidth + ((float) padding) + ((float) padding);
                rectF.top = (float) y;
                rectF.bottom = (float) (y + chipHeight);
                x = startX;
            } else if (row == 1 && ((float) right) > ((float) endX) - this.moreWidth) {
                break;
            }
            this.chipPaint.setColor(this.chipColor);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(rectF, radius, radius, this.chipPaint);
            // The text baseline is y + textSize, inset by the horizontal padding from the chip's
            // left edge.
            canvas.drawText(displayName, (float) (x + padding), (float) (y + textSize), this.textPaint);
            float nextX = rectF.width() + ((float) gap) + ((float) x);
            lastDrawn = index;
            index++;
            x = (int) nextX;
        }
        // lastDrawn starts at -1, so if no chip was drawn, every friend is counted. Example: 7
        // friends with index 3 drawn last gives 7 - 1 - 3 = 3, drawn as "+3".
        int remaining = this.friends.size() - 1 - lastDrawn;
        if (remaining > 0) {
            String appendInt = DrawUtils.appendInt(remaining, "+");
            float measureText = this.textPaint.measureText(appendInt, 0, appendInt.length());
            // The count chip starts at the x and y where the loop stopped, right after the last
            // drawn chip.
            RectF moreRect = new RectF((float) x, (float) y, measureText + ((float) x) + ((float) padding) + ((float) padding), (float) (chipHeight + y));
            this.chipPaint.setColor(this.moreColor);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(moreRect, radius, radius, this.chipPaint);
            canvas.drawText(appendInt, (float) (x + padding), (float) (y + textSize), this.textPaint);
        }
    }
}
