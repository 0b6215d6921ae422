package app.shortcut3;

/**
 * What a shortcut leads to: the bookmarks, the time machine, a forum or a plurker's timeline. code
 * is the number a shortcut is stored under (ShortcutDto.type); a stored number no type has reads as
 * UNKNOWN.
 */
public enum ShortcutType {
    UNKNOWN(0),
    BOOKMARKS(1),
    TIME_MACHINE(2),
    FORUM(3),
    PLURKER(4);

    public final int code;

    ShortcutType(int code) {
        this.code = code;
    }
}
