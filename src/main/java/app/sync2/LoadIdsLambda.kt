package app.sync2

import app.flow5.CacheStore
import app.data.SuccessResultFlow
import app.premium.data.SourceFlow
import app.flow.lambda.FlowLambda as ApiFlowLambda
import app.sylelin.action.ContactService
import app.sylelin.action.ReadAllUnreadPlurks
import app.profile.model.SylelinEntity
import com.sylelin.android.data.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import app.sync2.HideLoadingLambda as ReadAllStartLambda

class LoadIdsLambda : suspend (CoroutineScope) -> Unit {
    val owner: TimelineViewModel

    constructor(owner: TimelineViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        val store = vm.repository as CacheStore
        // Only cached plurks unread for this user are marked; with none, an empty id array is
        // still sent.
        val unread = store.plurks.values.filterIsInstance<SylelinEntity>().filter { value ->
            CacheStore.isUnread(User.getUser()?.id ?: 0L, value as SylelinEntity)
        }
        // Length and loop both come from the same unread list, so every slot of ids is filled in
        // order.
        val ids = LongArray(unread.map { sylelin -> sylelin.id }.size)
        var index = 0
        for (id in unread.map { sylelin -> sylelin.id }) {
            ids[index++] = id
        }
        val repo = vm.feedSource
        val loadRepo = repo.store as CacheStore
        val service = loadRepo.service as ContactService
        val read = ReadAllUnreadPlurks(service, vm.timelineType, ids, null)
        val source = SourceFlow(read)
        val operation = SuccessResultFlow(source, 0)
        val transform = Bd.v_2(operation, ApiFlowLambda(3, null, 11))
        val flow = Bd.C_2(9, Bd.q_2.v(transform, loadRepo.dispatcher), repo)
        val withLoading = Bd.v_2(ReadAllStartLambda(vm, null), flow)
        val withErrors = Bd.t(
            withLoading,
            ErrorHandlerLambda(vm, null, 1)
        )
        @Suppress("UNCHECKED_CAST")
        withErrors.collect(ResultCollector(vm) as FlowCollector<Any?>)
    }
}
