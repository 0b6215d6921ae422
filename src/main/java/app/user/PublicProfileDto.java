/*
 * Carries a user's public profile as eleven fields, built by the constructor that
 * PublicProfileDtoSerializer calls after decoding. The serializer passes a bit mask of which keys
 * were present; four keys are required and the rest fall back to null when absent. Boxed Boolean
 * and Integer fields keep an absent value apart from false or 0. equals, hashCode and toString
 * cover every field in declaration order.
 */
package app.user;

import kotlinx.serialization.internal.PluginExceptionsKt;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PublicProfileDto {
    public static final PublicProfileDtoCompanion Companion = new PublicProfileDtoCompanion();
    /**
     * The nullable reference fields are null when their key was absent from input; the primitive
     * fields and privacy come from required keys.
     */
    public final String alias;
    public final Boolean areFriends;
    public final Boolean blockedByMe;
    public final int fansCount;
    public final Integer friendStatus;
    public final int friendsCount;
    public final boolean hasReadPermission;
    public final Boolean isFan;
    public final Boolean isFollowing;
    public final Boolean isFollowingReplurk;
    public final String privacy;

    public PublicProfileDto(int seen, String str, Boolean bool, Boolean bool2, int i, Integer num, int i2, boolean z, Boolean bool3, Boolean bool4, Boolean bool5, String str2) {
        // fans_count, friends_count, has_read_permission and privacy are required
        if (1128 != (seen & 1128)) {
            // 1128 is 8+32+64+1024, the bits of indices 3, 5, 6 and 10. For example, a payload
            // without privacy gives seen & 1128 = 104, so the library call throws a missing-field
            // exception built from the serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 1128, PublicProfileDtoSerializer.instance.getDescriptor());
            throw null;
        }
        // Optional fields take their argument only when their bit is set, so with seen exactly
        // 1128 all seven optional fields end up null whatever arguments were passed.
        if ((seen & 1) == 0) {
            this.alias = null;
        } else {
            this.alias = str;
        }
        if ((seen & 2) == 0) {
            this.areFriends = null;
        } else {
            this.areFriends = bool;
        }
        if ((seen & 4) == 0) {
            this.blockedByMe = null;
        } else {
            this.blockedByMe = bool2;
        }
        // No bit test is needed here: the check above has already guaranteed that the bits for
        // fansCount, friendsCount, hasReadPermission and privacy are set.
        this.fansCount = i;
        if ((seen & 16) == 0) {
            this.friendStatus = null;
        } else {
            this.friendStatus = num;
        }
        this.friendsCount = i2;
        this.hasReadPermission = z;
        if ((seen & 128) == 0) {
            this.isFan = null;
        } else {
            this.isFan = bool3;
        }
        if ((seen & 256) == 0) {
            this.isFollowing = null;
        } else {
            this.isFollowing = bool4;
        }
        if ((seen & 512) == 0) {
            this.isFollowingReplurk = null;
        } else {
            this.isFollowingReplurk = bool5;
        }
        this.privacy = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicProfileDto)) {
            return false;
        }
        PublicProfileDto other = (PublicProfileDto) obj;
        if (!Intrinsics.areEqual(this.alias, other.alias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areFriends, other.areFriends)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockedByMe, other.blockedByMe)) {
            return false;
        }
        if (this.fansCount != other.fansCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.friendStatus, other.friendStatus)) {
            return false;
        }
        if (this.friendsCount != other.friendsCount) {
            return false;
        }
        if (this.hasReadPermission != other.hasReadPermission) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFan, other.isFan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFollowing, other.isFollowing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFollowingReplurk, other.isFollowingReplurk)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacy, other.privacy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields in declaration order as h * 31 + fieldHash, using 0 for null fields and
        // 1231/1237 for true/false as Boolean.hashCode does. Overflow simply wraps, which hashing
        // tolerates.
        int i = 0;
        String str = this.alias;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.areFriends;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.blockedByMe;
        int m = (((hashCode2 + (bool2 == null ? 0 : bool2.hashCode())) * 31) + this.fansCount) * 31;
        Integer num = this.friendStatus;
        int hashCode3 = (((((m + (num == null ? 0 : num.hashCode())) * 31) + this.friendsCount) * 31) + (this.hasReadPermission ? 1231 : 1237)) * 31;
        Boolean bool3 = this.isFan;
        int hashCode4 = (hashCode3 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.isFollowing;
        int hashCode5 = (hashCode4 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        Boolean bool5 = this.isFollowingReplurk;
        if (bool5 != null) {
            i = bool5.hashCode();
        }
        // privacy is added last without a further *31 step, and it has no null guard, unlike the
        // nullable fields.
        return this.privacy.hashCode() + ((hashCode5 + i) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field, with null shown for absent optional ones.
        StringBuilder sb = new StringBuilder("PublicProfileDto(alias=");
        sb.append(this.alias);
        sb.append(", areFriends=");
        sb.append(this.areFriends);
        sb.append(", blockedByMe=");
        sb.append(this.blockedByMe);
        sb.append(", fansCount=");
        sb.append(this.fansCount);
        sb.append(", friendStatus=");
        sb.append(this.friendStatus);
        sb.append(", friendsCount=");
        sb.append(this.friendsCount);
        sb.append(", hasReadPermission=");
        sb.append(this.hasReadPermission);
        sb.append(", isFan=");
        sb.append(this.isFan);
        sb.append(", isFollowing=");
        sb.append(this.isFollowing);
        sb.append(", isFollowingReplurk=");
        sb.append(this.isFollowingReplurk);
        sb.append(", privacy=");
        return n2_2.j(sb, this.privacy, ")");
    }
}
