/*
 * Drawable that fills its source rectangle with only the top two corners rounded. Two circles sit
 * in the top corners, one rectangle covers everything below the radius line, and a second fills
 * the top strip between the circles.
 */
package app.sheet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;
import app.drawable.CircleBackgroundDrawable;

public final class RoundedShapeView extends CircleBackgroundDrawable {
    public RoundedShapeView(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RectF rect = this.rect;
        // The rect is reused as scratch space and refilled from source on each draw.
        rect.set(this.source);
        float f = rect.left + this.radius;
        float f2 = rect.top + this.radius;
        Paint paint = this.paint;
        canvas.drawCircle(f, f2, this.radius, paint);
        canvas.drawCircle(rect.right - this.radius, rect.top + this.radius, this.radius, paint);
        canvas.drawRect(rect.left, this.radius + rect.top, rect.right, rect.bottom, paint);
        canvas.drawRect(rect.left + this.radius, rect.top, rect.right - this.radius, rect.top + this.radius, paint);
    }
}
