/*
 * Edits an existing response. Like the add request, shouldExecute uploads each local picture still
 * referenced in the text, swaps its uri for the returned url and stores the result in
 * resolvedContent for buildParams. Here, though, rotation comes from the image file's EXIF data
 * rather than a content-provider column, and the cutoff for sending unscaled is a fixed byte size.
 * On success parseResponse posts the edited text on the default EventBus and clears the current
 * user's isEditableByReward flag.
 */
package app.response;

import exif.ExifReader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bumptech.glide.f_2;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import app.event.model.TimedEntry;
import com.sylelin.android.api.ApiParams;
import app.model5.PhotoUpload;
import app.model5.SylelinApi;
import app.model5.SylelinRequest;
import app.response2.ResponseEditorHandler;
import app.text.PlatformEncoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public final class EditResponse extends SylelinRequest {
	public final long sylelinId;
	public final long responseId;
	public final String content;
	public final HashSet pictures;
	public final int sizeMode;
	public final boolean asReward;

	public String errorText;
	public String resolvedContent;
	
	/**
	 * callback is a ResponseEditorHandler, and asReward is sent as the as_reward flag.
	 */
	public EditResponse(Context context, long sylelinId, long responseId, String content, HashSet pictures, int sizeMode, boolean asReward, ResponseEditorHandler callback) {
		super(context, callback);
		this.sylelinId = sylelinId;
		this.responseId = responseId;
		this.content = content;
		this.pictures = pictures;
		this.sizeMode = sizeMode;
		this.asReward = asReward;
	}
	
	@Override
	public final boolean shouldExecute() {
		final HashSet pictures = this.pictures;
		String result = this.content;
		if (pictures != null && !pictures.isEmpty()) {
			final Iterator iterator = pictures.iterator();
			final Context context = this.context;
			final ContentResolver resolver = context.getContentResolver();
			// The _data column supplies a file path for reading EXIF, and the other three columns
			// drive the scaling decision.
			final String[] columns = new String[]{"_size", "width", "height", "_data"};
			final int sizeMode = this.sizeMode;
			final int maxSize = sizeMode == 1 ? 2048 : 1024;
			final int quality = sizeMode == 1 ? 95 : 85;

			while (iterator.hasNext()) {
				final Uri uri = (Uri) iterator.next();
				final String uriString = uri.toString();
				if (!result.contains(uriString))
					continue;

				Cursor cursor = null;
				int rotation;
				boolean scale;
				try {
					cursor = resolver.query(uri, columns, null, null, null);
					if (cursor != null && cursor.getColumnCount() == 4) {
						final int sizeIndex = cursor.getColumnIndexOrThrow(columns[0]);
						final int widthIndex = cursor.getColumnIndexOrThrow(columns[1]);
						final int heightIndex = cursor.getColumnIndexOrThrow(columns[2]);
						final int dataIndex = cursor.getColumnIndexOrThrow(columns[3]);
						// A cursor with no row aborts the whole request, and the cursor is still
						// closed in finally.
						if (!cursor.moveToFirst())
							return false;
						final int size = cursor.getInt(sizeIndex);
						final int width = cursor.getInt(widthIndex);
						final int height = cursor.getInt(heightIndex);
						final String path = cursor.getString(dataIndex);

						// rotation is taken from the file's EXIF orientation tag
						rotation = 0;
						// A null path, or a file that ExifReader cannot open, leaves rotation at
						// 0.
						if (path != null) {
							ExifReader exif;
							try {
								exif = new ExifReader(path);
							} catch (IOException e) {
								e.printStackTrace();
								exif = null;
							}
							if (exif != null) {
								final int orientation = exif.getOrientation(-1);
								// Only orientation values 3, 6 and 8 set a rotation. Any other
								// value keeps 0, so such a picture can still be streamed
								// unchanged.
								if (orientation == 3) {
									rotation = 180;
								} else if (orientation == 6) {
									rotation = 90;
								} else if (orientation == 8) {
									rotation = 270;
								}
							}
						}

						// Unlike in the add request, sizeMode does not affect this cutoff.
						// Example: a 1,500,000-byte 4000x3000 photo in mode 0 is scaled because
						// 4000 > 1024, while an 800,000-byte one is not scaled whatever its
						// dimensions.
						scale = size >= 1000000;
						if (scale && Math.max(width, height) <= maxSize)
							scale = false;
					} else {
						rotation = 0;
						scale = true;
					}
				} finally {
					if (cursor != null)
						cursor.close();
				}

				PhotoUpload upload;
				try {
					// The original is streamed only when the EXIF check found no rotation and no
					// scaling is needed.
					if (!scale && rotation == 0) {
						String type = resolver.getType(uri);
						if (type == null)
							type = "image/jpeg";
						upload = new PhotoUpload(resolver.openInputStream(uri), type);
					} else {
						upload = new PhotoUpload(PlatformEncoder.saveScaledImage(context, uri, scale, maxSize, quality));
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					upload = null;
				}

				JSONObject uploadResult = null;
				try {
					uploadResult = new JSONObject(SylelinApi.upload(this.token, "/APP/Timeline/uploadPicture", upload, null));
					this.errorText = uploadResult.optString("error_text", "");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// uploadResult is checked first, so errorText is not read when the upload or the
				// parsing threw. Any failure aborts before resolvedContent is set.
				if (uploadResult == null || !this.errorText.isEmpty())
					return false;

				final String fullUrl = uploadResult.optString("full");
				if (fullUrl.isEmpty())
					return false;

				// the local uri in the content is replaced by the uploaded picture's url
				result = result.replace(uriString, fullUrl);
			}
		}

		resolvedContent = result;
		return true;
	}

	@Override
	public final ApiParams buildParams() {
		final ApiParams params = ApiParams.create();
		params.put("sylelin_id", String.valueOf(this.sylelinId));
		params.put("response_id", String.valueOf(this.responseId));
		params.put("content", this.resolvedContent);
		params.put("as_reward", this.asReward ? "1" : "0");
		return params;
	}

	@Override
	public final String getPath() {
		return "/APP/Responses/edit";
	}

	@Override
	public final boolean parseResponse(final String responseString) throws JSONException {
		JSONObject json = new JSONObject(responseString);
		// An empty reply fails without setting errorText.
		if (json.length() == 0)
			return false;
		
		errorText = json.optString("error_text", "");
		if (!errorText.isEmpty())
			return false;

		// Subscribers receive sylelinId in startTime, responseId in endTime, the rendered content in
		// title and the raw content in url.
		final TimedEntry timedEntry = new TimedEntry(3);
		timedEntry.startTime = sylelinId;
		timedEntry.endTime = responseId;
		timedEntry.title = json.optString("content");
		timedEntry.url = json.optString("content_raw");
		timedEntry.createdAt = f_2.E(json.optString("last_edited", ""));
		EventBus.getDefault().post(timedEntry);

		// After any successful edit the current user's isEditableByReward is cleared, whether or
		// not asReward was set. With no user object this step is skipped.
		final UserObject user = User.INSTANCE.getUserObject();
		if (user != null)
			user.isEditableByReward = false;

		return true;
	}
}
