/*
 * Fetches a URL on a background thread and turns the reply into either an ad description or lists
 * of impression and click tracking URLs, which go to the controller's listener. fetch performs a
 * GET with 3-second connect and read timeouts. It reports 4xx and 5xx replies and each caught
 * exception to the listener as an error URL whose query records the status code, a stage counter
 * and the exception kind. Its string result goes to onPostExecute, which stores it in the static
 * AdIdFetcher.cachedAdId before parsing, so the last task to finish overwrites that value. The
 * task reads the controller's appKey, adId and lang, and may rewrite appKey and adId.
 */
package app.ads;

import android.os.AsyncTask;
import android.os.Build;

import app.callback.AdListener;
import app.report.ErrorReporter;
import app.core.HashHelper;
import app.text.PlatformEncoder;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background GET of urls[0]. fetch returns the body on HTTP 200. It returns "error" or "error1"
 * after an exception, and "" for an empty URL or a non-200
 * reply. onPostExecute parses the result as an ad (requestType 1) or as tracking URLs (requestType
 * 2).
 */
public final class AdRequestTask extends AsyncTask<String, Integer, String> {
    /**
     * Shared with the caller: it supplies appKey, adId, lang and listener, and the error paths
     * replace an empty appKey or adId with "0" on it, so that change outlives this task.
     */
    public final AdIdFetcher controller;

    /**
     * Chooses the parse in onPostExecute: 1 builds a BaseTrackingInfo and 2 builds TrackingUrls;
     * with any other value the listener is never called.
     */
    public final int requestType;

    public AdRequestTask(AdIdFetcher controller, int requestType) {
        this.controller = controller;
        this.requestType = requestType;
    }

    /**
     * Only urls[0] is read. Exceptions raised inside the try, including an
     * ArrayIndexOutOfBoundsException from an empty varargs array, land in a catch block, so the
     * method returns a string instead of throwing. The catch blocks assume appKey and adId are
     * non-null.
     */
    @SuppressWarnings("WeakerAccess")
    public final String fetch(String... urls) {
        HttpURLConnection connection = null;
        // Collects the body; its length at the moment of failure decides between the "error" and
        // "error1" results.
        StringBuilder builder = new StringBuilder("");
        // Records how far the request got (0 before the URL is parsed, 1 after, 2 after the
        // connection is opened, 3 after timeouts are set, 4 after connect, 5 once the status is
        // handled) and is sent as lineNum. Example: a malformed URL fails at new URL and is caught
        // as an IOException, so the report carries lineNum=0 and exception=IO.
        int entry = 0;
        // Stays -1 in reports unless getResponseCode returned.
        int statusCode = -1;

        try {
            // A null or empty first URL returns "" before any connection exists; onPostExecute
            // then reports it as a failed value.
            if (urls[0] != null && urls[0].length() >= 1) {
                URL url = new URL(urls[0]);
                entry = 1;
                // Assigning the connection here, before any setup, lets finally disconnect it even
                // if a later step throws.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                entry = 2;
                connection.setDoInput(true);
                // 3000 ms each, so a stalled server ends in the SocketTimeoutException branch
                // rather than blocking the worker thread indefinitely.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                entry = 3;
                connection.connect();
                entry = 4;
                statusCode = connection.getResponseCode();
                // Only 200 reads a body. Other codes below 400, such as 204 or 302, send no report
                // and leave builder empty, so the method returns "".
                if (statusCode == 200) {
                    entry = 5;
                    // readLine drops line terminators, so a multi-line body is joined without
                    // newlines before it reaches the JSON parser.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                    }
                } else if (statusCode >= 400 && statusCode < 500) {
                    // A 4xx reply is reported with errorType 4 and its code appended, e.g. 404
                    // gives statusCode=404; the method still returns "" because nothing was read.
                    AdIdFetcher fetcher = controller;
                    entry = 5;
                    String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "4");
                    String uri = message + "&statusCode=" + statusCode;
                    AdListener listener = fetcher.listener;
                    if (listener != null) {
                        listener.reportError(uri);
                    }
                } else if (statusCode >= 500) {
                    // Any code of 500 or more is reported the same way with errorType 5.
                    AdIdFetcher fetcher = controller;
                    entry = 5;
                    String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "5");
                    String uri = message + "&statusCode=" + statusCode;
                    AdListener listener = fetcher.listener;
                    if (listener != null) {
                        listener.reportError(uri);
                    }
                }
            } else {
                return "";
            }

