/*
 * Decodes a GIF read from a FileInputStream into a list of full-canvas ARGB_4444 bitmaps, each
 * paired with a delay in milliseconds. read parses the header, the logical screen descriptor and
 * the global color table, then calls readFrames. readFrames walks the block stream: a graphic
 * control extension sets disposal, transparency and delay for the next image, and each image
 * descriptor is LZW-decoded into indexPixels, drawn over the previous frame according to that
 * frame's disposal method, and appended to frames. Failures set status to 1 rather than throwing,
 * and the block loops stop once hasError is true. getFrame and getDelay serve the decoded list
 * afterwards.
 */
package app.image2;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.n2_2;

import java.io.FileInputStream;
import java.util.Vector;

public final class GifDecoder {
    /**
     * Holds the current data sub-block, filled by readSubBlocks; 256 bytes fits the largest
     * sub-block because its size byte is at most 255.
     */
    public final byte[] block = new byte[256];
    /**
     * Size byte of the last sub-block read; zero is the block terminator that ends skipBlock and
     * the extension loops, and end of stream gives -1, which those loops treat the same way.
     */
    public int blockSize = 0;
    /**
     * Delay in milliseconds from the latest graphic control extension, copied into each stored
     * frame; getDelay also writes its own result here.
     */
    public int delay;
    /**
     * Disposal for the image about to be decoded; once that frame is stored it moves into
     * lastDisposal and is reset to 0.
     */
    public int disposalMethod = 0;

    public int frameCount;
    public int frameHeight;
    public int frameWidth;
    public int frameX;
    public int frameY;
    public boolean hasGlobalColorTable;
    public boolean hasTransparency = false;
    public int height;
    public boolean interlaced;
    public FileInputStream input;
    public boolean localColorTableFlag;
    /**
     * LZW dictionary: prefix[code] is the code of the string without its last byte, and
     * suffix[code] is that last byte; both are allocated on first use and reused across frames.
     */
    public short[] prefix;
    /**
     * 0 means no error so far; 1 marks a format or read failure, tested through hasError.
     */
    public int status;
    public String sourceUrl = "";
    public int transIndex;
    public byte[] suffix;
    /**
     * Holds one code's expansion in reverse order, so popping yields the pixels in stream order;
     * 4097 slots cover the longest chain plus the extra byte pushed for a not-yet-defined code.
     */
    public byte[] pixelStack;
    /**
     * Color indices of the current frame, stored in decode order, so interlaced frames hold their
     * rows in pass order; it is reallocated only when too small.
     */
    public byte[] indexPixels;
    public int width;
    public int globalColorTableSize;
    public int backgroundIndex;
    /**
     * Disposal, position, size and background color of the previous frame, used when the next
     * frame's canvas is prepared.
     */
    public int lastDisposal = 0;
    public Bitmap frameBitmap;
    public Bitmap previousBitmap;
    public int lastBackgroundColor;
    public int lastX;
    public int lastY;
    public int lastWidth;
    public int lastHeight;
    /**
     * Either the frame's local table or the shared global table; every table has 256 entries, so
     * any index byte is in range.
     */
    public int[] activeColorTable;
    public int[] globalColorTable;
    public Vector frames;
    /**
     * Stays false while read's first pass runs, which makes readFrames return after the first
     * image; read sets it to true when it finishes.
     */
    public boolean parsed = false;
    public int backgroundColor;

    /**
     * Reads the delay stored in the frame's size field, or returns -1 for an index outside
     * 0..frameCount-1. Delays under 20 ms become 100 ms, so a stored 0 or 10 yields 100, while a
     * stored 50 stays 50.
     */
    public final int getDelay(int index) {
        this.delay = -1;
        if (index >= 0 && index < this.frameCount) {
            this.delay = ((GifFrame) this.frames.elementAt(index)).size;
            if (this.delay < 20) {
                this.delay = 100;
            }
        }
        return this.delay;
    }

