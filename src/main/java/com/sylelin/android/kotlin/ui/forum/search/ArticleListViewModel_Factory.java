/*
 * Builds ArticleListViewModel objects from a ForumRepository and a CommonRepository. Each
 * repository comes from its own Provider, and this class caches nothing, so get returns a new view
 * model on every call.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import javax.inject.Provider;

public final class ArticleListViewModel_Factory implements Provider<ArticleListViewModel> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public ArticleListViewModel_Factory(Provider<ForumRepository> forumRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public ArticleListViewModel get() {
    // Both providers are asked again on each call, so whether two view models share a repository
    // depends on how those providers are scoped, not on this class.
    return newInstance(forumRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  public static ArticleListViewModel_Factory create(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new ArticleListViewModel_Factory(forumRepositoryProvider, commonRepositoryProvider);
  }

  /**
   * Path for callers that already hold both repositories; get delegates here so construction
   * happens in one place only.
   */
  public static ArticleListViewModel newInstance(ForumRepository forumRepository,
      CommonRepository commonRepository) {
    return new ArticleListViewModel(forumRepository, commonRepository);
  }
}
