/*
 * Registers DefaultSearchViewModel by exposing it through BindsModule as a ViewModel and by having
 * KeyModule supply a string key.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import androidx.lifecycle.ViewModel;

public final class DefaultSearchViewModel_HiltModules {
  private DefaultSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DefaultSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This literal must track the fully qualified class name of DefaultSearchViewModel if that
      // class is moved or renamed.
      return "com.sylelin.android.kotlin.ui.forum.search.DefaultSearchViewModel";
    }
  }
}
