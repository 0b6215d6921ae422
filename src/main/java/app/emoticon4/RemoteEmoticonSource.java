/*
 * Implements StaticEmoticonStore by keeping the EmoticonsEverythingService passed to its
 * constructor in the final source field.
 */
package app.emoticon4;

import app.emoticon.api.EmoticonsEverythingService;

public final class RemoteEmoticonSource implements StaticEmoticonStore {
    public final EmoticonsEverythingService source;

    public RemoteEmoticonSource(EmoticonsEverythingService emoticonsEverythingService) {
        this.source = emoticonsEverythingService;
    }
}
