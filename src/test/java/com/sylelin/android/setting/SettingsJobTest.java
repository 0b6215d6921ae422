package com.sylelin.android.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.setting.PreferenceSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;

/** Personal settings: a logged-in user changes the display name on the personal page and saves. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void savedDisplayNameIsKeptAndShown() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account account = new SylelinServer.Account();
        synchronized (server) {
            account.id = server.nextId();
            account.nickName = "ann";
            account.displayName = "Ann";
            account.tokenKey = "key" + account.id;
            account.tokenSecret = "secret";
            server.accounts.add(account);
        }
        Application app = RuntimeEnvironment.getApplication();
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret,
                "{\"id\":" + account.id + ",\"nick_name\":\"ann\",\"display_name\":\"Ann\"}");

        // The profile tab's settings button opens the settings list; its first row, the personal page.
        PreferenceSetting settings = Robolectric.buildActivity(PreferenceSetting.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = settings.findViewById(2131297183);
        shadowOf(settings).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PersonalPage.class.getName(), next.getComponent().getClassName());
        PersonalPage page = Robolectric.buildActivity(PersonalPage.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        EditText name = page.recyclerView.findViewWithTag(2);
        assertEquals("Ann", name.getText().toString());
        name.setText("Annie");
        page.toolbar.actionButton.performClick();
        for (int i = 0; i < 200 && page.loadingView.getVisibility() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Annie", account.displayName);
        assertEquals("Annie", User.INSTANCE.getUser().displayName);
        // Opened again, the page shows the saved name.
        PersonalPage again = Robolectric.buildActivity(PersonalPage.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Annie", ((EditText) again.recyclerView.findViewWithTag(2)).getText().toString());
    }
}
