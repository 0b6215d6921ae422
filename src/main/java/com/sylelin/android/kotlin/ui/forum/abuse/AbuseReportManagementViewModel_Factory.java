package com.sylelin.android.kotlin.ui.forum.abuse;

import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import inject.ValueProvider;

/**
 * Not a ValueProvider, because get needs a sylelinId that only the assisted factory can pass in.
 */
public final class AbuseReportManagementViewModel_Factory {
  private final ValueProvider<ForumRepository> forumRepositoryProvider;

  public AbuseReportManagementViewModel_Factory(ValueProvider<ForumRepository> forumRepositoryProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
  }

  /**
   * The repository is fetched from its provider on every call and paired with the given sylelinId.
   */
  public AbuseReportManagementViewModel get(long sylelinId) {
    return newInstance(forumRepositoryProvider.get(), sylelinId);
  }

  public static AbuseReportManagementViewModel_Factory create(
      ValueProvider<ForumRepository> forumRepositoryProvider) {
    return new AbuseReportManagementViewModel_Factory(forumRepositoryProvider);
  }

  public static AbuseReportManagementViewModel newInstance(ForumRepository forumRepository,
      long sylelinId) {
    return new AbuseReportManagementViewModel(forumRepository, sylelinId);
  }
}
