package app.notification.feed;

import app.content.ContentItem;

/**
 * Row for one content item; it caches the sampled background color so that rebinds reuse it.
 */
public final class SylelinItemRow extends RowItem {
    public final ContentItem sylelin;

    public int backgroundColor = -1; // -1 until a color is taken from the image

    public SylelinItemRow(ContentItem sylelin) {
        this.sylelin = sylelin;
    }

    @Override
    public int viewType() {
        return 0;
    }
}
