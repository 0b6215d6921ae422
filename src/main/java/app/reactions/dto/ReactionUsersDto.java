/*
 * Holds a cursor that may be null and a list of users decoded with UserDtoSerializer.
 * ReactionUsersDtoSerializer builds it through the seen-bitmask constructor. Equality, hashing and
 * the text form cover both fields.
 */
package app.reactions.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import Md.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class ReactionUsersDto {
    public static final ReactionUsersDtoCompanion Companion = new ReactionUsersDtoCompanion();
    /**
     * Index 1 is the users list serializer, reused by ReactionUsersDtoSerializer in
     * childSerializers, deserialize and serialize. Index 0 is null because the cursor is handled
     * there with a nullable int serializer.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(UserDtoSerializer.INSTANCE, 0)};
    public final Integer cursor;
    public final List users;

    /**
     * A cursor decoded as an explicit null still sets bit 0, so a null value passes. Only a cursor
     * key absent from the input fails the check.
     */
    public ReactionUsersDto(int seen, Integer cursor, List users) {
        // Both fields are required
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ReactionUsersDtoSerializer.INSTANCE.getDescriptor());
        }
        this.cursor = cursor;
        this.users = users;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ReactionUsersDto)) {
            return false;
        }

        final ReactionUsersDto that = (ReactionUsersDto) obj;

        if (!Intrinsics.areEqual(this.cursor, that.cursor)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.users, that.users)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null cursor contributes 0. For example, cursor 7 with an empty users list gives 7 * 31
        // + 1 = 218.
        int hash = (this.cursor == null ? 0 : this.cursor.hashCode()) * 31;

        return this.users.hashCode() + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ReactionUsersDto").append("(");

        sb.append("cursor=").append(this.cursor).append(", ");
        sb.append("users=").append(this.users).append(")");

        return sb.toString();
    }
}
