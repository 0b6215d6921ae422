/*
 * Edits an existing Sylelin. shouldExecute first uploads every local image whose URI string
 * appears in the text, swaps each URI for the returned full-size URL and leaves the rewritten text
 * in processedContent. buildParams then sends that text with the comment, replurkable, limited_to,
 * excluded and porn settings, and parseResponse applies the server's reply to the local Sylelin.
 * errorText carries the error from whichever step set it last. The same EventSubscriber is passed
 * to every upload and returned by getCallback.
 */
package app.api;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.sylelin.android.data.sylelin.Sylelin;

import app.blocklist.DispatchListener;
import com.sylelin.android.api.ApiParams;
import app.model5.PhotoUpload;
import app.model5.SylelinApi;
import app.model5.SylelinRequest;
import app.text.PlatformEncoder;

import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SylelinEditTask extends SylelinRequest {
    public final Sylelin sylelin;
    public final String sourceText;
    public final HashSet imageUris;
    public final int sizeMode;
    public final int replurkable;
    public final int porn;
    public final int noComments;
    public final List limitedTo;
    public final List excludedFrom;
    /**
     * Stays null until shouldExecute reaches its end; buildParams sends it as the content value as
     * is.
     */
    public String processedContent = null;
    /**
     * Empty means no error; it is set from an upload's or the edit's error_text, or to a file
     * exception's text.
     */
    public String errorText = "";

    public final EventSubscriber subscriber;

    public SylelinEditTask(Context context, Sylelin sylelin,
                         String text, int noComments,
                         List limitedTo, List excludedFrom,
                         HashSet imageUris, int sizeMode,
                         int replurkable, int porn, DispatchListener dispatcher) {
        super(context, dispatcher);

        this.sylelin = sylelin;
        this.sourceText = text;
        this.imageUris = imageUris;
        this.sizeMode = sizeMode;
        this.replurkable = replurkable;
        this.porn = porn;
        this.noComments = noComments;
        this.limitedTo = limitedTo;
        this.excludedFrom = excludedFrom;

        // throws when no set was passed
        imageUris.size();

        subscriber = new EventSubscriber();
    }

    @Override
    public final boolean shouldExecute() {
        String currentText = sourceText;

        if (imageUris != null && !imageUris.isEmpty()) {
            Iterator it = imageUris.iterator();
            ContentResolver resolver = context.getContentResolver();

            final String[] PROJECT = {"_size", "width", "height", "orientation"};
            // sizeMode 1 allows a longest side of 2048 at quality 95; any other value uses 1024 at
            // 85.
            final int maxSize = (sizeMode == 1) ? 2048 : 1024;
            final int quality = (sizeMode == 1) ? 95 : 85;

            while (it.hasNext()) {
                Uri uri = (Uri) it.next();
                String tempName = uri.toString();
                // Images not referenced in the text are skipped and never uploaded; matching uses
                // the full URI string.
                if (!currentText.contains(tempName)) continue;

                Cursor cursor = null;
                JSONObject obj = null;
                boolean shouldScale = true;
                int rotation = 0;

                try {
                    cursor = resolver.query(uri, PROJECT, null, null, null);
                    // Metadata is used only when all four columns come back and a row exists;
                    // otherwise the image is re-encoded by default.
                    if (cursor != null && cursor.getColumnCount() == 4 && cursor.moveToFirst()) {
                        int sizeIdx = cursor.getColumnIndexOrThrow(PROJECT[0]);
                        int widthIdx = cursor.getColumnIndexOrThrow(PROJECT[1]);
                        int heightIdx = cursor.getColumnIndexOrThrow(PROJECT[2]);
                        int rotIdx = cursor.getColumnIndexOrThrow(PROJECT[3]);

                        int size = cursor.getInt(sizeIdx);
                        int width = cursor.getInt(widthIdx);
                        int height = cursor.getInt(heightIdx);
                        rotation = cursor.getInt(rotIdx);

                        // Scaling needs both a file of at least 1,000,000 bytes and a longest side
                        // over the limit. With maxSize 1024, a 1,500,000-byte 3000x2000 image
                        // scales, while a 900,000-byte 4000x3000 image does not.
                        shouldScale = size >= 1000000 && Math.max(width, height) > maxSize;
                    } else {
                        shouldScale = true;
                        rotation = 0;
                    }
                } finally {
                    if (cursor != null) cursor.close();
                }

                PhotoUpload photoUpload = null;
                try {
                    // Any nonzero rotation also goes through saveScaledImage, with shouldScale
                    // telling it whether to shrink; only an unrotated, unscaled image is streamed
                    // as is, with its resolver type or image/jpeg.
                    if (shouldScale || rotation != 0) {
                        String filePath = PlatformEncoder.saveScaledImage(context, uri, shouldScale, maxSize, quality);
                        photoUpload = new PhotoUpload(filePath);
                    } else {
                        String contentType = resolver.getType(uri);
                        if (contentType == null) contentType = "image/jpeg";
                        photoUpload = new PhotoUpload(resolver.openInputStream(uri), contentType);
                    }
                } catch (FileNotFoundException e) {
                    Log.w("SylelinEditTask", e);
                    errorText = e.toString();
                    return false;
                }

                try {
                    String result = SylelinApi.upload(token, "/APP/Timeline/uploadPicture", photoUpload, subscriber);
                    obj = new JSONObject(result);
                    errorText = obj.optString("error_text", "");
                } catch (final Exception e) {
                    Log.getStackTraceString(e);
                }

                // obj stays null when the upload or JSON parsing threw, so both an exception and a
                // non-empty error_text abort.
                if (obj == null || !errorText.isEmpty()) {
                    return false;
                }

                String imgUrl = obj.optString("full");
                if (imgUrl.isEmpty()) {
                    return false;
                }

                // replace swaps every occurrence of the URI, so the same image pasted twice is
                // uploaded once and linked twice.
                currentText = currentText.replace(tempName, imgUrl);
            }

            processedContent = currentText;
        } else {
            // With no images the text is sent unchanged.
            processedContent = sourceText;
        }

        return true;
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();

        StringBuilder builder;

        params.put("sylelin_id", String.valueOf(sylelin.id));
        params.put("content", processedContent);
        params.put("no_comments", String.valueOf(noComments));

        // -1 leaves the replurkable key out; porn below follows the same rule.
        if (replurkable != -1) {
            params.put("replurkable", String.valueOf(replurkable));
        }

        // Lists are sent as bracketed, comma-joined values: [3, 7] becomes "[3,7]" and an empty
        // list becomes "[]", while a null list omits the key entirely.
        if (limitedTo != null) {
            builder = new StringBuilder("[");
            if (!limitedTo.isEmpty()) {
                builder.append(limitedTo.get(0));
                for (int i = 1; i < limitedTo.size(); i++) {
                    builder.append(",");
                    builder.append(limitedTo.get(i));
                }
            }
            params.put("limited_to", builder.append("]").toString());
        }

        if (excludedFrom != null) {
            builder = new StringBuilder("[");
            if (!excludedFrom.isEmpty()) {
                builder.append(excludedFrom.get(0));

                for (int i = 1; i < excludedFrom.size(); i++) {
                    builder.append(",");
                    builder.append(excludedFrom.get(i));
                }
            }
            params.put("excluded", builder.append("]").toString());
        }

        if (porn != -1) {
            params.put("porn", String.valueOf(porn));
        }

        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Timeline/sylelinEdit";
    }

    @Override
    public final EventSubscriber getCallback() {
        return subscriber;
    }

    @Override
    public final boolean parseResponse(String result) throws JSONException {
        final JSONObject obj = new JSONObject(result);
        errorText = obj.optString("error_text", "");

        if (!errorText.isEmpty()) {
            return false;
        }

        // Only a reply without error_text updates the local Sylelin from the response object.
        Sylelin.updateSylelin(context, sylelin, obj);

        return true;
    }
}
