package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.model.SylelinEntity;
import app.timeline5.FilterFragment;
import app.timeline5.TimelineTabFragment;
import app.timeline5.TimelineTabsAdapter;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.start.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.ProfileRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * What the timeline job tests share: members of the stand-in server, the app started from the
 * launcher for one of them (MainActivity, whose first tab is the timeline), and its views.
 */
final class TimelineScreens {
    final SylelinServer server = SylelinServer.start();
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    SylelinServer.Account account(String nick) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = nick;
        account.tokenKey = nick + "-key";
        account.tokenSecret = nick + "-secret";
        account.settings.put("filter_porn", "0");
        server.accounts.add(account);
        return account;
    }

    /** A post of owner's, kept by the server; its id. */
    long post(SylelinServer.Account owner, String content) throws Exception {
        return TimelineRoutes.keep(server, owner, Map.of("content", content)).getLong("sylelin_id");
    }

    /** Logs in as account and starts the app from the launcher: splash, then the main screen. */
    MainActivity start(SylelinServer.Account account) throws Exception {
        JobHost.createProviders(app);
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret,
                ProfileRoutes.me(account).toString());
        shadowOf(app).clearNextStartedActivities();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The timeline tab's page at position (0 all, 1 my, 2 private... as its tabs go). */
    FilterFragment page(int position) throws InterruptedException {
        TimelineTabFragment tab = (TimelineTabFragment) timelineTab();
        TimelineTabsAdapter pages = (TimelineTabsAdapter) tab.getViewBinding().viewpager.getAdapter();
        waitFor(() -> pages.fragmentCache.get(position) != null);
        return (FilterFragment) pages.fragmentCache.get(position);
    }

    Fragment timelineTab() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimelineTabFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no timeline tab");
    }

    /** The cell of the first page (all posts) that shows text, once it does. */
    View cell(String text) {
        try {
            View page = page(0).requireView();
            waitFor(() -> cell(page, text) != null);
            return cell(page, text);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the posts that a page lists, in its order. */
    static List<String> posts(FilterFragment page) {
        List<String> texts = new ArrayList<>();
        for (Object post : page.getTimelineAdapter().getCurrentList()) {
            texts.add(((SylelinEntity) post).contentRaw);
        }
        return texts;
    }

    /** The view with id in the sheet that the activity shows last, in a window of its own. */
    static View sheet(Activity activity, int id) {
        View found = window(activity).findViewById(id);
        if (found == null) {
            throw new AssertionError("no sheet shows " + activity.getResources().getResourceName(id));
        }
        return found;
    }

    /** The last window that the activity shows besides its own (a sheet or a popup), laid out. */
    static View window(Activity activity) {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        View root = windows.getViews().get(windows.getViews().size() - 1);
        // Robolectric adds the window's views without laying them out; a list needs it for its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    /** Presses OK in the dialog shown last. */
    static void confirm() {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of the shown view with id under root, or null. */
    static String text(View root, int id) {
        View view = root == null ? null : root.findViewById(id);
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    /** The shown list row under view whose texts include text, or null. */
    static View cell(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = view instanceof RecyclerView ? (child.isShown() && find(child, text) != null ? child : null)
                    : cell(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view under view whose text includes text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
