/*
 * Immutable holder of twenty-three public final fields, set once by a constructor that checks none
 * of them for null. copy derives a new instance that may replace sylelin, pinnedSylelin and
 * listPlurks, and shares every other field with its source by reference. equals, hashCode and
 * toString all walk the fields in constructor-parameter order. That order matches declaration
 * order except that listPlurks is declared first but handled sixth.
 */
package app.profile.model;

import android.util.LongSparseArray;

import kotlin.jvm.internal.Intrinsics;

import app.core.HashHelper;

import com.google.android.gms.internal.measurement.n2_2;

import java.util.List;
import java.util.Set;

public final class SylelinResultEntity {
    /**
     * listPlurks is the sixth constructor parameter (index 5), which is why copy's mask bit for it
     * is 32 even though it is declared first.
     */
    public final List listPlurks;
    public final boolean result;
    public final String errorMessage;
    public final SylelinEntity sylelin;
    public final SylelinEntity pinnedSylelin;
    public final UserAccount plurker;
    public final int timelineType;
    public final boolean unreadOnly;
    public final int allCount;
    public final int myCount;
    public final int privateCount;
    public final int mentionedCount;
    public final int respondedCount;
    public final int favoriteCount;
    public final int replurkedCount;
    /**
     * responses and responders are dereferenced without a guard in hashCode, so they must be
     * non-null whenever an instance is hashed, although the constructor accepts null.
     */
    public final Set responses;
    public final LongSparseArray responders;
    public final int offset;
    public final int limit;
    public final int seen;
    public final String pasteContent;
    public final String query;
    public final String fromDate;

    public SylelinResultEntity(
            boolean result,
            String errorMessage,
            SylelinEntity sylelin,
            SylelinEntity pinnedSylelin,
            UserAccount plurker,
            List listPlurks,
            int timelineType,
            boolean unreadOnly,
            int allCount,
            int myCount,
            int privateCount,
            int mentionedCount,
            int respondedCount,
            int favoriteCount,
            int replurkedCount,
            Set responses,
            LongSparseArray responders,
            int offset,
            int limit,
            int seen,
            String pasteContent,
            String query,
            String fromDate
    ) {
        // No argument is null-checked or copied; the list, the set and the LongSparseArray are
        // kept by reference.
        this.result = result;
        this.errorMessage = errorMessage;
        this.sylelin = sylelin;
        this.pinnedSylelin = pinnedSylelin;
        this.plurker = plurker;
        this.listPlurks = listPlurks;
        this.timelineType = timelineType;
        this.unreadOnly = unreadOnly;
        this.allCount = allCount;
        this.myCount = myCount;
        this.privateCount = privateCount;
        this.mentionedCount = mentionedCount;
        this.respondedCount = respondedCount;
        this.favoriteCount = favoriteCount;
        this.replurkedCount = replurkedCount;
        this.responses = responses;
        this.responders = responders;
        this.offset = offset;
        this.limit = limit;
        this.seen = seen;
        this.pasteContent = pasteContent;
        this.query = query;
        this.fromDate = fromDate;
    }

    /**
     * A set mask bit keeps the source's value and a clear bit takes the argument. Bit n is
     * constructor parameter n counted from 0: 4 is sylelin (2), 8 is pinnedSylelin (3) and 32 is
     * listPlurks (5). All other fields, including responses and responders, are shared with the
     * source by reference.
     */
    public static SylelinResultEntity copy(SylelinResultEntity resultEntity, SylelinEntity sylelin, SylelinEntity pinnedSylelin, List listPlurks, int mask) {
        // Example: mask 36 (4 | 32) keeps the source's sylelin and listPlurks and takes
        // pinnedSylelin from the argument, even when that argument is null.
        SylelinEntity newSylelin = (mask & 4) != 0 ? resultEntity.sylelin : sylelin;
        SylelinEntity newPinnedSylelin = (mask & 8) != 0 ? resultEntity.pinnedSylelin : pinnedSylelin;
        List newListPlurks = (mask & 32) != 0 ? resultEntity.listPlurks : listPlurks;
        // The check runs on the list already chosen, so a null listPlurks argument throws only
        // when bit 32 is clear, and a null source list throws when bit 32 is set.
        Intrinsics.checkNotNullParameter(newListPlurks, "listPlurks");
        return new SylelinResultEntity(
                resultEntity.result,
                resultEntity.errorMessage,
                newSylelin,
                newPinnedSylelin,
                resultEntity.plurker,
                newListPlurks,
                resultEntity.timelineType,
                resultEntity.unreadOnly,
                resultEntity.allCount,
                resultEntity.myCount,
                resultEntity.privateCount,
                resultEntity.mentionedCount,
                resultEntity.respondedCount,
                resultEntity.favoriteCount,
                resultEntity.replurkedCount,
                resultEntity.responses,
                resultEntity.responders,
                resultEntity.offset,
                resultEntity.limit,
                resultEntity.seen,
                resultEntity.pasteContent,
                resultEntity.query,
                resultEntity.fromDate
        );
    }

