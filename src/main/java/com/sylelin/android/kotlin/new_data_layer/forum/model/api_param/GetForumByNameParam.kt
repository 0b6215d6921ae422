/*
 * Wraps one required forum name in a value-equal data class.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetForumByNameParam(
    val forumName: String
)
