package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * RecyclerView.ItemDecoration under its minified name: subclasses give each item's offsets in
 * e(outRect, view, parent, state), which RecyclerView reaches through getItemOffsets.
 */
public abstract class l0_2 extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        e(outRect, view, parent, new C0_2(state));
    }

    /** The item's offsets; by default none, as RecyclerView.ItemDecoration gives. */
    public void e(Rect outRect, View view, RecyclerView parent, C0_2 state) {
        super.getItemOffsets(outRect, view, parent, state.state);
    }
}
