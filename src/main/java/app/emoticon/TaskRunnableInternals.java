/*
 * Runs one of many unrelated bodies chosen by kind, each casting target and argument to the types
 * it needs and keeping no state beyond the three final fields. Kinds 20 and 21 pass a computed
 * value, or the exception thrown while getting it, to a task source; kind 5 does likewise for a
 * callable; kinds 13 and 17 run a command and then a completion step in a finally block. The view
 * bodies 12, 22 and 26 read hit rectangles, heights and widths, so they give useful results only
 * after layout. Kinds without their own case run the default body.
 */
package app.emoticon;

import F4.D0_2;
import app.sylelin.poll.PollViewHolder;
import app.model5.SylelinRequest;
import app.binding.ReactionsItemBinding;
import app.ui.holder.TouchListener;
import app.register.RegisterEmailFragment;
import response.ArticleViewHolder;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * The kinds of TaskRunnable that run library internals the build does not have (Firebase
 * datatransport's job scheduler, Firebase Messaging and Performance, Room's multi-instance
 * invalidation, Compose and emoji2 helpers and others) or screens' callbacks that other classes
 * now run. Nothing in the app constructs these kinds (the report sheet's kind 25 runs in
 * TaskRunnable); they stay out of the build (tools/left-out.txt).
 */
public final class TaskRunnableInternals implements Runnable {
    /**
     * Picks the branch in run; values with no case, such as 0, 6, 8, 9, 10, 15 or 25, all reach
     * the default body, which casts target to yd.k.
     */
    public final int kind;
    /**
     * The object the body acts on in most kinds; kinds 13 and 17 hold the same pair in opposite
     * fields, with the command here in 13 and the owner here in 17.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnableInternals(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * While target.b is null the argument itself is queued in target.a; once b is set, the value
     * from argument.get() is added to b instead.
     */
    private final void deliverResult() {
        I5.m_2 target = (I5.m_2) this.target;
        g6.b_2 argument = (g6.b_2) this.argument;
        // Holding the lock across the null test and the add keeps any other code that locks the
        // same target from changing b between them.
        synchronized (target) {
            if (target.b == null) {
                target.a.add(argument);
            } else {
                target.b.add(argument.get());
            }
        }
    }

