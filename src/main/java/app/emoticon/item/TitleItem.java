package app.emoticon.item;

/** The title row of the emoticon pack search history list; its text is the layout's own. */
public final class TitleItem implements ListItem {
    public static final TitleItem INSTANCE = new TitleItem();

    private TitleItem() {
    }

    @Override
    public String toString() {
        return "TitleItem";
    }
}
