/*
 * Builds a ripple drawable whose mask is a white oval inset by insetPx on every side, tinted with
 * the theme's colorControlHighlight. create is the only public entry point: it calls buildRipple,
 * which asks resolveRippleColors for the color list.
 */
package shape.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import com.google.android.material.resources.MaterialAttributes;

public abstract class RippleBackgroundFactory {

    public static Drawable create(Context context, int insetPx) {
        return buildRipple(context, insetPx);
    }

    private static Drawable buildRipple(Context context, int insetPx) {
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setShape(GradientDrawable.OVAL);

        InsetDrawable content = new InsetDrawable(
                mask, insetPx, insetPx, insetPx, insetPx);

        ColorStateList colors = resolveRippleColors(context);

        // Content is null, so the ripple has no resting layer; the inset oval is passed as the
        // mask and only bounds the ripple.
        return new RippleDrawable(colors, null, content);
    }

    private static ColorStateList resolveRippleColors(Context context) {
        TypedValue tv = MaterialAttributes.resolve(context, androidx.appcompat.R.attr.colorControlHighlight);

        ColorStateList colors = null;
        if (tv != null) {
            // A non-zero resourceId means the attribute points at a color resource, which may be a
            // selector. Otherwise tv.data holds the raw color value.
            if (tv.resourceId != 0) {
                colors = ContextCompat.getColorStateList(context, tv.resourceId);
            } else {
                colors = ColorStateList.valueOf(tv.data);
            }
        }

        // When the attribute is missing or the lookup returns null, this falls back to color 0,
        // which is fully transparent, so RippleDrawable never receives a null list.
        return colors != null ? colors : ColorStateList.valueOf(0);
    }
}
