/*
 * Byte-level helpers over segmented buffers. readUtf8Line handles LF and CRLF line endings. select
 * walks the buffer's bytes through the int-array trie in options.u, following each segment's f
 * link until it returns to head, which marks the end of data. The class also holds a lowercase hex
 * digit table and decimal digit limits.
 */
package buffer;

import id.k;

import ne.D_2;
import ne.j_2;
import ne.y_2;

import qd.a_2;

public abstract class BufferUtil {
    public static final byte[] HEX_DIGITS;
    public static final long[] LONG_DIGIT_LIMITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(a_2.a);
        k.e(bytes, "getBytes(...)");
        HEX_DIGITS = bytes;
        // For i from 1 to 18, entry i is the largest value with i decimal digits, with -1 at index
        // 0 and Long.MAX_VALUE at index 19.
        LONG_DIGIT_LIMITS = new long[]{-1, 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE};
    }

    public static final String readUtf8Line(j_2 buffer, long newline) {
        k.f(buffer, "<this>");
        // newline is the index of the '\n', and requiring newline > 0 keeps crIndex from being -1.
        // For "ab\r\n", newline is 3 and byte 2 is 13, so the text is cut at 2 and c0 receives 2
        // to cover both terminator bytes.
        if (newline > 0) {
            long crIndex = newline - 1;
            // drop a trailing '\r' together with the '\n'
            if (buffer.k(crIndex) == 13) {
                String lineBeforeCr = buffer.a0(crIndex, a_2.a);
                buffer.c0(2L);
                return lineBeforeCr;
            }
        }
        String line = buffer.a0(newline, a_2.a);
        buffer.c0(1L);
        return line;
    }

    public static final int select(j_2 buffer, y_2 options, boolean selectTruncated) {
        k.f(buffer, "<this>");
        k.f(options, "options");
        D_2 head = buffer.t;
        // An empty buffer returns -2 when truncated matches were requested, and -1 otherwise.
        if (head == null) {
            return !selectTruncated ? -1 : -2;
        }
        int pos = head.b;
        int limit = head.c;
        byte[] data = head.a;
        D_2 segment = head;
        int triePos = 0;
        int prefixIndex = -1;
        outer:
        while (true) {
            int nextTriePos = triePos + 1;
            int[] trie = options.u;
            int scanOrSelect = trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = trie[nextTriePos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // scan node: every byte of the run has to match
                int scanLimit = scanOrSelect * -1 + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    int afterByte = triePos + 1;
                    if (currentByte != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = afterByte == scanLimit;
                    if (nextPos == limit) {
                        k.c(segment);
                        segment = segment.f;
                        k.c(segment);
                        nextPos = segment.b;
                        limit = segment.c;
                        data = segment.a;
                        // Returning to head means the data has run out. If this happens mid-run,
                        // the match is truncated; if the run is complete, matching goes on with
                        // segment set to null.
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[afterByte];
                        break;
                    }
                    pos = nextPos;
                    triePos = afterByte;
                }
            } else {
                // select node: look for the current byte among the choices
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (currentByte == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            k.c(segment);
                            nextPos = segment.b;
                            limit = segment.c;
                            data = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is the matched option's index, while a negative step is the next
            // node's trie position, negated.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // The data ended before the trie did, so the result is -2 when truncated matches were
        // requested, and otherwise the last option index seen on the path, or -1.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
