package sylelin.editor.callbacks

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by SylelinEditorActivity for as long as it is started (com.bumptech.glide.c_2.B):
 * collects the sending state (uiState): EditorEventCollector kind 0 shows or hides the loading view.
 */
class EditorStateCoroutine(
    private val activity: SylelinEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState.collect(EditorEventCollector(activity, 0))
    }
}
