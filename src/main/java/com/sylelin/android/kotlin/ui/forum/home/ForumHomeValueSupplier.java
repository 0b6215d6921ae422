/*
 * Wraps a deferred call into ForumHomeFragment as a Kotlin no-argument function. It carries the
 * fragment and two nullable ids captured at construction, and invoke returns whatever the chosen
 * handler returns.
 */
package com.sylelin.android.kotlin.ui.forum.home;

import kotlin.jvm.functions.Function0;

public final class ForumHomeValueSupplier implements Function0<Object> {
    // kind 決定要轉交給哪個回調
    public final int kind;
    public final ForumHomeFragment fragment;
    public final Long firstId;
    public final Long secondId;

    public ForumHomeValueSupplier(ForumHomeFragment fragment, Long firstId, Long secondId, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ForumHomeFragment.onUnbanMemberConfirmed(fragment, firstId, secondId);
            // Every kind except 0 reaches the ban handler.
            default:
                return ForumHomeFragment.onBanMemberConfirmed(fragment, firstId, secondId);
        }
    }
}
