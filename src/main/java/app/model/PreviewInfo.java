/*
 * Immutable holder of nine preview fields, each set once in the constructor. The constructor order
 * (title, subtitle, key, label, owner, iconUrl, thumbUrl, summary, version) differs from the field
 * order, so callers must match arguments by position with care.
 */
package app.model;

import O5.UserInfo;

public final class PreviewInfo {

    public final String label;

    public final String summary;

    public final String subtitle;

    public final String iconUrl;

    public final String thumbUrl;

    public final String title;

    public final String key;

    public final UserInfo owner;

    public final int version;

    public PreviewInfo(String title, String subtitle, String key, String label, UserInfo owner, String iconUrl, String thumbUrl, String summary, int version) {
        this.title = title;
        this.subtitle = subtitle;
        this.key = key;
        this.label = label;
        this.owner = owner;
        this.iconUrl = iconUrl;
        this.thumbUrl = thumbUrl;
        this.summary = summary;
        this.version = version;
    }
}
