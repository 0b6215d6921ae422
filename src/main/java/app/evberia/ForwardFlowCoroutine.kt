package app.evberia

suspend fun forwardFlow(fragment: TopPostFragment) {
    val collector = TopPostFlowCollector(fragment, 2)
    // Suspends for as long as uiStateFlow keeps emitting.
    fragment.getViewModel().uiStateFlow.collect(collector)
}
