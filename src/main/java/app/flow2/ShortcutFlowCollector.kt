package app.flow2

import app.flow.ContentBase
import app.shortcut3.ShortcutEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends a shortcut list change (IndexedFlow): once the list is stored, its shortcuts become the
 * repository's current list (scope) and go on as Result.success of that list. items holds the
 * stored entities (kinds 0 and 1, ListMapper and AltListMapper; 2 from LoadShortcutsLambda) or the
 * shortcuts made from them (2 from LoadShortcutInfoLambda); entities of an unknown type are left
 * out.
 */
class ShortcutFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: ShortcutRepositoryImpl,
    private val items: List<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val shortcuts = items.mapNotNull { if (it is ShortcutEntity) ContentBase.fromEntity(it) else it as ContentBase? }
        repository.scope.value = shortcuts
        downstream.emit(Result.success(shortcuts))
    }
}
