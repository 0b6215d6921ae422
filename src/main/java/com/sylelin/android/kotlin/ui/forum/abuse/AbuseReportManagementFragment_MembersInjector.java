/*
 * Sets the assisted view-model factory field on an AbuseReportManagementFragment, taking the value
 * from a ValueProvider held since construction.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import inject.ValueProvider;
import members.FieldInjector;

public final class AbuseReportManagementFragment_MembersInjector implements FieldInjector<AbuseReportManagementFragment> {
  /**
   * Queried anew on each injectMembers call; this class keeps no value of its own.
   */
  private final ValueProvider<AbuseReportManagementViewModel.AbuseReportManagementViewModelAssistedFactory> abuseListViewModelAssistedFactoryProvider;

  public AbuseReportManagementFragment_MembersInjector(
      ValueProvider<AbuseReportManagementViewModel.AbuseReportManagementViewModelAssistedFactory> abuseListViewModelAssistedFactoryProvider) {
    this.abuseListViewModelAssistedFactoryProvider = abuseListViewModelAssistedFactoryProvider;
  }

  public static FieldInjector<AbuseReportManagementFragment> create(
      ValueProvider<AbuseReportManagementViewModel.AbuseReportManagementViewModelAssistedFactory> abuseListViewModelAssistedFactoryProvider) {
    return new AbuseReportManagementFragment_MembersInjector(abuseListViewModelAssistedFactoryProvider);
  }

  /**
   * Reads the provider once per call and passes the value to the static setter below.
   */
  public void injectMembers(AbuseReportManagementFragment instance) {
    injectAbuseListViewModelAssistedFactory(instance, abuseListViewModelAssistedFactoryProvider.get());
  }

  /**
   * Static so generated code can set the field without an injector instance; it writes the
   * package-visible field directly and does no null check.
   */
  public static void injectAbuseListViewModelAssistedFactory(
      AbuseReportManagementFragment instance,
      AbuseReportManagementViewModel.AbuseReportManagementViewModelAssistedFactory abuseListViewModelAssistedFactory) {
    instance.abuseListViewModelAssistedFactory = abuseListViewModelAssistedFactory;
  }
}
