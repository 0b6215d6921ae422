package app.shortcut

import android.util.Log
import app.shortcut2.ShortcutDto
import app.shortcut3.ShortcutEntity
import com.sylelin.android.preferences.AccountTokenStore
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONException

internal class ShortcutSaver(
    private val repository: ShortcutRepository,
    private val entities: List<ShortcutEntity>
) {
    /**
     * Writes the entities, in list order, under "shortcut_info", the key the loader reads. The
     * field mapping mirrors the loader's.
     */
    suspend fun save(collector: FlowCollector<Unit>) {
        val array = JSONArray()
        entities.forEach { entity ->
            val gson = repository.shortcutsState.value
            val dto = ShortcutDto(
                updatedTime = entity.id,
                type = entity.type.code,
                title = entity.title,
                imageSource = entity.imageSource,
                keyValue = entity.keyValue,
                isPinned = entity.isPinned
            )
            array.put(gson.g(dto))
        }

        val preferences = repository.preferences
        val shortcutsJson = array.toString()
        // With no current account, or no token data for it, nothing is written, but Unit is still
        // emitted.
        AccountTokenStore.currentToken?.let { account ->
            preferences.tokenData[account.key]?.let { data ->
                try {
                    data.put("shortcut_info", shortcutsJson)
                    // Persists only if the put succeeded.
                    preferences.save()
                } catch (e: JSONException) {
                    Log.getStackTraceString(e)
                }
            }
        }

        collector.emit(Unit)
    }
}
