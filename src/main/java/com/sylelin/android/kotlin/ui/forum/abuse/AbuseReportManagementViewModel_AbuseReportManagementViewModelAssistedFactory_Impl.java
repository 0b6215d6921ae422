/*
 * Turns a sylelinId supplied at creation time into a view model by forwarding it to
 * AbuseReportManagementViewModel_Factory, and wraps itself in a ValueProvider for injection.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import inject.ValueProvider;
import providers.IndexedValueProvider;

/**
 * Assisted factory: the caller supplies sylelinId when creating, and the repository comes through
 * the delegate factory.
 */
public final class AbuseReportManagementViewModel_AbuseReportManagementViewModelAssistedFactory_Impl implements AbuseReportManagementViewModel.AbuseReportManagementViewModelAssistedFactory {
  private final AbuseReportManagementViewModel_Factory delegateFactory;

  public AbuseReportManagementViewModel_AbuseReportManagementViewModelAssistedFactory_Impl(AbuseReportManagementViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AbuseReportManagementViewModel create(long sylelinId) {
    // Each call yields a new view model from the delegate, which fetches the repository again.
    return delegateFactory.get(sylelinId);
  }

  public static ValueProvider<AbuseReportManagementViewModel.AbuseReportManagementViewModelAssistedFactory> create(
      AbuseReportManagementViewModel_Factory delegateFactory) {
    // Each create call builds a fresh implementation around the given delegate before wrapping it.
    return new IndexedValueProvider(1, new AbuseReportManagementViewModel_AbuseReportManagementViewModelAssistedFactory_Impl(delegateFactory));
  }
}
