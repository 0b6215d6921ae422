package app.register

/**
 * Collects the birthday state; SecondaryFlowCollector uses BirthdayFlowCollector with 1 instead.
 */
class PrimaryFlowCollector(private val viewModel: RegisterBirthdayFragment) {
    suspend fun run() {
        viewModel.getViewModel().state.collect(
            BirthdayFlowCollector(viewModel, 0),
        )
    }
}
