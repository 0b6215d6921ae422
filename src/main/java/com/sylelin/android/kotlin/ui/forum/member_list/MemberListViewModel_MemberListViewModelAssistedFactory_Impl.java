/*
 * Implements the view model's assisted factory by forwarding each create call, with its forum
 * info, to MemberListViewModel_Factory.get, which adds the repository.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import B2.b_2;
import i8.a_2;

public final class MemberListViewModel_MemberListViewModelAssistedFactory_Impl implements MemberListViewModel.MemberListViewModelAssistedFactory {
    private final MemberListViewModel_Factory delegateFactory;

    public MemberListViewModel_MemberListViewModelAssistedFactory_Impl(MemberListViewModel_Factory memberListViewModel_Factory) {
        this.delegateFactory = memberListViewModel_Factory;
    }

    @Override
    public MemberListViewModel create(MemberListViewModelForumInfo memberListViewModelForumInfo) {
        return this.delegateFactory.get(memberListViewModelForumInfo);
    }

    /**
     * Wraps a new instance in b_2 with the argument 1 and returns it typed as i8.a_2, the type the
     * members injector's constructor accepts.
     */
    public static a_2 create(MemberListViewModel_Factory memberListViewModel_Factory) {
        return new b_2(1, new MemberListViewModel_MemberListViewModelAssistedFactory_Impl(memberListViewModel_Factory));
    }
}
