package app.timeline3

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.adapter.DialogUtils
import app.emoticon.EmoticonSheetDialogFragment
import app.emoticon.EmoticonSheetListener
import app.emoticon.SelectedEmoticon
import app.sylelin.reaction.EmailNotConfirmed
import app.sylelin.reaction.KeywordReactionLoader
import app.sylelin.reaction.OpenBoneManager
import app.sylelin.reaction.ReactionError
import app.sylelin.reaction.ShowEmoticonsSelector
import com.sylelin.android.ui.bone.BoneManagerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes a timeline's reaction events while its view exists, as the response screen takes its own:
 * the steps the reaction view model asks for (the emoticon sheet for a sylelin, whose pick is sent
 * as a reaction; the bone manager for an emoticon the user may not use yet) and the failed
 * reactions (an unconfirmed email asks to verify it, any other error shows its message).
 * Launched by TimelineFragment.
 */
class ReactionEventCollector(
    private val fragment: TimelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getReactionViewModel()
        scope.launch {
            viewModel.actionFlow.collect { step ->
                if (step is ShowEmoticonsSelector) {
                    val sylelinId = step.sylelinId
                    EmoticonSheetDialogFragment(object : EmoticonSheetListener {
                        override fun onEmoticonSelected(emoticon: SelectedEmoticon) {
                            viewModel.viewModelScope.launch {
                                KeywordReactionLoader(emoticon, viewModel, sylelinId).run(this)
                            }
                        }

                        // The sheet's showing and closing change nothing on the timeline.
                        override fun onSheetShown() = Unit

                        override fun onDismiss() = Unit
                    }).show(fragment.childFragmentManager, null)
                } else if (step === OpenBoneManager.INSTANCE) {
                    fragment.startActivity(Intent(fragment.requireContext(), BoneManagerActivity::class.java))
                }
            }
        }
        viewModel.resultFlow.collect { value ->
            val error = value as ReactionError
            if (error is EmailNotConfirmed) {
                // The action's name is the event the verification dialog logs (add_reaction ...).
                val eventType = error.action?.name?.lowercase() ?: ""
                DialogUtils.showScreenDialog(fragment.requireContext(), "sylelin", eventType, null, null)
            } else {
                DialogUtils.showReactionError(fragment.requireContext(), error.message)
            }
        }
    }
}
