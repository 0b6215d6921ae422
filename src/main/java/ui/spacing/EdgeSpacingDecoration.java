/*
 * Adds a fixed gap before every list child except the one at adapter position 0, so gaps fall only
 * between neighbouring items. The gap goes on the left when edge has ordinal 0 and on the top when
 * it has ordinal 1.
 */
package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.C0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

import com.bumptech.glide.f_2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.spacing.Orientation;

import kotlin.NoWhenBranchMatchedException;

public final class EdgeSpacingDecoration extends l0_2 {
    public final Orientation edge;
    public final int spacing;

    public EdgeSpacingDecoration(Orientation edgeType, int i) {
        this.edge = edgeType;
        this.spacing = i;
    }

    @Override // androidx.recyclerview.widget.l0_2
    public final void e(Rect rect, View view, RecyclerView recyclerView, C0_2 state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // The gap is f_2.p applied to spacing, computed again on every call.
        int spacing = f_2.p(this.spacing);
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            int ordinal = this.edge.ordinal();
            if (ordinal == 0) {
                rect.left = spacing;
            } else if (ordinal == 1) {
                rect.top = spacing;
            } else {
                // Any other edge ordinal throws, so a new Orientation constant needs its own
                // branch here.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
