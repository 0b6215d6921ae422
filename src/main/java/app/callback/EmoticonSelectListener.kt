package app.callback

import androidx.lifecycle.viewModelScope
import app.emoticon.EmoticonSheetListener
import app.emoticon.SelectedEmoticon
import app.sylelin.reaction.KeywordReactionLoader
import app.sylelin.reaction.ReactionViewModel
import app.sylelin.reaction.ShowEmoticonsSelector
import com.sylelin.android.kotlin.response.view.ResponseActivity
import kotlinx.coroutines.launch

/**
 * Listens to the emoticon sheet a screen opens for a reaction; kind picks the screen. Kind 18: the
 * response screen (target) opened it for the sylelin of a ShowEmoticonsSelector step (payload); the
 * picked emoticon is sent as a reaction through the screen's ReactionViewModel, and the sheet's
 * showing and closing change nothing.
 */
class EmoticonSelectListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any?,
) : EmoticonSheetListener {

    override fun onEmoticonSelected(emoticon: SelectedEmoticon) {
        when (kind) {
            18 -> {
                val activity = target as ResponseActivity
                val viewModel = (activity.settingsLazy as Lazy<*>).value as ReactionViewModel
                val sylelinId = (payload as ShowEmoticonsSelector).sylelinId
                viewModel.viewModelScope.launch {
                    KeywordReactionLoader(emoticon, viewModel, sylelinId).run(this)
                }
            }
            else -> throw IllegalStateException("no emoticon sheet listener of kind $kind")
        }
    }

    override fun onSheetShown() = Unit

    override fun onDismiss() = Unit
}
