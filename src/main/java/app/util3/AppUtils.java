/*
 * Static helpers for an Android app: numeric conversions, argument-count checks, joining byte
 * chunks, mapping SylelinEntity to Sylelin and adding a reaction entry, building themed table
 * rows, and resolving colors from theme attributes. The class holds no state of its own, and most
 * methods stand alone. The row builders all start from createTableRow and add children under fixed
 * view ids (title, actionSwitch, edit_text, action), so code that later looks these views up
 * depends on those ids. isColorDark borrows a per-thread scratch array held by ColorBlend, and
 * getKoinApp only works after the application has started Koin.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.core.graphics.ColorUtils;
import blend.ColorBlend;

import androidx.core.content.ContextCompat;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import app.profile.model.SylelinEntity;

import app.reactions.AddReactionsEntity;
import app.reactions.AddReactionsWithTextEntity;
import app.reactions.ReactionEntity;

import com.google.android.material.resources.MaterialAttributes;
import res.AttrUtils;

import theme.ThemeColors;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Abstract with only static methods, so callers use it through the class name and never create an
 * instance.
 */
public abstract class AppUtils {
   /**
    * The started Koin application's container; throws until the application has started Koin.
    */
   public static Koin getKoinApp() {
      return GlobalContext.INSTANCE.get();
   }

   /**
    * Returns a capacity for which a HashMap with the default 0.75 load factor holds expectedSize
    * entries without resizing. Negative input is returned unchanged.
    */
   public static int hashCapacity(int expectedSize) {
      if (expectedSize >= 0) {
         // Sizes below 3 just get one extra slot, so 0 gives 1 and 2 gives 3.
         if (expectedSize < 3) {
            expectedSize += 1;
         }
         else if (expectedSize < 1073741824) {
            // Divides by the load factor and adds one. For example, 10 / 0.75 = 13.33, plus 1
            // gives 14.33, which truncates to 14.
            expectedSize = (int) ((expectedSize / 0.75f) + 1.0f);
         }
         else {
            // From 2^30 upward, the division could pass the int range, so the method caps the
            // result at the largest int.
            expectedSize = Integer.MAX_VALUE;
         }
      }

      return expectedSize;
   }

   /**
    * Maps index 0, 1 and 2 to 1, 2 and 3. Any other index, negative ones included, falls through
    * to 1.
    */
   public static int valueForIndex(int index) {
      int[] values = {1, 2, 3};
      for (int i = 0; i < 3; i++) {
         int value = values[i];
         if (value - 1 == index) {
            return value;
         }
      }
      return 1;
   }

   /**
    * Converts a double to int the way 32-bit integer conversion in JavaScript does: truncate
    * toward zero, then wrap modulo 2^32.
    */
   public static int doubleToInt32(double d) {
      final double two32 = 4294967296.0;
      if (Double.isNaN(d) || Double.isInfinite(d) || d == 0.0)
         return 0;
      // Drops the fraction toward zero, so -1.5 becomes -1.0 and 2.9 becomes 2.0.
      d = Math.signum(d) * Math.floor(Math.abs(d));

      // In Java the % operator already returns results with the correct sign.
      double m = d % two32;
      // The long cast keeps the exact value, and the int cast keeps its low 32 bits. For example,
      // 3e9 stays 3000000000 after the modulo and ends as -1294967296, while 4294967297.0 wraps to
      // 1.
      return (int) ((long) m);
   }

   /**
    * Undoes zig-zag encoding: even inputs map to non-negative values and odd ones to negative
    * values. For example, 4 gives 2, 3 gives 1 ^ -1 = -2, and 1 gives -1.
    */
   public static int zigZagDecode(final int n) {
      return (n >>> 1) ^ -(n & 1);
   }

   /**
    * Same decoding for 64-bit values. The unsigned shift keeps the sign bit out of the halved
    * magnitude.
    */
   public static long zigZagDecodeLong(final long n) {
      return (n >>> 1) ^ -(n & 1);
   }

