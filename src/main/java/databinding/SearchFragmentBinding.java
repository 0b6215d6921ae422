package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the search screen's header (app.forum.action.SearchPageFragment, layout
 * search_fragment): the back and action buttons, the frame the search bar goes into and the top
 * bar that holds them.
 */
public final class SearchFragmentBinding {
    public final LinearLayout root;
    public final TextView backButton;
    public final TextView actionButton;
    public final FrameLayout container;
    public final LinearLayout header;

    public SearchFragmentBinding(LinearLayout root, TextView backButton, TextView actionButton, FrameLayout container, LinearLayout header) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.container = container;
        this.header = header;
    }
}
