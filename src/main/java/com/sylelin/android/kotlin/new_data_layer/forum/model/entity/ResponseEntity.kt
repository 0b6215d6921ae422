/*
 * Holds one forum response together with its author's profile fields, and copies it to and from an
 * Android Parcel. writeToParcel writes every property in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. Nullable
 * numbers, booleans, enums and nested objects are each preceded by a presence int (0 for null, 1
 * for a value), while plain strings and the non-null fields go without one. Equality and hashing
 * look only at responseId.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType
import java.util.Objects

/**
 * Every property defaults to null except role (GUEST) and coinCount (0), so a response can be
 * built from partial data.
 */
data class ResponseEntity(
    val avatar: String? = null,
    val displayColor: String? = null,
    val displayName: String? = null,
    val isAnonymous: Boolean? = null,
    val joinDate: Long? = null,
    val nickName: String? = null,
    val userId: Long? = null,
    val isIgnored: Boolean? = null,
    val forumId: Long? = null,
    val role: ForumRole = ForumRole.GUEST,
    val attachment: String? = null,
    val coinCount: Int = 0,
    val content: String? = null,
    val contentRaw: String? = null,
    val deleterId: Long? = null,
    val responseId: Long? = null,
    val isHide: Boolean? = null,
    val lastEdited: Long? = null,
    val ownerId: Long? = null,
    val articleId: Long? = null,
    val posted: Long? = null,
    val reactionCount: List<EmojiEntity?>? = null,
    val reactions: List<String>? = null,
    val type: ResponseEnumType? = null,
    val permission: PermissionEntity? = null,
) : Parcelable {
    // Two responses are the same when their ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseEntity) return false
        // Only responseId is compared, so two responses whose ids are both null count as equal
        // even when their content differs.
        return other.responseId == responseId
    }

    override fun hashCode(): Int {
        // Hashes just responseId to stay consistent with equals; Objects.hashCode gives 0 for a
        // null id.
        return Objects.hashCode(responseId)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a flag int of 0 means the value
     * was null and nothing more follows for it, so reading one field out of step shifts every
     * later one. The role and type names are turned back into constants with enumValueOf, which
     * throws if a name does not match a constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        enumValueOf<ForumRole>(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        if (parcel.readInt() == 0) { null } else { if (parcel.readInt() == 0) { false } else { true } },
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        if (parcel.readInt() == 0) { null } else { parcel.readLong() },
        if (parcel.readInt() == 0) { null } else { parcel.readInt().let { count -> ArrayList<EmojiEntity?>(count).apply {
            // Each element carries its own presence flag, so null entries inside the list survive
            // the round trip; the capacity comes from the count read just before.
            repeat(count) { add(if (parcel.readInt() == 0) null else EmojiEntity.CREATOR.createFromParcel(parcel)) }
        } } },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) { null } else { enumValueOf<ResponseEnumType>(parcel.readString()!!) },
        if (parcel.readInt() == 0) { null } else { PermissionEntity.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(displayColor)
        dest.writeString(displayName)
        // A nullable Boolean becomes up to two ints: false writes 1 then 0, true writes 1 then 1,
        // and null writes only 0.
        if (isAnonymous == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (isAnonymous) 1 else 0) }
        if (joinDate == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(joinDate) }
        dest.writeString(nickName)
        if (userId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(userId) }
        if (isIgnored == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (isIgnored) 1 else 0) }
        if (forumId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(forumId) }
        // role is non-null, so it goes out by constant name with no presence flag.
        dest.writeString(role.name)
        dest.writeString(attachment)
        // coinCount is a non-null Int and is written bare, without a flag.
        dest.writeInt(coinCount)
        dest.writeString(content)
        dest.writeString(contentRaw)
        if (deleterId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(deleterId) }
        if (responseId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(responseId) }
        if (isHide == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (isHide) 1 else 0) }
        if (lastEdited == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(lastEdited) }
        if (ownerId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(ownerId) }
        if (articleId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(articleId) }
        if (posted == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(posted) }
        // Layout is flag 1, list size, then for each element a flag and, for non-null entries, the
        // EmojiEntity's own parcel data; for example [a, null] writes 1, 2, 1, the fields of a,
        // then 0.
        if (reactionCount == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(reactionCount!!.size); reactionCount!!.forEach { it: EmojiEntity? -> if (it == null) { dest.writeInt(0) } else { dest.writeInt(1); it!!.writeToParcel(dest, flags) } } }
        // writeStringList handles a null list itself and createStringArrayList reads it back, so
        // no separate flag is written here.
        dest.writeStringList(reactions)
        if (type == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeString(type!!.name) }
        // The nested permission writes its fields in place, and the reader must call
        // PermissionEntity.CREATOR at this same position.
        if (permission == null) { dest.writeInt(0) } else { dest.writeInt(1); permission.writeToParcel(dest, flags) }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Lists every property in declaration order as name=value pairs.
     */
    override fun toString(): String {
        return "ResponseEntity(" +
            "avatar=$avatar" +
            ", displayColor=$displayColor" +
            ", displayName=$displayName" +
            ", isAnonymous=$isAnonymous" +
            ", joinDate=$joinDate" +
            ", nickName=$nickName" +
            ", userId=$userId" +
            ", isIgnored=$isIgnored" +
            ", forumId=$forumId" +
            ", role=$role" +
            ", attachment=$attachment" +
            ", coinCount=$coinCount" +
            ", content=$content" +
            ", contentRaw=$contentRaw" +
            ", deleterId=$deleterId" +
            ", responseId=$responseId" +
            ", isHide=$isHide" +
            ", lastEdited=$lastEdited" +
            ", ownerId=$ownerId" +
            ", articleId=$articleId" +
            ", posted=$posted" +
            ", reactionCount=$reactionCount" +
            ", reactions=$reactions" +
            ", type=$type" +
            ", permission=$permission" +
        ")"
    }

    /**
     * The Android framework uses this to rebuild instances; createFromParcel only delegates to the
     * Parcel constructor.
     */
    class Creator : Parcelable.Creator<ResponseEntity> {
        override fun createFromParcel(parcel: Parcel): ResponseEntity {
            return ResponseEntity(parcel)
        }
        override fun newArray(size: Int): Array<ResponseEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseEntity> = Creator()
    }
}
