/*
 * Downloads one image URL in the background, reusing the shared ImageCache, and copies the cached
 * file into a new media entry so the media scanner can pick it up. doInBackground fills the cache
 * only on a miss, then looks the file up again, writes it to the Uri that
 * BitmapLoader.createMediaUri returns, and scans the resulting path. Its Boolean result reaches
 * onPostExecute on the main thread, which shows a downloaded toast in the activity reached through
 * host.
 */
package app.editor.input2;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;

import app.adapter.DialogUtils;
import okhttp3.Request;
import app.core.DelegatingHandler;
import crash.CrashReporter;
import cache.ImageCache;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import loader.BitmapLoader;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.sylelin.android.R;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;

import pagefetch.ActivityHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public final class DownloadImageTask extends AsyncTask {
    public final DelegatingHandler host;
    public final ImageCache fileCache;
    public final String url;
    /**
     * Holds the application context weakly; if it has been collected by the time the task runs,
     * nothing is written and the result is false.
     */
    public final WeakReference contextRef;
    public final OkHttpClient httpClient = new OkHttpClient();

    public DownloadImageTask(String url, DelegatingHandler host, Activity activity) {
        this.url = url;
        this.contextRef = new WeakReference(activity.getApplicationContext());
        this.fileCache = ImageCache.instance;
        this.host = host;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        boolean success = false;
        Context context = (Context) this.contextRef.get();
        ImageCache fileCache = this.fileCache;
        String url = this.url;

        File file = fileCache.find(url);
        // On a cache hit no request is made at all.
        if (file == null) {
            try {
                Request.Builder request = new Request.Builder();
                request.url(url);
                request.method("GET", null);

                Request callable = request.build();
                Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(callable));
                ResponseBody body = response.body();

                try {
                    // Only a 200 response with a body is stored; any other status skips storing.
                    if (response.code() == 200 && body != null) {
                        InputStream inputStream = body.source().inputStream();
                        fileCache.store(inputStream, url);
                        inputStream.close();
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
            // Looked up again so that a file stored just above is the one copied below.
            file = fileCache.find(url);
        }
        if (file != null && context != null) {
            Uri uri = Uri.parse(url);
            String lastSegment = uri.getLastPathSegment();
            // The last path segment is split on dots: "photo.v2.jpg" gives the name "photo" and
            // the extension "jpg", while "photo" alone gives a null extension.
            String[] parts = lastSegment.split("\\.");
            try {
                Uri mediaUri = BitmapLoader.createMediaUri(context, parts[0], parts.length > 1 ? parts[parts.length - 1] : null);
                OutputStream os = context.getContentResolver().openOutputStream(mediaUri);
                InputStream inputStream = null;

                try {
                    // Returning inside the try still runs the finally block, and success stays
                    // false.
                    if (os == null) {
                        return false;
                    }
                    inputStream = new FileInputStream(file);
                    byte[] buffer = new byte[1024];
                    int read;
                    // Copies in 1024-byte chunks until read returns -1 at end of file.
                    while ((read = inputStream.read(buffer)) >= 0) {
                        os.write(buffer, 0, read);
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                }

                String path = null;
                Cursor cursor = context.getContentResolver().query(mediaUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // _data is the MediaStore column holding the file path; without a path no scan
                    // is started, yet the copy still counts as success.
                    path = cursor.getString(cursor.getColumnIndex("_data"));
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (path != null) {
                    MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
                }
                success = true;
            } catch (Exception e2) {
                CrashReporter.getInstance().report(e2);
            }
        }
        return success;
    }


    @Override
    public final void onPostExecute(Object bool) {
        boolean success = ((Boolean) bool).booleanValue();
        DelegatingHandler host = this.host;
        if (success) {
            // Expects host.target to be an ActivityHolder whose activity is a
            // ReadFriendQrcodeActivity; any other type throws ClassCastException here.
            ReadFriendQrcodeActivity activityHost = (ReadFriendQrcodeActivity) ((ActivityHolder) host.target).activity;
            DialogUtils.showToast(activityHost, activityHost.getString(R.string.image_downloaded), 1);
        } else {
            host.getClass();
        }
    }
}
