/*
 * Returns the fragment itself as the ViewModelStoreOwner, so a view model resolved with it lives
 * in the fragment's own store and is not shared with other fragments.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends Lambda<Object> implements Function0<Object> {
    final Fragment owner;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.owner;
    }
}
