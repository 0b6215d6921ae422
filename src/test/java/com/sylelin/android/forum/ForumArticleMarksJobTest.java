/*
 * Follows the read and mute marks of one article on the server. Opening the article must add the
 * reader to readBy. Each tap on mention_button toggles mute, which the test sees both in mutedBy
 * and in a change of the button's text. While the article is removed from the forum's list, an
 * unmute tap must leave the muted text in place. Once it is put back, a further tap unmutes it.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.TextView;

import com.sylelin.android.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Opening an article marks it read; on its page a member mutes it and unmutes it. */
@RunWith(RobolectricTestRunner.class)
public class ForumArticleMarksJobTest {
    @Test
    public void readsMutesAndUnmutesAnArticle() throws Exception {
        ForumArticles forum = new ForumArticles();
        // Checked first, so the wait below proves that opening the article is what marked it read.
        assertFalse(forum.article.readBy.contains(forum.reader));
        Activity screen = forum.openArticle("Dogs dig holes");
        waitFor(() -> forum.article.readBy.contains(forum.reader));

        TextView mute = screen.findViewById(R.id.forum_sylelin_article).findViewById(R.id.mention_button);
        // The text before any tap is the unmuted label, and later steps compare against it rather
        // than a fixed string.
        String unmuted = mute.getText().toString();
        mute.performClick();
        waitFor(() -> forum.article.mutedBy.contains(forum.reader) && !unmuted.equals(mute.getText().toString()));
        // While its author has it removed, unmuting fails and the article shows muted still.
        forum.forum.articles.remove(forum.article);
        mute.performClick();
        // This runs a fixed 50 rounds of 20 ms instead of calling waitFor, because the expected
        // outcome here is that nothing changes. waitFor would only return once something did.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotEquals(unmuted, mute.getText().toString());
        forum.forum.articles.add(forum.article);
        mute.performClick();
        waitFor(() -> !forum.article.mutedBy.contains(forum.reader) && unmuted.equals(mute.getText().toString()));
    }
}
