/*
 * Declares the single call through which a ForumHomeFragment receives its injected dependencies.
 */
package com.sylelin.android.kotlin.ui.forum.home;

public interface ForumHomeFragment_GeneratedInjector {
  void injectForumHomeFragment(ForumHomeFragment forumHomeFragment);
}
