package app.zip;

import encoding.Hex;

import streams.ByteString;

public abstract class HexConstants {
    public static final ByteString prefixBytes;

    static {
        ByteString empty = ByteString.EMPTY;
        prefixBytes = Hex.decode("000000ffff");
    }
}
