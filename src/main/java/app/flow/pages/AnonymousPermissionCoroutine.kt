package app.flow.pages

import kotlinx.coroutines.CoroutineScope

internal class AnonymousPermissionCoroutine(
    private val owner: TimelineViewModel,
    // The launch's continuation slot of the Java callers, always null: launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val permissionSets = owner.repository.getAnonymousPermission()
        val occurrence = PermissionFlowCollector(owner)

        // Suspends until the permission flow completes, passing each value to
        // PermissionFlowCollector.
        permissionSets.collect(occurrence)
    }
}
