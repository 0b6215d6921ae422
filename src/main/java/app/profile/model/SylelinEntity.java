/*
 * Immutable value object of forty public final fields, set once by the constructor and then
 * compared, hashed and printed field by field in declaration order. The static copy method derives
 * a new instance from an existing one, replacing up to nine fields picked by two bitmasks and
 * passing the other thirty-one over by reference. equals and hashCode cover the same forty fields,
 * so instances that agree on every field compare equal and hash alike. The constructor null-checks
 * only reactions, while copy also requires the source's strings, posted date and four lists to be
 * non-null.
 */
package app.profile.model;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;


import com.sylelin.android.data.ad.NativeAdView;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.poll.PollQuestion;
import com.sylelin.android.data.poll.PollResponse;

import java.util.Date;
import java.util.List;

public final class SylelinEntity {
    public final long id;
    public final long plurkerId;
    public final String qualifier;
    public final String qualifierTranslated;
    /**
     * posted must be set whenever copy or hashCode runs, while lastEdited may be null and then
     * counts as 0 in the hash.
     */
    public final Date posted;
    public final Date lastEdited;
    public final String contentHtml;
    public final String contentRaw;
    /**
     * contentObject, pollQuestion, pollResponse and nativeAdView may be null; hashCode counts a
     * null as 0, and equals treats two nulls as equal.
     */
    public final SylelinContent contentObject;
    public final boolean isAddFromMyself;
    public final int editability;
    public final int coins;
    public final String handleName;
    /**
     * isUnread is an int rather than a boolean, so equals and hashCode treat it as a number and
     * any int value is accepted.
     */
    public final int isUnread;
    public final String sylelinType;
    public final int commentStatus;
    public final boolean isPorn;
    public final int responseCount;
    public final int responsesSeen;
    /**
     * List fields are raw and stored exactly as passed, with no copy, so a later change to the
     * caller's list also changes this object's equals and hashCode results.
     */
    public final List excludedMembers;
    public final List limitedToMembers;
    public final int readPermission;
    public final int limitedToCount;
    public final boolean isAnonymous;
    public final boolean isMyAnonymous;
    public final boolean isMentioned;
    public final boolean isResponded;
    public final boolean favorite;
    public final boolean isBookmark;
    public final int favoriteCount;
    public final List favorers;
    public final boolean replurkable;
    public final boolean replurked;
    /**
     * replurkerId is a long and is folded to an int for hashing, the same way as id and plurkerId.
     */
    public final long replurkerId;
    public final int replurkersCount;
    public final List replurkers;
    public final PollQuestion pollQuestion;
    public final PollResponse pollResponse;
    public final NativeAdView nativeAdView;
    public final List reactions;

