/*
 * Registers ArticleListViewModel under two bindings. KeyModule supplies a string key, and
 * BindsModule exposes the concrete view model as the ViewModel type.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import androidx.lifecycle.ViewModel;

public final class ArticleListViewModel_HiltModules {
  private ArticleListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of ArticleListViewModel, so moving or renaming
      // that class without changing this string leaves the two out of step.
      return "com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ArticleListViewModel vm);
  }
}