    /**
     * The index wraps modulo frameCount, so callers can keep counting upward: with 3 frames, index
     * 7 returns frame 1. It returns null when no frame has been decoded.
     */
    public final Bitmap getFrame(int index) {
        int count = this.frameCount;
        if (count <= 0) {
            return null;
        }
        return ((GifFrame) this.frames.elementAt(index % count)).frame;
    }

    /**
     * Returns the next byte as 0–255, or -1 at end of stream as InputStream.read does, which
     * leaves status unchanged; only an exception sets status to 1, and then 0 is returned.
     */
    public final int readByte() {
        try {
            return this.input.read();
        } catch (Exception ignored) {
            this.status = 1;
            return 0;
        }
    }

    /**
     * Resets the frame list and the color table so the decoder can be reused, then reads the six
     * header characters; only the "GIF" prefix is checked, not the version letters.
     */
    public final int read(FileInputStream fileInputStream) {
        this.status = 0;
        this.frameCount = 0;
        this.frames = new Vector();
        this.globalColorTable = null;
        this.input = fileInputStream;
        String header = "";
        for (int index = 0; index < 6; index++) {
            header = n2_2.l(header).append((char) readByte()).toString();
        }
        if (!header.startsWith("GIF")) {
            this.status = 1;
        } else {
            this.width = readShort();
            this.height = readShort();
            int packed = readByte();
            this.hasGlobalColorTable = (packed & 128) != 0;
            // Size field n in the low three bits means 2^(n+1) entries: n=0 gives 2 entries and
            // n=7 gives 256.
            this.globalColorTableSize = 2 << (packed & 7);
            this.backgroundIndex = readByte();
            // Discards the pixel aspect ratio byte.
            readByte();
            if (this.hasGlobalColorTable && !hasError()) {
                this.globalColorTable = readColorTable(this.globalColorTableSize);
                // backgroundIndex is at most 255, and the table always has 256 entries, so the
                // lookup stays in range.
                this.backgroundColor = this.globalColorTable == null ? 0 : this.globalColorTable[this.backgroundIndex];
            }
        }
        if (!hasError()) {
            readFrames();
            if (this.frameCount < 0) {
                this.status = 1;
            }
        }
        // Set only after the first readFrames pass, which therefore stopped after one image; a
        // later readFrames call continues from the current stream position.
        this.parsed = true;
        return this.status;
    }

    /**
     * Reads and discards sub-blocks until the zero-size terminator, end of stream or an error.
     */
    public final void skipBlock() {
        do {
            readSubBlocks();
        } while (this.blockSize > 0 && !hasError());
    }

