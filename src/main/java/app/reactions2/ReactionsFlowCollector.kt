/*
 * Feeds each owner.db.events value to an ActionCollector built from 8 and owner.
 */
package app.reactions2

import app.collector.ActionCollector

class ReactionsFlowCollector(private val owner: ReactionsStore) {
    suspend fun run() {
        owner.db.events.collect(ActionCollector(8, owner))
    }
}
