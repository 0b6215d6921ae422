package app.register

/**
 * Collects emailState; EmailStateCollector uses StateCollector with 1 for submitState.
 */
class EmailFlowCollector(private val fragment: RegisterEmailFragment) {
    suspend fun run() {
        fragment.registerViewModel.emailState.collect(
            StateCollector(fragment, 0),
        )
    }
}
