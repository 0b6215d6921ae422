package app.flow.pages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

internal class AnonymousPermissionCoroutine(
    private val owner: TimelineViewModel,
    // The launch's continuation slot of the Java callers, always null: launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each Result reaches the collector as Sc.m_2 around its raw outcome (a failure as kd.a_2.o
        // makes it), the form PermissionFlowCollector reads.
        val permissionSets = owner.repository.getAnonymousPermission()
            .map { Sc.m_2(it.getOrElse { error -> kd.a_2.o(error) }) }
        val occurrence = PermissionFlowCollector(owner)

        // Suspends until the permission flow completes, passing each value to
        // PermissionFlowCollector.
        permissionSets.collect(occurrence)
    }
}