   /**
    * Throws when the list size differs from argCount, with a message such as "max operation
    * requires 2 parameters found 3".
    */
   public static void checkArgCount(int argCount, String funcName, List args) {
      if (args.size() != argCount) {
         throw new IllegalArgumentException(
               funcName + " operation requires " + argCount + " parameters found " + args.size());
      }
   }

   /**
    * Lower-bound version of checkArgCount: extra arguments pass and too few throw.
    */
   public static void checkMinArgCount(int argCount, String funcName, List args) {
      if (args.size() < argCount) {
         throw new IllegalArgumentException("" + funcName + " operation requires at least " + argCount + " parameters found " + args.size());
      }
   }

   /**
    * Upper-bound version: too many arguments throw and fewer pass, including an empty list.
    */
   public static void checkMaxArgCount(int argCount, String funcName, ArrayList args) {
      if (args.size() > argCount) {
         throw new IllegalArgumentException("" + funcName + " operation requires at most " + argCount + " parameters found " + args.size());
      }
   }

   /**
    * Joins the chunks queued in buffers into one array of totalLength bytes and removes from the
    * deque each chunk it uses. An empty deque gives an empty array whatever totalLength is.
    */
   public static byte[] concatChunks(ArrayDeque<byte[]> buffers,
                                     int totalLength) {
      if (buffers.isEmpty()) {
         return new byte[0];
      }

      byte[] chunk = buffers.remove();
      // When the first chunk already has the full length, that same array is returned and nothing
      // is copied.
      if (chunk.length == totalLength) {
         return chunk;
      }

      int toCopy1stChunk = totalLength - chunk.length;
      // copyOf pads the first chunk with zeros up to totalLength, or cuts it if it is longer. In
      // the longer case the remaining count below is negative and the loop never runs.
      byte[] result = Arrays.copyOf(chunk, totalLength);
      int ri = totalLength - toCopy1stChunk;
      // Fills the rest from the following chunks. With chunks of 3 and 4 bytes and totalLength 5,
      // two bytes come from the second chunk and its last two bytes are not used. remove() throws
      // if the deque empties before the array is full.
      while (toCopy1stChunk > 0) {
         byte[] b = buffers.remove();
         int toCopy = Math.min(toCopy1stChunk, b.length);
         System.arraycopy(b, 0, result, ri, toCopy);
         ri += toCopy;
         toCopy1stChunk -= toCopy;
      }
      return result;
   }

   /**
    * Builds a Sylelin from a SylelinEntity by assigning each field in turn. The entity's
    * nativeAdView goes into sylelinNativeAdView. The context is needed only by setSylelinContent.
    */
   public static final Sylelin toSylelin(SylelinEntity entity, Context context) {
      Sylelin sylelin = new Sylelin();
      sylelin.id = entity.id;
      sylelin.plurkerId = entity.plurkerId;
      sylelin.qualifier = entity.qualifier;
      sylelin.qualifierTranslated = entity.qualifierTranslated;
      sylelin.posted = entity.posted;
      sylelin.lastEdited = entity.lastEdited;
      // The two content fields are assigned inside the argument list, so they are set before
      // setSylelinContent runs.
      sylelin.setSylelinContent(context, sylelin.contentHtml = entity.contentHtml, sylelin.contentRaw = entity.contentRaw);
      sylelin.isAddFromMyself = entity.isAddFromMyself;
      sylelin.editability = entity.editability;
      sylelin.coins = entity.coins;
      sylelin.handleName = entity.handleName;
      sylelin.isUnread = entity.isUnread;
      sylelin.sylelinType = entity.sylelinType;
      sylelin.commentStatus = entity.commentStatus;
      sylelin.isPorn = entity.isPorn;
      sylelin.responseCount = entity.responseCount;
      sylelin.responsesSeen = entity.responsesSeen;
      sylelin.excludedMembers = entity.excludedMembers;
      sylelin.limitedToMembers = entity.limitedToMembers;
      sylelin.readPermission = entity.readPermission;
      sylelin.limitedToCount = entity.limitedToCount;
      sylelin.isAnonymous = entity.isAnonymous;
      sylelin.isMyAnonymous = entity.isMyAnonymous;
      sylelin.isMentioned = entity.isMentioned;
      sylelin.isResponded = entity.isResponded;
      sylelin.favorite = entity.favorite;
      sylelin.isBookmark = entity.isBookmark;
      sylelin.favoriteCount = entity.favoriteCount;
      sylelin.favorers = entity.favorers;
      sylelin.replurkable = entity.replurkable;
      sylelin.replurked = entity.replurked;
      sylelin.replurkerId = entity.replurkerId;
      sylelin.replurkersCount = entity.replurkersCount;
      sylelin.replurkers = entity.replurkers;
      sylelin.pollQuestion = entity.pollQuestion;
      sylelin.pollResponse = entity.pollResponse;
      sylelin.sylelinNativeAdView = entity.nativeAdView;
      return sylelin;
   }

