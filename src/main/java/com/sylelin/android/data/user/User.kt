/*
 * Keeps the signed-in account and every stored account's UserObject in one process-wide singleton,
 * and sends profile and setting changes to the server. init must run first: until it supplies the
 * AccountTokenStore, refreshPlurkerData and addUserData do nothing and applyLoginUserData returns
 * false. applyLoginUserData switches the current account and then resets notifications, push
 * registration, friends, cliques and shortcuts for it. Most update methods put fields into
 * ApiParams, wrap them in a UserTask and submit it to TaskManager.shared, returning the task id
 * that cancel accepts. Some of them copy the new value onto userObject once the server reports
 * success.
 */
package com.sylelin.android.data.user

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Task
import com.sylelin.android.data.SylelinDatabaseHelper
import com.sylelin.android.data.TaskManager
import com.sylelin.android.data.friends.CliqueController
import com.sylelin.android.data.friends.Friend
import com.sylelin.android.data.friends.FriendController
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.data.plurker.PlurkerBirthday
import com.sylelin.android.data.plurker.Plurkers
import app.util.HttpUtils
import com.sylelin.android.preferences.AccountTokenStore
import app.common.KoinAccess
import app.event.model.ActionAddPage
import app.event.model.ActionReorder
import app.image2.ImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.sylelin.android.api.ApiParams
import app.model5.AudienceLevel
import app.model5.MaskVisibility
import app.model5.OnFinishListener
import app.model5.SylelinPrivacy
import app.model5.ReplyPolicy
import app.model5.VisibilityState
import app.net.UserActionRequest
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import prefs.AppPreferences
import loader.BitmapLoader as PushToken
import api.request.CurrentUserRequest
import api.request.SetPrivateSylelinRequest
import app.flow2.ShortcutRepositoryImpl as ShortcutRepository
import app.util3.AppUtils as DeviceUtils
import app.common.EmoticonCollector
import java.util.ArrayList
import java.util.HashMap

/**
 * The private constructor means INSTANCE is the only User, so every caller shares the same account
 * state.
 */
class User private constructor() : KoinComponent {

    companion object {
        private const val TAG = "User"

        @JvmField
        val INSTANCE = User()

        /** The signed-in user's object, or null when no one is signed in (Kotlin callers' `User.getUserObject()`). */
        fun getUserObject(): UserObject? = INSTANCE.userObject

        /** The signed-in user, or null when no one is signed in (Kotlin callers' `User.getUser()`). */
        fun getUser(): Plurker? = INSTANCE.user

        /** Registers the push token Firebase handed over for the signed-in account (UserTaskCallback type 0). */
        @JvmStatic
        fun onTaskComplete(context: Context, task: Task<*>) {
            // task.result is read only on success, and the cast assumes the task delivered a
            // String token.
            if (task.isSuccessful) {
                HttpUtils.showNotificationSettings(context, task.result as String)
            }
        }

        /**
         * Where the members' QR code images are served from (the system property
         * sylelin.qrcode.url); the stand-in server points it at itself.
         */
        @JvmField
        var qrCodeHost: String = System.getProperty("sylelin.qrcode.url", "https://qrcode.app.example")

        /**
         * Appends the nickname and a fixed suffix to qrCodeHost, so nickname "amy" gives
         * "<qrCodeHost>/q/amy-3x.png"; the nickname is inserted as given, without encoding.
         */
        @JvmStatic
        fun getUserQRcodeUrl(nickName: String): String {
            return "$qrCodeHost/q/$nickName-3x.png"
        }
    }

    /**
     * Null until init runs. While it is null, every method that reads or writes stored accounts
     * returns early or does nothing.
     */
    private var userPreferences: AccountTokenStore? = null
    /**
     * Keyed by UserToken.key, one entry per stored token; usersPlurkerMap hands out a copy, so
     * callers can't change this map through it.
     */
    private val plurkerMap: HashMap<String, UserObject> = HashMap()

    /**
     * The current account. isLogin and the flag helpers read it, and only refreshPlurkerData,
     * applyLoginUserData and clearUserData replace it.
     */
    var userObject: UserObject? = null
        private set

