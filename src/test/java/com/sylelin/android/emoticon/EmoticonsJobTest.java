/*
 * Checks that a premium member can create a second emoticon group from the manager and that the
 * server and the tab agree on it afterwards. Instead of EmoticonSteps.signIn, the account is built
 * by hand and logged in through AccountManagerController with a profile JSON. Its premium flag
 * comes from PremiumRoutes, so the app and the server agree on it. The manager is opened through
 * EmoticonNavigator from a bare Activity, and its tab is found by tag "f0". The add menu's single
 * entry then creates the group, and the ids and counts are compared.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import app.common.KoinAccess;
import app.emoticon.EmoticonNavigator;
import app.emoticon2.EmoticonManagerFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.data.emoticon.CustomEmosGroup;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PremiumRoutes;
import server.SylelinServer;
import server.UserEmoticonsRoutes;

/** A logged-in member who holds bones (premium) opens the emoticon manager and creates an emoticon group there. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonsJobTest {
    @Test
    public void newGroupIsKeptAndShown() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = new SylelinServer.Account();
        // nextId gives the account an id no other account on this server uses.
        me.id = server.nextId();
        me.nickName = "emma";
        me.tokenKey = "emma-token";
        me.tokenSecret = "emma-secret";
        // Groups beyond the first are for premium members: a member who holds bones is one, and
        // the app reads it so (/APP/Users/me).
        PremiumRoutes.give(me, 10);
        server.accounts.add(me);
        // The profile JSON is what the app reads as the signed-in user, with email_confirmed set
        // and premium taken from the bones just given.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", "emma").put("premium", PremiumRoutes.premium(me)).put("email_confirmed", true).toString());

        // The profile's emoticon entry opens the manager (ProfileClickListener).
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // The bare activity only supplies a context for the navigator. Its started intent is read
        // back from the shadow and used to build the manager.
        EmoticonNavigator.openManager(profile);
        EmoticonManagerActivity manager = Robolectric.buildActivity(EmoticonManagerActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        EmoticonManagerFragment[] tab = new EmoticonManagerFragment[1];
        // Besides the tab being loaded, the wait also requires KoinAccess to report Koin as not
        // started.
        waitFor(() -> (tab[0] = (EmoticonManagerFragment) manager.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && tab[0].loadingView.getVisibility() == 8 && !KoinAccess.isKoinStarted());
        EmoticonManagerFragment fragment = tab[0];

        // The add button's menu: its first entry creates a group.
        fragment.addButton.performClick();
        // With only one group, the add menu is expected to hold exactly one entry.
        waitFor(() -> fragment.groupMenu.container != null && fragment.groupMenu.container.getChildCount() == 1);
        fragment.groupMenu.container.getChildAt(0).performClick();
        // Waits for the server first, then for the tab to reload its groups and hide the loading
        // view.
        waitFor(() -> UserEmoticonsRoutes.groups.get(me.id).size() == 2);
        waitFor(() -> fragment.groups.size() == 2 && fragment.loadingView.getVisibility() == 8);
        // The server's group keys keep insertion order, so index 1 is the id of the group just
        // created.
        List<Integer> kept = List.copyOf(UserEmoticonsRoutes.groups.get(me.id).keySet());
        assertEquals(kept.get(1).intValue(), ((CustomEmosGroup) fragment.groups.get(1)).getId());
        // Both the group toolbar and the pager now hold two entries, one per group.
        assertEquals(2, fragment.viewController.itemContainer.getChildCount());
        assertEquals(2, fragment.pager.getAdapter().getCount());
    }
}
