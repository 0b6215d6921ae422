/*
 * Supplies SearchFragmentViewModel objects, which need no dependencies, so get builds a fresh one
 * on every call via newInstance.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import javax.inject.Provider;

public final class SearchFragmentViewModel_Factory implements Provider<SearchFragmentViewModel> {
  @Override
  public SearchFragmentViewModel get() {
    return newInstance();
  }

  public static SearchFragmentViewModel_Factory create() {
    // The factory holds nothing, so one instance from InstanceHolder, made on first access, serves
    // all callers.
    return InstanceHolder.INSTANCE;
  }

  public static SearchFragmentViewModel newInstance() {
    return new SearchFragmentViewModel();
  }

  public static final class InstanceHolder {
    private static final SearchFragmentViewModel_Factory INSTANCE = new SearchFragmentViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
