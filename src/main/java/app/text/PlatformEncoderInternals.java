/*
 * Pairs an abstract kotlinx.serialization encoder with unrelated static helpers. Every primitive,
 * string and enum encode goes to encodeUnsupported, which throws; every element variant first
 * calls encodeElement, then the matching plain method, so a subclass that overrides encodeElement
 * and the primitives it supports gets the element methods as well. beginStructure, beginCollection
 * and encodeInline return this, so nested values are written through the same encoder. The statics
 * share no state: Glide registry building, Material end-icon tinting, TextView baseline and
 * direction compat, TypedArray lookups, log tags, TLS handshake reading, ImageDecoder source
 * choice and number and geometry helpers.
 */
package app.text;

import widgetcompat.ActionModeWrapper;
import widgetcompat.TextViewHelper;

import kotlinx.serialization.descriptors.SerialDescriptor;

import plugin.PluginExceptions;

import plugin.SerializerRegistry;

import kotlinx.serialization.json.JsonEncoder;

import kotlinx.serialization.json.JsonDecoder;

import app.util3.EmptyList;

import tls.TlsVersion;

import tls.Handshake;

import tls.CipherSuite;

import tlsutil.CollectionUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;

import app.core.HashHelper;

import app.callbacks.NotificationParams;

import app.util.HttpUtils;

import app.image.ImageRequest;

import app.image.AssetSource;

import app.image.ResourceFdSource;

import app.image.ResourceSource;

import app.image.FileDescriptorSource;

import kotlinx.serialization.modules.SerializersModule;

import app.provider.ClassProvider;

import app.emoticon2.EmoticonSettings;
import app.emoticon2.BufferInitializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

import maps.SerializerMap;

import frames.FrameData;
import frames.FrameEntry;
import frames.FrameStore;

import drawing.StyledStringBuilder;

import shadows.ShadowBuilder;

import geometry.PackedOffset;

import androidx.core.content.ContextCompat;

import pool.BitmapCache;

import flags.FlagSet;

import registries.ParserRegistry;

import buffers.ArrayCache;

import gif.GifByteBufferDecoder;
import gif.GifImage;
import gif.GifStreamDecoder;

import decoders.BitmapDownsampler;
import decoders.BitmapFileEncoder;
import decoders.CompositeDecoder;
import decoders.DownsamplingDecoder;
import decoders.ExifHeaderParser;
import decoders.FrameBitmapDecoder;
import decoders.HeaderParser;
import decoders.PassThroughDecoder;
import decoders.PlatformBitmapDecoder;
import decoders.VideoFrameDecoder;

import media.FdInitializer;

import decoding.DecoderContract;

import animation.AnimatedImageDecoder;
import animation.UriDrawableDecoder;

import app.mapping.ResourcePair;

import listeners.ScrollChangeListener;

import transcoders.BytesTranscoder;
import transcoders.DrawableTranscoder;

import loaders.AssetUriLoaderFactory;
import loaders.ContentUriLoaderFactory;
import loaders.FileLoaderFactory;
import loaders.LoaderFactories;
import loaders.MediaStoreFileLoaderFactory;
import loaders.ModelSupport;
import loaders.RemoteUrl;
import loaders.ResourceLoaderFactory;
import loaders.StreamLoaderFactory;

import mediastore.FdQLoaderFactory;
import mediastore.LocalUriLoaderFactory;
import mediastore.StreamQLoaderFactory;
import mediastore.ThumbnailLoaderFactory;
import mediastore.UrlLoaderFactory;

import encoders.TaggedEncoder;

import gifdecoder.GifFrameSource;

import wrappers.Source;

import modules.LegacyGlideModule;

import viewcompat.AndroidLocaleList;
import viewcompat.TextCompat;
import viewcompat.ViewCompat2;

import textcompat.TextLayoutParams;

import widgets.TextViewWrapper;

import decode.DecodeOptions;

import filesys.Storage;
import filesys.StoragePath;

import meta.SourceMetadata;

import tasks.ValueCallable;

import app.sylelin.util.ValueSupplier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlinx.serialization.SerializationException;

/*
 * Library code R8 merged into app.text.PlatformEncoder that nothing in the app calls, moved here
 * unchanged: a kotlinx.serialization AbstractEncoder, Glide registry setup, material TextInputLayout
 * icon helpers, TextView compat helpers, datatransport log helpers, OkHttp Handshake reading, an
 * ImageDecoder source builder, Compose text/shadow helpers. It stays out of the build.
 */
public abstract class PlatformEncoderInternals implements Encoder, CompositeEncoder {

    public abstract void attachFrameThread(FrameData frameData, Thread thread);

    public abstract void mergeFrames(FrameData frameData1, FrameData frameData2);

    public abstract boolean canMergeFrames(FrameStore records, FrameData frameData1,
                                           FrameData frameData2);

    public abstract boolean isEquivalentValue(FrameStore records, Object a, Object b);

    public abstract boolean canMergeWithCandidate(FrameStore store, FrameEntry a, FrameEntry b);

    /**
     * d is a mask of defaults: bit 1 replaces a with scale 1.0, bit 2 replaces b with offset 0,
     * and bit 8 replaces c with offset 0. Example: d = 3 keeps only c, so the builder gets scale
     * 1.0, start 0 and end c. The third argument to the builder is always 0.0.
     */
    public static void invokeStyled(StyledStringBuilder src, float a, long b, long c, int d) {
        float scale = (d & 1) != 0 ? 1.0f : a;
        long start = (d & 2) != 0 ? 0L : b;
        long end = (d & 8) != 0 ? 0L : c;

        ((ShadowBuilder) src.state.builder).invoke(scale, new PackedOffset(start), 0.0f, new PackedOffset(end));
    }

