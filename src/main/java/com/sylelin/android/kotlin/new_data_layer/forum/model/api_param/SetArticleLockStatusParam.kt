/*
 * Wraps one nullable article id; equality and hashing depend on that single field.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SetArticleLockStatusParam(
    val articleId: Long?
)
