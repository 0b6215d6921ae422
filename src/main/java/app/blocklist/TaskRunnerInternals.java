/*
 * Runs one deferred action chosen by an integer kind on the object held in target, which run casts
 * to the type that kind expects. The kind and target pair is fixed at construction and never
 * changes. Cases include rebuilding a toolbar menu, draining a reference queue, failing a pending
 * call with a timeout, refreshing a drawable, re-arming camera focus or preview, and running a
 * worker. A kind with no case does nothing, and a target of the wrong type fails with a
 * ClassCastException.
 */
package app.blocklist;

import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import app.drawable.AnimatedFrameDrawable;
import api.ConnectionManager;
import api.ConnectionOwner;
import api.ConnectionTask;
import cache.TrackedReference;
import app.callbacks.NotificationParams;
import camera.CameraSession;
import camera.CameraThread;
import camera.FocusCallback;
import camera.FocusController;
import camera.FramePreviewCallback;
import client.ApiClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.sylelin.android.ui.setting.EmailNotificationSetting;
import app.ui2.Dispatcher;
import app.image2.GifDecoder;
import app.shortcut4.CallbackDispatcher;
import drawable.StateDrawable;
import api.request.MailNotificationsRequest;
import menu.OptionsMenu;
import message.HandlerMessage;
import preview.PreviewController;
import app.bookmark.api.SetBookmarkRequest;
import rpc.PendingRpc;
import scroll.ScrollChangeListener;
import sheet.SheetAnimator;
import sheet.SheetTask;
import ui.PanelCallback;
import ui.ToolbarMenuBar;
import widget.OwnerNode;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

/**
 * The kinds of TaskRunner that R8 merged in from libraries and that nothing in the app constructs:
 * AppCompat's toolbar menu (1, 9), a reference-queue cleaner (2), an RPC error (3), state drawables
 * (4), Play services connections (5, 6, 7), a scroll listener (8), ViewPager (10), camera preview and
 * focus (11-14), Material's end icon (16), WorkManager (17), Firebase app-start trace (18) and a
 * bottom sheet animator (19). Kept verbatim; not built.
 */
public final class TaskRunnerInternals implements Runnable {
    /**
     * Selects the branch of run; it is set once in a constructor and read only there.
     */
    public final int kind;
    /**
     * Untyped so one class can carry every kind; each case casts it to its own expected type.
     */
    public final Object target;

