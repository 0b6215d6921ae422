/*
 * Serves many unrelated callback interfaces from one object: each method casts the shared target
 * to the type it needs, so an instance only suits the methods that match what it was built around,
 * and kind picks the branch in toString and onFinish. The no-argument constructor sets up a pool
 * that acquire and release share under the deque's own lock. The Uri constructor sets up a content
 * provider client that f queries and close releases. n and g work on the same popup handler: n
 * posts a delayed runnable with menu as its token, and g cancels work posted with that token.
 */
package app.shortcut4;

import A1.A_2;
import A1.T0_2;
import B1.s_2;
import F4.w0_2;
import app.account.AccountRequestHandler;
import app.adapter.AccountSettingPresenter;
import app.adapter.DialogUtils;
import api.request.FetchUsersRequest;
import app.blocklist.TaskRunner;
import app.callbacks.NotificationParams;
import app.editor.input.ArticleInputView;
import app.editor.input2.SelectionListener;
import app.editor.privacy.PrivacySelector;
import app.emoticon2.EmoticonPickListener;
import app.forum.action.FragmentRef;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.common.internal.TelemetryData;
import com.sylelin.android.PasswordResetEmailConfirm;
import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;
import com.sylelin.android.kotlin.shortcut.view.ShortcutSettingsActivity;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;
import com.sylelin.android.ui.setting.AliasListSettingActivity;
import com.sylelin.android.ui.setting.EmailNotificationSetting;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.setting.TimelineSetting;
import com.sylelin.android.ui.setting.account.AccountSetting;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import app.render.q_2;
import m4.f_2;
import app.ui2.m_2;
import q.S_2;
import q.g1_2;
import q.y0_2;
import ui.menu.ItemActionListener;
import x3.o_2;
import x3.v_2;

/**
 * The members of CallbackDispatcher that R8 merged in from libraries and that nothing in the app
 * calls: AppCompat's cascading popup menu (g, n), the fonts content-provider client (kind 28: f,
 * close), Play services' telemetry call (o), ViewPager2 accessibility paging (d), window-insets and
 * Compose/camera holders (h, j, get, a, b, e, k, m), an object pool (kind 10: acquire, release), a
 * surface-changed handler (notifyHandler) and a fragment's toString (kind 29); and onFinish's kind 8
 * (the account settings' AccountRequestHandler, which nothing in the app constructs).
 * Kept verbatim; not built.
 */
