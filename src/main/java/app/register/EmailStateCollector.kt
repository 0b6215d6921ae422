package app.register

/**
 * Collects submitState; EmailFlowCollector uses StateCollector with 0 for emailState.
 */
internal class EmailStateCollector(private val fragment: RegisterEmailFragment) {
    suspend fun run() {
        fragment.registerViewModel.submitState.collect(
            StateCollector(fragment, 1),
        )
    }
}