    /**
     * Wraps only on API 26 and 27, and only a non-null callback that is not already an
     * ActionModeWrapper, so calling it twice does not wrap twice; on other levels, or with null,
     * the callback comes back as given.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && !(callback instanceof ActionModeWrapper) && callback != null) {
            return new ActionModeWrapper(callback, textView);
        }
        return callback;
    }

    /**
     * Undoes wrapCallback on API 26 and above by returning the inner callback; anything that is
     * not an ActionModeWrapper, null included, is returned as given.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && callback instanceof ActionModeWrapper) {
            return ((ActionModeWrapper) callback).callback;
        }
        return callback;
    }

    /**
     * Tints the button's drawable for the layout's state. A stateful color is resolved once
     * against the merged state set and set as a single-color tint; a color that is not stateful,
     * or null, is set as the tint list directly. The tint mode changes only when one is given.
     */
    public static void tintEndIcon(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList iconColor, PorterDuff.Mode iconTintMode) {
        Drawable icon = checkableImageButton.getDrawable();
        if (icon != null) {
            // The drawable is wrapped and mutated first, so the tint is not shared with other
            // drawables loaded from the same resource.
            icon = android.support.v4.media.session.a_2.F(icon).mutate();
            if (iconColor != null && iconColor.isStateful()) {
                int[] iconStates = textInputLayout.getDrawableState();
                int[] buttonStates = checkableImageButton.getDrawableState();
                int stateCount = iconStates.length;
                // Layout states come first, then the button's: 2 layout states and 3 button states
                // give a 5-entry array, and the color is looked up for that whole set, falling
                // back to the default color.
                int[] mergedState = Arrays.copyOf(iconStates, stateCount + buttonStates.length);
                System.arraycopy(buttonStates, 0, mergedState, stateCount, buttonStates.length);
                int color = iconColor.getColorForState(mergedState, iconColor.getDefaultColor());
                icon.setTintList(ColorStateList.valueOf(color));
            } else {
                icon.setTintList(iconColor);
            }
            if (iconTintMode != null) {
                icon.setTintMode(iconTintMode);
            }
        }
        // The drawable is set only when wrapping gave a different object; with no drawable both
        // sides are null and nothing changes.
        if (checkableImageButton.getDrawable() != icon) {
            checkableImageButton.setImageDrawable(icon);
        }
    }

    /**
     * Succeeds only inside the JSON format; with any other decoder it throws IllegalStateException
     * naming the decoder's runtime class. asJsonEncoder below does the same for encoders.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            throw new IllegalStateException(("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + Reflection.getOrCreateKotlinClass(decoder.getClass())));
        }
        return jsonDecoder;
    }

    public static final JsonEncoder asJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder == null) {
            throw new IllegalStateException(("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + Reflection.getOrCreateKotlinClass(encoder.getClass())));
        }
        return jsonEncoder;
    }

    /**
     * Reads the presence flag the writer wrote first as an int: 0 gives null and reads nothing
     * more, any other value lets the creator read the object that follows. A writer that leaves
     * out the flag misaligns every later read.
     */
    public static Object readNullableParcelable(Parcel source, Parcelable.Creator creator) {
        boolean readBoolean = source.readInt() != 0;
        if (readBoolean) {
            return creator.createFromParcel(source);
        }
        return null;
    }

