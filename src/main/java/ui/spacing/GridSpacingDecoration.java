/*
 * Spaces a seven-column grid evenly. Each cell's left and right offsets are split so neighbouring
 * columns share one gap, the first row gets a top gap, and every cell gets a bottom gap.
 */
package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.C0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends l0_2 {
    public final int spacing;

    public GridSpacingDecoration(int i) {
        this.spacing = i;
    }

    @Override // androidx.recyclerview.widget.l0_2
    public final void e(Rect rect, View view, RecyclerView recyclerView, C0_2 state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int totalWidth = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        int totalSpacing = this.spacing * 8;
        int rawCellWidth = totalWidth - totalSpacing;
        int cellWidth = rawCellWidth / 7;
        int extraSpace = totalWidth - ((cellWidth * 7) + totalSpacing);
        // With width 1000, no padding and spacing 10: cells are 920 / 7 = 131, the extra is 1000 -
        // 997 = 3, and spacingPerSide is 3 / 8 + 10 = 10.
        int spacingPerSide = (extraSpace / 8) + this.spacing;

        int position = recyclerView.getChildAdapterPosition(view);
        int column = position % 7;

        // Calculate spacing to evenly distribute extra space
        rect.left = spacingPerSide - ((column * spacingPerSide) / 7);
        // Column 0 gets left 10 and right 1, and column 1 gets left 9, so each gap between two
        // columns adds up to spacingPerSide.
        rect.right = ((column + 1) * spacingPerSide) / 7;

        if (position < 7) {
            rect.top = spacingPerSide;
        }
        rect.bottom = spacingPerSide;
    }
}
