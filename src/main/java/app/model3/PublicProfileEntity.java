/*
 * Immutable profile record holding an alias, several nullable relationship flags, a nullable
 * friendStatus code, fan and friend counts, a read-permission flag and a privacy string. The
 * Boolean fields can hold null as a third state: in equals, null is distinct from both true and
 * false, and in the hash it adds 0. The two counts and hasReadPermission are primitives, so they
 * always hold a value. equals, hashCode and toString all visit the eleven fields in constructor
 * order, and privacy is the only reference field that hashCode reads without a null guard.
 */
package app.model3;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class PublicProfileEntity {
    /**
     * Null is kept apart from false here: in equals it matches only another null, and in the hash
     * it adds 0 instead of 1237.
     */
    public final Boolean areFriends;
    public final String alias;
    public final Boolean blockedByMe;
    /**
     * The counts are plain ints that are compared directly and added raw into the hash; the
     * constructor does not reject negative values.
     */
    public final int fansCount;
    public final Integer friendStatus;
    public final int friendsCount;
    public final boolean hasReadPermission;
    public final Boolean isFan;
    public final Boolean isFollowing;
    public final Boolean isFollowingReplurk;
    public final String privacy;

    public PublicProfileEntity(String alias, Boolean areFriends, Boolean blockedByMe, int fansCount, Integer friendStatus, int friendsCount, boolean hasReadPermission, Boolean isFan, Boolean isFollowing, Boolean isFollowingReplurk, String privacy) {
        // k.f is called on privacy before any field is assigned, and privacy is the only argument
        // that gets this call. hashCode later calls privacy.hashCode() with no null check, so it
        // relies on privacy not being null.
        k.f(privacy, "privacy");
        this.alias = alias;
        this.areFriends = areFriends;
        this.blockedByMe = blockedByMe;
        this.fansCount = fansCount;
        this.friendStatus = friendStatus;
        this.friendsCount = friendsCount;
        this.hasReadPermission = hasReadPermission;
        this.isFan = isFan;
        this.isFollowing = isFollowing;
        this.isFollowingReplurk = isFollowingReplurk;
        this.privacy = privacy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicProfileEntity)) {
            return false;
        }
        PublicProfileEntity publicProfileEntity = (PublicProfileEntity) obj;
        if (!k.a(this.alias, publicProfileEntity.alias)) {
            return false;
        }
        if (!k.a(this.areFriends, publicProfileEntity.areFriends)) {
            return false;
        }
        if (!k.a(this.blockedByMe, publicProfileEntity.blockedByMe)) {
            return false;
        }
        // The primitive fields (fansCount, friendsCount, hasReadPermission) are compared with !=
        // directly, while the boxed fields go through k.a.
        if (this.fansCount != publicProfileEntity.fansCount) {
            return false;
        }
        if (!k.a(this.friendStatus, publicProfileEntity.friendStatus)) {
            return false;
        }
        if (this.friendsCount != publicProfileEntity.friendsCount) {
            return false;
        }
        if (this.hasReadPermission != publicProfileEntity.hasReadPermission) {
            return false;
        }
        if (!k.a(this.isFan, publicProfileEntity.isFan)) {
            return false;
        }
        if (!k.a(this.isFollowing, publicProfileEntity.isFollowing)) {
            return false;
        }
        if (!k.a(this.isFollowingReplurk, publicProfileEntity.isFollowingReplurk)) {
            return false;
        }
        if (k.a(this.privacy, publicProfileEntity.privacy)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String alias = this.alias;
        int i = 0;
        int hashCode = (alias != null ? alias.hashCode() : 0) * 31;
        Boolean areFriends = this.areFriends;
        int hashCode2 = (hashCode + (areFriends != null ? areFriends.hashCode() : 0)) * 31;
        Boolean blockedByMe = this.blockedByMe;
        // This line folds in blockedByMe, multiplies by 31, adds fansCount raw and multiplies by
        // 31 again. Each int count therefore takes one slot in the 31-based chain, just like a
        // reference field.
        int hashCode3 = (((hashCode2 + (blockedByMe != null ? blockedByMe.hashCode() : 0)) * 31) + this.fansCount) * 31;
        Integer friendStatus = this.friendStatus;
        // friendStatus and friendsCount are folded in the same two-step way as blockedByMe and
        // fansCount on the line above.
        int hashCode4 = (((hashCode3 + (friendStatus != null ? friendStatus.hashCode() : 0)) * 31) + this.friendsCount) * 31;
        int i4 = (hashCode4 + (this.hasReadPermission ? 1231 : 1237)) * 31;
        Boolean isFan = this.isFan;
        int hashCode5 = (i4 + (isFan != null ? isFan.hashCode() : 0)) * 31;
        Boolean isFollowing = this.isFollowing;
        int hashCode6 = (hashCode5 + (isFollowing != null ? isFollowing.hashCode() : 0)) * 31;
        Boolean isFollowingReplurk = this.isFollowingReplurk;
        if (isFollowingReplurk != null) {
            i = isFollowingReplurk.hashCode();
        }
        int i5 = (hashCode6 + i) * 31;
        // privacy is hashed last and directly. With every other reference null, both counts 0 and
        // hasReadPermission false, the chain before privacy is 1237*31^4=1142395477, so the result
        // is 1142395477 plus privacy.hashCode(), and any overflow wraps as ordinary int
        // arithmetic.
        return this.privacy.hashCode() + i5;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PublicProfileEntity(alias=");
        builder.append(this.alias);
        builder.append(", areFriends=");
        builder.append(this.areFriends);
        builder.append(", blockedByMe=");
        builder.append(this.blockedByMe);
        builder.append(", fansCount=");
        builder.append(this.fansCount);
        builder.append(", friendStatus=");
        builder.append(this.friendStatus);
        builder.append(", friendsCount=");
        builder.append(this.friendsCount);
        builder.append(", hasReadPermission=");
        builder.append(this.hasReadPermission);
        builder.append(", isFan=");
        builder.append(this.isFan);
        builder.append(", isFollowing=");
        builder.append(this.isFollowing);
        builder.append(", isFollowingReplurk=");
        builder.append(this.isFollowingReplurk);
        builder.append(", privacy=");
        // As in toString for the other fields, the privacy text and the closing parenthesis are
        // handed to n2_2.j, and its result is returned unchanged.
        return n2_2.j(builder, this.privacy, ")");
    }
}