    /**
     * Parameters follow declaration order, and copy's mask bits refer to this position: parameter
     * n is bit n of mask for n below 32, and bit n minus 32 of mask2 otherwise.
     */
    public SylelinEntity(
            long id,
            long plurkerId,
            String qualifier,
            String qualifierTranslated,
            Date posted,
            Date lastEdited,
            String contentHtml,
            String contentRaw,
            SylelinContent contentObject,
            boolean isAddFromMyself,
            int editability,
            int coins,
            String handleName,
            int isUnread,
            String sylelinType,
            int commentStatus,
            boolean isPorn,
            int responseCount,
            int responsesSeen,
            List excludedMembers,
            List limitedToMembers,
            int readPermission,
            int limitedToCount,
            boolean isAnonymous,
            boolean isMyAnonymous,
            boolean isMentioned,
            boolean isResponded,
            boolean favorite,
            boolean isBookmark,
            int favoriteCount,
            List favorers,
            boolean replurkable,
            boolean replurked,
            long replurkerId,
            int replurkersCount,
            List replurkers,
            PollQuestion pollQuestion,
            PollResponse pollResponse,
            NativeAdView nativeAdView,
            List reactions
    ) {
        // Only reactions fails fast when null; every other reference argument is stored unchecked,
        // including posted, which hashCode later dereferences.
        Intrinsics.checkNotNullParameter(reactions, "reactions");
        this.id = id;
        this.plurkerId = plurkerId;
        this.qualifier = qualifier;
        this.qualifierTranslated = qualifierTranslated;
        this.posted = posted;
        this.lastEdited = lastEdited;
        this.contentHtml = contentHtml;
        this.contentRaw = contentRaw;
        this.contentObject = contentObject;
        this.isAddFromMyself = isAddFromMyself;
        this.editability = editability;
        this.coins = coins;
        this.handleName = handleName;
        this.isUnread = isUnread;
        this.sylelinType = sylelinType;
        this.commentStatus = commentStatus;
        this.isPorn = isPorn;
        this.responseCount = responseCount;
        this.responsesSeen = responsesSeen;
        this.excludedMembers = excludedMembers;
        this.limitedToMembers = limitedToMembers;
        this.readPermission = readPermission;
        this.limitedToCount = limitedToCount;
        this.isAnonymous = isAnonymous;
        this.isMyAnonymous = isMyAnonymous;
        this.isMentioned = isMentioned;
        this.isResponded = isResponded;
        this.favorite = favorite;
        this.isBookmark = isBookmark;
        this.favoriteCount = favoriteCount;
        this.favorers = favorers;
        this.replurkable = replurkable;
        this.replurked = replurked;
        this.replurkerId = replurkerId;
        this.replurkersCount = replurkersCount;
        this.replurkers = replurkers;
        this.pollQuestion = pollQuestion;
        this.pollResponse = pollResponse;
        this.nativeAdView = nativeAdView;
        this.reactions = reactions;
    }

