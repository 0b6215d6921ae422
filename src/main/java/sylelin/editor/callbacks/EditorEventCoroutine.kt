package sylelin.editor.callbacks

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by SylelinEditorActivity for as long as it is started (com.bumptech.glide.c_2.B):
 * collects the results of adding or editing the plurk (sideEffects): EditorEventCollector kind 1.
 */
class EditorEventCoroutine(
    private val activity: SylelinEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.sideEffects.collect(EditorEventCollector(activity, 1))
    }
}