    @Override
    public final void run() {
        boolean trueValue = true;
        // bottomGradient and background serve only kind 22, and index only kind 18; they start as
        // null and 0 so those kinds begin from known values.
        GradientDrawable bottomGradient = null;
        Drawable background = null;
        int index = 0;
        switch (this.kind) {
            case 1:
                {
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    ((Gd.e_2) (Gd.f_2) this.target).g((Gd.b_2) this.argument, unit);
                    return;
                }
            // Provides a value once: a second call finds b no longer equal to the I5.n_2.d marker
            // and throws IllegalStateException.
            case 2:
                {
                    I5.n_2 provider = (I5.n_2) this.target;
                    g6.b_2 value = (g6.b_2) this.argument;
                    if (provider.b != I5.n_2.d) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    g6.a_2 pending;
                    // The pending object is taken and cleared and the value stored under one lock;
                    // its f is then called outside the lock, so whatever f runs does not hold the
                    // provider's monitor.
                    synchronized (provider) {
                        pending = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    pending.f(value);
                    return;
                }
            case 3:
                deliverResult();
                return;
            // The priority and optional StrictMode policy apply to the thread running this body,
            // so the wrapped runnable runs under them; a null policy leaves the thread's current
            // policy in place.
            case 4:
                {
                    J5.a_2 config = (J5.a_2) this.target;
                    android.os.Process.setThreadPriority(config.c);
                    StrictMode.ThreadPolicy policy = config.d;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    ((Runnable) this.argument).run();
                    return;
                }
            case 5:
                {
                    Callable callable = (Callable) this.target;
                    D2.f_2 holder = (D2.f_2) this.argument;
                    // A null result is replaced by d1.g_2.z before the call to d1.g_2.y.O, and
                    // d1.g_2.e runs only when that call returns true; any Exception from the
                    // callable or these steps goes to holder.u instead.
                    try {
                        Object value = callable.call();
                        J5.i_2 future = (J5.i_2) holder.u;
                        future.getClass();
                        Object resultValue = value == null ? d1.g_2.z : value;
                        if (d1.g_2.y.O(future, null, resultValue)) {
                            d1.g_2.e(future);
                        }
                    } catch (Exception error) {
                        holder.u(error);
                    }
                    return;
                }
            case 7:
                {
                    U5.c_2 helper = (U5.c_2) this.target;
                    // getClass() here and in other kinds only makes a null object throw
                    // NullPointerException before any work starts.
                    helper.getClass();
                    // Only SQLException is caught, so after such a failure the latch is still
                    // counted down and a waiting thread is released; any other exception leaves
                    // run before countDown.
                    try {
                        H2.d_2 binding = helper.h;
                        S3.c_2 priority = S3.c_2.HIGHEST;
                        V3.i_2 job = ((V3.i_2) binding.t).b(priority);
                        V3.q_2.a().d.a(job, 1);
                    } catch (SQLException error) {}
                    ((CountDownLatch) this.argument).countDown();
                    return;
                }
            // Passing false to jobFinished tells JobScheduler the job is done and should not be
            // rescheduled.
            case 11:
                {
                    int value = JobInfoSchedulerService.t;
                    ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                    return;
                }
            case 12:
                {
                    o4.FragmentCompanion companion = RegisterEmailFragment.logger;
                    View checkBox = (MaterialCheckBox) this.target;
                    id.k.f(checkBox, "$this_with");
                    View parentLayout = (ViewGroup) this.argument;
                    id.k.f(parentLayout, "$parentLayout");
                    // Enlarge the check box's touch area on every side.
                    Rect rect = new Rect();
                    // getHitRect gives the box's bounds in its parent's coordinates, which
                    // TouchDelegate expects, so this relies on the box being a direct child of
                    // parentLayout.
                    checkBox.getHitRect(rect);
                    // If p(16) returned 32, a hit rect of (10, 10, 110, 50) would become (-22,
                    // -22, 142, 82) after the inset.
                    int inset = -com.bumptech.glide.f_2.p(16);
                    rect.inset(inset, inset);
                    // A view holds a single TouchDelegate, so this replaces any delegate
                    // parentLayout already had.
                    parentLayout.setTouchDelegate(new TouchDelegate(rect, checkBox));
                    return;
                }
            case 13:
                {
                    Runnable command = (Runnable) this.target;
                    id.k.f(command, "$command");
                    c2.y_2 owner = (c2.y_2) this.argument;
                    id.k.f(owner, "this$0");
                    // The finally block runs owner.b() even when the command throws; the exception
                    // still leaves run afterwards.
                    try {
                        command.run();
                    } finally {
                        owner.b();
                    }
                    return;
                }
            case 14:
                e.l_2._access$addObserverForBackInvoker((e.l_2) this.target, (app.input.A_2) this.argument);
                return;
            case 16:
                com.bumptech.glide.c_2.o((i0.d_2) this.target, (LongSparseArray) this.argument);
                return;
            case 17:
                {
                    Runnable command = (Runnable) this.argument;
                    c2.y_2 owner = (c2.y_2) this.target;
                    owner.getClass();
                    try {
                        command.run();
                    } finally {
                        owner.b();
                    }
                    return;
                }
            // holder.p and holder.q are tag keys, with -1 meaning skip; each view gets its own
            // System.nanoTime() reading under p, then its tag under q is cleared, so with p at -1
            // only the clearing happens.
            case 18:
                {
                    j1.F_2 holder = (j1.F_2) this.target;
                    int timeKey = holder.p;
                    View[] views = (View[]) this.argument;
                    if (timeKey != -1) {
                        for (View view : views) {
                            view.setTag(holder.p, Long.valueOf(System.nanoTime()));
                        }
                    }
                    if (holder.q != -1) {
                        int length = views.length;
                        for (; index < length; index++) {
                            views[index].setTag(holder.q, null);
                        }
                    }
                    return;
                }
            case 19:
                {
                    Intent intent = (Intent) this.argument;
                    ((D0_2) this.target).getClass();
                    D0_2.a(intent);
                    return;
                }
            case 20:
                {
                    J4.h_2 taskSource = (J4.h_2) this.argument;
                    n6.o_2 unused = FirebaseMessaging.l;
                    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                    messaging.getClass();
                    // Any Exception from messaging.a() or from handing its result on goes to
                    // taskSource.a.m, so a failure reaches the task source as an error rather than
                    // leaving run; kind 21 follows the same pattern with service.b().
                    try {
                        taskSource.a(messaging.a());
                    } catch (Exception error) {
                        taskSource.a.m(error);
                    }
                    return;
                }
            case 21:
                {
                    J4.h_2 taskSource = (J4.h_2) this.argument;
                    n6.k service = (n6.k) this.target;
                    try {
                        taskSource.a(service.b());
                    } catch (Exception error) {
                        taskSource.a.m(error);
                    }
                    return;
                }
            // With a threshold of 300 px, a 420 px tall text view is capped at 300 with the
            // overlay shown, while a 200 px one is left unlimited; since getHeight() is 0 before
            // layout, an unmeasured view takes the else branch when the threshold is positive.
            case 22:
                {
                    TextView textView = (TextView) this.target;
                    ArticleViewHolder holder = (ArticleViewHolder) this.argument;
                    id.k.f(holder, "this$0");
                    int dimensionPixelSize = textView.getContext().getResources().getDimensionPixelSize(2131166347);
                    int height = textView.getHeight();
                    ReactionsItemBinding binding = holder.binding;
                    // Tall text is clipped and covered by a gradient overlay; short text is shown in full.
                    if (height >= dimensionPixelSize) {
                        textView.setMaxHeight(dimensionPixelSize);
                        View frame = (FrameLayout) binding.overlay;
                        frame.setVisibility(0);
                        Drawable contentDrawable = holder.itemView.getContext().getDrawable(2131231086);
                        LayerDrawable layerDrawable;
                        // A drawable that is not a LayerDrawable leaves background null, so the
                        // overlay frame gets no background.
                        if (contentDrawable instanceof LayerDrawable) {
                            layerDrawable = (LayerDrawable) contentDrawable;
                        } else {
                            layerDrawable = null;
                        }
                        if (layerDrawable != null) {
                            Drawable topLayer = layerDrawable.findDrawableByLayerId(2131297525);
                            GradientDrawable topGradient;
                            if (topLayer instanceof GradientDrawable) {
                                topGradient = (GradientDrawable) topLayer;
                            } else {
                                topGradient = null;
                            }
                            // holder.backgroundColor is used as a colour value: the top layer
                            // fades from two transparent stops (colour 0) to it, and the bottom
                            // layer is filled with it.
                            int backgroundId = holder.backgroundColor;
                            if (topGradient != null) {
                                topGradient.setColors(new int[]{0, 0, backgroundId});
                            }
                            Drawable bottomLayer = layerDrawable.findDrawableByLayerId(2131296420);
                            if (bottomLayer instanceof GradientDrawable) {
                                bottomGradient = (GradientDrawable) bottomLayer;
                                background = bottomGradient;
                            }
                            // background only marks whether the bottom layer is a
                            // GradientDrawable; it is then replaced by the whole layer drawable,
                            // which is what the frame receives.
                            if (background != null) {
                                bottomGradient.setColors(new int[]{backgroundId, backgroundId});
                            }
                            background = layerDrawable;
                        }
                        frame.setBackground(background);
                        frame.setOnTouchListener(new TouchListener(2, textView));
                    } else {
                        // Removing the limit undoes a cap this body may have set on the same text
                        // view in an earlier run.
                        textView.setMaxHeight(Integer.MAX_VALUE);
                        ((FrameLayout) binding.overlay).setVisibility(8);
                    }
                    return;
                }
            case 23:
                ((r1.b_2) this.target).l((Typeface) this.argument);
                return;
            // Fetches the preferences lazily: nothing happens once holder.a is set, and a null
            // context leaves it null so a later run can try again.
            case 24:
                {
                    r6.w_2 holder = (r6.w_2) this.target;
                    Context context = (Context) this.argument;
                    if (holder.a == null && context != null) {
                        holder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            case 26:
                {
                    // Before layout getWidth() is 0, so the page would be measured at zero width
                    // and the pager sized from that.
                    View view = (View) this.target;
                    id.k.f(view, "$view");
                    View pager = (ViewPager2) this.argument;
                    id.k.f(pager, "$pager");
                    // Resize the pager to the measured height of the page.
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824),
                            View.MeasureSpec.makeMeasureSpec(0, 0));
                    ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                    layoutParams.height = view.getMeasuredHeight();
                    // setLayoutParams already requests a new layout; invalidate adds a redraw
                    // request.
                    pager.setLayoutParams(layoutParams);
                    pager.invalidate();
                    return;
                }
            case 27:
                {
                    Timer timer = AppStartTrace.O;
                    AppStartTrace appStartTrace = (AppStartTrace) this.target;
                    appStartTrace.getClass();
                    // The session from the argument's g() is passed with FOREGROUND_BACKGROUND to
                    // appStartTrace.u.c.
                    B6.A_2 session = (B6.A_2) ((B6.x_2) this.argument).g();
                    B6.i_2 mode = B6.i_2.FOREGROUND_BACKGROUND;
                    appStartTrace.u.c(session, mode);
                    return;
                }
            case 28:
                {
                    z6.f_2 owner = (z6.f_2) this.target;
                    owner.getClass();
                    z6.b_2 pair = (z6.b_2) this.argument;
                    owner.d(pair.a, pair.b);
                    return;
                }
            // Every kind without its own case ends here and hands the argument to the target's C.
            default:
                ((yd.k) this.target).C((zd.d_2) this.argument);
                return;
        }
    }
}
