/*
 * Defines the fixed set of article list categories. Each one pairs the category value sent to the
 * API with a string resource id for its label and an icon-font glyph, and getEntries exposes them
 * as a Kotlin EnumEntries list.
 */
package com.sylelin.android.kotlin.ui.forum.home.ui_enum;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ArticleCategory {
    NEW_POST("sylelin", 2131887329, "\uf024"),
    NEW_REPLY("response", 2131887330, "\uf021"),
    MY_ARTICLE("my_plurks", 2131886552, "\uf020"),
    LIKE_ARTICLE("my_favorited", 2131886551, "\uf01c"),
    REPLY_ARTICLE("my_responded", 2131886553, "\uf023");

    /**
     * 傳給 API 的分類參數
     * **/
    private final String apiString;
    private final int textResId;
    private final String iconFontString;

    ArticleCategory(String apiString, int textResId, String iconFontString) {
        this.apiString = apiString;
        this.textResId = textResId;
        this.iconFontString = iconFontString;
    }

    public final String getApiString() {
        return apiString;
    }

    public final String getIconFontString() {
        return iconFontString;
    }

    public final int getTextResId() {
        return textResId;
    }

    /**
     * Built once from values(), so the list order matches the declaration order above: NEW_POST
     * first, REPLY_ARTICLE last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
