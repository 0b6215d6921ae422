/*
 * Computes the colour shown for a surface at a given elevation. The constructor reads the theme
 * values once: whether the overlay is enabled, a surface colour, an overlay colour, the base
 * colour to match, and the display density. applyElevationOverlay returns any other colour
 * unchanged.
 */
package app.theme3;

import app.util3.AppUtils;

import android.content.Context;
import android.graphics.Color;

import attrs.TimeFormatter;
import palette.ColorUtils;

public final class ElevationOverlayHelper {
    public final boolean enabled;
    public final int surfaceColor;
    public final int overlayColor;
    public final int baseColor;
    public final float density;

    /**
     * Math.round(5.1) gives 5, so the overlay colour is composited at alpha 5 out of 255.
     */
    public static final int overlayAlpha = (int) Math.round(5.1d);

    public ElevationOverlayHelper(Context context) {
        boolean enabled = TimeFormatter.resolveBoolean(context, 2130969019, false);
        int surface = AppUtils.resolveColorAttr(context, 2130969018, 0);
        int overlay = AppUtils.resolveColorAttr(context, 2130969017, 0);
        int base = AppUtils.resolveColorAttr(context, 2130968876, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.surfaceColor = surface;
        this.overlayColor = overlay;
        this.baseColor = base;
        this.density = density;
    }

    // Only colors equal to the base color get the overlay; its strength grows with the elevation.
    public final int applyElevationOverlay(int color, float elevation) {
        // The input is made opaque before the comparison, so a translucent colour still matches
        // the base colour.
        if (enabled && ColorUtils.setAlphaComponent(color, 255) == baseColor) {
            // Alpha is 0 when density or elevation is zero or negative; otherwise it grows with
            // log1p of elevation over density and is capped at 1. For example, elevation 2 at
            // density 2 gives log1p(1) ≈ 0.693, times 4.5 plus 2 is ≈ 5.12, so alpha ≈ 0.051.
            float alpha = (density <= 0.0f || elevation <= 0.0f)
                    ? 0.0f
                    : Math.min((((float) Math.log1p(elevation / density)) * 4.5f + 2.0f) / 100.0f, 1.0f);
            // The original alpha is saved because blending works on the opaque colour; it is
            // restored at the end.
            int originalAlpha = Color.alpha(color);
            int result = AppUtils.blendColorAlpha(ColorUtils.setAlphaComponent(color, 255), alpha, surfaceColor);
            // The overlay colour is only layered on when some elevation applies and overlayColor
            // is non-zero.
            if (alpha > 0.0f && overlayColor != 0) {
                result = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, overlayAlpha), result);
            }
            color = ColorUtils.setAlphaComponent(result, originalAlpha);
        }
        return color;
    }
}