    /**
     * Returns true at the first character that is an ASCII letter or any character at 128 or
     * above; ASCII digits, spaces and punctuation are skipped. Examples: "12 !" gives false, "1a"
     * gives true, "é" gives true, and an empty string gives false.
     */
    public static final boolean containsNonLatinLetter(String text) {
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (Intrinsics.compare(c, 128) < 0) {
                if (!Character.isLetter(c)) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * min is checked first, so when min is greater than max, a value below min gets min: (5, 10,
     * 3) gives 10.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Maps 0 to FIT_XY, 1 to FIT_START, 2 to FIT_CENTER, 3 to FIT_END, 5 to CENTER_CROP and 6 to
     * CENTER_INSIDE; every other value, 4 and negatives included, gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 5) {
                            return i != 6
                                    ? ImageView.ScaleType.CENTER
                                    : ImageView.ScaleType.CENTER_INSIDE;
                        } else {
                            return ImageView.ScaleType.CENTER_CROP;
                        }
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    public static float distanceBetween(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    /**
     * Distance from (ex, ey) to the farthest corner of the rectangle from (0, 0) to (w, h).
     * Example: the point (0, 0) in a 3 by 4 rectangle gives corner distances 0, 3, 5 and 4, so 5.
     * Comparisons are strict, so on a tie a later corner wins, with the same value.
     */
    public static float maxCornerDistance(float ex, float ey, float w, float h) {
        float distance1 = distanceBetween(ex, ey, 0.0f, 0.0f);
        float distance2 = distanceBetween(ex, ey, w, 0.0f);
        float distance3 = distanceBetween(ex, ey, w, h);
        float distance4 = distanceBetween(ex, ey, 0.0f, h);
        if (distance1 > distance2 && distance1 > distance3 && distance1 > distance4) {
            return distance1;
        }
        if (distance2 > distance3 && distance2 > distance4) {
            return distance2;
        }
        if (distance3 > distance4) {
            return distance3;
        }
        return distance4;
    }

    /**
     * NaN and the infinities get fixed strings; every other value is rounded to one decimal place,
     * half away from zero.
     */
    public static final String formatFloat(float value) {
        String valueOf;
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // Always 1, so factor is 10 and the precisionDigits > 0 branch below is the one that runs.
        int precisionDigits = Math.max(1, 0);
        float factor = (float) Math.pow(10.0f, precisionDigits);
        float scaled = value * factor;
        int truncated = (int) scaled;
        // Examples: 2.37 scales to 23.7, truncates to 23, and the 0.7 remainder rounds up to 24,
        // giving 2.4; -2.37 gives -23.7, truncates to -23, and rounds away from zero to -24,
        // giving -2.4; 2.34 stays at 23, giving 2.3.
        float rounded = (Math.abs(scaled - truncated) >= 0.5f ? truncated + (scaled < 0.0f ? -1 : 1) : truncated) / factor;
        if (precisionDigits > 0) {
            valueOf = String.valueOf(rounded);
        } else {
            valueOf = String.valueOf((int) rounded);
        }
        return valueOf;
    }

    /**
     * Builds a new Glide Registry with the default header parsers, decoders, encoders, model
     * loaders and transcoders for this API level, then lets each legacy module and finally the app
     * module add their own. For the same model and data class, Glide tries appended components in
     * the order they were appended, so the order of the append calls sets which loader or decoder
     * is tried first.
     */
    public static Registry registerGlideComponents(
            Glide glide,
            List legacyInfo,
            AppGlideModule appGlideModule)
    {
        BitmapCache bitmapPool = glide.bitmapPool;
        GlideContext glideContext = glide.glideContext;
        Context context = glideContext.getApplicationContext();
        FlagSet glideExperiments = glideContext.experiments;
        Registry registry = new Registry();
        HeaderParser defaultLoaders = new HeaderParser();
        ParserRegistry registeredLoaders = registry.imageHeaderParserRegistry;
        // The default parser goes straight into the registry's parser list while holding that
        // list's monitor.
        synchronized (registeredLoaders) {
            ((ArrayList) registeredLoaders.parsers).add(defaultLoaders);
        }

        // The EXIF-reading header parser is added only from API 27.
        if (Build.VERSION.SDK_INT >= 27) {
            registry.register(new ExifHeaderParser());
        }

        Resources resources = context.getResources();
        // Fetched after the EXIF parser may have been added, so on API 27 and above the decoders
        // built from it see both parsers.
        ArrayList parsers = registry.getImageHeaderParsers();
        ArrayCache arrayPool = glide.arrayPool;

        DecoderContract byteBufferAnimation;
        DecoderContract streamAnimation;

        GifByteBufferDecoder gifDecoder = new GifByteBufferDecoder(context, parsers, bitmapPool, arrayPool);
        VideoFrameDecoder byteBufferBitmap = new VideoFrameDecoder(bitmapPool, new FdInitializer());
        BitmapDownsampler streamBitmap = new BitmapDownsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);

        // From API 28, and only when the experiments map holds that class key, plain Bitmap
        // decoding goes through the platform decoders; otherwise ByteBuffer and stream bitmaps go
        // through the downsampler.
        if (Build.VERSION.SDK_INT >= 28 && ((Map) glideExperiments.values).containsKey(com.bumptech.glide.c_2.class)) {
            streamAnimation = new PlatformBitmapDecoder(1);
            byteBufferAnimation = new PlatformBitmapDecoder(0);
        } else {
            byteBufferAnimation = new DownsamplingDecoder(streamBitmap, 0);
            streamAnimation = new CompositeDecoder(2, streamBitmap, arrayPool);
        }

        // From API 28 animated images in streams and buffers can also decode to a Drawable; these
        // are the first entries in the "Animation" bucket, ahead of the GIF decoders added later.
        if (Build.VERSION.SDK_INT >= 28) {
            ResourcePair streamResourceDecoder = new ResourcePair(parsers, arrayPool);
            registry.append("Animation", InputStream.class, Drawable.class, new AnimatedImageDecoder(streamResourceDecoder, 1));

            ResourcePair bytesResourceDecoder = new ResourcePair(parsers, arrayPool);
            registry.append("Animation", ByteBuffer.class, Drawable.class, new AnimatedImageDecoder(bytesResourceDecoder, 0));
        }

        UriDrawableDecoder gifLoader = new UriDrawableDecoder(context);

        ResourceLoaderFactory integerInputStreamLoaderFactory = new ResourceLoaderFactory(resources, 2);
        ResourceLoaderFactory integerUriLoaderFactory = new ResourceLoaderFactory(resources, 3);
        ResourceLoaderFactory integerParcelFileDescriptorLoaderFactory = new ResourceLoaderFactory(resources, 1);
        ResourceLoaderFactory integerAssetFileDescriptorLoaderFactory = new ResourceLoaderFactory(resources, 0);

        BitmapFileEncoder bitmapEncoder = new BitmapFileEncoder(arrayPool);
        ScrollChangeListener bitmapToBytesTranscoder = new ScrollChangeListener(12);
        BytesTranscoder drawableTranscoder = new BytesTranscoder(1);
        ContentResolver contentResolver = context.getContentResolver();

        registry.append(ByteBuffer.class, new ModelSupport(2));
        registry.append(InputStream.class, new NotificationParams(arrayPool));

        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferAnimation);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamAnimation);

