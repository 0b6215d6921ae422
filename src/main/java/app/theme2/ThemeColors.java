/*
 * Holds a light or dark palette and copies it onto views. Colors come from resources through
 * pickColor, while the drawable ids and primaryTint use the same light/dark test inline. Most
 * apply methods only copy stored values. applyStatusBar checks the theme again at call time, and
 * tintLayerDrawable resolves its color through the context when called.
 */
package app.theme2;

import compat.WindowInsetsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.editor.input2.ThemeColors2;

/**
 * Every color and drawable is resolved once, in the constructor, from
 * ThemeColors2.isLightBackground(). If the theme changes later, a new instance is needed to pick it
 * up.
 */
public final class ThemeColors {
    public final Context context;

    public final int backgroundColor;

    public final int backgroundDrawableRes;

    public final ColorStateList endIconTint;

    public final int boxStrokeColor;

    public final int accentColor;

    public final int textColor;

    public final int errorColor;

    public final ColorStateList primaryTint;

    public final ColorStateList accentTint;

    public final int secondaryColor;

    public final int toolbarTextColor;

    public final int toolbarIconRes;
    /**
     * context must stay usable: pickColor and tintLayerDrawable resolve resources through it, and
     * applyStatusBar acts only when it is an Activity.
     */
    public ThemeColors(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.backgroundColor = pickColor(2131100506, 2131100505);
        // Drawable ids follow the same order as pickColor, with the light id first and the dark id
        // second.
        this.backgroundDrawableRes = ThemeColors2.isLightBackground() ? 2131230859 : 2131230858;
        this.toolbarTextColor = pickColor(2131100529, 2131100528);
        this.boxStrokeColor = pickColor(2131100546, 2131100545);
        this.errorColor = pickColor(2131100516, 2131100515);
        this.secondaryColor = pickColor(2131100518, 2131100517);
        this.accentColor = pickColor(2131100527, 2131100526);
        this.textColor = pickColor(2131100550, 2131100549);
        // primaryTint is a resource color state list, so it can vary with view state. accentTint
        // and endIconTint each wrap one color for every state.
        this.primaryTint = ContextCompat.getColorStateList(context, ThemeColors2.isLightBackground() ? 2131100544 : 2131100543);
        ColorStateList color = ColorStateList.valueOf(pickColor(2131100521, 2131100519));
        Intrinsics.checkNotNullExpressionValue(color, "valueOf(...)");
        this.accentTint = color;
        ColorStateList color2 = ColorStateList.valueOf(pickColor(2131100514, 2131100513));
        Intrinsics.checkNotNullExpressionValue(color2, "valueOf(...)");
        this.endIconTint = color2;
        this.toolbarIconRes = ThemeColors2.isLightBackground() ? 2131230857 : 2131230856;
    }

    public final void applyBackground(ConstraintLayout backgroundView) {
        Intrinsics.checkNotNullParameter(backgroundView, "backgroundView");
        backgroundView.setBackgroundColor(this.backgroundColor);
    }

    public final void applyTextStyle(TextView textView) {
        // The background is given as a resource id, so the drawable is loaded on each call.
        textView.setBackgroundResource(this.backgroundDrawableRes);
        textView.setTextColor(this.textColor);
    }

    public final void applyStatusBar() {
        // With a non-Activity context, such as an application context, the method does nothing.
        Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setStatusBarColor(this.backgroundColor);
                // API 30 and up use the insets controller, API 23–29 use decor-view flags, and
                // older versions only get the color. The extra step (dark status bar icons) runs
                // only when isLightBackground() is true.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (ThemeColors2.isLightBackground()) {
                        WindowInsetsController ic = window.getInsetsController();
                        if (ic != null) {
                            WindowInsetsHelper.setLightStatusBars(ic);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= 23 && ThemeColors2.isLightBackground()) {
                    // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Because the value is set rather
                    // than OR-ed, any other decor-view visibility flags are replaced.
                    window.getDecorView().setSystemUiVisibility(8192);
                }
            }
        }
    }

    public final void tintLayerDrawable(View view, int colorRes) {
        Drawable background = view.getBackground();
        LayerDrawable layerDrawable = background instanceof LayerDrawable ? (LayerDrawable) background : null;
        // Only the layer with id 2131297193 is tinted. A background that is not a LayerDrawable,
        // or that lacks this layer, is left unchanged.
        Drawable shape2 = layerDrawable != null ? layerDrawable.findDrawableByLayerId(2131297193) : null;
        if (shape2 != null) {
            // colorRes is a color resource id, resolved against the context now, not a color
            // value.
            shape2.setTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)));
        }
    }

    public final void applyInputLayout(TextInputLayout layout) {
        layout.setBoxStrokeColor(this.boxStrokeColor);
        // The error stroke and the error text share errorColor, each wrapped as a single-color
        // state list.
        layout.setBoxStrokeErrorColor(ColorStateList.valueOf(this.errorColor));
        layout.setErrorTextColor(ColorStateList.valueOf(this.errorColor));
        layout.setEndIconTintList(this.endIconTint);
    }

    public final void applyToolbar(MaterialToolbar toolbar) {
        toolbar.setBackgroundColor(this.backgroundColor);
        toolbar.setTitleTextColor(this.toolbarTextColor);
        // The navigation icon gets the title color, so the title and the icon match.
        toolbar.setNavigationIconTint(this.toolbarTextColor);
    }

    /**
     * The first id is used on a light background and the second on a dark one.
     */
    public final int pickColor(int resId1, int resId2) {
        // For example, on a dark background pickColor(2131100506, 2131100505) returns the color of
        // 2131100505.
        return ContextCompat.getColor(this.context, !ThemeColors2.isLightBackground() ? resId2 : resId1);
    }
}
