/*
 * Uploads an exception payload as a plain-text POST on a background thread and returns the HTTP
 * status code, or null on any failure. The target filename is built as month, date, appId,
 * sdkName, version and a unique ID joined by %2F, so reports group by month, then day, then app,
 * SDK and version. All four fields are fixed in the constructor.
 */
package app.ads;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class ExceptionReporter extends AsyncTask<String, Void, Integer> {
    public final String appId;
    public final String version;
    public final String sdkName;
    public final String payload;

    @Override
    public final void onPreExecute() {
    }

    public ExceptionReporter(String appId, String version, String sdkName, String payload) {
        this.appId = appId;
        this.version = version;
        this.sdkName = sdkName;
        this.payload = payload;
    }

    @Override
    public final Integer doInBackground(String... args) {
        HttpURLConnection connection = null;
        try {
            try {
                // Both formats read the same Date, so the month and day parts always agree; they
                // use the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date now = new Date();
                String strDate = sdf.format(now);
                SimpleDateFormat month_sdf = new SimpleDateFormat("yyyy-MM");
                String strMonth = month_sdf.format(now);
                String appId = this.appId;
                String version = this.version;
                String sdk = this.sdkName;
                UUID uuid = UUID.randomUUID();
                // The unique part is seconds since the epoch, a dash, then a random UUID, so two
                // reports sent in the same second still get different names.
                String seconds = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                String uid = seconds + "-";
                String os = uid.concat(uuid.toString());
                StringBuilder sb = new StringBuilder();
                sb.append("https://exceptions.sdkhost.example/sdk_exception");
                sb.append("?bucket=cf-sdk-exception");
                URL url = new URL(sb.append("&filename=").append(strMonth).append("%2F").append(strDate).append("%2F").append(appId).append("%2F").append(sdk).append("%2F").append(version).append("%2F").append(os).toString());
                // FirebasePerfUrlConnection.instrument wraps the connection so Firebase
                // Performance Monitoring records the request.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                connection.setRequestMethod("POST");
                // Output must be enabled before getOutputStream can be used to send the body.
                connection.setDoOutput(true);
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                // The payload is encoded as UTF-8 to match the Content-Type header.
                out.write(this.payload.getBytes("UTF-8"));
                // getResponseCode sends the request and waits for the reply, so this status is
                // what the caller receives in onPostExecute.
                return Integer.valueOf(connection.getResponseCode());
            } catch (Exception e) {
                // Any exception, from URL building, network or encoding, turns into a null result
                // instead of a status code.
                return null;
            }
        } finally {
            // Runs on both return paths; connection is still null when the failure happened before
            // openConnection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
