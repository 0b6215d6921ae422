/*
 * Takes the list view model's paging flow and submits each PagingData to the fragment's adapter
 * through RetainPackLambda.
 */
package app.emoticon

import androidx.paging.PagingData
import app.account2.EmoticonPackListViewModel
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects the latest paging data of the view model into the adapter.  */
internal class CollectPackState(
    private val owner: EmoticonPacksFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reading the lazy value creates the view model on first access; the cast throws
        // ClassCastException for another type.
        val packListViewModel = (owner.viewModel as Lazy<*>).value as EmoticonPackListViewModel
        @Suppress("UNCHECKED_CAST")
        val packs = packListViewModel.pagingFlow.value as Flow<PagingData<EmoticonPackEntity>>
        // collectLatest cancels a submit still suspended when newer paging data arrives, so only
        // the newest data is kept.
        packs.collectLatest(RetainPackLambda(owner)::run)
    }
}
