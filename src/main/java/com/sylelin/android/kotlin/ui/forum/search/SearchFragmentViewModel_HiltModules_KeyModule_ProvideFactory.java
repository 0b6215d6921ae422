/*
 * Exposes the SearchFragmentViewModel key string as a Provider. Each get or provide call reads
 * KeyModule.provide and checks the result with Preconditions.checkNotNullFromProvides before
 * returning it, and one stateless instance serves all callers.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import inject.Provider;
import util.Preconditions;

public final class SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Sharing is fine because the factory has no fields; every call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = SearchFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this only when create first loads InstanceHolder, giving a lazy singleton
     * without locks.
     */
    private static final SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
