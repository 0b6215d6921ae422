package drawables;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.drawable.CircleBackgroundDrawable;

/** A button's rounded background, as the older screens name it; it shades while pressed. */
public class ThemedButtonBackground extends CircleBackgroundDrawable {
    /** How much darker the button turns while pressed, 0 (not at all) to 1 (black). */
    public float shadeRatio;
    private boolean pressed;

    public ThemedButtonBackground(Context context) {
        super(context);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean now = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed) {
                now = true;
            }
        }
        if (now == this.pressed) {
            return false;
        }
        this.pressed = now;
        setColorFilter(now && this.shadeRatio > 0.0f
                ? new PorterDuffColorFilter(Color.argb(Math.round(255 * Math.min(1.0f, this.shadeRatio)), 0, 0, 0), PorterDuff.Mode.SRC_ATOP)
                : null);
        return true;
    }
}
