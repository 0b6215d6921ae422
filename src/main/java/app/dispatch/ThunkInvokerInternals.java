/*
 * Runs one of many unrelated deferred computations, chosen by kind, on the single payload object
 * given at construction, and returns its result (Unit for the kinds that only act). invoke() casts
 * the payload to whatever type the chosen kind expects, so a kind and its payload must be paired
 * by the caller. The largest branches decode images: kind 16 decodes a bitmap in two passes with
 * EXIF orientation, subsampling and density scaling, kind 20 turns a GIF into an animated
 * drawable, and kind 13 sizes a memory cache from the device's memory class. Any throwable from a
 * branch leaves invoke() unwrapped, through sneakyThrow.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.sylelin.android.data.AnnouncementStore;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.start.Login;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.AnalyticsHelper;

import animation.AnimationCallbacks;

import announcement.Announcement;
import announcement.Announcements;

import announcements.AnnouncementsFragment;

import app.emoticon.EmoticonPackHomeFragment;
import app.emoticon.EmoticonPackSearchHistoryFragment;
import app.emoticon.EmoticonPacksFragment;
import app.emoticon.EmoticonSheetDialogFragment;
import app.emoticon.PackItemListener;

import app.emoticon4.EmoPackPagingSource;
import app.emoticon4.EmoticonConfig;

import app.flow.CollectableFlow;
import app.flow.CombineFlow;
import app.flow.FlowBuilder;
import app.flow.FlowHolder;
import kotlinx.coroutines.flow.SharingStarted;
import app.flow.StateFlowHolder;

import app.image.BitmapFactoryDecoder;
import app.image.DecodeResult;
import app.image.ExceptionCatchingSource;
import app.image.ExifData;
import app.image.ExifInputStream;
import app.image.ImageSource;
import app.image.Paints;

import app.image.animated.GifKeys;
import app.image.animated.MovieDecoder;
import app.image.animated.MovieDrawable;
import app.image.animated.PixelOpacity;

import buffers.BufferedSource;
import buffers.Buffers;
import buffers.RealBufferedSource;
import buffers.SourceInputStream;

import cache.WeakMemoryCache;

import callbacks.IndexedAction;

import clicks.ClickHandler;
import clicks.ClickSourceHolder;

import app.util3.EmptyList;

import compat.ContextCompatHelper;

import compose.ComposeAction;

import org.greenrobot.eventbus.EventBus;
import core.ExtrasKey;

import coroutines.Builders;
import coroutines.Dispatchers;

import app.clicks.CallbackDispatcherInternals;

import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

import disk.DiskCache;

import drawable.BorderDrawable;

import emoticon.ui.EmoticonListAdapter;
import emoticon.ui.EmoticonPackListAdapter;
import emoticon.ui.EmoticonPagingAdapter;

import events.RefreshEvent;

import exif.ExifReader;

import filterrepository.FilterRepository;

import app.timeline5.FilterFragment;

import filterviewmodel.CombineFiltersBlock;
import filterviewmodel.FilterViewModel;
import filterviewmodel.FilteredFlow;

import kotlin.jvm.functions.Function0;

import graphics.BitmapOptionsCompat;

import handlers.KindHandler;

import holders.ViewHolderRef;

import imageloader.Image;
import imageloader.ImageLoaderBuilder;
import imageloader.Images;
import imageloader.RealImageLoader;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import io.Closeables;

import itemlist.ItemListFragment;

import itemlistui.ItemListAdapter;

import lambdas.IndexedCallback;

import math.DecodeMath;

import memory.RealMemoryCache;
import memory.StrongMemoryCache;

import photo.MarkPhotoTask;
import photo.PhotoBrowserViewModel;
import photo.PhotoPageBinder;
import photo.UnmarkPhotoTask;

import photos.Photo;

import request.BitmapOptions;
import request.RequestOptions;
import request.SizeKeys;

import selection.SelectableEntry;
import selection.SelectionListener;

import kotlinx.serialization.internal.UnitSerializer;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SealedClassSerializer;

import settings.SettingsRepository;

import size.Precision;
import size.Scale;
import size.Size;

import kotlin.Unit;
import stdlib.ValueHolder;

import text.StringHelpers;

import utils.Utils;

import verify.PhoneNumberEvent;
import phonenumber.PhoneNumberViewModel;
import verify.VerifyCodeEvent;
import phonenumber.VerifyViewModel;

import widget.PhotoTapListener;

/**
 * The kinds of ThunkInvoker that R8 merged in from libraries (Coil image decoding, GIF and disk
 * cache, kotlinx.serialization descriptors, iterators) and the app kinds that nothing constructs
 * (emoticon paging source, border rect, selection and click-source entries, announcements).
 * Kept verbatim; not built.
 */
