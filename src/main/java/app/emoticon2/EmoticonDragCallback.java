package app.emoticon2;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;


/**
 * Drag-to-reorder for one EmoticonGridFragment. onMove moves the emoticon while it is dragged,
 * clearView clears drag visuals and reports the move, and onChildDraw draws the dragged item.
 */
public final class EmoticonDragCallback extends ItemTouchHelper.Callback {
    public int fromPosition;
    public boolean dragging;
    public final EmoticonGridFragment fragment;

    public int toPosition;

    public EmoticonDragCallback(EmoticonGridFragment fragment) {
        this.fragment = fragment;
        this.dragging = false;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Emoticons move in every direction of the grid, and only on pages that allow reordering.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(fragment.dragEnabled ? dragFlags : 0, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // The first move of a drag remembers where the emoticon started.
        if (!dragging) {
            dragging = true;
            fromPosition = from;
        }
        toPosition = to;
        fragment.emoticons.add(to, fragment.emoticons.remove(from));
        fragment.adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // getMovementFlags gives no swipe directions, so no emoticon is ever swiped away.
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;

        // Restore the elevation saved while the item was dragged
        Object elevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // Elevation is restored only when a Float was saved. The tag is cleared either way, so a
        // recycled view does not keep it.
        if (elevation instanceof Float) {
            ViewCompat.setElevation(itemView, (Float) elevation);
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
            fromPosition = toPosition;
        }
    }


    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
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
