/*
 * Base class for timeline setting rows, which the adapter fills by calling bind with the position.
 */
package app.blocklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingRowHolder extends RecyclerView.ViewHolder {
    public abstract void bind(int position);

    public SettingRowHolder(View view) {
        super(view);
    }
}
