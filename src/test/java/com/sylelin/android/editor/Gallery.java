/*
 * Serves two PNG pictures to the app as its media store under authority "media". fill writes the
 * files and keeps them in static fields; install registers the provider and one input-stream
 * supplier per picture uri; query answers the listing and single-picture lookups; bytes reads a
 * file back to compare with an upload. fill must run before the streams, query or bytes are used,
 * since all of them read the files it sets.
 */
package com.sylelin.android.editor;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The device's photo gallery for the editor's tests: the media store (authority "media") holding
 * two pictures, which the app's photo picker lists and the upload reads.
 */
public final class Gallery extends ContentProvider {
    /**
     * Row id of the first picture and the last segment of its content uri, which therefore ends in
     * "/7".
     */
    public static final long PHOTO_ID = 7;
    /** The gallery's second picture, listed after the first. */
    public static final long SECOND_ID = 8;
    /**
     * Shared by every static and provider method; null until fill runs.
     */
    static File picture;
    static File second;

    /** Writes two small PNGs, each with a pixel of its own, as the gallery's pictures. */
    public static void fill(File folder) throws IOException {
        picture = new File(folder, "beach.png");
        second = new File(folder, "dunes.png");
        for (File file : new File[] {picture, second}) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            // The single differing pixel makes the two files' bytes differ, so a test can tell
            // which upload holds which picture; 64 by 48 matches the width and height columns that
            // query reports.
            image.setRGB(3, 4, file == picture ? 0xFF8800 : 0x3366CC);
            ImageIO.write(image, "png", file);
        }
    }

    /** Registers the gallery; each picture's content is read from its file. */
    public static void install(Application app) {
        Robolectric.setupContentProvider(Gallery.class, "media");
        for (long id : new long[] {PHOTO_ID, SECOND_ID}) {
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            // A new stream is opened on each read; the checked FileNotFoundException cannot leave
            // the lambda, so it is rethrown unchecked.
            Shadows.shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file(id));
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private static File file(long id) {
        return id == PHOTO_ID ? picture : second;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = {"_id", "orientation", "bucket_id", "bucket_display_name", "_size", "width", "height", "_display_name"};
        MatrixCursor all = new MatrixCursor(columns);
        all.addRow(new Object[] {PHOTO_ID, 0, "camera", "Camera", picture.length(), 64, 48, picture.getName()});
        all.addRow(new Object[] {SECOND_ID, 0, "camera", "Camera", second.length(), 64, 48, second.getName()});
        // A uri ending in digits, such as .../media/8, names one picture; any other uri, such as
        // the bare collection, gets both rows.
        if (!uri.getLastPathSegment().matches("\\d+")) {
            return all;
        }
        // A picture's own uri: its row, with the columns asked for (all without a projection).
        projection = projection == null ? columns : projection;
        MatrixCursor some = new MatrixCursor(projection);
        // Id 7 selects row 0; any other numeric id, not only 8, selects the second picture's row.
        all.moveToPosition(ContentUris.parseId(uri) == PHOTO_ID ? 0 : 1);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // Each value is read back as a string, so numeric columns such as width arrive as text
            // like "64".
            row[i] = all.getString(all.getColumnIndexOrThrow(projection[i]));
        }
        some.addRow(row);
        return some;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    static byte[] bytes(long id) throws IOException {
        return Files.readAllBytes(file(id).toPath());
    }
}
