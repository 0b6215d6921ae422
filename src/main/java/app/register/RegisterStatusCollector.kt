package app.register

/**
 * Collects nicknameState, using NicknameStateCollector with 0 for this flow.
 */
class RegisterStatusCollector(private val viewModel: NicknameFragment) {
    suspend fun run() {
        viewModel.getViewModel().nicknameState.collect(
            NicknameStateCollector(viewModel, 0),
        )
    }

}
