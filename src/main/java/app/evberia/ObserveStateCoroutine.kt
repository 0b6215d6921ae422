package app.evberia

import app.flow7.ResponseStore

suspend fun observeState(fragment: TopPostFragment) {
    val responseStore = fragment.sharedViewModelLazy.value as ResponseStore
    val collector = TopPostFlowCollector(fragment, 1)
    // Suspends for as long as loadingFlow keeps emitting.
    responseStore.loadingFlow.collect(collector)
}
