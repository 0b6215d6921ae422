package app.dispatch

import app.emoticon3.StaticEmoticonType
import app.emoticon3.StaticEmoticonEntity
import app.emoticon4.EmoticonEverythingFlow
import app.emoticon4.RemoteEmoticonSource
import app.emoticon4.StaticEmoticonStore
import com.sylelin.android.preferences.AccountTokenStore
import com.sylelin.android.preferences.PreferenceStub
import emoticon.EmoticonEverythingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import prefs.AppPreferences

/**
 * When the signed-in account's custom emoticons last changed on the server, as the custom sync saved
 * it (CustomEmoticonsSyncContinuation); null before the first sync or with no account.
 */
fun AccountTokenStore.getCustomEmoticonsLastModifiedTime(): Long? {
    val token = AccountTokenStore.currentToken ?: return null
    val data = tokenData[token.key] as? JSONObject ?: return null
    return if (data.has("custom_emoticons_last_modified_time")) data.optLong("custom_emoticons_last_modified_time") else null
}

/** The static emoticon version the static sync saved (StaticEmoticonVersionContinuation); null before it. */
fun PreferenceStub.getStaticEmoticonVersion(): Int? {
    val preferences = AppPreferences.sharedPreferences
    return if (preferences.contains("APP_STATIC_EMOTICON_VERSION")) preferences.getInt("APP_STATIC_EMOTICON_VERSION", 0) else null
}

/** The server's whole emoticon set, asked with the versions already stored (one emission). */
fun StaticEmoticonStore.fetchEmoticons(lastModified: Long?, staticVersion: Int?): Flow<EmoticonEverythingEntity> =
    flow { EmoticonEverythingFlow(this@fetchEmoticons as RemoteEmoticonSource, lastModified, staticVersion)(this) }

/**
 * Whether the picker of [type] offers this static emoticon to a user with [karma] and [recruited]
 * friends: karma emoticons up to the user's karma (at most 49), recruit emoticons up to the number
 * recruited, the app and random sets always (the rule of [filterByKarma]).
 */
fun StaticEmoticonEntity.isAvailable(type: StaticEmoticonType, karma: Double, recruited: Int): Boolean =
    when (type) {
        StaticEmoticonType.KARMA -> threshold <= minOf(karma, 49.0)
        StaticEmoticonType.RECRUITED -> threshold <= recruited
        StaticEmoticonType.APP, StaticEmoticonType.RANDOM -> true
    }
