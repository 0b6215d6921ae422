/*
 * Fills the fragment's memberListViewModelAssistedFactory field from the source passed in at
 * construction. The constructor and create only store that source. Each injectMembers call fetches
 * a value from it with get() and writes that value through the static helper.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

public final class MemberListFragment_MembersInjector implements Y7.a_2 {
    private final i8.a_2 memberListViewModelAssistedFactoryProvider;

    public MemberListFragment_MembersInjector(i8.a_2 instanceProvider) {
        this.memberListViewModelAssistedFactoryProvider = instanceProvider;
    }

    public static Y7.a_2 create(i8.a_2 instanceProvider) {
        return new MemberListFragment_MembersInjector(instanceProvider);
    }

    /**
     * This is a plain field write with no null check, and the field must be visible within this
     * package.
     */
    public static void injectMemberListViewModelAssistedFactory(MemberListFragment memberListFragment, MemberListViewModel.MemberListViewModelAssistedFactory memberListViewModelAssistedFactory) {
        memberListFragment.memberListViewModelAssistedFactory = memberListViewModelAssistedFactory;
    }

    /**
     * This is the untyped entry point; an instance that is not a MemberListFragment fails the cast
     * with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((MemberListFragment) instance);
    }

    public void injectMembers(MemberListFragment memberListFragment) {
        injectMemberListViewModelAssistedFactory(memberListFragment, (MemberListViewModel.MemberListViewModelAssistedFactory) memberListViewModelAssistedFactoryProvider.get());
    }
}
