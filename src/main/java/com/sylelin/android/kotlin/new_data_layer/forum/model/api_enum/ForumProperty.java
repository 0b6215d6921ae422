/*
 * Lists whether a forum is private or public; each constant carries an Android string resource id
 * for its label.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum;

import app.util.HttpUtils;

import kotlin.enums.EnumEntries;

public enum ForumProperty {
    // Values are string resource ids
    PRIVATE(2131887047),
    PUBLIC(2131887061);

    private final int stringId;

    private static final EnumEntries entries = HttpUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    ForumProperty(int i) {
        this.stringId = i;
    }

    /**
     * Returns a resource id, not text, so it must be resolved through Android resources before
     * display.
     */
    public final int getStringId() {
        return this.stringId;
    }
}
