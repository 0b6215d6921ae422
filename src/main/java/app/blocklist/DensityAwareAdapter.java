/*
 * Base RecyclerView adapter that turns fixed dp sizes into pixels once, from the screen density,
 * and binds each row by delegating to the holder's own bind.
 */
package app.blocklist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DensityAwareAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int dividerHeight;
    public final float density;
    public final int rowHeight;
    public final int spacing;
    public final int tallRowHeight;

    public DensityAwareAdapter(Context context) {
        this.context = context;
        // At density 2.0 the sizes come out as rowHeight 96, tallRowHeight 120, spacing 32 and
        // dividerHeight 2 pixels.
        this.density = context.getResources().getDisplayMetrics().density;
        this.rowHeight = (int) (this.density * 48.0f);
        this.tallRowHeight = (int) (this.density * 60.0f);
        this.spacing = (int) (16.0f * this.density);
        this.dividerHeight = (int) (1.0f * this.density);
    }

    /**
     * Ignores the position, and any holder that is not a BindableViewHolder fails the cast with a
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        ((BindableViewHolder) viewHolder).bind();
    }
}
