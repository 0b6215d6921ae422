package app.evberia

import androidx.lifecycle.viewModelScope
import app.feed.flow.SylelinRepository as PostRepository
import app.flow7.ResponseStore
import app.flow6.StateFlowHolder
import app.flow.FlowBuilder
import app.flow7.SylelinMergeContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.evberia.EvbeRiaFlowCollector as TopPostFlowCollector
import app.evberia.EvbeRiaFragment as TopPostFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadPage(fragment: TopPostFragment) {
    val responseStore = fragment.sharedViewModelLazy.value as ResponseStore
    val page = fragment.getViewModel().responseType.id

    // One shared flow per page, created on first use and kept in the store's cache
    val cache = responseStore.cache
    // A page reuses its stored flow, so later loads share one upstream combine.
    val cachedFlow = cache[page]
    val pageFlow = if (cachedFlow == null) {
        // These casts throw ClassCastException if the store holds other implementations.
        val responseFlow = (responseStore.responseSource as StateFlowHolder).stateFlow
        val postsFlow = (responseStore.userRepository as PostRepository).plurksFlow

        // combine emits only after all three flows have produced a value, then rebuilds on any
        // change.
        // The three latest values (ids by tab, plurks by id, the signed-in user) give the tab's
        // plurks.
        val stateIn = FlowBuilder.combine(
            responseFlow, postsFlow, responseStore.stateFlow, SylelinMergeContinuation(page, null)
        ).stateIn(
            scope = responseStore.viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList<Any?>()
        )
        cache[page] = stateIn
        stateIn
    } else cachedFlow as Flow<Any?>

    // Each collector in this package gets a different number (0 to 3).
    val collector = TopPostFlowCollector(fragment, 0)
    pageFlow.collect(collector)
}

/** loadPage as the block the fragment runs while its view is started: LoadPageCoroutine(fragment, null). */
class LoadPageCoroutine(
    private val fragment: TopPostFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPage(fragment)
}
