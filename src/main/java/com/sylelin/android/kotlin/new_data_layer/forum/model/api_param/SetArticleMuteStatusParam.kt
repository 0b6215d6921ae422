/*
 * One nullable article id; instances with equal ids, or both null, compare equal.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SetArticleMuteStatusParam(
    val articleId: Long?
)
