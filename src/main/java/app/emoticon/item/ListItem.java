package app.emoticon.item;

/**
 * A row of the emoticon pack search history list (EmoticonListAdapter: a keyword row, the title
 * row, the text row). The list compares rows by equals (MultiTypeDiffCallback.ThemeDiff).
 */
public interface ListItem {
}
