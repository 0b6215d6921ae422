/*
 * Supplies the view model's string key as a ValueProvider, through one shared instance.
 */
package com.sylelin.android.kotlin.ui.forum.coins;

import checks.ProvisionChecks;

import inject.ValueProvider;

public final class SendSylelinCoinDialogViewModel_HiltModules_KeyModule_ProvideFactory implements ValueProvider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendSylelinCoinDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Checks the key from KeyModule for null before returning it; get on any instance lands here.
   */
  public static String provide() {
    String key = SendSylelinCoinDialogViewModel_HiltModules.KeyModule.provide();
    ProvisionChecks.checkNotNull(key);
    return key;
  }

  /**
   * The single instance is built when this holder class is initialized, so every create call
   * returns the same object.
   */
  public static final class InstanceHolder {
    private static final SendSylelinCoinDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendSylelinCoinDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    public static SendSylelinCoinDialogViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