    /**
     * Starts from result as 1231 or 1237, the Boolean.hashCode values, and folds in each later
     * field times 31 in parameter order; nullable strings, entities and plurker count as 0 when
     * null.
     */
    @Override
    public int hashCode() {
        int result = (this.result ? 1231 : 1237) * 31;
        int result2 = this.errorMessage != null ? this.errorMessage.hashCode() : 0;
        int result4 = (result + result2) * 31;
        int result5 = this.sylelin != null ? this.sylelin.hashCode() : 0;
        int result7 = (result4 + result5) * 31;
        int result8 = this.pinnedSylelin != null ? this.pinnedSylelin.hashCode() : 0;
        int result10 = (result7 + result8) * 31;
        int result11 = this.plurker != null ? this.plurker.hashCode() : 0;
        int result13 = (result10 + result11) * 31;
        // listPlurks enters here, sixth, which matches its parameter position rather than its
        // declaration position.
        result13 = HashHelper.combine(this.listPlurks, result13, 31);
        int result16 = (((((((((result13 + this.timelineType) * 31) + (this.unreadOnly ? 1231 : 1237)) * 31) + this.allCount) * 31) + this.myCount) * 31) + this.privateCount) * 31;
        int result18 = ((((((result16 + this.mentionedCount) * 31) + this.respondedCount) * 31) + this.favoriteCount) * 31) + this.replurkedCount;
        // Unlike the nullable strings and entities around them, responses and responders have no
        // null guard here.
        int result20 = (result18 * 31) + this.responses.hashCode();
        int result21 = (result20 * 31) + this.responders.hashCode();
        int result23 = (result21 * 31) + this.offset;
        int result24 = (result23 * 31) + this.limit;
        int result25 = (result24 * 31) + this.seen;
        int result26 = result25 * 31;
        int result27 = this.pasteContent != null ? this.pasteContent.hashCode() : 0;
        int result29 = (result26 + result27) * 31;
        int result30 = this.query != null ? this.query.hashCode() : 0;
        int result32 = (result29 + result30) * 31;
        int result33 = this.fromDate != null ? this.fromDate.hashCode() : 0;
        // fromDate is added last with no trailing multiply, which closes the chain.
        return result32 + result33;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same twenty-three fields as hashCode, in the same order, which keeps the
        // two consistent; Intrinsics.areEqual makes the reference comparisons null-safe.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SylelinResultEntity)) {
            return false;
        }
        SylelinResultEntity resultEntity = (SylelinResultEntity) o;
        if (this.result != resultEntity.result) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, resultEntity.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sylelin, resultEntity.sylelin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinnedSylelin, resultEntity.pinnedSylelin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plurker, resultEntity.plurker)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listPlurks, resultEntity.listPlurks)) {
            return false;
        }
        if (this.timelineType != resultEntity.timelineType) {
            return false;
        }
        if (this.unreadOnly != resultEntity.unreadOnly) {
            return false;
        }
        if (this.allCount != resultEntity.allCount) {
            return false;
        }
        if (this.myCount != resultEntity.myCount) {
            return false;
        }
        if (this.privateCount != resultEntity.privateCount) {
            return false;
        }
        if (this.mentionedCount != resultEntity.mentionedCount) {
            return false;
        }
        if (this.respondedCount != resultEntity.respondedCount) {
            return false;
        }
        if (this.favoriteCount != resultEntity.favoriteCount) {
            return false;
        }
        if (this.replurkedCount != resultEntity.replurkedCount) {
            return false;
        }
        // responses and responders are shared by reference, including with copies, so changing
        // their contents after construction changes equality for every instance that holds them.
        if (!Intrinsics.areEqual(this.responses, resultEntity.responses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responders, resultEntity.responders)) {
            return false;
        }
        if (this.offset != resultEntity.offset) {
            return false;
        }
        if (this.limit != resultEntity.limit) {
            return false;
        }
        if (this.seen != resultEntity.seen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pasteContent, resultEntity.pasteContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, resultEntity.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDate, resultEntity.fromDate)) {
            return false;
        }
        // Reached only when all twenty-three fields match.
        return true;
    }

    @Override
    public String toString() {
        // Builds the text in parameter order, and the fromDate value and closing parenthesis are
        // handed to n2_2.j together with the builder.
        return n2_2.j(new StringBuilder("SylelinResultEntity(result=").append(this.result).append(", errorMessage=").append(this.errorMessage)
                .append(", sylelin=").append(this.sylelin).append(", pinnedSylelin=").append(this.pinnedSylelin).append(", plurker=").append(this.plurker)
                .append(", listPlurks=").append(this.listPlurks).append(", timelineType=").append(this.timelineType).append(", unreadOnly=").append(this.unreadOnly)
                .append(", allCount=").append(this.allCount).append(", myCount=").append(this.myCount).append(", privateCount=").append(this.privateCount)
                .append(", mentionedCount=").append(this.mentionedCount).append(", respondedCount=").append(this.respondedCount).append(", favoriteCount=")
                .append(this.favoriteCount).append(", replurkedCount=").append(this.replurkedCount).append(", responses=").append(this.responses)
                .append(", responders=").append(this.responders).append(", offset=").append(this.offset).append(", limit=").append(this.limit)
                .append(", seen=").append(this.seen).append(", pasteContent=").append(this.pasteContent).append(", query=").append(this.query)
                .append(", fromDate="), this.fromDate, ")");
    }
}
