/*
 * Base view holder whose subclasses fill their own item view in a no-argument bind, which
 * DensityAwareAdapter calls for every row.
 */
package app.blocklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind();

    public BindableViewHolder(View view) {
        super(view);
    }
}
