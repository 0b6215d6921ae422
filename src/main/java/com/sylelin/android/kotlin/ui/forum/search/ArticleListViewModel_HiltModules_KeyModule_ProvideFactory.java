/*
 * Serves the ArticleListViewModel key string through a Provider. The value comes from
 * KeyModule.provide and passes through Preconditions.checkNotNullFromProvides before it is
 * returned, and the factory itself is one stateless shared instance.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import inject.Provider;
import util.Preconditions;

public final class ArticleListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no fields, so every caller receives the same object from InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = ArticleListViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this nested holder only when create first touches it, which makes the
     * singleton lazy without any explicit locking.
     */
    private static final ArticleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
