package app.forum.action

import androidx.lifecycle.M_2
import app.network.callbacks.TaskResultCallback
import app.profile.model.SylelinEntity
import com.sylelin.android.data.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import runtime.BoxedResult
import sylelin.request.SearchFilter
import sylelin.request.SylelinSearchRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * One page of a timeline search tab, as TimelineSearchLoader launches it: the tab shows Loading
 * (when asked), the keyword is searched over the loader's date window, and the page or the failure
 * goes to SearchResultEmitter, which merges it into the tab's list and sets the tab's state. A tab
 * with no results yet takes the page as its list; a later page comes after the last result shown.
 * autoScroll is not read.
 */
class SearchTabPageJob(
    private val viewModel: SearchViewModel,
    private val loader: TimelineSearchLoader,
    @Suppress("UNUSED_PARAMETER") autoScroll: Boolean,
    private val showLoadingState: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoadingState) {
            @Suppress("UNCHECKED_CAST")
            (viewModel.loadMoreStates[loader.tab] as M_2<Any?>?)?.k(LoadMoreMode.Loading)
        }
        val keyword = viewModel.keyword.value as String? ?: ""
        val shown = loader.listState.value as List<*>
        val refresh = shown.isEmpty()
        val afterId = if (refresh) 0L else (shown.last() as SylelinEntity).id
        val filter = loader.tabType ?: SearchFilter.NONE
        val outcome: Any? = try {
            suspendCancellableCoroutine<Any?> { cont ->
                val request = SylelinSearchRequest(
                    viewModel.appContext, keyword, afterId, loader.startDate, loader.endDate, filter,
                    TaskResultCallback(cont, 6)
                )
                val taskId = request.execute()
                cont.invokeOnCancellation { TaskManager.shared.cancelTask(taskId) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BoxedResult.failure(e)
        }
        @Suppress("UNCHECKED_CAST")
        (SearchResultEmitter(loader, refresh, filter, viewModel, keyword) as FlowCollector<Any?>)
            .emit(BoxedResult(outcome))
    }
}
