package app.model5;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A picture to send with SylelinApi.upload: an open stream, a saved file or a bitmap, posted as the
 * form field fieldName.
 */
public final class PhotoUpload {
    public String fieldName = "image";
    public final String mimeType;
    public final String fileName;
    private final InputStream stream;
    private final File file;
    private final Bitmap bitmap;

    public PhotoUpload(InputStream stream, String mimeType) {
        this.stream = stream;
        this.file = null;
        this.bitmap = null;
        this.mimeType = mimeType;
        this.fileName = mimeType.endsWith("png") ? "image.png" : mimeType.endsWith("gif") ? "image.gif" : "image.jpg";
    }

    public PhotoUpload(String filePath) {
        this.stream = null;
        this.file = new File(filePath);
        this.bitmap = null;
        this.mimeType = "image/jpeg";
        this.fileName = this.file.getName();
    }

    public PhotoUpload(Bitmap bitmap) {
        this.stream = null;
        this.file = null;
        this.bitmap = bitmap;
        this.mimeType = "image/jpeg";
        this.fileName = "image.jpg";
    }

    /** The picture's bytes; a bitmap is encoded as JPEG. The stream is read once and closed. */
    public byte[] readBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (this.bitmap != null) {
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        }
        try (InputStream in = this.stream != null ? this.stream : new FileInputStream(this.file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
