/*
 * Collects pinnedFlow into a StateCollector for the host, tagged 0, suspending while it collects.
 */
package app.response2

class PinnedFlowCollector(private val host: ForumSylelinFragment) {

    suspend fun collect() {
        host.forumInfoViewModel
            .pinnedFlow
            .collect(StateCollector(host, 0))
    }

}
