/*
 * Wraps a row view as a RecyclerView holder and adds no state or behavior.
 */
package app.dispatch5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
    }
}
