/*
 * Holds a final reference to one EmoticonPacksFragment and nothing else.
 */
package app.emoticon;

public final class OwnerRef {
    public final EmoticonPacksFragment owner;

    public OwnerRef(EmoticonPacksFragment emoticonPacksFragment) {
        super();
        this.owner = emoticonPacksFragment;
    }
}
