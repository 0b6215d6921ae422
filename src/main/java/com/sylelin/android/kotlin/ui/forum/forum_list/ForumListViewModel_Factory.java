/*
 * Builds ForumListViewModel instances from a ForumRepository taken from a Provider and a
 * ForumListViewModelType supplied at call time. get asks the provider for a repository on each
 * call and passes it, with the type, to newInstance, which calls the constructor. The type is
 * never stored, so one factory can build view models for any number of types.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import javax.inject.Provider;

public final class ForumListViewModel_Factory {
  private final Provider<ForumRepository> forumRepositoryProvider;

  public ForumListViewModel_Factory(Provider<ForumRepository> forumRepositoryProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
  }

  public static ForumListViewModel_Factory create(
      Provider<ForumRepository> forumRepositoryProvider) {
    return new ForumListViewModel_Factory(forumRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build a view model without a factory
   * instance.
   */
  public static ForumListViewModel newInstance(ForumRepository forumRepository,
      ForumListViewModelType type) {
    return new ForumListViewModel(forumRepository, type);
  }

  public ForumListViewModel get(ForumListViewModelType type) {
    return newInstance(forumRepositoryProvider.get(), type);
  }
}
