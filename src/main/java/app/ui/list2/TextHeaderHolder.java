/*
 * View holder for a section header row; it keeps the one TextView that SectionedAdapter fills or
 * hides.
 */
package app.ui.list2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextHeaderHolder(View itemView) {
        super(itemView);
        this.textView = (TextView) itemView.findViewById(2131297182);
    }
}
