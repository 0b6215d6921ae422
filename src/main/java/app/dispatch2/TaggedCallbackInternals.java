/*
 * Pairs a target with a payload, chosen by kind, and implements several callback interfaces whose
 * methods cast the two fields to the types they need. The callbacks record Remote Config fetch
 * outcomes, build app-info values for a component graph or wrap another source in a trace section,
 * read a batch of stored events together with their metadata, delete stored events or record
 * counts of invalid payloads, send one result event to two listeners, and cache a task. Nothing is
 * shared between calls beyond the two fields, which never change after construction.
 */
package app.dispatch2;

import pagefetch.AplAccountManagerItemBinding;

import app.storage.FetchCoordinator;

import app.storage.FetchStatusStore;

import app.emoticon.SwitchActionLambda;

import app.emoticon.EmoticonHost;

import components.FrameSource;

import components.TracedFrameSource;

import registry.EmoticonPackInstallBinding;

import keyboard.EmoticonKeyboardHelper;

import tasks.ScrollAwareFabHolder;

import com.google.android.gms.tasks.Task;

import tasks.TaskResult;

import tasks.TaskExecutor;

import tasks.ResultObserver;

import app.emoticon2.HotEmoticonsFragment;

import app.emoticon2.HotEmoViewHolder;

import app.emoticon2.EmoticonPicker;

import app.util3.EmptyItems;

import app.forum.action.LoadMoreMode;

import app.forum.action.PlurkerSearchLoader;

import app.forum.action.SearchCategory;

import app.forum.action.SearchViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.M_2;

import eventstore.DatabaseFunction;

import eventstore.EventDatabase;

import eventstore.EventLimits;

import eventstore.StoredEvent;

import eventstore.EventMetadata;

import transport.EventQuery;

import transport.EventTemplate;

import events.EventCategory;

import logging.PayloadStatus;

import uploader.PayloadSyncer;

import com.google.android.gms.internal.play_billing.y_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import media.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

import cancellation.CancelListener;

import app.model5.OnFinishListener;

import app.model5.SylelinRequest;

import app.analytics.AnalyticsHelper;

import app.widget.OnSelectionChangedListener;

import app.ui2.PhotoAdapter;

import app.ui2.IntentDispatcher;

import app.ui2.ActivityLauncher;

import app.ui.ResultCode;

import app.content.ContentItem;

import app.content.PreloadManager;

import app.storage.TaskCache;

import app.storage.TaskSource;

import com.sylelin.android.data.AnnouncementStore;

import kotlin.jvm.functions.Function0;

import colors.ColorPalette;

import palette.PaletteHolder;

import sylelin.request.RedeemOrUserSearchRequest;

import compat.CompatChecks;

import app.editor.input2.EditorInputHost;

import results.ResultListener;

import results.ResultEvent;

import sync.ResultHandler;

import transform.ResultTransformer;

/**
 * Members of TaggedCallback that R8 merged in from libraries (Firebase Remote Config fetch status,
 * Firebase components' app info, the datatransport event store, Play services task callbacks);
 * no app code builds a callback of these kinds. Kept verbatim; not built.
 */
public final class TaggedCallbackInternals implements ResultListener, DatabaseFunction, ResultHandler, ResultObserver, TaskExecutor, ScrollAwareFabHolder, ResultTransformer, FrameSource, CancelListener {

    public final int kind;

