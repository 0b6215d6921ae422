/*
 * Posts a new sylelin in two phases. shouldExecute must run before buildParams, because
 * buildParams sends processedContent, which stays null until every referenced picture uploads
 * successfully. Each upload reuses the token and the shared uploadProgress subscriber.
 * parseResponse records error_text or the posted sylelin, then refreshes the current user in
 * Plurkers.instance from AccountTokenStore.
 */
package app.api;

import listeners.RequestListener;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.preferences.AccountTokenStore;

import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import placement.AnchorPlacement;

import com.sylelin.android.api.ApiParams;
import app.model5.PhotoUpload;
import app.model5.SylelinApi;
import app.model5.SylelinRequest;
import app.text.PlatformEncoder;

import sylelin.editor.callbacks.PollData;

/**
 * Posts a new sylelin. shouldExecute first uploads each picture the content refers to and swaps its
 * uri for the returned url. buildParams then sends the rewritten content.
 */
public final class SylelinAddRequest extends SylelinRequest {

    /**
     * Qualifier of the sylelin.
     */
    public final String  qualifier;

    /**
     * Content of the sylelin; picture uris in it are replaced by the uploaded urls.
     */
    public final String  content;

    /**
     * Language of the sylelin's content.
     */
    public final String            language;

    /**
     * Sent as no_comments.
     */
    public final int    noComments;

    /**
     * Entries sent as limited_to.
     */
    public final LinkedList    limitedTo;

    /**
     * Entries sent as excluded.
     */
    public final LinkedList    excluded;

    /**
     * Picture uris to upload when the content refers to them.
     */
    public final HashSet           mediaUris;

    /**
     * 1 scales pictures to at most 2048 pixels at quality 95, otherwise 1024 at quality 85.
     */
    public final int imageSize;

    /**
     * Whispers only: sent as publish_to_followers.
     */
    public final boolean publishToFollowers;

    /**
     * Whispers only: sent as publish_to_anonymous.
     */
    public final boolean publishToAnonymous;

    /**
     * Sent as replurkable unless it is -1.
     */
    public final int replurkable;

    /**
     * Sent as porn unless it is -1.
     */
    public final int porn;

    /**
     * Optional poll sent with the sylelin.
     */
    public final PollData poll;

    /**
     * User object
     */
    public final UserObject user;

    /**
     * Passed to {@link SylelinApi#upload} with each picture and returned by {@link #getCallback()}.
     */
    public final EventSubscriber uploadProgress;

    // intermediate variable
    public String processedContent = null;
    /**
     * Holds the last error_text from an upload or from the post, or the exception text when a
     * picture cannot be opened. An empty string means no error was seen.
     */
    public String errorText = "";
    /**
     * Set only when parseResponse finds no error_text.
     */
    public Sylelin postedSylelin;

    public SylelinAddRequest(Context context, String content, String qualifier,
                           String language, int noComments,
                           LinkedList limitedTo, LinkedList excluded,
                           HashSet uris, int image_size, boolean publishToFollowers, boolean publishToAnonymous,
                           int replurkable, int porn, PollData poll, RequestListener c) {
        super(context, c);
        this.content = content;
        this.qualifier = qualifier;
        this.language = language;
        this.noComments = noComments;
        this.excluded = excluded;
        this.limitedTo = limitedTo;
        this.mediaUris = uris;
        this.imageSize = image_size;
        this.publishToFollowers = publishToFollowers;
        this.publishToAnonymous = publishToAnonymous;
        this.replurkable = replurkable;
        this.porn = porn;
        this.poll = poll;
        // The user is captured at construction, so parseResponse later reads the stored data for
        // this user's token even if another user has become current since.
        this.user = User.INSTANCE.getUserObject();
        uris.size();
        uploadProgress = new EventSubscriber();
    }

