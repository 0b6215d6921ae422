/*
 * Orders ResponseEntity values by posted, earliest first, using compareValues, which places nulls
 * before any value.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity

class ResponseByIdPostedComparator<T> : Comparator<ResponseEntity> {

    override fun compare(a: ResponseEntity, b: ResponseEntity): Int = compareValues(a.posted, b.posted)
}
