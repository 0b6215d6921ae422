/*
 * Implements ScrollAwareFabHolder by keeping the given EmoticonPackService in a final store field;
 * it has no other shown state or behavior.
 */
package app.emoticon4;

import app.emoticon.api.EmoticonPackService;

public final class EmoticonStore implements ScrollAwareFabHolder {
    public final EmoticonPackService store;

    public EmoticonStore(EmoticonPackService emoticonPackService) {
        this.store = emoticonPackService;
    }
}
