/*
 * Holds one reaction entry: an optional clicked flag, the list of users who clicked, a count and
 * the emoticon it refers to. The constructor takes the seen bitmask, rejects input missing any of
 * the last three fields, and stores null for clicked when it was absent. Equality compares the
 * four fields in declaration order, and hashing folds them in that same order, so equal objects
 * hash alike.
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import Md.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.render.DrawUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class ReactionDto {
    public static final ReactionDtoCompanion Companion = new ReactionDtoCompanion();
    /**
     * Per-element serializers are indexed like the fields. Only index 1, for clickedUsers, holds a
     * list serializer, built on ClickedUserDtoSerializer; the other slots are left null.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(ClickedUserDtoSerializer.INSTANCE, 0), null, null};
    public final Boolean clicked;

    public final List clickedUsers;
    public final int count;
    public final EmoticonDto emoticon;

    public ReactionDto(int seen, Boolean clicked, List clickedUsers, int count, EmoticonDto emoticon) {
        // Only "clicked" is optional; the other three fields are required
        if ((seen & 14) != 14) {
            PluginExceptionsKt.throwMissingFieldException(seen, 14, ReactionDtoSerializer.INSTANCE.getDescriptor());
        }
        // Bit 0 tracks clicked. For example, seen 14 (binary 1110) passes the check above yet
        // leaves clicked null, even if a non-null argument was passed in.
        if ((seen & 1) == 0) {
            this.clicked = null;
        } else {
            this.clicked = clicked;
        }
        this.clickedUsers = clickedUsers;
        this.count = count;
        this.emoticon = emoticon;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ReactionDto)) {
            return false;
        }

        final ReactionDto that = (ReactionDto) obj;

        if (!Intrinsics.areEqual(this.clicked, that.clicked)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.clickedUsers, that.clickedUsers)) {
            return false;
        }

        if (this.count != that.count) {
            return false;
        }

        if (!Intrinsics.areEqual(this.emoticon, that.emoticon)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = (this.clicked == null ? 0 : this.clicked.hashCode()) * 31;
        // hash carries clicked's share into the helper call together with clickedUsers. Then count
        // is added, and the sum is scaled by 31 before emoticon's hash is added last.
        hash = (DrawUtils.hashList(this.clickedUsers, hash, 31) + this.count) * 31;

        return this.emoticon.hashCode() + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ReactionDto").append("(");

        sb.append("clicked=").append(this.clicked).append(", ");
        sb.append("clickedUsers=").append(this.clickedUsers).append(", ");
        sb.append("count=").append(this.count).append(", ");
        sb.append("emoticon=").append(this.emoticon).append(")");

        return sb.toString();
    }
}
