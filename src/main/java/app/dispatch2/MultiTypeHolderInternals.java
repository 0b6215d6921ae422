/*
 * Holds one target object chosen by an integer kind and implements many unrelated callback
 * interfaces, each of whose methods casts target to the single type it expects, so calling a
 * method that does not match the instance's kind fails with ClassCastException. The int
 * constructor builds the target for kinds 5, 9, 18 and 25 and an empty HashSet for any other kind,
 * while two more constructors wrap an EditText (kind 26) or a ContentInfo (kind 2). Target is
 * fixed after construction except in animateDelta, which replaces the animation state and then
 * launches a coroutine block that is handed this holder.
 */
package app.dispatch2;


import actions.TaggedAction;

import adlistener.AdLoadCallback;
import adlistener.AdViewListener;

import ads.AdEvent;
import ads.AdResponse;
import ads.AdViewLoader;

import anim.AnimationState;
import anim.AnimationStates;
import anim.AnimationVector;
import anim.Animations;
import anim.Converters;
import anim.FloatAnimationSpec;
import anim.TaggedCallback;
import anim.TwoWayConverter;
import anim.VectorConversions;

import api.ApiResult;
import app.model5.OnFinishListener;

import base.Component;

import bindings.ItemBinding;

import checks.Checks;

import coin.RedeemResult;

import collection.MutableVector;

import coroutines.Builders;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import dialog.TaggedClickListener;

import kotlin.jvm.functions.Function1;

import http.Call;
import http.CallAdapter;
import http.CallFuture;
import http.RealCall;

import kotlin.Unit;

import loginui.LoginStatus;

import measurement.ConfigFetcher;
import measurement.ErrorReporter;
import measurement.EventRecorder;
import measurement.LogWriter;
import measurement.Logger;
import measurement.LoggingComponent;
import measurement.MeasurementService;
import measurement.NetworkCallback;

import node.DepthComparator;
import node.LayoutNode;
import node.NodeTreeSet;

import panel.OptionListener;
import panel.ResultView;
import panel.SelectionCallback;

import preconditions.Preconditions;

import pull.ContinueAnimationBlock;
import pull.PullDefaults;
import pull.StartAnimationBlock;

import rangeops.Ranges;
import ranges.IntRange;

import redeem.RedeemRequestHandler;

import scroll.BringIntoViewRequest;

import search.SaveQueryBlock;
import search.SearchBlock;
import search.SearchMode;
import search.SearchViewModel;

import searchui.SearchFragment;

import searchview.OnQueryTextListener;

import snapshot.Snapshot;
import snapshot.Snapshots;

import state.ObservableValue;

import tasks.CanceledListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import unit.Density;

import viewcompat.ContentInfoSource;
import viewcompat.ShowSoftInputRunnable;

import widget.Dialogs;
import widget.OptionSheet;

import android.content.ClipData;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.atv_ads_framework.EditTextHelper;
import com.sylelin.android.start.Login;
import com.sylelin.android.ui.bone.SylelinCoinRedeem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;


/**
 * Members of MultiTypeHolder that R8 merged in from libraries (Firebase measurement, Play
 * services tasks and ads, Retrofit call adapters, androidx ContentInfoCompat and soft-input
 * helpers, Compose node sets, bring-into-view requests, pull-refresh and animation state) and the
 * option-sheet callbacks: no app code builds a holder of these kinds. Kept verbatim; not built.
 */
