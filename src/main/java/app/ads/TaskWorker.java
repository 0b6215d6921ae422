/*
 * Runs one of three kinds of background job chosen by taskType, with target holding the object
 * that receives the result. Type 0 loads bytes for the given string and passes them to an
 * AnimatedImageView, starting its render thread when needed. Type 1 opens the given URL and
 * returns the HTTP status: 200 fires the AdView listener's success callback and anything else its
 * failure callback, and exceptions are sent to ErrorReporter with device details. Any other type
 * passes work, result, progress and cancellation to a LoggerBase target.
 */
package app.ads;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import format.TimeFormatter;
import media.AnimatedImageView;
import app.text.PlatformEncoder;
import app.report.ErrorReporter;
import app.log.LoggerBase;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class TaskWorker extends AsyncTask {
    /**
     * 0 means image bytes, 1 a URL check, and any other value LoggerBase delegation. The no-arg
     * constructor picks 2.
     */
    public final int taskType;
    /**
     * Must match taskType: an AnimatedImageView for 0, an AdView for 1, and a LoggerBase
     * otherwise. The no-arg constructor leaves it null, so it must be assigned before execute.
     */
    public Object target;

    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 0:
                byte[] result = null;
                String data = ((String[]) params)[0];
                if (data != null) {
                    try {
                        // An OutOfMemoryError, or a null input string, leaves result null, and
                        // onPostExecute still passes that null to setBytes.
                        result = TimeFormatter.loadBytes(data);
                    } catch (OutOfMemoryError ignored) {
                    }
                }
                return result;
            case 1:
                String[] urls = (String[]) params;
                // -1 remains only when an exception was caught, and 0 marks a null or empty URL.
                // Both reach onPostExecute as failures, because only 200 counts as success.
                int responseCode = -1;
                AdView adView = (AdView) target;
                HttpURLConnection connection = null;
                try {
                    String urlStr = urls[0];
                    if (urlStr == null || urlStr.length() < 1) {
                        responseCode = 0;
                    } else {
                        URL url = new URL(urls[0]);
                        // The connection is wrapped for Firebase Performance monitoring. connect
                        // plus getResponseCode performs the request, and no response body is read.
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        connection.setDoInput(true);
                        connection.connect();
                        responseCode = connection.getResponseCode();
                    }
                } catch (IOException e) {
                    if (String.valueOf(adView.zoneId).length() < 1) {
                        adView.zoneId = 0;
                    }
                    // Report fallbacks write straight onto the AdView, so an empty advertising ID
                    // stays "0" for later readers too.
                    if (adView.advertisingId.length() < 1) {
                        adView.advertisingId = "0";
                    }
                    String osVersion;
                    String deviceName = PlatformEncoder.getDeviceName();
                    if (deviceName == null || deviceName.length() < 1) {
                        deviceName = "No Data";
                    }
                    // The header block holds the advertising ID, placement, SDK, device name (No
                    // Data when empty) and OS release, then a separator line. The full stack trace
                    // is appended after it.
                    String info = "ADID=" + adView.advertisingId + "\nP=" + adView.trackingInfo.destination.placementId +
                            "\nSDK=3.7.0\nDevice=" + deviceName +
                            "\nOS=" + ((osVersion = Build.VERSION.RELEASE) != null && osVersion.length() >= 0 ? osVersion : "No Data") +
                            "\n<-------------------->\n";
                    CharArrayWriter caw = new CharArrayWriter();
                    PrintWriter pw = new PrintWriter(caw);
                    e.printStackTrace(pw);
                    pw.close();
                    String errorMessage = info + "\n" + caw.toString();
                    // Zone and advertising ID identify the report. The last argument tags the
                    // exception kind: "IOException" here and "Exception" in the branch below.
                    ErrorReporter.report(String.valueOf(adView.zoneId), adView.advertisingId, errorMessage, "IOException");
                } catch (Exception e2) {
                    if (String.valueOf(adView.zoneId).length() < 1) {
                        adView.zoneId = 0;
                    }
                    if (adView.advertisingId.length() < 1) {
                        adView.advertisingId = "0";
                    }
                    String osVersion2;
                    String deviceName2 = PlatformEncoder.getDeviceName();
                    if (deviceName2 == null || deviceName2.length() < 1) {
                        deviceName2 = "No Data";
                    }
                    String info2 = "ADID=" + adView.advertisingId + "\nP=" + adView.trackingInfo.destination.placementId +
                            "\nSDK=3.7.0\nDevice=" + deviceName2 +
                            "\nOS=" + ((osVersion2 = Build.VERSION.RELEASE) != null && osVersion2.length() >= 0 ? osVersion2 : "No Data") +
                            "\n<-------------------->\n";
                    CharArrayWriter caw2 = new CharArrayWriter();
                    PrintWriter pw2 = new PrintWriter(caw2);
                    e2.printStackTrace(pw2);
                    pw2.close();
                    String errorMessage2 = info2 + "\n" + caw2.toString();
                    ErrorReporter.report(String.valueOf(adView.zoneId), adView.advertisingId, errorMessage2, "Exception");
                } finally {
                    // Runs on success and on failure. connection is still null when the URL was
                    // empty or the URL constructor threw.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return responseCode;
            default:
                // target must already be a LoggerBase, or the cast throws on the background
                // thread.
                return ((LoggerBase) target).execute(params);
        }
    }

    private final void noOp() {
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 1:
            case 2:
                // Nothing to prepare for these task types
                return;
            default:
                super.onPreExecute();
        }
    }

    @Override
    public void onProgressUpdate(Object... objects) {
        switch (this.taskType) {
            // For type 2, progress updates and both cancellation callbacks detach the logger by
            // clearing its target field.
            case 2:
                LoggerBase logger = (LoggerBase) this.target;
                logger.target = null;
                return;
            default:
                super.onProgressUpdate(objects);
        }
    }

    @Override
    public void onCancelled(Object result) {
        switch (this.taskType) {
            case 2:
                LoggerBase logger = (LoggerBase) this.target;
                logger.target = null;
                return;
            default:
                super.onCancelled(result);
        }
    }

    @Override
    public void onCancelled() {
        switch (this.taskType) {
            case 2:
                LoggerBase logger = (LoggerBase) this.target;
                logger.target = null;
                return;
            default:
                super.onCancelled();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0:
                byte[] bytes = (byte[]) result;
                AnimatedImageView layer = (AnimatedImageView) target;
                layer.setBytes(bytes);
                layer.bytesLoaded = true;
                // The render thread is started at most once here. If a thread already exists or
                // there is no render target yet, nothing is started.
                if (layer.renderTarget != null && layer.renderThread == null) {
                    layer.renderThread = new Thread(layer);
                    layer.renderThread.start();
                    return;
                }
                return;
            case 1:
                int responseCode = (Integer) result;
                AdView adView = (AdView) target;
                // Only HTTP 200 is success. 0, -1 and every other status take the failure path.
                if (responseCode == 200) {
                    if (adView.listener != null) {
                        adView.listener.OnAdViewLoadSuccess();
                        return;
                    }
                    return;
                }
                // The failure path removes the pending timeoutRunnable from the AdView's handler
                // before calling OnAdViewLoadFail. The listener is optional on both paths.
                adView.handler.removeCallbacks(adView.timeoutRunnable);
                if (adView.listener != null) {
                    adView.listener.OnAdViewLoadFail();
                    return;
                }
                return;
            default:
                ((LoggerBase) target).onEvent(result);
        }
    }

    /**
     * Type 2 worker for a LoggerBase; assign target before execute.
     */
    public TaskWorker() {
        this.taskType = 2;
    }

    /**
     * The view becomes target and must be the class that this taskType casts it to.
     */
    public TaskWorker(View view, int type) {
        this.taskType = type;
        target = view;
    }
}
