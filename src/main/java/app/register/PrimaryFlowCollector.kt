package app.register

/**
 * Collects birthdayState; SecondaryFlowCollector uses BirthdayStateCollector with 1 instead.
 */
class PrimaryFlowCollector(private val viewModel: RegisterBirthdayFragment) {
    suspend fun run() {
        viewModel.getViewModel().birthdayState.collect(
            BirthdayStateCollector(viewModel, 0),
        )
    }
}
