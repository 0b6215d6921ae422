/*
 * Immutable user record decoded by ClickedUserDtoSerializer: a nullable Integer avatar, a display
 * name, a long id and a nickname. The constructor takes a bit mask of the fields the decoder saw
 * and refuses to build the object unless all four bits are set, so every instance made through it
 * passed that check. Equality, hash code and toString cover all four fields.
 */
package app.reactions.dto;

import app.core.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ClickedUserDto {
    public static final ClickedUserDtoCompanion Companion = new ClickedUserDtoCompanion();
    public final Integer avatar;
    public final String displayName;
    public final long id;
    public final String nickname;

    public ClickedUserDto(int seenFields, Integer avatar, String displayName, long id, String nickname) {
        // Bits 0 to 3 stand for avatar, display_name, id and nickname. For example, mask 11
        // (binary 1011, id missing) gives 11 & 15 = 11, not 15, and throws.
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, ClickedUserDtoSerializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns, and it stops the constructor from going on.
            throw null;
        }
        this.avatar = avatar;
        this.displayName = displayName;
        this.id = id;
        this.nickname = nickname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickedUserDto)) {
            return false;
        }
        ClickedUserDto clickedUserDto = (ClickedUserDto) obj;
        return Intrinsics.areEqual(this.avatar, clickedUserDto.avatar) && Intrinsics.areEqual(this.displayName, clickedUserDto.displayName) && this.id == clickedUserDto.id && Intrinsics.areEqual(this.nickname, clickedUserDto.nickname);
    }

    public final int hashCode() {
        int hashCode = this.avatar == null ? 0 : this.avatar.hashCode();
        int hash = HashHelper.combineHash(this.displayName, hashCode * 31, 31);
        long id = this.id;
        // Folds the long id into an int the way Long.hashCode does: id 4294967301 (high word 1,
        // low word 5) gives 5 ^ 1 = 4.
        return this.nickname.hashCode() + ((hash + ((int) (id ^ (id >>> 32)))) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ClickedUserDto(avatar=");
        sb.append(this.avatar);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(")");
        return sb.toString();
    }
}
