package com.sylelin.android.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListsActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ForumRoutes;
import server.SylelinServer;

/** A signed-in user opens the forums, joins one and posts an article that its list then shows. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobTest {
    @Test
    public void postsAnArticleInAForum() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = "reader";
        account.tokenKey = "forum-key";
        account.tokenSecret = "forum-secret";
        server.accounts.add(account);
        ForumRoutes.Forum forum = ForumRoutes.addForum(server, "cats", "Cats", "All about cats");
        // The login screen's success path (DelayedCallback kind 4).
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret, new JSONObject()
                .put("id", account.id).put("nick_name", account.nickName).put("email_confirmed", true).toString());

        // The search page's forums shortcut (ActionClickListener kind 9), from the screen it is on.
        ForumListsActivity.Companion.startPage(Robolectric.buildActivity(Activity.class).setup().get());
        Activity lists = open(app, ForumListsActivity.class);
        RecyclerView forums = waitFor(() -> {
            RecyclerView list = lists.findViewById(R.id.view_group_sylelin_forum_list);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        forums.getChildAt(0).findViewById(R.id.user_profile_btn).performClick();

        Activity home = open(app, ForumActivity.class);
        TextView join = waitFor(() -> {
            TextView button = home.findViewById(R.id.forum_home_join);
            return button != null && button.hasOnClickListeners() ? button : null;
        });
        String guestLabel = join.getText().toString();
        join.performClick();
        waitFor(() -> !forum.members.isEmpty() && !guestLabel.equals(join.getText().toString()));

        home.findViewById(R.id.forum_home_new_article).performClick();
        EditText text = waitFor(() -> home.findViewById(R.id.editor_text));
        text.setText("Cats sleep all day");
        home.findViewById(R.id.send_btn).performClick();

        waitFor(() -> home.findViewById(R.id.editor_text) == null
                && shows(home.findViewById(R.id.forum_home_articles), "Cats sleep all day"));
        assertEquals(1, forum.articles.size());
        assertEquals("Cats sleep all day", forum.articles.get(0).contentRaw);
        assertEquals(account, forum.articles.get(0).owner.account);

        // Opened again, the forum reads the article from the server.
        forums.getChildAt(0).findViewById(R.id.user_profile_btn).performClick();
        Activity again = open(app, ForumActivity.class);
        waitFor(() -> shows(again.findViewById(R.id.forum_home_articles), "Cats sleep all day"));
    }

    /** Starts the screen of that class that the app asked for (as Android would). */
    static Activity open(Application app, Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the probe answers (the server's answers come on other threads). */
    static <T> T waitFor(Callable<T> probe) throws Exception {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("The screen did not get there");
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
