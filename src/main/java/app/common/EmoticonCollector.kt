package app.common

/**
 * Collects the static emoticon state from the repository.
 *
 */
suspend fun collectEmoticons() {
    // Suspends until the flow completes; every emitted value is discarded.
    KoinAccess.resolveRepository().observeStaticEmoticonState().collect { }
}
