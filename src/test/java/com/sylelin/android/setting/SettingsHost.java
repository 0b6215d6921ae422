package com.sylelin.android.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.start.SplashActivity;
import com.sylelin.android.ui.setting.PreferenceSetting;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.ProfileRoutes;
import server.SylelinServer;

/** What the settings' job tests share: a logged-in member, and the way from the launcher into the settings. */
final class SettingsHost {
    final SylelinServer server = SylelinServer.start();
    final Application app = RuntimeEnvironment.getApplication();
    final SylelinServer.Account account = new SylelinServer.Account();
    MainActivity main;
    /** The screen that open() opened last, to pause or stop it. */
    ActivityController<? extends Activity> screen;

    SettingsHost() throws Exception {
        this(Map.of());
    }

    /** A member whose account also keeps settings (karma and the like) when they log in. */
    SettingsHost(Map<String, String> settings) throws Exception {
        JobHost.createProviders(app);
        account.id = server.nextId();
        account.nickName = "ann" + account.id;
        account.displayName = "Ann";
        account.email = "ann@example.org";
        account.tokenKey = "key" + account.id;
        account.tokenSecret = "secret";
        // The member already answered the adult-content notice.
        account.settings.put("filter_porn", "0");
        account.settings.putAll(settings);
        server.accounts.add(account);
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret,
                ProfileRoutes.me(account).toString());
    }

    /** The launcher opens the main screen; its last tab is the profile, whose settings button opens the list. */
    PreferenceSetting openSettings() throws Exception {
        return openSettings(null);
    }

    /** As openSettings(), once the timeline shows a post with the text shown (a hidden timeline lays out no posts). */
    PreferenceSetting openSettings(String shown) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        if (shown != null) {
            JobHost.waitFor(() -> find(main.getWindow().getDecorView(), shown) != null);
        }
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(4).performClick();
        JobHost.waitFor(() -> main.findViewById(R.id.more_edit_button) != null);
        main.findViewById(R.id.more_edit_button).performClick();
        return open(PreferenceSetting.class);
    }

    /** Taps the settings list's row (its sections' headers counted) and opens the screen it starts. */
    <T extends Activity> T openRow(PreferenceSetting settings, int position, Class<T> screen) {
        row(settings.findViewById(2131297183), position).performClick();
        return open(screen);
    }

    /** Opens the screen that the app started last, which must be screen. */
    <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        this.screen = controller;
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The list's row at position, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The first view under view of type, or (for a view holder's class) the first item view with such a holder. */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view) || view.getParent() instanceof RecyclerView
                && type.isInstance(((RecyclerView) view.getParent()).getChildViewHolder(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text view under view whose text holds text. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