    @Override
    public final boolean shouldExecute() {
        // Replacements accumulate in tempContent, and processedContent is written only once all
        // uploads succeed. Any early false return therefore leaves processedContent null and
        // discards earlier replacements.
        String tempContent = this.content;
        if (this.mediaUris == null || this.mediaUris.isEmpty()) {
            this.processedContent = tempContent;
            return true;
        } else {
            Iterator it = this.mediaUris.iterator();
            Context context = this.context;
            ContentResolver resolver = context.getContentResolver();
            final String[] proj = {"_size", "width", "height", "orientation"};
            int size;
            int quality;
            // For example, imageSize 0 selects a 1024-pixel limit at quality 85, while imageSize 1
            // selects 2048 at quality 95.
            if (this.imageSize == 1) {
                size = 2048;
                quality = 95;
            } else {
                size = 1024;
                quality = 85;
            }

            while (it.hasNext()) {
                Uri imageUri = (android.net.Uri) it.next();
                String path = imageUri.toString();
                // A uri is uploaded only if its string appears in the content, so selected
                // pictures that have been removed from the text are skipped.
                if (!tempContent.contains(path)) {
                    continue;
                }
                Cursor cursor = null;

                int w = 0;
                int h = 0;
                int length = 0;
                int orientation = 0;
                boolean needResize = true;
                try {
                    cursor = resolver.query(imageUri, proj,
                            null, null, null);
                    // Unless the query returns a row with all four columns, needResize stays true and
                    // orientation stays 0, so the picture goes through saveScaledImage.
                    if (cursor != null && cursor.getColumnCount() == 4 && cursor.moveToFirst()) {
                        int lengthCol = cursor.getColumnIndexOrThrow(proj[0]);
                        int widthCol = cursor.getColumnIndexOrThrow(proj[1]);
                        int heightCol = cursor.getColumnIndexOrThrow(proj[2]);
                        int orientationCol = cursor.getColumnIndexOrThrow
                                (proj[3]);
                        length = cursor.getInt(lengthCol);
                        w = cursor.getInt(widthCol);
                        orientation = cursor.getInt(orientationCol);
                        h = cursor.getInt(heightCol);

                        // A resize is needed only when the file is at least 1,000,000 bytes and
                        // its longer side exceeds the limit. For example, a 3,000,000-byte
                        // 4000×3000 picture with a 1024 limit gets resized. A 2,000,000-byte
                        // 1000×800 picture does not.
                        if (length < 1000000) {
                            needResize = false;
                        }

                        if (needResize && Math.max(w, h) <= size) {
                            needResize = false;
                        }
                    }
                } finally {
                    if (null != cursor)
                        cursor.close();
                }

                PhotoUpload photoUp = null;
                try {
                    // The raw stream is uploaded only when no resize is needed and orientation is
                    // 0. A rotated picture still goes through saveScaledImage, with needResize
                    // false.
                    if (!needResize && orientation == 0) {
                        String mime = resolver.getType(imageUri);
                        if (mime == null) {
                            // When the resolver reports no type, the stream is uploaded as
                            // image/jpeg.
                            mime = "image/jpeg";
                        }
                        photoUp = new PhotoUpload(resolver.openInputStream
                                (imageUri), mime);
                    } else {
                        String cachePath = PlatformEncoder
                                .saveScaledImage(context, imageUri, needResize,
                                        size, quality);
                        photoUp = new PhotoUpload(cachePath);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    errorText = e.toString();
                    return false;
                }

                JSONObject json = null;
                try {
                    final String rawResponse = SylelinApi.upload(token, "/APP/Timeline/uploadPicture", photoUp, uploadProgress);
                    json = new JSONObject(rawResponse);
                    errorText = json.optString("error_text", "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (json == null || !this.errorText.isEmpty()) {
                    return false;
                }

                // The upload must return a non-empty full url. Otherwise the post stops here.
                String full = json.optString("full");
                if (full.isEmpty()) {
                    return false;
                }

                // replace swaps every occurrence of the uri in the content, not only the first.
                tempContent = tempContent.replace(path, full);
            }
            this.processedContent = tempContent;
        }
        return true;
    }

    @Override
    public final ApiParams buildParams() {
        final ApiParams params = ApiParams.create();
        final String qualifier = this.qualifier;
        params.put("qualifier", qualifier);
        params.put("lang", this.language);
        params.put("content", this.processedContent);
        params.put("no_comments", String.valueOf(this.noComments));
        String param;
        if (null != this.limitedTo && !this.limitedTo.isEmpty()) {
            // Entries are joined inside brackets with commas. For example, entries 3 and 7 produce
            // [3,7].
            param = "[" + this.limitedTo.get(0);
            for (int i = 1; i < this.limitedTo.size(); i++) {
                param = AnchorPlacement.concat(param, ",").append(this.limitedTo.get(i)).toString();
            }
            param += "]";
            params.put("limited_to", param);
        }
        if (null != this.excluded && !this.excluded.isEmpty()) {
            param = "[" + this.excluded.get(0);
            for (int i = 1; i < this.excluded.size(); i++) {
                param = AnchorPlacement.concat(param, ",").append(this.excluded.get(i))
                        .toString();
            }
            param += "]";
            params.put("excluded", param);
        }
        // A value of -1 omits the parameter entirely, so the server's own default applies.
        if (this.replurkable != -1) {
            params.put("replurkable", String.valueOf(this.replurkable));
        }
        if (this.porn != -1) {
            params.put("porn", String.valueOf(this.porn));
        }
        // The publish flags are sent as 1 or 0, and only for the whispers qualifier, compared
        // ignoring case.
        if (qualifier.equalsIgnoreCase("whispers")) {
            params.put("publish_to_followers", this.publishToFollowers ? "1"
                    : "0");
            params.put("publish_to_anonymous", this.publishToAnonymous ? "1"
                    : "0");
        }
        if (null != this.poll) {
            JSONObject json = PollData.toJson(this.poll);
            // When PollData.toJson returns null, the poll key is still put, with a null value.
            params.put("poll", (null != json) ? json.toString() : null);
        }

        return params;
    }

    @Override
    public final String getPath() {
        return "/APP/Timeline/sylelinAdd";
    }

    @Override
    public final EventSubscriber getCallback() {
        // This is the same subscriber that every picture upload in shouldExecute reports to.
        return uploadProgress;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        this.errorText = json.optString("error_text", "");
        // When the post is rejected, no sylelin is parsed and the stored user data is left
        // untouched.
        if (!this.errorText.isEmpty()) {
            return false;
        }
        final Context context = this.context;
        this.postedSylelin = Sylelin.getSylelin(context, json);
        final AccountTokenStore store = AccountTokenStore.getInstance();
        // After a successful post, the current user's stored data is parsed and refreshed in
        // Plurkers. If that data is not JSON, a JSONException propagates even though the sylelin was
        // posted.
        final String userData = store.getUserData(this.user.token);
        final JSONObject userJson = new JSONObject(userData);
        final Plurker plurker = Plurker.parsePlurker(userJson);
        final Plurkers plurkers = Plurkers.instance;
        plurkers.put(plurker);
        return true;
    }
}