    /**
     * Each of the nine replaceable values comes from the source when its mask bit is set, and from
     * the argument when it is clear; coins is parameter 11, hence bit 2048, and isUnread is
     * parameter 13, hence 8192.
     */
    public static SylelinEntity copy(SylelinEntity sylelinEntity, int coins, int isUnread, boolean favorite, boolean isBookmark, int favoriteCount, boolean replurked, long replurkerId, int replurkersCount, List reactions, int mask, int mask2) {
        // Example: mask = 2048 | 8192 = 10240 keeps the source's coins and isUnread, and takes
        // favorite, isBookmark and favoriteCount from the arguments.
        int newCoins = (mask & 2048) != 0 ? sylelinEntity.coins : coins;
        int newIsUnread = (mask & 8192) != 0 ? sylelinEntity.isUnread : isUnread;
        // favorite, isBookmark and favoriteCount are parameters 27, 28 and 29, so their bits are
        // 1<<27, 1<<28 and 1<<29.
        boolean newFavorite = (mask & 134217728) != 0 ? sylelinEntity.favorite : favorite;
        boolean newIsBookmark = (mask & 268435456) != 0 ? sylelinEntity.isBookmark : isBookmark;
        int newFavoriteCount = (mask & 536870912) != 0 ? sylelinEntity.favoriteCount : favoriteCount;
        // mask2 starts again at bit 0 with parameter 32, replurked; replurkerId and
        // replurkersCount are parameters 33 and 34, giving bits 2 and 4.
        boolean newReplurked = (mask2 & 1) != 0 ? sylelinEntity.replurked : replurked;
        long newReplurkerId = (mask2 & 2) != 0 ? sylelinEntity.replurkerId : replurkerId;
        int newReplurkersCount = (mask2 & 4) != 0 ? sylelinEntity.replurkersCount : replurkersCount;
        // reactions is parameter 39, bit 7 of mask2; copy reads only bits 0, 1, 2 and 7 of mask2,
        // because parameters 35 to 38 always come from the source.
        List newReactions = (mask2 & 128) != 0 ? sylelinEntity.reactions : reactions;
        // These checks run on the source's fields, not on the arguments, so copying an instance
        // whose qualifier, posted, handleName or checked list is null throws before any new object
        // is built.
        Intrinsics.checkNotNullParameter(sylelinEntity.qualifier, "qualifier");
        Intrinsics.checkNotNullParameter(sylelinEntity.qualifierTranslated, "qualifierTranslated");
        Intrinsics.checkNotNullParameter(sylelinEntity.posted, "posted");
        Intrinsics.checkNotNullParameter(sylelinEntity.contentHtml, "contentHtml");
        Intrinsics.checkNotNullParameter(sylelinEntity.contentRaw, "contentRaw");
        Intrinsics.checkNotNullParameter(sylelinEntity.handleName, "handleName");
        Intrinsics.checkNotNullParameter(sylelinEntity.sylelinType, "sylelinType");
        Intrinsics.checkNotNullParameter(sylelinEntity.excludedMembers, "excludedMembers");
        Intrinsics.checkNotNullParameter(sylelinEntity.limitedToMembers, "limitedToMembers");
        Intrinsics.checkNotNullParameter(sylelinEntity.favorers, "favorers");
        Intrinsics.checkNotNullParameter(sylelinEntity.replurkers, "replurkers");
        // reactions is checked after the mask has chosen it: a null argument passes when bit 7 of
        // mask2 is set, and throws when that bit is clear.
        Intrinsics.checkNotNullParameter(newReactions, "reactions");
        // Every field not chosen by a mask is passed straight from the source, so the copy shares
        // its lists, dates and nested objects with the original.
        return new SylelinEntity(
                sylelinEntity.id,
                sylelinEntity.plurkerId,
                sylelinEntity.qualifier,
                sylelinEntity.qualifierTranslated,
                sylelinEntity.posted,
                sylelinEntity.lastEdited,
                sylelinEntity.contentHtml,
                sylelinEntity.contentRaw,
                sylelinEntity.contentObject,
                sylelinEntity.isAddFromMyself,
                sylelinEntity.editability,
                newCoins,
                sylelinEntity.handleName,
                newIsUnread,
                sylelinEntity.sylelinType,
                sylelinEntity.commentStatus,
                sylelinEntity.isPorn,
                sylelinEntity.responseCount,
                sylelinEntity.responsesSeen,
                sylelinEntity.excludedMembers,
                sylelinEntity.limitedToMembers,
                sylelinEntity.readPermission,
                sylelinEntity.limitedToCount,
                sylelinEntity.isAnonymous,
                sylelinEntity.isMyAnonymous,
                sylelinEntity.isMentioned,
                sylelinEntity.isResponded,
                newFavorite,
                newIsBookmark,
                newFavoriteCount,
                sylelinEntity.favorers,
                sylelinEntity.replurkable,
                newReplurked,
                newReplurkerId,
                newReplurkersCount,
                sylelinEntity.replurkers,
                sylelinEntity.pollQuestion,
                sylelinEntity.pollResponse,
                sylelinEntity.nativeAdView,
                newReactions
        );
    }

