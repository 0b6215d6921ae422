/*
 * Reaction list entry made of an optional clicked flag, the users who clicked, a count and the
 * emoticon. copy$default builds a modified copy that keeps the user list and emoticon of the
 * source. equals compares all four fields, and hashCode folds them in declaration order.
 */
package app.reactions;

import java.util.List;

import app.render.DrawUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionEntity implements ListEntry {
    public final Boolean clicked;
    public final List clickedUsers;
    public final int count;
    public final EmoticonEntity emoticon;

    public ReactionEntity(Boolean clicked, List clickedUsers, int count, EmoticonEntity emoticon) {
        this.clicked = clicked;
        this.clickedUsers = clickedUsers;
        this.count = count;
        this.emoticon = emoticon;
    }

    /**
     * The clicked argument is always used as given; only bit 4 of mask is tested. When that bit is
     * set, the count argument is ignored and the source count is kept. For example,
     * copy$default(r, true, 0, 4) keeps r.count, while a mask of 0 sets the count to 0.
     */
    public static ReactionEntity copy$default(ReactionEntity source, Boolean clicked, int count, int mask) {
        // The new entry shares the source list object rather than a copy of it.
        List clickedUsers = source.clickedUsers;
        if ((mask & 4) != 0) {
            count = source.count;
        }
        EmoticonEntity emoticon = source.emoticon;
        return new ReactionEntity(clicked, clickedUsers, count, emoticon);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionEntity)) {
            return false;
        }
        ReactionEntity reactionEntity = (ReactionEntity) obj;
        return Intrinsics.areEqual(this.clicked, reactionEntity.clicked) && Intrinsics.areEqual(this.clickedUsers, reactionEntity.clickedUsers) && this.count == reactionEntity.count && Intrinsics.areEqual(this.emoticon, reactionEntity.emoticon);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.clicked;
        // A null clicked contributes 0. emoticon is dereferenced without a check, so hashing needs
        // a non-null emoticon.
        return this.emoticon.hashCode() + ((DrawUtils.hashList(this.clickedUsers, (bool == null ? 0 : bool.hashCode()) * 31, 31) + this.count) * 31);
    }

    @Override
    public final String toString() {
        return "ReactionEntity(clicked=" + this.clicked + ", clickedUsers=" + this.clickedUsers + ", count=" + this.count + ", emoticon=" + this.emoticon + ")";
    }
}
