/*
 * Upserts one custom emoticon through a task handed to y_2.o. It then calls refreshGroup for
 * fromVersion and then for toVersion.
 */
package app.dispatch

import app.data2.CustomEmoticonUpsertTask
import app.emoticon3.CustomEmoticonEntity
import app.emoticon4.EmoticonLocalSource
import com.google.android.gms.internal.play_billing.y_2

/**
 * Upserts [emoticon], then refreshes the groups [fromVersion] and [toVersion].
 */
class RangeSyncContinuation(
    private val syncer: EmoticonRepository,
    private val emoticon: CustomEmoticonEntity,
    private val fromVersion: Int,
    private val toVersion: Int,
) {
	suspend operator fun invoke() {
		y_2.o(
			(syncer.emoticonDao as EmoticonLocalSource).emoticonQueries.database,
			CustomEmoticonUpsertTask((syncer.emoticonDao as EmoticonLocalSource).emoticonQueries, emoticon, 1),
		)
		// When fromVersion equals toVersion, the same group is refreshed twice.
		syncer.refreshGroup(fromVersion)
		syncer.refreshGroup(toVersion)
	}
}