        String fingerprint = Build.FINGERPRINT;
        // Under Robolectric, where Build.FINGERPRINT is "robolectric", the downsampling decoder
        // for file descriptors is left out, so the video-frame decoder added next is the only
        // ParcelFileDescriptor to Bitmap decoder.
        if (!"robolectric".equals(fingerprint)) {
            DownsamplingDecoder parcelFd = new DownsamplingDecoder(streamBitmap, 1);
            registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelFd);
        }

        registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, byteBufferBitmap);

        EmoticonSettings decoder = new EmoticonSettings();
        VideoFrameDecoder assetFd = new VideoFrameDecoder(bitmapPool, decoder);
        registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, assetFd);

        // The unit loader returns the model as its own data, so a Bitmap already in memory reaches
        // the pass-through decoder below without loading.
        registry.append(Bitmap.class, Bitmap.class, LoaderFactories.unit);
        registry.append("Bitmap", Bitmap.class, Bitmap.class, new PassThroughDecoder(0));

        registry.append(Bitmap.class, bitmapEncoder);

        CompositeDecoder byteBufferDrawable = new CompositeDecoder(resources, byteBufferAnimation);
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, byteBufferDrawable);

        CompositeDecoder streamDrawable = new CompositeDecoder(resources, streamAnimation);
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, streamDrawable);

        CompositeDecoder fdDrawable = new CompositeDecoder(resources, byteBufferBitmap);
        registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, fdDrawable);

        ResourcePair bitmapDrawableEncoder = new ResourcePair(bitmapPool, bitmapEncoder);
        registry.append(BitmapDrawable.class, bitmapDrawableEncoder);

        GifStreamDecoder gifEncodeProvider = new GifStreamDecoder(parsers, gifDecoder, arrayPool);
        registry.append("Animation", InputStream.class, GifImage.class, gifEncodeProvider);

        registry.append("Animation", ByteBuffer.class, GifImage.class, gifDecoder);

        registry.append(GifImage.class, new TaggedEncoder(7));

        registry.append(GifFrameSource.class, GifFrameSource.class, LoaderFactories.unit);

        FrameBitmapDecoder gifDrawableToBitmap = new FrameBitmapDecoder(bitmapPool);
        registry.append("Bitmap", GifFrameSource.class, Bitmap.class, gifDrawableToBitmap);

        // Uri drawables and bitmaps sit in the "legacy_append" bucket, so they are tried after the
        // decoders in the buckets named before it.
        registry.append("legacy_append", Uri.class, Drawable.class, gifLoader);
        registry.append("legacy_append", Uri.class, Bitmap.class, new CompositeDecoder(1, gifLoader, bitmapPool));

        com.bumptech.glide.load.data.h_2 byteBufferRewinder = new com.bumptech.glide.load.data.h_2(2);
        registry.register(byteBufferRewinder);

        registry.append(File.class, ByteBuffer.class, new LoaderFactories(3));
        FileLoaderFactory imageLoader = new FileLoaderFactory(new ModelSupport(5));
        registry.append(File.class, InputStream.class, imageLoader);
        registry.append("legacy_append", File.class, File.class, new PassThroughDecoder(2));
        FileLoaderFactory fileDescriptorLoader = new FileLoaderFactory(new ModelSupport(4));
        registry.append(File.class, ParcelFileDescriptor.class, fileDescriptorLoader);
        registry.append(File.class, File.class, LoaderFactories.unit);
        registry.register(new com.bumptech.glide.load.data.m_2(arrayPool));

        // The resource-id rewinder is registered only off Robolectric, like the file-descriptor
        // decoder above.
        if (!"robolectric".equals(fingerprint)) {
            com.bumptech.glide.load.data.h_2 resourceIdRewinder = new com.bumptech.glide.load.data.h_2(1);
            registry.register(resourceIdRewinder);
        }

        // Both int.class and Integer.class are registered with the same factories, so a resource
        // id matches whether the model arrives as a primitive or boxed.
        registry.append(int.class, InputStream.class, integerInputStreamLoaderFactory);
        registry.append(int.class, ParcelFileDescriptor.class, integerParcelFileDescriptorLoaderFactory);
        registry.append(Integer.class, InputStream.class, integerInputStreamLoaderFactory);
        registry.append(Integer.class, ParcelFileDescriptor.class, integerParcelFileDescriptorLoaderFactory);
        registry.append(Integer.class, Uri.class, integerUriLoaderFactory);
        registry.append(int.class, AssetFileDescriptor.class, integerAssetFileDescriptorLoaderFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, integerAssetFileDescriptorLoaderFactory);
        registry.append(int.class, Uri.class, integerUriLoaderFactory);

        // String and Uri models get several InputStream loaders; for one model, they are tried in
        // this order.
        registry.append(String.class, InputStream.class, new StreamLoaderFactory(0));
        registry.append(Uri.class, InputStream.class, new StreamLoaderFactory(0));
        registry.append(String.class, InputStream.class, new LoaderFactories(6));
        registry.append(String.class, ParcelFileDescriptor.class, new LoaderFactories(5));
        registry.append(String.class, AssetFileDescriptor.class, new LoaderFactories(4));

        AssetUriLoaderFactory assetUriLoader = new AssetUriLoaderFactory(context.getAssets(), 1);
        registry.append(Uri.class, InputStream.class, assetUriLoader);
        AssetUriLoaderFactory assetFileDescriptorLoader = new AssetUriLoaderFactory(context.getAssets(), 0);
        registry.append(Uri.class, AssetFileDescriptor.class, assetFileDescriptorLoader);
        LocalUriLoaderFactory localUriFetcherFactory = new LocalUriLoaderFactory(context);
        registry.append(Uri.class, InputStream.class, localUriFetcherFactory);
        ThumbnailLoaderFactory mediaStoreImageThumbLoader = new ThumbnailLoaderFactory(context);
        registry.append(Uri.class, InputStream.class, mediaStoreImageThumbLoader);

        // Video thumbnail loaders for streams and file descriptors are added only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            StreamQLoaderFactory videoThumbLoader = new StreamQLoaderFactory(context);
            registry.append(Uri.class, InputStream.class, videoThumbLoader);
            FdQLoaderFactory videoThumbLoader2 = new FdQLoaderFactory(context);
            registry.append(Uri.class, ParcelFileDescriptor.class, videoThumbLoader2);
        }

        ContentUriLoaderFactory contentResolverAutoSelect = new ContentUriLoaderFactory(contentResolver, 2);
        registry.append(Uri.class, InputStream.class, contentResolverAutoSelect);
        ContentUriLoaderFactory contentResolverFd = new ContentUriLoaderFactory(contentResolver, 1);
        registry.append(Uri.class, ParcelFileDescriptor.class, contentResolverFd);
        ContentUriLoaderFactory contentResolverAfd = new ContentUriLoaderFactory(contentResolver, 0);
        registry.append(Uri.class, AssetFileDescriptor.class, contentResolverAfd);

        // The network loader for Uri is appended after the asset, local, media store and content
        // resolver loaders, so those are tried first for a Uri they can handle.
        LoaderFactories httpUriLoader = new LoaderFactories(7);
        registry.append(Uri.class, InputStream.class, httpUriLoader);
        UrlLoaderFactory httpUrlLoader = new UrlLoaderFactory();
        registry.append(URL.class, InputStream.class, httpUrlLoader);
        MediaStoreFileLoaderFactory fileUriLoader = new MediaStoreFileLoaderFactory(context);
        registry.append(Uri.class, File.class, fileUriLoader);
        StreamLoaderFactory glideUrlLoader = new StreamLoaderFactory(1);
        registry.append(RemoteUrl.class, InputStream.class, glideUrlLoader);

        // image as byte arrays
        LoaderFactories byteArrayLoader = new LoaderFactories(1);
        registry.append(byte[].class, ByteBuffer.class, byteArrayLoader);
        LoaderFactories byteArrayStreamLoader = new LoaderFactories(2);
        registry.append(byte[].class, InputStream.class, byteArrayStreamLoader);

        registry.append(Uri.class, Uri.class, LoaderFactories.unit);

        registry.append(Drawable.class, Drawable.class, LoaderFactories.unit);
        registry.append("legacy_append", Drawable.class, Drawable.class, new PassThroughDecoder(1));

        DrawableTranscoder drawableToBitmapTranscoder = new DrawableTranscoder(resources);
        // Transcoders turn decoded Bitmaps into BitmapDrawables or bytes; the Drawable-to-bytes
        // transcoder is built from the bitmap-to-bytes one and the drawable transcoder.
        registry.register(Bitmap.class, BitmapDrawable.class, drawableToBitmapTranscoder);

        registry.register(Bitmap.class, byte[].class, bitmapToBytesTranscoder);
        registry.register(Drawable.class, byte[].class, new Source(bitmapPool, bitmapToBytesTranscoder, drawableTranscoder, 27));
        registry.register(GifImage.class, byte[].class, drawableTranscoder);

        // From API 23 a video-frame decoder for ByteBuffers is added in "legacy_append", together
        // with its BitmapDrawable wrapper.
        if (Build.VERSION.SDK_INT >= 23) {
            VideoFrameDecoder fileDescriptorVideoDecoder = new VideoFrameDecoder(bitmapPool, new BufferInitializer());
            registry.append("legacy_append", ByteBuffer.class, Bitmap.class, fileDescriptorVideoDecoder);

            CompositeDecoder byteBufferToBitmapDecoder = new CompositeDecoder(resources, fileDescriptorVideoDecoder);
            registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, byteBufferToBitmapDecoder);
        }

        // Legacy modules register after all defaults, in list order. A module built for the older
        // module interface throws AbstractMethodError here, which becomes an IllegalStateException
        // naming the module class; the modules before it have already registered.
        for (LegacyGlideModule legacyModule : (List<LegacyGlideModule>) legacyInfo) {
            try {
                legacyModule.registerComponents(context, glide, registry);
            } catch (AbstractMethodError e) {
                String errorMessage = "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: "
                        + legacyModule.getClass().getName();
                throw new IllegalStateException(errorMessage, e);
            }
        }

        // The app module runs last, so anything it appends comes after every default and every
        // legacy module; null skips this step.
        if (appGlideModule != null) {
            appGlideModule.registerComponents(context, glide, registry);
        }

        return registry;
    }


    /**
     * All primitive, string and enum encoders go to encodeUnsupported, so this class writes
     * nothing itself until a subclass overrides the methods it supports.
     */
    @Override
    public void encodeBoolean(boolean z) {
        encodeUnsupported(Boolean.valueOf(z));
    }

    /**
     * Every element variant follows this pattern: report the element's descriptor and index
     * through encodeElement, then write the value through the plain method, so an override of the
     * plain method also serves its element variant.
     */
    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int i, boolean z) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, i);
        encodeBoolean(z);
    }

    @Override
    public void encodeByte(byte b) {
        encodeUnsupported(Byte.valueOf(b));
    }

    @Override
    public void encodeByteElement(SerialDescriptor iDescriptor, int i, byte b) {
        Intrinsics.checkNotNullParameter(iDescriptor, "descriptor");
        encodeElement(iDescriptor, i);
        encodeByte(b);
    }

    @Override
    public void encodeChar(char c) {
        encodeUnsupported(Character.valueOf(c));
    }

    @Override
    public void encodeCharElement(SerialDescriptor iDescriptor, int i, char c) {
        Intrinsics.checkNotNullParameter(iDescriptor, "descriptor");
        encodeElement(iDescriptor, i);
        encodeChar(c);
    }

    @Override
    public void encodeDouble(double d) {
        encodeUnsupported(Double.valueOf(d));
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor iDescriptor, int i, double d) {
        Intrinsics.checkNotNullParameter(iDescriptor, "descriptor");
        encodeElement(iDescriptor, i);
        encodeDouble(d);
    }

    /**
     * Only checks the descriptor; ending a structure writes nothing, matching beginStructure,
     * which opens nothing new.
     */
    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    /**
     * An enum arrives as its ordinal, so the exception names the boxed Integer's class rather than
     * the enum's.
     */
    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int i) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        encodeUnsupported(Integer.valueOf(i));
    }

    @Override
    public void encodeFloat(float f) {
        encodeUnsupported(Float.valueOf(f));
    }

    @Override
    public void encodeFloatElement(SerialDescriptor iDescriptor, int i, float f) {
        Intrinsics.checkNotNullParameter(iDescriptor, "descriptor");
        encodeElement(iDescriptor, i);
        encodeFloat(f);
    }

    /**
     * Inline values are written by this same encoder, so their underlying primitive goes through
     * the plain method and is rejected unless a subclass supports it.
     */
    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    /**
     * Reports the element, then continues with the element's own descriptor, which encodeInline
     * here ignores.
     */
    @Override
    public Encoder encodeInlineElement(SerialDescriptor iDescriptor, int i) {
        Intrinsics.checkNotNullParameter(iDescriptor, "descriptor");
        encodeElement(iDescriptor, i);
        return encodeInline(iDescriptor.getElementDescriptor(i));
    }

    @Override
    public void encodeInt(int i) {
        encodeUnsupported(Integer.valueOf(i));
    }

    @Override
    public void encodeIntElement(SerialDescriptor serialDescriptor, int index, int value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        encodeElement(serialDescriptor, index);
        encodeInt(value);
    }

    @Override
    public void encodeLong(long l) {
        encodeUnsupported(Long.valueOf(l));
    }

    @Override
    public void encodeLongElement(SerialDescriptor serialDescriptor, int i, long j) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        encodeElement(serialDescriptor, i);
        encodeLong(j);
    }

    /**
     * Null is rejected outright, so a nullable value that is null fails unless a subclass
     * overrides this.
     */
    @Override
    public void encodeNull() {
        throw new SerializationException("'null' is not supported by default");
    }

    /**
     * The serializer calls back into this encoder's begin, element and plain methods, so what can
     * be written is decided by which of them a subclass overrides.
     */
    @Override
    public void encodeSerializableValue(kotlinx.serialization.SerializationStrategy serializer, Object t) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        serializer.serialize(this, t);
    }

    /**
     * Like the non-null variant, except the value is handed to a shared helper with this encoder
     * rather than to encodeSerializableValue.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int i, kotlinx.serialization.SerializationStrategy serializer, Object t) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, i);
        HashHelper.encodeSerializableValue(this, serializer, t);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int i, kotlinx.serialization.SerializationStrategy serializer, Object t) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, i);
        encodeSerializableValue(serializer, t);
    }

    @Override
    public void encodeShort(short s) {
        encodeUnsupported(Short.valueOf(s));
    }

    @Override
    public void encodeShortElement(SerialDescriptor iDescriptor, int i, short s) {
        Intrinsics.checkNotNullParameter(iDescriptor, "descriptor");
        encodeElement(iDescriptor, i);
        encodeShort(s);
    }

    @Override
    public void encodeString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        encodeUnsupported(str);
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int i, String str) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(str, "value");
        encodeElement(descriptor, i);
        encodeString(str);
    }

    /**
     * Returns this, so a nested structure's elements are written by the same encoder with no
     * separate state per level.
     */
    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    /**
     * Always true, so properties equal to their defaults are written too.
     */
    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return true;
    }

    /**
     * The collection size is not used; a collection is opened like any structure.
     */
    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return beginStructure(descriptor);
    }

    /**
     * Does nothing beyond the null check; since every element method calls it before writing, an
     * override sees the descriptor and index of each element before its value.
     */
    public void encodeElement(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
    }

    /**
     * Reached for every type a subclass has not overridden; the message names the value's Kotlin
     * class and this encoder's runtime class.
     */
    public void encodeUnsupported(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        throw new SerializationException("Non-serializable " + Reflection.getOrCreateKotlinClass(value.getClass()) + " is not supported by " + Reflection.getOrCreateKotlinClass(this.getClass()) + " encoder");
    }

    /**
     * Below API 26 the combined tag is cut to 23 characters, the limit older platforms put on log
     * tag length: "TRuntime." has 9 characters, so a 20-character prefix gives 29, cut to 23. From
     * API 26 the full tag is used.
     */
    public static String buildLogTag(String prefix) {
        String separator = "TRuntime.";
        if (Build.VERSION.SDK_INT < 26) {
            String combined = "TRuntime." + prefix;
            if (combined.length() > 23) {
                return combined.substring(0, 23);
            }
            return combined;
        }

        return separator + prefix;
    }

    /**
     * Checks isLoggable with the same tag it logs with, so the error goes out only when that tag
     * is enabled at ERROR.
     */
    public static void logError(String tag, String message, Exception e) {
        String logTag = buildLogTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, e);
        }
    }

    /**
     * The message is formatted with data only after the tag passes the DEBUG check, so disabled
     * debug logging costs no formatting; the tag is built twice.
     */
    public static void logDebug(Object data, String tag, String message) {
        if (Log.isLoggable(buildLogTag(tag), Log.DEBUG)) {
            Log.d(buildLogTag(tag), String.format(message, data));
        }
    }

    /**
     * On API 28 and above the platform setter is used. Below it, the top padding is set to
     * baselineHeight + top, where top is the font's top, or its ascent without font padding, and
     * is negative. Example: top -30 and height 40 give padding 10. Heights no larger than |top|
     * leave the padding as is.
     */
    public static void setFirstBaselineHeight(TextView textView, int baselineHeight) {
        com.bumptech.glide.c_2.i(baselineHeight);
        if (Build.VERSION.SDK_INT >= 28) {
            TextCompat.setFirstBaselineToTopHeight(textView, baselineHeight);
        } else {
            Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
            int paint;
            if (textView.getIncludeFontPadding()) {
                paint = fm.top;
            } else {
                paint = fm.ascent;
            }

            if (baselineHeight > Math.abs(paint)) {
                textView.setPadding(textView.getPaddingLeft(), baselineHeight + paint,
                        textView.getPaddingRight(), textView.getPaddingBottom());
            }
        }
    }

    /**
     * Focusable when there is a click listener or a long-click listener; clickable and pressable
     * only with a click listener. Only the flags change: the long-click listener decides
     * long-clickability but is not set on the button. Buttons with neither are hidden from
     * accessibility.
     */
    public static void updateClickability(CheckableImageButton button, View.OnLongClickListener longClickListener) {
        WeakHashMap tagMap = ViewCompat2.tagMap;
        boolean isClickable = button.hasOnClickListeners();
        boolean isLongClickable = longClickListener != null;
        boolean hasClickOrLongClick = isClickable || isLongClickable;
        button.setFocusable(hasClickOrLongClick);
        button.setClickable(isClickable);
        button.setPressable(isClickable);
        button.setLongClickable(isLongClickable);
        byte importance;
        if (!hasClickOrLongClick) {
            importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        } else {
            importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        }
        button.setImportantForAccessibility(importance);
    }

    /**
     * Bottom padding becomes baselineHeight - bottom, where bottom is the font's bottom, or its
     * descent without font padding, and is positive. Example: descent 8 and height 20 give padding
     * 12. Heights no larger than that metric leave the padding unchanged.
     */
    public static void setLastBaselineHeight(TextView textView, int baselineHeight) {
        com.bumptech.glide.c_2.i(baselineHeight);
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        int paint;
        if (textView.getIncludeFontPadding()) {
            paint = fm.bottom;
        } else {
            paint = fm.descent;
        }

        if (baselineHeight > Math.abs(paint)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(),
                    textView.getPaddingRight(), baselineHeight - paint);
        }
    }

    /**
     * From API 23 the one-argument setter is used; older levels need the context form.
     */
    public static void setTextAppearanceCompat(TextView textView, int textAppearanceId) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(textAppearanceId);
        } else {
            textView.setTextAppearance(textView.getContext(), textAppearanceId);
        }

    }

    /**
     * Adds the difference from the font's own line height as extra spacing with multiplier 1: a 20
     * px font line and a 28 px target give 8 px extra; a smaller target gives a negative extra. An
     * equal target leaves the current spacing untouched.
     */
    public static void setLineHeightPx(TextView textView, int lineHeightPx) {
        com.bumptech.glide.c_2.i(lineHeightPx);
        int defaultLineHeight = textView.getPaint().getFontMetricsInt(null);
        if (lineHeightPx != defaultLineHeight) {
            float extra = lineHeightPx - defaultLineHeight;
            float multiplier = 1.0f;
            textView.setLineSpacing(extra, multiplier);
        }
    }

    public static ColorStateList getColorStateListCompat(Context context, TypedArray typedArray, int index) {
        // A referenced resource id is resolved through ContextCompat first. A literal color, a zero
        // id or a null result falls back to the TypedArray value.
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList compatColors = ContextCompat.getColorStateList(context, resId);
                if (compatColors != null) {
                    return compatColors;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same resolution order as getColorStateListCompat, but the fallback reads through the Source
     * wrapper rather than the raw TypedArray.
     */
    public static ColorStateList getColorStateListOrDefault(Context context, Source source, int index) {
        TypedArray typedArray = (TypedArray) source.value;
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList compatColors = ContextCompat.getColorStateList(context, resId);
                if (compatColors != null) {
                    return compatColors;
                }
            }
        }
        return source.getColorStateList(index);
    }

    /**
     * A non-zero resource id is resolved by the helper first; a literal, a zero id or a null
     * result falls back to the TypedArray's own drawable.
     */
    public static Drawable getDrawableCompat(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                Drawable drawable = android.support.v4.media.session.a_2.n(context, resId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Acts only when the button has a drawable and the color is non-null and stateful; in every
     * other case the icon is left as it is, with no tint applied or cleared. The merged state
     * order is the same as in tintEndIcon.
     */
    public static void tintIconIfStateful(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList iconColor) {
        Drawable icon = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && iconColor != null && iconColor.isStateful()) {
            int[] iconStates = textInputLayout.getDrawableState();
            int[] buttonStates = checkableImageButton.getDrawableState();
            int stateCount = iconStates.length;
            int[] mergedState = Arrays.copyOf(iconStates, stateCount + buttonStates.length);
            System.arraycopy(buttonStates, 0, mergedState, stateCount, buttonStates.length);
            int color = iconColor.getColorForState(mergedState, iconColor.getDefaultColor());
            icon = android.support.v4.media.session.a_2.F(icon).mutate();
            icon.setTintList(ColorStateList.valueOf(color));
            checkableImageButton.setImageDrawable(icon);
        }
    }

    /**
     * From API 28 the parameters come straight from the view. Below that, they are built from a
     * copy of the view's paint, its break and hyphenation settings, and a direction heuristic
     * chosen from the view.
     */
    public static TextLayoutParams createTextLayoutParams(TextViewWrapper textViewWrapper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextLayoutParams(TextCompat.createParams(textViewWrapper));
        }
        // A copy, so changes made to it later do not reach the view's own paint.
        TextPaint textPaint = new TextPaint(textViewWrapper.getPaint());
        int breakStrategy;
        int hyphenationFrequency;
        // From API 23 these starting values are replaced by the view's own settings; below API 23
        // both stay 0.
        if (Build.VERSION.SDK_INT >= 23) {
            breakStrategy = 1;
            hyphenationFrequency = 1;
        } else {
            breakStrategy = 0;
            hyphenationFrequency = 0;
        }
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (Build.VERSION.SDK_INT >= 23) {
            breakStrategy = TextViewHelper.getBreakStrategy(textViewWrapper);
            hyphenationFrequency = TextViewHelper.getHyphenationFrequency(textViewWrapper);
        }
        // Password fields always lay out left to right.
        if (textViewWrapper.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= 28 && (textViewWrapper.getInputType() & 15) == 3) {
            // Phone input: direction follows the first digit of the text locale
            byte b = Character.getDirectionality(TextCompat.getLocales(
                    AndroidLocaleList.wrap(textViewWrapper.getTextLocale()))[0]
                    .codePointAt(0));
            if (b == 1 || b == 2) {
                heuristic = TextDirectionHeuristics.RTL;
            } else {
                heuristic = TextDirectionHeuristics.LTR;
            }
        } else {
            // Text direction values follow the View constants: 2 any-RTL, 3 LTR, 4 RTL, 5 locale,
            // 6 first-strong LTR and 7 first-strong RTL. Anything else follows the layout
            // direction, so an RTL layout (1) gives first-strong RTL and any other gives
            // first-strong LTR.
            boolean z = textViewWrapper.getLayoutDirection() == 1;
            switch (textViewWrapper.getTextDirection()) {
                case 2:
                    heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    heuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    heuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    heuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (z) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    } else {
                        break;
                    }
            }
        }
        return new TextLayoutParams(textPaint, heuristic, breakStrategy, hyphenationFrequency);
    }

    /**
     * The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The lookup is asked to fail softly, returning null, which is turned here into a
     * SerializationException naming the type's raw class.
     */
    public static final KSerializer serializerForType(SerializersModule serializersModule, Type type) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(serializersModule, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        KSerializer serializer = HttpUtils.lookupSerializer(serializersModule, type, true);
        if (serializer == null) {
            Class rawClass = HttpUtils.rawClass(type);
            Intrinsics.checkNotNullParameter(rawClass, "<this>");
            throw new SerializationException(PluginExceptions.notRegisteredMessage(Reflection.getOrCreateKotlinClass(rawClass)));
        }
        return serializer;
    }

    /**
     * Tries the serializer compiled for the class with no type arguments first, then the registry
     * map keyed by the class; if both give null it throws SerializationException.
     */
    public static final KSerializer serializerOrThrow(ClassProvider classProvider) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(classProvider, "<this>");
        KSerializer[] typeArguments = new KSerializer[0];
        KSerializer serializer = PluginExceptions.compiledSerializer(HttpUtils.javaClass(classProvider), Arrays.copyOf(typeArguments, 0));
        if (serializer == null) {
            SerializerMap serializerMap = SerializerRegistry.serializers;
            serializer = (KSerializer) SerializerRegistry.serializers.get(classProvider);
        }
        if (serializer == null) {
            throw new SerializationException(PluginExceptions.notRegisteredMessage(classProvider));
        }
        return serializer;
    }

    public static final boolean intEquals(int first, int second) {
        return first == second;
    }

    /**
     * Reads the negotiated TLS parameters from a session into a Handshake. A missing cipher suite
     * or protocol is an IllegalStateException; the null suites and "NONE" are IOExceptions, so an
     * unfinished handshake is reported as an I/O failure.
     */
    public static Handshake getHandshake(SSLSession session) throws IOException {
        List emptyList = EmptyList.INSTANCE;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") ? true : cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersion = com.bumptech.glide.c_2.q(protocol);
        List peerCertificateList;
        // A peer that is not verified gives an empty certificate list instead of an exception;
        // certificates that are present are copied into immutable lists.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                peerCertificateList = CollectionUtil.immutableList(Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                peerCertificateList = emptyList;
            }
        } catch (SSLPeerUnverifiedException e) {
            peerCertificateList = emptyList;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        return new Handshake(tlsVersion, suite,
                localCertificates != null
                ? CollectionUtil.immutableList(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList,
                new ValueSupplier(2, peerCertificateList));
    }

    /**
     * Tries, in order, a local file, an asset by name, a resource file descriptor, a resource of
     * this package and a buffer. Null means no ImageDecoder source fits, and the caller has to
     * decode another way.
     */
    public static final ImageDecoder.Source createImageSource(ImageRequest source, DecodeOptions options, boolean checkDirectBuffer) {
        if (source.fileSystem() == Storage.local) {
            StoragePath path = source.fileOrNull();
            if (path != null) {
                return ImageDecoder.createSource(path.toFile());
            }
        }
        SourceMetadata metadata = source.metadata();
        if (metadata instanceof AssetSource) {
            return ImageDecoder.createSource(options.context.getAssets(), ((AssetSource) metadata).fileName);
        }
        // Only from API 29; if seeking the descriptor fails with ErrnoException the method returns
        // null rather than throwing.
        if (metadata instanceof ResourceFdSource && Build.VERSION.SDK_INT >= 29) {
            try {
                AssetFileDescriptor descriptor = ((ResourceFdSource) metadata).descriptor;
                // Rewind the descriptor to the start of the asset before decoding
                Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                return ImageDecoder.createSource(new ValueCallable(2, descriptor));
            } catch (ErrnoException e) {
                return null;
            }
        }
        // Only resources of this app's own package are opened through its Resources; those of
        // another package go on to the later checks.
        if (metadata instanceof ResourceSource) {
            ResourceSource resourceSource = (ResourceSource) metadata;
            if (resourceSource.packageName.equals(options.context.getPackageName())) {
                return ImageDecoder.createSource(options.context.getResources(), resourceSource.resId);
            }
        }
        // The buffer is used from API 30, when checkDirectBuffer is false, or when it is direct.
        // Example: on API 29 with checkDirectBuffer true, a heap buffer gives null.
        if (metadata instanceof FileDescriptorSource && (Build.VERSION.SDK_INT >= 30 || !checkDirectBuffer || ((FileDescriptorSource) metadata).buffer.isDirect())) {
            return ImageDecoder.createSource(((FileDescriptorSource) metadata).buffer);
        }
        return null;
    }
}
