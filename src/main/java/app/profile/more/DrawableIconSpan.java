/*
 * Inline text span that draws a drawable resource as a square icon of iconSize pixels per side,
 * bottom-aligned as DynamicDrawableSpan's constant 0 selects. getDrawable loads the resource on
 * every call, sets its bounds and keeps a copy of them in bounds. draw lets the superclass paint
 * first, then records the x offset and bottom of that drawing in lastPosition.
 */
package app.profile.more;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public final class DrawableIconSpan extends DynamicDrawableSpan {
    public final Context context;
    public final int iconRes;
    public final int iconSize;
    public Rect bounds;
    public final int[] lastPosition;

    public DrawableIconSpan(Context context, int iconRes, int iconSize) {
        super(0);
        this.bounds = null;
        this.lastPosition = new int[2];
        this.context = context;
        this.iconRes = iconRes;
        this.iconSize = iconSize;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float f, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, charSequence, start, end, f, top, y, bottom, paint);
        int[] position = this.lastPosition;
        position[0] = (int) f;
        position[1] = bottom;
    }

    @Override
    public final Drawable getDrawable() {
        Drawable drawable = this.context.getDrawable(this.iconRes);
        int size = this.iconSize;
        drawable.setBounds(0, 0, size, size);
        this.bounds = drawable.copyBounds();
        return drawable;
    }
}
