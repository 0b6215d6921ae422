/*
 * Abstract view holder wrapping one item view; each subclass implements the argument-free onBind.
 */
package app.editor;

import android.view.View;

import androidx.recyclerview.widget.G0_2;

public abstract class ItemViewHolder extends G0_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind();
}
