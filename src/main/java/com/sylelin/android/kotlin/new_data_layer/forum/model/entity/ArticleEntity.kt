/*
 * Holds one forum article, with its author, forum, permission, rule and reaction data, as an
 * immutable value that can be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, so the two must always be edited together. The CREATOR companion connects the Parcel
 * constructor to the platform's unparceling. Nullable numbers, nullable booleans and nested
 * objects are written with a leading int flag: 0 for null, or 1 followed by the value.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole

/**
 * readState and showPornMask default from isUnread and isPorn, which come earlier in the parameter
 * list. For example, ArticleEntity(isMute = null, isUnread = false) gets readState = true and
 * showPornMask = false. isMute has no default, so every caller must pass it, even as null.
 */
data class ArticleEntity(
    val articleId: Long? = null,
    val forumId: Long? = null,
    val ownerId: Long? = null,
    val content: String? = null,
    val contentRaw: String? = null,
    val posted: Long? = null,
    val lastEdited: Long? = null,
    val latestResponsePosted: Long? = null,
    val lastSeenResponseId: Long? = null,
    val latestResponseToken: String? = null,
    val lastSeenResponseToken: String? = null,
    val attachment: String? = null,
    val isPorn: Boolean = false,
    val isLocked: Boolean? = null,
    val isUnread: Boolean = true,
    val isMute: Boolean?,
    val permission: PermissionEntity? = null,
    val avatar: String? = null,
    val displayColor: String? = null,
    val displayName: String? = null,
    val isAnonymous: Boolean? = null,
    val joinDate: Long? = null,
    val nickName: String? = null,
    val userId: Long? = null,
    val isIgnored: Boolean? = null,
    val plurkerRole: ForumRole = ForumRole.GUEST,
    val userRole: ForumRole = ForumRole.GUEST,
    val forumTitle: String? = null,
    val forumName: String? = null,
    val forumRules: List<RuleEntity>? = null,
    val readState: Boolean = !isUnread,
    val showPornMask: Boolean = isPorn,
    val reactions: List<String>? = null,
    val reactionCount: List<EmojiEntity>? = null,
    val responseCount: Int = 0,
    val coinCount: Int = 0
) : Parcelable {
    /**
     * Each read consumes the next bytes of the parcel by position, so a missing or extra read
     * shifts every later field. A null or unrecognised role name in plurkerRole or userRole makes
     * the !! or valueOf call throw.
     */
    constructor(parcel: Parcel) : this(
        articleId = if (parcel.readInt() == 0) null else parcel.readLong(),
        forumId = if (parcel.readInt() == 0) null else parcel.readLong(),
        ownerId = if (parcel.readInt() == 0) null else parcel.readLong(),
        content = parcel.readString(),
        contentRaw = parcel.readString(),
        posted = if (parcel.readInt() == 0) null else parcel.readLong(),
        lastEdited = if (parcel.readInt() == 0) null else parcel.readLong(),
        latestResponsePosted = if (parcel.readInt() == 0) null else parcel.readLong(),
        lastSeenResponseId = if (parcel.readInt() == 0) null else parcel.readLong(),
        latestResponseToken = parcel.readString(),
        lastSeenResponseToken = parcel.readString(),
        attachment = parcel.readString(),
        isPorn = parcel.readInt() != 0,
        isLocked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isUnread = parcel.readInt() != 0,
        isMute = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        permission = if (parcel.readInt() == 0) null else PermissionEntity.CREATOR.createFromParcel(parcel),
        avatar = parcel.readString(),
        displayColor = parcel.readString(),
        displayName = parcel.readString(),
        isAnonymous = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        joinDate = if (parcel.readInt() == 0) null else parcel.readLong(),
        nickName = parcel.readString(),
        userId = if (parcel.readInt() == 0) null else parcel.readLong(),
        isIgnored = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        plurkerRole = ForumRole.valueOf(parcel.readString()!!),
        userRole = ForumRole.valueOf(parcel.readString()!!),
        forumTitle = parcel.readString(),
        forumName = parcel.readString(),
        forumRules = if (parcel.readInt() == 0) null else arrayListOf<RuleEntity>().apply {
            // The element count is read only after a presence flag of 1. For example, flag 1,
            // count 2 is followed by two RuleEntity records; flag 0 alone gives a null list.
            val count = parcel.readInt()
            repeat(count) { add(RuleEntity.CREATOR.createFromParcel(parcel)) }
        },
        readState = parcel.readInt() != 0,
        showPornMask = parcel.readInt() != 0,
        reactions = parcel.createStringArrayList(),
        reactionCount = if (parcel.readInt() == 0) null else arrayListOf<EmojiEntity>().apply {
            // This uses the same flag, count and records layout as forumRules, but with
            // EmojiEntity records.
            val count = parcel.readInt()
            repeat(count) { add(EmojiEntity.CREATOR.createFromParcel(parcel)) }
        },
        responseCount = parcel.readInt(),
        coinCount = parcel.readInt()
    )

    /**
     * The writes must stay in the constructor's read order. Each nested object writes itself
     * through the same parcel, so its own layout sits inline between the neighbouring fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (articleId == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(articleId)
        }
        if (forumId == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(forumId)
        }
        if (ownerId == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(ownerId)
        }
        parcel.writeString(content)
        parcel.writeString(contentRaw)
        if (posted == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(posted)
        }
        if (lastEdited == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(lastEdited)
        }
        if (latestResponsePosted == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(latestResponsePosted)
        }
        if (lastSeenResponseId == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(lastSeenResponseId)
        }
        parcel.writeString(latestResponseToken)
        parcel.writeString(lastSeenResponseToken)
        parcel.writeString(attachment)
        parcel.writeInt(if (isPorn) 1 else 0)
        // A non-null isLocked takes two ints, the flag 1 and then 1 or 0 for the value, while null
        // takes the single int 0. Because of this, null and false stay distinct after a round
        // trip.
        if (isLocked == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isLocked) 1 else 0)
        }
        parcel.writeInt(if (isUnread) 1 else 0)
        if (isMute == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isMute) 1 else 0)
        }
        // permission is written only after the presence flag, matching the conditional
        // createFromParcel on the read side.
        if (permission == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            permission.writeToParcel(parcel, flags)
        }
        parcel.writeString(avatar)
        parcel.writeString(displayColor)
        parcel.writeString(displayName)
        if (isAnonymous == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAnonymous) 1 else 0)
        }
        if (joinDate == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(joinDate)
        }
        parcel.writeString(nickName)
        if (userId == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        if (isIgnored == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isIgnored) 1 else 0)
        }
        // Roles are written by enum constant name, and the reader resolves them with valueOf. Both
        // sides therefore need the same ForumRole constants.
        parcel.writeString(plurkerRole.name)
        parcel.writeString(userRole.name)
        parcel.writeString(forumTitle)
        parcel.writeString(forumName)
        if (forumRules == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(forumRules.size)
            forumRules.forEach { it.writeToParcel(parcel, flags) }
        }
        // readState and showPornMask are written explicitly so that the unparceled copy keeps
        // their actual values instead of recomputing them from isUnread and isPorn.
        parcel.writeInt(if (readState) 1 else 0)
        parcel.writeInt(if (showPornMask) 1 else 0)
        // writeStringList encodes its own null marker and length, which createStringArrayList
        // reads back. That is why reactions has no manual flag.
        parcel.writeStringList(reactions)
        if (reactionCount == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(reactionCount.size)
            reactionCount.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(responseCount)
        parcel.writeInt(coinCount)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR, which this
     * named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ArticleEntity> {
        override fun createFromParcel(parcel: Parcel): ArticleEntity = ArticleEntity(parcel)

        /**
         * Returns an array of the requested size filled with nulls, for the platform to populate
         * when unparceling arrays.
         */
        override fun newArray(size: Int): Array<ArticleEntity?> = arrayOfNulls(size)
    }
}
