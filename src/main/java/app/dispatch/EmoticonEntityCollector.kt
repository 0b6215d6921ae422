/*
 * Acts as a flow collector that writes each emitted emoticon response to the database before
 * passing it on. Custom emoticons are synced in one transaction only when the response's
 * last-modified time is later than the threshold. Static emoticons are turned into typed entity
 * lists and replaced in a second transaction only when the response version is above the version
 * threshold. The value is then emitted downstream as a successful Result, whether or not either
 * write ran.
 */
package app.dispatch

import androidx.room.withTransaction
import emoticon.EmoticonEverythingEntity as EmoticonEverything
import app.emoticon3.StaticEmoticonType
import app.emoticon3.StaticEmoticonEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the custom and static emoticons of each emitted response when they
 * are newer than the given thresholds, then forwards the response to [upstream].
 */
class EmoticonEntityCollector(
    private val upstream: FlowCollector<Result<EmoticonEverything>>,
    private val syncer: EmoticonRepository,
    private val lastModifiedThreshold: Long?,
    private val versionThreshold: Int?,
) : FlowCollector<EmoticonEverything> {

    override suspend fun emit(value: EmoticonEverything) {
        val everything = value.customEmoticonEverythingEntity
        val serverModified = everything.lastModified ?: 0L
        // Missing values count as 0 on both sides, so a response with no last-modified time never
        // syncs; for example, 1700 against a null threshold syncs, but 1700 against 1700 does not.
        if (serverModified > (lastModifiedThreshold ?: 0L)) {
            syncer.database.withTransaction(
                CustomEmoticonsSyncContinuation(syncer, value)::invoke,
            )
        }

        val static = value.staticEmoticonEverythingEntity
        val serverVersion = static.version ?: 0
        if (serverVersion > (versionThreshold ?: 0)) {
            val appWrappers = ArrayList<StaticEmoticonEntity>()
            // App and random emoticons get threshold 0, while karma and recruited emoticons take
            // their section's threshold.
            for (e in static.appEmoticons) {
                appWrappers.add(StaticEmoticonEntity(e.keyword, StaticEmoticonType.APP, e.url, 0))
            }
            val karmaWrappers = ArrayList<StaticEmoticonEntity>()
            for (s in static.karmaEmoticons) {
                for (e in s.emoticons) {
                    karmaWrappers.add(StaticEmoticonEntity(e.keyword, StaticEmoticonType.KARMA, e.url, s.threshold))
                }
            }
            val recruitedWrappers = ArrayList<StaticEmoticonEntity>()
            for (s in static.recruitedEmoticons) {
                for (e in s.emoticons) {
                    recruitedWrappers.add(StaticEmoticonEntity(e.keyword, StaticEmoticonType.RECRUITED, e.url, s.threshold))
                }
            }
            val randomWrappers = ArrayList<StaticEmoticonEntity>()
            for (e in static.randomEmoticons) {
                randomWrappers.add(StaticEmoticonEntity(e.keyword, StaticEmoticonType.RANDOM, e.url, 0))
            }
            syncer.database.withTransaction(
                StaticEmoticonVersionContinuation(syncer, appWrappers, karmaWrappers, recruitedWrappers, randomWrappers, value)::invoke,
            )
        }

        // Reached only if neither transaction threw; a failed write propagates out of emit instead
        // of being emitted as a failure.
        upstream.emit(Result.success(value))
    }
}
