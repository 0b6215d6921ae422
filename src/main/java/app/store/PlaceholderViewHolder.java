/*
 * Wraps a view as a row holder and keeps no references.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.widget.G0_2;

public final class PlaceholderViewHolder extends G0_2 {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
