package app.emoticon.item;

/** The text row of the emoticon pack search history list; its text is the layout's own. */
public final class BodyItem implements ListItem {
    public static final BodyItem INSTANCE = new BodyItem();

    private BodyItem() {
    }

    @Override
    public String toString() {
        return "BodyItem";
    }
}
