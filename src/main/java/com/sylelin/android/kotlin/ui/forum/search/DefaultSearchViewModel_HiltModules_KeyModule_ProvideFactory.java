/*
 * Exposes the DefaultSearchViewModel key string as a Provider. The string is read from
 * KeyModule.provide and checked with Preconditions.checkNotNullFromProvides on every call, and one
 * stateless factory instance is shared by all callers.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import inject.Provider;
import util.Preconditions;

public final class DefaultSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DefaultSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance; no per-call state exists, so sharing it has no side effects.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = DefaultSearchViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    /**
     * Built lazily by the JVM the first time create reads InstanceHolder, without explicit
     * synchronization.
     */
    private static final DefaultSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DefaultSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
