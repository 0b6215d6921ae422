/*
 * Tells an ordinary response from a deleted one by the lower-case type string each constant holds.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum;

import app.util.HttpUtils;

import kotlin.enums.EnumEntries;

public enum ResponseEnumType {
    RESPONSE("response"),
    DELETED("deleted");

    /**
     * The values are lower-case while the constant names are upper-case, so valueOf("response")
     * throws; any string lookup must compare against type.
     */
    private final String type;

    private static final EnumEntries entries = HttpUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    ResponseEnumType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
