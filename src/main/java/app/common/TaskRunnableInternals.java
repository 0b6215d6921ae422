/*
 * Runs one deferred action, picked by kind, on the single target object given at construction;
 * every branch casts target to its own type, so the pair must match or run fails with a
 * ClassCastException. Most branches are short: they clear a pending flag, step a lifecycle, settle
 * a side sheet or spinner, or post further work. The longer ones load an emoji font and report to
 * a callback under a lock, diff the accessibility semantics tree against a cached snapshot in
 * three passes over packed hash tables, and recreate an activity through reflection on older
 * platform levels.
 */
package app.common;

import app.ui.input.SemanticsSnapshot;

import app.ui.input.SemanticsEntry;

import app.ui.input.NodeOwner;

import app.ui.input.ViewSemanticsHost;

import kotlin.Unit;

import app.util3.AppUtils;

import app.util3.CollectionUtils;

import storage.EmoticonPackInstallBinding;

import app.dispatch4.SideSheetHelper;

import drag.SwipeDismissHelper;

import dropdown.SpinnerController;

import dropdown.PopupSpinnerHelper;

import reveal.RevealHolder;

import emoji.FontLoaderTask;

import fonts.FontRequestResult;

import tracing.EmojiTraceTags;

import fontimpl.AppPreferences;

import typeface.TypefaceCompatLoader;

import metadata.EmojiMetadataHolder;

import fileutil.ErrorReporter;

import cache.ConcurrentCache;

import helpers.LifecycleHelper;

import app.timeline3.ToggleState;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;

import androidx.lifecycle.T_2;

import com.google.android.gms.internal.measurement.n2_2;

import com.google.android.material.carousel.CarouselLayoutManager;

import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.android.material.textfield.TextInputLayout;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

import app.ui2.ApplicationScope;

import collection.Cache;
import collection.AccessibilityNodeCache;

import x.G_2;

import M0.i_2;
import M0.o_2;
import semantics.SemanticsConfigHolder;
import semantics.SemanticsKey;
import text.SemanticsValue;
import app.input.RunnableHolder;
import app.input.ViewHelper;
import capture.AccessibilityTreeTask;
import capture.AccessibilityEvent;
import capture.AccessibilityEventType;
import recreate.ActivityRecreateHelper;
import recreate.ActivityLifecycleCallbacks;
import app.activity3.HandlerMessage;
import dispatch.DelayedCallback;
import tasks.Bundle2;
import executor.MainThreadPoster;

/**
 * The kinds of TaskRunnable that run library internals the build does not have (Compose's
 * semantics and hover handling, emoji2's font loading, the process lifecycle owner, Firebase
 * Messaging's wake lock, the activity recreate shim, Material's side sheet, spinner and text field
 * helpers, caches and executors). Nothing in the app constructs these kinds; they stay out of the
 * build (tools/left-out.txt).
 */
