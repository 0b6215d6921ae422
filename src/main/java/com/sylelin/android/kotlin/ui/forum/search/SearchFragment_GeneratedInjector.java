/*
 * Declares the one method a component uses to inject dependencies into a SearchFragment.
 */
package com.sylelin.android.kotlin.ui.forum.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
