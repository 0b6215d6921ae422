/*
 * A zero-argument function that returns the fragment it was built with, so the fragment itself
 * serves as the ViewModelStoreOwner for DefaultSearchViewModelProducer.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    final Fragment owner;

    public FragmentOwnerProducer(Fragment fragment) {
        super( 0 );
        this.owner = fragment;
    }

    public final Fragment invoke() {
        return this.owner;
    }
}
