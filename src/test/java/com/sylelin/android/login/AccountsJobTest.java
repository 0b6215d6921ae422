/*
 * Logs one member in, adds a second through the account manager's log-in path, switches back
 * through the manager's row, removes the second in edit mode and adds it again. Each step is
 * checked twice: User.INSTANCE must name the expected account, and the main screen's timeline tab
 * must show that account's post, which the server keeps per account. The private helpers open the
 * manager from the profile tab, walk the add path and check the timeline. The main screen is
 * rebuilt after each switch from the start the app recorded.
 */
package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.account.AccountManagerActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;
import server.TimelineRoutes;

/** The account manager adds a second account through the log-in form, switches between the two, removes one and adds it back. */
@RunWith(RobolectricTestRunner.class)
public class AccountsJobTest {
    @Test
    public void addSwitchAndRemoveAccounts() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account amy = LoginSteps.member(server, "amy", "Amy-password1");
        SylelinServer.Account bo = LoginSteps.member(server, "bo", "Bo-password1");
        TimelineRoutes.keep(server, amy, Map.of("content", "Amy's news"));
        TimelineRoutes.keep(server, bo, Map.of("content", "Bo's news"));
        MainActivity main = LoginSteps.loggedIn(amy);

        main = add(manager(main), "bo", "Bo-password1");
        assertEquals(bo.id, User.INSTANCE.getUser().id);
        assertTimeline(main, "Bo's news");

        // The other account's row switches to it.
        AccountManagerActivity manager = manager(main);
        ViewGroup others = manager.findViewById(R.id.accounts);
        // The list holds only the accounts other than the current one: with Amy and Bo kept and Bo
        // current, it has one row, Amy's.
        assertEquals(1, others.getChildCount());
        assertEquals("@amy", ((TextView) others.getChildAt(0).findViewById(R.id.nick_name)).getText().toString());
        others.getChildAt(0).performClick();
        assertEquals(amy.id, User.INSTANCE.getUser().id);
        // Switching starts the main screen again, and main() builds it from that recorded start.
        main = LoginSteps.main();
        assertTimeline(main, "Amy's news");

        // In edit mode a row, once confirmed, removes its account.
        manager = manager(main);
        manager.findViewById(R.id.editButton).performClick();
        others = manager.findViewById(R.id.accounts);
        others.getChildAt(0).performClick();
        LoginSteps.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so that the removal's effects reach the list and the
        // user map before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, others.getChildCount());
        assertEquals(1, User.INSTANCE.getUsersPlurkerMap().size());
        assertEquals(amy.id, User.INSTANCE.getUser().id);

        // The removed account can be added back.
        main = add(manager(main), "bo", "Bo-password1");
        assertEquals(bo.id, User.INSTANCE.getUser().id);
        assertTimeline(main, "Bo's news");
    }

    /** The manager's title adds an account: the portal, then its log-in form; returns the main screen then opened. */
    private static MainActivity add(AccountManagerActivity manager, String name, String password) throws Exception {
        manager.findViewById(R.id.root).performClick();
        // The title starts the portal for a result, so the start is read from the for-result queue
        // rather than the plain one.
        Intent portal = shadowOf(manager).getNextStartedActivityForResult().intent;
        return LoginSteps.logInFrom(Robolectric.buildActivity(LoginActivity.class, portal).setup().get(), name, password);
    }

    private static AccountManagerActivity manager(MainActivity main) {
        return LoginSteps.fromProfileTab(main, R.id.more_clock_button, AccountManagerActivity.class);
    }

    /** The main screen's timeline tab shows the text. */
    private static void assertTimeline(MainActivity main, String text) throws InterruptedException {
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(0).performClick();
        // Waits for the server's timeline answer, which arrives on another thread, before the
        // assert that follows.
        LoginSteps.await(() -> LoginSteps.shows(main.getWindow().getDecorView(), text));
        assertTrue(LoginSteps.shows(main.getWindow().getDecorView(), text));
    }
}
