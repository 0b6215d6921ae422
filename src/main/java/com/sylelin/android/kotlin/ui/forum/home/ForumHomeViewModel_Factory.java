/*
 * Builds ForumHomeViewModel instances from a ForumRepository and a CommonRepository, each taken
 * from its own Provider. get asks both providers on every call, forum first, and passes the two
 * values to newInstance, which calls the constructor. Whether view models share repositories
 * depends only on the providers given to create or the constructor.
 */
package com.sylelin.android.kotlin.ui.forum.home;

import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import javax.inject.Provider;

/**
 * Implements Provider, so it can stand wherever a Provider<ForumHomeViewModel> is expected.
 */
public final class ForumHomeViewModel_Factory implements Provider<ForumHomeViewModel> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public ForumHomeViewModel_Factory(Provider<ForumRepository> forumRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public ForumHomeViewModel get() {
    // Both providers are queried anew on each call; nothing is cached here.
    return newInstance(forumRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; both providers are stored without checks.
   */
  public static ForumHomeViewModel_Factory create(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new ForumHomeViewModel_Factory(forumRepositoryProvider, commonRepositoryProvider);
  }

  /**
   * Static, so a caller with repositories in hand can build the view model without a factory
   * instance.
   */
  public static ForumHomeViewModel newInstance(ForumRepository forumRepository,
      CommonRepository commonRepository) {
    return new ForumHomeViewModel(forumRepository, commonRepository);
  }
}