    /**
     * The caller must pair i with a target of the matching type, since nothing checks the pair
     * until run.
     */
    public TaskRunnerInternals(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // There is no default branch, so an unlisted kind returns without doing anything.
        switch (this.kind) {
            case 1:
                ToolbarMenuBar menuBar = (ToolbarMenuBar) this.target;
                PanelCallback panelCallback = menuBar.windowCallback;
                Menu menu = menuBar.getMenu();
                OptionsMenu optionsMenu = menu instanceof OptionsMenu ? (OptionsMenu) menu : null;
                if (optionsMenu != null) {
                    // Updates are paused while the menu is cleared and refilled, so the menu is
                    // not refreshed midway through the rebuild.
                    optionsMenu.pauseUpdates();
                }
                try {
                    menu.clear();
                    // Because of the short-circuit, onPreparePanel runs only if onCreatePanelMenu
                    // returned true; if either returns false, the half-built menu is cleared
                    // again, leaving it empty.
                    if (!panelCallback.onCreatePanelMenu(0, menu) || !panelCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    // The finally block resumes updates even if a callback throws, so the menu is
                    // never left paused.
                    if (optionsMenu != null) {
                        optionsMenu.resumeUpdates();
                    }
                }
            case 2:
                Dispatcher dispatcher = (Dispatcher) this.target;
                // Runs until interrupted. It blocks on the reference queue and passes each collected
                // reference to cleanUp. After an interrupt the flag is set again and the loop
                // ends.
                while (true) {
                    try {
                        while (true) {
                            // The cast assumes the dispatcher's cache field holds a ReferenceQueue
                            // whose entries are TrackedReference objects.
                            dispatcher.cleanUp((TrackedReference) ((ReferenceQueue) dispatcher.cache).remove());
                        }
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                IOException iOException = new IOException("TIMEOUT");
                // The warning is logged only when trySetError returns true, so an RPC that already
                // finished stays quiet.
                if (((PendingRpc) this.target).trySetError(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 4:
                StateDrawable stateDrawable = (StateDrawable) this.target;
                // The drawable's bounds are invalidated after update so the new state is drawn on
                // the next frame.
                stateDrawable.update(true);
                stateDrawable.invalidateSelf();
                return;
            case 5:
                ((ConnectionManager) this.target).execute();
                return;
            case 6:
                // Reaches the client through two hops: the params' target is the connection
                // manager, which owns the client.
                ApiClient apiClient = ((ConnectionManager) ((NotificationParams) this.target).target).client;
                // The disconnect reason begins with the client's runtime class name, so the log
                // shows which client type was signed out.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 7:
                ((ConnectionTask) this.target).listener.onConnectionFailed(new ConnectionResult(4));
                return;
            case 8:
                throw null;
            case 9:
                OwnerNode ownerNode = (OwnerNode) this.target;
                ownerNode.pendingState = null;
                ownerNode.drawableStateChanged();
                return;
            case 10:
                ((Toolbar) this.target).v();
                return;
            case 11:
                ViewPager viewPager = (ViewPager) this.target;
                // Zero is ViewPager's idle scroll state, set before the follow-up call.
                viewPager.setScrollState(0);
                viewPager.r();
                return;
            case 12:
                PreviewController.refresh((PreviewController) ((NotificationParams) this.target).target);
                return;
            case 13:
                FocusController focusController = ((FocusCallback) this.target).controller;
                // The busy flag is cleared before focus is called, so a focus request in progress
                // does not block this one.
                focusController.busy = false;
                focusController.focus();
                return;
            case 14:
                HandlerMessage handlerMessage = (HandlerMessage) this.target;
                CameraSession cameraSession = ((CameraThread) handlerMessage.source).session;
                CallbackDispatcher previewDispatcher = (CallbackDispatcher) handlerMessage.callback;
                Camera camera = cameraSession.camera;
                // A one-shot preview callback is armed only when a camera is open and previewing;
                // otherwise the request is dropped silently.
                if (camera != null && cameraSession.previewing) {
                    FramePreviewCallback previewCallback = cameraSession.previewCallback;
                    // The shared preview callback is pointed at this message's dispatcher before
                    // arming, so the next frame goes there.
                    previewCallback.callback = previewDispatcher;
                    camera.setOneShotPreviewCallback(previewCallback);
                    return;
                }
                return;
            case 16:
                View endIconView = ((TextInputLayout) this.target).v.z;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 17:
                Worker worker = (Worker) this.target;
                // Whatever doWork returns goes to one call on y, and any Throwable goes to
                // another, so a failing worker does not throw out of run.
                try {
                    ListenableWorker.Result result = worker.doWork();
                    worker.y.j(result);
                    return;
                } catch (Throwable th) {
                    worker.y.k(th);
                    return;
                }
            case 18:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // The flag K is set only while B is still null; once B is set, the case does
                // nothing.
                if (appStartTrace.B == null) {
                    appStartTrace.K = true;
                    return;
                }
                return;
            case 19:
                SheetAnimator sheetAnimator = (SheetAnimator) this.target;
                SheetTask sheetTask = new SheetTask(0, sheetAnimator, false);
                // A new SheetTask is posted on the animator's handler to run 2000 ms later; this
                // call does not wait for it.
                sheetAnimator.handler.postDelayed(sheetTask, 2000);
                return;
        }
    }

    /**
     * Always builds kind 8 with the scroll listener as its target; connectionOwner is not stored.
     */
    public TaskRunnerInternals(ConnectionOwner connectionOwner, ScrollChangeListener scrollChangeListener) {
        this.kind = 8;
        this.target = scrollChangeListener;
    }
}
