/*
 * Shared state for StateWrapperDrawable: it holds the wrapped MaterialShapeDrawable and the
 * enabled flag that decides whether it is drawn. newDrawable wraps a copy of this state, so
 * drawables built from the same state never share the shape instance.
 */
package shape.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeDrawableState extends Drawable.ConstantState {

    public MaterialShapeDrawable drawable;
    public boolean enabled = false;

    // Copies the state with a fresh instance of the wrapped drawable.
    public ShapeDrawableState(ShapeDrawableState other) {
        // Requires other.drawable to be non-null and to return a ConstantState; the no-argument
        // constructor leaves drawable null.
        drawable = (MaterialShapeDrawable) other.drawable.getConstantState().newDrawable();
        enabled = other.enabled;
    }

    @Override
    public final Drawable newDrawable() {
        return new StateWrapperDrawable(new ShapeDrawableState(this));
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    public ShapeDrawableState() {}
}
