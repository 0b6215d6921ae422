/*
 * Adapts a single target object to many callback interfaces, each method casting target to the
 * type its role needs. Roles include forwarding to a ContentInfo builder, completing a future from
 * network callbacks, counting down a latch, filtering measurement URLs for two processor kinds,
 * handling an upload response by deleting queued rows, applying app-bar insets, and starting a
 * spring-style animation. Constructors fix kind and target together; kind picks the branch in d
 * and the object the int constructor creates. A method called on an instance whose target is of a
 * different type throws ClassCastException.
 */
package app.core;

import A.D_2;
import A.E_2;
import A.e_2;
import A.n_2;
import A.o_2;
import A.u_2;

import A1.T0_2;

import C.H0;

import F4.j1_2;

import android.content.ClipData;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import callback.EmoticonAction;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.PremiumTask;
import com.sylelin.android.data.TaskRunner;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import app.net.AddEmoticonRequest;
import app.net.SetGroupThumbnailRequest;

import app.emoticon.EmoticonHost;

import app.emoticon2.EmoticonImageLoader;
import app.emoticon2.EmoticonManagerFragment;

import app.adapter.DialogUtils;
import helper.EmoticonAdder;

import app.image2.ImageLoadTask;
import app.image2.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import retrofit2.HttpException;

import api.request.FetchUsersRequest;

/**
 * Members of DelegatingHandler that R8 merged in from libraries (Firebase measurement upload,
 * Nielsen URL processing, ContentInfoCompat builder, Retrofit CompletableFuture callbacks, Play
 * services tasks, Crashlytics, Compose animation, Material app bar insets) and the empty
 * recorders; no app code builds a handler of these kinds. Kept verbatim; not built.
 */
