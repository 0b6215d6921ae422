/*
 * Three notification levels with integer codes 0, 1 and 2. Companion.fromValue maps a possibly
 * null integer back to a constant and falls back to NONE when nothing matches.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum;

import app.util.HttpUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntries;

public enum NotificationLevel {
    NONE(0),
    OFF(1),
    ON(2);

    public static final Companion Companion = new Companion(null);

    private final int level;

    private static final EnumEntries entries = HttpUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    NotificationLevel(int i2) {
        this.level = i2;
    }

    public final int getLevel() {
        return this.level;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Linear scan over all constants. For example, fromValue(2) matches ON; fromValue(7) and
         * fromValue(null) match nothing and return NONE.
         */
        public final NotificationLevel fromValue(Integer level) {
            NotificationLevel notificationLevel2 = null;
            for (NotificationLevel notificationLevel : NotificationLevel.values()) {
                // Checking level for null before intValue keeps a null argument from being
                // unboxed; with null, no iteration matches.
                if (level != null && notificationLevel.getLevel() == level.intValue()) {
                    notificationLevel2 = notificationLevel;
                    break;
                }
            }
            return notificationLevel2 == null ? NotificationLevel.NONE : notificationLevel2;
        }
    }
}
