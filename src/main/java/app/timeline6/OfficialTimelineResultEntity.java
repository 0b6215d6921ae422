/*
 * Value object holding listPlurks and plurkerMap, with equals, hashCode and toString based on
 * their contents.
 */
package app.timeline6;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Value holder for one official-timeline result. Equality and hash use both the sylelin list and the
 * plurker map.
 */
public final class OfficialTimelineResultEntity {
    public final List listPlurks;
    public final Map plurkerMap;

    public OfficialTimelineResultEntity(List list, Map map) {
        // Only listPlurks is checked for null; a null list throws here, while plurkerMap is stored
        // unchecked.
        Intrinsics.checkNotNullParameter(list, "listPlurks");
        this.listPlurks = list;
        this.plurkerMap = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfficialTimelineResultEntity)) {
            return false;
        }
        OfficialTimelineResultEntity officialTimelineResultEntity = (OfficialTimelineResultEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses the list's and map's
        // own equals, so contents rather than identity decide.
        if (!Intrinsics.areEqual(this.listPlurks, officialTimelineResultEntity.listPlurks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plurkerMap, officialTimelineResultEntity.plurkerMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The two hashes combine as list times 31 plus map; for example, a list hash of 2 and a
        // map hash of 5 give 67.
        int hashCode = this.listPlurks.hashCode() * 31;
        return this.plurkerMap.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "OfficialTimelineResultEntity(listPlurks=" + this.listPlurks + ", plurkerMap=" + this.plurkerMap + ")";
    }
}
