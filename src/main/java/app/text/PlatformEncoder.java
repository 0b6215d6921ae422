/*
 * Static helpers with no shared state: each method reads what it needs from the passed Context,
 * Uri or system properties and returns a result. buildRequestParams fills an AdRequestParams with
 * prefixed key=value strings from location, connectivity, package, SIM, brand, display, carrier
 * and OS-version lookups, and calls getCarrierName for the carrier code. copyUriToCache and
 * saveScaledImage turn a content Uri into a local file, the second re-encoding it as a scaled,
 * rotated JPEG. getDeviceName reuses capitalizeWords, and buildClickableSpan wraps a tag label in
 * spans on a one-character placeholder.
 */
package app.text;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdRequestParams;

import app.image2.ImageStorage;

import app.editor.input2.LabelSpan;

import streams.Closeables;

import app.span.TagClickSpan;
import app.tagview.TagToggleListener;

import viewcompat.LabelPadding;

import exif.ExifReader;

import crash.CrashReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Static helpers of the app: device and network facts for ad requests, image saving and copying
 * for uploads, tag label spans, and the user header row composable.
 */
public final class PlatformEncoder {

    /**
     * Uppercases the first letter after the start of the text or after any whitespace and leaves
     * every other character as it is; null or empty input is returned unchanged.
     */
    public static String capitalizeWords(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        char[] charArray = text.toCharArray();
        StringBuilder sb = new StringBuilder();
        // Starts true so the first letter of the text is uppercased even without a leading space.
        boolean capitalizeNext = true;

        for (char c : charArray) {
            // A non-letter does not clear the flag, so "2nd  place" becomes "2Nd  Place": the
            // digit passes through, 'n' is still the next letter, and each of the two spaces only
            // sets the flag again.
            if (capitalizeNext && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Copies the Uri's bytes into the app cache directory under the provider's display name, or a
     * random UUID when no usable name exists.
     */
    public static final File copyUriToCache(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        File cacheDir = context.getCacheDir();
        char separatorChar = File.separatorChar;
        // The query itself sits outside the try blocks, so an exception thrown here reaches the
        // caller instead of yielding null.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String fileName;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex("_display_name");
            // A negative index means the provider has no display-name column; an empty cursor
            // fails moveToFirst. Both fall back to a UUID name.
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                fileName = cursor.getString(columnIndex);
                cursor.close();
                // A null display name makes this Kotlin check throw before any file is created.
                Intrinsics.checkNotNull(fileName);
            } else {
                cursor.close();
                fileName = String.valueOf(UUID.randomUUID());
            }
        } else {
            fileName = String.valueOf(UUID.randomUUID());
        }
        // Keeps only the last path segment, so a display name of "../a/b.jpg" becomes "b.jpg" and
        // the copy cannot leave the cache directory.
        fileName = new File(fileName).getName();
        if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            fileName = String.valueOf(UUID.randomUUID());
        }
        // The child path is joined under cacheDir. A file already holding this name is
        // overwritten, because FileOutputStream truncates it.
        File tempFile = new File(cacheDir, separatorChar + fileName);
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            try {
                Intrinsics.checkNotNull(inputStream);
                try {
                    FileOutputStream outputStream = new FileOutputStream(tempFile);
                    try {
                        // Copies in 4096-byte chunks until read returns -1 at end of stream.
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int bytesRead = inputStream.read(buffer);
                            if (bytesRead == -1) break;
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        outputStream.close();
                    } catch (Throwable th) {
                        Closeables.closeFinally(outputStream, th);
                        throw th;
                    }
                    Closeables.closeFinally(outputStream, null);
                } catch (FileNotFoundException fileNotFoundException) {
                    fileNotFoundException.printStackTrace();
                    tempFile = null;
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    tempFile = null;
                }
            } catch (Throwable th) {
                Closeables.closeFinally(inputStream, th);
                throw th;
            }
            Closeables.closeFinally(inputStream, null);
        } catch (Exception exception) {
            exception.printStackTrace();
            tempFile = null;
        }
        // An I/O error is printed and null is returned, so a partial copy is never handed on.
        return tempFile;
    }

    /**
     * Returns a one-character spannable that draws the label text str through LabelSpan; i goes to
     * both spans, and i2 and i3 go to the padding.
     */
    public static SpannableStringBuilder buildClickableSpan(Context context, String str, int i, int i2, int i3, TagToggleListener tagData) {
        // U+FFFC, the object replacement character, gives the replacement span a single character
        // to cover.
        String str2 = "\uFFFC";

        SpannableStringBuilder spannable = new SpannableStringBuilder(str2);
        LabelPadding padding = new LabelPadding(i2, i3, 6);
        LabelSpan span = new LabelSpan(context, i, 12, str, padding);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, applied over the whole placeholder.
        spannable.setSpan(span, 0, str2.length(), 17);
        // Without a listener the label is drawn but not clickable.
        if (tagData != null) {
            TagClickSpan clickSpan = new TagClickSpan(str, i, tagData);
            String str3 = "\uFFFC";
            spannable.setSpan(clickSpan, 0, str3.length(), 17);
        }
        return spannable;
    }

    /**
     * Returns the type name of a connected network, or "" when none is connected.
     */
    public static String getActiveNetworkType(Context context) {
        String str;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            str = "";
            // Each connected network overwrites str, so with several connected networks the last
            // one in getAllNetworks order wins.
            for (Network n : networks) {
                NetworkInfo info = cm.getNetworkInfo(n);
                if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    str = info.getTypeName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a null NetworkInfo for a network, yields "wifi".
            str = "wifi";
        }
        return str;
    }

    /**
     * Every field is set to a string of the form key=value; each lookup has its own try or
     * fallback, so one failing source leaves the others filled.
     */
    public static AdRequestParams buildRequestParams(Context context) {
        AdRequestParams params = new AdRequestParams();
        params.lat = "0";
        params.lng = "0";

        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Providers are tried in getAllProviders order. The first enabled provider with a
            // last-known fix sets lat and lng and ends the loop.
            for (String provider : manager.getAllProviders()) {
                if (manager.isProviderEnabled(provider)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        if (String.valueOf(location.getLatitude()) != null
                                && String.valueOf(location.getLongitude()) != null) {
                            params.lat = ("lat=" + String.valueOf(location.getLatitude()));
                            params.lng = ("lng=" + String.valueOf(location.getLongitude()));
                            break;
                        }
                        params.lat = ("lat=" + String.valueOf(0));
                        params.lng = ("lng=" + String.valueOf(0));
                    } else {
                        params.lat = ("lat=" + String.valueOf(0));
                        params.lng = ("lng=" + String.valueOf(0));
                    }
                }
            }
        } catch (Exception e) {
            // Reached when the location service or a provider call throws, for example without
            // location permission.
            params.lat = n2_2.w("lat=", String.valueOf(0));
            params.lng = n2_2.w("lng=", String.valueOf(0));
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null for a network type the device lacks; the resulting
            // exception falls to the catch and sets "n=3".
            NetworkInfo.State mobile = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE).getState();
            NetworkInfo.State wifi = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI).getState();

            // Mobile is checked first, so a device with both mobile and Wi-Fi up gets "n=3".
            if (mobile == NetworkInfo.State.CONNECTED
                    || mobile == NetworkInfo.State.CONNECTING) {
                params.network = ("n=" + "3");

            } else if (wifi == NetworkInfo.State.CONNECTED
                    || wifi == NetworkInfo.State.CONNECTING) {
                params.network = ("n=" + "2");
            } else {
                params.network = ("n=" + "3");
            }
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                info.isConnected();
            }
        } catch (Exception e) {

            params.network = "n=3";
        }
        if (context.getPackageName() != null) {
            params.appId = n2_2.w("appid=", context.getPackageName());
        } else {
            params.appId = "appid=0";
        }

        params.osId = "o=6";
        params.deviceType = "d=2";

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getSimOperator();
            // getSimOperator gives the SIM's operator code; a null result leaves "i=" with nothing
            // after it.
            if (operator != null) {
                params.carrier = ("i=" + operator);
            } else {
                params.carrier = ("i=" + "");
            }

        } catch (Exception e) {
            params.carrier = ("i=");
        }
        params.sdkVersion = ("v=3.7.0");
        // Build.BRAND is uppercased before an exact match, so "samsung" becomes "SAMSUNG" and
        // gives "dn=3"; a brand not listed gives "dn=0".
        String brand = Build.BRAND.toUpperCase();
        String temp = "0";
        if (brand.equals("HTC")) {
            temp = "2";
        } else if (brand.equals("SAMSUNG")) {
            temp = "3";
        } else if (brand.equals("SONY")) {
            temp = "4";
        } else if (brand.equals("ASUS")) {
            temp = "5";
        } else if (brand.equals("LG")) {
            temp = "6";
        } else if (brand.equals("HUAWEI")) {
            temp = "7";
        } else if (brand.equals("MI")) {
            temp = "8";
        } else if (brand.equals("INFOCUS")) {
            temp = "9";
        } else if (brand.equals("OPPO")) {
            temp = "10";
        } else if (brand.equals("NOKIA")) {
            temp = "11";
        } else if (brand.equals("MOTOROLA")) {
            temp = "12";
        } else if (brand.equals("NEXUS")) {
            temp = "13";
        }
        params.deviceName = ("dn=" + temp);

        // Width and height come from the default display's metrics filled into dis.
        DisplayMetrics dis = new DisplayMetrics();
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        w.getDefaultDisplay().getMetrics(dis);
        if (String.valueOf(dis.widthPixels) != null) {
            params.screenWidth = n2_2.w("w=", String.valueOf(dis.widthPixels));
        } else {
            params.screenWidth = "w=0";
        }

        if (String.valueOf(dis.heightPixels) != null) {
            params.screenHeight = n2_2.w("h=", String.valueOf(dis.heightPixels));
        } else {
            params.screenHeight = "h=0";
        }

        // densityDpi is read from the resources' display metrics, not from the window metrics
        // above.
        String dpi = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
        if (dpi != null) {
            params.density = ("dip=" + dpi);
        } else {
            params.density = ("dip=" + 0);
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // %S uppercases the formatted argument; a null operator name throws inside
            // getCarrierName and falls back to "tcn=0".
            params.tcn = String.format("tcn=%S", getCarrierName(tm));
        } catch (Exception e) {
            params.tcn = "tcn=0";
        }

        try {
            String osVersion = Build.VERSION.RELEASE;
            if (osVersion != null) {
                params.osVersion = ("osVer=" + osVersion);
            } else {
                params.osVersion = ("osVer=" + "0");
            }
        } catch (Exception e) {
            params.osVersion = "osVer=0";
        }
        return params;
    }

    /**
     * Matches the network operator name exactly and case-sensitively against a fixed set of names,
     * two of which map to "TCC". Any other name gives "0".
     */
    public static String getCarrierName(TelephonyManager tm) {
        String carrier = tm.getNetworkOperatorName();
        if (carrier.equals("\u9060\u50b3\u96fb\u4fe1")) {
            return "FET";
        }
        if (carrier.equals("\u53f0\u7063\u5927\u54e5\u5927")) {
            return "TCC";
        }
        if (carrier.equals("\u4e2d\u83ef\u96fb\u4fe1")) {
            return "CHT";
        }
        if (carrier.equals("\u4e9e\u592a\u96fb\u4fe1")) {
            return "APBW";
        }
        if (carrier.equals("\u5a01\u5bf6\u96fb\u4fe1")) {
            return "VIBO";
        }
        if (carrier.equals("TW Mobile")) {
            return "TCC";
        }
        return "0";
    }

    /**
     * Reads the Uri three times (EXIF orientation, bounds, full decode), then writes a JPEG at the
     * given quality. When flag is set, the longer side is limited to size.
     */
    public static String saveScaledImage(Context context, Uri sourceUri, boolean flag, int size, int quality) {
        ContentResolver resolver = context.getContentResolver();

        // Generar nombre único basado en el URI original
        File imageFile = new File(ImageStorage.companion.directory,
                ImageStorage.hashName(sourceUri.toString()) + "_" + System.currentTimeMillis() + ".jpg");
        // Stays 1, full resolution, unless flag is set and the image is larger than size.
        int sampleSize = 1;

        InputStream exifStream = null;
        InputStream decodeStream = null;

        int rotation = 0;
        try {
            exifStream = resolver.openInputStream(sourceUri);
            ExifReader exifReader = new ExifReader(exifStream);

            // Standard EXIF orientation values: 3, 6 and 8 need 180, 90 and 270 degree turns.
            // Every other value, mirrored ones included, leaves rotation at 0.
            switch (exifReader.getOrientation(1))
            {
                default:
                    break;

                case 3:
                    rotation = 180;
                    break;

                case 6:
                    rotation = 90;
                    break;

                case 8:
                    rotation = 270;
                    break;
            }
        }
        catch (Exception exception)
        {
            // An unreadable EXIF block is reported, and processing continues with no rotation.
            CrashReporter.getInstance().report(exception);
        }
        finally {
            if(exifStream != null) {
                try {
                    exifStream.close();
                } catch (IOException ioException) {
                } // okay to ignore
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;

        try {
            decodeStream = resolver.openInputStream(sourceUri);
            BitmapFactory.decodeStream(decodeStream, null, options);
        } catch (Exception exceptionBounds) {
            CrashReporter.getInstance().report(exceptionBounds);
        } finally {
            if(decodeStream != null) {
                try {
                    decodeStream.close();
                } catch (IOException ioException) {
                } // okay to ignore
            }
        }

        if (flag)
        {
            // For a 4000x3000 image and size 1024: half is 2000, 2000/1 > 1024 doubles sampleSize
            // to 2, and 2000/2 = 1000 stops the loop, so the decode is about 2000x1500.
            int max = Math.max(options.outHeight, options.outWidth);
            if (max > size)
            {
                // Double the sample size while half the longer side still exceeds the target
                int half = max / 2;
                while (half / sampleSize > size) {
                    sampleSize *= 2;
                }
            }
            // Without flag, inSampleSize stays at its default and the image decodes at full size.
            options.inSampleSize = sampleSize;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        InputStream decodeBitmap = null;
        Bitmap bitmap = null;
        try {
            decodeBitmap = resolver.openInputStream(sourceUri);
            bitmap = BitmapFactory.decodeStream(decodeBitmap, null, options);
        } catch (Exception exceptionDecoding2) {
            CrashReporter.getInstance().report(exceptionDecoding2);
            // Null is returned when decoding throws or, below, when the decoder yields no bitmap.
            return null;
        } finally {
            if (decodeBitmap != null) {
                try {
                    decodeBitmap.close();
                } catch (IOException ioException) {
                } // okay to ignore
            }
        }
        if (bitmap == null) {
            return null;
        }

        // Scaling is applied before rotation. In the example, 1024/2000 = 0.512 brings 2000x1500
        // to 1024x768; when scale is 1 or more, no scaling is added.
        Matrix matrix = new Matrix();
        if (flag) {
            int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
            float scale = (float)size / max;
            if (scale < 1.0F)
                matrix.postScale(scale, scale);
        }

        if (rotation != 0)
            matrix.postRotate(rotation);

        // Filtering is on so the scaled bitmap is smoothed rather than sampled by nearest pixel.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);

        boolean saved = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            saved = rotated.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
        } catch (Exception exceptionStreamClose) { CrashReporter.getInstance().report(exceptionStreamClose); } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ioException) {
                } // okay to ignore
            }
        }
        // Both bitmaps are recycled after compression, since nothing uses them past this point.
        bitmap.recycle();
        rotated.recycle();

        // A false result from compress removes the partly written file.
        if (!saved) {
            imageFile.delete();
        }
        return imageFile.getAbsolutePath();
    }

    /**
     * Builds a display name from manufacturer and model, capitalizing words through
     * capitalizeWords.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. Manufacturer "Google" with model "Pixel 7" gives "Google
        // Pixel 7"; the model is capitalized only when it already starts with the manufacturer.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        }
        return capitalizeWords(manufacturer) + " " + model;
    }

}
