/*
 * Fills the fragment's roleListViewModelAssistedFactory field from the source given at
 * construction. The constructor and create just store that source. Each injectMembers call pulls a
 * value with get() and assigns it through the static helper.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

public final class RoleListFragment_MembersInjector implements Y7.a_2 {
    private final i8.a_2 roleListViewModelAssistedFactoryProvider;

    public RoleListFragment_MembersInjector(i8.a_2 instanceProvider) {
        this.roleListViewModelAssistedFactoryProvider = instanceProvider;
    }

    public static Y7.a_2 create(i8.a_2 instanceProvider) {
        return new RoleListFragment_MembersInjector(instanceProvider);
    }

    /**
     * This is a direct field write with no null check, and it needs package access to the field.
     */
    public static void injectRoleListViewModelAssistedFactory(RoleListFragment roleListFragment, RoleListViewModel.RoleListViewModelAssistedFactory roleListViewModelAssistedFactory) {
        roleListFragment.roleListViewModelAssistedFactory = roleListViewModelAssistedFactory;
    }

    /**
     * This is the untyped entry point; a non-RoleListFragment argument fails the cast with
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((RoleListFragment) instance);
    }

    public void injectMembers(RoleListFragment roleListFragment) {
        injectRoleListViewModelAssistedFactory(roleListFragment, (RoleListViewModel.RoleListViewModelAssistedFactory) roleListViewModelAssistedFactoryProvider.get());
    }
}
