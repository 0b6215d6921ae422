/*
 * Keeps two page lists, built-in source pages and custom group pages, and combines them into one
 * selector state. loadSections fills sourcePages through loadRandomSections, and refreshSections
 * fills customPages through loadProfileSections. Until the combined flow first emits, state holds
 * empty pages with the second argument true. The premium and email flags are read from the current
 * user once, when the view model is built.
 */
package app.account2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.emoticon3.StaticEmoticonType
import app.dispatch.EmoticonRepository
import emoticon.EmoticonPageUiState
import emoticon.EmoticonSelectorUiState
import emoticon.EmoticonTabUiState

class FeedViewModel(
    val repository: EmoticonRepository,
    val hideRandom: Boolean,
) : ViewModel() {

    var loading: Boolean = false
    var refreshing: Boolean = false
    val sourcePages = MutableStateFlow<List<EmoticonPageUiState>>(emptyList())
    val customPages = MutableStateFlow<List<EmoticonPageUiState>>(emptyList())
    /**
     * Read once at construction, so later changes to the user object do not reach pages built by
     * this instance.
     */
    val isPremium: Boolean = User.INSTANCE.userObject?.isPremium == true
    val emailConfirmed: Boolean = User.INSTANCE.userObject?.plurker?.emailConfirmed == true
    /**
     * Both inputs start as empty lists, so combine emits as soon as it is collected. Source pages
     * always come before custom pages. WhileSubscribed(5000) keeps the upstream alive for five
     * seconds after the last collector leaves.
     */
    val state: StateFlow<EmoticonSelectorUiState> = combine(sourcePages, customPages) { sources, customs ->
        EmoticonSelectorUiState(
            sources + customs,
            false,
            emailConfirmed,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = EmoticonSelectorUiState(
            emptyList<EmoticonPageUiState>(),
            true,
            false,
        )
    )

    suspend fun refreshSections() {
        // No finally block surrounds the load, so if loadProfileSections throws, refreshing stays
        // true and customPages keeps its old list.
        refreshing = true
        val pages = loadProfileSections()
        refreshing = false
        // Assigned after the flag is reset, so collectors get the new pages only once the load has
        // finished.
        customPages.value = pages
    }

    suspend fun loadSections() {
        loading = true
        val pages = loadRandomSections()
        loading = false
        sourcePages.value = pages
    }

    /**
     * A null source and RANDOM both build the tab from tabUrl with drawable 0. Every other source
     * uses a fixed drawable and a null URL.
     */
    fun createSection(source: StaticEmoticonType? = null, tabUrl: String? = null): EmoticonTabUiState =
        when (source) {
            null -> EmoticonTabUiState(tabUrl, 0, 13)
            StaticEmoticonType.KARMA -> EmoticonTabUiState(null, R.drawable.ic_eval_good2, 11)
            StaticEmoticonType.RECRUITED -> EmoticonTabUiState(null, R.drawable.ic_convert, 11)
            StaticEmoticonType.APP -> EmoticonTabUiState(null, R.drawable.ic_launch, 3)
            StaticEmoticonType.RANDOM -> EmoticonTabUiState(tabUrl, 0, 13)
        }
}
