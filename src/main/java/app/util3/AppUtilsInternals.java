/*
 * Static helpers that each work on their own inputs. One group resolves text styles and packed
 * size values and turns them into pixel sizes or Android spans. Others read an index description
 * and range rows from SQLite cursors, walk a font file's table directory, convert script-engine
 * values to plain Java maps and lists, read a stream in growing chunks, and subtract durations
 * with overflow handling. Shared state is limited to two static volatile fields; getDrawableCompat
 * turns useSupportDrawables off after a NoClassDefFoundError. requireContainer only succeeds once
 * ContainerHolder.current has been set.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.autofill.AutofillId;

import autofill.AutofillIdHolder;

import checks.PowerOfTwoChecker;

import closeable.CloseableUtils;

import collect.RangeList;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.x_2;

import compat.AutofillHelper;
import compat.LocaleSpanHelper;

import di.Container;

import dicontext.ContainerHolder;

import drawing.DrawStyleData;
import drawing.FillStyle;

import duration.DurationMath;
import duration.TimeScale;

import emoji.FontMetadata;

import font.FontFamilyData;
import font.FontStyleData;
import font.FontSynthesisData;
import font.FontWeightData;

import foundation.LayoutAxis;

import geometry.PackedSize;

import app.compose.canvas.ColorConverter;
import graphics.ShadowData;

import intl.LocaleData;
import intl.LocaleListData;
import intl.PlatformLocales;

import modules.ModuleSettings;

import prefs.AppPreferences;

import ui.scroll.LayoutMeasureScope;

import resources.ThreadLocalStore;

import app.ui2.Dispatcher;
import runtime.ReadableStream;

import schema.IndexInfo;
import schema.RangeRow;

import sqlite.SqlDatabase;

import app.render.DrawUtils;

import text.DefaultForeground;
import text.ParagraphStyleData;
import text.ParagraphStyleDefaults;
import text.PlatformParagraphData;
import text.PlatformTextData;
import text.SpanStyleData;
import text.SpanStyleDefaults;
import text.TextStyleHolder;

import textstyle.BaselineShiftData;
import textstyle.DecorationData;
import textstyle.ForegroundStyle;
import textstyle.GeometricTransformData;
import textstyle.HyphenModes;
import textstyle.LineBreaks;
import textstyle.LineHeightStyleData;
import textstyle.TextAlignments;
import textstyle.TextDirections;
import textstyle.TextIndentData;
import textstyle.TextMotionData;

import themed.ThemedContext;

import unit.LayoutDir;
import unit.ScreenDensity;
import unit.SizeType;
import unit.SizeValue;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * Members that were merged into AppUtils from library code whose types the build does not hold:
 * Compose text and layout units, Room's schema reader, the measurement script engine, emoji2's
 * metadata reader, Kotlin's Duration arithmetic and Koin's module flattening. Nothing in the app
 * calls them; they stay out of the build (tools/left-out.txt).
 */
public abstract class AppUtilsInternals {
   public static volatile m1_2 measurementClient;
   /**
    * Starts true and is only ever switched off, by getDrawableCompat, so after one failure every
    * later call on any thread skips the support path.
    */
   public static volatile boolean useSupportDrawables = true;

   /**
    * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
    * exception such as IOException leaves without being declared; returning RuntimeException lets
    * callers write throw rethrow(t) so the compiler sees the path end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }

   /**
    * Horizontal sizes sit in the high 32 bits and vertical sizes in the low 32 bits; packed
    * 0x0000000A00000014 gives 10 for a horizontal axis and 20 for Vertical.
    */
   public static final int mainAxisSize(PackedSize size, LayoutAxis axis) {
      return (int) (axis == LayoutAxis.Vertical ? size.packed & 0xffffffffL : size.packed >> 32);
   }

