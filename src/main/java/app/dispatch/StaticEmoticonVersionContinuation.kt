package app.dispatch

import prefs.AppPreferences
import emoticon.EmoticonEverythingEntity as EmoticonEverything
import app.emoticon3.StaticEmoticonEntity
import app.emoticon4.EmoticonLocalSource
import com.google.android.gms.internal.play_billing.y_2

/**
 * Replaces the stored static emoticons with the given lists, then saves the
 * static emoticon version of [responseBody].
 */
class StaticEmoticonVersionContinuation(
	private val syncer: EmoticonRepository,
	private val staticEmoticons: ArrayList<StaticEmoticonEntity>,
	private val karmaEmoticons: ArrayList<StaticEmoticonEntity>,
	private val recruitedEmoticons: ArrayList<StaticEmoticonEntity>,
	private val randomEmoticons: ArrayList<StaticEmoticonEntity>,
	private val responseBody: EmoticonEverything,
) {
	suspend operator fun invoke() {
		// Rows are combined in the order app, karma, recruited, random. The four input lists are
		// not modified.
		val all = staticEmoticons +
			karmaEmoticons +
			recruitedEmoticons +
			randomEmoticons
		// The stored static emoticons are cleared and replaced by the full list in one transaction.
		syncer.emoticonDao.replaceStaticEmoticons(all)
		// A null version skips the save even though the entities were already replaced.
		val version = responseBody.staticEmoticonEverythingEntity.version ?: return
		val editor = AppPreferences.sharedPreferences.edit()
		editor.putInt("APP_STATIC_EMOTICON_VERSION", version)
		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply()
	}
}
