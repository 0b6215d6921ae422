/*
 * Pairs an int index with an okio ByteString value; both fields are final.
 */
package app.zip;

import okio.ByteString;

public final class KeyedValue {
    public final int index;
    public final ByteString value;

    public KeyedValue(int key, ByteString bits) {
        this.index = key;
        this.value = bits;
    }
}