   /**
    * Returns an unmodifiable one-entry map holding the first entry in the map's iteration order.
    * An empty map throws from next().
    */
   public static final Map firstEntryAsMap(Map map) {
      Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
      Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
      return singletonMap;
   }

   /**
    * Starts BookmarkTimelineActivity with an explicit intent and no extra flags, so the task it
    * lands in depends on the context passed in.
    */
   public static void openBookmarkTimeline(Context context) {
      Intent intent = new Intent();
      intent.setClass(context, BookmarkTimelineActivity.class);
      context.startActivity(intent);
   }

   /**
    * Truncates toward zero. For example, -2.7 gives -2.0. NaN gives 0.0, while infinities and both
    * signed zeros come back as they were.
    */
   public static double truncate(double a) {
      if (Double.isNaN(a)) {
         return 0.0;
      }
      if (Double.isInfinite(a) || (a == 0)) {
         return a;
      }
      return (double) (Math.signum(a) * Math.floor(Math.abs(a)));
   }

   /**
    * Base row used by the builders below: themed background, horizontal padding, and a divider
    * pinned to the bottom with id separator (the id the row holders look the divider up by).
    */
   public static RelativeLayout createTableRow(Context context) {
      // Converts dp to pixels for the divider height. At density 2.0 the divider is 2 px, and at
      // density 0.75 the int cast makes it 0 px.
      float dp = context.getResources().getDisplayMetrics().density;
      int padding = context.getResources().getDimensionPixelSize(R.dimen.edit_article_option_dialog_padding);

      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
         LayoutParams.MATCH_PARENT,
         LayoutParams.WRAP_CONTENT);

      RelativeLayout row = new RelativeLayout(context);
      row.setBackgroundColor(ThemeColors.theme.getColor("table.item.background"));
      row.setPadding(padding, 0, padding, 0);
      row.setLayoutParams(layoutParams);
      row.setGravity(Gravity.CENTER_VERTICAL);

      View hr = new View(context);
      hr.setId(R.id.separator);
      hr.setBackgroundColor(ThemeColors.theme.getColor("table.background"));