    /**
     * hashCode must read only fields that equals also compares, or equal instances could hash
     * differently; both walk all forty fields in declaration order.
     */
    @Override
    public int hashCode() {
        long id = this.id;
        long plurkerId = this.plurkerId;
        // Each long is folded to an int by XOR of its high and low 32 bits: id 0x100000005 gives 1
        // ^ 5 = 4, which is multiplied by 31 before plurkerId is added.
        int result = (((int) (id ^ (id >>> 32))) * 31) + ((int) (plurkerId ^ (plurkerId >>> 32)));
        // Only this first combine call receives result * 31; the later combine calls receive the
        // running result as is.
        result = HashHelper.combine(this.qualifier, result * 31, 31);
        result = HashHelper.combine(this.qualifierTranslated, result, 31);
        // posted must be non-null here, because it is dereferenced without the null guard that the
        // next step uses for lastEdited.
        result = (this.posted.hashCode() + result) * 31;
        Date lastEdited = this.lastEdited;
        result = (result + (lastEdited != null ? lastEdited.hashCode() : 0)) * 31;
        result = HashHelper.combine(this.contentHtml, result, 31);
        result = HashHelper.combine(this.contentRaw, result, 31);
        SylelinContent content = this.contentObject;
        result = (result + (content != null ? content.hashCode() : 0)) * 31;
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
        result = (result + (this.isAddFromMyself ? 1231 : 1237)) * 31;
        result = (result + this.editability) * 31;
        result = (result + this.coins) * 31;
        result = HashHelper.combine(this.handleName, result, 31);
        result = (result + this.isUnread) * 31;
        result = HashHelper.combine(this.sylelinType, result, 31);
        result = (result + this.commentStatus) * 31;
        result = (result + (this.isPorn ? 1231 : 1237)) * 31;
        result = (result + this.responseCount) * 31;
        result = (result + this.responsesSeen) * 31;
        result = HashHelper.combine(this.excludedMembers, result, 31);
        result = HashHelper.combine(this.limitedToMembers, result, 31);
        result = (result + this.readPermission) * 31;
        result = (result + this.limitedToCount) * 31;
        result = (result + (this.isAnonymous ? 1231 : 1237)) * 31;
        result = (result + (this.isMyAnonymous ? 1231 : 1237)) * 31;
        result = (result + (this.isMentioned ? 1231 : 1237)) * 31;
        result = (result + (this.isResponded ? 1231 : 1237)) * 31;
        result = (result + (this.favorite ? 1231 : 1237)) * 31;
        result = (result + (this.isBookmark ? 1231 : 1237)) * 31;
        result = (result + this.favoriteCount) * 31;
        result = HashHelper.combine(this.favorers, result, 31);
        result = (result + (this.replurkable ? 1231 : 1237)) * 31;
        result = (result + (this.replurked ? 1231 : 1237)) * 31;
        long replurkerId = this.replurkerId;
        // replurkerId is folded like id: (int) (v ^ (v >>> 32)).
        result = (result + (int) (replurkerId ^ (replurkerId >>> 32))) * 31;
        result = (result + this.replurkersCount) * 31;
        result = HashHelper.combine(this.replurkers, result, 31);
        PollQuestion pollQuestion = this.pollQuestion;
        result = (result + (pollQuestion != null ? pollQuestion.hashCode() : 0)) * 31;
        PollResponse pollResponse = this.pollResponse;
        result = (result + (pollResponse != null ? pollResponse.hashCode() : 0)) * 31;
        NativeAdView nativeAdView = this.nativeAdView;
        result = (result + (nativeAdView != null ? nativeAdView.hashCode() : 0)) * 31;
        // reactions is added last with no trailing multiply, and the constructor's null check is
        // what lets this dereference succeed.
        return this.reactions.hashCode() + result;
    }

