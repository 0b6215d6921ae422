package forum;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sylelin.android.data.sylelin.UrlClickActions;

/** The forum screens' host (ForumActivity): forum fragments hand it the next screen to show. */
public interface ForumNavigator {
    void showFragment(Fragment fragment);

    default void navigateTo(Fragment fragment) {
        showFragment(fragment);
    }

    /** Opens the forum article (and response) that a forum link in a post points to. */
    static void openForumArticle(Context context, String forumName, Long articleId, Long responseId) {
        UrlClickActions.openForumArticle(null, context, forumName, articleId, responseId);
    }
}
