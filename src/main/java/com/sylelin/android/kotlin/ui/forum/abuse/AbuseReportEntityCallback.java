/*
 * Adapts one of four static actions on AbuseReportManagementFragment (open, solve, reject or ban)
 * to a kotlin Function1 that takes an Integer option, chosen by an integer kind. The fragment,
 * entity and state captured at construction are passed unchanged to the chosen action together
 * with the option, and that action's return value is returned.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity;

import app.di2.u_2;

import kotlin.jvm.functions.Function1;

public final class AbuseReportEntityCallback implements Function1 {
    public final int kind;
    public final AbuseReportManagementFragment fragment;
    public final AbuseReportEntity entity;
    public final u_2 state;

    public AbuseReportEntityCallback(AbuseReportManagementFragment fragment, AbuseReportEntity entity, u_2 state, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.entity = entity;
        this.state = state;
    }

    /**
     * Shortcut constructor that fixes kind to 2, so invoke always routes to
     * rejectReportedContentOption.
     */
    public AbuseReportEntityCallback(u_2 state, AbuseReportManagementFragment fragment, AbuseReportEntity entity) {
        this.kind = 2;
        this.state = state;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // The argument is cast to Integer and unboxed, so a null or non-Integer argument throws
        // before any action runs; kind 3 or any value outside 0 to 2 reaches banMemberOption.
        int option = (Integer) object;
        switch (kind) {
            case 0:
                return AbuseReportManagementFragment.openReportedContentOption(this.fragment, this.entity, this.state, option);
            case 1:
                return AbuseReportManagementFragment.solveReportedContentOption(this.fragment, this.entity, this.state, option);
            case 2:
                return AbuseReportManagementFragment.rejectReportedContentOption(this.fragment, this.entity, this.state, option);
            default:
                return AbuseReportManagementFragment.banMemberOption(this.fragment, this.entity, this.state, option);
        }
    }
}
