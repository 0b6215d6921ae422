package app.sync2

import app.flow5.CacheStore
import app.data.FlowTransformSource
import app.premium.data.SourceFlow
import app.flow.lambda.FlowLambda as ApiFlowLambda
import app.sylelin.action.ContactService
import app.sylelin.action.LoadMoreTimelineFlow
import app.sylelin.action.LoadMoreUnreadFlow
import app.profile.model.SylelinEntity
import app.loading.LoadAndCollect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncLambda : suspend (CoroutineScope) -> Unit {
    val refresh: Boolean
    val owner: TimelineViewModel

    constructor(refresh: Boolean, owner: TimelineViewModel) {
        this.refresh = refresh
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        val userId = vm.timelineType
        val flow: Flow<Any?>
        // refresh starts a LoadMoreUnreadFlow at the timeline's stored index; otherwise a
        // LoadMoreTimelineFlow is anchored on the last entry of vm.currentItems().
        if (refresh) {
            val store = vm.repository as CacheStore
            // A user with no stored offset starts from 0.
            val floor = store.offsets[userId] as Int? ?: 0
            val loadMoreRepo = vm.feedCache
            val loadRepo = loadMoreRepo.stateStore as CacheStore
            val service = loadRepo.service as ContactService
            val flowBase = SourceFlow(
                LoadMoreUnreadFlow(service, userId, floor, null)
            )
            // Both branches build the same chain, differing only in source flow, loader and the
            // int passed to FlowTransformSource and LoadAndCollect.
            flow = Bd.q_2.y(
                Bd.q_2.v(
                    Bd.v_2(FlowTransformSource(flowBase, loadRepo, userId, 1), ApiFlowLambda(3, null, 9)),
                    loadRepo.dispatcher
                ),
                LoadAndCollect(null, loadMoreRepo, userId, 1)
            )
        } else {
            // With no entry to anchor on, nothing is requested and no loading or error events are
            // emitted.
            val minTs = Tc.m_2.k0(vm.currentItems()) as SylelinEntity? ?: return
            val loadRepo = vm.sessionStore
            val loadRepoDb = loadRepo.stateStore as CacheStore
            val service = loadRepoDb.service as ContactService
            val flowBase = SourceFlow(
                LoadMoreTimelineFlow(service, userId, minTs, null)
            )
            flow = Bd.q_2.y(
                Bd.q_2.v(
                    Bd.v_2(FlowTransformSource(flowBase, loadRepoDb, userId, 0), ApiFlowLambda(3, null, 8)),
                    loadRepoDb.dispatcher
                ),
                LoadAndCollect(null, loadRepo, userId, 0)
            )
        }
        val withLoading = Bd.v_2(ShowLoadingLambda(vm, null), flow)
        val withErrors = Bd.t(
            withLoading,
            ErrorHandlerLambda(vm, null, 0)
        )
        // collect suspends until the chained flow completes; only failures become events here.
        @Suppress("UNCHECKED_CAST")
        withErrors.collect(SyncCollector(vm, 0) as FlowCollector<Any?>)
    }
}
