package app.notification.feed;

public final class HeaderRow extends RowItem {
    public final String text;
    public final int viewType;

    /**
     * @param emphasised if true → plain header row (type 1)
     *                   if false → header row with friend request actions (type 3)
     */
    public HeaderRow(String text, boolean emphasised) {
        this.text = text;
        // Type 3 headers show the three friend-request options only while hasFriendRequest is set.
        this.viewType = emphasised
                ? 1
                : 3;
    }

    @Override
    public int viewType() {
        return viewType;
    }
}