   /**
    * Returns a new holder in which every unset span and paragraph field is replaced by its
    * default; fields that are already set are copied as they are, and the platform styles pass
    * through unchanged.
    */
   public static final TextStyleHolder resolveTextStyleDefaults(TextStyleHolder style, LayoutDir layoutDirection) {
      Object defaultStyle = TextStyleHolder.DEFAULT;
      SpanStyleData span = style.spanStyle;
      ForegroundStyle defaultForeground = SpanStyleDefaults.DEFAULT_FOREGROUND;
      ForegroundStyle foreground = span.foreground.orElse(DefaultForeground.INSTANCE);
      SizeType[] sizeTypes = SizeValue.TYPES;
      long fontSize = span.fontSize;
      // A zero type field in bits 32 to 39 marks the size as unset, so a fontSize of 0 becomes
      // DEFAULT_FONT_SIZE while any tagged value is kept.
      long resolvedFontSize = (fontSize & 0xff00000000L) == 0L ? SpanStyleDefaults.DEFAULT_FONT_SIZE : fontSize;
      FontWeightData fontWeight = span.fontWeight;
      FontWeightData resolvedFontWeight = fontWeight == null ? FontWeightData.NORMAL : fontWeight;
      FontStyleData fontStyle = span.fontStyle;
      int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
      FontStyleData resolvedFontStyle = new FontStyleData(fontStyleValue);
      FontSynthesisData fontSynthesis = span.fontSynthesis;
      // A missing synthesis setting becomes 65535 and a missing font style becomes 0, each wrapped
      // in a fresh object.
      int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
      FontSynthesisData resolvedFontSynthesis = new FontSynthesisData(fontSynthesisValue);
      FontFamilyData fontFamily = span.fontFamily;
      FontFamilyData resolvedFontFamily = fontFamily == null ? FontFamilyData.DEFAULT : fontFamily;
      String featureSettings = span.fontFeatureSettings;
      String resolvedFeatureSettings = featureSettings == null ? "" : featureSettings;
      long letterSpacing = span.letterSpacing;
      long resolvedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? SpanStyleDefaults.DEFAULT_LETTER_SPACING : letterSpacing;
      BaselineShiftData baselineShift = span.baselineShift;
      float shiftMultiplier = baselineShift != null ? baselineShift.multiplier : 0.0F;
      BaselineShiftData resolvedBaselineShift = new BaselineShiftData(shiftMultiplier);
      GeometricTransformData transform = span.geometricTransform;
      GeometricTransformData resolvedTransform = transform == null ? GeometricTransformData.NONE : transform;
      LocaleListData locales = span.localeList;
      // A style without its own locales takes the current platform locale list.
      if (locales == null) {
         LocaleListData companion = LocaleListData.Companion;
         locales = PlatformLocales.DELEGATE.current();
      }
      long background = span.background;
      // 16L is the background value treated as unset, the same value setForegroundSpan skips.
      long resolvedBackground = background == 16L ? SpanStyleDefaults.DEFAULT_BACKGROUND : background;
      DecorationData decoration = span.decoration;
      DecorationData resolvedDecoration = decoration == null ? DecorationData.NONE : decoration;
      ShadowData shadow = span.shadow;
      ShadowData resolvedShadow = shadow == null ? ShadowData.NONE : shadow;
      DrawStyleData drawStyle = span.drawStyle;
      DrawStyleData resolvedDrawStyle = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
      SpanStyleData resolvedSpan = new SpanStyleData(foreground, resolvedFontSize, resolvedFontWeight, resolvedFontStyle,
            resolvedFontSynthesis, resolvedFontFamily, resolvedFeatureSettings, resolvedLetterSpacing, resolvedBaselineShift,
            resolvedTransform, locales, resolvedBackground, resolvedDecoration, resolvedShadow, resolvedDrawStyle);
      int defaultFlags = ParagraphStyleDefaults.DEFAULT_FLAGS;
      ParagraphStyleData paragraph = style.paragraphStyle;
      boolean alignUnset = TextAlignments.matches(paragraph.textAlign, Integer.MIN_VALUE);
      int textDirection = 5;
      // Integer.MIN_VALUE marks an unset alignment, which becomes 5.
      int textAlign = alignUnset ? 5 : paragraph.textAlign;
      int direction = paragraph.textDirection;
      // Direction 3 resolves to 4 for layout ordinal 0 and keeps 5 for ordinal 1; an unset
      // direction resolves to 1 or 2 the same way; any other direction is kept. A layout direction
      // with any other ordinal throws NoWhenBranchMatchedException.
      if (TextDirections.matches(direction, 3)) {
         int ordinal = layoutDirection.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               throw new NoWhenBranchMatchedException();
            }
         } else {
            textDirection = 4;
         }
      } else if (TextDirections.matches(direction, Integer.MIN_VALUE)) {
         int ordinal = layoutDirection.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               throw new NoWhenBranchMatchedException();
            }
            textDirection = 2;
         } else {
            textDirection = 1;
         }
      } else {
         textDirection = direction;
      }
      long lineHeight = paragraph.lineHeight;
      long resolvedLineHeight = (lineHeight & 0xff00000000L) == 0L ? ParagraphStyleDefaults.DEFAULT_LINE_HEIGHT : lineHeight;
      TextIndentData indent = paragraph.textIndent;
      TextIndentData resolvedIndent = indent == null ? TextIndentData.NONE : indent;
      int lineBreak = paragraph.lineBreak;
      // A lineBreak of 0 and an unset (MIN_VALUE) hyphens value are the only replaced paragraph
      // ints besides alignment and direction; hyphens becomes 1.
      int resolvedLineBreak = lineBreak == 0 ? LineBreaks.DEFAULT : lineBreak;
      int hyphens = paragraph.hyphens;
      int resolvedHyphens = HyphenModes.matches(hyphens, Integer.MIN_VALUE) ? 1 : hyphens;
      TextMotionData motion = paragraph.textMotion;
      TextMotionData resolvedMotion = motion == null ? TextMotionData.DEFAULT : motion;
      PlatformParagraphData platformParagraph = paragraph.platformStyle;
      LineHeightStyleData lineHeightStyle = paragraph.lineHeightStyle;
      ParagraphStyleData resolvedParagraph = new ParagraphStyleData(textAlign, textDirection, resolvedLineHeight,
            resolvedIndent, platformParagraph, lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedMotion);
      PlatformTextData platformText = style.platformStyle;
      return new TextStyleHolder(resolvedSpan, resolvedParagraph, platformText);
   }

   /**
    * Values of type 1L << 32 convert straight through density.toPx unless the font scale exceeds
    * 1.05; in that case the ratio of the line height to the font size is applied to fontSize
    * instead. Values of type 2L << 32 are multipliers: 1.5 with fontSize 20 yields 30. Any other
    * type gives NaN.
    */
   public static final float resolveLineHeightPx(long lineHeight, float fontSize, ScreenDensity density) {
      long type = SizeValue.typeOf(lineHeight);
      float scale;
      if (SizeType.typeEquals(type, 4294967296L)) {
         // Written as a negated comparison, so a NaN font scale also takes the direct conversion.
         if (!(density.fontScale() > 1.05)) {
            return density.toPx(lineHeight);
         }
         long fontSizeUnit = density.toSp(fontSize);
         scale = SizeValue.rawValue(lineHeight) / SizeValue.rawValue(fontSizeUnit);
      } else {
         if (!SizeType.typeEquals(type, 8589934592L)) {
            return Float.NaN;
         }
         scale = SizeValue.rawValue(lineHeight);
      }
      return scale * fontSize;
   }

   /**
    * Adds one to the stored "runtime.counter" value and writes it back wrapped in h_2. The value
    * 1000001 and higher throws before the write, so the stored count never passes 1000000.
    */
   public static void incrementCounter(Dispatcher dispatcher) {
      int counter = AppUtils.doubleToInt32(dispatcher.lookup("runtime.counter").a() + 1.0);
      if (counter > 1000000) {
         throw new IllegalStateException("Instructions allowed exceeded");
      }
      Double num = (double) counter;
      dispatcher.assign("runtime.counter", new h_2(num));
   }

   /**
    * A null or empty id leaves command null and ends in IllegalArgumentException, as does a parsed
    * id with no entry in x_2.E0; non-numeric text fails earlier with NumberFormatException from
    * parseInt.
    */
   public static x_2 getCommandById(String str) {
      x_2 command = null;
      if (str != null && !str.isEmpty()) {
         int id = Integer.parseInt(str);
         command = (x_2) x_2.E0.get(id);
      }
      if (command == null) {
         throw new IllegalArgumentException(n2_2.w("Unsupported commandId ", str));
      }
      return command;
   }

   /**
    * The sentinel o_2.e maps to null and o_2.d to the empty string. l_2 and e_2 values recurse
    * into maps and lists. Anything else yields f() when a() is NaN and the Double from a()
    * otherwise.
    */
   public static Object toJavaObject(o_2 value) {
      if (o_2.e.equals(value)) {
         return null;
      }
      if (o_2.d.equals(value)) {
         return "";
      }
      if (value instanceof l_2) {
         return toJavaMap((l_2) value);
      }
      if (value instanceof e_2) {
         ArrayList arrayList = new ArrayList();
         e_2 array = (e_2) value;
         // Elements that convert to null are dropped, so the list can be shorter than v().
         for (int i = 0; i < array.v(); ) {
            if (i >= array.v()) {
               throw new NoSuchElementException(DrawUtils.appendInt(i, "Out of bounds index: "));
            }
            int i2 = i + 1;
            Object javaObject = toJavaObject(array.w(i));
            if (javaObject != null) {
               arrayList.add(javaObject);
            }
            i = i2;
         }
         return arrayList;
      }
      if (value.a().isNaN()) {
         return value.f();
      }
      return value.a();
   }

   /**
    * Keys are copied into a new list before iterating, and entries whose value converts to null
    * are left out of the map.
    */
   public static HashMap toJavaMap(l_2 map) {
      HashMap hashMap = new HashMap();
      for (String next : new ArrayList<String>(map.t.keySet())) {
         Object javaObject = toJavaObject(map.o(next));
         if (javaObject != null) {
            hashMap.put(next, javaObject);
         }
      }
      return hashMap;
   }

   public static boolean isNonNegativeInteger(o_2 value) {
      if (value == null) {
         return false;
      }
      Double number = value.a();
      // Rejects NaN, negatives and fractions by comparing the number with its floor: 3.0 passes,
      // 2.5 and -1.0 fail.
      if (number.isNaN() || number < 0.0d || !number.equals(Double.valueOf(Math.floor(number.doubleValue())))) {
         return false;
      }
      return true;
   }

   /**
    * Values of different classes never match. Any two s_2 or any two m_2 are equal. h_2 values
    * compare by a() with NaN never equal to anything, r_2 by f(), f_2 by u(), and every other
    * class by reference.
    */
   public static boolean isSameValue(o_2 first, o_2 second) {
      if (!first.getClass().equals(second.getClass())) {
         return false;
      }
      if ((first instanceof s_2) || (first instanceof m_2)) {
         return true;
      }
      if (first instanceof h_2) {
         if (Double.isNaN(first.a().doubleValue()) || Double.isNaN(second.a().doubleValue())) {
            return false;
         }
         return first.a().equals(second.a());
      } else if (first instanceof r_2) {
         return first.f().equals(second.f());
      } else {
         if (!(first instanceof f_2)) {
            return first == second;
         }
         return first.u().equals(second.u());
      }
   }

   /**
    * Works on a duplicate, so the caller's buffer position and byte order stay untouched. The
    * big-endian header gives a table count of at most 100; each 16-byte record supplies a tag and
    * an unsigned offset. The first record with the wanted tag locates a second directory of
    * 12-byte entries, and a matching entry's offset is added to the table offset. Every failure,
    * including a missing tag, leaves through rethrow as an unchecked throw of IOException.
    */
   public static FontMetadata readMetadata(MappedByteBuffer fontBuffer) {
      try {
         ByteBuffer bufferDup = fontBuffer.duplicate();
         bufferDup.order(ByteOrder.BIG_ENDIAN);
         bufferDup.position(bufferDup.position() + 4);
         int len = bufferDup.getShort() & 0xffff;
         if (len > 100) {
            throw new IOException("Cannot read metadata.");
         }
         bufferDup.position(bufferDup.position() + 6);
         long offset = -1;
         for (int i = 0; i < len; ++i) {
            int tag = bufferDup.getInt();
            bufferDup.position(bufferDup.position() + 4);
            long off = bufferDup.getInt() & 0xffffffffL;
            bufferDup.position(bufferDup.position() + 4);
            if (1835365473 == tag) {
               offset = off;
               break;
            }
         }
         if (offset == -1) {
            throw new IOException("Cannot read metadata.");
         }
         // Adding offset minus the current position moves the buffer to the absolute table offset.
         bufferDup.position(bufferDup.position() + (int) (offset - bufferDup.position()));
         bufferDup.position(bufferDup.position() + 12);
         long mapCount = (bufferDup.getInt() & 0xffffffffL);
         FontMetadata result = null;
         for (int j = 0; j < mapCount; ++j) {
            int tag = bufferDup.getInt();
            long offset2 = bufferDup.getInt() & 0xffffffffL;
            bufferDup.getInt();
            if (1164798569 == tag || 1701669481 == tag) {
               bufferDup.position((int) (offset + offset2));
               result = new FontMetadata();
               // The data found there is little-endian. Its first int is an offset from the
               // current position to the root. The int at the root is subtracted to find the
               // vtable, whose first short is its size.
               bufferDup.order(ByteOrder.LITTLE_ENDIAN);
               int posOffset = bufferDup.getInt(bufferDup.position());
               result.position = bufferDup.position() + posOffset;
               result.buffer = bufferDup;
               result.vtableStart = result.position - bufferDup.getInt(result.position);
               result.vtableSize = ((ByteBuffer) result.buffer).getShort(result.vtableStart);
               return result;
            }
         }
         throw new IOException("Cannot read metadata.");
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Column indices are looked up once before the loop. Each row becomes a RangeRow, and the list
    * is passed to com.bumptech.glide.f_2.g. A result with more than one element is sorted by the
    * rows' natural order, while zero or one element is returned in a plain copy.
    */
   public static final List readRangeRows(Cursor cursor) {
      final int columnRangeId = cursor.getColumnIndex("id");
      final int columnSeq = cursor.getColumnIndex("seq");
      final int columnFrom = cursor.getColumnIndex("from");
      final int columnTo = cursor.getColumnIndex("to");

      RangeList list = new RangeList(10);
      while (cursor.moveToNext()) {
         final int id = cursor.getInt(columnRangeId);
         final int seq = cursor.getInt(columnSeq);
         final String from = cursor.getString(columnFrom);
         final String to = cursor.getString(columnTo);
         list.add(new RangeRow(id, seq, from, to));
      }
      RangeList built = com.bumptech.glide.f_2.g(list);
      List sorted;
      if (built.getSize() <= 1) {
         sorted = CollectionUtils.toList(built);
      } else {
         Object[] items = built.toArray(new Comparable[0]);
         Comparable[] comparables = (Comparable[]) items;
         if (comparables.length > 1) {
            Arrays.sort(comparables);
         }
         sorted = ArrayUtils.asList(items);
      }
      return sorted;
   }

   public static final IndexInfo readIndexInfo(SqlDatabase database, String name, boolean isUnique) {
      final Cursor c = database.query("PRAGMA index_xinfo(`" + name + "`)");
      final IndexInfo info;
      try {
         final int columnSeqNo = c.getColumnIndex("seqno");
         final int columnCid = c.getColumnIndex("cid");
         final int columnName = c.getColumnIndex("name");
         final int columnDesc = c.getColumnIndex("desc");

         if (columnSeqNo == -1 || columnCid == -1 || columnName == -1 || columnDesc == -1) {
            info = null;
         } else {
            // TreeMaps keyed by seqno make both value lists come out in seqno order, keeping each
            // column aligned with its ASC or DESC entry.
            final Map<Integer, String> columnsMap = new TreeMap<>();
            final Map<Integer, String> ordersMap = new TreeMap<>();
            while (c.moveToNext()) {
               final int cid = c.getInt(columnCid);
               // Rows with a negative cid are skipped, so they appear in neither list.
               if (cid < 0) {
                  continue;
               }

               final int seqNo = c.getInt(columnSeqNo);
               final String columnName1 = c.getString(columnName);
               final String order = c.getInt(columnDesc) > 0 ? "DESC" : "ASC";
               columnsMap.put(seqNo, columnName1);
               ordersMap.put(seqNo, order);
            }
            final List<String> columns = CollectionUtils.toList(columnsMap.values());
            final List<String> orders = CollectionUtils.toList(ordersMap.values());
            info = new IndexInfo(name, isUnique, columns, orders);
         }
      } catch (Throwable e) {
         // On failure the exception is handed to closeFinally and then rethrown; on success the
         // cursor is closed with null, so it is closed on both paths.
         CloseableUtils.closeFinally(c, e);
         throw e;
      }
      CloseableUtils.closeFinally(c, null);
      return info;
   }

   /**
    * Fills fixed-size chunks completely before allocating the next one, and on end of stream
    * returns exactly totalRead bytes joined by AppUtils.concatChunks.
    */
   public static byte[] readAllBytes(ReadableStream source) throws IOException {
      final int DEFAULT_BUFFER_SIZE = 8192;
      final int SOFT_MAX_ARRAY_LENGTH = Integer.MAX_VALUE - 8;

      ArrayDeque<byte[]> buffers = new ArrayDeque<>(20);
      // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
      int capacity = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
      int totalRead = 0;

      while (totalRead < SOFT_MAX_ARRAY_LENGTH) {
         // The last chunk is cut to the room left below SOFT_MAX_ARRAY_LENGTH, so the total never
         // goes past it.
         int size = Math.min(capacity, (SOFT_MAX_ARRAY_LENGTH - totalRead));
         byte[] buffer = new byte[size];
         buffers.add(buffer);

         int bufferRead = 0;
         while (bufferRead < size) {
            int n = source.read(buffer, bufferRead, (size - bufferRead));
            if (n == -1) {
               return AppUtils.concatChunks(buffers, totalRead);
            }
            bufferRead += n;
            totalRead += n;
         }
         // next capacity: grow 4x while small, 2x afterwards, clamped to the int range
         long nextCapacity = (long) capacity * (capacity < 4096 ? 4 : 2);
         // Sizes run 128, 512, 2048, 8192, then double to 16384 and beyond.
         if (nextCapacity > Integer.MAX_VALUE) {
            capacity = Integer.MAX_VALUE;
         } else if (nextCapacity < Integer.MIN_VALUE) {
            capacity = Integer.MIN_VALUE;
         } else {
            capacity = (int) nextCapacity;
         }
      }
      // Once the limit is reached, one extra byte read tells whether input remains; if it does, an
      // OutOfMemoryError is thrown instead of returning a truncated array.
      if (source.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      }
      return AppUtils.concatChunks(buffers, SOFT_MAX_ARRAY_LENGTH);
   }

   /**
    * Multiplies in long to avoid int overflow and adds the rounded partial item: index 3, item
    * size 100 and fraction 0.25 give 300 + 25 = 325.
    */
   public static final long getTotalLength(LayoutMeasureScope gridMeasureScope) {
      return ((long) gridMeasureScope.currentIndex() * gridMeasureScope.itemSizeWithSpacing()) +
             AppPreferences.roundToLong(gridMeasureScope.scrollPosition.offsetFraction() * gridMeasureScope.itemSizeWithSpacing());
   }

   public static final long getInfiniteSign(long value) {
      int marker = DurationMath.MARKER;
      // Zero counts as non-negative and yields INFINITE.
      return value < 0L ? DurationMath.NEG_INFINITE : DurationMath.INFINITE;
   }

   public static final long packFloatBits(long currentInt, float f) {
      // The float bits are masked to 32 bits so that a negative float's sign extension cannot
      // overwrite the type marker in currentInt's high half.
      long packed = currentInt | Float.floatToRawIntBits(f) & 0xffffffffL;
      SizeType[] sizeTypes = SizeValue.TYPES;
      return packed;
   }

   public static final long intToTextUnit(int value) {
       // Puts the 1L << 32 type marker above the float bits: 2 becomes 2.0f with bits 0x40000000,
       // giving 0x140000000.
       return packFloatBits(4294967296L, value);
   }

   public static final long doubleToTextUnit(double value) {
       return packFloatBits(4294967296L, ((float) value));
   }

   /**
    * Returns the largest power of two not above 1/value: 0.3 gives 1/0.3 ≈ 3.33, so res stops at
    * 2. A value of 0, a value above 1 or a negative value leaves res at 1.
    */
   public static final int largestPowerOfTwoBelow(float value) {
      int res = 1;
      if (value != 0.0f) {
         while ((res * 2) <= (1 / value)) {
            res *= 2;
         }
         PowerOfTwoChecker.validate(res);
      }
      return res;
   }

   public static final long minusDuration(long value, long other, TimeScale unit) {
      long difference = value - other;
      // Detects signed overflow of value - other: the result's sign differs from value's but
      // matches other's. Long.MAX_VALUE - (-1) wraps to Long.MIN_VALUE and takes this branch.
      if (((difference ^ value) & ~(difference ^ other)) < 0L) {
         TimeScale millis = TimeScale.MILLISECONDS;
         // For units finer than milliseconds the difference is rebuilt from whole-millisecond
         // quotients and remainders of each operand, keeping both parts small enough to subtract.
         if (unit.compareTo(millis) < 0) {
            long unitsPerMilli = com.bumptech.glide.f_2.l(1L, millis, unit);
            long millisDifference = value / unitsPerMilli - other / unitsPerMilli;
            long remainderDifference = value % unitsPerMilli - other % unitsPerMilli;
            int marker = DurationMath.MARKER;
            return DurationMath.plus(com.bumptech.glide.e_2.H(millisDifference, millis),
                  com.bumptech.glide.e_2.H(remainderDifference, unit));
         }
         // For millisecond or coarser units the overflowed difference's sign picks an infinite
         // value through getInfiniteSign, and that value is negated.
         return DurationMath.negate(getInfiniteSign(difference));
      }
      return com.bumptech.glide.e_2.H(difference, unit);
   }

   /**
    * Visits depth-first, adding each module before its children; LinkedHashSet keeps first-seen
    * order and drops repeats. Children are still walked for a module already in output, so the
    * module graph must not loop back on itself.
    */
   public static final void collectChildren(List<ModuleSettings> modules, LinkedHashSet<ModuleSettings> output) {
      for (ModuleSettings module : modules) {
         output.add(module);
         collectChildren(module.children, output);
      }
   }

   public static final void setForegroundSpan(final Spannable spannable, final long color, int start, int end) {
      if (color != 16L) {
         // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
         // does not take the span.
         spannable.setSpan(new ForegroundColorSpan(ColorConverter.toArgb(color)), start, end, 33);
      }
   }

   public static final void setFontSizeSpan(final Spannable spannable, final long textUnit, final ScreenDensity density, int start, int end) {
      final long type = SizeValue.typeOf(textUnit);
      // Type 1L << 32 values become absolute pixel sizes rounded to int; type 2L << 32 values
      // become a relative multiplier; any other type adds no span.
      if (SizeType.typeEquals(type, 4294967296L)) {
         spannable.setSpan(new AbsoluteSizeSpan(AppPreferences.roundToInt(density.toPx(textUnit)), false), start, end, 33);
      } else if (SizeType.typeEquals(type, 8589934592L)) {
         spannable.setSpan(new RelativeSizeSpan(SizeValue.rawValue(textUnit)), start, end, 33);
      }
   }

   public static final void setLocaleSpan(final Spannable spannable,
                                          LocaleListData list, int start, int end) {
      if (list != null) {
         List entries = list.localeList;
         LocaleSpan it;
         // From API 24 a LocaleSpan can hold a whole list, so every entry is mapped to its
         // platform Locale. Older versions take one Locale: the list's first entry, or the first
         // current platform locale when the list is empty.
         if (Build.VERSION.SDK_INT >= 24) {
            ArrayList platformLocales = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
            for (LocaleData entry : (List<LocaleData>) entries) {
               platformLocales.add(entry.platformLocale);
            }
            Locale[] llocales = (Locale[]) platformLocales.toArray(new Locale[0]);
            it = LocaleSpanHelper.createLocaleSpan(LocaleSpanHelper.createLocaleList(Arrays.copyOf(llocales, llocales.length)));
         } else {
            LocaleData locale = entries.isEmpty() ? PlatformLocales.DELEGATE.current().first()
            : list.first();
            it = new LocaleSpan(locale.platformLocale);
         }
         final int i = 33;
         spannable.setSpan(it, start, end, i);
      }
   }

   /**
    * Fails with IllegalStateException until ContainerHolder.current has been assigned.
    */
   public static Container requireContainer() {
      Container container = ContainerHolder.current;
      if (container == null) {
         throw new IllegalStateException("KoinApplication has not been started");
      }
      return container;
   }

   /**
    * Below API 26 there is no platform autofill id, so null is returned.
    */
   public static AutofillIdHolder getAutofillId(View view) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         AutofillId autofillId = AutofillHelper.getAutofillId(view);
         return new AutofillIdHolder(autofillId);
      }
      return null;
   }

   /**
    * When the support path is on, the theme is attached through a ThemedContext wrapper before
    * loading. NoClassDefFoundError disables that path for all later calls, and NotFoundException
    * falls through to the framework path. IllegalStateException is rethrown when both contexts
    * share a package name and otherwise answered by context.getDrawable without the theme.
    */
   public static Drawable getDrawableCompat(Context wrappedContext, Context context, int i, Resources.Theme theme) {
      try {
         if (useSupportDrawables) {
            Context themedContext;
            if (theme != null) {
               ThemedContext wrapper = new ThemedContext(context);
               themedContext = wrapper;
               wrapper.theme = theme;
            } else {
               themedContext = context;
            }
            return android.support.v4.media.session.a_2.n(themedContext, i);
         }
      }
      catch (NoClassDefFoundError e) {
         useSupportDrawables = false;
      }
      catch (IllegalStateException e2) {
         if (wrappedContext.getPackageName().equals(context.getPackageName())) {
            throw e2;
         }
         return context.getDrawable(i);
      }
      catch (Resources.NotFoundException ignored) {
      }

      // The framework fallback uses the context's own theme when no theme was given.
      if (theme == null) {
         theme = context.getTheme();
      }
      final Resources resources = context.getResources();
      ThreadLocal valueStore = ThreadLocalStore.VALUES;
      return resources.getDrawable(i, theme);
   }
}
