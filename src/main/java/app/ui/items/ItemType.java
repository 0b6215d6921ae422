package app.ui.items;

/**
 * The kind of a settings row. The list adapter uses the ordinal as the view type: ITEM,
 * ITEM_SWITCH and ITEM_STATUS share the toggle row (a switch for ITEM_SWITCH, On/Off text for
 * ITEM_STATUS), ITEM_GROUP_TITLE is a section header and ITEM_TOKEN a plain text row.
 */
public enum ItemType {
    ITEM,
    ITEM_SWITCH,
    ITEM_STATUS,
    ITEM_GROUP_TITLE,
    ITEM_TOKEN
}
