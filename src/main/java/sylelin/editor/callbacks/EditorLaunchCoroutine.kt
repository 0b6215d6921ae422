package sylelin.editor.callbacks

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by SylelinEditorActivity for as long as it is started (com.bumptech.glide.c_2.B):
 * collects the anonymous-timeline permission (eventFlow): AnonTimelineCollector locks or unlocks the privacy options.
 */
class EditorLaunchCoroutine(
    private val activity: SylelinEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.eventFlow.collect(AnonTimelineCollector(activity))
    }
}
