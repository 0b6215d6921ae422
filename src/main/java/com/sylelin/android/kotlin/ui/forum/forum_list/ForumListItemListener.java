/*
 * Callback a row's view holder uses to report that its go button was tapped, passing that row's
 * forum.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;

public interface ForumListItemListener {
    void onGoToForumClick(ForumInfoEntity forumInfoEntity);
}
