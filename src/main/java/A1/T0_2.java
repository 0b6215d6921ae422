package A1;

import androidx.core.view.WindowInsetsCompat;

/**
 * androidx.core's WindowInsetsCompat as the app's inset listeners name it: the insets a view is
 * given. a() to d() are the system window insets (bottom, left, right, top); a.f(mask) the insets
 * of the given types.
 */
public final class T0_2 {
    public final Impl a;

    public T0_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return a.insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return a.insets.getSystemWindowInsetRight();
    }

    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof T0_2 && a.insets.equals(((T0_2) other).a.insets);
    }

    @Override
    public int hashCode() {
        return a.insets.hashCode();
    }

    /** The wrapped insets. */
    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The insets of the types in typeMask (WindowInsetsCompat.Type). */
        public Sides f(int typeMask) {
            return new Sides(insets.getInsets(typeMask));
        }

        /** Whether the insets were consumed. */
        public boolean m() {
            return insets.isConsumed();
        }
    }

    /** One set of insets: a left, b top, c right, d bottom. */
    public static final class Sides {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        Sides(androidx.core.graphics.Insets insets) {
            this.a = insets.left;
            this.b = insets.top;
            this.c = insets.right;
            this.d = insets.bottom;
        }
    }
}
