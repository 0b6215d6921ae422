/*
 * Builds the menu for one emoticon pack and emits it as a ShowMenuOptions event through the
 * presenter's emitter when invoked. Labels are string templates read through the presenter's
 * context, and each timestamp is first passed through d_2.B. Neither the scope nor the completion
 * argument is used.
 */
package app.account2

import app.menu.MenuOptionItem
import app.menu.MenuOptionTitleListItem
import app.menu.MenuOptionsListItem
import com.sylelin.android.R
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One instance serves one pack, and invoking it again rebuilds the list and emits it again.
 */
class PackInfoEmitter(
    private val presenter: EmoticonPackListViewModel,
    private val entity: EmoticonPackEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.emitter.emit(
            ShowMenuOptions(
                entity,
                arrayListOf<MenuOptionItem>().also { options ->
                    options.add(
                        MenuOptionTitleListItem(
                            R.drawable.ic_menu_create_date,
                            String.format(
                                presenter.context().getString(R.string.menu_label_created_at),
                                com.bumptech.glide.d_2.B(entity.createdAt)
                            )
                        )
                    )
                    // A null lastEdited adds no row, so the list then has two entries instead of
                    // three.
                    entity.lastEdited?.let { lastEdited ->
                        options.add(
                            MenuOptionTitleListItem(
                                R.drawable.ic_menu_last_edited,
                                String.format(
                                    presenter.context().getString(R.string.menu_label_last_edited),
                                    com.bumptech.glide.d_2.B(lastEdited)
                                )
                            )
                        )
                    }
                    // The share entry always comes last, after the title rows.
                    options.add(
                        MenuOptionsListItem(
                            presenter.context().getString(R.string.menu_label_share)
                        )
                    )
                }
            )
        )
    }
}
