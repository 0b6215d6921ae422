/*
 * Groups titled rules for one forum; every field is nullable and defaults to null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SetRulesParam(
    val rules: List<Rule>? = null,
    val forumId: Long? = null,
) {

    data class Rule(
        val contentRaw: String? = null,
        val title: String? = null
    )

}
