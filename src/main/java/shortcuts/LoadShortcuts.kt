package shortcuts

import com.sylelin.android.ui.search.viewmodel.SearchUserShortcutViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user's shortcuts into the view model's shortcuts; a failed load leaves them as they
 * were.
 */
class LoadShortcuts(
    private val viewModel: SearchUserShortcutViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shortcutRepository.fetchAllShortcuts().collect { result ->
            (result as Result<*>).onSuccess { viewModel.mutableShortcuts.postValue(it) }
        }
    }
}
