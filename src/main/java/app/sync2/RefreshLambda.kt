package app.sync2

import app.flow5.CacheStore
import app.data.RefreshFlow
import app.premium.data.SourceFlow
import app.flow.lambda.FlowLambda as ApiFlowLambda
import app.sylelin.action.PullNewPlurks as AccountFlow
import app.sylelin.action.ContactService
import app.loading.LoadAndCollect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import app.sync2.UpdateLoadingLambda as RefreshStartLambda

/**
 * skipCache and forceNet reach both AccountFlow and RefreshFlow; notify and retry only reach
 * RefreshStartLambda.
 */
class RefreshLambda : suspend (CoroutineScope) -> Unit {
    val owner: TimelineViewModel
    val skipCache: Boolean
    val forceNet: Boolean
    val notify: Boolean
    val retry: Boolean

    constructor(
        owner: TimelineViewModel,
        skipCache: Boolean,
        forceNet: Boolean,
        notify: Boolean,
        retry: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) {
        this.owner = owner
        this.skipCache = skipCache
        this.forceNet = forceNet
        this.notify = notify
        this.retry = retry
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        val repo = vm.timelineApi
        // The account loader's store supplies the service and the dispatcher, and is also handed
        // to RefreshFlow.
        val connection = repo.stateStore as CacheStore
        val service = connection.service as ContactService
        val userId = vm.timelineType
        val account = AccountFlow(service, userId, skipCache, forceNet, null)
        val source = SourceFlow(account)
        val drive = RefreshFlow(source, connection, userId, skipCache, forceNet)
        val operation = Bd.v_2(drive, ApiFlowLambda(3, null, 10))
        val chained = Bd.q_2.y(
            Bd.q_2.v(operation, connection.dispatcher),
            LoadAndCollect(null, repo, userId, 2)
        )
        val withLoading = Bd.v_2(
            RefreshStartLambda(vm, notify, retry, null),
            chained
        )
        val withErrors = Bd.t(withLoading, ErrorHandlerLambda(vm, null, 2))
        // Kind 1 only tags this caller; successes emit nothing and failures emit ErrorEvent, as
        // with kind 0.
        @Suppress("UNCHECKED_CAST")
        withErrors.collect(SyncCollector(vm, 1) as FlowCollector<Any?>)
    }
}