    /**
     * Little-endian 16-bit value, low byte first; Java evaluates the left operand first, so bytes
     * 0x2C 0x01 give 300.
     */
    public final int readShort() {
        return readByte() | (readByte() << 8);
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked. A block that ends early
     * sets status to 1. The method returns the number of bytes placed in block, which is 0 for the
     * terminator.
     */
    public final int readSubBlocks() {
        this.blockSize = readByte();
        int total = 0;
        if (this.blockSize > 0) {
            try {
                while (true) {
                    int size = this.blockSize;
                    if (total >= size) {
                        break;
                    }
                    int read = this.input.read(this.block, total, size - total);
                    if (read == -1) {
                        break;
                    }
                    total += read;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (total < this.blockSize) {
                this.status = 1;
            }
        }
        return total;
    }

    public final boolean hasError() {
        return this.status != 0;
    }

    /**
     * Reads all colorCount RGB triples in one read call; fewer bytes than 3×colorCount sets status
     * and returns null. Each entry is packed as opaque ARGB, so bytes FF 80 00 become 0xFFFF8000.
     * Entries beyond colorCount stay 0, so 0 means transparent in the drawing loop.
     */
    public final int[] readColorTable(int colorCount) {
        int[] table;
        int byteCount = colorCount * 3;
        byte[] bytes = new byte[byteCount];
        int read = 0;
        try {
            read = this.input.read(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (read < byteCount) {
            this.status = 1;
            table = null;
        } else {
            table = new int[256];
            int offset = 0;
            for (int index = 0; index < colorCount; index++) {
                int red = bytes[offset] & 255;
                int green = bytes[offset + 1] & 255;
                int blue = bytes[offset + 2] & 255;
                offset += 3;
                table[index] = 0xff000000 | (red << 16) | (green << 8) | blue;
            }
        }
        return table;
    }

    /**
     * Dispatches on the block introducer: 33 (0x21) is an extension, 44 (0x2C) an image
     * descriptor, 59 (0x3B) the trailer that ends the loop; any other byte is a format error.
     * buffer aliases block, which readSubBlocks fills.
     */
    public final void readFrames() {
        boolean done = false;
        while (!done && !hasError()) {
            int blockType = readByte();
            byte[] buffer = this.block;
            if (blockType != 33) {
                if (blockType != 44) {
                    if (blockType != 59) {
                        this.status = 1;
                    } else {
                        done = true;
                    }
                } else {
                    this.frameX = readShort();
                    this.frameY = readShort();
                    this.frameWidth = readShort();
                    this.frameHeight = readShort();
                    int packed = readByte();
                    this.localColorTableFlag = (packed & 128) != 0;
                    // Same 2^(n+1) rule as the global table; for example, n=3 gives 16 entries.
                    int localTableSize = (int) Math.pow(2.0d, (packed & 7) + 1);
                    this.interlaced = (packed & 64) != 0;
                    if (this.localColorTableFlag) {
                        this.activeColorTable = readColorTable(localTableSize);
                    } else {
                        this.activeColorTable = this.globalColorTable;
                        // transIndex here comes from the latest graphic control extension; when it
                        // matches the background index, the background becomes transparent for
                        // later disposal-to-background fills.
                        if (this.backgroundIndex == this.transIndex) {
                            this.backgroundColor = 0;
                        }
                    }
                    // the transparent entry is cleared while drawing and restored afterwards
                    int savedColor;
                    // With the transparent entry set to 0, the copy loop skips those pixels,
                    // because every opaque entry has alpha 0xFF and is therefore non-zero.
                    if (this.hasTransparency && this.activeColorTable != null) {
                        savedColor = this.activeColorTable[this.transIndex];
                        this.activeColorTable[this.transIndex] = 0;
                    } else {
                        savedColor = 0;
                    }
                    if (this.activeColorTable == null) {
                        this.status = 1;
                    }
                    // The products are computed in long, so sizes such as 65535×65535 (about 4.29
                    // billion) are rejected instead of wrapping to a wrong int.
                    if ((long) this.frameWidth * this.frameHeight > Integer.MAX_VALUE
                            || (long) this.width * this.height > Integer.MAX_VALUE) {
                        this.status = 1;
                    }
                    if (!hasError()) {
                        int pixelCount = this.frameWidth * this.frameHeight;
                        byte[] pixels = this.indexPixels;
                        // Buffers are reused across frames when they are large enough, which
                        // avoids one allocation per frame.
                        if (pixels == null || pixels.length < pixelCount) {
                            this.indexPixels = new byte[pixelCount];
                        }
                        if (this.prefix == null) {
                            this.prefix = new short[4096];
                        }
                        if (this.suffix == null) {
                            this.suffix = new byte[4096];
                        }
                        if (this.pixelStack == null) {
                            this.pixelStack = new byte[4097];
                        }
                        // LZW decoding of the image data
                        int dataSize = readByte();
                        // For the usual data size 8: clear code 256, end code 257, first free slot
                        // 258, codes start 9 bits wide with mask 511.
                        int clearCode = 1 << dataSize;
                        int endCode = clearCode + 1;
                        int initialAvailable = clearCode + 2;
                        int initialCodeSize = dataSize + 1;
                        int initialCodeMask = (1 << initialCodeSize) - 1;
                        // Each root code expands to its own index byte; entries above clearCode
                        // are filled as decoding goes.
                        for (int code = 0; code < clearCode; code++) {
                            this.prefix[code] = 0;
                            this.suffix[code] = (byte) code;
                        }
                        int codeSize = initialCodeSize;
                        int available = initialAvailable;
                        int codeMask = initialCodeMask;
                        // datum accumulates input bits, with bits counting how many it holds; top
                        // is the pixelStack height; first is the first byte of the last expansion;
                        // decoded and pixelIndex count the pixels written.
                        int decoded = 0;
                        int bits = 0;
                        int top = 0;
                        int datum = 0;
                        int blockRemaining = 0;
                        int blockIndex = 0;
                        int first = 0;
                        int pixelIndex = 0;
                        // The outer label lets a clear code restart with oldCode back at -1 while
                        // keeping the pixels decoded so far.
                        decode:
                        while (true) {
                            int oldCode = -1;
                            while (decoded < pixelCount) {
                                int inCode;
                                // A new code is read only when the stack is empty; otherwise the
                                // else branch pops the next pending pixel.
                                if (top == 0) {
                                    // Not enough bits for a code, so the next byte is appended
                                    // above the existing bits, which matches GIF's
                                    // least-significant-bit-first packing. An empty or missing
                                    // sub-block ends decoding, and the remaining pixels are filled
                                    // with index 0.
                                    if (bits < codeSize) {
                                        if (blockRemaining == 0) {
                                            blockRemaining = readSubBlocks();
                                            if (blockRemaining <= 0) {
                                                break decode;
                                            }
                                            blockIndex = 0;
                                        }
                                        datum += (buffer[blockIndex] & 255) << bits;
                                        bits += 8;
                                        blockIndex++;
                                        blockRemaining--;
                                        continue;
                                    }
                                    // Takes the low codeSize bits as the next code; with codeSize
                                    // 9, the mask 511 keeps 9 bits.
                                    inCode = datum & codeMask;
                                    datum >>= codeSize;
                                    bits -= codeSize;
                                    // A code above the next free slot cannot be expanded, and the
                                    // end code stops the image; both leave the rest to the zero
                                    // fill.
                                    if (inCode > available || inCode == endCode) {
                                        break decode;
                                    }
                                    // A clear code restores the starting width and restarts
                                    // dictionary growth at clearCode+2; continuing the outer loop
                                    // resets oldCode.
                                    if (inCode == clearCode) {
                                        codeSize = initialCodeSize;
                                        available = initialAvailable;
                                        codeMask = initialCodeMask;
                                        continue decode;
                                    }
                                    // The first code after a clear is always a root: its byte is
                                    // output directly and no dictionary entry is added.
                                    if (oldCode == -1) {
                                        this.pixelStack[top] = this.suffix[inCode];
                                        top++;
                                        first = inCode;
                                        oldCode = first;
                                        continue;
                                    }
                                    int current;
                                    // A code equal to the slot being defined is oldCode's string
                                    // plus its own first byte; that byte is pushed first because
                                    // the stack is read in reverse.
                                    if (inCode == available) {
                                        this.pixelStack[top] = (byte) first;
                                        current = oldCode;
                                        top++;
                                    } else {
                                        current = inCode;
                                    }
                                    // Walks the prefix chain down to a root, pushing one suffix
                                    // byte per step, so the expansion lands in reverse.
                                    while (current > clearCode) {
                                        this.pixelStack[top] = this.suffix[current];
                                        current = this.prefix[current];
                                        top++;
                                    }
                                    // The root's byte is the first pixel of this expansion; it is
                                    // pushed last so it pops first, and it also becomes the last
                                    // byte of the new entry.
                                    first = this.suffix[current] & 255;
                                    // The dictionary holds at most 4096 codes; once full, decoding
                                    // of this image stops.
                                    if (available >= 4096) {
                                        break decode;
                                    }
                                    this.pixelStack[top] = (byte) first;
                                    top++;
                                    // The new entry is the previous code's string followed by the
                                    // first byte of the current one.
                                    this.prefix[available] = (short) oldCode;
                                    this.suffix[available] = (byte) first;
                                    available++;
                                    // Widens codes when the next free slot reaches a power of two:
                                    // at available 512 with mask 511, 512 & 511 is 0, so codeSize
                                    // becomes 10 and the mask 511+512 = 1023, up to 12 bits.
                                    if ((available & codeMask) == 0 && available < 4096) {
                                        codeSize++;
                                        codeMask += available;
                                    }
                                } else {
                                    // Keeps oldCode unchanged while the stack drains, since inCode
                                    // is copied back into oldCode below.
                                    inCode = oldCode;
                                }
                                top--;
                                this.indexPixels[pixelIndex] = this.pixelStack[top];
                                decoded++;
                                pixelIndex++;
                                oldCode = inCode;
                            }
                            break;
                        }
                        // Pads with index 0 when the data ended before all frameWidth×frameHeight
                        // pixels were produced.
                        for (; pixelIndex < pixelCount; pixelIndex++) {
                            this.indexPixels[pixelIndex] = 0;
                        }
                        // Consumes any sub-blocks left after the end code, up to the terminator,
                        // so the next block introducer is read from the right position.
                        skipBlock();
                        if (!hasError()) {
                            this.frameCount++;
                            this.frameBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_4444);
                            int[] framePixels = new int[this.width * this.height];
                            // apply the disposal method of the previous frame
                            int previousDisposal = this.lastDisposal;
                            // Disposal 1 keeps the previous picture, 2 keeps it and then clears
                            // the previous frame's rectangle, 3 restores the frame before the
                            // previous one. A lastDisposal of 0 (first frame, or no control
                            // extension) leaves the canvas transparent.
                            if (previousDisposal > 0) {
                                if (previousDisposal == 3) {
                                    // frameCount already counts this frame, so count-3 is two
                                    // frames back: while decoding the fourth frame, count is 4 and
                                    // frame 1 is restored. For the first two frames there is
                                    // nothing to restore, and the canvas starts blank.
                                    int count = this.frameCount;
                                    if (count - 2 > 0) {
                                        this.previousBitmap = getFrame(count - 3);
                                    } else {
                                        this.previousBitmap = null;
                                    }
                                }
                                Bitmap bitmap = this.previousBitmap;
                                if (bitmap != null) {
                                    bitmap.getPixels(framePixels, 0, this.width, 0, 0, this.width, this.height);
                                    if (this.lastDisposal == 2) {
                                        // Uses transparent when the current frame has
                                        // transparency, otherwise the background color saved with
                                        // the previous frame.
                                        int fillColor = !this.hasTransparency ? this.lastBackgroundColor : 0;
                                        for (int fillRow = 0; fillRow < this.lastHeight; fillRow++) {
                                            int fillY = this.lastY + fillRow;
                                            // The cleared rectangle is clipped at the canvas
                                            // bottom and right edge: with width 100, lastX 90 and
                                            // lastWidth 20, only 10 pixels per row are cleared.
                                            if (fillY >= this.height) {
                                                break;
                                            }
                                            int start = (fillY * this.width) + this.lastX;
                                            int end = Math.min(this.lastWidth, this.width - this.lastX) + start;
                                            for (; start < end; start++) {
                                                framePixels[start] = fillColor;
                                            }
                                        }
                                    }
                                }
                            }
                            // copy the frame's rows, following the interlace passes if needed
                            int interlaceLine = 0;
                            int increment = 8;
                            int pass = 1;
                            for (int row = 0; row < this.frameHeight; row++) {
                                int line;
                                if (this.interlaced) {
                                    if (interlaceLine >= this.frameHeight) {
                                        pass++;
                                        if (pass == 2) {
                                            interlaceLine = 4;
                                        } else if (pass == 3) {
                                            interlaceLine = 2;
                                            increment = 4;
                                        } else if (pass == 4) {
                                            interlaceLine = 1;
                                            increment = 2;
                                        }
                                    }
                                    line = interlaceLine;
                                    interlaceLine += increment;
                                } else {
                                    line = row;
                                }
                                int y = line + this.frameY;
                                // Rows below the canvas are skipped and each row is clipped at the
                                // right edge; source follows row, the decode order, because
                                // indexPixels is stored that way.
                                if (y < this.height) {
                                    int rowStart = this.width * y;
                                    int dest = this.frameX + rowStart;
                                    int destEnd = dest + this.frameWidth;
                                    int rowEnd = this.width + rowStart;
                                    if (rowEnd < destEnd) {
                                        destEnd = rowEnd;
                                    }
                                    int source = this.frameWidth * row;
                                    while (dest < destEnd) {
                                        int color = this.activeColorTable[this.indexPixels[source] & 255];
                                        source++;
                                        // Zero comes from the cleared transparent entry or from an
                                        // unused table slot, and it leaves the pixel underneath
                                        // showing through.
                                        if (color != 0) {
                                            framePixels[dest] = color;
                                        }
                                        dest++;
                                    }
                                }
                            }
                            this.frameBitmap = Bitmap.createBitmap(framePixels, this.width, this.height, Bitmap.Config.ARGB_4444);
                            int frameDelay = this.delay;
                            GifFrame gifFrame = new GifFrame();
                            gifFrame.frame = this.frameBitmap;
                            gifFrame.size = frameDelay;
                            this.frames.addElement(gifFrame);
                            // Restores the entry cleared before drawing, since the global table is
                            // shared by later frames.
                            if (this.hasTransparency) {
                                this.activeColorTable[this.transIndex] = savedColor;
                            }
                            // Records this frame for the next frame's disposal step. The values
                            // from the control extension are then reset, so an image without its
                            // own extension gets delay 0, no transparency and disposal 0.
                            this.lastDisposal = this.disposalMethod;
                            this.lastX = this.frameX;
                            this.lastY = this.frameY;
                            this.lastWidth = this.frameWidth;
                            this.lastHeight = this.frameHeight;
                            this.previousBitmap = this.frameBitmap;
                            this.lastBackgroundColor = this.backgroundColor;
                            this.disposalMethod = 0;
                            this.hasTransparency = false;
                            this.delay = 0;
                        }
                    }
                    // before parsing has finished only the first frame is read
                    if (!this.parsed) {
                        return;
                    }
                }
            } else {
                // Extension labels: 1 plain text, 249 (0xF9) graphic control, 254 (0xFE) comment,
                // 255 (0xFF) application; all except graphic control and application are skipped.
                int label = readByte();
                if (label == 1) {
                    skipBlock();
                } else if (label == 249) {
                    // Skips the block size byte that precedes the four control bytes.
                    readByte();
                    int packed = readByte();
                    // Bits 2–4 hold the disposal method; unspecified 0 becomes 1 (keep). For
                    // example, packed 0x09 gives disposal 2 and sets the transparency bit.
                    this.disposalMethod = (packed & 28) >> 2;
                    if (this.disposalMethod == 0) {
                        this.disposalMethod = 1;
                    }
                    this.hasTransparency = (packed & 1) != 0;
                    // The delay is stored in hundredths of a second, so 10 becomes 100 ms.
                    this.delay = readShort() * 10;
                    this.transIndex = readByte();
                    // Consumes the terminator that follows the control block.
                    readByte();
                } else if (label == 254) {
                    skipBlock();
                } else if (label != 255) {
                    skipBlock();
                } else {
                    // The first sub-block carries the 11-byte application identifier; only
                    // NETSCAPE2.0 data is walked here, and other application data is skipped.
                    readSubBlocks();
                    String application = "";
                    for (int index = 0; index < 11; index++) {
                        application = n2_2.l(application).append((char) buffer[index]).toString();
                    }
                    if (application.equals("NETSCAPE2.0")) {
                        do {
                            readSubBlocks();
                            // the loop count is read but not used
                            if (buffer[0] == 1) {
                                byte low = buffer[1];
                                byte high = buffer[2];
                            }
                        } while (this.blockSize > 0 && !hasError());
                    } else {
                        skipBlock();
                    }
                }
            }
        }
    }
}
