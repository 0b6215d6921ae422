package listener;

import app.emoticon3.AppSession;

/**
 * The static emoticon database's type converter: a static emoticon's set (AppSession) is stored as
 * its value and read back with fromInt.
 */
public final class ArticleActionListener {

    /** The set stored as value; an unknown value throws IllegalArgumentException. */
    public static AppSession fromInt(int value) {
        for (AppSession session : AppSession.values()) {
            if (session.value == value) {
                return session;
            }
        }
        throw new IllegalArgumentException("Unknown static emoticon type " + value);
    }
}
