/*
 * Holds two nested modules: one binding SendSylelinCoinDialogViewModel as a ViewModel, and one
 * supplying its fully qualified class name as a string key.
 */
package com.sylelin.android.kotlin.ui.forum.coins;

import androidx.lifecycle.ViewModel;

public final class SendSylelinCoinDialogViewModel_HiltModules {
  private SendSylelinCoinDialogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SendSylelinCoinDialogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinDialogViewModel";
    }
  }
}
