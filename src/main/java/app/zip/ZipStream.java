/*
 * Pairs an okio Buffer with raw deflate streaming. The inflating form reads compressed bytes out
 * of buffer through an InflaterSource; the deflating form writes compressed output into buffer
 * through a DeflaterSink. Both engines are built with nowrap true, so no zlib header or checksum
 * is expected or written.
 */
package app.zip;

import okio.Buffer;

import okio.InflaterSource;

import okio.Okio;
import okio.Source;

import okio.DeflaterSink;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZipStream implements Closeable {
    public final Object engine;
    public final boolean nowrap;
    public final Closeable stream;
    // 1 inflates, any other mode deflates
    public final int mode;
    public final Buffer buffer;

    public ZipStream(int bufferSize, boolean usePool) {
        // The bufferSize argument is stored as mode and only selects the engine; it sizes nothing.
        this.mode = bufferSize;
        Buffer buf;
        Object eng;
        switch (bufferSize) {
            case 1:
                // The nowrap field only records usePool; the engines below are raw whatever it
                // holds.
                this.nowrap = usePool;
                buf = new Buffer();
                this.buffer = buf;
                eng = new Inflater(true);
                this.engine = eng;
                this.stream = new InflaterSource(Okio.buffer((Source) buf), (Inflater) eng);
                break;
            default:
                this.nowrap = usePool;
                buf = new Buffer();
                this.buffer = buf;
                // Level -1 is Deflater.DEFAULT_COMPRESSION.
                eng = new Deflater(-1, true);
                this.engine = eng;
                this.stream = new DeflaterSink(buf, (Deflater) eng);
                break;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            // Mode 0 closes the sink; every other mode, 1 included, closes the source.
            case 0:
                ((DeflaterSink) this.stream).close();
                break;
            default:
                ((InflaterSource) this.stream).close();
                break;
        }
    }
}
