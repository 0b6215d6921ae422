package app.emoticon

import app.account2.AccountViewModel
import kotlinx.coroutines.flow.collectLatest

/** Collects the latest paging data of the view model into the adapter.  */
internal class CollectPackState(private val owner: EmoticonPacksFragment) {
    suspend fun run() {
        val accountViewModel = owner.viewModel.value as AccountViewModel
        // Reads pagingFlow once; collectLatest cancels an unfinished submit when newer data
        // arrives.
        accountViewModel.pagingFlow.value.collectLatest(RetainPackLambda(owner)::run)
    }
}
