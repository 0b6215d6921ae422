package shortcuts

import app.flow.ContentBase
import app.flow2.ShortcutRepositoryImpl
import app.shortcut.ShortcutRepository
import app.source.ShortcutSettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Changes the user's shortcut list (the repository's current list, ShortcutRepositoryImpl.scope),
 * stores the changed list in the account's data, and then shows it.
 */
private suspend fun changeShortcuts(viewModel: ShortcutSettingsViewModel, change: (List<ContentBase>) -> List<ContentBase>) {
    val repository = viewModel.repository as ShortcutRepositoryImpl
    @Suppress("UNCHECKED_CAST")
    val shortcuts = change(repository.scope.value as List<ContentBase>)
    (repository.localSource as ShortcutRepository).shortcutsFlow(shortcuts.map { it.toEntity() }).collect {}
    repository.scope.value = shortcuts
}

/** Pins a shortcut of the settings list. */
class PinShortcutJob(
    private val shortcut: ContentBase,
    private val viewModel: ShortcutSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        changeShortcuts(viewModel) { list -> list.map { if (it == shortcut) it.withPinned(true) else it } }
}

/** Unpins a shortcut of the settings list. */
class UnpinShortcutJob(
    private val shortcut: ContentBase,
    private val viewModel: ShortcutSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        changeShortcuts(viewModel) { list -> list.map { if (it == shortcut) it.withPinned(false) else it } }
}

/** Removes a shortcut from the settings list. */
class DeleteShortcutJob(
    private val shortcut: ContentBase,
    private val viewModel: ShortcutSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        changeShortcuts(viewModel) { list -> list.filter { it != shortcut } }
}
