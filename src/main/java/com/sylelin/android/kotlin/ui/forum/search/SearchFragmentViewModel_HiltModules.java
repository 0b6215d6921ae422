/*
 * Registers SearchFragmentViewModel through BindsModule, which exposes it as a ViewModel, and
 * through KeyModule, which returns a string key for it.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import androidx.lifecycle.ViewModel;

public final class SearchFragmentViewModel_HiltModules {
  private SearchFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must stay equal to SearchFragmentViewModel's fully qualified name if that class is moved
      // or renamed.
      return "com.sylelin.android.kotlin.ui.forum.search.SearchFragmentViewModel";
    }
  }
}
