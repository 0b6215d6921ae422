/*
 * Keeps the abuse report screen's views together after one inflation, so the fragment reads them
 * as fields instead of finding each one itself. inflate creates the layout, adds it to parent only
 * when asked, then finds the four child views once and hands all five to the constructor.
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
 * The views of the abuse reports screen (layout fragment_abuse_report_management) that
 * AbuseReportManagementFragment uses: the toolbar with its back button and title, and the list of
 * reports.
 */
public final class AbuseReportManagementBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given, with no null checks of its own.
     */
    public AbuseReportManagementBinding(LinearLayout root, Toolbar toolbar, ImageView backButton, TextView titleView,
            RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static AbuseReportManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so LayoutInflater returns the layout's own
        // root rather than parent, and the cast to LinearLayout holds.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_abuse_report_management, parent, false);
        if (attachToParent) {
            // parent must be non-null here; with attachToParent false it may be null.
            parent.addView(root);
        }
        // findViewById returns null for an id absent from the layout, and that null is stored in
        // the field rather than reported.
        return new AbuseReportManagementBinding(root, root.findViewById(R.id.abuse_report_toolbar),
                root.findViewById(R.id.abuse_report_back), root.findViewById(R.id.abuse_report_title),
                root.findViewById(R.id.abuse_report_recycler));
    }
}