    public final Object target;
    public final Object payload;
    /**
     * The first argument is stored as payload and the second, a String, as target; every method
     * reads the fields in that stored order.
     */
    public TaggedCallbackInternals(Object target, String payload, int kind) {
        this.kind = kind;
        this.payload = target;
        this.target = payload;
    }
    /**
     * A successful task writes status -1 and the fetch time under the store's lock. A failed task
     * marks the store throttled for a throttle exception and failed for any other exception, and a
     * failed task without an exception changes nothing. The task is returned unchanged.
     */
    private final Object recordFetchResult(TaskResult task) {
        FetchCoordinator coordinator = (FetchCoordinator) target;
        Date fetchTime = (Date) payload;
        if (task.isSuccessful()) {
            FetchStatusStore statusStore = coordinator.statusStore;
            synchronized (statusStore.lock) {
                statusStore.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    coordinator.statusStore.markThrottled();
                } else {
                    coordinator.statusStore.markFailed();
                }
            }
        }
        return task;
    }
    /**
     * Kind 0 builds an Album named by target, whose value depends on the PhotoAdapter payload's
     * kind; every other kind runs the wrapped source inside a trace section named by target.
     */
    @Override
    public final Object collectAppInfo(EmoticonPackInstallBinding appGraph) {
        switch (kind) {
            case 0 -> {
                Context ctx = (Context) appGraph.get(Context.class);
                PhotoAdapter observer = (PhotoAdapter) payload;
                return new Album((String) target,
                        switch (observer.kind) {
                            case 14 -> {
                                ApplicationInfo info = ctx.getApplicationInfo();
                                if (info == null) {
                                    // A missing ApplicationInfo gives an empty value, not an
                                    // exception.
                                    yield "";
                                }
                                yield String.valueOf(info.targetSdkVersion);
                            }
                            case 15 -> {
                                ApplicationInfo info = ctx.getApplicationInfo();
                                // Before Android N the minSdkVersion field is not available, so
                                // the value is empty there.
                                if (info == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                                    yield "";
                                }
                                yield String.valueOf(info.minSdkVersion);
                            }
                            // Checks run in a fixed order and the first match wins: tv, watch,
                            // auto (from M), embedded (from O), otherwise empty.
                            case 16 -> {
                                int sdk = android.os.Build.VERSION.SDK_INT;
                                if (ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                                    yield "tv";
                                }
                                if (ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                                    yield "watch";
                                }
                                if (sdk >= android.os.Build.VERSION_CODES.M && ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                                    yield "auto";
                                }
                                if (sdk >= android.os.Build.VERSION_CODES.O && ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                                    yield "embedded";
                                }
                                yield "";
                            }
                            default -> {
                                // With no recorded installer the value is empty; otherwise the
                                // installer name is passed through FirebaseCommonRegistrar.a.
                                String installer = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
                                yield installer != null ? FirebaseCommonRegistrar.a(installer) : "";
                            }
                        });
            }
            default -> {
                String snapshotName = (String) target;
                TracedFrameSource wrapped = (TracedFrameSource) payload;
                try {
                    android.os.Trace.beginSection(snapshotName);
                    return wrapped.delegate.collectAppInfo(appGraph);
                } finally {
                    android.os.Trace.endSection();
                }
            }
        }
    }
    /**
     * Loads up to batchSize events of the query's priority, then fills the remaining room from the
     * other priorities in enum order; with batchSize 100 and 60 loaded first, the next priority
     * adds at most 40, and a full batch stops the loop.
     */
    @Override
    public final Object apply(Object data) {
        SQLiteDatabase database = (SQLiteDatabase) data;
        EventDatabase store = (EventDatabase) target;
        EventLimits limits = store.limits;
        int batchSize = limits.batchSize;
        EventQuery query = (EventQuery) payload;
        ArrayList events = store.loadEvents(database, query, batchSize);
        // top up the batch with events of the other priorities
        for (EventCategory category : EventCategory.values()) {
            if (category != query.priority) {
                int size = events.size();
                int remaining = limits.batchSize - size;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, query.withPriority(category), remaining));
            }
        }
        // One query fetches metadata for every loaded event through a comma-separated id list such
        // as event_id IN (3,7,9), grouped into a set per event id.
        HashMap metadataById = new HashMap<>();
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            builder.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) metadataById.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    metadataById.put(eventId, set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Each event that has metadata is rebuilt from its template with those entries added and
        // replaced in place with the same id and context; events with no metadata stay as loaded,
        // and the list keeps its order.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!metadataById.containsKey(event.id)) {
                continue;
            }
            EventTemplate.Builder eventBuilder = event.template.toBuilder();
            long eventId = event.id;
            for (EventMetadata metadata : (Set<EventMetadata>) metadataById.get(eventId)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            EventTemplate rebuilt = eventBuilder.build();
            iterator.set(new StoredEvent(eventId, event.context, rebuilt));
        }
        return events;
    }
    @Override
    public final Object execute() {
        switch (kind) {
            // Kind 8 deletes the events whose ids are in payload; an empty id collection runs no
            // SQL at all.
            case 8 -> {
                EventDatabase store = (EventDatabase) ((PayloadSyncer) target).eventStore;
                Iterable ids = (Iterable) payload;
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventDatabase.toInClause(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default -> {
                // Every other kind records each log source's count with reason INVALID_PAYLOD in
                // the health store.
                PayloadSyncer syncer = (PayloadSyncer) target;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    PayloadStatus reason = PayloadStatus.INVALID_PAYLOD;
                    String logSource = (String) entry.getKey();
                    ((EventDatabase) syncer.healthStore).recordLogEvent(count, reason, logSource);
                }
                return null;
            }
        }
    }
    /**
     * Target hears the event first; if it throws, payload never receives it.
     */
    @Override
    public final void forward(ResultEvent input) {
        ((ResultListener) target).forward(input);
        ((ResultListener) payload).forward(input);
    }
    /**
     * The payload intent is dispatched whatever the task's outcome.
     */
    @Override
    public final void onTaskComplete(TaskResult task) {
        ((IntentDispatcher) target).dispatch((Intent) payload);
    }
    /**
     * The target config is cancelled before the payload runs.
     */
    @Override
    public final void onCancel() {
        ((AdConfig) target).cancel();
        ((androidx.fragment.app.g_2) payload).run();
    }
    /**
     * Kind 2 fetches with a 0 interval and the payload params, kind 3 records the fetch result,
     * kind 14 may launch an activity, and every other kind removes target's key from the payload
     * palette under the holder's lock; all but kinds 2 and 14 return the task itself.
     */
    @Override
    public final Object handleResult(TaskResult task) {
        switch (kind) {
            case 2 -> {
                HashMap params = (HashMap) payload;
                return ((FetchCoordinator) target).fetchFromBackend(task, 0L, params);
            }
            case 3 -> {
                recordFetchResult(task);
                return task;
            }
            case 14 -> {
                // The result is read only when the compat check passes, and only a result of 402
                // launches the payload intent; a result that is not an Integer throws
                // ClassCastException.
                if (CompatChecks.isSupported() && (int) task.getResult() == 402) {
                    Context context = (Context) target;
                    Intent intent = (Intent) payload;
                    return ActivityLauncher.launch(context, intent).onComplete(new ResultCode(0), new PhotoAdapter(0));
                }
                return task;
            }
            default -> {
                PaletteHolder holder = (PaletteHolder) payload;
                String key = (String) target;
                synchronized (holder) {
                    ColorPalette map = (ColorPalette) holder.palette;
                    map.remove(key);
                    return task;
                }
            }
        }
    }
    /**
     * The argument is ignored. The task built from source is cached under the cache's lock, and a
     * second call with the same source supplies the returned task.
     */
    @Override
    public Task executeTask(Object ignored) {
        TaskCache cache = (TaskCache) target;
        TaskSource source = (TaskSource) payload;
        synchronized (cache) {
            cache.cachedTask = y_2.s(source);
        }
        return y_2.s(source);
    }
}
