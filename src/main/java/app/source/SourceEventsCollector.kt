/*
 * Feeds the stateHelper flow to an ActionCollector built from 8, owner and context. Casting
 * owner.repository to ShortcutRepositoryImpl throws ClassCastException for any other
 * implementation.
 */
package app.source

import android.content.Context
import app.flow.ActionCollector as ContextActionCollector
import app.flow2.ShortcutRepositoryImpl

class SourceEventsCollector(private val owner: ShortcutSettingsViewModel, private val context: Context) {
    suspend fun run() {
        (owner.repository as ShortcutRepositoryImpl).stateHelper.collect(ContextActionCollector(8, owner, context))
    }
}