public class CallbackDispatcherInternals implements F3.a_2, o4.b_2, y0_2, A_2, S_2, s_2, Jc.a_2, x1.a_2,
        o_2 {
    public final int kind;
    /**
     * Each method casts this to its own type, so a non-null object of another type ends in a
     * ClassCastException.
     */
    public Object target;

    @Override
    public void a(final int value) {}

    @Override
    public void b(final int value) {
        ((f_2) this.target).b(value);
    }

    /**
     * The client is null when no provider was found for the Uri, and then there is nothing to
     * release.
     */
    @Override
    public void close() {
        final ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * The page before the given view's current item is requested (current item 3 gives 2). It is
     * the pager reached through target's w that moves, and only while its K flag is set; true is
     * returned either way.
     */
    @Override
    public boolean d(final View view) {
        final int previousItem = ((ViewPager2) view).getCurrentItem() - 1;
        final ViewPager2 viewPager2 = (ViewPager2) ((m_2) this.target).w;
        if (viewPager2.K) {
            viewPager2.d(previousItem, true);
        }
        return true;
    }

    @Override
    public void e() {
        ((f_2) this.target).e();
    }

    /**
     * Returns null both when no client was obtained and when the query throws RemoteException,
     * which is logged, so callers must treat null as no result.
     */
    @Override
    public Cursor f(final Uri uri, final String[] projection, final String[] selectionArgs) {
        final ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException ex) {
            Log.w("FontsProvider", "Unable to query the content provider", ex);
            return null;
        }
    }

    /**
     * Cancels only work posted with menu as its token, which is how n posts its delayed runnable.
     */
    @Override
    public void g(final p.k menu, final p.m_2 item) {
        ((p.e_2) this.target).y.removeCallbacksAndMessages(menu);
    }

    @Override
    public Object get() {
        final h6.d_2 value = (h6.d_2) ((A2.k) this.target).u;
        o5.a_2.e(value);
        return value;
    }

    /**
     * All three inset values are written into the owner before owner.e() runs, so e sees them
     * together; insets goes back unchanged.
     */
    @Override
    public T0_2 h(final View view, final T0_2 insets) {
        final int first = insets.a();
        final p5.f_2 owner = (p5.f_2) this.target;
        owner.m = first;
        owner.n = insets.b();
        owner.o = insets.c();
        owner.e();
        return insets;
    }

    /**
     * The constructor takes u, v, w and x, then y, z and A, which is not the order the locals are
     * read in.
     */
    @Override
    public Object j() {
        final g1_2 holder = (g1_2) this.target;
        final n3.d_2 first = (n3.d_2) holder.u;
        final k3.m_2 fifth = (k3.m_2) holder.y;
        final k3.m_2 sixth = (k3.m_2) holder.z;
        final n3.d_2 second = (n3.d_2) holder.v;
        final n3.d_2 third = (n3.d_2) holder.w;
        final n3.d_2 fourth = (n3.d_2) holder.x;
        final C1.h_2 seventh = (C1.h_2) holder.A;
        return new q_2(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public void k(final int value) {}

    @Override
    public void m(final int value, final float offset) {}

    /**
     * Drops every pending message on the popup's handler, then looks for menu by identity among
     * the entries' b fields and returns if it is absent. Otherwise the following entry, or null
     * when menu is last, goes into a w0_2 posted 200 ms ahead with menu as its token, so g can
     * cancel it. With three entries and menu at index 2, next is null.
     */
    @Override
    public void n(final p.k menu, final p.m_2 item) {
        final p.e_2 popup = (p.e_2) this.target;
        final Handler handler = popup.y;
        handler.removeCallbacksAndMessages(null);
        final ArrayList list = popup.A;
        final int size = list.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((p.d_2) list.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        final p.d_2 next = index < list.size() ? (p.d_2) list.get(index) : null;
        final w0_2 runnable = new w0_2(this, next, item, menu, 5);
        final long uptime = SystemClock.uptimeMillis() + 200L;
        popup.y.postAtTime(runnable, menu, uptime);
    }

    /**
     * The parcel holds the interface token, then 1 and the telemetry's parcel form, or 0 alone
     * when target is null. Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed. The parcel
     * is recycled even if transact throws, and any throwable leaves unwrapped through sneakyThrow.
     */
    public void o(final Object client, final Object completionSource) {
        try {
            final o4.e_2 apiClient = (q4.c_2) client;
            final J4.h_2 taskSource = (J4.h_2) completionSource;
            final A4.a_2 service = (q4.a_2) apiClient.t();
            final Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.g);
            final Parcelable telemetry = (TelemetryData) this.target;
            if (telemetry == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetry.writeToParcel(parcel, 0);
            }
            try {
                service.f.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskSource.a(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Polls under the deque's lock and builds a new instance outside it when the pool is empty, so
     * the result is never null.
     */
    public m3.c_2 acquire() {
        m3.c_2 lock;
        synchronized ((ArrayDeque) this.target) {
            lock = (m3.c_2) ((ArrayDeque) this.target).poll();
        }
        return lock == null ? new m3.c_2() : lock;
    }

    /**
     * An instance offered while ten are already pooled is not kept.
     */
    public void release(final m3.c_2 lock) {
        synchronized ((ArrayDeque) this.target) {
            // The pool keeps at most ten instances.
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(lock);
            }
        }
    }

    /**
     * The flag check and the send both happen under owner.h's lock; nothing is sent while g is
     * false.
     */
    public void notifyHandler() {
        synchronized (((q7.m_2) this.target).h) {
            final q7.m_2 owner = (q7.m_2) this.target;
            if (owner.g) {
                owner.c.obtainMessage(R.id.surface_changed).sendToTarget();
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 29:
                return super.toString() + "{fragment=" + (v_2) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 10: the pool starts empty, so the first acquire builds a new instance.
     */
    public CallbackDispatcherInternals() {
        this.kind = 10;
        this.target = new ArrayDeque<>();
    }

    public CallbackDispatcherInternals(final Uri uri, final Context context) {
        this.kind = 28;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * The unchecked cast to T lets checked exceptions pass without being declared; the return type
     * only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only kind 8 reacts. It hides the loading view (8 is View.GONE), then shows a long toast
     * chosen by whether the request failed.
     */
    public void onFinish(final SylelinRequest sylelinRequest) {
        switch (kind) {
            case 8:
                {
                    final AccountRequestHandler handler = (AccountRequestHandler) this.target;
                    ((AccountSetting) handler.presenter.host).binding.loadingView.setVisibility(8);
                    final int failed = sylelinRequest.failed;
                    final AccountSettingPresenter presenter = handler.presenter;
                    // failed equal to 0 counts as success; any other value picks the second
                    // string.
                    if (failed == 0) {
                        final Context host = (AccountSetting) presenter.host;
                        DialogUtils.showToast(host, host.getString(2131887232), 1);
                    } else {
                        final Context host = (AccountSetting) presenter.host;
                        DialogUtils.showToast(host, host.getString(2131887222), 1);
                    }
                    return;
                }
        }
    }
}
