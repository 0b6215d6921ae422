/*
 * Callbacks an abuse report row can fire, one for each target: reported content, reporter,
 * reportee and status, each given the report entity.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity;

public interface AbuseReportManagementItemListener {
    void onReportedContentClick(AbuseReportEntity report);

    void onReporterClick(AbuseReportEntity report);

    void onReporteeClick(AbuseReportEntity report);

    void onStatusClick(AbuseReportEntity report);
}
