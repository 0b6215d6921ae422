package app.account2

import kotlinx.coroutines.flow.FlowCollector

/** onStart of the gift sheet's check and send loads (any flow type): the sheet shows its loading view. */
internal class PageFlowFn(
    private val owner: SearchResultViewModel
) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        owner.stateFlow.value = ActiveSearchState
    }
}

/** onCompletion of the gift sheet's loads (success, failure or cancellation): the loading view hides. */
internal class SourceFlowFn(
    private val owner: SearchResultViewModel
) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
        owner.stateFlow.value = InitialSearchState
    }
}
