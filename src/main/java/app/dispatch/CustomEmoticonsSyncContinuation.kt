/*
 * Applies a fetched custom-emoticon response to the local store. It first calls the local source's
 * syncEmoticons, then upserts every emoticon of every group, tagged with its group id, and then
 * one cover entity per group. Finally it records the response's last-modified time under the
 * current user's token entry in preferences. EmoticonEntityCollector runs it inside a database
 * transaction.
 */
package app.dispatch

import emoticon.EmoticonEverythingEntity as EmoticonEverything
import app.emoticon3.CustomEmoticonEntity
import app.emoticon3.CustomEmoticonGroupEntity
import app.emoticon4.EmoticonLocalSource
import com.google.android.gms.internal.play_billing.y_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Replaces the stored custom emoticons and groups with those of [response],
 * then saves the response's last-modified time in the current user's preferences.
 */
class CustomEmoticonsSyncContinuation(
	private val syncer: EmoticonRepository,
	private val response: EmoticonEverything,
) {
	suspend operator fun invoke() {
		(syncer.emoticonDao as EmoticonLocalSource).syncEmoticons()

		// A group with no emoticons adds nothing here but still gets a cover entity below.
		val groups = response.customEmoticonEverythingEntity.customEmoticonsInfo.flatMap { group ->
			group.emoticons.map { emoticon ->
				CustomEmoticonEntity(
					emoticon.hashId,
					group.groupId,
					emoticon.keyword,
					emoticon.order,
					emoticon.url,
				)
			}
		}
		syncer.emoticonDao.upsertEmoticons(groups)

		val coverEntities = response.customEmoticonEverythingEntity.customEmoticonsInfo.map { group ->
			CustomEmoticonGroupEntity(group.groupId, group.groupOrder, group.thumbnailHashId, group.thumbnailUrl)
		}
		syncer.emoticonDao.upsertGroups(coverEntities)

		// Returns without touching preferences when there is no user token or no last-modified
		// time; the upserts above are kept.
		val token = syncer.user.userObject?.token ?: return
		val lastModified = response.customEmoticonEverythingEntity.lastModified ?: return
		val tokenData = syncer.preferences.tokenData[token.key] as JSONObject
		try {
			tokenData.put("custom_emoticons_last_modified_time", lastModified)
			syncer.preferences.save()
		} catch (e: JSONException) {
			e.printStackTrace()
		}
	}
}