public class MultiTypeHolderInternals implements Animations, ContentInfoSource, ErrorReporter,
        NetworkCallback, AdLoadCallback, SuccessListener, FailureListener, CanceledListener,
        OptionListener, CallAdapter {
    /**
     * Fixed at construction; it selects what the int constructor puts in target and which text
     * toString returns.
     */
    public final int kind;
    /**
     * Not final because animateDelta swaps in a new AnimationState before launching the block that
     * animates it.
     */
    public Object target;

    public static volatile MultiTypeHolder instance;
    /**
     * Builds a kind 4 MultiTypeHolder around a CollectionItemInfo whose heading flag is always
     * false; selected is passed last, so (true, 2, 1, 0, 1) gives row 2, row span 1, column 0,
     * column span 1, selected.
     */
    public static MultiTypeHolder collectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new MultiTypeHolder(4, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * Needs a kind 2 instance; getFlags, getSource and getWrapped read the same wrapped
     * ContentInfo.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Returns the future at once, before the call finishes; the kind 22 TaggedCallback given to
     * enqueue holds the future and receives the call's outcome.
     */
    @Override
    public Object adapt(Call call) {
        RealCall realCall;
        CallFuture future = new CallFuture(realCall = (RealCall) call);
        realCall.enqueue(new TaggedCallback(22, future));
        return future;
    }

    /**
     * An unattached node raises IllegalStateException before the depth-sorted set is touched, so
     * the set only ever receives attached nodes.
     */
    public void add(LayoutNode node) {
        if (!node.isAttached()) {
            Preconditions.throwIllegalStateException("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) target).add(node);
    }

    /**
     * Only a null or empty origin is accepted and any other origin throws; the bundle is then
     * logged as an _err event with origin auto, stamped with the current wall-clock time.
     */
    @Override
    public void report(String origin, Bundle params) {
        boolean empty = TextUtils.isEmpty(origin);
        EventRecorder recorder = (EventRecorder) target;
        if (!empty) {
            recorder.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementService) recorder.service).clock.getClass();
        recorder.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
    }

    @Override
    public void onEvent(AdEvent event) {}

    /**
     * Hands every fetch result, including the error and headers, unchanged to the ConfigFetcher
     * target.
     */
    @Override
    public void onComplete(String url, int status, IOException error, byte[] body, Map headers) {
        ((ConfigFetcher) target).onFetched(url, status, error, body, headers);
    }

    /**
     * Reports status 5 with the message, then removes the pending timeout runnable so it cannot
     * also fire for this load, and only then tells the listener, which may be absent.
     */
    @Override
    public void onLoadFailed(String message) {
        AdViewLoader loader = (AdViewLoader) target;
        loader.reportStatus(5, message);
        loader.handler.removeCallbacks(loader.timeoutRunnable);
        AdViewListener listener = loader.listener;
        if (listener != null) {
            listener.OnAdViewLoadFail();
        }
    }

    /**
     * Cancel, success and failure each count the kind 18 latch down; it starts at 1, so whichever
     * outcome arrives first wakes a waiting thread and later calls change nothing.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * The index is ignored, so every index gets the same spec.
     */
    @Override
    public FloatAnimationSpec get(int index) {
        return (FloatAnimationSpec) target;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    /**
     * Each continuation is copied into an array before any is cancelled; the vector is never
     * cleared here, so the final check passes only if cancelling removes each request from it. An
     * empty vector cancels nothing and passes.
     */
    public void cancelAndRemoveAll(CancellationException cause) {
        MutableVector requests = (MutableVector) target;
        int size = requests.size;
        CancellableContinuation[] continuations = new CancellableContinuation[size];
        int index = 0;
        for (int i = 0; i < size; i++) {
            continuations[i] = ((BringIntoViewRequest) requests.content[i]).continuation;
        }
        for (; index < size; index++) {
            continuations[index].cancel(cause);
        }
        if (requests.size != 0) {
            Checks.throwIllegalStateException("uncancelled requests present");
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * The result is an unmodifiable view taken under the set's lock, not a copy, so later changes
     * to the set show through it.
     */
    public Set getAll() {
        synchronized ((HashSet) target) {
            return Collections.unmodifiableSet((HashSet) target);
        }
    }

    @Override
    public void onFailure(Exception error) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * The request id is stored on the loader before AdViewLoader.deliver receives the response.
     */
    @Override
    public void onLoaded(AdResponse response, String requestId) {
        AdViewLoader loader = (AdViewLoader) target;
        loader.requestId = requestId;
        AdViewLoader.deliver(loader, response);
    }

    /**
     * A null view does nothing; otherwise the keyboard is hidden for the view's window token with
     * no flags.
     */
    public void hideSoftInput() {
        View view = (View) target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The choice is always recorded; on a non-premium account any option other than 0 also stores
     * a kind 22 TaggedAction around this listener and shows the premium prompt, so option 2
     * prompts while option 0 never does.
     */
    @Override
    public void onOptionSelected(int option) {
        OptionSheet sheet = (OptionSheet) target;
        sheet.selectedOption = option;
        if (!sheet.account.isPremium && option != 0) {
            sheet.pendingAction = new TaggedAction(22, this);
            sheet.promptPremium();
        }
    }

    @Override
    public Type responseType() {
        return (Type) target;
    }

    /**
     * An unattached node throws before removal; otherwise the node set's own result is returned.
     */
    public boolean remove(LayoutNode node) {
        if (!node.isAttached()) {
            Preconditions.throwIllegalStateException("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeTreeSet) target).remove(node);
    }

    /**
     * Every waiting request resumes with Unit in index order, so a size of 3 resumes indices 0, 1
     * and 2; the first <= last guard skips the loop for an empty range, and the vector is cleared
     * afterwards in either case.
     */
    public void resumeAndRemoveAll() {
        MutableVector requests = (MutableVector) target;
        IntRange range = Ranges.until(0, requests.size);
        int first = range.first;
        int last = range.last;
        if (first <= last) {
            while (true) {
                ((BringIntoViewRequest) requests.content[first]).continuation.resumeWith(Unit.INSTANCE);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        requests.clear();
    }

    /**
     * Only kinds 2 and 9 have their own text; every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            case 9:
                return ((NodeTreeSet) target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * A text editor, or any view in edit mode, takes focus itself; otherwise the root's focused
     * view is used, falling back to the root's content view. The show request is posted only if
     * the chosen view has window focus, and without such a view nothing happens.
     */
    public void showSoftInput() {
        View view = (View) target;
        if (view == null) {
            return;
        }
        View focused;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new ShowSoftInputRunnable(focused, 0));
        }
    }

    // Deltas above the threshold either extend the running animation or start a new one.
    public void animateDelta(float delta, Density density, CoroutineScope scope) {
        // A delta is converted to pixels through the density before comparison, so a delta equal
        // to the threshold is ignored.
        if (delta <= density.toPx(PullDefaults.THRESHOLD)) {
            return;
        }
        // The current snapshot's read observer is saved and the snapshot made non-observable, so
        // reading the state's value below records no dependency; the finally block restores it
        // even if a launch throws.
        Snapshot snapshot = Snapshots.current();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
        try {
            float floatValue = ((Number) ((ObservableValue) ((AnimationState) this.target).valueState).getValue()).floatValue();
            AnimationState state = (AnimationState) this.target;
            if (state.isRunning) {
                // A running animation is copied with its value moved down by delta, so value 10
                // and delta 4 give 6; the copy replaces target before the continue block is
                // launched with this holder.
                this.target = AnimationStates.copy(state, floatValue - delta, 0.0F, 30);
                Builders.launch(scope, null, null, new ContinueAnimationBlock(this, null), 3);
            } else {
                // With no animation running, a new state starts at -delta, so a delta of 4 starts
                // it at -4.
                this.target = new AnimationState(Converters.FLOAT, Float.valueOf(-delta), null, 60);
                Builders.launch(scope, null, null, new StartAnimationBlock(this, null), 3);
            }
        } finally {
            Snapshots.restoreNonObservable(snapshot, previous, readObserver);
        }
    }

    /**
     * The highlighted position is passed on only if the sheet has a selection callback.
     */
    @Override
    public void onOptionHighlighted(int position) {
        SelectionCallback callback = ((OptionSheet) target).selectionCallback;
        if (callback != null) {
            callback.onSelected(position);
        }
    }

    /**
     * Level picks the writer: 1 verbose, 2 error, 4 debug, 5 warning, and every other level, 3
     * included, info. For error and warning, service picks the service writer; otherwise external
     * false picks the internal writer and true the plain one. Each branch checks that the logger
     * is initialised before using it.
     */
    public void log(int level, String message, List args, boolean service, boolean external) {
        int index = level - 1;
        Component component = (LoggingComponent) this.target;
        LogWriter writer;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        Logger logger = ((MeasurementService) component.service).logger;
                        MeasurementService.checkInitialized(logger);
                        writer = logger.infoLog;
                    } else if (service) {
                        Logger logger = ((MeasurementService) component.service).logger;
                        MeasurementService.checkInitialized(logger);
                        writer = logger.serviceWarningLog;
                    } else if (!external) {
                        Logger logger = ((MeasurementService) component.service).logger;
                        MeasurementService.checkInitialized(logger);
                        writer = logger.internalWarningLog;
                    } else {
                        Logger logger = ((MeasurementService) component.service).logger;
                        MeasurementService.checkInitialized(logger);
                        writer = logger.warningLog;
                    }
                } else {
                    Logger logger = ((MeasurementService) component.service).logger;
                    MeasurementService.checkInitialized(logger);
                    writer = logger.debugLog;
                }
            } else if (service) {
                Logger logger = ((MeasurementService) component.service).logger;
                MeasurementService.checkInitialized(logger);
                writer = logger.serviceErrorLog;
            } else if (!external) {
                Logger logger = ((MeasurementService) component.service).logger;
                MeasurementService.checkInitialized(logger);
                writer = logger.internalErrorLog;
            } else {
                Logger logger = ((MeasurementService) component.service).logger;
                MeasurementService.checkInitialized(logger);
                writer = logger.errorLog;
            }
        } else {
            Logger logger = ((MeasurementService) component.service).logger;
            MeasurementService.checkInitialized(logger);
            writer = logger.verboseLog;
        }
        // The argument count picks the overload: one, two or three arguments are passed on, while
        // none or more than three log the message alone. The one-argument call passes the argument
        // before the message.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.log(message);
                    return;
                }
                writer.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            writer.logWithTwoArgs(message, args.get(0), args.get(1));
            return;
        }
        writer.logWithArg(args.get(0), message);
    }
    /**
     * Kind 5 gets a BringIntoViewRequest vector on a 16-slot array, 9 a node set ordered by
     * DepthComparator, 18 a latch of count 1, 25 a float animation state at 0 with both times at
     * Long.MIN_VALUE and a false flag; every other kind gets an empty HashSet.
     */
    public MultiTypeHolderInternals(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new MutableVector(new BringIntoViewRequest[16]);
                return;
            case 9:
                target = new NodeTreeSet(DepthComparator.INSTANCE);
                return;
            case 18:
                target = new CountDownLatch(1);
                return;
            case 25:
                {
                    TwoWayConverter converter = Converters.FLOAT;
                    Float initial = 0.0F;
                    target = new AnimationState(converter, initial, (AnimationVector) VectorConversions.FLOAT_TO_VECTOR.invoke(initial), Long.MIN_VALUE, Long.MIN_VALUE, false);
                    return;
                }
            default:
                target = new HashSet<>();
                return;
        }
    }

    /**
     * Kind 26 keeps the EditText inside a helper, not the EditText itself.
     */
    public MultiTypeHolderInternals(EditText editText) {
        kind = 26;
        target = new EditTextHelper(editText);
    }

    public MultiTypeHolderInternals(ContentInfo info) {
        kind = 2;
        // getClass() makes a null ContentInfo fail here with NullPointerException instead of at a
        // later read.
        info.getClass();
        target = info;
    }
}