public final class ThunkInvokerInternals implements Function0<Object> {

    /**
     * Selects the branch of invoke(). Only 0, 8, 11 to 16, 18 to 22, 24, 25, 27 and 28 have their
     * own case; every other value, including 1 to 7, 9, 10, 17, 23, 26, anything above 28 and
     * negatives, falls to the default FilterFragment branch.
     */
    public final int kind;
    /**
     * Its type depends on kind and is never checked before the cast, so a mismatched pair fails
     * with ClassCastException inside invoke().
     */
    public final Object payload;

    public ThunkInvokerInternals(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * A new result is computed on every call; nothing is cached between calls on the same
     * instance.
     */
    @Override
    public final Object invoke() {
        // One try around the whole switch lets branches rethrow checked exceptions, such as the
        // stored read errors of kind 16, from a Function0.invoke that declares none.
        try {
            switch (this.kind) {
                case 0: {
                    DispatcherHolder holder = (DispatcherHolder) payload;
                    EmoticonConfig config = holder.config;
                    // A new paging source per call, since a Paging library source cannot be reused
                    // once it has been invalidated.
                    return new EmoPackPagingSource(config);
                }
                case 8:
                    ((ComposeAction) payload).invoke();
                    return Unit.INSTANCE;
                case 11: {
                    // Inset the bounds by half the stroke so the border is drawn fully inside.
                    RectF rect = new RectF();
                    BorderDrawable drawable = (BorderDrawable) payload;
                    float left = drawable.getBounds().left;
                    float halfStroke = drawable.strokeWidth / 2.0F;
                    // Each edge moves inward by half the stroke plus half a pixel; with bounds
                    // left 0, right 100 and strokeWidth 4, halfStroke is 2, so left becomes 2.5
                    // and right 97.5.
                    rect.left = left + halfStroke + 0.5F;
                    rect.right = drawable.getBounds().right - halfStroke - 0.5F;
                    rect.top = drawable.getBounds().top + halfStroke + 0.5F;
                    rect.bottom = drawable.getBounds().bottom - halfStroke - 0.5F;
                    return rect;
                }
                case 12:
                    return com.bumptech.glide.f_2.C((ValueHolder) payload);
                case 13: {
                    Context context = ((ImageLoaderBuilder) payload).context;
                    // The cache may take 20% of the app's memory class, or 15% on a low-RAM
                    // device; if the service lookup throws, 0.2 stays.
                    double percent = 0.2;
                    try {
                        Object service = ContextCompatHelper.getSystemService(context, ActivityManager.class);
                        Intrinsics.checkNotNull(service);
                        if (((ActivityManager) service).isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception ignored) {
                    }
                    // Always passes with the two constants above; it keeps the fraction inside [0,
                    // 1] before it scales a byte count.
                    if (!(0.0 <= percent) || !(percent <= 1.0)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    // The weak cache is shared by whichever strong cache is chosen and by the
                    // RealMemoryCache that wraps both.
                    WeakMemoryCache weakCache = new WeakMemoryCache(5);
                    // Used as the memory class in megabytes only if the lookup below throws.
                    int memoryClassMb = 256;
                    try {
                        Object service = ContextCompatHelper.getSystemService(context, ActivityManager.class);
                        Intrinsics.checkNotNull(service);
                        ActivityManager manager = (ActivityManager) service;
                        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
                        memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0
                                ? manager.getLargeMemoryClass()
                                : manager.getMemoryClass();
                    } catch (Exception ignored) {
                    }
                    // Megabytes become bytes in long arithmetic, so nothing overflows; with 256 MB
                    // and 0.2 this is 268435456 × 0.2 = 53687091 bytes, and a 128 MB low-RAM
                    // device at 0.15 gets 20132659.
                    long maxSize = (long) (percent * (memoryClassMb * 1048576L));
                    // A positive size picks the sized strong cache; a size of zero picks the other
                    // constructor over the same weak cache.
                    StrongMemoryCache strongCache = maxSize > 0L
                            ? new f0_2(maxSize, weakCache)
                            : new KindHandler(9, weakCache);
                    return new RealMemoryCache(strongCache, weakCache);
                }
                case 14: {
                    // Open polymorphic descriptor with no type parameters, built with the public
                    // descriptor builder; withContext ties it to the serializer's base class.
                    PolymorphicKind polymorphicKind = PolymorphicKind.OPEN.INSTANCE;
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    PolymorphicSerializer serializer = (PolymorphicSerializer) payload;
                    SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor(
                            "kotlinx.serialization.Polymorphic", polymorphicKind, typeParameters,
                            new CallbackDispatcherInternals(2, serializer));
                    // withContext below ties the descriptor to this base class, so descriptors
                    // built for different base classes stay apart.
                    KClass baseClass = serializer.getBaseClass();
                    return ContextAwareKt.withContext(descriptor, baseClass);
                }
                case 15: {
                    // The sealed descriptor lists the subclass serializers, which only the
                    // serializer itself holds; its public descriptor is that one.
                    SealedClassSerializer serializer = (SealedClassSerializer) payload;
                    return serializer.getDescriptor();
                }
                case 16: {
                    // One options object carries both passes: the bounds pass fills outWidth,
                    // outHeight, outMimeType and outConfig, which the full decode then reads and
                    // tunes.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    BitmapFactoryDecoder decoder = (BitmapFactoryDecoder) payload;
                    BufferedSource rawSource = ((ImageSource) decoder.source).source();
                    // Read errors are kept in safeSource.exception instead of being thrown into
                    // BitmapFactory; the code checks that field after each pass and rethrows what
                    // it finds.
                    ExceptionCatchingSource safeSource = new ExceptionCatchingSource(rawSource);
                    RealBufferedSource buffered = Buffers.buffer(safeSource);

                    // First pass only reads the bounds and the mime type.
                    options.inJustDecodeBounds = true;
                    // The bounds pass reads a peek of the buffer, so the full decode further down
                    // still starts at the first byte.
                    RealBufferedSource boundsPeek = buffered.peek();
                    BitmapFactory.decodeStream(new SourceInputStream(boundsPeek, 1), null, options);
                    Exception boundsError = (Exception) safeSource.exception;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    // Must be reset here, or the second decodeStream would again return no pixels.
                    options.inJustDecodeBounds = false;

                    String mimeType = options.outMimeType;
                    ExifData exifData;
                    // Only JPEG, WebP, HEIC and HEIF are searched for EXIF orientation; any other
                    // type, or an unknown one, takes ExifData.NONE.
                    if (mimeType != null && (mimeType.equals("image/jpeg")
                            || mimeType.equals("image/webp") || mimeType.equals("image/heic")
                            || mimeType.equals("image/heif"))) {
                        RealBufferedSource exifPeek = buffered.peek();
                        SourceInputStream exifInput = new SourceInputStream(exifPeek, 1);
                        ExifInputStream exifStream = new ExifInputStream(exifInput, 0);
                        ExifReader exif = new ExifReader(exifStream);
                        int orientation = exif.getOrientation(1);
                        // Orientations 2, 4, 5 and 7 are mirrored.
                        boolean mirrored = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int rotationDegrees = exif.getRotationDegrees();
                        exifData = new ExifData(rotationDegrees, mirrored);
                    } else {
                        exifData = ExifData.NONE;
                    }
                    Exception exifError = (Exception) safeSource.exception;
                    if (exifError != null) {
                        throw exifError;
                    }

                    options.inMutable = false;
                    int sdk = Build.VERSION.SDK_INT;
                    RequestOptions requestOptions = decoder.options;
                    // A requested color space is applied only on API 26 and above, where the
                    // option exists.
                    if (sdk >= 26 && BitmapOptions.colorSpace(requestOptions) != null) {
                        BitmapOptionsCompat.setPreferredColorSpace(options,
                                (ColorSpace) Images.getExtra(requestOptions, BitmapOptions.COLOR_SPACE));
                    }
                    options.inPremultiplied = (Boolean) Images.getExtra(requestOptions, BitmapOptions.PREMULTIPLIED_ALPHA);

                    Bitmap.Config config = (Bitmap.Config) Images.getExtra(requestOptions, BitmapOptions.BITMAP_CONFIG);
                    int rotation = exifData.rotationDegrees;
                    boolean flipped = exifData.isFlipped;
                    // A flipped or rotated image is redrawn later through a software Canvas, so a
                    // hardware or missing config is replaced with ARGB_8888 for the decode.
                    if ((flipped || rotation > 0) && (config == null || Utils.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 is used only when the request allows it, ARGB_8888 was chosen and
                    // the source is JPEG, a format without alpha.
                    if ((Boolean) Images.getExtra(requestOptions, BitmapOptions.ALLOW_RGB565)
                            && config == Bitmap.Config.ARGB_8888
                            && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A source whose own config is RGBA_F16 keeps it on API 26 and above unless a
                    // hardware bitmap was asked for.
                    options.inPreferredConfig = sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;

                    int outWidth = options.outWidth;
                    int outHeight;
                    // Sampling and scaling need both source sides; if either is unknown (0 or
                    // less) the image is decoded at full size.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        // For a 90 or 270 degree rotation the sides are swapped so the target size
                        // is matched against the image as it will be displayed.
                        boolean sideways = rotation == 90 || rotation == 270;
                        int srcWidth = sideways ? outHeight : outWidth;
                        int srcHeight = sideways ? outWidth : outHeight;
                        Size maxSize = (Size) Images.getExtra(requestOptions, SizeKeys.MAX_SIZE);
                        Size size = requestOptions.size;
                        Scale scale = requestOptions.scale;
                        // Width and height come packed into one long.
                        long dstSize = DecodeMath.computeDstSize(srcWidth, srcHeight, size, scale, maxSize);
                        // The high 32 bits hold the target width and the low 32 bits the height.
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // Power-of-two samples per side: a 4000 × 3000 source with a 1000 × 1000
                        // target gives highestOneBit(4) = 4 and highestOneBit(3) = 2; scale
                        // ordinal 0 takes the smaller (2), ordinal 1 the larger (4).
                        int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                        int scaleOrdinal = scale.ordinal();
                        int sampleSize;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            sampleSize = Math.max(widthSample, heightSample);
                        } else {
                            sampleSize = Math.min(widthSample, heightSample);
                        }
                        // When the target is larger than the source the quotient is 0,
                        // highestOneBit gives 0, and this raises the sample to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;

                        double sample = sampleSize;
                        // The scale still needed after sampling: with sample 2 the example decodes
                        // to 2000 × 1500, giving 0.5 and about 0.667, and ordinal 0 keeps the
                        // larger, 0.667; with sample 4 and ordinal 1 it is min(1.0, 1.333) = 1.0,
                        // so no scaling follows.
                        double widthScale = dstWidth / (srcWidth / sample);
                        double heightScale = dstHeight / (srcHeight / sample);
                        double scaleFactor;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            scaleFactor = Math.min(widthScale, heightScale);
                        } else {
                            scaleFactor = Math.max(widthScale, heightScale);
                        }
                        // An inexact request is never enlarged; any upscale is capped at 1.0.
                        if (requestOptions.precision == Precision.INEXACT && scaleFactor > 1.0) {
                            scaleFactor = 1.0;
                        }
                        boolean unscaled = scaleFactor == 1.0;
                        options.inScaled = !unscaled;
                        if (!unscaled) {
                            if (scaleFactor > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so the
                                // factor is written as a ratio with Integer.MAX_VALUE on one side,
                                // which keeps its precision; 0.667 gives inDensity MAX_VALUE and
                                // inTargetDensity round(MAX_VALUE × 0.667).
                                options.inDensity = DecodeMath.roundToInt(Integer.MAX_VALUE / scaleFactor);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = DecodeMath.roundToInt(Integer.MAX_VALUE * scaleFactor);
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }

                    Bitmap decoded;
                    try {
                        // This pass reads the buffer itself, not a peek, and consumes it.
                        decoded = BitmapFactory.decodeStream(new SourceInputStream(buffered, 1), null, options);
                    } catch (Throwable error) {
                        // The buffer is closed whether the decode succeeds or throws; on failure
                        // the decode error is passed along so it is the one that propagates.
                        Utils.closeFinally(buffered, error);
                        throw error;
                    }
                    Utils.closeFinally(buffered, null);
                    // Checked again after the full decode because a read error can surface only in
                    // this pass.
                    Exception decodeError = (Exception) safeSource.exception;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    if (decoded == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }

                    Context context = requestOptions.context;
                    // Giving the bitmap the display's density means the BitmapDrawable below draws
                    // it at its pixel size, with no resource density scaling.
                    decoded.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (flipped || rotation > 0) {
                        Matrix matrix = new Matrix();
                        // Mirroring and rotation both turn about the centre; the translation below
                        // then moves the result back to the origin. For a 200 × 100 bitmap turned
                        // 90 degrees the mapped rect spans x 50 to 150 and y −50 to 150, so it is
                        // moved by (−50, 50) into a 100 × 200 target.
                        float centerX = decoded.getWidth() / 2.0F;
                        float centerY = decoded.getHeight() / 2.0F;
                        if (flipped) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, centerX, centerY);
                        }
                        RectF mapped = new RectF(0.0F, 0.0F, decoded.getWidth(), decoded.getHeight());
                        matrix.mapRect(mapped);
                        float left = mapped.left;
                        if (left != 0.0F || mapped.top != 0.0F) {
                            matrix.postTranslate(-left, -mapped.top);
                        }
                        Bitmap transformed;
                        // Only a quarter turn swaps the target's width and height; 180 degrees and
                        // a plain mirror keep them.
                        if (rotation != 90 && rotation != 270) {
                            int width = decoded.getWidth();
                            int height = decoded.getHeight();
                            Bitmap.Config decodedConfig = decoded.getConfig();
                            transformed = Bitmap.createBitmap(width, height,
                                    decodedConfig == null ? Bitmap.Config.ARGB_8888 : decodedConfig);
                        } else {
                            int height = decoded.getHeight();
                            int width = decoded.getWidth();
                            Bitmap.Config decodedConfig = decoded.getConfig();
                            transformed = Bitmap.createBitmap(height, width,
                                    decodedConfig == null ? Bitmap.Config.ARGB_8888 : decodedConfig);
                        }
                        new Canvas(transformed).drawBitmap(decoded, matrix, Paints.DEFAULT);
                        // The untransformed bitmap is recycled as soon as it has been drawn,
                        // leaving only the transformed copy referenced.
                        decoded.recycle();
                        decoded = transformed;
                    }
                    Resources resources = context.getResources();
                    Image image = Images.asImage(new BitmapDrawable(resources, decoded));
                    // Reports whether the result differs from full resolution, by subsampling or
                    // by density scaling.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodeResult(image, sampled);
                }
                case 18: {
                    SerialDescriptor descriptor = (SerialDescriptor) payload;
                    // Hashes the descriptor's serial name and, for each direct element, its serial
                    // name and kind; deeper levels do not enter the hash.
                    return descriptorHash(descriptor);
                }
                case 19: {
                    // The Unit object's descriptor, as its serializer builds it.
                    StructureKind objectKind = StructureKind.OBJECT.INSTANCE;
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    UnitSerializer serializer = (UnitSerializer) payload;
                    return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", objectKind, typeParameters,
                            builder -> Unit.INSTANCE);
                }
                case 20: {
                    MovieDecoder decoder = (MovieDecoder) payload;
                    // The GIF is decoded with android.graphics.Movie, which reads the whole stream
                    // before the source is closed.
                    ImageSource source = Utils.toImageSource(decoder.source, decoder.sourceOptions);
                    Movie movie;
                    try {
                        movie = Movie.decodeStream(source.source().inputStream());
                    } catch (Throwable error) {
                        Closeables.closeFinally(source, error);
                        throw error;
                    }
                    Closeables.closeFinally(source, null);
                    // A missing movie, or one with a zero or negative side, is treated as a decode
                    // failure.
                    if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                        throw new IllegalStateException("Failed to decode GIF.");
                    }
                    boolean opaque = movie.isOpaque();
                    RequestOptions requestOptions = decoder.options;
                    // RGB_565 only when the movie is opaque and the request allows it; otherwise a
                    // hardware config becomes ARGB_8888, and any other requested config is used as
                    // it is.
                    Bitmap.Config config = opaque
                            && ((Boolean) Images.getExtra(requestOptions, BitmapOptions.ALLOW_RGB565)).booleanValue()
                            ? Bitmap.Config.RGB_565
                            : Utils.isHardware(BitmapOptions.bitmapConfig(requestOptions)) ? Bitmap.Config.ARGB_8888
                            : (Bitmap.Config) Images.getExtra(requestOptions, BitmapOptions.BITMAP_CONFIG);
                    Scale scale = requestOptions.scale;
                    MovieDrawable drawable = new MovieDrawable(movie, config, scale);
                    ExtrasKey repeatCountKey = GifKeys.REPEAT_COUNT;
                    // A stored repeat count of −2 leaves the drawable's own default; −1 and above
                    // are applied, and anything below −1 throws.
                    if (((Number) Images.getExtra(requestOptions, repeatCountKey)).intValue() != -2) {
                        int repeatCount = ((Number) Images.getExtra(requestOptions, repeatCountKey)).intValue();
                        if (repeatCount < -1) {
                            String message = StringHelpers.builderWith(repeatCount, "Invalid repeatCount: ").toString();
                            throw new IllegalArgumentException(message);
                        }
                        drawable.repeatCount = repeatCount;
                    }
                    Function0 onStart = (Function0) Images.getExtra(requestOptions, GifKeys.ON_ANIMATION_START);
                    Function0 onEnd = (Function0) Images.getExtra(requestOptions, GifKeys.ON_ANIMATION_END);
                    // Callbacks are registered only if at least one of start and end was given.
                    if (onStart != null || onEnd != null) {
                        AnimationCallbacks callbacks = new AnimationCallbacks(onStart, onEnd);
                        drawable.animationCallbacks.add(callbacks);
                    }
                    if (Images.getExtra(requestOptions, GifKeys.ANIMATED_TRANSFORMATION) != null) {
                        throw new ClassCastException();
                    }
                    drawable.animatedTransformation = null;
                    drawable.pixelOpacity = PixelOpacity.UNCHANGED;
                    drawable.transformApplied = false;
                    drawable.invalidateSelf();
                    Image image = Images.asImage(drawable);
                    return new DecodeResult(image, false);
                }
                case 21: {
                    SelectableEntry entry = (SelectableEntry) payload;
                    // The listener may be absent; then selection only returns Unit.
                    SelectionListener listener = entry.listener;
                    if (listener != null) {
                        listener.onSelected(entry.value);
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    ClickSourceHolder holder = (ClickSourceHolder) payload;
                    return new ClickHandler(0, holder);
                }
                case 24: {
                    AnnouncementsFragment fragment = (AnnouncementsFragment) payload;
                    // Rebuilds the shown list from every announcement, then drops those with
                    // status 2 before the adapter is refreshed.
                    ArrayList list = fragment.items;
                    list.clear();
                    list.addAll(Announcements.ALL);
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (((Announcement) iterator.next()).status == 2) {
                            iterator.remove();
                        }
                    }
                    fragment.adapter.a();
                    // Marking announcements as seen needs a context, so it only runs while the
                    // fragment is attached.
                    if (fragment.isAdded()) {
                        Context context = fragment.getContext();
                        boolean changed = false;
                        // Unseen announcements (0) are marked as seen (1).
                        for (Announcement announcement : (ArrayList<Announcement>) Announcements.ALL) {
                            if (announcement.status == 0) {
                                announcement.status = 1;
                                // Each newly seen announcement has its status 1 written through
                                // the store.
                                AnnouncementStore store = new AnnouncementStore(context);
                                short status = announcement.status;
                                store.setStatus(announcement.id, status);
                                changed = true;
                            }
                        }
                        // A single refresh event is posted however many announcements changed, and
                        // none if nothing changed.
                        if (changed) {
                            EventBus.getDefault().post(new RefreshEvent(1));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 25:
                    // Reads the loader's lazily created disk cache, creating it on first access.
                    return (DiskCache) ((RealImageLoader) payload).options.diskCache.getValue();
                case 27:
                    return ArrayIteratorKt.iterator((Object[]) payload);
                case 28:
                    return ((Iterable) payload).iterator();
                default: {
                    // Kinds without their own case build the filter screen's item list: the
                    // filtered items, settings, refresh signal and preferences are combined by
                    // CombineFiltersBlock on the Default dispatcher, repeats are dropped, and the
                    // state is shared in the view model's scope, starting as an empty list.
                    FilterFragment fragment = (FilterFragment) payload;
                    FilterViewModel viewModel = fragment.getViewModel();
                    int filterType = fragment.getFilterArgs().filterType;
                    FlowHolder itemsFlow = ((FilterRepository) viewModel.repository).items;
                    FilteredFlow filtered = new FilteredFlow(itemsFlow, filterType, 0);
                    StateFlowHolder settings = ((SettingsRepository) viewModel.settingsRepository).settings;
                    StateFlowHolder preferenceState = viewModel.preferences.state;
                    CombineFiltersBlock block = new CombineFiltersBlock(viewModel, filterType, null);
                    kotlinx.coroutines.flow.Flow[] flows = {filtered, settings, viewModel.refreshFlow, preferenceState};
                    // WhileSubscribed keeps the upstream running five seconds after the last
                    // collector leaves, and Long.MAX_VALUE means the last value never expires from
                    // the replay cache.
                    return FlowBuilder.stateIn(
                            FlowBuilder.distinctUntilChanged(
                                    FlowBuilder.flowOn(new CombineFlow(4, flows, block), Dispatchers.DEFAULT)),
                            ViewModelKt.getViewModelScope(viewModel),
                            SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                            EmptyList.INSTANCE);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the array [serial name, element 0 name, element 0 kind, element 1 name, ...]; a
     * descriptor with 2 elements gives 5 entries, and one with none gives just its name.
     */
    private static int descriptorHash(SerialDescriptor descriptor) {
        int count = descriptor.getElementsCount();
        Object[] parts = new Object[1 + 2 * count];
        parts[0] = descriptor.getSerialName();
        for (int i = 0; i < count; i++) {
            SerialDescriptor element = descriptor.getElementDescriptor(i);
            parts[1 + 2 * i] = element.getSerialName();
            parts[2 + 2 * i] = element.getKind();
        }
        return Arrays.hashCode(parts);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is rethrown unwrapped; the
     * declared return type lets the caller write "throw sneakyThrow(...)" so the compiler treats
     * the branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
