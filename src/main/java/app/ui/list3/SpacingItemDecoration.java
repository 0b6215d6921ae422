/*
 * Gives every item the same fixed spacing: the override copies the four constructor values into
 * the outgoing Rect after calling the superclass.
 */
package app.ui.list3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.C0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

import id.k;

public final class SpacingItemDecoration extends l0_2 {

    public final int top;

    public final int bottom;

    public final int left;

    public final int right;

    /**
     * Parameter order is top, bottom, left, right, not the Rect order, so new
     * SpacingItemDecoration(1, 2, 3, 4) sets top 1, bottom 2, left 3 and right 4.
     */
    public SpacingItemDecoration(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override // androidx.recyclerview.widget.l0_2
    public final void e(Rect rect, View view, RecyclerView recyclerView, C0_2 state) {
        k.f(rect, "outRect");
        k.f(view, "view");
        k.f(recyclerView, "parent");
        k.f(state, "state");
        // The superclass runs first, so the four assignments below overwrite whatever it put into
        // rect.
        super.e(rect, view, recyclerView, state);
        rect.left = this.left;
        rect.right = this.right;
        rect.top = this.top;
        rect.bottom = this.bottom;
    }
}
