/*
 * Maps the status strings of abuse reports to enum values. Each constant keeps its lower-case API
 * string. Companion.get looks a string up in a map that the lazy holder builds on first use from
 * createMapping, and it falls back to Active for any string not in the map.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum;

import app.emoticon.DependencyProvider;

import app.util.HttpUtils;

import kotlin.Pair;
import lazy.LazyHolder;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import loader.BitmapLoader;

import kotlin.enums.EnumEntries;

public enum AbuseStatusEnum {
    Active("active"),
    Rejected("rejected"),
    Solved("solved");

    public static final Companion Companion = new Companion(null);

    /** Companion.get for Kotlin callers, which reach the nested class rather than this field. */
    public static AbuseStatusEnum get(String apiString) {
        return Companion.get(apiString);
    }

    // Lazily built lookup from API string to enum value
    private static final LazyHolder mappingDelegate = BitmapLoader.lazy(new DependencyProvider(23));

    private final String apiString;

    /**
     * Entries list in declaration order: Active, Rejected, Solved.
     */
    private static final EnumEntries entries = HttpUtils.enumEntries(values());

    /**
     * Keys are the apiString values, not the constant names, so "rejected" maps to Rejected but
     * "Rejected" has no entry.
     */
    private static final Map<String, AbuseStatusEnum> createMapping() {
        return MapsKt.mapOf(new Pair(Active.apiString, Active), new Pair(Rejected.apiString, Rejected), new Pair(Solved.apiString, Solved));
    }

    // Entry point used by the lazy initializer of the mapping (DependencyProvider kind 23)
    public static Map createSerializer() {
        return createMapping();
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    AbuseStatusEnum(String apiString) {
        this.apiString = apiString;
    }

    public final String getApiString() {
        return this.apiString;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The first call makes the lazy holder build the map; later calls get the same map back
         * without rebuilding it.
         */
        private final Map<String, AbuseStatusEnum> getMAPPING() {
            return (Map) AbuseStatusEnum.mappingDelegate.getValue();
        }

        public final AbuseStatusEnum get(String apiString) {
            // A null apiString is rejected with an exception here, before any lookup.
            Intrinsics.checkNotNullParameter(apiString, "apiString");
            AbuseStatusEnum abuseStatusEnum = getMAPPING().get(apiString);
            // The lookup is exact and case-sensitive: get("solved") gives Solved, while
            // get("SOLVED") or get("closed") finds nothing and yields Active.
            return abuseStatusEnum == null ? AbuseStatusEnum.Active : abuseStatusEnum;
        }
    }
}
