/*
 * Sends a byte array, a string or a file as a request body and posts a ProgressEvent on the
 * default EventBus as each quarter of it is written. type is fixed at construction and picks which
 * payload field is filled and how contentLength and writeTo read it; writeTo flushes each
 * 2048-byte piece before passing the fraction sent to reportProgress.
 */
package net.jalvovia;

import app.event.model.ProgressEvent;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

public final class ProgressRequestBody extends RequestBody {

    static final int TYPE_BYTE_ARR = 0;
    static final int TYPE_TEXT = 1;
    static final int TYPE_FILE = 2;

    public final MediaType mediaType;
    public final int type;
    public byte[] body;
    public String reqBody;
    public File bodyFile;
    public final EventBus eventbus = EventBus.getDefault();

    // number of progress steps already posted, one step per stepPercentage
    public int previousStep = 0;
    public final float stepPercentage = 0.25f;

    public ProgressRequestBody(int type, MediaType mediaType, Object object, int tmr
    ) {
        body = null;
        reqBody = null;
        bodyFile = null;
        this.type = type;
        this.mediaType = mediaType;

        // Any other type leaves all three payload fields null.
        switch (type) {
            case TYPE_BYTE_ARR:
                body = (byte[]) object;
                break;
            case TYPE_TEXT:
                reqBody = (String) object;
                break;
            case TYPE_FILE:
                bodyFile = (File) object;
                break;
        }
    }

    public final void reportProgress (float progress) {
        // Posts at most one event per call and advances one step. For 4096 bytes sent in two
        // pieces, 0.5/0.25 = 2 > 0 posts and sets step 1, then 1.0/0.25 = 4 > 1 posts and sets
        // step 2, giving two events in all.
        if (progress/stepPercentage> previousStep) {
            eventbus.post (new ProgressEvent ());
            previousStep++;
        }
    }

    @Override
    public long contentLength() {
        switch (type) {
            case TYPE_BYTE_ARR:
                return body.length;
            case TYPE_TEXT:
                // Uses the media type's charset, or UTF-8 if it names none, which matches the
                // bytes writeTo sends.
                return reqBody.getBytes(mediaType.charset(java.nio.charset.StandardCharsets.UTF_8)).length;
            default:
                return bodyFile.length();
        }
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;

        switch (type) {
            case TYPE_BYTE_ARR:
            case TYPE_TEXT:
                byte[] bytes;
                if (type == TYPE_TEXT) {
                    bytes = reqBody.getBytes(mediaType.charset(java.nio.charset.StandardCharsets.UTF_8));
                } else bytes = body;

                long amount = (long) bytes.length;
                int i = 0;

                // 5000 bytes go out as 2048, 2048 and 904; an empty array writes and reports
                // nothing.
                while (i < amount) {
                    int length = 2048;
                    if (i + length > amount) length = (int) (amount - i);

                    sink.write(bytes, i, length);
                    i += length;

                    sink.flush();
                    reportProgress((float) i / (float) amount);
                }
                break;

            default:
                try {
                    source = Okio.source(bodyFile);
                    long serverFileSize = bodyFile.length();
                    long writtenBytes = 0;

                    long readLen;
                    while (true) {
                        // read moves up to 2048 bytes straight into the sink's buffer and returns
                        // -1 at end of file, so an empty file stops before any division by its
                        // size.
                        if ((readLen = source.read(sink.buffer(), 2048L)) == -1) break;

                        writtenBytes += readLen;
                        sink.flush();

                        reportProgress((float) writtenBytes / (float) serverFileSize);
                    }
                } finally {
                    Util.closeQuietly(source);
                }
                break;
        }
    }
}
