/*
 * Lists the ad sources a slot can use, exposing a cached entries view built from values().
 */
package com.sylelin.android.data.ad;

import app.util.HttpUtils;

import kotlin.enums.EnumEntries;

public enum AdType {
    NO_AD,
    SYLELIN_AD,
    FACEBOOK,
    CLICKFORCE,
    FREAKOUT;

    private static final EnumEntries ENTRIES = HttpUtils.enumEntries(AdType.values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
