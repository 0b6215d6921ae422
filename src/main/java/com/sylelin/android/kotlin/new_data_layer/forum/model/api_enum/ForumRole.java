/*
 * Lists the roles a forum member can hold, from OWNER down to BANNED; each constant stores the
 * upper-case string the API uses.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum;

import app.util.HttpUtils;

import kotlin.enums.EnumEntries;

public enum ForumRole {
    OWNER("OWNER"),
    ADMIN("ADMIN"),
    MEMBER("MEMBER"),
    GUEST("GUEST"),
    BANNED("BANNED");

    /**
     * For every constant, apiString equals the constant's name, so both produce the same text.
     */
    private final String apiString;

    private static final EnumEntries entries = HttpUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    ForumRole(String str) {
        this.apiString = str;
    }

    public final String getApiString() {
        return this.apiString;
    }
}
