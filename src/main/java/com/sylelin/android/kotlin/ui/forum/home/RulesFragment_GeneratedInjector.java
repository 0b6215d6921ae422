/*
 * Declares the single call through which a RulesFragment receives its injected dependencies.
 */
package com.sylelin.android.kotlin.ui.forum.home;

public interface RulesFragment_GeneratedInjector {
  void injectRulesFragment(RulesFragment rulesFragment);
}
