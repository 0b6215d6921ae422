/*
 * Immutable record of a build number, version text, date text, a force-upgrade flag and a change
 * log. equals checks all five fields and hashCode folds the same five in the same order, so the
 * two stay consistent; toString lists them in that order as well. Only forceUpgrade is primitive,
 * so it always holds a value, while every other field may be null.
 */
package app.model3;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class LatestVersionEntity {
    public final Integer build;
    public final String changeLog;
    /**
     * The date is kept as plain text with no parsing, so two dates are equal only when their
     * strings match character for character.
     */
    public final String date;
    public final boolean forceUpgrade;
    public final String version;

    /**
     * The constructor order (build, version, date, forceUpgrade, changeLog) differs from the field
     * declaration order. equals, hashCode and toString follow the constructor order.
     */
    public LatestVersionEntity(Integer build, String version, String date, boolean forceUpgrade, String changeLog) {
        this.build = build;
        this.version = version;
        this.date = date;
        this.forceUpgrade = forceUpgrade;
        this.changeLog = changeLog;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestVersionEntity)) {
            return false;
        }
        LatestVersionEntity latestVersionEntity = (LatestVersionEntity) obj;
        if (!k.a(this.build, latestVersionEntity.build)) {
            return false;
        }
        if (!k.a(this.version, latestVersionEntity.version)) {
            return false;
        }
        if (!k.a(this.date, latestVersionEntity.date)) {
            return false;
        }
        // Because forceUpgrade is a primitive boolean, it is compared directly with != rather than
        // through k.a.
        if (this.forceUpgrade != latestVersionEntity.forceUpgrade) {
            return false;
        }
        if (k.a(this.changeLog, latestVersionEntity.changeLog)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer build = this.build;
        int i = 0;
        int hashCode = (build != null ? build.hashCode() : 0) * 31;
        String version = this.version;
        int hashCode2 = (hashCode + (version != null ? version.hashCode() : 0)) * 31;
        String date = this.date;
        int hashCode3 = (hashCode2 + (date != null ? date.hashCode() : 0)) * 31;
        // The flag contributes 1231 when true and 1237 when false. With build=10,
        // forceUpgrade=false and every string null, the steps give 310, 9610, 297910, then
        // (297910+1237)*31=9273557, which is also the final result.
        int i4 = (hashCode3 + (this.forceUpgrade ? 1231 : 1237)) * 31;
        String changeLog = this.changeLog;
        if (changeLog != null) {
            i = changeLog.hashCode();
        }
        return i4 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LatestVersionEntity(build=");
        builder.append(this.build);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", forceUpgrade=");
        builder.append(this.forceUpgrade);
        builder.append(", changeLog=");
        return n2_2.j(builder, this.changeLog, ")");
    }
}
