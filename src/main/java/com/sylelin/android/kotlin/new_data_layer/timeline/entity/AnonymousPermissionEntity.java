/*
 * Models a server permission status as three singleton cases, Allow, BanFromAnonTimeline and
 * NotEligible, and turns status strings into them. The static from forwards to Companion.from,
 * which matches the exact string and returns the shared INSTANCE of the matching case. Each case
 * has one instance, and its equals accepts any object of the same class, so callers can compare
 * results with either == or equals.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.entity;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnonymousPermissionEntity {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    /**
     * Subclasses call this with a null marker to reach the private no-argument constructor; the
     * marker carries no data.
     */
    public AnonymousPermissionEntity(DefaultConstructorMarker marker) {
        this();
    }

    private AnonymousPermissionEntity() {}

    /** The entity of a server status; see Companion.from. */
    public static AnonymousPermissionEntity from(String status) {
        // Any input that Companion.from rejects comes out of here as an IllegalArgumentException.
        return Companion.from(status);
    }

    public static final class Allow extends AnonymousPermissionEntity {
        public static final int $stable = 0;
        /**
         * The only instance, since the constructor is private; from returns this object for
         * "allow".
         */
        public static final AnonymousPermissionEntity.Allow INSTANCE = new AnonymousPermissionEntity.Allow();

        private Allow() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any Allow counts as equal, so the type check is the whole comparison.
            if (!(o instanceof AnonymousPermissionEntity.Allow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash fits equals, which treats all Allow objects as one value.
            return 816284078;
        }

        @Override
        public String toString() {
            return "Allow";
        }
    }

    public static final class BanFromAnonTimeline extends AnonymousPermissionEntity {
        public static final int $stable = 0;
        public static final AnonymousPermissionEntity.BanFromAnonTimeline INSTANCE = new AnonymousPermissionEntity.BanFromAnonTimeline();

        private BanFromAnonTimeline() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AnonymousPermissionEntity.BanFromAnonTimeline)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -741427253;
        }

        @Override
        public String toString() {
            return "BanFromAnonTimeline";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Maps the status string to its entity; unknown or missing values are rejected
        public final AnonymousPermissionEntity from(String status) {
            // A null status skips the switch, which would otherwise throw NullPointerException on
            // null, and falls through to the IllegalArgumentException below.
            if (status != null) {
                // Matching is exact and case-sensitive: "allow" yields Allow.INSTANCE, while
                // "Allow" or " allow" reaches the default branch and throws.
                switch (status) {
                    case "allow":
                        return Allow.INSTANCE;
                    case "ban_from_anon_timeline":
                        return BanFromAnonTimeline.INSTANCE;
                    case "not_eligible":
                        return NotEligible.INSTANCE;
                    default:
                        break;
                }
            }
            throw new IllegalArgumentException(n2_2.w("Unknown status: ", status));
        }

        private Companion() {}
    }

    public static final class NotEligible extends AnonymousPermissionEntity {
        public static final int $stable = 0;
        /**
         * Shared instance returned for "not_eligible"; its equals and hashCode follow the same
         * pattern as the other two cases.
         */
        public static final AnonymousPermissionEntity.NotEligible INSTANCE = new AnonymousPermissionEntity.NotEligible();

        private NotEligible() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AnonymousPermissionEntity.NotEligible)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1183810671;
        }

        @Override
        public String toString() {
            return "NotEligible";
        }
    }
}
