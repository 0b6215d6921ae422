/*
 * One page of reaction users: the users list plus an optional cursor. Equality requires an equal
 * cursor (both null counts as equal) and equal lists.
 */
package app.reactions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionsUsersEntity {
    public final Integer cursor;
    public final ArrayList users;

    public ReactionsUsersEntity(Integer cursor, ArrayList users) {
        this.cursor = cursor;
        this.users = users;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionsUsersEntity)) {
            return false;
        }
        ReactionsUsersEntity reactionsUsersEntity = (ReactionsUsersEntity) obj;
        // ArrayList equality is element by element in order, so the same users in a different
        // order are not equal.
        return Intrinsics.areEqual(this.cursor, reactionsUsersEntity.cursor) && this.users.equals(reactionsUsersEntity.users);
    }

    @Override
    public final int hashCode() {
        Integer num = this.cursor;
        // A null cursor hashes as 0, the same as cursor 0, so those two only differ through
        // equals.
        return this.users.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ReactionsUsersEntity(cursor=" + this.cursor + ", users=" + this.users + ")";
    }
}
