package app.datesearch

import app.feed.flow.SylelinRepository
import app.flow.FlowTransform
import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import app.sylelin.action.TimeMachine
import app.sylelin.load.SylelinLoader
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The time machine's fetch (DateSearchViewModel.requestDateFetch): the sylelins of the timeline
 * posted before offset, through the repository's data source, with their reactions added and
 * stored by the SylelinLoader. A search from a picked date (date given) replaces the list; a
 * load-more (no date) adds the older page under it. A page with nothing in it ends the load-more
 * (dateLocked). A failure goes to the screen through events; pendingDate is NONE again once the
 * fetch ends, however it ended.
 */
class DateFetchJob(
    private val viewModel: DateSearchViewModel,
    private val offset: String,
    private val date: Date?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val repository = vm.repository.first as SylelinRepository
        val loader = vm.repository.second as SylelinLoader
        try {
            // DateRefreshCoroutine runs first: a search from a picked date marks pendingDate.
            val page = FlowTransform<Any?>(DateRefreshCoroutine(date, vm, null), flow(TimeMachine(repository.dataSource, offset, null)))
                .flowOn(repository.dispatcher)
                .first() as SylelinResultEntity
            val plurks = page.listPlurks ?: emptyList<Any?>()
            if (plurks.isEmpty()) {
                vm.dateLocked = true
            }
            val loaded = loader.load(plurks).first() as Result<*>
            val list = loaded.getOrNull() as? List<*> ?: plurks
            if (date != null) {
                vm.stateFlow.o(ArrayList<Any?>(list))
            } else {
                val shown = ArrayList<Any?>(vm.stateFlow.value as List<*>)
                val ids = shown.map { (it as SylelinEntity).id }.toSet()
                shown.addAll(list.filter { (it as SylelinEntity).id !in ids })
                vm.stateFlow.o(shown)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            vm.events.emit(e)
        } finally {
            vm.pendingDate.o(PendingDate.NONE)
        }
    }
}
