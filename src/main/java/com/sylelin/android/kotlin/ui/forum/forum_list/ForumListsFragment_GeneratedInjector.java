/*
 * Declares the single call through which a ForumListsFragment receives its injected dependencies.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

public interface ForumListsFragment_GeneratedInjector {
  void injectForumListsFragment(ForumListsFragment forumListsFragment);
}
