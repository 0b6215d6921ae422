/*
 * Returns the fragment it was built with as the ViewModelStoreOwner for
 * ForumListViewModelProducer, so the resolved view model is stored in that fragment and shares its
 * lifetime.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    final Fragment owner;

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return owner;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        owner = fragment;
    }
}