    val user: Plurker?
        get() = userObject?.plurker

    /**
     * Looked up from Koin on each access rather than kept in a field.
     */
    private val shortcutRepository: ShortcutRepository
        get() = getKoin().get()

    fun isLogin(): Boolean {
        return userObject != null
    }

    fun isPremium(): Boolean {
        return userObject?.plurker?.premium ?: false
    }

    fun isEmailVerified(): Boolean {
        return userObject?.plurker?.emailConfirmed ?: false
    }

    fun showReactions(): Boolean {
        // Copied to a local so the null check smart-casts before showReaction is read.
        val userObject = userObject
        return userObject != null && userObject.showReaction
    }

    fun init(tokenManager: AccountTokenStore?) {
        this.userPreferences = tokenManager
    }

    /**
     * Compares nicknames across plurkerMap only, so an account that is in the token store but not
     * yet loaded isn't found.
     */
    fun hasAccount(accountName: String): Boolean {
        for (userObject in plurkerMap.values) {
            if (userObject.plurker.nickName == accountName) {
                return true
            }
        }
        return false
    }

    val usersPlurkerMap: Map<String, UserObject>
        get() = HashMap(plurkerMap)

    fun refreshPlurkerData() {
        // The map is cleared first, so tokens removed from the store drop out. If init hasn't run,
        // the map stays empty.
        plurkerMap.clear()
        val tokenManager = userPreferences ?: return
        // Walks a copy of the store's tokens. A token whose saved data isn't valid JSON is left
        // out of the map.
        for (token in ArrayList<UserToken>(tokenManager.tokens as Collection<UserToken>)) {
            try {
                val userData = JSONObject(tokenManager.getUserData(token))
                val userObject = UserObject(userData, token)
                plurkerMap[token.key] = userObject
                // userObject is replaced only when the current token is among the stored ones;
                // otherwise it keeps its earlier value even though the map was rebuilt.
                if (token == AccountTokenStore.currentToken) {
                    this.userObject = userObject
                }
            } catch (e: JSONException) {
                Log.getStackTraceString(e)
            }
        }
    }

    /**
     * Saves the token pair and the raw JSON, parses it into a UserObject, adds it to plurkerMap
     * and registers the user as a friend of itself, without switching the current account. Returns
     * null when init hasn't run or userData is null or invalid JSON. In the last two cases the
     * token and data are still saved.
     */
    fun addUserData(context: Context, accessToken: String?, accessTokenSecret: String?, userData: String?): UserObject? {
        userPreferences?.let {
            val token = it.getOrAddToken(accessToken, accessTokenSecret)
            it.setUserData(token, userData)
            if (userData != null) {
                try {
                    val obj = UserObject(JSONObject(userData), token)
                    plurkerMap[token.key] = obj
                    val plurker = obj.plurker
                    val selfFriend = Friend(plurker.id, plurker)
                    FriendController.getInstance(context).addOrUpdateFriendData(selfFriend)
                    return obj
                } catch (e: JSONException) {
                    Log.getStackTraceString(e)
                }
            }

        }
        return null
    }

    /**
     * Returns false and changes nothing if init hasn't run or the token isn't stored, so a new
     * account must be added with addUserData first.
     */
    fun applyLoginUserData(context:Context, userObject:UserObject): Boolean {
        val token = userObject.token

        val userPreferences = userPreferences ?: return false
        if (!ArrayList(userPreferences.tokens).contains(token)) return false

        // Cancels every pending task before the switch, so none submitted under the previous
        // account keeps running.
        TaskManager.shared.cancelAll()

        // The token is set and persisted under CURRENT_TOKEN_KEY before the read below, because
        // getUserData is passed AccountTokenStore.currentToken.
        AccountTokenStore.currentToken = token
        AppPreferences.preferences.edit {
            putString("CURRENT_TOKEN_KEY", AccountTokenStore.currentToken?.key)
        }

        // If the stored data isn't valid JSON, userObject keeps its old fields, but the switch
        // still goes ahead.
        try {
            val data = userPreferences.getUserData(AccountTokenStore.currentToken)
            val userData = JSONObject(data)
            userObject.updateUserData(userData)
        } catch (e: JSONException) {
            Log.getStackTraceString(e)
        }

        this.userObject = userObject
        FriendController.getInstance(context).updateUserId()

        // Drops every notification shown so far, before push registration is redone for this
        // account.
        NotificationManagerCompat.from(context).cancelAll()

        // REGISTRATION_ID is blanked, then the current Firebase token is fetched and passed to
        // showNotificationSettings once the fetch succeeds.
        AppPreferences.preferences.edit {
            putString("REGISTRATION_ID", "")
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                HttpUtils.showNotificationSettings(context, task.result)
            }
        }
        FriendController.getInstance(context).invalidateFriendData()
        CliqueController.INSTANCE.clearList()
        // A static-emoticon load still running is cancelled, and a new one is started for the new
        // account only if none is active.
        KoinAccess.koinApp?.cancel()
        KoinAccess.koinApp = null
        if (!KoinAccess.isKoinStarted()) {
            KoinAccess.koinApp = GlobalScope.launch {
                EmoticonCollector(2, null).invoke(this)
            }
        }

