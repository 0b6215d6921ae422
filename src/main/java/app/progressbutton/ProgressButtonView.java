/*
 * Contract a progress button view must meet: besides Drawable callbacks it exposes the context,
 * background drawable, final size, padding, spinning bar colour and width, corner radii,
 * clickability and redraw.
 */
package app.progressbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.z_2;

public interface ProgressButtonView extends Drawable.Callback, z_2 {
    Context getContext();

    Drawable getDrawableBackground();

    int getFinalHeight();

    int getFinalWidth();

    float getPaddingProgress();

    int getSpinningBarColor();

    float getSpinningBarWidth();

    void invalidate();

    void setBackground(Drawable drawable);

    void setClickable(boolean clickable);

    /**
     * Drawables are given in left, top, right, bottom order.
     */
    void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom);

    void setDrawableBackground(Drawable drawable);

    void setFinalCorner(float corner);

    void setInitialCorner(float corner);

    void setPaddingProgress(float padding);

    void setSpinningBarColor(int color);

    void setSpinningBarWidth(float width);
}
