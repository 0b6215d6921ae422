package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.open;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListsActivity;

import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.ForumRoutes;
import server.SylelinServer;

/**
 * What the forum article job tests share: a forum with an article by another member and its
 * response, the signed-in member (me) who belongs to it, and the way from the forums screen to an
 * article.
 */
final class ForumArticles {
    final SylelinServer server = SylelinServer.start();
    final Application app = RuntimeEnvironment.getApplication();
    final ForumRoutes.Forum forum;
    final ForumRoutes.Member author;
    final ForumRoutes.Article article;
    final SylelinServer.Account reader;
    final ForumRoutes.Member me;

    ForumArticles() throws Exception {
        JobHost.createProviders(app);
        forum = ForumRoutes.addForum(server, "dogs" + server.nextId(), "Dogs", "All about dogs");
        author = ForumRoutes.join(server, forum, account("author"));
        article = ForumRoutes.addArticle(server, forum, author, "Dogs dig holes", false);
        ForumRoutes.addResponse(server, article, author, "Mine digs daily");
        reader = account("reader");
        me = ForumRoutes.join(server, forum, reader);
        AccountManagerController.newInstance(app).loginAccount(reader.tokenKey, reader.tokenSecret, new JSONObject()
                .put("id", reader.id).put("nick_name", reader.nickName).put("email_confirmed", true).toString());
    }

    SylelinServer.Account account(String nickName) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nickName + account.id;
        account.displayName = nickName;
        account.tokenKey = "forum-key-" + account.id;
        account.tokenSecret = "forum-secret";
        server.accounts.add(account);
        return account;
    }

    /** From the forums screen (the search page's shortcut) to the forum's home. */
    Activity openForum() throws Exception {
        ForumListsActivity.Companion.startPage(Robolectric.buildActivity(Activity.class).setup().get());
        Activity lists = open(app, ForumListsActivity.class);
        RecyclerView forums = waitFor(() -> {
            RecyclerView list = lists.findViewById(R.id.view_group_sylelin_forum_list);
            return list != null && list.getChildCount() == ForumRoutes.forums.size() ? list : null;
        });
        forums.getChildAt(ForumRoutes.forums.indexOf(forum)).findViewById(R.id.user_profile_btn).performClick();
        return open(app, ForumActivity.class);
    }

    /** The forum's home, then the article that shows text (its cell in the forum's list). */
    Activity openArticle(String text) throws Exception {
        Activity home = openForum();
        View cell = waitFor(() -> {
            RecyclerView articles = home.findViewById(R.id.forum_home_articles);
            for (int i = 0; articles != null && i < articles.getChildCount(); i++) {
                if (shows(articles.getChildAt(i), text)) {
                    return articles.getChildAt(i);
                }
            }
            return null;
        });
        cell.findViewById(R.id.article_cell_author).performClick();
        waitFor(() -> shows(home.findViewById(R.id.forum_sylelin_article), text));
        return home;
    }

    /** The shown view of that id in the screen's windows (the option sheets add their own). */
    static View inWindows(Activity screen, int id) throws Exception {
        return waitFor(() -> {
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = windows.get(i).findViewById(id);
                if (found != null && found.getVisibility() == View.VISIBLE) {
                    return found;
                }
            }
            return null;
        });
    }

    /** Taps the row that shows text in the screen's windows (option sheets), once laid out. */
    static void tapInWindows(Activity screen, String text) throws Exception {
        View row = waitFor(() -> {
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = find(windows.get(i), text);
                if (found != null && showsLaidOut(windows.get(i), text)) {
                    return find(windows.get(i), text);
                }
            }
            return null;
        });
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    /** Whether the view, in a window of its own (which Robolectric doesn't lay out), shows text once laid out. */
    static boolean showsLaidOut(View view, String text) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return shows(view, text);
    }

    /** Clicks the first link (or picture) of the text, as a tap on it would. */
    static void clickLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
    }

    /** Answers the dialog shown last with its positive button. */
    static void confirm() throws Exception {
        AlertDialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
