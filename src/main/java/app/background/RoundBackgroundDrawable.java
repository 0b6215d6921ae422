package app.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sylelin.android.util.view.SylelinTextButton;

/**
 * The rounded background of a SylelinTextButton. It is filled with the button's roundColor in
 * mode 0 and with its textColor (the colour given to applyColor) otherwise; while the button is
 * pressed it takes the button's pressedColor. The corner radius is radius times the height, so 0.5
 * gives a pill.
 */
public class RoundBackgroundDrawable extends Drawable {
    public final SylelinTextButton button;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float radius = 0.5f;
    public int mode = 1;

    public RoundBackgroundDrawable(SylelinTextButton button, Context context) {
        this.button = button;
        this.paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidateSelf();
    }

    private boolean isPressed() {
        for (int state : getState()) {
            if (state == android.R.attr.state_pressed) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        int color = isPressed() ? button.pressedColor : (mode == 0 ? button.roundColor : button.textColor);
        if (color == 0) {
            return;
        }
        rect.set(getBounds());
        float corner = rect.height() * radius;
        paint.setColor(color);
        canvas.drawRoundRect(rect, corner, corner, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getBounds().height() * radius);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
