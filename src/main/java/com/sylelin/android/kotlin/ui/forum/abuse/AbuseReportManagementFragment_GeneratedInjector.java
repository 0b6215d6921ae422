/*
 * Declares the one call that injects an AbuseReportManagementFragment's members.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

public interface AbuseReportManagementFragment_GeneratedInjector {
  void injectAbuseReportManagementFragment(AbuseReportManagementFragment abuseReportManagementFragment);
}
