/*
 * Routes a click on one view of an abuse report row to the matching static click method on
 * AbuseReportManagementItemViewHolder, chosen by an integer kind fixed at construction. The view
 * holder's bind creates a new instance for each view it makes clickable and passes the row's
 * entity, so the handler acts on the report shown when the listener was set.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import android.view.View;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity;

public final class AbuseReportItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AbuseReportManagementItemViewHolder holder;
    public final AbuseReportEntity entity;

    public AbuseReportItemClickListener(AbuseReportManagementItemViewHolder holder, AbuseReportEntity entity, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 map to reporter avatar, reporter name, status label, status icon, reported
        // content and reportee avatar; 6, which bind uses for the reportee name, and any other
        // value fall to the default.
        switch (this.kind) {
            case 0:
                AbuseReportManagementItemViewHolder.clickReporterAvatar(this.holder, this.entity, view);
                return;
            case 1:
                AbuseReportManagementItemViewHolder.clickReporterName(this.holder, this.entity, view);
                return;
            case 2:
                AbuseReportManagementItemViewHolder.clickStatusLabel(this.holder, this.entity, view);
                return;
            case 3:
                AbuseReportManagementItemViewHolder.clickStatusIcon(this.holder, this.entity, view);
                return;
            case 4:
                AbuseReportManagementItemViewHolder.clickReportedContent(this.holder, this.entity, view);
                return;
            case 5:
                AbuseReportManagementItemViewHolder.clickReporteeAvatar(this.holder, this.entity, view);
                return;
            default:
                AbuseReportManagementItemViewHolder.clickReporteeName(this.holder, this.entity, view);
                return;
        }
    }
}
