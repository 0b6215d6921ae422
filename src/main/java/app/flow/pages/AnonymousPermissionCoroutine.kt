package app.flow.pages

import kotlinx.coroutines.CoroutineScope

internal class AnonymousPermissionCoroutine(
    private val owner: TimelineViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val permissionSets = owner.repository.getAnonymousPermission()
        val occurrence = PermissionFlowCollector(owner)

        // Suspends until the permission flow completes, passing each value to
        // PermissionFlowCollector.
        permissionSets.collect(occurrence)
    }
}
