/*
 * Supplies the fragment's host activity as the ViewModelStoreOwner for the activity-scoped view
 * model. requireActivity throws IllegalStateException if this is invoked while the fragment is not
 * attached to an activity.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider extends Lambda<Object> implements Function0<Object> {
    final Fragment owner;

    public ActivityViewModelProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = this.owner.requireActivity();
        return activity;
    }
}
