package app.sync2

import app.flow5.CacheStore
import app.data.FlowTransform2
import app.premium.data.SourceFlow
import app.handlers.ApiFlowLambda
import app.sylelin.action.ContactService
import app.sylelin.action.ReadAllUnreadPlurks
import app.profile.model.SylelinEntity
import kotlinx.coroutines.CoroutineScope

class LoadIdsLambda : suspend (CoroutineScope) -> Unit {
    val owner: TimelineViewModel

    constructor(owner: TimelineViewModel) {
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        val store = vm.repository as CacheStore
        // Only cached plurks unread for this user are marked; with none, an empty id array is
        // still sent.
        val unread = store.plurks.values.filter { value ->
            CacheStore.isUnread(vm.userId, value as SylelinEntity)
        }
        // Length and loop both come from the same unread list, so every slot of ids is filled in
        // order.
        val ids = LongArray(unread.map { sylelin -> sylelin.id }.size)
        var index = 0
        for (id in unread.map { sylelin -> sylelin.id }) {
            ids[index++] = id
        }
        val repo = vm.markReadLoader
        val loadRepo = repo.store as CacheStore
        val service = loadRepo.service as ContactService
        val read = ReadAllUnreadPlurks(service, vm.userId, ids, null)
        val source = SourceFlow(read)
        val operation = FlowTransform2(source, 0)
        val transform = Bd.v_2(operation, ApiFlowLambda(3, null, 11))
        val flow = Bd.C_2(9, Bd.q_2.v(transform, loadRepo.dispatcher), repo)
        val withLoading = Bd.v_2(ReadAllStartLambda(vm, null), flow)
        val withErrors = Bd.t(
            withLoading,
            ErrorHandlerLambda(vm, null, 1)
        )
        withErrors.collect(ResultCollector(vm))
    }
}
