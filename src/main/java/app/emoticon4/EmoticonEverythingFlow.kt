/*
 * Fetches the whole emoticon catalogue for a version and limit from the remote source, maps its
 * custom and static parts into entities and emits one EmoticonEverything. The two private mapping
 * overloads turn loosely typed maps and lists into group and emoticon entities. They drop any
 * entry or group that fails to map instead of failing the whole result. A missing payload or an
 * error result is thrown, so nothing is emitted then.
 */
package app.emoticon4

import emoticon.CustomEmoticonInfoEntity as CustomEmoticon
import emoticon.CustomEmoticonEverythingEntity as CustomEmoticonEverything
import emoticon.CustomEmoticonsInfoEntity as CustomEmoticonsGroup
import emoticon.EmoticonEverythingEntity as EmoticonEverything
import emoticon.KarmaEmoticonEntity as KarmaEmoticonGroup
import emoticon.RecruitedEmoticonEntity as RecruitedEmoticonGroup
import emoticon.StaticEmoticonEntity as StaticEmoticon
import emoticon.StaticEmoticonEverythingEntity as StaticEmoticonEverything
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import android.util.Log
import emoticon.dto.CustomDto as CustomEmoticonEverythingDto
import emoticon.dto.EmoDto
import emoticon.dto.GroupMetaDto as EmoticonGroupMetaDto
import emoticon.dto.StaticDto as StaticEmoticonEverythingDto
import emoticon2.EmoticonEverythingApiRequest
import kotlinx.coroutines.flow.FlowCollector

class EmoticonEverythingFlow(
    private val source: RemoteEmoticonSource, private val version: Long?, private val limit: Int?
) {
    suspend operator fun invoke(collector: FlowCollector<EmoticonEverything>) {
        // On error only errorMsg is kept; the ApiError gets a null body.
        when (val result = source.source.getEverything(
                EmoticonEverythingApiRequest(version, limit)
            )
        ) {
            is DataSourceResult.Success -> {
                result.data?.let {
                    val custom = mapping(it.custom)
                    val static = mapping(it.staticDto)
                    collector.emit(EmoticonEverything(custom, static))
                } ?: throw Throwable(
                    "EmoticonEverythingDto is null"
                )
            }
            is DataSourceResult.Error -> throw ApiError(result.errorMsg, null)
        }
    }

    /**
     * Generic casts are unchecked, so a wrongly typed element only fails, with ClassCastException,
     * where it is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapping(dto: CustomEmoticonEverythingDto): CustomEmoticonEverything {
        // Group 1 always sorts first and falls back to an empty meta.
        val orders = (dto.groupOrdering as List<Int>).withIndex().associate { it.value to it.index } + (1 to 0)
        // The right side of + wins on duplicate keys, so group 1 always gets a default meta even
        // when the server sent one.
        val metas = (dto.groupMeta as Map<Int, EmoticonGroupMetaDto>) + (1 to EmoticonGroupMetaDto())
        val groups = (dto.emo as Map<Int, List<EmoDto>>).mapNotNull { (key, value) ->
            try {
                // A group missing from groupOrdering gets Int.MAX_VALUE, larger than any listed
                // position.
                val order = orders[key] ?: Int.MAX_VALUE
                // A group without meta is dropped: the catch turns it into null and mapNotNull
                // discards it.
                val meta = metas[key] ?: throw Exception("Can't find group meta dto by key: $key")
                // Each emoticon's position in its group list becomes its index, so the third item
                // gets 2.
                val emoticons = value.mapIndexed { index, item ->
                    CustomEmoticon(item.hashId, index, item.keyword, item.url)
                }
                CustomEmoticonsGroup(key, meta.thumbnailHashId, meta.thumbnailUrl, order, ArrayList(emoticons))
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        // Groups keep the map's iteration order, not their order value; lastModified passes
        // through unchanged.
        return CustomEmoticonEverything(ArrayList(groups), dto.lastModified)
    }

    @Suppress("UNCHECKED_CAST")
    private fun mapping(dto: StaticEmoticonEverythingDto): StaticEmoticonEverything {
        // Each entry's first two strings build a StaticEmoticon; an entry with fewer than two
        // throws IndexOutOfBoundsException, and only that entry is dropped.
        val basic = (dto.app as List<List<String>>).mapNotNull {
            try {
                StaticEmoticon(it[0], it[1])
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        // Here the try wraps a whole group, so one short entry drops the entire karma group.
        val karma = (dto.karma as Map<Int, List<List<String>>>).mapNotNull { (key, value) ->
            try {
                KarmaEmoticonGroup(key, ArrayList(value.map { StaticEmoticon(it[0], it[1]) }))
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        // Recruited groups follow the same rule: one bad entry drops the whole group.
        val recruited = (dto.recruited as Map<Int, List<List<String>>>).mapNotNull { (key, value) ->
            try {
                RecruitedEmoticonGroup(key, ArrayList(value.map { StaticEmoticon(it[0], it[1]) }))
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        // The random list becomes the extra list, dropping bad entries one by one as for app.
        val extra = (dto.random as List<List<String>>).mapNotNull {
            try {
                StaticEmoticon(it[0], it[1])
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        return StaticEmoticonEverything(ArrayList(basic), ArrayList(karma), ArrayList(recruited), ArrayList(extra), dto.version)
    }
}
