/*
 * Holds one profile's relationship, privacy and count snapshot in fourteen final fields, which
 * only the constructor sets, and builds value equality, hashing and a readable dump over all of
 * them. The constructor parameters, equals and hashCode all visit the fields in the same order:
 * profileId, then the counts and strings, then the flags. A field that is added or dropped must
 * therefore change in the constructor, equals, hashCode and toString together. If it does not, two
 * equal objects can hash differently, and any hash-based collection holding them will misbehave.
 */
package app.profile.model;

import app.core.HashHelper;

import id.k;

/**
 * Immutable state attached to a UserAccount through its profile field. The counts here are int,
 * while UserAccount keeps its own friendsCount, fansCount and sylelinCount as long. They are
 * separate fields, and neither class keeps them in step. Because UserAccount equality and hashing
 * include this object, every field here also affects whether two accounts are equal.
 */
public final class ProfileStatus {
    public final String allowPrivateMsg;
    public final boolean areFriends;
    public final int fansCount;
    public final int friendStatus;
    public final int friendsCount;
    public final boolean hasReadPermission;
    public final boolean isBlocked;
    public final boolean isFan;
    public final boolean isFollowing;
    public final boolean isFollowingReplurk;
    public final int sylelinCount;
    public final String privacy;
    public final int profileViewCount;
    public final long profileId;

    /**
     * Before any field is set, the two String arguments are passed to k.f together with their
     * parameter names. The other twelve values are stored as given, with no range check on the
     * counts, on profileViewCount or on friendStatus, so negative or unusual values pass through
     * unchanged.
     */
    public ProfileStatus(long profileId, int friendsCount, int fansCount, String allowPrivateMsg, String privacy, int sylelinCount, int profileViewCount, boolean areFriends, boolean isFan, boolean isFollowing, boolean isFollowingReplurk, int friendStatus, boolean isBlocked, boolean hasReadPermission) {
        k.f(allowPrivateMsg, "allowPrivateMsg");
        k.f(privacy, "privacy");
        this.profileId = profileId;
        this.friendsCount = friendsCount;
        this.fansCount = fansCount;
        this.allowPrivateMsg = allowPrivateMsg;
        this.privacy = privacy;
        this.sylelinCount = sylelinCount;
        this.profileViewCount = profileViewCount;
        this.areFriends = areFriends;
        this.isFan = isFan;
        this.isFollowing = isFollowing;
        this.isFollowingReplurk = isFollowingReplurk;
        this.friendStatus = friendStatus;
        this.isBlocked = isBlocked;
        this.hasReadPermission = hasReadPermission;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns at once when both references are the same object. After that,
        // each field check returns false at the first mismatch, starting with profileId.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileStatus)) {
            return false;
        }
        ProfileStatus profileStatus = (ProfileStatus) other;
        if (this.profileId != profileStatus.profileId) {
            return false;
        }
        if (this.friendsCount != profileStatus.friendsCount) {
            return false;
        }
        if (this.fansCount != profileStatus.fansCount) {
            return false;
        }
        if (!k.a(this.allowPrivateMsg, profileStatus.allowPrivateMsg)) {
            return false;
        }
        if (!k.a(this.privacy, profileStatus.privacy)) {
            return false;
        }
        if (this.sylelinCount != profileStatus.sylelinCount) {
            return false;
        }
        if (this.profileViewCount != profileStatus.profileViewCount) {
            return false;
        }
        if (this.areFriends != profileStatus.areFriends) {
            return false;
        }
        if (this.isFan != profileStatus.isFan) {
            return false;
        }
        if (this.isFollowing != profileStatus.isFollowing) {
            return false;
        }
        if (this.isFollowingReplurk != profileStatus.isFollowingReplurk) {
            return false;
        }
        if (this.friendStatus != profileStatus.friendStatus) {
            return false;
        }
        if (this.isBlocked != profileStatus.isBlocked) {
            return false;
        }
        if (this.hasReadPermission != profileStatus.hasReadPermission) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors Long.hashCode by XOR-ing the high 32 bits into the low 32. For example,
        // profileId 4294967301 has high word 1 and low word 5, which gives 1 ^ 5 = 4. With
        // friendsCount 2 and fansCount 3 this becomes ((4 * 31 + 2) * 31 + 3) * 31 = 121179.
        long profileId = this.profileId;
        int result = ((((int) (profileId ^ (profileId >>> 32))) * 31 + this.friendsCount) * 31 + this.fansCount) * 31;
        // Only the two String fields go through HashHelper.combine, each with the running result
        // and the multiplier 31. Every primitive is folded in by hand with the same multiply-by-31
        // pattern.
        result = HashHelper.combine(this.allowPrivateMsg, result, 31);
        // Each boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns. Any int overflow in the repeated multiply-by-31 wraps silently, which is
        // expected for a hash. hasReadPermission is the last term and is not multiplied
        // afterwards.
        return ((((((((HashHelper.combine(this.privacy, result, 31) + this.sylelinCount) * 31 + this.profileViewCount) * 31
                + (this.areFriends ? 1231 : 1237)) * 31 + (this.isFan ? 1231 : 1237)) * 31
                + (this.isFollowing ? 1231 : 1237)) * 31 + (this.isFollowingReplurk ? 1231 : 1237)) * 31
                + this.friendStatus) * 31 + (this.isBlocked ? 1231 : 1237)) * 31 + (this.hasReadPermission ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        final long profileId = this.profileId;
        final int friendsCount = this.friendsCount;
        final int fansCount = this.fansCount;
        final String allowPrivateMsg = this.allowPrivateMsg;
        final String privacy = this.privacy;
        final int sylelinCount = this.sylelinCount;
        final int profileViewCount = this.profileViewCount;
        final boolean areFriends = this.areFriends;
        final boolean isFan = this.isFan;
        final boolean isFollowing = this.isFollowing;
        final boolean isFollowingReplurk = this.isFollowingReplurk;
        final int friendStatus = this.friendStatus;
        final boolean isBlocked = this.isBlocked;
        final boolean hasReadPermission = this.hasReadPermission;
        // The output starts with the label ProfileEntity( rather than the class name. Log searches
        // must therefore look for that prefix, both here and where UserAccount.toString embeds
        // this text under its profile label.
        final StringBuilder sb = new StringBuilder("ProfileEntity(id=");
        sb.append(profileId);
        sb.append(", friendsCount=");
        sb.append(friendsCount);
        sb.append(", fansCount=");
        sb.append(fansCount);
        sb.append(", allowPrivateMsg=");
        sb.append(allowPrivateMsg);
        sb.append(", privacy=");
        sb.append(privacy);
        sb.append(", sylelinCount=");
        sb.append(sylelinCount);
        sb.append(", profileViewCount=");
        sb.append(profileViewCount);
        sb.append(", areFriends=");
        sb.append(areFriends);
        sb.append(", isFan=");
        sb.append(isFan);
        sb.append(", isFollowing=");
        sb.append(isFollowing);
        sb.append(", isFollowingReplurk=");
        sb.append(isFollowingReplurk);
        sb.append(", friendStatus=");
        sb.append(friendStatus);
        sb.append(", isBlocked=");
        sb.append(isBlocked);
        sb.append(", hasReadPermission=");
        sb.append(hasReadPermission);
        sb.append(")");
        return sb.toString();
    }
}
