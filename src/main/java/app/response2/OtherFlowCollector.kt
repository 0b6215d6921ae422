/*
 * Collects otherFlow into a StateCollector for the host, tagged 1, suspending while it collects.
 */
package app.response2

class OtherFlowCollector(private val host: ForumSylelinFragment) {

    suspend fun collect() {
        host.forumInfoViewModel
            .otherFlow
            .collect(StateCollector(host, 1))
    }

}
