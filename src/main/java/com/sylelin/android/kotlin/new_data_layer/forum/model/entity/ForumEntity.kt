/*
 * Holds a forum's descriptive fields and flattens them into an Android Parcel and back.
 * writeToParcel and the nested Creator's createFromParcel must visit the fields in the same order,
 * because a Parcel is read sequentially with no field names. Nullable numbers and the rule list
 * get an int presence flag first, and strings rely on Parcel's own null handling. Visibility is
 * stored as its enum constant name. Each rule is handed to RuleEntity's own writer and CREATOR at
 * the matching position.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumProperty

data class ForumEntity(
    val forumId: Long? = null,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val avatar: String? = null,
    val backgroundColor: String? = null,
    val backgroundImage: String? = null,
    val rules: List<RuleEntity>? = null,
    val visibility: ForumProperty = ForumProperty.PUBLIC,
    val memberCount: Int? = null,
    val ownerId: Long? = null,
) : Parcelable {
    /**
     * Returning 0 declares no special contents, such as file descriptors, in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (forumId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(forumId)
        }
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(avatar)
        dest.writeString(backgroundColor)
        dest.writeString(backgroundImage)
        if (rules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many rule records follow;
            // two rules produce 1, 2, then two rule records.
            dest.writeInt(rules.size)
            rules.forEach { rule ->
                rule.writeToParcel(dest, flags)
            }
        }
        // Visibility is never null, so it is written with no presence flag; the reader rebuilds it
        // with valueOf, which throws if the stored name matches no ForumProperty constant.
        dest.writeString(visibility.name)
        if (memberCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberCount)
        }
        if (ownerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ownerId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ForumEntity> {
        override fun createFromParcel(parcel: Parcel): ForumEntity {
            // Each read here mirrors one write in writeToParcel, in the same order; adding or
            // moving a field on only one side shifts every later read.
            val forumID =
                if (parcel.readInt() == 0) null else parcel.readLong()

            val name = parcel.readString()

            val title = parcel.readString()

            val description = parcel.readString()

            val avatar = parcel.readString()

            val backgroundColor = parcel.readString()

            val backgroundImage = parcel.readString()
            val rules = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized from the stored count before the rule records are read one
                // by one.
                val tempArray = ArrayList<RuleEntity>(size)
                for (i in 0 until size) {
                    tempArray.add(RuleEntity.CREATOR.createFromParcel(parcel))
                }
                tempArray
            }

            // The !! relies on the writer always storing a non-null enum name at this position.
            val visibility =
                ForumProperty.valueOf(parcel.readString()!!)


            // The flag is read first; only when it is 1 does the following int hold the member
            // count.
            val memberCount =
                if (parcel.readInt() == 0) null else parcel.readInt()
            val ownerId = if (parcel.readInt() == 0) null else parcel.readLong()

            return ForumEntity(
                forumID,
                name,
                title,
                description,
                avatar,
                backgroundColor,
                backgroundImage,
                rules,
                visibility,
                memberCount,
                ownerId,
            )

        }

        override fun newArray(size: Int): Array<ForumEntity?> {
            return arrayOfNulls(size)
        }

    }


}
