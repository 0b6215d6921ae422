/*
 * Handles each Result from a flow, branching on a mode fixed at construction. Modes 0 and 1 need a
 * ReactionViewModel: a failure starts a reaction reload for the sylelin and emits the mapped error
 * on the result channel. Other modes need a SylelinDetailViewModel, store a successful bookmark
 * and emit FetchBookmarkFailure on failure.
 */
package app.sylelin.reaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.FetchBookmarkFailure
import app.article.SylelinDetailViewModel
import com.sylelin.android.data.bookmark.Bookmark
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReactionErrorCollector(
    private val viewModel: ViewModel,
    private val sylelinId: Long,
    private val afterCollecting: Int
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        when (afterCollecting) {
            BasicAction, FinalAction -> {
                val errorEvent = value.exceptionOrNull()
                if (errorEvent != null) {
                    // Throws ClassCastException if the mode and the view model type disagree.
                    val viewModel = (viewModel as ReactionViewModel)
                    // The reload runs in its own coroutine, so it does not delay the error emit;
                    // collect() runs the flow only for its effects.
                    viewModel.viewModelScope.launch {
                        viewModel.errorReporter.observeReactions(listOf(sylelinId)).collect()
                    }

                    viewModel.resultChannel.emit(
                        ReactionViewModel.`access$toReactionError`(viewModel, errorEvent)
                    )
                }
            }

            else -> {
                val result = value.getOrNull()
                val viewModel = (viewModel as SylelinDetailViewModel)
                if (value.isSuccess) {
                    // A success holding null clears the stored bookmark.
                    viewModel.bookmark = result as Bookmark?
                }
                val errorEvent = value.exceptionOrNull()
                if (errorEvent != null) {
                    viewModel.requestFlow.emit(
                        FetchBookmarkFailure(sylelinId)
                    )
                }
            }
        }
    }

    companion object {
        // Both modes report reaction errors; any other mode stores a fetched bookmark.
        private const val BasicAction = 0
        private const val FinalAction = 1
    }
}
