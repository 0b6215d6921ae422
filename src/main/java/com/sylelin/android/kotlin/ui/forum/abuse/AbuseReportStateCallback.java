/*
 * Adapts one of four status-filter actions on AbuseReportManagementFragment to a kotlin Function1
 * taking an Integer option, chosen by kind: 0 is solved, 1 is active, 2 is rejected, and any other
 * value is all statuses. The fragment and state captured at construction are passed along with the
 * option.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import app.di2.u_2;

import kotlin.jvm.functions.Function1;

public final class AbuseReportStateCallback implements Function1 {
    public final int kind;
    public final AbuseReportManagementFragment fragment;
    public final u_2 state;

    public AbuseReportStateCallback(AbuseReportManagementFragment fragment, u_2 state, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // The argument is cast and unboxed, so it must be a non-null Integer.
        int option = (Integer) object;
        switch (kind) {
            case 0:
                return AbuseReportManagementFragment.solvedStatusFilterOption(this.fragment, this.state, option);
            case 1:
                return AbuseReportManagementFragment.activeStatusFilterOption(this.fragment, this.state, option);
            case 2:
                return AbuseReportManagementFragment.rejectedStatusFilterOption(this.fragment, this.state, option);
            default:
                return AbuseReportManagementFragment.allStatusFilterOption(this.fragment, this.state, option);
        }
    }
}
