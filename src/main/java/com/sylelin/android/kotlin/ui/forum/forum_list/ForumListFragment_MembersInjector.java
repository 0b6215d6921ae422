/*
 * Sets the ForumListViewModel assisted factory on a ForumListFragment. The provider passed to the
 * constructor or to create is kept. Each injectMembers call takes a value from it and hands that
 * value to the static setter, which writes the fragment's forumListViewModelAssistedFactory field
 * directly.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import injectors.MembersInjector;

import providers.Provider;

public final class ForumListFragment_MembersInjector implements MembersInjector<ForumListFragment> {
  /**
   * Read on every injectMembers call and never replaced after construction.
   */
  private final Provider<ForumListViewModel.ForumListViewModelAssistedFactory> forumListViewModelAssistedFactoryProvider;

  public ForumListFragment_MembersInjector(
      Provider<ForumListViewModel.ForumListViewModelAssistedFactory> forumListViewModelAssistedFactoryProvider) {
    this.forumListViewModelAssistedFactoryProvider = forumListViewModelAssistedFactoryProvider;
  }

  public static MembersInjector<ForumListFragment> create(
      Provider<ForumListViewModel.ForumListViewModelAssistedFactory> forumListViewModelAssistedFactoryProvider) {
    return new ForumListFragment_MembersInjector(forumListViewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(ForumListFragment instance) {
    // get runs once per injection, so a provider that builds a new object on each call gives every
    // fragment its own factory.
    injectForumListViewModelAssistedFactory(instance, forumListViewModelAssistedFactoryProvider.get());
  }

  public static void injectForumListViewModelAssistedFactory(
      ForumListFragment instance,
      ForumListViewModel.ForumListViewModelAssistedFactory forumListViewModelAssistedFactory) {
    // No null check is made, and a second call overwrites the value from an earlier one.
    instance.forumListViewModelAssistedFactory = forumListViewModelAssistedFactory;
  }
}