public final class DelegatingHandlerInternals implements u_2, A1.e_2, D.b_2, J4.e_2, J4.d_2, J4.b_2, F4.K_2, I3.a_2, J4.a_2,
        Le.f_2, Le.j_2, A1.A_2 {
    /**
     * Set by the constructors: 9 for the upload service, 1 for clip data, 0 for the two floats,
     * otherwise the given value; d branches on 10 versus everything else.
     */
    public final int kind;
    /**
     * Type depends on the constructor and role, for example a CountDownLatch for the default int
     * kind.
     */
    public final Object target;

    private final void recordEvent(G3.u_2 info, String s) {}

    private final void recordError(G3.u_2 info, String s) {}

    private final void logMessage(String s) {}

    private final void logWarning(String s) {}

    /**
     * Builds a DelegatingHandler of kind 3 around a non-hierarchical CollectionInfo.
     */
    public static DelegatingHandler obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new DelegatingHandler(3, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    /**
     * source.e(true) and the lookup happen under store.A's lock as one step; a missing entry
     * yields null rather than an empty wrapper.
     */
    public L2.g_2 takeCachedValue() {
        F4.S_2 source = (F4.S_2) this.target;
        L2.e_2 store = (L2.e_2) source.e;
        L2.b_2 cached;
        synchronized (store.A) {
            source.e(true);
            cached = store.g(((L2.a_2) source.c).a);
        }
        return cached != null ? new L2.g_2(cached) : null;
    }

    @Override
    public void b(Bundle bundle) {
        // Forwards the extras to the ContentInfo.Builder held as target; k and p forward the link
        // URI and source the same way.
        A1.d_2.x((ContentInfo.Builder) target, bundle);
    }

    @Override
    public A1.h_2 build() {
        return new A1.h_2(new C6.c_2(((ContentInfo.Builder) target).build()));
    }

    @Override
    public Object c(Object value) {
        Xd.K_2 body = (Xd.K_2) value;
        // Converts the body with the wrapped converter; a null result becomes an empty Optional.
        return Optional.ofNullable(((Le.j_2) target).c(body));
    }

    @Override
    public void d(G3.v_2 urls) {
        switch (kind) {
            case 10:
                {
                    G3.n_2 processor = (G3.n_2) this.target;
                    int size = urls.a.size();
                    int extraIndex = 0;
                    // Only URLs with at least one character are handled.
                    if (size >= 1 && urls.a != null) {
                        for (int index = 0; index < urls.a.size(); index++) {
                            if (((String) urls.a.get(index)).length() != 0 && ((String) urls.a.get(index)).length() >= 1) {
                                String url = (String) urls.a.get(index);
                                int indexOf = url.indexOf(".imrworldwide.com");
                                if (indexOf != -1) {
                                    if (url.substring(0, indexOf).equals("https://secure-cert")) {
                                        url = url.concat(processor.j());
                                    } else if (url.substring(0, indexOf).equals("https://secure-gl")) {
                                        url = url.concat(processor.j());
                                    } else {
                                        url = "";
                                    }
                                }
                                if (url.length() != 0 && url.length() >= 1) {
                                    processor.k(url);
                                }
                            }
                        }
                    }
                    // Extra URLs are collected into processor.E unchanged, without the host check.
                    if (urls.b.size() >= 1 && urls.b != null) {
                        for (; extraIndex < urls.b.size(); extraIndex++) {
                            if (((String) urls.b.get(extraIndex)).length() != 0 && ((String) urls.b.get(extraIndex)).length() >= 1) {
                                String url = (String) urls.b.get(extraIndex);
                                processor.E.add(url);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Same filtering as kind 10, except an unrecognized prefix becomes null and is
                    // still passed to processor.d rather than skipped.
                    G3.q_2 processor = (G3.q_2) this.target;
                    int extraIndex = 0;
                    for (int index = 0; index < urls.a.size(); index++) {
                        if (((String) urls.a.get(index)).length() != 0 && ((String) urls.a.get(index)).length() >= 1) {
                            String url = (String) urls.a.get(index);
                            int indexOf = url.indexOf(".imrworldwide.com");
                            if (indexOf != -1) {
                                if (url.substring(0, indexOf).equals("https://secure-cert")) {
                                    url = url.concat(processor.c());
                                } else if (url.substring(0, indexOf).equals("https://secure-gl")) {
                                    url = url.concat(processor.c());
                                } else {
                                    url = null;
                                }
                            }
                            processor.d(url);
                        }
                    }
                    for (; extraIndex < urls.b.size(); extraIndex++) {
                        if (((String) urls.b.get(extraIndex)).length() != 0 && ((String) urls.b.get(extraIndex)).length() >= 1) {
                            String url = (String) urls.b.get(extraIndex);
                            processor.e.add(url);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void e(String appId, int status, IOException error, byte[] response, Map headers) {
        j1_2 service = (j1_2) this.target;
        service.d().q();
        service.g();
        try {
            if (response == null) {
                // A null body becomes a zero-length array so its length can be logged.
                response = new byte[0];
            }
            ArrayList list = service.Q;
            o4.t.h(list);
            // The batch's row ids are taken and the field cleared before any outcome, so the batch
            // is not handled twice.
            service.Q = null;
            handled: {
                // Any status other than 200 or 204 skips to the failure path; a 2xx with a
                // non-null error also falls through to it.
                if (status != 200) {
                    if (status != 204) {
                        break handled;
                    }
                    status = 204;
                }
                if (error == null) {
                    try {
                        F4.Q_2 lastSuccess = service.B.z;
                        service.c().getClass();
                        // Success stores the current time and resets the other timestamp to 0.
                        lastSuccess.b(System.currentTimeMillis());
                        service.B.A.b(0L);
                        service.D();
                        service.a().G.h("Successful upload. Got network response. code, size", status, response.length);
                        F4.k store = service.v;
                        j1_2.I(store);
                        // The deletions run between store.U() and store.V(); V sits in finally so
                        // it runs even if a deletion throws, and v runs only after every row is
                        // handled.
                        store.U();
                        try {
                            for (Long rowId : (ArrayList<Long>) list) {
                                try {
                                    F4.k queueStore = service.v;
                                    j1_2.I(queueStore);
                                    long rowIdValue = rowId;
                                    queueStore.q();
                                    queueStore.r();
                                    SQLiteDatabase database = queueStore.I();
                                    String[] args = {String.valueOf(rowIdValue)};
                                    try {
                                        // Each row id must delete exactly one row; any other count
                                        // is raised as an SQLiteException, logged and rethrown.
                                        if (database.delete("queue", "rowid=?", args) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException deleteError) {
                                        F4.I_2 logger = ((F4.e0_2) queueStore.t_2).B;
                                        F4.e0_2.k(logger);
                                        logger.y.g(deleteError, "Failed to delete a bundle in a queue table");
                                        throw deleteError;
                                    }
                                } catch (SQLiteException deleteError) {
                                    // A failed deletion is tolerated only for ids listed in
                                    // service.R; otherwise it propagates to the outer catch.
                                    ArrayList retried = service.R;
                                    if (retried == null || !retried.contains(rowId)) {
                                        throw deleteError;
                                    }
                                }
                            }
                            F4.k commitStore = service.v;
                            j1_2.I(commitStore);
                            commitStore.v();
                        } finally {
                            F4.k endStore = service.v;
                            j1_2.I(endStore);
                            endStore.V();
                        }
                        service.R = null;
                        F4.N_2 network = service.u;
                        j1_2.I(network);
                        // Depending on network.E() and service.F(), either service.u() runs, or S
                        // is set to -1 and D() is called.
                        if (network.E() && service.F()) {
                            service.u();
                        } else {
                            service.S = -1L;
                            service.D();
                        }
                        service.H = 0L;
                        return;
                    } catch (SQLiteException dbError) {
                        // A database error during deletion stores the current elapsed-realtime in
                        // H and logs it instead of touching the timestamps.
                        service.a().y.g(dbError, "Database error while trying to delete uploaded bundles");
                        service.c().getClass();
                        service.H = SystemClock.elapsedRealtime();
                        service.a().G.g(service.H, "Disable upload, time");
                        return;
                    }
                }
            }
            service.a().G.h("Network upload failed. Will retry later. code, error", status, error);
            F4.Q_2 lastFailure = service.B.A;
            service.c().getClass();
            lastFailure.b(System.currentTimeMillis());
            // Statuses 503 and 429 additionally store the current time in B.y.
            if (status == 503 || status == 429) {
                F4.Q_2 lastBackoff = service.B.y;
                service.c().getClass();
                lastBackoff.b(System.currentTimeMillis());
            }
            F4.k store = service.v;
            j1_2.I(store);
            // The failed batch's row ids go back to the store through W.
            store.W(list);
            service.D();
        } finally {
            // Runs on every exit, including the early returns, so M is cleared and B() is called
            // whatever the outcome.
            service.M = false;
            service.B();
        }
    }

    @Override
    public void f(String s) {
        int kind = this.kind;
    }

    @Override
    public void g() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public D_2 get(int index) {
        return (E_2) target;
    }

    @Override
    public T0_2 h(View view, T0_2 insets) {
        com.google.android.material.appbar.b_2 appBar = (com.google.android.material.appbar.b_2) this.target;
        WeakHashMap viewProperties = A1.h0_2.a;
        T0_2 newInsets;
        if (appBar.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(appBar.z, newInsets)) {
            appBar.z = newInsets;
            // Drawing is enabled only when O is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.O != null && appBar.getTopInset() > 0));
            appBar.requestLayout();
        }
        return insets;
    }

    @Override
    public void i(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public Object j(H0 scope, Float value, Float velocity, D.d_2 onUpdate, D.g_2 continuation) {
        float valueFloat = value.floatValue();
        float velocityFloat = velocity.floatValue();
        o_2 state = e_2.a(0.0F, velocityFloat, 28);
        float abs = Math.abs(valueFloat);
        // The start value has the magnitude of value with the sign of velocity: value -3, velocity
        // 2 gives 3.
        Object result = D.l_2.c(scope, Math.signum(velocityFloat) * abs, valueFloat, state, (n_2) target, onUpdate, continuation);
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? (D.a_2) result : result;
    }

    @Override
    public void k(Uri uri) {
        A1.d_2.w((ContentInfo.Builder) target, uri);
    }

    @Override
    public Object m(J4.g_2 task) {
        ArrayList list = new ArrayList<>();
        list.addAll((List) target);
        return com.google.android.gms.internal.play_billing.y_2.s(list);
    }

    @Override
    public void n(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void o(G3.u_2 info, String s) {
        int kind = this.kind;
    }

    @Override
    public void onFailure(Le.c_2 call, Throwable throwable) {
        A1.Q_2.t((Le.g_2) target, throwable);
    }

    @Override
    public void onResponse(Le.c_2 call, Le.O_2 response) {
        // A successful response completes the future with its body; any other response fails it
        // with an HttpException built from the response.
        boolean successful = response.a.g();
        Le.g_2 future = (Le.g_2) this.target;
        if (successful) {
            A1.Q_2.s(future, response.b);
        } else {
            A1.Q_2.u(future, new HttpException(response));
        }
    }

    @Override
    public void p(int source) {
        A1.d_2.v((ContentInfo.Builder) target, source);
    }

    /**
     * Runs under the handler's lock and blocks until the scheduled work completes; a timeout and
     * any other exception are logged separately and never rethrown to the crashing thread.
     */
    public void reportUncaughtException(C2.i_2 settings, Thread thread, Throwable error) {
        O5.l_2 handler = (O5.l_2) this.target;
        synchronized (handler) {
            Objects.toString(error);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            J4.n_2 task = handler.e.r(new O5.h_2(handler, currentTimeMillis, error, thread, settings));
            try {
                O5.w_2.a(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    /**
     * The string argument is not stored.
     */
    public DelegatingHandlerInternals(j1_2 service, String s) {
        kind = 9;
        this.target = service;
    }

    public DelegatingHandlerInternals(int kind) {
        this.kind = kind;
        // Kind 17 holds a W.e_2 built over a 16-slot array, kind 18 a value from d_2.h built with
        // FALSE, and any other kind a one-count latch released by g, i or n.
        switch (kind) {
            case 17:
                target = new W.e_2(new K.i_2[16]);
                return;
            case 18:
                target = androidx.compose.runtime.d_2.h(Boolean.FALSE);
                return;
            default:
                target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * Kind 1 holds the builder created from the clip data and source.
     */
    public DelegatingHandlerInternals(ClipData data, int source) {
        kind = 1;
        target = A1.d_2.g(data, source);
    }

    /**
     * Kind 0 holds an E_2 from the damping ratio and stiffness, which j passes on as its animation
     * spec.
     */
    public DelegatingHandlerInternals(float dampingRatio, float stiffness) {
        kind = 0;
        target = new E_2(dampingRatio, stiffness, 0.01F);
    }
}
