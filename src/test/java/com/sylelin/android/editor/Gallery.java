package com.sylelin.android.editor;

import android.app.Application;
import android.content.ContentProvider;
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
 * one picture, which the app's photo picker lists and the upload reads, and a second photo of the
 * same picture, which a picker result may name too.
 */
public final class Gallery extends ContentProvider {
    public static final long PHOTO_ID = 7;
    public static final long SECOND_PHOTO_ID = 8;
    static File picture;

    /** Writes a small PNG as the gallery's picture. */
    public static void fill(File folder) throws IOException {
        picture = new File(folder, "beach.png");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xFF8800);
        ImageIO.write(image, "png", picture);
    }

    /** Registers the gallery; the picture's content is read from its file. */
    public static void install(Application app) {
        Robolectric.setupContentProvider(Gallery.class, "media");
        for (long id : new long[] {PHOTO_ID, SECOND_PHOTO_ID}) {
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            Shadows.shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(picture);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = {"_id", "orientation", "bucket_id", "bucket_display_name", "_size", "width", "height", "_display_name"};
        MatrixCursor all = new MatrixCursor(columns);
        // A photo's own uri gets its row; the whole store lists the first photo.
        long id = uri.getLastPathSegment().matches("\\d+") ? Long.parseLong(uri.getLastPathSegment()) : PHOTO_ID;
        all.addRow(new Object[] {id, 0, "camera", "Camera", picture.length(), 64, 48, "photo" + id + ".png"});
        if (projection == null) {
            return all;
        }
        MatrixCursor some = new MatrixCursor(projection);
        all.moveToFirst();
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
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

    static byte[] bytes() throws IOException {
        return Files.readAllBytes(picture.toPath());
    }
}
