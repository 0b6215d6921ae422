/*
 * Holds the views of one abuse report row so a view holder can reach them without repeated
 * lookups. inflate builds the row from item_abuse_report, optionally adds it to the given parent,
 * then finds each child by id under the new root and hands them with the root to the constructor,
 * whose fields are set once and never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;

/**
 * The views of one abuse report (layout item_abuse_report) that AbuseReportManagementItemViewHolder
 * binds: the reporter, reason, time and status, and the reported content with its author.
 */
public final class AbuseReportManagementItemBinding {
    public final LinearLayout root;
    public final ImageView reporterAvatar;
    public final TextView reporterName;
    public final TextView reportedTime;
    public final TextView reason;
    public final TextView statusLabel;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final View reportedContent;
    public final ImageView reporteeAvatar;
    public final TextView reporteeName;
    public final TextView content;

    public AbuseReportManagementItemBinding(LinearLayout root, ImageView reporterAvatar, TextView reporterName,
            TextView reportedTime, TextView reason, TextView statusLabel, ImageView statusIcon, TextView statusText,
            View reportedContent, ImageView reporteeAvatar, TextView reporteeName, TextView content) {
        this.root = root;
        this.reporterAvatar = reporterAvatar;
        this.reporterName = reporterName;
        this.reportedTime = reportedTime;
        this.reason = reason;
        this.statusLabel = statusLabel;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.reportedContent = reportedContent;
        this.reporteeAvatar = reporteeAvatar;
        this.reporteeName = reporteeName;
        this.content = content;
    }

    public static AbuseReportManagementItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached: inflating with attach set to true would return
        // parent rather than the new row and break the LinearLayout cast, so attaching is done by
        // hand below while parent still supplies the layout params.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_abuse_report, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        // Each lookup searches only inside root; an id the layout lacks yields null, which the
        // constructor stores unchecked, so the failure shows up only when the holder touches that
        // field.
        return new AbuseReportManagementItemBinding(root, root.findViewById(R.id.abuse_report_reporter_avatar),
                root.findViewById(R.id.abuse_report_reporter_name), root.findViewById(R.id.abuse_report_time),
                root.findViewById(R.id.abuse_report_reason), root.findViewById(R.id.abuse_report_status_label),
                root.findViewById(R.id.abuse_report_status_icon), root.findViewById(R.id.abuse_report_status_text),
                root.findViewById(R.id.abuse_report_reported_content),
                root.findViewById(R.id.abuse_report_reportee_avatar), root.findViewById(R.id.abuse_report_reportee_name),
                root.findViewById(R.id.abuse_report_content));
    }
}
