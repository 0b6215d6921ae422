package app.emoticon

import emoticon.ui.EmoticonPagingAdapter
import kotlinx.coroutines.flow.collectLatest

/** Collects the latest load states of the adapter.  */
internal class CollectCachedState(private val owner: EmoticonPacksFragment) {
    suspend fun run() {
        val adapter = owner.adapter.value as EmoticonPagingAdapter
        // collectLatest cancels handling of a load state once a newer one arrives.
        adapter.loadStateFlow.collectLatest(LoadStateCollector(owner)::run)
    }
}
