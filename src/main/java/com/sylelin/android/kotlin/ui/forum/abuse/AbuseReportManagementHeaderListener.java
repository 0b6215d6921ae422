/*
 * Callback contract for a tap on the abuse-report management header's filter title.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

public interface AbuseReportManagementHeaderListener {
    void onFilterClick();
}
