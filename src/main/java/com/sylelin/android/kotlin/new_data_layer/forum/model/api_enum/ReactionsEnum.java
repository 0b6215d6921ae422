/*
 * Lists the reaction kinds; LIKE is the only one, and its API type string is "Favorite", not its
 * constant name.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum;

import app.util.HttpUtils;

import kotlin.enums.EnumEntries;

public enum ReactionsEnum {
    LIKE("Favorite");

    private final String type;

    private static final EnumEntries entries = HttpUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    ReactionsEnum(String str) {
        this.type = str;
    }

    /**
     * getType and name() differ for LIKE, so the two cannot be used interchangeably.
     */
    public final String getType() {
        return this.type;
    }
}
