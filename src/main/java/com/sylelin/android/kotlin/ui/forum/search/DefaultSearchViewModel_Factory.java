/*
 * Supplies DefaultSearchViewModel objects, which take no dependencies, so get just builds a new
 * one on every call through newInstance.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import javax.inject.Provider;

public final class DefaultSearchViewModel_Factory implements Provider<DefaultSearchViewModel> {
  @Override
  public DefaultSearchViewModel get() {
    return newInstance();
  }

  public static DefaultSearchViewModel_Factory create() {
    // The factory has no state, so one instance from InstanceHolder, created on first access,
    // serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSearchViewModel newInstance() {
    return new DefaultSearchViewModel();
  }

  public static final class InstanceHolder {
    private static final DefaultSearchViewModel_Factory INSTANCE = new DefaultSearchViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
