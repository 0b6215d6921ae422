/*
 * Draws a round close button: a white disc, a coloured disc inset by 2px that leaves a thin white
 * rim, and two white lines rotated 45° to form an X. Alpha and colour filters are ignored.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleCloseDrawable extends Drawable {
    public final Paint fillPaint = new Paint();
    public final Paint linePaint = new Paint();
    public int ringColor = -10455157;

    public CircleCloseDrawable(Context context) {
        // The line stroke is 1dp at the device density.
        this.linePaint.setStrokeWidth(1.0f * context.getResources().getDisplayMetrics().density);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(-1);
        this.linePaint.setAntiAlias(true);
        this.fillPaint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        PointF pointF = new PointF(((float) bounds.width()) / 2.0f, ((float) bounds.height()) / 2.0f);
        // The radius comes from the width alone, so non-square bounds are not taken into account.
        float width = ((float) bounds.width()) / 2.0f;
        this.fillPaint.setColor(-1);
        canvas.drawCircle(pointF.x, pointF.y, width, this.fillPaint);
        this.fillPaint.setColor(this.ringColor);
        // The 2px inset is raw pixels and is not scaled by density.
        canvas.drawCircle(pointF.x, pointF.y, width - 2.0f, this.fillPaint);
        // Saving and restoring keeps the rotation from affecting anything the caller draws
        // afterwards.
        int saveCount = canvas.save();
        canvas.rotate(45.0f, pointF.x, pointF.y);
        // For width 40 the lines are 20 long and start at 10, so the horizontal line runs 10..30
        // through the centre before rotation.
        float lineLength = 0.5f * ((float) bounds.width());
        float left = (((float) bounds.width()) - lineLength) / 2.0f;
        float top = (((float) bounds.height()) - lineLength) / 2.0f;
        float y = pointF.y;
        Paint paint = this.linePaint;
        canvas.drawLine(left, y, left + lineLength, y, paint);
        canvas.drawLine(pointF.x, top, pointF.x, top + lineLength, paint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
