/*
 * Declares the single call through which a ForumListsActivity receives its injected dependencies.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

public interface ForumListsActivity_GeneratedInjector {
  void injectForumListsActivity(ForumListsActivity forumListsActivity);
}
