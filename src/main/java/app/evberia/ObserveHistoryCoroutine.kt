package app.evberia

suspend fun observeHistory(fragment: TopPostFragment) {
    val collector = TopPostFlowCollector(fragment, 3)
    // Suspends for as long as historyFlow keeps emitting.
    fragment.getViewModel().historyFlow.collect(collector)
}
