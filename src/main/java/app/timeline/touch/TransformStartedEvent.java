/*
 * Singleton marker event with equality by type alone: any TransformStartedEvent equals another,
 * its hash is a fixed constant, and its text is TransformStarted.
 */
package app.timeline.touch;

import app.time.TimeFormatter;

public final class TransformStartedEvent extends TimeFormatter {
    public static final TransformStartedEvent INSTANCE = new TransformStartedEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The implicit public constructor can make more instances, so equality checks the type
        // rather than identity.
        if (!(obj instanceof TransformStartedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1086331737;
    }

    @Override
    public final String toString() {
        return "TransformStarted";
    }
}
