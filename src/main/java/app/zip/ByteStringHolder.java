/*
 * Wrapper that holds one okio ByteString in its final bytes field.
 */
package app.zip;

import okio.ByteString;

public final class ByteStringHolder {
    public final ByteString bytes;

    public ByteStringHolder(ByteString bytes) {
        this.bytes = bytes;
    }
}
