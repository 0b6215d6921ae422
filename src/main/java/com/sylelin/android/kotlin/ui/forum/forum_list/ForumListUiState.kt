/*
 * Holds the forums shown by the list screen; built without arguments, it starts empty.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity

data class ForumListUiState(
    val forums: List<ForumInfoEntity> = emptyList()
)
