package app.register

/**
 * Collects privacyState; TermsFlowCollector uses the same TermsDestructurer with 0 instead.
 */
class PrivacyFlowCollector(private val viewModel: RegisterPasswordFragment) {

    suspend fun run() {
        viewModel.registerViewModel.privacyState.collect(
            TermsDestructurer(viewModel, 1),
        )
    }

}
