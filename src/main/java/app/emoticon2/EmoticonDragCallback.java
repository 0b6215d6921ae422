package app.emoticon2;

import A1.Y_2;
import A1.h0_2;

import android.view.View;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.L_2;

import com.sylelin.android.R;

import java.util.WeakHashMap;

/**
 * Drag-to-reorder for one EmoticonGridFragment. e() clears drag visuals and reports the move; f()
 * draws the item while it is dragged.
 */
public final class EmoticonDragCallback extends L_2 {
    public int fromPosition;
    public boolean dragging;
    public final EmoticonGridFragment fragment;

    public int toPosition;

    public EmoticonDragCallback(EmoticonGridFragment fragment) {
        this.fragment = fragment;
        this.a = -1;
        this.dragging = false;
    }

    public final void e(G0_2 holder) {
        View itemView = holder.itemView;

        // Restore the elevation saved while the item was dragged
        Object elevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // Elevation is restored only when a Float was saved. The tag is cleared either way, so a
        // recycled view does not keep it.
        if (elevation instanceof Float) {
            WeakHashMap weakHashMap = h0_2.a;
            Y_2.l(itemView, (Float) elevation);
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);

        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        dragging = false;
        holder.itemView.setAlpha(1.0F);
        holder.itemView.setScaleX(1.0F);
        holder.itemView.setScaleY(1.0F);
        // A drag that ends where it started reports nothing.
        if (fromPosition != this.toPosition) {
            this.fragment.listener.onEmoticonOrderChange(fragment.group, fromPosition, toPosition);
        }
    }


    public final void f(G0_2 holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // State 2 is dragging. The lifted look (60% alpha, 120% scale) applies only while the
        // finger is down; the translation follows the drag offsets.
        if (actionState == 2) {
            if (isCurrentlyActive) {
                holder.itemView.setAlpha(0.6F);
                holder.itemView.setScaleX(1.2F);
                holder.itemView.setScaleY(1.2F);
            }
            holder.itemView.setTranslationX(dX);
            holder.itemView.setTranslationY(dY);
        } else {
            View itemView = holder.itemView;
        }
    }


}
