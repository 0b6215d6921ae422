/*
 * Passes each PagingData to the fragment's EmoticonPagingAdapter; CollectPackState uses run as its
 * collectLatest handler.
 */
package app.emoticon

import androidx.paging.PagingData
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity as EmoticonPack
import emoticon.ui.EmoticonPagingAdapter

/** Submits paging data to the adapter.  */
internal class RetainPackLambda(private val owner: EmoticonPacksFragment) {
    suspend fun run(input: PagingData<EmoticonPack>) {
        val emoticonAdapter = owner.adapter.value as EmoticonPagingAdapter
        // submitData suspends while this data is presented, until replaced or cancelled.
        emoticonAdapter.submitData(input)
    }
}
