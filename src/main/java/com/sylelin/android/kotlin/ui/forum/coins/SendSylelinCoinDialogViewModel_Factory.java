/*
 * Builds a SendSylelinCoinDialogViewModel from a forum repository and a SavedStateHandle, each
 * taken from its own ValueProvider whenever get is called.
 */
package com.sylelin.android.kotlin.ui.forum.coins;

import androidx.lifecycle.SavedStateHandle;

import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import inject.ValueProvider;

public final class SendSylelinCoinDialogViewModel_Factory implements ValueProvider<SendSylelinCoinDialogViewModel> {
  private final ValueProvider<ForumRepository> forumRepositoryProvider;

  private final ValueProvider<SavedStateHandle> stateProvider;

  public SendSylelinCoinDialogViewModel_Factory(ValueProvider<ForumRepository> forumRepositoryProvider,
      ValueProvider<SavedStateHandle> stateProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SendSylelinCoinDialogViewModel get() {
    // Both providers are queried on every call, repository first, so each call yields a new view
    // model with whatever state handle the provider currently returns.
    return newInstance(forumRepositoryProvider.get(), stateProvider.get());
  }

  public static SendSylelinCoinDialogViewModel_Factory create(
      ValueProvider<ForumRepository> forumRepositoryProvider, ValueProvider<SavedStateHandle> stateProvider) {
    return new SendSylelinCoinDialogViewModel_Factory(forumRepositoryProvider, stateProvider);
  }

  /**
   * Static so callers holding ready values can build the view model without wrapping them in
   * providers.
   */
  public static SendSylelinCoinDialogViewModel newInstance(ForumRepository forumRepository,
      SavedStateHandle state) {
    return new SendSylelinCoinDialogViewModel(forumRepository, state);
  }
}
