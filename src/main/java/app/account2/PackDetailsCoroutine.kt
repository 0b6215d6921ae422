/*
 * Builds the loaded pack's menu, with a row for createdAt, a row for lastEdited when it is set,
 * and a report option, and emits it together with the pack as ShowMenuOptions.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.menu.MenuOptionTitleListItem
import app.menu.MenuOptionsListItem
import com.sylelin.android.R

internal suspend fun EmoticonPackInstallViewModel.emitPackDetails() {
    // Without a loaded pack no menu is emitted.
    val pack = pack ?: return

    val data = mutableListOf<Any>()
    data.add(MenuOptionTitleListItem(R.drawable.img_insert_emotion,
        String.format(context.getString(2131887038), com.bumptech.glide.d_2.B(pack.createdAt))))
    // A null lastEdited skips this row, leaving two entries.
    pack.lastEdited?.let {
        data.add(MenuOptionTitleListItem(R.drawable.img_edit,
            String.format(context.getString(2131886424), com.bumptech.glide.d_2.B(it))))
    }
    data.add(MenuOptionsListItem(context.getString(R.string.report)))

    // The rows are copied into an ArrayList for the event.
    emitter.emit(ShowMenuOptions(pack, ArrayList(data)))
}

/** Opens the menu of the loaded pack. Launched from the install screen's rows. */
class PackDetailsCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitPackDetails()
}
