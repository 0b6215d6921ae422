package app.friendlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.ContextBinding
import app.context.fetchEmoticon
import app.feed.flow.AccountPreferencesStore
import app.flow3.ApiClientPair
import app.load.LoadMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The anonymous timeline's view model (AnonymousSylelinTimelineActivity): it loads the anonymous
 * sylelins page by page from offset through the fetch source that source holds (a ContextBinding).
 */
class AnonymousTimelineViewModel(
    @JvmField val source: ApiClientPair,
    @JvmField val repository: AccountPreferencesStore,
) : ViewModel() {
    /** The running load, if any; the screen cancels it before a fresh load. */
    @JvmField var loadJob: Job? = null

    /** Set by the screen before a replacing load; refreshState follows it until the load ends. */
    @JvmField var refreshing = false

    /** Where the next page starts: the number of sylelins loaded so far. */
    @JvmField var offset = 0L

    private val items = ArrayList<Any?>()

    /** The sylelins loaded so far, in order. */
    val uiState = MutableStateFlow<List<Any?>>(emptyList())

    /** True while a load the screen asked to show runs. */
    val refreshState = MutableStateFlow(false)

    /** Each failed load, once. */
    val errorEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /**
     * Loads the page at offset: REPLACE starts the list anew, APPEND adds to its end. Returns false,
     * starting nothing, while another load runs.
     */
    fun load(mode: LoadMode, showLoading: Boolean): Boolean {
        if (loadJob?.isActive == true) return false
        refreshState.value = showLoading || refreshing
        loadJob = viewModelScope.launch {
            try {
                val binding = source.deviceRegistration as ContextBinding
                val page = flow<Any?> { fetchEmoticon(binding, offset) }.first() as List<*>
                if (mode == LoadMode.REPLACE) items.clear()
                items.addAll(page)
                offset = items.size.toLong()
                uiState.value = ArrayList(items)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorEvents.emit(e)
            } finally {
                refreshing = false
                refreshState.value = false
            }
        }
        return true
    }
}
