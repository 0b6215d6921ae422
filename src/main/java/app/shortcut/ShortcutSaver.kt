/*
 * Serialises ShortcutEntity objects into the current account's token data under shortcut_info,
 * then emits Unit. Each entity becomes a ShortcutDto and then a Gson JSON string, stored as one
 * element of a JSONArray. This is the shape ShortcutLoader reads back.
 */
package app.shortcut

import android.util.Log
import app.shortcut2.ShortcutDto
import app.shortcut3.ShortcutEntity
import com.google.gson.Gson
import com.sylelin.android.preferences.AccountTokenStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ShortcutSaver(
    private val repository: ShortcutRepository,
    private val entities: List<ShortcutEntity>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val array = JSONArray()
        entities.forEach { entity ->
            val gson = repository.shortcutsState.value as Gson
            val dto = ShortcutDto(
                entity.updatedTime,
                entity.type.code,
                entity.title,
                entity.imageSource,
                entity.keyValue,
                entity.isPinned
            )
            array.put(gson.toJson(dto))
        }

        val preferences = repository.preferences
        val shortcutsJson = array.toString()
        // Without a current token, or without token data for it, nothing is written, but Unit is
        // still emitted.
        AccountTokenStore.currentToken?.let { account ->
            (preferences.tokenData[account.key] as JSONObject?)?.let { data ->
                try {
                    data.put("shortcut_info", shortcutsJson)
                    // save runs only after put succeeds, so a failed put skips saving.
                    preferences.save()
                } catch (e: JSONException) {
                    Log.getStackTraceString(e)
                }
            }
        }

        collector.emit(Unit)
    }
}
