/*
 * Holds a LinearLayout root with a RecyclerView and two TextViews as final fields. The constructor
 * stores them in parameter order with no lookup or null checks, so the caller must supply the
 * views.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoTextListBinding {

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public final TextView firstText;

    public final TextView secondText;

    public TwoTextListBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
        this.firstText = textView;
        this.secondText = textView2;
    }
}
