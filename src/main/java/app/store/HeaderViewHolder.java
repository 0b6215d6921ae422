/*
 * Holds a header row and keeps the text view at child index 2 of its layout.
 */
package app.store;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;

public final class HeaderViewHolder extends G0_2 {
    public final TextView label;

    public HeaderViewHolder(RelativeLayout layout) {
        super(layout);
        this.label = (TextView) layout.getChildAt(2);
    }
}
