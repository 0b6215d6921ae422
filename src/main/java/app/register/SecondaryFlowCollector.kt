package app.register

/**
 * Collects the birthday events; PrimaryFlowCollector uses BirthdayFlowCollector with 0 instead.
 */
class SecondaryFlowCollector(private val viewModel: RegisterBirthdayFragment) {
    suspend fun run() {
        viewModel.getViewModel().events.collect(
            BirthdayFlowCollector(viewModel, 1),
        )
    }
}
