/*
 * Wraps a MaterialShapeDrawable held in a ShapeDrawableState and draws it only while the current
 * view state enables it. Alpha, color filter, tint, bounds and shape appearance are all passed
 * through to the wrapped drawable. onStateChange keeps state.enabled in step with
 * RippleUtils.shouldDrawRippleCompat. mutate swaps in a copied state so that later changes no
 * longer reach other drawables made from the old state.
 */
package shape.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class StateWrapperDrawable extends Drawable implements Shapeable, TintAwareDrawable {

    public ShapeDrawableState state;

    public StateWrapperDrawable(ShapeDrawableState s) {
        this.state = s;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.enabled) {
            // When enabled is false, nothing at all is drawn, not even a faded shape.
            state.drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the wrapped drawable contains.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the wrapped drawable's bounds equal to this wrapper's bounds; without this, the
        // shape would draw at its previous bounds or at empty bounds.
        state.drawable.setBounds(bounds);
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean changed = super.onStateChange(state);
        // The wrapped drawable receives the state first, so a change on its side also counts
        // toward the returned flag. The parameter shadows the field name, which is why the field
        // is reached as this.state.
        if (this.state.drawable.setState(state)) {
            changed = true;
        }
        // Drawing is only done while the given state set counts as enabled.
        boolean enabled = RippleUtils.shouldDrawRippleCompat(state);
        if (this.state.enabled != enabled) {
            this.state.enabled = enabled;
            // Returning true asks the framework to redraw, and that redraw is what shows or hides
            // the shape when enabled flips.
            changed = true;
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        // This must stay true; otherwise onStateChange is never called and enabled keeps its
        // initial false, so nothing is drawn.
        return true;
    }

    @Override
    public Drawable mutate() {
        // The state is replaced on every call, not only on the first, and the method returns this
        // rather than a new wrapper.
        state = new ShapeDrawableState(state);
        return this;
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.drawable.setTintList(tint);
    }

    @Override
    public void setTint(int tintColor) {
        state.drawable.setTint(tintColor);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public ShapeAppearanceModel getShapeAppearanceModel() {
        return state.drawable.getShapeAppearanceModel();
    }
}
