/*
 * Runs the posting flow against the test server and holds helpers the other forum tests share. It
 * seeds an account and a forum, logs in, opens the forums list and then the first forum, and
 * joins. It posts an article with two photos returned through the picker's result and checks the
 * stored content, uploaded pictures and image spans. It then feeds a photo stream that fails part
 * way and checks that the next article goes up without it.
 */
package com.sylelin.android.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.SylelinImageSpan;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.editor.Gallery;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListsActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import server.ForumRoutes;
import server.PollsRoutes;
import server.SylelinServer;

/** A signed-in user opens the forums, joins one and posts an article with two photos that its list then shows. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards; Gallery.fill puts the
     * gallery's files there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void postsAnArticleInAForum() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        Gallery.fill(folder.getRoot());
        Gallery.install(app);
        // Both permissions are granted up front, so the photo button goes straight to the picker.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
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
        // open skips any earlier started intents until it finds the forums list request.
        Activity lists = open(app, ForumListsActivity.class);
        RecyclerView forums = waitFor(() -> {
            RecyclerView list = lists.findViewById(R.id.view_group_sylelin_forum_list);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        forums.getChildAt(0).findViewById(R.id.user_profile_btn).performClick();

        Activity home = open(app, ForumActivity.class);
        // The probe also waits for a click listener, since a tap before one is set would do
        // nothing.
        TextView join = waitFor(() -> {
            TextView button = home.findViewById(R.id.forum_home_join);
            return button != null && button.hasOnClickListeners() ? button : null;
        });
        // The label before joining is kept, so the join shows up as a change of text without
        // fixing the joined string.
        String guestLabel = join.getText().toString();
        join.performClick();
        // Both the server's member list and the button must change; the server side alone could
        // pass before the screen updates.
        waitFor(() -> !forum.members.isEmpty() && !guestLabel.equals(join.getText().toString()));

        home.findViewById(R.id.forum_home_new_article).performClick();
        EditText text = waitFor(() -> home.findViewById(R.id.editor_text));
        text.setText("Cats sleep all day");
        // The photo button opens the photo picker, which hands two photos back.
        home.findViewById(R.id.add_icon_bar_emoticon).performClick();
        // This takes the picker's request off Robolectric's queue, and receiveResult answers that
        // same intent.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<Uri> photos = new ArrayList<>();
        // Each gallery id becomes a media content URI, and the reply carries them under
        // selected_photo.
        for (long id : new long[] {Gallery.PHOTO_ID, Gallery.SECOND_ID}) {
            photos.add(Uri.parse("content://media/external/images/media/" + id));
        }
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selected_photo", photos));
        home.findViewById(R.id.send_btn).performClick();

        // The editor's view leaving the screen and the text appearing in the list show that the
        // post was sent and came back.
        waitFor(() -> home.findViewById(R.id.editor_text) == null
                && shows(home.findViewById(R.id.forum_home_articles), "Cats sleep all day"));
        assertEquals(1, forum.articles.size());
        String content = forum.articles.get(0).contentRaw;
        // No content: URI may remain, so the photos must have been swapped for uploaded paths. The
        // content is the failure message.
        assertTrue(content, content.contains("Cats sleep all day") && !content.contains("content:"));
        // Counts the uploaded full-size paths that appear in the content; exactly two means one
        // for each photo.
        assertEquals(2, PollsRoutes.pictures.keySet().stream().filter(path -> path.contains("/full.") && content.contains(path)).count());
        assertEquals(account, forum.articles.get(0).owner.account);
        // The list shows the article with both pictures.
        Spanned shown = (Spanned) ((TextView) home.findViewById(R.id.article_cell_content)).getText();
        assertEquals(2, shown.getSpans(0, shown.length(), SylelinImageSpan.class).length);

        // A photo whose read breaks off part way is left out of the next article, not uploaded cut short.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photos.get(0), () -> new SequenceInputStream(
                new ByteArrayInputStream(new byte[64]), new InputStream() {
                    @Override
                    public int read() throws IOException {
                        throw new IOException("The card was taken out");
                    }
                }));
        home.findViewById(R.id.forum_home_new_article).performClick();
        text = waitFor(() -> home.findViewById(R.id.editor_text));
        text.setText("Cats purr");
        home.findViewById(R.id.add_icon_bar_emoticon).performClick();
        picker = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selected_photo", new ArrayList<>(photos.subList(0, 1))));
        home.findViewById(R.id.send_btn).performClick();
        // The assert below reads index 0 as the new article, so the list keeps the newest first.
        waitFor(() -> forum.articles.size() == 2);
        // trim allows for whitespace left where the photo was dropped, but any leftover picture
        // path or URI would fail the match.
        assertEquals("Cats purr", forum.articles.get(0).contentRaw.trim());

        // Opened again, the forum reads the article from the server.
        forums.getChildAt(0).findViewById(R.id.user_profile_btn).performClick();
        Activity again = open(app, ForumActivity.class);
        waitFor(() -> shows(again.findViewById(R.id.forum_home_articles), "Cats sleep all day"));
    }

    /** Starts the screen of that class that the app asked for (as Android would). */
    static Activity open(Application app, Class<? extends Activity> screen) {
        Intent intent;
        // Intents for other classes are dropped. An empty queue makes getNextStartedActivity
        // return null, and getComponent then throws, failing the test.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views can be found.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the probe answers (the server's answers come on other threads). */
    static <T> T waitFor(Callable<T> probe) throws Exception {
        // Up to 400 rounds, each advancing the looper 20 ms and sleeping 20 ms, give about 8
        // seconds of real time before failing.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            T value = probe.call();
            // Any non-null value except Boolean.FALSE counts as an answer, so a probe may return a
            // view or true, and null or false to keep waiting.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The sleep gives the server threads real time to answer between idles of the looper.
            Thread.sleep(20);
        }
        throw new AssertionError("The screen did not get there");
    }

    /**
     * Searches the tree depth first for a TextView whose text contains the string. A null view is
     * neither a TextView nor a ViewGroup, so it yields false.
     */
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
