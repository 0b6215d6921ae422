/*
 * Carries one nullable article id, the same shape as the lock parameter above.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SetArticleUnlockStatusParam(
    val articleId: Long?
)
