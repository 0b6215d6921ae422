package app.timeline7;

import app.core.HashHelper;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.render.DrawUtils;

import app.profile.model.SylelinEntity;
import app.profile.model.UserAccount;

/**
 * Result of one timeline load: an optional pinned sylelin, the sylelin list, an optional plurker
 * profile, an alias and a parse flag. Equality and hashing cover all five fields.
 */
public final class PlurkerTimelineResult {
    public final SylelinEntity pinnedSylelin;
    public final List plurks;
    public final UserAccount plurkerWithProfile;
    public final String alias;
    public final boolean isToParsePlurker;

    public PlurkerTimelineResult(SylelinEntity pinnedSylelin, List plurks, UserAccount plurkerWithProfile, String alias, boolean isToParsePlurker) {
        // Only plurks is checked here. pinnedSylelin, plurkerWithProfile and alias may be null, and
        // equals and hashCode treat two nulls as equal.
        Intrinsics.checkNotNullParameter(plurks, "plurks");
        this.pinnedSylelin = pinnedSylelin;
        this.plurks = plurks;
        this.plurkerWithProfile = plurkerWithProfile;
        this.alias = alias;
        this.isToParsePlurker = isToParsePlurker;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlurkerTimelineResult)) {
            return false;
        }
        PlurkerTimelineResult plurkerTimelineResultEntity = (PlurkerTimelineResult) obj;

        if (!Intrinsics.areEqual(this.pinnedSylelin, plurkerTimelineResultEntity.pinnedSylelin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plurks, plurkerTimelineResultEntity.plurks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plurkerWithProfile, plurkerTimelineResultEntity.plurkerWithProfile)) {
            return false;
        }
        // Alias is compared before the flag. Any single mismatch, including null against non-null,
        // returns false.
        if (Intrinsics.areEqual(this.alias, plurkerTimelineResultEntity.alias)) {
            return this.isToParsePlurker == plurkerTimelineResultEntity.isToParsePlurker;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        SylelinEntity sylelinEntity = this.pinnedSylelin;
        // A null pinned sylelin hashes to 0, just as a null profile does below, so equal instances
        // with null fields get equal hashes.
        if (sylelinEntity == null) {
            hashCode = 0;
        } else {
            hashCode = sylelinEntity.hashCode();
        }
        int hashList = DrawUtils.hashList(this.plurks, hashCode * 31, 31);
        UserAccount userAccount = this.plurkerWithProfile;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return HashHelper.hashString(this.alias, (hashList + (userAccount == null ? 0 : userAccount.hashCode())) * 31, 31) + (this.isToParsePlurker ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("PlurkerTimelineResultEntity(pinnedSylelin=");
        m.append(this.pinnedSylelin);
        m.append(", plurks=");
        m.append(this.plurks);
        m.append(", plurkerWithProfile=");
        m.append(this.plurkerWithProfile);
        m.append(", alias=");
        m.append(this.alias);
        m.append(", isToParsePlurker=");
        return n2_2.k(m, this.isToParsePlurker, ")");
    }
}
