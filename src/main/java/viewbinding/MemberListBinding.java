/*
 * Keeps the member list screen's views together after one inflation, so the fragment reads them as
 * fields. inflate creates the layout, adds it to parent only when asked, then finds the toolbar,
 * back button, title and list once and passes them with the root to the constructor.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

/**
 * The views of the forum member list (layout fragment_member_list) that MemberListFragment uses:
 * the toolbar with its back button and title, and the list of members.
 */
public final class MemberListBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given, with no null checks.
     */
    public MemberListBinding(LinearLayout root, Toolbar toolbar, ImageView backButton, TextView titleView,
            RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static MemberListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, LayoutInflater returns the layout's root rather than parent, which
        // keeps the LinearLayout cast valid.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_member_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        // An id missing from the layout gives a null field here, not an exception.
        return new MemberListBinding(root, root.findViewById(R.id.member_list_toolbar),
                root.findViewById(R.id.member_list_back), root.findViewById(R.id.member_list_title),
                root.findViewById(R.id.member_list_recycler));
    }
}
