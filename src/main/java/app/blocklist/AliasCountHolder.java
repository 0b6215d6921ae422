/*
 * Holds the alias list's footer row, a single text view that AliasListAdapter fills with the alias
 * count and that is colored from the body foreground theme key.
 */
package app.blocklist;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ThemeColors2;

public final class AliasCountHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public AliasCountHolder(FrameLayout frameLayout) {
        super(frameLayout);
        label = (TextView) frameLayout.getChildAt(0);
        label.setTextColor(ThemeColors2.theme.resolveColor("body.foreground"));
    }
}
