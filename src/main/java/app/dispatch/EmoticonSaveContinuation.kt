/*
 * Hands two tasks to y_2.o, one after the other, on the same query database: a range delete for
 * fromVersion..toVersion, then an upsert of the emoticon.
 */
package app.dispatch

import app.data2.CustomEmoticonRangeDeleteTask
import app.data2.CustomEmoticonUpsertTask
import app.emoticon3.CustomEmoticonEntity
import app.emoticon4.EmoticonLocalSource
import com.google.android.gms.internal.play_billing.y_2

/**
 * Runs the range delete task for [fromVersion]..[toVersion], then upserts
 * a copy of [emoticon] with group 0 and order [toVersion].
 */
class EmoticonSaveContinuation(
    private val syncer: EmoticonRepository,
    private val fromVersion: Int,
    private val toVersion: Int,
    private val emoticon: CustomEmoticonEntity,
) {
	suspend operator fun invoke() {
		y_2.o(
			(syncer.emoticonDao as EmoticonLocalSource).emoticonQueries.database,
			CustomEmoticonRangeDeleteTask((syncer.emoticonDao as EmoticonLocalSource).emoticonQueries, fromVersion, toVersion),
		)
		// Starts only after the delete call returns.
		y_2.o(
			(syncer.emoticonDao as EmoticonLocalSource).emoticonQueries.database,
			CustomEmoticonUpsertTask((syncer.emoticonDao as EmoticonLocalSource).emoticonQueries, emoticon.copy(groupId = 0, order = toVersion), 1),
		)
	}
}
