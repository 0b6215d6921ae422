/*
 * Adapts ForumListViewModel_Factory to the ForumListViewModelAssistedFactory interface. The
 * instance create(type) forwards the type to the delegate's get, and the delegate adds the
 * repository. The static create wraps a new adapter in a SwitchingProvider with the number 1 and
 * returns it typed as a Provider.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import switching.SwitchingProvider;

import providers.Provider;

public final class ForumListViewModel_ForumListViewModelAssistedFactory_Impl implements ForumListViewModel.ForumListViewModelAssistedFactory {
  private final ForumListViewModel_Factory delegateFactory;

  public ForumListViewModel_ForumListViewModelAssistedFactory_Impl(
      ForumListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ForumListViewModel create(ForumListViewModelType type) {
    // The delegate fetches the repository per call, so each view model gets whatever its provider
    // hands out at that moment.
    return delegateFactory.get(type);
  }

  public static Provider<ForumListViewModel.ForumListViewModelAssistedFactory> create(
      ForumListViewModel_Factory delegateFactory) {
    return new SwitchingProvider(1, new ForumListViewModel_ForumListViewModelAssistedFactory_Impl(delegateFactory));
  }
}
