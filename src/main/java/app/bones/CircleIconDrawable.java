/*
 * Draws a text glyph centred over a filled circle, with the circle colour, glyph and text colour
 * chosen by the constructor used. Each constructor records a style: the int constructor stores its
 * argument, and the string constructors store 2 or 3. Both baselineY and draw switch on that
 * style. Styles 0 to 2 size the text from the bounds and centre it vertically, while any other
 * style leaves sizing to the superclass.
 */
package app.bones;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;

public final class CircleIconDrawable extends TextIconDrawable {

    /**
     * Selects the branch taken in baselineY and draw; only 0, 1 and 2 get the explicit sizing,
     * while 3 and any other value fall through to the default branch.
     */
    public final int style;

    public CircleIconDrawable(int i) {
        // The glyph is picked inside the super call because super must run first; 1 selects one
        // glyph and every other value selects the other.
        super(i == 1 ? "\uF009" : "\uF00A");
        this.style = i;
        Paint paint0 = new Paint();
        this.backgroundPaint = paint0;
        paint0.setColor(i == 1 ? 0xFFFFFFFF : ThemeColors2.iconColor);
        paint0.setAntiAlias(true);
        // Style 1 paints a white circle and keeps the inherited text colour; any other value
        // paints the theme icon colour behind white text.
        if (i != 1) {
            this.setTextColor(0xFFFFFFFF);
        }
    }

    public CircleIconDrawable(String s) {
        super(s);
        this.style = 2;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(ThemeColors2.theme.getColor("cliques.clique.avatar.background"));
        Paint paint0 = this.backgroundPaint;
        paint0.setAntiAlias(true);
        this.setTextColor(ThemeColors2.theme.getColor("cliques.clique.avatar.foreground"));
    }
    public CircleIconDrawable(String s,int color) {
        super(s);
        this.style = 3;
        this.setTextColor(0xFFFFFFFF);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(color);
        // Style 3 reaches the default branch of draw, which never assigns textSize, so this
        // textScale is the only sizing this constructor supplies.
        this.textScale = 0.6f;
    }
    /** The colour of the icon text drawn over the circle. */
    public final void setIconColor(int color) {
        setTextColor(color);
    }

    @Override
    public float baselineY(Rect bounds, Paint paint) {
        switch (this.style) {
            case 0: {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Centres the text vertically: ascent is negative, so half its magnitude is added
                // to the midpoint; a height of 40 with ascent -20 and leading 0 gives a baseline
                // of 20 + 10 = 30.
                return ((float)bounds.height()) / 2.0f - (fontMetrics.ascent + fontMetrics.leading) / 2;
            }
            case 1: {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                return ((float)bounds.height()) / 2.0f - (fontMetrics.ascent + fontMetrics.leading) / 2;
            }
            case 2: {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                return ((float)bounds.height()) / 2.0f - (fontMetrics.ascent + fontMetrics.leading) / 2;
            }
        }
        return super.baselineY(bounds, paint);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = this.backgroundPaint;
        switch (this.style) {
            case 0: {
                Rect rect = getBounds();
                float[] center = new float[]{((float)rect.width()) / 2.0f, ((float)rect.height()) / 2.0f};
                float radius = ((float)Math.min(rect.width(), rect.height())) / 2.0f;
                // Text size follows the height, not the radius: bounds 40 wide by 30 high give a
                // circle at (20, 15) with radius 15 and a text size of 18.
                this.textSize = ((float)rect.height()) * 0.6f;
                canvas.drawCircle(center[0], center[1], radius, paint);
                super.draw(canvas);
                return;
            }
            case 1: {
                Rect rect = getBounds();
                float[] center = new float[]{((float)rect.width()) / 2.0f, ((float)rect.height()) / 2.0f};
                float radius = ((float)Math.min(rect.width(), rect.height())) / 2.0f;
                this.textSize = ((float)rect.height()) * 0.6f;
                canvas.drawCircle(center[0], center[1], radius, paint);
                super.draw(canvas);
                return;
            }
            case 2: {
                Rect rect = getBounds();
                float[] center = new float[]{((float)rect.width()) / 2.0f, ((float)rect.height()) / 2.0f};
                float radius = ((float)Math.min(rect.width(), rect.height())) / 2.0f;
                this.textSize = ((float)rect.height()) * 0.6f;
                canvas.drawCircle(center[0], center[1], radius, paint);
                super.draw(canvas);
                return;
            }
        }
        // Styles outside 0 to 2 draw the same circle but keep whatever text size is already set.
        Rect rect = getBounds();
        float radius = ((float)Math.min(rect.width(), rect.height())) / 2.0f;
        canvas.drawCircle(((float)rect.width()) / 2.0f, ((float)rect.height()) / 2.0f, radius, paint);
        super.draw(canvas);
    }

    public final Paint backgroundPaint;
}
