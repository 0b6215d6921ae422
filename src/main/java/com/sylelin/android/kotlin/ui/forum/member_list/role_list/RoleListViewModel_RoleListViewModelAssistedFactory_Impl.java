/*
 * Implements the role view model's assisted factory by forwarding each create call, with its forum
 * info, to RoleListViewModel_Factory.get, which adds the repository.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import B2.b_2;

import i8.a_2;

public final class RoleListViewModel_RoleListViewModelAssistedFactory_Impl implements RoleListViewModel.RoleListViewModelAssistedFactory {
    private final RoleListViewModel_Factory delegateFactory;

    public RoleListViewModel_RoleListViewModelAssistedFactory_Impl(RoleListViewModel_Factory roleListViewModel_Factory) {
        this.delegateFactory = roleListViewModel_Factory;
    }

    @Override
    public RoleListViewModel create(RoleListViewModelForumInfo roleListViewModelForumInfo) {
        return this.delegateFactory.get(roleListViewModelForumInfo);
    }

    /**
     * Wraps a new instance in b_2 with the argument 1 and returns it typed as i8.a_2, matching
     * what the members injector's constructor takes.
     */
    public static a_2 create(RoleListViewModel_Factory roleListViewModel_Factory) {
        return new b_2(1, new RoleListViewModel_RoleListViewModelAssistedFactory_Impl(roleListViewModel_Factory));
    }
}
