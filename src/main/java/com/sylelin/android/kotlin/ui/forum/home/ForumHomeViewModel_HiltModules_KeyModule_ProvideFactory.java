/*
 * Supplies the ForumHomeViewModel key string as a Provider<String>. create returns one shared
 * instance held in InstanceHolder. Both get and the static provide read KeyModule.provide and pass
 * the value through Preconditions.checkNotNullFromProvides before returning it.
 */
package com.sylelin.android.kotlin.ui.forum.home;

import preconditions.Preconditions;

import providers.Provider;

public final class ForumHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForumHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, since the class holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String viewModelKey = ForumHomeViewModel_HiltModules.KeyModule.provide();
    // The key is checked for null before it is returned.
    Preconditions.checkNotNullFromProvides(viewModelKey);
    return viewModelKey;
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE lazily and thread-safely on first access to
   * InstanceHolder.
   */
  public static final class InstanceHolder {
    private static final ForumHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForumHomeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
