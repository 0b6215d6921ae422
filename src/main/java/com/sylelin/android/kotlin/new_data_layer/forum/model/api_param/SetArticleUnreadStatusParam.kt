/*
 * Holds one nullable article id for setting that article's unread status.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SetArticleUnreadStatusParam(
    val articleId: Long?
)