public final class TaskRunnableInternals implements Runnable {
    /**
     * Selects the branch of run; kinds the switch does not name fall to the default branch.
     */
    public final int kind;
    /**
     * Cast inside run to the type its kind expects; nothing checks the match before that cast.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a wrong pairing only shows when run is called.
     */
    public TaskRunnableInternals(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases 2, 4 and 18 end with break rather than return; nothing follows the switch, so both
        // end the call the same way.
        switch (kind) {
            case 11:
                ToggleState toggleState = (ToggleState) target;
                id.k.f(toggleState, "this$0");
                toggleState.enabled = false;
                return;
            case 2:
                // The exit event must already be stored in pendingHoverEvent; the flag is cleared
                // before the check, so a failed check still leaves it cleared.
                NodeOwner nodeOwner = (NodeOwner) target;
                nodeOwner.hoverExitPending = false;
                MotionEvent motionEvent = nodeOwner.pendingHoverEvent;
                id.k.c(motionEvent);
                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other action still held here is an
                // error rather than something to dispatch.
                if (motionEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                nodeOwner.dispatchHoverExit(motionEvent);
                break;
            case 4:
                ViewSemanticsHost viewSemanticsHost = (ViewSemanticsHost) target;
                // Layout runs before the semantics check so the check sees measured nodes; each
                // finally closes its trace section even when the work throws.
                Trace.beginSection("measureAndLayout");
                try {
                    viewSemanticsHost.owner.remeasure(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    viewSemanticsHost.syncSemantics();
                } finally {
                    Trace.endSection();
                }
                // Cleared last, so if either step throws the host stays marked dirty.
                viewSemanticsHost.semanticsDirty = false;
                break;
            case 5:
                CircularProgressButton circularProgressButton = ((RevealHolder) target).button;
                id.k.l("revealAnimatedDrawable");
                throw null;
            case 6:
                FontLoaderTask fontLoaderTask = (FontLoaderTask) target;
                synchronized (fontLoaderTask.lock) {
                    // With no callback there is nobody to tell, so the fetch is skipped entirely.
                    if (fontLoaderTask.callback == null) {
                        return;
                    }
                }
                try {
                    FontRequestResult fontResult = fontLoaderTask.fetchFonts();
                    int statusCode = fontResult.statusCode;
                    if (statusCode == 2) {
                        synchronized (fontLoaderTask.lock) {
                        }
                    }
                    // Any nonzero status, 2 included, throws here and is turned into a failure
                    // callback by the catch below.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    EmojiMetadataHolder emojiMetadataHolder;
                    try {
                        int traceTag = EmojiTraceTags.tag;
                        // This outer trace section is closed by the finally after the metadata is
                        // built, so it spans typeface creation, file mapping and metadata reading.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context fontContext = fontLoaderTask.context;
                        fontLoaderTask.fontCompatHelper.getClass();
                        FontRequestResult[] fonts = new FontRequestResult[]{fontResult};
                        AppPreferences typefaceImpl = TypefaceCompatLoader.impl;
                        com.bumptech.glide.f_2.f("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = typefaceImpl.createFromFontInfo(fontContext, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = ErrorReporter.mapFile(fontResult.fontUri, fontLoaderTask.context);
                        // Either a failed mapping or a failed typeface counts as a failure and
                        // reaches the failure callback through the catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadataHolder = new EmojiMetadataHolder(typeface, AppUtils.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have been set to
                    // null since the first check; a null one simply gets nothing.
                    synchronized (fontLoaderTask.lock) {
                        com.bumptech.glide.e_2 loadedCallback = fontLoaderTask.callback;
                        if (loadedCallback != null) {
                            loadedCallback.z(emojiMetadataHolder);
                        }
                    }
                    // Released on the success path as well as after a failure, so both paths end
                    // the same way.
                    fontLoaderTask.release();
                } catch (Throwable failure) {
                    synchronized (fontLoaderTask.lock) {
                        com.bumptech.glide.e_2 failedCallback = fontLoaderTask.callback;
                        if (failedCallback != null) {
                            failedCallback.y(failure);
                        }
                    }
                    fontLoaderTask.release();
                }
                return;
            case 7:
                ConcurrentCache concurrentCache = (ConcurrentCache) target;
                id.k.f(concurrentCache, "this$0");
                // Only lowers the shared counter; the cache's entries are not touched here.
                concurrentCache.count.decrementAndGet();
                return;
            case 9:
                LifecycleHelper.dispatch((LifecycleHelper) target);
                return;
            case 10:
                ((CarouselLayoutManager) target).u0();
                return;
            case 14:
                T_2 processLifecycleOwner = (T_2) target;
                // Pause is dispatched only when the count read into resumedCount is zero; stop
                // follows only when t is also zero and v was just or previously set, so ON_STOP
                // never goes out ahead of ON_PAUSE.
                int resumedCount = processLifecycleOwner.u;
                androidx.lifecycle.C_2 registry = processLifecycleOwner.y;
                if (resumedCount == 0) {
                    processLifecycleOwner.v = true;
                    registry.e(androidx.lifecycle.r_2.ON_PAUSE);
                }
                if (processLifecycleOwner.t == 0 && processLifecycleOwner.v) {
                    registry.e(androidx.lifecycle.r_2.ON_STOP);
                    processLifecycleOwner.w = true;
                    return;
                }
                return;
            case 15:
                Bundle2 bundle2 = (Bundle2) target;
                // getClass forces a NullPointerException here on a null target rather than later
                // on the poster thread.
                bundle2.getClass();
                // Work is handed on to the poster as a new callback of kind 29 wrapping the same
                // bundle rather than done here.
                DelayedCallback delayedCallback = new DelayedCallback(29, bundle2);
                ((MainThreadPoster) bundle2.poster).post(delayedCallback);
                return;
            case 16:
                ((com.google.android.material.timepicker.e_2) target).p();
                return;
            case 17:
                RunnableHolder runnableHolder = (RunnableHolder) target;
                Runnable pendingRunnable = runnableHolder.runnable;
                // Runs the stored runnable at most once and then drops it; a second run finds null
                // and does nothing, while a runnable that throws stays stored.
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    runnableHolder.runnable = null;
                    return;
                }
                return;
            case 18:
                ViewHelper.dispatch((ViewHelper) target);
                break;
            case 21:
                AccessibilityTreeTask accessibilityTreeTask = (AccessibilityTreeTask) target;
                // An inactive task does nothing; otherwise the tree is remeasured first so the
                // passes below read current nodes.
                if (accessibilityTreeTask.isActive()) {
                    NodeOwner treeOwner = accessibilityTreeTask.owner;
                    treeOwner.remeasure(true);
                    AccessibilityNodeCache accessibilityNodeCache = accessibilityTreeTask.cache;
                    int[] cachedIds = accessibilityNodeCache.keys;
                    long[] cachedMetadata = accessibilityNodeCache.metadata;
                    // Metadata holds eight control bytes per long, and its last element is not
                    // scanned as a group; with a length of 3, groups 0 and 1 are scanned and
                    // lastCachedGroup is 1.
                    int lastCachedGroup = cachedMetadata.length - 2;
                    if (lastCachedGroup >= 0) {
                        int cachedGroup = 0;
                        while (true) {
                            long cachedWord = cachedMetadata[cachedGroup];
                            // a metadata byte below 0x80 marks an occupied slot of the group
                            if ((((~cachedWord) << 7) & cachedWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Evaluates to 8 for every group before the last and to 7 for the
                                // last; with lastCachedGroup 1, group 0 scans 8 slots and group 1
                                // scans 7.
                                int cachedSlots = 8 - ((~(cachedGroup - lastCachedGroup)) >>> 31);
                                for (int cachedSlot = 0; cachedSlot < cachedSlots; cachedSlot++) {
                                    if ((255 & cachedWord) < 128) {
                                        // Slot index is group times eight plus slot, so group 1
                                        // slot 3 reads key 11.
                                        int cachedId = cachedIds[(cachedGroup << 3) + cachedSlot];
                                        // First pass: every id cached from the previous sync that
                                        // is no longer among the current nodes yields a
                                        // VIEW_DISAPPEAR event, and the signal is offered once per
                                        // such id.
                                        if (!accessibilityTreeTask.currentSemanticsNodes().contains(cachedId)) {
                                            accessibilityTreeTask.events.add(new AccessibilityEvent(cachedId, accessibilityTreeTask.rootId, AccessibilityEventType.VIEW_DISAPPEAR, null));
                                            accessibilityTreeTask.signal.offer(Unit.INSTANCE);
                                        }
                                    }
                                    // Shifts the next control byte into the low eight bits that
                                    // the occupied test reads.
                                    cachedWord >>= 8;
                                }
                                // Only the shortened last group scans fewer than eight slots, so
                                // reaching it ends the walk.
                                if (cachedSlots != 8) {
                                    break;
                                }
                            }
                            if (cachedGroup == lastCachedGroup) {
                                break;
                            }
                            cachedGroup++;
                        }
                    }
                    // The tree is synced against the previous snapshot after disappearances are
                    // queued and before text changes are compared.
                    accessibilityTreeTask.syncTree(treeOwner.getSemanticsOwner().a(), accessibilityTreeTask.previousSnapshot);
                    Cache currentNodes = accessibilityTreeTask.currentSemanticsNodes();
                    int[] currentIds = currentNodes.keys;
                    long[] currentMetadata = currentNodes.metadata;
                    int lastCurrentGroup = currentMetadata.length - 2;
                    if (lastCurrentGroup >= 0) {
                        int currentGroup = 0;
                        while (true) {
                            long currentWord = currentMetadata[currentGroup];
                            if ((((~currentWord) << 7) & currentWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                int currentSlots = 8 - ((~(currentGroup - lastCurrentGroup)) >>> 31);
                                for (int currentSlot = 0; currentSlot < currentSlots; currentSlot++) {
                                    if ((255 & currentWord) < 128) {
                                        int currentId = currentIds[(currentGroup << 3) + currentSlot];
                                        // Second pass: each current node is matched with its
                                        // cached snapshot; a null snapshot means the node is new
                                        // since the last sync.
                                        SemanticsSnapshot semanticsSnapshot = (SemanticsSnapshot) accessibilityNodeCache.get(currentId);
                                        SemanticsEntry semanticsEntry = (SemanticsEntry) currentNodes.get(currentId);
                                        SemanticsConfigHolder semanticsConfigHolder = semanticsEntry != null ? semanticsEntry.config : null;
                                        // A current id whose entry or config is missing stops the
                                        // whole sync with an exception.
                                        if (semanticsConfigHolder == null) {
                                            throw n2_2.n("no value for specified key");
                                        }
                                        i_2 nodeConfig = semanticsConfigHolder.node;
                                        int semanticsId = semanticsConfigHolder.id;
                                        G_2 properties = nodeConfig.t;
                                        // A new node records the first text value of the text key
                                        // whenever the key is present; an absent or empty list
                                        // records the string "null", since String.valueOf turns a
                                        // null object into that word.
                                        if (semanticsSnapshot == null) {
                                            Object[] propertyKeys = properties.b;
                                            long[] propertyMetadata = properties.a;
                                            int lastPropertyGroup = propertyMetadata.length - 2;
                                            if (lastPropertyGroup >= 0) {
                                                int propertyGroup = 0;
                                                while (true) {
                                                    long propertyWord = propertyMetadata[propertyGroup];
                                                    if ((((~propertyWord) << 7) & propertyWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                                        int propertySlots = 8 - ((~(propertyGroup - lastPropertyGroup)) >>> 31);
                                                        for (int propertySlot = 0; propertySlot < propertySlots; propertySlot++) {
                                                            if ((255 & propertyWord) < 128) {
                                                                SemanticsKey semanticsKey = (SemanticsKey) propertyKeys[(propertyGroup << 3) + propertySlot];
                                                                SemanticsKey textKey = o_2.x;
                                                                // Only the text key is of interest; every other
                                                                // property in the node's table is skipped.
                                                                if (id.k.a(semanticsKey, textKey)) {
                                                                    Object textValue = properties.g(textKey);
                                                                    if (textValue == null) {
                                                                        textValue = null;
                                                                    }
                                                                    List texts = (List) textValue;
                                                                    accessibilityTreeTask.recordValue(semanticsId, String.valueOf(texts != null ? (SemanticsValue) CollectionUtils.firstOrNull(texts) : null));
                                                                }
                                                            }
                                                            propertyWord >>= 8;
                                                        }
                                                        if (propertySlots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (propertyGroup == lastPropertyGroup) {
                                                        break;
                                                    }
                                                    propertyGroup++;
                                                }
                                            }
                                        } else {
                                            Object[] propertyKeys = properties.b;
                                            long[] propertyMetadata = properties.a;
                                            int lastPropertyGroup = propertyMetadata.length - 2;
                                            if (lastPropertyGroup >= 0) {
                                                int propertyGroup = 0;
                                                while (true) {
                                                    long propertyWord = propertyMetadata[propertyGroup];
                                                    if ((((~propertyWord) << 7) & propertyWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                                        int propertySlots = 8 - ((~(propertyGroup - lastPropertyGroup)) >>> 31);
                                                        for (int propertySlot = 0; propertySlot < propertySlots; propertySlot++) {
                                                            if ((255 & propertyWord) < 128) {
                                                                SemanticsKey semanticsKey = (SemanticsKey) propertyKeys[(propertyGroup << 3) + propertySlot];
                                                                SemanticsKey textKey = o_2.x;
                                                                if (id.k.a(semanticsKey, textKey)) {
                                                                    Object previousValue = semanticsSnapshot.config.t.g(textKey);
                                                                    if (previousValue == null) {
                                                                        previousValue = null;
                                                                    }
                                                                    List previousTexts = (List) previousValue;
                                                                    SemanticsValue previousText = previousTexts != null ? (SemanticsValue) CollectionUtils.firstOrNull(previousTexts) : null;
                                                                    Object currentValue = properties.g(textKey);
                                                                    if (currentValue == null) {
                                                                        currentValue = null;
                                                                    }
                                                                    List currentTexts = (List) currentValue;
                                                                    SemanticsValue currentText = currentTexts != null ? (SemanticsValue) CollectionUtils.firstOrNull(currentTexts) : null;
                                                                    // A known node records only when the first text
                                                                    // value differs from the cached one; a node whose
                                                                    // first text stays the same records nothing.
                                                                    if (!id.k.a(previousText, currentText)) {
                                                                        accessibilityTreeTask.recordValue(semanticsId, String.valueOf(currentText));
                                                                    }
                                                                }
                                                            }
                                                            propertyWord >>= 8;
                                                        }
                                                        if (propertySlots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (propertyGroup == lastPropertyGroup) {
                                                        break;
                                                    }
                                                    propertyGroup++;
                                                }
                                            }
                                        }
                                    }
                                    currentWord >>= 8;
                                }
                                if (currentSlots != 8) {
                                    break;
                                }
                            }
                            if (currentGroup == lastCurrentGroup) {
                                break;
                            }
                            currentGroup++;
                        }
                    }
                    // Third pass: unused cache entries are cleared, then a fresh snapshot is
                    // stored for every current node, so the next run diffs against this one.
                    accessibilityNodeCache.clearUnused();
                    Cache latestNodes = accessibilityTreeTask.currentSemanticsNodes();
                    int[] latestIds = latestNodes.keys;
                    Object[] latestEntries = latestNodes.values;
                    long[] latestMetadata = latestNodes.metadata;
                    int lastLatestGroup = latestMetadata.length - 2;
                    if (lastLatestGroup >= 0) {
                        int latestGroup = 0;
                        while (true) {
                            long latestWord = latestMetadata[latestGroup];
                            if ((((~latestWord) << 7) & latestWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                int latestSlots = 8 - ((~(latestGroup - lastLatestGroup)) >>> 31);
                                for (int latestSlot = 0; latestSlot < latestSlots; latestSlot++) {
                                    if ((255 & latestWord) < 128) {
                                        int latestIndex = (latestGroup << 3) + latestSlot;
                                        int latestId = latestIds[latestIndex];
                                        SemanticsEntry latestEntry = (SemanticsEntry) latestEntries[latestIndex];
                                        accessibilityNodeCache.put(latestId, new SemanticsSnapshot(latestEntry.config, accessibilityTreeTask.currentSemanticsNodes()));
                                    }
                                    latestWord >>= 8;
                                }
                                if (latestSlots != 8) {
                                    break;
                                }
                            }
                            if (latestGroup == lastLatestGroup) {
                                break;
                            }
                            latestGroup++;
                        }
                    }
                    // The root snapshot is replaced and pendingSync cleared only after all three
                    // passes finish; an exception above leaves both unchanged.
                    accessibilityTreeTask.previousSnapshot = new SemanticsSnapshot(treeOwner.getSemanticsOwner().a(), accessibilityTreeTask.currentSemanticsNodes());
                    accessibilityTreeTask.pendingSync = false;
                }
                return;
            case 22:
                flushToPrefs();
                return;
            case 23:
                ApplicationScope applicationScope = (ApplicationScope) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + applicationScope.intent.getAction() + " Releasing WakeLock.");
                // Completing the wake lock with null lets the waiting side release it even though
                // the intent was not finished.
                applicationScope.wakeLock.complete(null);
                return;
            case 24:
                Activity activity = (Activity) target;
                // A finishing activity is left alone; from SDK 28 a plain recreate is used
                // directly.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class activityThreadClass = ActivityRecreateHelper.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class activityThreadClass = ActivityRecreateHelper.activityThreadClass;
                        // On SDK 26 and 27 the relaunch goes through requestRelaunchMethod; on
                        // lower levels activity.recreate is called inside the same callback
                        // bracket.
                        boolean relaunchViaActivityThread = sdkInt == 26 || sdkInt == 27;
                        Method requestRelaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                        // The reflective path needs the relaunch method when SDK is 26 or 27, plus
                        // at least one stop method; otherwise control drops to the plain recreate
                        // at the end.
                        if ((!relaunchViaActivityThread || requestRelaunchMethod != null) && (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                            try {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                // A null token or main-thread object also drops to the plain
                                // recreate below.
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks(activity);
                                        // The callbacks are registered before the relaunch and
                                        // message 8 is posted with the token, so they are in place
                                        // when the relaunch runs.
                                        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        handler.post(new HandlerMessage(8, activityLifecycleCallbacks, token));
                                        try {
                                            if (relaunchViaActivityThread) {
                                                requestRelaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in a finally, so message 9 carrying the
                                            // application and callbacks goes out even when the
                                            // reflective call throws.
                                            handler.post(new HandlerMessage(9, application, activityLifecycleCallbacks));
                                        }
                                        // Returns only when the reflective path ran; every failure
                                        // or null on the way reaches the plain recreate instead.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            case 25:
                SideSheetHelper sideSheetHelper = (SideSheetHelper) target;
                // Cleared first so a later settle can be scheduled again, whichever branch
                // follows.
                sideSheetHelper.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHelper.behavior;
                SwipeDismissHelper swipeDismissHelper = sideSheetBehavior.B;
                // While isDragging reports true on the drag helper, settling continues toward
                // targetState; otherwise targetState goes to z only when A equals 2, and in every
                // other case nothing happens.
                if (swipeDismissHelper != null && swipeDismissHelper.isDragging()) {
                    sideSheetHelper.continueSettling(sideSheetHelper.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.A == 2) {
                        sideSheetBehavior.z(sideSheetHelper.targetState);
                        return;
                    }
                    return;
                }
            case 27:
                ((SpinnerController) target).syncState(true);
                return;
            case 28:
                PopupSpinnerHelper popupSpinnerHelper = (PopupSpinnerHelper) target;
                // The popup state is read once and used both to sync and to record lastShowing, so
                // both see the same value.
                boolean popupShowing = popupSpinnerHelper.popupWindow.isPopupShowing();
                popupSpinnerHelper.syncState(popupShowing);
                popupSpinnerHelper.lastShowing = popupShowing;
                return;
            // Every kind without its own case, such as 0, 1, 3, 8, 12, 13, 19, 20 and 26, lands
            // here and treats target as a TextInputLayout.
            default:
                ((TextInputLayout) target).w.requestLayout();
                return;
        }
    }

    /**
     * Writes the whole deque as one string under its key; entries "a" and "b" with separator ","
     * give "a,b,", each entry followed by the separator, and an empty deque writes an empty
     * string.
     */
    private void flushToPrefs() {
        EmoticonPackInstallBinding emoticonPackInstallBinding = (EmoticonPackInstallBinding) target;
        // The deque's monitor is held while iterating and committing, so writers that lock the
        // same deque wait until the string is stored.
        synchronized ((ArrayDeque) emoticonPackInstallBinding.entries) {
            SharedPreferences.Editor editor = ((SharedPreferences) emoticonPackInstallBinding.prefs).edit();
            StringBuilder sb = new StringBuilder();
            Iterator it = ((ArrayDeque) emoticonPackInstallBinding.entries).iterator();
            while (it.hasNext()) {
                sb.append((String) it.next());
                sb.append((String) emoticonPackInstallBinding.separator);
            }
            // commit writes synchronously on the calling thread, so this runnable blocks until
            // preferences are saved.
            editor.putString((String) emoticonPackInstallBinding.key, sb.toString()).commit();
        }
    }
}
