package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ForumCoinsRoutes;
import server.PremiumRoutes;

/** A member thanks an article's author with coins and a message, from the article's coin button in the forum. */
@RunWith(RobolectricTestRunner.class)
public class ForumCoinsJobTest {
    @Test
    public void coinsGoToTheArticlesAuthor() throws Exception {
        ForumArticles forum = new ForumArticles();
        PremiumRoutes.give(forum.reader, 10);
        Activity home = forum.openForum();
        // The coin button of the article's cell in the forum's list.
        View coin = waitFor(() -> home.findViewById(R.id.article_cell_coin_layout));
        coin.performClick();

        send(forum, 3, "Lovely brew");
        assertEquals(7, PremiumRoutes.bones(forum.reader));
        assertEquals(3, PremiumRoutes.bones(forum.author.account));
        assertEquals(3, ForumCoinsRoutes.coins(forum.article.id));
        assertEquals("Lovely brew", PremiumRoutes.gifts.get(PremiumRoutes.gifts.size() - 1).message);
    }

    /** In the coin sheet: checks the wallet, picks coins, writes the message, confirms and sends. */
    static void send(ForumArticles forum, int coins, String message) throws Exception {
        int wallet = PremiumRoutes.bones(forum.reader);
        String walletText = forum.app.getString(R.string.cmtTxtCoinLetter, wallet, PremiumRoutes.DAILY_LIMIT);
        // The sheet comes up and asks the server for the wallet (JobHost's wait runs the clock further).
        JobHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(R.id.wallet_text) != null
                && walletText.equals(((TextView) shown(R.id.wallet_text)).getText().toString()));
        for (int i = 0; i < coins; i++) {
            shown(R.id.coin_incr).performClick();
        }
        ((TextView) shown(R.id.message_edittext)).setText(message);
        shown(R.id.sendConfirmBtn).performClick();
        shown(R.id.sendCancelBtn).performClick();
        waitFor(() -> forum.app.getString(R.string.cmtTxtThanksCoins).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown view of the coin sheet with that id, or null. */
    private static View shown(int id) {
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
        return view != null && view.isShown() ? view : null;
    }
}