            return builder.toString();

        } catch (SocketTimeoutException e2) {
            // An empty builder means the failure struck before any body line arrived, giving
            // "error"; a partial body is discarded and replaced by "error1", so this path never
            // hands truncated JSON to onPostExecute.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            // Defaults empty identifiers to "0" on the shared controller before they are used in
            // reports.
            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e2.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            // Every exception branch uses errorType 6; they differ in the exception label appended
            // to the query.
            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            // Example: a timeout while waiting for the status line yields statusCode=-1,
            // catch=error, lineNum=4 and exception=SocketTimeout; a timeout during body reading
            // yields statusCode=200 and lineNum=5.
            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "SocketTimeout";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }

            return builder.toString();
        } catch (IllegalStateException e3) {
            // IllegalStateException is caught ahead of the RuntimeException branch, so it gets its
            // own label and its stack trace is also passed to AdIdFetcher.logError.
            e3.printStackTrace();

            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e3.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            // The defaults above must run first so that empty identifiers arrive here as "0".
            AdIdFetcher.logError(controller, controller.appKey, controller.adId, stackTrace, "IllegalState");

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");
            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "IllegalState";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }

            return builder.toString();
        } catch (ProtocolException ex) {
            // ProtocolException is an IOException subtype, so this branch must come before the
            // IOException one to keep its "Protocol" label; it does not call logError.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            ex.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "Protocol";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }

            return builder.toString();
        } catch (SecurityException e4) {
            // SecurityException can come from the platform refusing the connection, such as when
            // the app lacks permission to open sockets.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e4.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            AdIdFetcher.logError(controller, controller.appKey, controller.adId, stackTrace, "Security");

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "Security";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }

            return builder.toString();
        } catch (HttpRetryException e5) {

            // HttpRetryException is another IOException subtype, caught early for its own label
            // and passed to logError.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e5.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            AdIdFetcher.logError(controller, controller.appKey, controller.adId, stackTrace, "HttpRetry");

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "HttpRetry";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }

            return builder.toString();
        } catch (RuntimeException e6) {
            // Receives the runtime exceptions not caught above, such as the
            // ArrayIndexOutOfBoundsException from calling fetch with no arguments; it reports to
            // the listener but does not call logError.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e6.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "Runtime";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }


            return builder.toString();
        } catch (SSLHandshakeException e10) {
            // SSLHandshakeException extends IOException, so this branch sits before the
            // IOException one; a handshake that fails inside connect() reports lineNum=3.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e10.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            AdIdFetcher.logError(controller, controller.appKey, controller.adId, stackTrace, "SSLHandshake");

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "SSLHandshake";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }

            return builder.toString();
        } catch (IOException e7) {
            // Covers the remaining IOExceptions, including MalformedURLException from new URL and
            // failures while reading the body.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e7.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            AdIdFetcher.logError(controller, controller.appKey, controller.adId, stackTrace, "IO");

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "IO";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }

            return builder.toString();

        } catch (Exception e8) {

            // Unlike the other branches this one does not return; control passes through finally
            // to the last return, which yields the same "error" or "error1" text.
            if (builder.length() == 0) {
                builder.append("error");
            } else {
                builder.setLength(0);
                builder.append("error1");
            }

            if (controller.appKey.length() < 1)
                controller.appKey = "0";

            if (controller.adId.length() < 1)
                controller.adId = "0";

            CharArrayWriter charArrayWriter = new CharArrayWriter();
            PrintWriter printWriter = new PrintWriter(charArrayWriter);
            e8.printStackTrace(printWriter);
            printWriter.close();
            String stackTrace = charArrayWriter.toString();

            AdIdFetcher.logError(controller, controller.appKey, controller.adId, stackTrace, "Exception");

            String message = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "6");

            String uri = message + "&statusCode=" + statusCode + "&catch=" + builder.toString() + "&lineNum=" + entry + "&exception=" + "Exception";

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.reportError(uri);
            }
        } finally {
            // Runs after every return above, including the early return of "", where connection is
            // still null.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return builder.toString();
    }

    /**
     * Runs on the AsyncTask worker thread; the string fetch returns becomes the argument of
     * onPostExecute.
     */
    @Override
    public final String doInBackground(String... urls) {
        return fetch(urls);
    }


    /**
     * Runs on the main thread after fetch. The result is stored first in the static
     * AdIdFetcher.cachedAdId, shared by all tasks, and parsing then reads it back from there.
     */
    @Override
    public final void onPostExecute(String json) {
        AdIdFetcher.cachedAdId = json;

        // Blank results and the two error markers are not parsed. Non-200 replies also return "",
        // so a 404 produces both the errorType 4 report from fetch and this errorType 1 report.
        boolean protect = "".equals(AdIdFetcher.cachedAdId)
                || AdIdFetcher.cachedAdId.length() <= 0
                || "error".equals(AdIdFetcher.cachedAdId)
                || "error1".equals(AdIdFetcher.cachedAdId);

        if (protect) {
            // With no listener nothing is reported and nothing is parsed.
            if (controller.listener != null) {
                String uri = MessageFormat.format("https://t.adtrack.example/e?p={0}&errorType={1}", "0", "1") + "&catch=jsonValueFali";
                controller.listener.reportError(uri);
            }
        } else {
            AdListener listener = controller.listener;
            if (listener != null) {
                if (requestType == 1) {
                    // If the body is not a JSON object, adInfo becomes null and the listener still
                    // receives onAdResponse with null.
                    BaseTrackingInfo adInfo = new BaseTrackingInfo();
                    JSONObject object;
                    try {
                        object = new JSONObject(AdIdFetcher.cachedAdId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        object = null;
                    }
                    if (object == null) {
                        adInfo = null;
                    } else {
                        // some values are read but not kept
                        adInfo.result = object.optString("result");
                        object.optString("error_msg");
                        object.optString("p");
                        // Without an "item" object only result is copied into adInfo, and its item
                        // field is never assigned.
                        JSONObject itemJson = object.optJSONObject("item");
                        if (itemJson != null) {
                            adInfo.item = new AdItem();
                            adInfo.item.bannerUrlType = itemJson.optString("bannerUrlType");
                            adInfo.item.bannerUrl = itemJson.optString("bannerUrl");
                            itemJson.optString("mediaType");
                            adInfo.item.impTrack = itemJson.optString("impTarck");
                            adInfo.item.icon = itemJson.optString("icon");
                            adInfo.item.iconDisplay = itemJson.optString("iconDisplay");
                            itemJson.optString("iconUrl");
                            // optInt yields 0 when bannerType is missing or not numeric, which
                            // falls into the final else and reads bannerContent as a plain string.
                            adInfo.item.bannerType = itemJson.optInt("bannerType");
                            int zoneType = adInfo.item.bannerType;
                            // For these types the item may carry a "zone" object, and
                            // optJSONObject returns null when it is missing.
                            if (zoneType == 4 || zoneType == 5 || zoneType == 6 || zoneType == 9) {
                                JSONObject zone = itemJson.optJSONObject("zone");
                                if (zone != null) zone.optString("interstitial_ad");
                            }
                            AdItem item = adInfo.item;
                            int bannerType = item.bannerType;
                            // bannerType decides how bannerContent is read: as an object for 6, 9,
                            // 11, 12 and 15, and as a string for 8 and every other value.
                            if (bannerType == 6) {
                                JSONObject content = itemJson.optJSONObject("bannerContent");
                                // A missing object is replaced by an empty one, so the optString
                                // calls below return "" instead of failing.
                                if (content == null) content = new JSONObject();
                                adInfo.item.bannerContent = content.optString("background");
                                content.optString("video");
                                content.optString("lBtnImg");
                                content.optString("rBtnImg");
                                content.optString("lBtnUrl");
                                content.optString("rBtnUrl");
                                adInfo.item.topUrl = content.optString("topUrl");
                                content.optString("vTrack");
                                AdItem videoItem = adInfo.item;
                                // For type 6, bannerUrl is overwritten with topUrl from the
                                // content object, replacing the value read from the item earlier.
                                videoItem.bannerUrl = videoItem.topUrl;
                            } else if (bannerType == 8) {
                                itemJson.optString("bannerContent");
                            } else if (bannerType == 9) {
                                JSONObject content = itemJson.optJSONObject("bannerContent");
                                if (content == null) content = new JSONObject();
                                adInfo.item.title = content.optString("title");
                                adInfo.item.content = content.optString("content");
                                adInfo.item.advertiser = content.optString("advertiser");
                                adInfo.item.buttonText = content.optString("button_text");
                                adInfo.item.nativeImage = content.optString("image");
                            } else if (bannerType != 11 && bannerType != 12) {
                                if (bannerType == 15) {
                                    JSONObject content = itemJson.optJSONObject("bannerContent");
                                    if (content == null) content = new JSONObject();
                                    content.optString("video");
                                    content.optString("image");
                                    content.optString("topUrl");
                                    content.optString("bottomUrl");
                                    content.optString("vTrack");
                                } else {
                                    // Example: bannerType 3 keeps bannerContent as the raw string
                                    // from the item.
                                    item.bannerContent = itemJson.optString("bannerContent");
                                }
                            } else {
                                JSONObject content = itemJson.optJSONObject("bannerContent");
                                if (content == null) content = new JSONObject();
                                adInfo.item.video = content.optString("video");
                                adInfo.item.videoImage = content.optString("image");
                            }
                            itemJson.optString("hasTrack");
                            itemJson.optString("trackUrl");
                            adInfo.item.thirdPartyTrack = itemJson.optString("thirdPartyTrack");
                            adInfo.item.thirdPartyTrackUrl = itemJson.optString("thirdPartyTrackUrl");
                            itemJson.optString("bluekaiValue");
                            // The keys "impTarck" and "clickMarco" are looked up exactly as
                            // spelled; a lookup under any other spelling would return "".
                            adInfo.item.clickMacro = itemJson.optString("clickMarco");
                            adInfo.item.pValue = itemJson.optString("P");
                        }
                    }
                    // Receives null when parsing failed, together with the controller's current
                    // adId.
                    listener.onAdResponse(adInfo, controller.adId);
                } else if (requestType == 2) {
                    TrackingUrls impTrackInfo = new TrackingUrls();
                    // Both lists start empty, so the listener receives non-null lists even when
                    // the JSON cannot be parsed.
                    impTrackInfo.impressionUrls = new ArrayList<>();
                    impTrackInfo.clickUrls = new ArrayList<>();
                    String lang = controller.lang;
                    String device = PlatformEncoder.getDeviceName();
                    // A null or empty device name is replaced by "No Data".
                    String deviceName = device == null || device.length() < 1 ? "No Data" : device;
                    String release = Build.VERSION.RELEASE;
                    // Only a null RELEASE becomes "No Data"; an empty string is kept as it is.
                    String osVersion = release != null && release.length() >= 0 ? release : "No Data";
                    // The header is built from the adId, lang, device and OS values and is used
                    // only in the error logs below.
                    String header = HashHelper.buildDetails(HashHelper.buildPrefix("ADID=", controller.adId, "\nP=", lang, "\nSDK=3.7.0\nDevice="), deviceName, "\nOS=", osVersion,
                            "\n<-------------------->\n");
                    try {
                        JSONObject object = new JSONObject(AdIdFetcher.cachedAdId);
                        // getJSONArray throws when "imp" or "click" is missing or is not an array;
                        // if only "click" fails, the impression list already assigned is kept
                        // while clickUrls stays empty.
                        JSONArray impArray = object.getJSONArray("imp");
                        ArrayList<String> impList = new ArrayList<>();
                        for (int i = 0; i < impArray.length(); i++) {
                            impList.add(impArray.getString(i));
                        }
                        impTrackInfo.impressionUrls = impList;
                        JSONArray clickArray = object.getJSONArray("click");
                        ArrayList<String> clickList = new ArrayList<>();
                        for (int i = 0; i < clickArray.length(); i++) {
                            clickList.add(clickArray.getString(i));
                        }
                        impTrackInfo.clickUrls = clickList;
                    } catch (JSONException e) {
                        CharArrayWriter charArrayWriter = new CharArrayWriter();
                        PrintWriter printWriter = new PrintWriter(charArrayWriter);
                        e.printStackTrace(printWriter);
                        printWriter.close();
                        String log = n2_2.g(header, "\n", charArrayWriter.toString());
                        // The header and stack trace go to ErrorReporter under the label
                        // "JSONException"; the listener is still called below with whatever lists
                        // were filled.
                        ErrorReporter.report(controller.appKey, controller.adId, log, "JSONException");
                    } catch (Exception e) {
                        CharArrayWriter charArrayWriter = new CharArrayWriter();
                        PrintWriter printWriter = new PrintWriter(charArrayWriter);
                        e.printStackTrace(printWriter);
                        printWriter.close();
                        String log = n2_2.g(header, "\n", charArrayWriter.toString());
                        // Any other exception during parsing is reported the same way under the
                        // label "JSONException-01".
                        ErrorReporter.report(controller.appKey, controller.adId, log, "JSONException-01");
                    }
                    listener.onTrackingUrls(impTrackInfo);
                }
            }
        }

    }

}
