/*
 * Seeds a logged-in member and a one-way block of another account, then opens the block-list
 * settings screen. It taps the first row's card and confirms the dialog. It then checks that the
 * server's per-member set empties and that the name leaves the list. login bundles provider
 * creation, account seeding and the login itself.
 */
package com.sylelin.android.friend;

import static com.sylelin.android.JobHost.waitFor;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.setting.IgnoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BlocksRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/** A one-way block is listed on the block list of the settings and lifted there. */
@RunWith(RobolectricTestRunner.class)
public class OneWayBlocksJobTest {
    @Test
    public void oneWayBlockListedThenLifted() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = login(server, app), ann = account(server, "ann", "Ann");
        // shadowBlock records the block under me.id, and that is the key the check further down
        // reads.
        BlocksRoutes.shadowBlock(server, me.id, ann.id);

        // The settings' block list (EventRouter case 15).
        IgnoreListActivity list = Robolectric.buildActivity(IgnoreListActivity.class).setup().get();
        // The list is treated as a ViewGroup whose first child is Ann's row, since she is the only
        // blocked member.
        View rows = list.findViewById(R.id.block_list);
        waitFor(() -> JobHost.find(rows, "Ann") != null);
        ((ViewGroup) rows).getChildAt(0).findViewById(R.id.block_user_card).performClick();
        // Tapping the card opens a confirmation dialog, and the block is lifted only through its
        // positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lifting the block empties the set kept for me.id on the server.
        waitFor(() -> BlocksRoutes.shadowBlocks.get(me.id).isEmpty());
        waitFor(() -> JobHost.find(rows, "Ann") == null);
    }

    /**
     * Creates the app's providers, seeds "mei" and logs in with the JSON from ProfileRoutes.me. It
     * returns the logged-in account.
     */
    private static SylelinServer.Account login(SylelinServer server, Application app) throws Exception {
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "mei", "Mei");
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());
        return me;
    }

    /**
     * Builds and registers an account. Its id comes from server.nextId(), its tokens are derived
     * from the nick, and filter_porn is set to "0".
     */
    private static SylelinServer.Account account(SylelinServer server, String nick, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = name;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        account.settings.put("filter_porn", "0");
        server.accounts.add(account);
        return account;
    }

}
