/*
 * Collects the fragment's paging adapter load states and hands each to a LoadStateCollector built
 * for the same fragment, which handles only the newest state.
 */
package app.emoticon

import androidx.paging.CombinedLoadStates
import emoticon.ui.EmoticonPagingAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the latest load states of the adapter.  */
internal class CollectCachedState(
    private val owner: EmoticonPacksFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the held adapter is another type.
        val adapter = owner.adapter.value as EmoticonPagingAdapter
        @Suppress("UNCHECKED_CAST")
        val handler = LoadStateCollector(owner, null) as suspend (CombinedLoadStates) -> Unit
        // collectLatest cancels a handler still running once a newer load state arrives.
        adapter.loadStateFlow.collectLatest(handler)
    }
}
