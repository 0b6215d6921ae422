package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.confirm;
import static com.sylelin.android.forum.ForumArticles.inWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.response2.ResponseEditorFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ForumRoutes;

/** A member edits and deletes a response of theirs, then an article of theirs, from the article's page; the forum's list drops it. */
@RunWith(RobolectricTestRunner.class)
public class ForumOwnContentJobTest {
    @Test
    public void editsAndDeletesOwnResponseAndArticle() throws Exception {
        ForumArticles forum = new ForumArticles();
        ForumRoutes.Article own = ForumRoutes.addArticle(forum.server, forum.forum, forum.me, "Cats dig too", false);
        ForumRoutes.Response response = ForumRoutes.addResponse(forum.server, own, forum.me, "Mine hides bones");
        Activity screen = forum.openArticle("Cats dig too");
        RecyclerView responses = screen.findViewById(R.id.forum_sylelin_responses);
        waitFor(() -> shows(responses, "Mine hides bones"));

        // A tap on the response shows its details, with the edit action for its author.
        responses.getChildAt(0).performClick();
        waitFor(() -> shows(responses.getChildAt(0).findViewById(R.id.forum_response_action), "Edit"));
        responses.getChildAt(0).findViewById(R.id.forum_response_action).performClick();
        View editor = shown(screen, ResponseEditorFragment.class).getView();
        ((EditText) editor.findViewById(R.id.editor_text)).setText("Mine hides shoes");
        // While the response is gone from the server, the edit fails and the editor says so.
        own.responses.remove(response);
        editor.findViewById(R.id.doneActionView).performClick();
        waitFor(() -> forum.app.getString(R.string.errTxtFatalError).equals(ShadowToast.getTextOfLatestToast()));
        own.responses.add(response);
        editor.findViewById(R.id.doneActionView).performClick();
        RecyclerView shown = waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.forum_sylelin_responses);
            return list != null && shows(list, "Mine hides shoes") ? list : null;
        });
        assertEquals("Mine hides shoes", response.contentRaw);

        // Its options: delete, once confirmed; it stays in the list, hidden.
        shown.getChildAt(0).findViewById(R.id.forum_response_menu).performClick();
        inWindows(screen, R.id.sylelin_sheet_empty).performClick();
        confirm();
        waitFor(() -> response.deleter == forum.me && !shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine hides shoes"));

        // The article's options: edit, in the article editor.
        screen.findViewById(R.id.forum_sylelin_article).findViewById(R.id.article_cell_menu).performClick();
        inWindows(screen, R.id.forum_sheet_edit).performClick();
        View articleEditor = shown(screen, NewArticleEditorFragment.class).getView();
        // Past the length limit the post button is off; cut back to a short text, it is on again.
        ((EditText) articleEditor.findViewById(R.id.editor_text)).setText("Cats dig. ".repeat(101));
        assertFalse(articleEditor.findViewById(R.id.post).isEnabled());
        ((EditText) articleEditor.findViewById(R.id.editor_text)).setText("Cats dig less");
        assertTrue(articleEditor.findViewById(R.id.post).isEnabled());
        articleEditor.findViewById(R.id.send_btn).performClick();
        waitFor(() -> shows(screen.findViewById(R.id.forum_sylelin_article), "Cats dig less"));
        assertEquals("Cats dig less", own.contentRaw);

        // Then delete it, once confirmed: the forum no longer has it and the page closes; the
        // forum's list drops it and shows each other article once.
        screen.findViewById(R.id.forum_sylelin_article).findViewById(R.id.article_cell_menu).performClick();
        inWindows(screen, R.id.forum_sheet_delete).performClick();
        confirm();
        waitFor(() -> !forum.forum.articles.contains(own) && screen.findViewById(R.id.forum_sylelin_article) == null);
        RecyclerView articles = screen.findViewById(R.id.forum_home_articles);
        waitFor(() -> articles.isShown() && !shows(articles, "Cats dig"));
        assertEquals(forum.forum.articles.size(), articles.getAdapter().getItemCount());
    }

    /** The screen that the forum shows now, once it is of that class and has its views. */
    private static Fragment shown(Activity screen, Class<? extends Fragment> type) throws Exception {
        return waitFor(() -> {
            Fragment shown = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            return type.isInstance(shown) && shown.getView() != null ? shown : null;
        });
    }
}
