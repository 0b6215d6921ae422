package listener;

import app.emoticon3.StaticEmoticonType;

/**
 * The static emoticon database's type converter: a static emoticon's set (StaticEmoticonType) is stored as
 * its value and read back with fromInt.
 */
public final class ArticleActionListener {

    /** The set stored as value; an unknown value throws IllegalArgumentException. */
    public static StaticEmoticonType fromInt(int value) {
        for (StaticEmoticonType session : StaticEmoticonType.values()) {
            if (session.value == value) {
                return session;
            }
        }
        throw new IllegalArgumentException("Unknown static emoticon type " + value);
    }
}
