/*
 * Holds prefixBytes, a constant okio ByteString decoded once from a hex literal.
 */
package app.zip;

import okio.ByteString;

public abstract class HexConstants {
    public static final ByteString prefixBytes;

    static {
        ByteString empty = ByteString.EMPTY;
        prefixBytes = ByteString.decodeHex("000000ffff");
    }
}
