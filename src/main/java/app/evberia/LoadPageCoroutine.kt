package app.evberia

import androidx.lifecycle.viewModelScope
import app.feed.flow.SylelinRepository as PostRepository
import app.flow7.ResponseStore
import app.state.StateFlowHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

suspend fun loadPage(fragment: TopPostFragment) {
    val responseStore = fragment.sharedViewModelLazy.value as ResponseStore
    val page = fragment.getViewModel().pageInfo.page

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
        val stateIn = combine(responseFlow, postsFlow, responseStore.stateFlow) { responses, posts, state ->
            responseStore.buildItems(page, responses, posts, state)
        }.stateIn(
            scope = responseStore.viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList()
        )
        cache[page] = stateIn
        stateIn
    } else cachedFlow

    // Each collector in this package gets a different number (0 to 3).
    val collector = TopPostFlowCollector(fragment, 0)
    pageFlow.collect(collector)
}
