/*
 * Declares the single call through which a ForumListFragment receives its injected dependencies.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

public interface ForumListFragment_GeneratedInjector {
  void injectForumListFragment(ForumListFragment forumListFragment);
}
