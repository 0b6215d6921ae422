package app.shortcut

import G6.n_2
import G6.o_2
import android.util.Log
import app.shortcut2.ShortcutDto
import app.shortcut3.ShortcutEntity
import app.shortcut3.ShortcutType
import com.sylelin.android.preferences.AccountTokenStore
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ShortcutLoader(
    private val repository: ShortcutRepository
) {
    /**
     * Emits exactly one list per call. With no current account, or no token data for it, the array
     * is parsed from an empty string instead.
     */
    suspend fun load(collector: FlowCollector<List<ShortcutEntity>>) {
        val preferences = repository.preferences
        val account = AccountTokenStore.currentToken
        // Shortcuts are kept as a JSON array string in the current account's token data.
        val shortcutJson = account?.let {
            preferences.tokenData[it.key]?.let { data ->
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
            // Each element is read as text and parsed again into an object before it is mapped.
            val item = JSONObject(array.getString(i))
            val gson = o_2(n_2()).apply {
                l = 1
            }.a()
            val dto = gson.b(ShortcutDto::class.java, item.toString())
            // Type codes that match no ShortcutType load as UNKNOWN instead of failing. The entity
            // id comes from updatedTime.
            list += ShortcutEntity(
                id = dto.updatedTime,
                type = ShortcutType.entries.firstOrNull { it.code == dto.type } ?: ShortcutType.UNKNOWN,
                title = dto.title,
                imageSource = dto.imageSource,
                keyValue = dto.keyValue,
                isPinned = dto.isPinned
            )
        }

        // Any element that fails to parse throws before this point, so nothing is emitted.
        collector.emit(list)
    }
}