      RelativeLayout.LayoutParams linpar = new RelativeLayout.LayoutParams(
         LayoutParams.MATCH_PARENT, (int) (1 * dp));
      // Pins the 1dp divider to the row's bottom edge. Because it is added first, views added
      // later by the builders are drawn above it.
      linpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      hr.setLayoutParams(linpar);
      row.addView(hr);
      return row;
   }

   /**
    * Row with a title at the start and a SwitchCompat at the end. Callers set the text and
    * listeners through the ids title and actionSwitch.
    */
   public static RelativeLayout createTableRowWithSwitch(Context context) {
      RelativeLayout row = createTableRow(context);

      int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.edit_article_option_dialog_vertical_padding);
      int padding = context.getResources().getDimensionPixelSize(R.dimen.edit_article_option_dialog_padding);

      TextView tvItem = new TextView(context);
      tvItem.setId(R.id.title);
      tvItem.setGravity(Gravity.CENTER);
      tvItem.setTextColor(ThemeColors.theme.getColor("table.item.foreground"));
      // Uses dip, so this size does not follow the user's font scale. The two-text row uses sp
      // instead.
      tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      tvItem.setPadding(0, verticalPadding, 0, verticalPadding);
      RelativeLayout.LayoutParams lpItem = new RelativeLayout.LayoutParams(
         LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      lpItem.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
      tvItem.setLayoutParams(lpItem);

      SwitchCompat sw = new SwitchCompat(context);
      sw.setId(R.id.actionSwitch);
      RelativeLayout.LayoutParams lpSwitch = new RelativeLayout.LayoutParams(
         LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      // Anchors the switch to the end edge and centers it vertically. The start margin keeps it at
      // least one padding width away from the title.
      lpSwitch.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
      lpSwitch.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
      lpSwitch.setMarginStart(padding);
      sw.setLayoutParams(lpSwitch);
      sw.setGravity(Gravity.CENTER);

      // Applies the theme's switch tint after the switch is built.
      ThemeColors.tintSwitch(sw);

      row.addView(tvItem);
      row.addView(sw);
      return row;
   }

   /**
    * Row with a title at the start and an inline text field at the end, found through the id
    * edit_text.
    */
   public static RelativeLayout createTableRowWithEditText(Context context) {
      RelativeLayout row = createTableRow(context);

      int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.edit_article_option_dialog_vertical_padding);
      int padding = context.getResources().getDimensionPixelSize(R.dimen.edit_article_option_dialog_padding);

      TextView tvItem = new TextView(context);
      tvItem.setId(R.id.title);
      tvItem.setGravity(Gravity.CENTER);
      tvItem.setTextColor(ThemeColors.theme.getColor("table.item.foreground"));
      tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      tvItem.setPadding(0, verticalPadding, 0, verticalPadding);
      RelativeLayout.LayoutParams itemlpar = new RelativeLayout.LayoutParams(
         LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      itemlpar.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
      tvItem.setLayoutParams(itemlpar);

      EditText editText = new EditText(context);
      editText.setId(R.id.edit_text);
      editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
      editText.setBackgroundColor(Color.TRANSPARENT);
      // Single-line text input with suggestions turned off, and the keyboard shows a Done action.
      editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
      editText.setTextColor(ThemeColors.theme.getColor("table.item.action.foreground"));
      editText.setGravity(Gravity.END);
      RelativeLayout.LayoutParams paramsAction = new RelativeLayout.LayoutParams(
         LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      paramsAction.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
      paramsAction.setMarginStart(padding);
      paramsAction.addRule(RelativeLayout.CENTER_VERTICAL);
      editText.setLayoutParams(paramsAction);
      // Gives the field a minimum width of 30dp, for example 90 px at density 3, so an empty field
      // still has room to tap.
      float minEditTextWidth = context.getResources().getDisplayMetrics().density * 30;
      editText.setMinWidth((int) minEditTextWidth);

      row.addView(tvItem);
      row.addView(editText);
      return row;
   }

   /**
    * Row with a title at the start and a status text at the end, found through the id action. Both
    * sizes are in sp, so they scale with the user's font setting.
    */
   public static RelativeLayout createTableRowWithTwoTexts(Context context) {
      RelativeLayout row = createTableRow(context);
      row.setBackgroundColor(ThemeColors.theme.getColor("table.item.background"));

      int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.edit_article_option_dialog_vertical_padding);
      int padding = context.getResources().getDimensionPixelSize(R.dimen.edit_article_option_dialog_padding);

      TextView tvItem = new TextView(context);
      tvItem.setId(R.id.title);
      tvItem.setGravity(Gravity.CENTER);
      tvItem.setTextColor(ThemeColors.theme.getColor("table.item.foreground"));
      tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
      tvItem.setPadding(0, verticalPadding, 0, verticalPadding);
      RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
         LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      titleParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
      tvItem.setLayoutParams(titleParams);

      TextView tvStatus = new TextView(context);
      tvStatus.setId(R.id.action);
      // Right-aligns the status text inside its own bounds so its end lines up with the row's
      // padding.
      tvStatus.setGravity(Gravity.END);
      tvStatus.setTextColor(ThemeColors.theme.getColor("table.item.action.foreground"));
      tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      tvStatus.setPadding(0, verticalPadding, 0, verticalPadding);
      RelativeLayout.LayoutParams paramsAction = new RelativeLayout.LayoutParams(
         LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      paramsAction.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
      paramsAction.addRule(RelativeLayout.CENTER_VERTICAL);
      paramsAction.setMarginStart(padding);
      tvStatus.setLayoutParams(paramsAction);
      float minEditTextWidth = context.getResources().getDisplayMetrics().density * 30;
      tvStatus.setMinWidth((int) minEditTextWidth);

      row.addView(tvItem);
      row.addView(tvStatus);
      return row;
   }

   /**
    * Reads the installed versionCode of this app's own package, and returns 0 when the package
    * manager cannot find it.
    */
   public static int getAppVersionCode(Context context) {
      try {
         PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         int version = pInfo.versionCode;
         String.format("getAppVersion: %d", version);
         return version;
      } catch (PackageManager.NameNotFoundException e) {
         String.format("Failed to get app version: %s", e);
      }

      return 0;
   }

   /**
    * Returns the Settings.Secure ANDROID_ID string as the platform reports it.
    */
   public static String getAndroidId(Context context) {
      String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      new StringBuilder().append("getUniqueId: ").append(androidId);
      return androidId;
   }

   /**
    * Returns true when the relative luminance of the color is above 0.5. Alpha is ignored, and the
    * value 0 always gives false.
    */
   public static boolean isColorDark(int color) {
      boolean res = false;
      if (color != 0) {
         // Reuses a per-thread double[3] from ColorBlend instead of allocating one on each call,
         // and creates one the first time a thread calls this.
         ThreadLocal xyzStore = ColorBlend.TEMP_XYZ;
         double[] mTmpXyz = (double[]) xyzStore.get();
         if (mTmpXyz == null) {
            mTmpXyz = new double[3];
            xyzStore.set(mTmpXyz);
         }

         final int r = Color.red(color);
         final int g = Color.green(color);
         final int b = Color.blue(color);

         if (mTmpXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
         }

         double sr = r / 255.0;
         // Undoes the sRGB transfer curve for each channel: small values are scaled linearly,
         // larger ones go through the 2.4 power curve.
         sr = sr < 0.04045d ? sr / 12.92d : Math.pow((sr + 0.055d) / 1.055d, 2.4d);
         double sg = g / 255.0;
         sg = sg < 0.04045d ? sg / 12.92d : Math.pow((sg + 0.055d) / 1.055d, 2.4d);
         double sb = b / 255.0;
         sb = sb < 0.04045d ? sb / 12.92d : Math.pow((sb + 0.055d) / 1.055d, 2.4d);

         // Applies the standard linear-sRGB to XYZ matrix. Only the Y row, luminance, affects the
         // result.
         mTmpXyz[0] = 100 * (0.4124d * sr + 0.3576d * sg + 0.1805d * sb);
         mTmpXyz[1] = 100 * (0.2126d * sr + 0.7152d * sg + 0.0722d * sb);
         mTmpXyz[2] = 100 * (0.0193d * sr + 0.1192d * sg + 0.9505d * sb);
         // For example, white gives Y = 100, so 1.0 > 0.5 and the result is true. Mid-gray 128
         // gives about 21.6, so 0.216 and the result is false.
         if ((mTmpXyz[1] / 100d) > 0.5) {
            res = true;
         }
      }
      return res;
   }

   /**
    * True when the entity's readPermission is non-zero.
    */
   public static final boolean hasFlag(SylelinEntity entity) {
      return entity.readPermission != 0;
   }

   /**
    * Scales the color's own alpha by alphaFraction and draws the result over background. An opaque
    * color with fraction 0.5 gets alpha round(127.5) = 128. Keep the fraction between 0 and 1 so
    * the alpha stays within 0..255.
    */
   public static int blendColorAlpha(int background, float alphaFraction, int color) {
      return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alphaFraction)), background);
   }

   public static final float fastCbrt(float value) {
      // bit-level initial estimate refined by two Newton steps
      float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
      // Each line is a Newton step for x^3 = value: x - (x - value/x^2)/3. For value 8 with
      // estimate 2 it stays at 2, and each step roughly doubles the number of correct digits.
      float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
      return refined - (refined - value / (refined * refined)) * 0.33333334F;
   }

   public static final boolean equalsInt(int value, int other) {
      return value == other;
   }

   /**
    * Returns the entity unchanged when the user has reactions hidden. Otherwise it builds an
    * entity whose reaction list holds the existing ReactionEntity items plus one add-reaction
    * entry. The entity's reactions must not be null.
    */
   public static final SylelinEntity withReactions(final SylelinEntity entity, boolean shouldBeUsed, final Long userId) {
      if (!User.INSTANCE.showReactions()) {
         return entity;
      } else {
         Iterable allReactions = entity.reactions;
         ArrayList reactions = new ArrayList();
         // Keeps only ReactionEntity items. Anything else in the list is left out of the new list.
         for (Object item : allReactions) {
            if (item instanceof ReactionEntity) {
               reactions.add(item);
            }
         }

         boolean isMySylelin;
         // The post counts as the user's own only when userId is given and equals plurkerId. A
         // null userId gives false.
         if (userId != null) {
            isMySylelin = entity.plurkerId == userId.longValue();
         } else  {
            isMySylelin = false;
         }

         // The entry that allows text is added when shouldBeUsed is true, and the plain
         // add-reactions entry otherwise.
         List updatedReactions = CollectionUtils.plus(reactions,
               shouldBeUsed ? new AddReactionsWithTextEntity(isMySylelin) : new AddReactionsEntity(isMySylelin));

         // Passes the combined list to SylelinEntity.copy, so this method writes no field of the
         // entity it was given.
         return SylelinEntity.copy(entity, 0, 0, false, false, 0, false, 0L, 0, updatedReactions, -1, 127);
      }
   }

   /**
    * Returns null, never an empty list, when the content object is missing or has no photo URLs.
    * Otherwise it returns a new ArrayList the caller may change.
    */
   public static final ArrayList getAllPhotoUrls(SylelinEntity entity) {
      Collection it;
      SylelinContent contentObject = entity.contentObject;
      if (contentObject != null) {
         it = contentObject.getAllPhotoUrl();
      } else {
         it = null;
      }

      Collection photoUrls = it;
      return photoUrls == null || photoUrls.isEmpty() ? null : new ArrayList(photoUrls);
   }

   /**
    * Builds the post link from the id written in base 36. For example, id 1295 becomes "zz", since
    * 35 * 36 + 35 = 1295.
    */
   public static final String getSylelinUrl(SylelinEntity entity) {
      AttrUtils.checkRadix(36);
      String encodedId = Long.toString(entity.id, 36);
      return "https://www.posts-site.example/p/".concat(encodedId);
   }

   /**
    * Resolves a theme attribute to a color. If the attribute points to a color resource, that
    * resource is loaded, which also handles color state lists and night variants. Otherwise the
    * raw data is taken as an inline color value. An unresolved attribute gives defValue.
    */
   public static int resolveColorAttr(Context context, int resId, int defValue) {
      Integer color;
      TypedValue tv = MaterialAttributes.resolve(context, resId);
      if (tv != null) {
         final int colorResId = tv.resourceId;
         color = colorResId != 0 ? ContextCompat.getColor(context, colorResId) : Integer.valueOf(tv.data);
      }
      else {
         color = null;
      }
      if (color != null) {
         return color.intValue();
      }
      return defValue;
   }

   /**
    * Same resolution against the view's own context, through the required-attribute lookup that is
    * given the view's class name. No default value is used here.
    */
   public static int resolveViewAttr(View view, int i) {
      Context context = view.getContext();
      final TypedValue typedValue = AttrUtils.resolveRequiredAttribute(view.getContext(), view.getClass().getCanonicalName(), i);
      int i2 = typedValue.resourceId;
      int color = i2 != 0 ? ContextCompat.getColor(context, i2) : typedValue.data;
      return color;
   }

}