        // Shortcuts are refetched in the background, and an ActionReorder event is posted on the
        // default EventBus.
        updateShortcutData()
        EventDispatcher.getDefault().post(ActionReorder(8))
        return true
    }
    private fun updateShortcutData() {
        // The flow is collected only for its side effects. It runs on GlobalScope, so it isn't
        // tied to any screen's lifetime.
        GlobalScope.launch{
            shortcutRepository.fetchAllShortcuts().collect()
        }
    }

    /**
     * Wipes data that isn't tied to one account: it cancels tasks, empties the image memory cache,
     * deletes the app database and clears the Plurkers cache and every preference. plurkerMap,
     * userObject and the token store are left as they are.
     */
    fun clearAppData(context: Context) {
        TaskManager.shared.cancelAll()

        ImageLoader.getInstance(context).clearMemoryCache()
        EventDispatcher.getDefault().post(ActionAddPage(4))
        SylelinDatabaseHelper.getInstance(context).clearNativeAdsCache()
        context.deleteDatabase("sylelin.db-app")

        Plurkers.instance.clear()

        // The request to remove this device's registration from the server is sent only when the
        // registration id is not empty.
        val pushTokenPosted = PushToken.getRegistrationId()
        if (pushTokenPosted.isNotEmpty()) {
            // unregisters this device's push token on the server
            val request = UserActionRequest(context, null)
            request.firstValue = PushToken.getRegistrationId()
            request.secondValue = DeviceUtils.getAndroidId(context)
            request.execute()
        }

        NotificationManagerCompat.from(context).cancelAll()

        // Removes every key, including the CURRENT_TOKEN_KEY and REGISTRATION_ID values this class
        // writes.
        AppPreferences.preferences.edit { clear() }
    }

    /**
     * Removes one account's database, friend data, map entry and stored token. If it is the
     * current account, userObject and the current token become null, so isLogin then returns
     * false.
     */
    fun clearUserData(context: Context, userObject: UserObject) {
        val key = userObject.token.key
        val userId = userObject.plurker.id

        // Each account has its own database, named from its id; id 42 gives "sylelin.db-user42".
        context.deleteDatabase("sylelin.db-user" + userId)

        FriendController.getInstance(context).deleteAllFriendsDataByUserId(userId)
        CliqueController.INSTANCE.clearList()

        plurkerMap.remove(key)

        // Compared by equality, so only the account being removed clears the current user.
        if (this.userObject == userObject) {
            this.userObject = null
        }

        userPreferences?.apply {
            tokenData.remove(key)
            if (AccountTokenStore.currentToken == userObject.token) {
                AccountTokenStore.currentToken = null
            }
            // save() persists the token removal. The CURRENT_TOKEN_KEY preference is not changed
            // here.
            save()
        }
    }

    /**
     * Takes the id that submitTask returned from one of the update methods.
     */
    fun cancel(taskId: Int) {
        TaskManager.shared.cancelTask(taskId)
    }

    /**
     * A field is sent only when it is given. Null strings are skipped, birthdayPrivacy counts only
     * within 0..2, and -1 skips countryIdValue or gender. For example, city "Taipei", gender 1 and
     * birthdayPrivacy 3 send only city and gender. userObject isn't changed here; the outcome goes
     * to listener.
     */
    fun update(context: Context?,
               fullName: String?,
               email: String?,
               displayName: String?,
               birthdayPrivacy: Int,
               birthday: PlurkerBirthday?,
               about: String?,
               region: String?,
               city: String?,
               gender: Int,
               relationship: String?,
               countryIdValue: Int,
               listener: UserListener?): Int {
        val params = ApiParams.create()

        if (fullName != null) {
            params.put("full_name", fullName)
        }

        if (email != null) {
            params.put("email", email)
        }

        if (displayName != null) {
            params.put("display_name", displayName)
        }

        if (birthdayPrivacy in 0..2) {
            params.put("birthday_privacy", birthdayPrivacy.toString())
        }

        if (birthday != null) {
            params.put("date_of_birth", birthday.getDateString())
        }

        if (about != null) {
            params.put("about", about)
        }

        if (countryIdValue != -1) {
            params.put("country_id", countryIdValue.toString())
        }

        if (region != null) {
            params.put("region", region)
        }

        if (city != null) {
            params.put("city", city)
        }

        if (gender != -1) {
            params.put("gender", gender.toString())
        }

        if (relationship != null) {
            params.put("relationship", relationship)
        }

        val task = UserTask(context, 8, params, listener)
        return TaskManager.shared.submitTask(task)
    }

    /**
     * Sends only the creature value and leaves the local userObject unchanged.
     */
    fun updateCreature(context: Context?, creature: Int, listener: UserListener?): Int {
        val params = ApiParams.create()
        params.put("creature", creature.toString())

        val task = UserTask(context, 8, params, listener)
        return TaskManager.shared.submitTask(task)
    }

    fun updateSpecialCreatureSetting(
        context: Context?,
        creatureSpecialValue: Int,
        listener: UserListener?
    ): Int {
        val params = ApiParams.create()
        params.put("creature_special", creatureSpecialValue.toString())

        val task = UserTask(context, 8, params, listener)
        return TaskManager.shared.submitTask(task)
    }

    fun updatePicture(context: Context?, pictureUri: Uri?, listener: UserListener?): Int {
        // A picture upload passes the Uri with null params, unlike the field updates that pass
        // ApiParams.
        val task = UserTask(context, 12, pictureUri, null, listener)
        return TaskManager.shared.submitTask(task)
    }

    fun updatePrivacy(context: Context?, isPrivacy: Boolean): Int {
        // true maps to "only_friends" and false to "world". The profile is updated only after the
        // server reports success, and only if a user is signed in at that moment.
        val privacy = if (isPrivacy) "only_friends" else "world"

        val params = ApiParams.create()
        params.put("privacy", privacy)

        val task = UserTask(context, 8, params, object : UserListener {
            override fun onUserFinish(result: UserResult) {
                if (result.result) {
                    user?.run {
                        profile?.privacy = privacy
                    }
                }
            }

            override fun onUserCancel(result: UserResult) {}

            override fun onUserFail(result: UserResult) {}
        })
        return TaskManager.shared.submitTask(task)
    }

    fun updateNonCurrentUser(context: Context?) {
        // Starts a CurrentUserRequest for each stored account except the current one, which is
        // skipped by equality; nothing waits for the results.
        plurkerMap.values.forEach { userObject ->
            if (userObject != this.userObject) {
                CurrentUserRequest(context, false, null, userObject).execute()
            }
        }
    }

    /**
     * Unlike the other setters, this changes userObject before the request is sent, and nothing
     * here undoes that if the request fails. A null argument leaves that filter untouched.
     */
    fun updateFilter(
        context: Context?,
        filterAnonymousMode: VisibilityState?,
        filterPornMode: MaskVisibility?
    ): Int {
        val params = ApiParams.create()

        if (filterAnonymousMode != null) {
            params.put("filter_anonymous", filterAnonymousMode.value.toString())
            if (userObject != null) {
                userObject?.filterAnonymous = filterAnonymousMode
            }
        }

        if (filterPornMode != null) {
            params.put("filter_porn", filterPornMode.value.toString())
            if (userObject != null) {
                userObject?.porn = filterPornMode
            }
        }

        val task = UserTask(context, 8, params, null)
        return TaskManager.shared.submitTask(task)
    }

    fun updateFilterKeywords(
        context: Context?,
        keywords: MutableList<String>,
        listener: UserListener?
    ): Int {
        val params = ApiParams.create()

        // Joins the keywords with commas and no spaces, so ["a", "b"] gives "a,b". An empty list
        // still sends an empty value.
        val value = java.lang.StringBuilder()
        if (keywords.isNotEmpty()) {
            value.append(keywords[0])
            
            for (i in 1 until keywords.size) {
                value.append(",")
                value.append(keywords[i])
            }
        }

        params.put("filter_keywords", value.toString())
        val task = UserTask(context, 8, params, listener)
        return TaskManager.shared.submitTask(task)
    }

    fun updatePrivateSylelinPrivacy(context: Context?, privacy: AudienceLevel?) {
        // Uses its own request rather than a UserTask and returns no id, so cancel can't reach it.
        // When failed is 0, the response scope is matched against the AudienceLevel values, and a
        // scope with no match stores null.
        SetPrivateSylelinRequest(context, privacy) { result ->
            if (result.failed == 0) {
                val userObject = userObject
                if (userObject != null) {
                    val scope = (result as SetPrivateSylelinRequest).responseScope
                    userObject.privateSylelinPrivacy = AudienceLevel.values().firstOrNull { it.value == scope }
                }
            }
        }.execute()
    }

    fun updateAcceptGift(context: Context?, giftAcception: ReplyPolicy): Int {
        val params = ApiParams.create()
        // Sends the ReplyPolicy value as given and stores it locally only after a successful
        // result.
        params.put("accept_gift", giftAcception.value)

        val task = UserTask(context, 8, params, object : UserListener {
            override fun onUserFinish(result: UserResult) {
                if (result.result) {
                    val userObject = userObject
                    userObject?.giftAcception = giftAcception
                }
            }

            override fun onUserCancel(result: UserResult) {}

            override fun onUserFail(result: UserResult) {}
        })
        return TaskManager.shared.submitTask(task)
    }

    fun updateFriendListPrivacy(context: Context?, friendListPrivacy: SylelinPrivacy): Int {
        val params = ApiParams.create()
        // Sends the SylelinPrivacy value and copies it to userObject only when result.result is
        // true.
        params.put("friend_list_privacy", friendListPrivacy.value)

        val task = UserTask(context, 8, params, object : UserListener {

            override fun onUserFinish(result: UserResult) {
                if (result.result) {
                    val userObject = userObject
                    userObject?.friendListPrivacy = friendListPrivacy
                }
            }

            override fun onUserCancel(result: UserResult) {}

            override fun onUserFail(result: UserResult) {}
        })
        return TaskManager.shared.submitTask(task)
    }

    fun updatePinnedSylelin(context: Context?, sylelinId: Long, listener: (UserResult) -> Unit): Int {
        val params = ApiParams.create()
        params.put("pinned_sylelin_id", sylelinId.toString())

        val task = UserTask(
            context,
            8,
            params,
            object : UserListener {
                override fun onUserFinish(result: UserResult) {
                    // Runs on finish whether or not result.result is true. A sylelinId of 0 or -1
                    // is stored as -1, so 0 gives -1 and 123 stays 123.
                    userObject?.pinnedSylelinId = if (sylelinId == -1L || sylelinId == 0L) -1L else sylelinId

                    listener(result)
                }

                // A cancelled task never calls listener; only finish and fail do.
                override fun onUserCancel(result: UserResult) {}

                override fun onUserFail(result: UserResult) {
                    listener(result)
                }
            })
        return TaskManager.shared.submitTask(task)
    }

    fun updateUser(context: Context?, isActivateTask: Boolean, listener: OnFinishListener?): Int {
        // Refreshes the current account and returns what execute returns. userObject is null here
        // when no one is signed in.
        val request =
            CurrentUserRequest(context, isActivateTask, listener, userObject)
        return request.execute()
    }
}
