/*
 * Variant 0 yields view type 6; any other value yields 4.
 */
package app.notification.feed;

public final class ToggleRow extends RowItem {
    public final int variant;

    public ToggleRow(int variant) {
        this.variant = variant;
    }

    @Override
    public int viewType() {
        return variant == 0
                ? 6
                : 4;
    }
}
