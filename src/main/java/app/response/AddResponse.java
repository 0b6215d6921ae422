/*
 * Uploads each local picture still referenced in a new response's text, swaps its uri for the
 * returned url, then posts the response. shouldExecute does the uploads and stores the rewritten
 * text in resolvedContent, which buildParams sends, so it has to run before buildParams or content
 * goes out as null. parseResponse turns the reply into a ResponseSylelin or records error_text.
 */
package app.response;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sylelin.android.data.sylelin.ResponseSylelin;

import com.sylelin.android.api.ApiParams;
import app.model5.PhotoUpload;
import app.model5.SylelinApi;
import app.model5.SylelinRequest;
import app.response2.ResponseCallback;
import app.text.PlatformEncoder;

import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddResponse extends SylelinRequest {
	public final long sylelinId;
	public final String content;
	public final String qualifier;
	public final HashSet pictures;
	public final int sizeMode;

	public String errorText;
	public ResponseSylelin sylelin;
	public String resolvedContent;

	/**
	 * pictures holds Uri objects, and only those whose string form still appears in content get
	 * uploaded; sizeMode 1 selects the larger, higher-quality limits.
	 */
	public AddResponse(Context context, long sylelinId, String content, String qualifier, HashSet pictures, int sizeMode, ResponseCallback callback) {
		super(context, callback);
		this.sylelinId = sylelinId;
		this.content = content;
		this.qualifier = qualifier;
		this.pictures = pictures;
		this.sizeMode = sizeMode;
	}

	@Override
	public final boolean shouldExecute() {
		final HashSet pictures = this.pictures;
		String result = this.content;
		if (pictures != null && !pictures.isEmpty()) {
			final Iterator iterator = pictures.iterator();
			final Context context = this.context;
			final ContentResolver resolver = context.getContentResolver();
			final String[] columns = new String[]{"_size", "width", "height", "orientation"};
			final int sizeMode = this.sizeMode;
			// Example: sizeMode 1 gives a 2048 px longest side at quality 95, and any other value
			// gives 1024 px at 85.
			final int maxSize = sizeMode == 1 ? 2048 : 1024;
			final int quality = sizeMode == 1 ? 95 : 85;

			while (iterator.hasNext()) {
				final Uri uri = (Uri) iterator.next();
				final String uriString = uri.toString();
				// Pictures taken out of the text after being picked are skipped, so nothing is
				// uploaded for them.
				if (!result.contains(uriString))
					continue;

				Cursor cursor = null;
				int rotation;
				boolean scale;
				try {
					cursor = resolver.query(uri, columns, null, null, null);
					// Without a cursor or all four columns nothing is known about the file, so it
					// is re-encoded with no rotation.
					if (cursor != null && cursor.getColumnCount() == 4) {
						final int sizeIndex = cursor.getColumnIndexOrThrow(columns[0]);
						final int widthIndex = cursor.getColumnIndexOrThrow(columns[1]);
						final int heightIndex = cursor.getColumnIndexOrThrow(columns[2]);
						final int orientationIndex = cursor.getColumnIndexOrThrow(columns[3]);
						// A cursor with no row aborts the whole request, and the finally block
						// still closes the cursor.
						if (!cursor.moveToFirst())
							return false;
						final int size = cursor.getInt(sizeIndex);
						final int width = cursor.getInt(widthIndex);
						final int height = cursor.getInt(heightIndex);
						rotation = cursor.getInt(orientationIndex);
						// in high quality mode, files under 2.5 MB are sent unscaled
						scale = !(sizeMode == 1 && size < 2621440);
						// Example: with sizeMode 0, a 3000x2000 image stays scaled because 3000 >
						// 1024, while a 900x600 one is sent at its own size.
						if (scale && Math.max(width, height) <= maxSize)
							scale = false;
					} else {
						scale = true;
						rotation = 0;
					}
				} finally {
					if (cursor != null)
						cursor.close();
				}

				PhotoUpload upload;
				try {
					// The file is streamed as-is only when it needs neither scaling nor rotation.
					// Otherwise saveScaledImage re-encodes it with the chosen limit and quality.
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

				// uploadResult is tested first, so errorText is not read when the upload or its
				// JSON parsing threw.
				if (uploadResult == null || !this.errorText.isEmpty())
					return false;

				final String fullUrl = uploadResult.optString("full");
				if (fullUrl.isEmpty())
					return false;

				// the local uri in the content is replaced by the uploaded picture's url
				result = result.replace(uriString, fullUrl);
			}
		}

		// This is reached only after every referenced picture has uploaded. Any failure above
		// returns false and leaves resolvedContent unset.
		this.resolvedContent = result;
		return true;
	}

	@Override
	public final ApiParams buildParams() {
		ApiParams params = ApiParams.create();
		params.put("qualifier", this.qualifier);
		params.put("content", this.resolvedContent);
		params.put("sylelin_id", String.valueOf(this.sylelinId));
		return params;
		
	}

	@Override
	public final String getPath() {
		return "/APP/Responses/responseAdd";
	}

	@Override
	public final boolean parseResponse(final String responseString) throws JSONException {
		final JSONObject json = new JSONObject(responseString);
		// An empty object counts as failure without setting errorText.
		if (json.length() == 0)
			return false;

		errorText = json.optString("error_text", "");
		if (!errorText.isEmpty())
			return false;

		// No friends map is passed to parseContent here, unlike in the responses list request.
		sylelin = new ResponseSylelin(context, json);
		sylelin.parseContent(context, null);

		return true;
	}
}