    @Override
    public boolean equals(Object o) {
        // The identity case skips all forty comparisons.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof SylelinEntity)) {
            return false;
        }
        SylelinEntity sylelinEntity = (SylelinEntity) o;
        // Primitive fields compare with !=, and references go through Intrinsics.areEqual, which
        // treats two nulls as equal and otherwise calls equals.
        if (this.id != sylelinEntity.id) {
            return false;
        }
        if (this.plurkerId != sylelinEntity.plurkerId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qualifier, sylelinEntity.qualifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qualifierTranslated, sylelinEntity.qualifierTranslated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posted, sylelinEntity.posted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastEdited, sylelinEntity.lastEdited)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentHtml, sylelinEntity.contentHtml)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentRaw, sylelinEntity.contentRaw)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentObject, sylelinEntity.contentObject)) {
            return false;
        }
        if (this.isAddFromMyself != sylelinEntity.isAddFromMyself) {
            return false;
        }
        if (this.editability != sylelinEntity.editability) {
            return false;
        }
        if (this.coins != sylelinEntity.coins) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handleName, sylelinEntity.handleName)) {
            return false;
        }
        if (this.isUnread != sylelinEntity.isUnread) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sylelinType, sylelinEntity.sylelinType)) {
            return false;
        }
        if (this.commentStatus != sylelinEntity.commentStatus) {
            return false;
        }
        if (this.isPorn != sylelinEntity.isPorn) {
            return false;
        }
        if (this.responseCount != sylelinEntity.responseCount) {
            return false;
        }
        if (this.responsesSeen != sylelinEntity.responsesSeen) {
            return false;
        }
        // Lists compare by their own equals, so for standard List implementations the same
        // elements in the same order count as equal, whatever the list class.
        if (!Intrinsics.areEqual(this.excludedMembers, sylelinEntity.excludedMembers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limitedToMembers, sylelinEntity.limitedToMembers)) {
            return false;
        }
        if (this.readPermission != sylelinEntity.readPermission) {
            return false;
        }
        if (this.limitedToCount != sylelinEntity.limitedToCount) {
            return false;
        }
        if (this.isAnonymous != sylelinEntity.isAnonymous) {
            return false;
        }
        if (this.isMyAnonymous != sylelinEntity.isMyAnonymous) {
            return false;
        }
        if (this.isMentioned != sylelinEntity.isMentioned) {
            return false;
        }
        if (this.isResponded != sylelinEntity.isResponded) {
            return false;
        }
        if (this.favorite != sylelinEntity.favorite) {
            return false;
        }
        if (this.isBookmark != sylelinEntity.isBookmark) {
            return false;
        }
        if (this.favoriteCount != sylelinEntity.favoriteCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorers, sylelinEntity.favorers)) {
            return false;
        }
        if (this.replurkable != sylelinEntity.replurkable) {
            return false;
        }
        if (this.replurked != sylelinEntity.replurked) {
            return false;
        }
        // replurkerId compares as the full long, not as its folded hash.
        if (this.replurkerId != sylelinEntity.replurkerId) {
            return false;
        }
        if (this.replurkersCount != sylelinEntity.replurkersCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replurkers, sylelinEntity.replurkers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pollQuestion, sylelinEntity.pollQuestion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pollResponse, sylelinEntity.pollResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeAdView, sylelinEntity.nativeAdView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactions, sylelinEntity.reactions)) {
            return false;
        }
        // Reached only when every one of the forty fields matches.
        return true;
    }

    @Override
    public String toString() {
        // Lists and nested objects print through their own toString, and null references print as
        // null through string concatenation.
        return "SylelinEntity(id=" + this.id + ", plurkerId=" + this.plurkerId + ", qualifier=" + this.qualifier + ", qualifierTranslated=" + this.qualifierTranslated + ", posted=" + this.posted + ", lastEdited=" + this.lastEdited + ", contentHtml=" + this.contentHtml + ", contentRaw=" + this.contentRaw + ", contentObject=" + this.contentObject + ", isAddFromMyself=" + this.isAddFromMyself + ", editability=" + this.editability + ", coins=" + this.coins + ", handleName=" + this.handleName + ", isUnread=" + this.isUnread + ", sylelinType=" + this.sylelinType + ", commentStatus=" + this.commentStatus + ", isPorn=" + this.isPorn + ", responseCount=" + this.responseCount + ", responsesSeen=" + this.responsesSeen + ", excludedMembers=" + this.excludedMembers + ", limitedToMembers=" + this.limitedToMembers + ", readPermission=" + this.readPermission + ", limitedToCount=" + this.limitedToCount + ", isAnonymous=" + this.isAnonymous + ", isMyAnonymous=" + this.isMyAnonymous + ", isMentioned=" + this.isMentioned + ", isResponded=" + this.isResponded + ", favorite=" + this.favorite + ", isBookmark=" + this.isBookmark + ", favoriteCount=" + this.favoriteCount + ", favorers=" + this.favorers + ", replurkable=" + this.replurkable + ", replurked=" + this.replurked + ", replurkerId=" + this.replurkerId + ", replurkersCount=" + this.replurkersCount + ", replurkers=" + this.replurkers + ", pollQuestion=" + this.pollQuestion + ", pollResponse=" + this.pollResponse + ", nativeAdView=" + this.nativeAdView + ", reactions=" + this.reactions + ")";
    }
}
