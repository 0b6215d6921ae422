/*
 * Runs one of three network jobs off the main thread, picked by the constructor through kind: a
 * status check of a URL, one image fetched into an ImageView, or a list of images fetched for an
 * AdView. doInBackground returns an Integer, a Bitmap or a List, and onPostExecute, which
 * AsyncTask runs afterward on the UI thread, casts that result back by the same kind. Each
 * connection is instrumented with Firebase Performance and disconnected in a finally block.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.report.ErrorReporter;
import app.text.PlatformEncoder;

public final class RemoteFetchTask extends AsyncTask {
  // 0: status check of a URL, 1: image into an ImageView, 2: image list for an AdView
  public final int kind;
  /**
   * Image address for kind 1; kind 2 leaves it unset and only fills it with an error-tracking
   * address when the fetch loop ends early.
   */
  public String url;
  /**
   * A String for kind 0, the ImageView for kind 1, the AdView for kind 2; each branch casts it, so
   * kind and target must match.
   */
  public Object target;

  private void init() {
  }
  private void cleanup() {
  }
  private void reset() {
  }

  @Override
  public final Object doInBackground(Object[] args) {
    HttpURLConnection conn = null;
    switch (kind) {
      case 0: {
        // Copying into String[] lets each varargs element be read as a URL.
        String[] urls = Arrays.copyOf(args, args.length, String[].class);
        try {
          if ((urls[0] != null) && (urls[0].length() >= 1)) {
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urls[0]).openConnection());
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", System.getProperty("http.agent"));
            conn.connect();
            // The code is returned as an Integer; a null or empty first URL yields 0, as does any
            // failure below, so 0 also means error.
            return conn.getResponseCode();
          } else {
            return 0;
          }
        } catch (IOException error) {
          // Empty url or target values become "0" before reporting, and the stack trace is
          // captured into a string for the report.
          if ((this.url).length() < 1) this.url = "0";
          if (((String) this.target).length() < 1) this.target = "0";
          CharArrayWriter writer = new CharArrayWriter();
          PrintWriter pw = new PrintWriter(writer);
          error.printStackTrace(pw);
          pw.close();
          String details = writer.toString();
          ErrorReporter.send(this.url, (String) this.target, details, "IOException");
          return 0;
        } catch (Exception error) {
          if ((this.url).length() < 1) this.url = "0";
          if (((String) this.target).length() < 1) this.target = "0";
          CharArrayWriter writer = new CharArrayWriter();
          PrintWriter pw = new PrintWriter(writer);
          error.printStackTrace(pw);
          pw.close();
          String details = writer.toString();
          ErrorReporter.send(this.url, (String) this.target, details, "Exception");
          return 0;
        } finally {
          // Runs after every return above, so the connection closes on success and on failure.
          if (conn != null) conn.disconnect();
        }
      }
      case 1: {
        String[] urls = (String[]) args;
        String src = this.url;
        Bitmap result = null;
        if ((src.length() != 0) && (src.length() >= 1)) {
          try {
            if ((src.length() != 0) && (src.length() >= 1)) {
              conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(src).openConnection());
              conn.setDoInput(true);
              conn.connect();
              InputStream in = conn.getInputStream();
              // decodeStream can return null for data that is not an image; that null, like a
              // caught exception, reaches onPostExecute and leaves the ImageView unchanged.
              result = BitmapFactory.decodeStream(in);
            }
          } catch (Exception error) {
            error.printStackTrace();
          } finally {
            if (conn != null) conn.disconnect();
          }
          return result;
        }
        return null;
      }
      default: {
        String[] urls = (String[]) args;
        AdView adv = (AdView) this.target;
        int urlCount = urls.length;
        int statusCode;
        List bitmaps = new ArrayList();
        // URLs are fetched in order and the loop stops at the first missing URL or exception.
        // Example: for [a, b, null] where a answers 200 and b answers 404, the list ends as
        // [bitmap of a] and url holds the error address.
        for (int i = 0; i < urlCount; i++) {
          try {
            if (urls[i] != null && urls[i].length() >= 1) {
              conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urls[i]).openConnection());
              conn.setDoInput(true);
              conn.connect();
              statusCode = conn.getResponseCode();
              // Non-200 responses add nothing but do not end the loop.
              if (statusCode == 200) {
                bitmaps.add(BitmapFactory.decodeStream(conn.getInputStream()));
              }
            } else {
              // a missing URL ends the list
              this.url = MessageFormat.format("https://t.adtracker.example/e?p={0}&errorType={1}", adv.trackingInfo.destination.placementId.replace(":", ","), "2");
              break;
            }
          } catch (IOException error) {
            // Colons in the placement id become commas before it goes into the query; every early
            // end of the loop uses errorType 2.
            this.url = MessageFormat.format("https://t.adtracker.example/e?p={0}&errorType={1}", adv.trackingInfo.destination.placementId.replace(":", ","), "2");
            if ((String.valueOf(adv.zoneId)).length() < 1) adv.zoneId = 0;
            if ((adv.advertisingId).length() < 1) adv.advertisingId = "0";
            // Device name and OS release fall back to "No Data" so each header line has a value.
            String deviceName = PlatformEncoder.getDeviceName();
            if ((deviceName == null) || (deviceName.length() < 1)) {
              deviceName = "No Data";
            }
            String releaseVersion = Build.VERSION.RELEASE;
            if ((releaseVersion == null) || (releaseVersion.length() < 0)) {
              releaseVersion = "No Data";
            }
            // The report is key=value header lines, a separator, then the stack trace.
            String SDKString = "ADID=" + adv.advertisingId + "\n" + "P=" + adv.trackingInfo.destination.placementId + "\n" + "SDK=3.7.0" + "\n" + "Device=" + deviceName + "\n" + "OS=" +
                releaseVersion + "\n" + "<-------------------->" + "\n";
            CharArrayWriter writer = new CharArrayWriter();
            PrintWriter pw = new PrintWriter(writer);
            error.printStackTrace(pw);
            pw.close();
            String sg = SDKString + "\n" + writer.toString();
            ErrorReporter.send(String.valueOf(adv.zoneId), adv.advertisingId, sg, "IOException");
            break;
          } catch (Exception error) {
            this.url = MessageFormat.format("https://t.adtracker.example/e?p={0}&errorType={1}", adv.trackingInfo.destination.placementId.replace(":", ","), "2");
            if ((String.valueOf(adv.zoneId)).length() < 1) adv.zoneId = 0;
            if ((adv.advertisingId).length() < 1) adv.advertisingId = "0";
            String deviceName = PlatformEncoder.getDeviceName();
            if ((deviceName == null) || (deviceName.length() < 1)) {
              deviceName = "No Data";
            }
            String releaseVersion = Build.VERSION.RELEASE;
            if ((releaseVersion == null) || (releaseVersion.length() < 0)) {
              releaseVersion = "No Data";
            }
            String SDKString = "ADID=" + adv.advertisingId + "\n" + "P=" + adv.trackingInfo.destination.placementId + "\n" + "SDK=3.7.0" + "\n" + "Device=" + deviceName + "\n" + "OS=" +
                releaseVersion + "\n" + "<-------------------->" + "\n";
            CharArrayWriter writer = new CharArrayWriter();
            PrintWriter pw = new PrintWriter(writer);
            error.printStackTrace(pw);
            pw.close();
            String details = writer.toString();
            ErrorReporter.send(String.valueOf(adv.zoneId), adv.advertisingId, SDKString + "\n" + details, "Exception");
            break;
          } finally {
            if (conn != null) {
              conn.disconnect();
            }
          }
        }
        // May be empty or partial; onPostExecute treats an empty list or a null first entry as a
        // failed load.
        return bitmaps;
      }
    }
  }

  @Override
  public final void onPreExecute() {
    switch (kind) {
      default: {
        return;
      }
    }
  }

  @Override
  public final void onPostExecute(Object result) {
    switch (kind) {
      case 0: {
        int statusCode = (Integer) result;
        return;
      }
      case 1: {
        Bitmap bmp = (Bitmap) result;
        if (bmp != null) {
          ((ImageView) this.target).setImageBitmap(bmp);
        }
        return;
      }
      default: {
        List resultList = (List) result;
        AdView adv = (AdView) this.target;
        try {
          // No usable image: null or empty list, or a null or empty-string first entry.
          if (resultList == null ||
              resultList.size() < 1 ||
              resultList.get(0) == null ||
              "".equals(resultList.get(0))) {
            // url carries the error address when the loop ended early; removeCallbacks drops any
            // pending post of loadRunnable before the listener, if set, hears of the failure.
            adv.sendTracking(5, url);
            adv.handler.removeCallbacks(adv.loadRunnable);
            if (adv.listener != null) {
              adv.listener.OnAdViewLoadFail();
            }
          } else {
            // The AdView takes the whole list as its images.
            adv.images = resultList;
            if (adv.listener != null) {
              adv.listener.OnAdViewLoadSuccess();
            }
          }
        } catch (NullPointerException error) {
          // A NullPointerException while handling the result is reported with its stack trace,
          // then tracking event 5 is sent with an errorType 7 address and the exception name
          // appended.
          CharArrayWriter writer = new CharArrayWriter();
          PrintWriter pw = new PrintWriter(writer);
          error.printStackTrace(pw);
          pw.close();
          String stackTrace = String.format(writer.toString());
          ErrorReporter.send(String.valueOf(adv.zoneId), adv.advertisingId, stackTrace, "NullPointerException");
          adv.sendTracking(5, MessageFormat.format("https://t.adtracker.example/e?p={0}&errorType={1}", "0", "7") + "&lineNum=3&exception=" + "NullPointerException");
        }
        return;
      }
    }
  }

  /**
   * Kind 0; url and target start as "0", used as identifiers in error reports.
   */
  public RemoteFetchTask() {
    kind = 0;
    this.url = "0";
    this.target = "0";
  }

  public RemoteFetchTask(String url, ImageView imgView) {
    kind = 1;
    this.url = url;
    this.target = imgView;
  }

  /**
   * Kind 2; the image URLs are passed to execute and results go to adView.
   */
  public RemoteFetchTask(AdView adView) {
    kind = 2;
    this.target = adView;
  }
}
