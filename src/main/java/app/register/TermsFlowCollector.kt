package app.register

/**
 * Collects termsState; PrivacyFlowCollector uses the same TermsDestructurer with 1 instead.
 */
class TermsFlowCollector(private val viewModel: RegisterPasswordFragment) {
    suspend fun run() {
        viewModel.registerViewModel.termsState.collect(
            TermsDestructurer(viewModel, 0),
        )
    }
}
