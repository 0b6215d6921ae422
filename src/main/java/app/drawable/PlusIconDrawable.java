/*
 * Draws the parent class's output with ringPaint temporarily set to the subtle theme colour, then
 * draws a plus sign with the same paint in its original colour. The arms span 60% of the shorter
 * side.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import app.editor.input2.ThemeColors2;

public final class PlusIconDrawable extends CircleBackgroundDrawable {
    public PlusIconDrawable(Context context) {
        super(context);
        // ringWidth is inherited from CircleBackgroundDrawable and is set to 1 here.
        this.ringWidth = 1;
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = this.ringPaint;
        // The original colour is kept so the plus lines are drawn in it after the parent has drawn
        // with the theme colour.
        int color = paint.getColor();
        paint.setColor(ThemeColors2.subtleColor);
        super.draw(canvas);
        Point point = new Point();
        point.set(getBounds().centerX(), getBounds().centerY());
        // For 50x40 bounds, min(30, 24) / 2 = 12, so each line is 24px long.
        int halfLength = Math.min((int) (getBounds().width() * 0.6), (int) (getBounds().height() * 0.6)) / 2;
        paint.setColor(color);
        int centerX = point.x;
        float y = (float) point.y;
        canvas.drawLine((float) (centerX - halfLength), y, (float) (centerX + halfLength), y, paint);
        float x = (float) point.x;
        int centerY = point.y;
        canvas.drawLine(x, (float) (centerY - halfLength), x, (float) (centerY + halfLength), paint);
    }
}
