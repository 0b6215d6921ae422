/*
 * Callback through which ForumListAdapter reports which forum's row button was tapped.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;

public interface ForumListAdapterListener {
    void onGoToForumClick(ForumInfoEntity forumInfoEntity);
}
