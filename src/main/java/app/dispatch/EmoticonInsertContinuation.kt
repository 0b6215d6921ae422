/*
 * Inserts one custom emoticon by passing the query database and a BackgroundTask to y_2.o. When
 * requested, it then updates the emoticon's custom group.
 */
package app.dispatch

import app.consent.BackgroundTask
import app.emoticon3.CustomEmoticonEntity
import app.emoticon4.EmoticonLocalSource
import com.google.android.gms.internal.play_billing.y_2

/**
 * Inserts a single custom emoticon with order `position + 1` and, if
 * [shouldSync], updates its custom emoticon group.
 */
class EmoticonInsertContinuation(
	private val syncer: EmoticonRepository,
	private val position: Int,
	private val title: String,
	private val imageUrl: String,
	private val key: String,
	private val category: Int,
	private val shouldSync: Boolean,
) {
	suspend operator fun invoke() {
		// The stored order is one above position, so position 0 gives order 1.
		y_2.o(
			(syncer.emoticonDao as EmoticonLocalSource).emoticonQueries.database,
			BackgroundTask(
				6,
				(syncer.emoticonDao as EmoticonLocalSource).emoticonQueries,
				arrayOf(CustomEmoticonEntity(title, category, imageUrl, position + 1, key)),
			),
		)
		// Runs only after the insert call has returned, and receives the same category, title and
		// key.
		if (shouldSync) {
			(syncer.emoticonDao as EmoticonLocalSource).updateCustomEmoticonGroup(category, title, key)
		}
	}
}
