package app.register

/**
 * Collects birthdayEvents; PrimaryFlowCollector uses BirthdayStateCollector with 0 instead.
 */
class SecondaryFlowCollector(private val viewModel: RegisterBirthdayFragment) {
    suspend fun run() {
        viewModel.getViewModel().birthdayEvents.collect(
            BirthdayStateCollector(viewModel, 1),
        )
    }
}
