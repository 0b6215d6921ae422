/*
 * Hands one int (value) to one object (subject), with action choosing how: cancel with it on a
 * foreground service, pass it to an item sink or a progress listener, fire a list of init
 * callbacks as success or failure, finish a sheet's load-more animation, or poll an ad video's
 * playback and report milestones. The list constructor always sets action 2 and the progress
 * constructor always 6; the general constructor takes action from its third argument. run reads
 * only the final fields, but case 1 counts milestones on the tracker it reaches, so those counts
 * carry over from one run to the next.
 */
package app.task;

import app.core.HashHelper;

import animation.AnimationEndListener;

import app.ads.VideoPreparedListener;
import app.ads.AdVideoController;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.widget.VideoView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.material.datepicker.l_2;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import items.ItemSink;

import sheet.SheetAnimator;
import sheet.SheetTask;

import app.ui.behavior.HeaderScrollBehavior;

import app.priority2.SheetState;

import callback.StateCallback;

import progress.ProgressListener;

import listener.ListenerCallback;

import app.shortcut4.CallbackDispatcher;

import app.text.PlatformEncoder;

import app.report.ErrorReporter;

/**
 * The kinds of TaskRunnable that run library and ad SDK internals the build does not have
 * (WorkManager's foreground service, an init-callback list, Material's date picker, SmartRefreshLayout's
 * load-more finish, an ad video tracker that nothing constructs, progress and listener callbacks).
 * Nothing in the app constructs these kinds; they stay out of the build (tools/left-out.txt).
 */
public final class TaskRunnableInternals implements Runnable {
    // Selects which of the bundled actions run() performs
    public final int action;
    /**
     * The int handed to the subject; its meaning depends on action: the video length in
     * milliseconds for 1, the init state for 2 (1 means initialized), and a value whose sign
     * matters for 7.
     */
    public final int value;
    /**
     * The object run casts according to action; a subject whose type does not match the action
     * fails with a ClassCastException when run.
     */
    public final Object subject;

    /**
     * Init-callback form: action is fixed at 2 and the list is copied into a new ArrayList, so
     * adding or removing entries in the caller's list afterwards does not change which callbacks
     * run.
     */
    public TaskRunnableInternals(List list,
                        int currentState,
                        Throwable currentException) {
        this.action = 2;
        com.bumptech.glide.c_2.j(list, "initCallbacks cannot be null");
        this.subject = new ArrayList(list);
        this.value = currentState;
    }

    /**
     * General form, with its arguments in the order subject, value, action; any action without its
     * own case, such as 3, reaches the default branch.
     */
    public TaskRunnableInternals(Object obj,
                        int i,
                        int i2) {
        this.action = i2;
        this.subject = obj;
        this.value = i;
    }

    /**
     * Progress form: action is fixed at 6, so run passes value to progressListener.onProgress.
     */
    public TaskRunnableInternals(int value,
                        ProgressListener progressListener) {
        this.action = 6;
        this.value = value;
        this.subject = progressListener;
    }

