/*
 * Builds the install screen's rows from one emission of installed count, pack result and user, and
 * stores the pack and the rows on the view model; a failed count or pack emits ShowExitDialog
 * instead. The premium flag sets the install limit, and comparing installed with total emoticons
 * chooses between an expand row, the install button's state and a limit notice.
 */
package app.account2

import android.util.Log
import app.emoticon.ui.EmoticonItem
import app.emoticon.ui.EmoticonList
import app.emoticon.ui.ExpandItem
import app.emoticon.ui.InstallButton
import app.emoticon.ui.InstallState
import app.emoticon.ui.LimitNotice
import app.emoticon.ui.PackHeader
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns one combined emission of installed count, pack and user into the install screen rows, or
 * into a ShowExitDialog event.
 */
class EmoticonPackCollector(private val viewModel: EmoticonPackInstallViewModel) :
    FlowCollector<Triple<Result<Int>, Result<EmoticonPackEntity>, User>> {
    override suspend fun emit(
        value: Triple<Result<Int>, Result<EmoticonPackEntity>, User>,
    ) {
        val (installationsCount, pack, user) = value

        // Rows are built only when both results succeeded; a failed count emits ShowExitDialog
        // without checking the pack.
        installationsCount.onSuccess loadInstallations@{ installationsCount ->
            pack.onSuccess loadPack@{ pack ->
                viewModel.pack = pack

                // Premium raises the cap from 60 to 1250 installed emoticons; either cap is
                // reduced by the count already installed.
                val isPremium = user.isPremium()
                // The pack keeps both lists untyped (as parcelled): emoticons and installed ones.
                val packEmoticons = pack.emoticons as List<EmoticonPackEntity.EmoticonEntity>
                val installedEmoticons = pack.installed as List<EmoticonPackEntity.InstalledEntity>
                // Each emoticon is marked installed when an installed entry shares its hashId.
                val allEmoticons = packEmoticons.map { emo ->
                    EmoticonItem(emo,
                        installedEmoticons.find { it.hashId == emo.hashId } != null)
                }

                // Example: 10 emoticons with 3 installed leaves 7 to install; a non-premium user
                // with 55 installed may add 5, so 7 > 5 sets insufficientInstallations.
                val futureInstallationsCount = allEmoticons.size - installedEmoticons.size
                val maxInstallations =
                    if (isPremium) 1250 - installationsCount else 60 - installationsCount
                val insufficientInstallations = futureInstallationsCount > maxInstallations
                // True only for a partial install, e.g. 3 of 10; 0 or 10 of 10 gives false.
                val appendable = installedEmoticons.isNotEmpty()
                        && !(installedEmoticons.size == allEmoticons.size)

                val items = mutableListOf<Any>()
                items.add(PackHeader(pack.id,
                    pack.title,
                    pack.description,
                    pack.thumbnail,
                    pack.author,
                    pack.createdAt,
                    pack.lastEdited,
                    pack.installationCount,
                    pack.isPublic))
                items.add(EmoticonList(allEmoticons))
                if (!insufficientInstallations) {
                    // The expand row appears only for premium users with a partial install.
                    if (appendable && isPremium) {
                        items.add(ExpandItem(installedEmoticons.size))
                    }
                    // INSTALLED only when every emoticon is installed; none or a partial install
                    // shows INSTALL.
                    items.add(InstallButton(if (installedEmoticons.isNotEmpty() && !appendable)
                        InstallState.INSTALLED
                    else
                        InstallState.INSTALL
                    ))
                } else {
                    val msg = viewModel.context.getString(R.string.errMsgInsufficientInstall)
                    items.add(LimitNotice(msg))
                    // Over the limit, premium users get INSTALL_UNAVAILABLE and others get
                    // EXPAND_EXCEED_LIMIT.
                    items.add(InstallButton(if (isPremium)
                        InstallState.INSTALL_UNAVAILABLE
                    else
                        InstallState.EXPAND_EXCEED_LIMIT))
                }

                // The whole list is replaced on each emission, so every new combined value
                // rebuilds the screen.
                viewModel.items.value = items
            }
            // Reached only after a successful count; a failed pack leaves viewModel.pack and items
            // unchanged.
            pack.onFailure {
                Log.getStackTraceString(it)
                viewModel.emitter.emit(ShowExitDialog)
            }
        }
        // A failed count skips the pack result entirely.
        installationsCount.onFailure {
            Log.getStackTraceString(it)
            viewModel.emitter.emit(ShowExitDialog)
        }
    }
}
