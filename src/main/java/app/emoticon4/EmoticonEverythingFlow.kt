package app.emoticon4

import app.emoticon.model.CustomEmoticon
import emoticon.CustomEmoticonEverythingEntity as CustomEmoticonEverything
import app.emoticon.model.CustomEmoticonsGroup
import emoticon.EmoticonEverythingEntity as EmoticonEverything
import app.emoticon.model.KarmaEmoticonGroup
import app.emoticon.model.RecruitedEmoticonGroup
import app.emoticon.model.StaticEmoticon
import emoticon.StaticEmoticonEverythingEntity as StaticEmoticonEverything
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import android.util.Log
import emoticon.dto.CustomEmoticonEverythingDto
import emoticon.dto.EmoticonGroupMetaDto
import emoticon.dto.StaticEmoticonEverythingDto
import emoticon2.EmoticonEverythingApiRequest
import kotlinx.coroutines.flow.FlowCollector

class EmoticonEverythingFlow(
    private val source: RemoteEmoticonSource, private val version: Long?, private val limit: Int?
) {
    suspend operator fun invoke(collector: FlowCollector<EmoticonEverything>) {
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

    private fun mapping(dto: CustomEmoticonEverythingDto): CustomEmoticonEverything {
        // Group 1 always sorts first and falls back to an empty meta.
        val orders = dto.groupOrder.withIndex().associate { it.value to it.index } + (1 to 0)
        // Any server meta for key 1 is replaced too.
        val metas = dto.groupMetas + (1 to EmoticonGroupMetaDto())
        val groups = dto.emoticons.mapNotNull { (key, value) ->
            try {
                // Groups missing from groupOrder sort last.
                val order = orders[key] ?: Int.MAX_VALUE
                // A group without a meta is dropped, not failed; other groups still map.
                val meta = metas[key] ?: throw Exception("Can't find group meta dto by key: $key")
                // An emoticon's position is its index within the group's list.
                val emoticons = value.mapIndexed { index, item ->
                    CustomEmoticon(item.hashId, index, item.url, item.keyword)
                }
                CustomEmoticonsGroup(key, meta.name, meta.description, order, emoticons)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        return CustomEmoticonEverything(groups, dto.version)
    }

    private fun mapping(dto: StaticEmoticonEverythingDto): StaticEmoticonEverything {
        // Each entry must have at least two elements. A shorter one throws and only that entry is
        // dropped.
        val basic = dto.basic.mapNotNull {
            try {
                StaticEmoticon(it[0], it[1])
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        val karma = dto.karma.mapNotNull { (key, value) ->
            try {
                // One short entry drops the whole karma group.
                KarmaEmoticonGroup(key, value.map { StaticEmoticon(it[0], it[1]) })
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        val recruited = dto.recruited.mapNotNull { (key, value) ->
            try {
                // As with karma, one bad entry drops the whole group.
                RecruitedEmoticonGroup(key, value.map { StaticEmoticon(it[0], it[1]) })
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        val extra = dto.extra.mapNotNull {
            try {
                StaticEmoticon(it[0], it[1])
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                null
            }
        }
        return StaticEmoticonEverything(basic, karma, recruited, extra, dto.version)
    }
}
