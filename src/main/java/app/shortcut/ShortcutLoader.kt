/*
 * Reads the current account's stored shortcut list from its token data and emits it once as
 * ShortcutEntity objects. The stored value is a JSON array whose elements are JSON object strings.
 * Each element is parsed with the Gson held in the repository's shortcutsState and copied field by
 * field. ShortcutSaver writes the same key in this shape.
 */
package app.shortcut

import android.util.Log
import app.shortcut2.ShortcutDto
import app.shortcut3.ShortcutEntity
import app.shortcut3.ShortcutType
import com.google.gson.Gson
import com.sylelin.android.preferences.AccountTokenStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ShortcutLoader(
    private val repository: ShortcutRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val preferences = repository.preferences
        // With no current token, or no token data for its key, the JSON falls back to an empty
        // string.
        val account = AccountTokenStore.currentToken
        // Shortcuts are kept as a JSON array string in the current account's token data.
        val shortcutJson = account?.let {
            (preferences.tokenData[it.key] as JSONObject?)?.let { data ->
                try {
                    data.getString("shortcut_info")
                } catch (e: JSONException) {
                    Log.getStackTraceString(e)
                    ""
                }
            }
        } ?: ""

        val array = JSONArray(shortcutJson)
        val list = mutableListOf<ShortcutEntity>()
        for (i in 0 until array.length()) {
            val item = JSONObject(array.getString(i))
            val gson = repository.shortcutsState.value as Gson
            val dto = gson.fromJson(item.toString(), ShortcutDto::class.java)
            list += ShortcutEntity(
                dto.updatedTime,
                ShortcutType.entries.firstOrNull { it.code == dto.type } ?: ShortcutType.UNKNOWN,
                dto.title,
                dto.imageSource,
                dto.keyValue,
                dto.isPinned
            )
        }

        collector.emit(list)
    }
}
