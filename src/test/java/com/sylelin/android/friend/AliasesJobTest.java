/*
 * Drives the alias flow against an in-process test server. It seeds two befriended accounts, makes
 * one premium and logs that one in. It then taps the friend's timeline menu, fills the alias
 * dialog and confirms it. The result is checked in three places, in order: the server's alias map,
 * the header on the open timeline and on a newly built one, and the alias list in the settings.
 * The two private helpers build seeded accounts and find the dialog's text field by walking its
 * view tree.
 */
package com.sylelin.android.friend;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.ui.setting.AliasListSettingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AliasesRoutes;
import server.FriendsRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/**
 * A premium member gives a friend an alias from the friend's timeline menu; the alias shows under
 * the friend's name there and when the timeline opens again, and in the settings' alias list.
 */
@RunWith(RobolectricTestRunner.class)
public class AliasesJobTest {
    @Test
    public void aliasSetShownAndListed() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        // Each account takes its id from server.nextId(), so me.id and bo.id differ and together
        // form the key read from the alias map further down.
        SylelinServer.Account me = account(server, "mei", "Mei"), bo = account(server, "bochen", "Bo Chen");
        // The alias entry is offered to premium members (TimelineItemClickListener).
        me.settings.put("premium", "true");
        FriendsRoutes.befriend(me, bo);
        // The login uses the tokens that account() derived from the nick ("mei-token" and
        // "mei-secret") and the profile JSON that ProfileRoutes.me builds for this account.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        // As a post's owner opens it (ResponseActivityClickListener).
        Intent intent = new Intent(app, PlurkerTimelineActivity.class).putExtra("PLURKER_ID", bo.id);
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById is called on them.
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class, intent).setup().get();
        View menu = timeline.findViewById(R.id.share_menu_text);
        // The menu is tapped only after its view is shown.
        waitFor(menu::isShown);
        menu.performClick();
        ((View) JobHost.find(timeline.itemsSlideUpWindow.getRoot(), app.getString(R.string.alias_set)).getParent()).performClick();
        // The dialog opens from the menu entry, so the test waits until the latest dialog is an
        // AlertDialog instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The field is found by walking the dialog's decor view, because the test holds no id for
        // it.
        editText(dialog.getWindow().getDecorView()).setText("Tea buddy");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server keeps aliases under the pair [owner id, friend id]. List.of builds a list
        // whose elements equal that stored key.
        waitFor(() -> "Tea buddy".equals(AliasesRoutes.aliases.get(List.of(me.id, bo.id))));
        TextView under = timeline.getTimelinePresenter().getHeaderView().timeView;
        waitFor(() -> under.isShown() && under.getText().toString().equals("Tea buddy"));

        // A second activity is built from the same intent, so the alias has to come back when the
        // timeline loads again, not only from the first screen's state.
        PlurkerTimelineActivity again = Robolectric.buildActivity(PlurkerTimelineActivity.class, intent).setup().get();
        TextView shown = again.getTimelinePresenter().getHeaderView().timeView;
        waitFor(() -> shown.isShown() && shown.getText().toString().equals("Tea buddy"));

        // The settings' aliases (EventRouter case 14).
        AliasListSettingActivity aliases = Robolectric.buildActivity(AliasListSettingActivity.class).setup().get();
        // A row must show the alias, and a row must show Bo's display name.
        waitFor(() -> JobHost.find(aliases.recyclerView, "Tea buddy") != null && JobHost.find(aliases.recyclerView, "Bo Chen") != null);
        assertEquals(2, aliases.aliasAdapter.getItemCount());
    }

    /**
     * Builds and registers an account. Its id comes from server.nextId(), and its token key and
     * secret come from the nick: "bochen" gives "bochen-token" and "bochen-secret". Its settings
     * get filter_porn set to "0". The account is added to server.accounts before it is returned.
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

    /**
     * Depth-first search that returns the first EditText in tree order. Children are searched
     * before the view itself, and a view that is not a ViewGroup skips the loop. It returns null
     * when no EditText exists.
     */
    private static EditText editText(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // For example, a decor view holding a layout that holds an EditText returns that EditText
        // on the way back up the recursion.
        return view instanceof EditText ? (EditText) view : null;
    }

}