    @Override
    public final void run() {
        int i = this.value;
        // Cases 0 to 7 have their own branches, except 3; every other action, 3 included, falls to
        // default and needs a CallbackDispatcher subject.
        switch (this.action) {
            case 0:
                ((SystemForegroundService) this.subject).x.cancel(i);
                return;
            case 1:
                // Polls the playback position every 500 ms and reports progress milestones
                VideoView videoView;
                AdVideoController tracker;
                // Runs once, then repeats only while tracker.finished is true and playback is
                // still before value, sleeping 500 ms each time.
                do {
                    VideoPreparedListener videoPreparedListener = (VideoPreparedListener) this.subject;
                    tracker = videoPreparedListener.screen;
                    // Whole seconds of the length: value 40500 gives 40, which goes into the track
                    // URL as the duration.
                    final int seconds = i / 1000;
                    videoView = videoPreparedListener.videoView;
                    int currentPosition = videoView.getCurrentPosition() / 1000;
                    String str = String.valueOf(seconds);
                    StringBuilder builder = new StringBuilder("https://ad.adserver.example/adserver/v?id=")
                            .append(videoPreparedListener.videoUrl).append("-");
                    String title = videoPreparedListener.title;
                    String trackUrl = HashHelper.appendAll(builder, title, "&duration=", str, "&track=");
                    // Progress as a percentage of whole seconds: at 10 s of 40 s, 10 / 40 * 100 =
                    // 25.0, so percent becomes 25.
                    float f = (float) currentPosition / seconds * 100.0F;
                    // Fires once playback reaches exactly second 2; the counter is bumped on every
                    // such pass, and only the pass that takes it from 0 to 1 sends the report.
                    if (currentPosition == 2 && ++tracker.video49Called == 1) {
                        tracker.sendReport(MessageFormat.format("https://ad.adserver.example/adserver/av?p={0}&type=1",
                                tracker.videoUrl));
                    }
                    int percent = (int) f;
                    // Bands: 0 reports event 1, 25 to 49 event 2, 50 to 74 event 3, 75 to 99 event
                    // 4, and exactly 100 event 5; 1 to 24 reports nothing. Each counter must move
                    // from 0 to 1 for its event to go out, so each milestone is reported once per
                    // tracker.
                    if (percent == 0) {
                        if (++tracker.totalStartCalled == 1) {
                            tracker.log_eventReport_json(1, trackUrl);
                        }
                    } else if (percent >= 25 && percent < 50) {
                        if (++tracker.video120Called == 1) {
                            tracker.log_eventReport_json(2, trackUrl);
                        }
                    } else if (percent >= 50 && percent < 75) {
                        if (++tracker.videofullCalled == 1) {
                            tracker.log_eventReport_json(3, trackUrl);
                        }
                    } else if (percent >= 75 && percent < 100) {
                        if (++tracker.video180Called == 1) {
                            tracker.log_eventReport_json(4, trackUrl);
                        }
                    } else if (percent == 100 && ++tracker.video190Called == 1) {
                        tracker.log_eventReport_json(5, trackUrl);
                    }
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is reported rather than rethrown, and the loop goes
                        // on to check its condition; a missing or empty device name becomes "No
                        // Data".
                        String str2 = PlatformEncoder.getDeviceName();
                        String str3 = "No Data";
                        if (str2 == null || str2.length() < 1) {
                            str2 = str3;
                        }
                        // Any non-null release string replaces the "No Data" fallback; only a null
                        // release keeps it.
                        String str4 = Build.VERSION.RELEASE;
                        if (str4 != null) {
                            if (str4.length() >= 0) {
                                str3 = str4;
                            }
                        }
                        String message = n2_2.j(HashHelper.builderOf("ADID=\nP=", tracker.videoUrl, "\nSDK=3.7.0\nDevice=", str2, "\nOS="), str3, "\n<-------------------->\n");
                        CharArrayWriter messages = new CharArrayWriter();
                        PrintWriter printWriter = new PrintWriter(messages);
                        e.printStackTrace(printWriter);
                        printWriter.close();
                        message = n2_2.g(message, "\n", messages.toString());
                        // The report carries the title, the device and OS lines built above, and
                        // the full stack trace printed into the CharArrayWriter.
                        ErrorReporter.report(title, "", message, "InterruptedException");
                    }
                } while (tracker.finished && videoView.getCurrentPosition() < i);
                return;
            case 2:
                int size = ((ArrayList) this.subject).size();
                // Any state other than 1 is treated as failure: every callback in the copied list
                // gets onFailed; with 1, every callback gets onInitialized, in list order.
                if (i != 1) {
                    for (int i2 = 0; i2 < size; i2++) {
                        ((StateCallback) ((ArrayList) this.subject).get(i2)).onFailed();
                    }
                    return;
                }
                for (int i3 = 0; i3 < size; i3++) {
                    ((StateCallback) ((ArrayList) this.subject).get(i3)).onInitialized();
                }
                return;
            case 4:
                ((l_2) this.subject).A.o0(i);
                return;
            case 5:
                ((ItemSink) this.subject).accept(i);
                return;
            case 6:
                ((ProgressListener) this.subject).onProgress(i);
                return;
            case 7:
                final SheetTask sheetTask = (SheetTask) this.subject;
                SheetAnimator sheet = sheetTask.sheet;

                HeaderScrollBehavior behavior = null;
                // Only when the sheet scrolls its content on load and value is negative does it
                // ask the content for a scroll behavior; a zero-to-zero ValueAnimator is passed to
                // onAnimationUpdate once to apply it.
                if (sheet.scrollContentWhenLoaded && i < 0) {
                    behavior = sheet.content.scrollWhenFinished(sheet.spinner);

                    if (behavior != null) {
                        behavior.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
                    }
                }

                // This end listener is given this runnable; it is either attached to the spinner
                // animation below or called at once with null, so it runs once on every path.
                AnimationEndListener animationEndListener = new AnimationEndListener(14, this);

                Animator animator = null;
                // Chooses how to close the footer: a spinner above 0 animates to 0; a behavior or
                // a spinner already at 0 cancels any rebound and moves to 0 with state None at
                // once; otherwise the spinner is negative and the footer either animates back or
                // stays.
                if (sheet.spinner > 0) {
                    animator = sheet.kernel.animSpinner(0);
                } else if (behavior != null || sheet.spinner == 0) {
                    if (sheet.reboundAnimator != null) {
                        sheet.reboundAnimator.setDuration(0);
                        sheet.reboundAnimator.cancel();
                        sheet.reboundAnimator = null;
                    }
                    sheet.kernel.moveSpinner(0, false);
                    sheet.kernel.setState(SheetState.None);
                } else if (!sheetTask.noMoreData || !sheet.footerFollowsWhenNoMoreData) {
                    animator = sheet.kernel.animSpinner(0);
                } else if (sheet.spinner < (-1) * sheet.footerHeight) {
                    // The footer stays shown at its own height: with footerHeight 60 and spinner
                    // -90, it animates to -60; with spinner -40, the else branch only sets state
                    // None.
                    animator = sheet.kernel.animSpinner(
                            (-1) * sheet.footerHeight);
                } else {
                    sheet.notifyStateChanged(SheetState.None);
                }

                // With no animator the end listener runs at once, so the finishing steps do not
                // wait for a frame.
                if (animator != null) {
                    animator.addListener(animationEndListener);
                } else {
                    animationEndListener.onAnimationEnd(null);
                }

                return;
            default:
                // The dispatcher's target may be null; then the event is dropped and run returns
                // without error.
                ListenerCallback listenerCallback =
                        (ListenerCallback) ((CallbackDispatcher) this.subject).target;
                if (listenerCallback != null) {
                    listenerCallback.onEvent(i);
                    return;
                }
                return;
        }
    }
}
