/*
 * Drives the response screen's emoticon picker end to end against the test server. A member with
 * one own emoticon group opens a post's responses, switches the picker to the first page after the
 * built-in ones, taps that page's first cell and sends the response. The test then checks that the
 * content the server kept holds an img tag with the emoticon's url, and that some shown text in
 * the responses list carries an image span for that url. Each step goes through waitFor, because
 * picker layout, page fragments, cell images and the round trip to the server all finish on later
 * main-looper turns.
 */
package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.emoticon2.EmoticonGridFragment;
import app.emoticon2.EmoticonPicker;
import app.emoticon2.EmoticonViewHolder;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.SylelinImageSpan;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ResponsesRoutes;
import server.SylelinServer;
import server.UserEmoticonsRoutes;

/** The response editor's emoticon picker: an own emoticon picked goes into the response, which shows it. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonResponseJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void pickedEmoticonIsResponded() throws Exception {
        SylelinServer.Account me = screens.member("ria");
        String url = app.model5.SylelinApi.baseUrl + "/emos/bb22bb22.png";
        // Registers one own group holding one emoticon, so position 0 of its page is this
        // emoticon; url is kept to compare against both the sent content and the shown image span.
        UserEmoticonsRoutes.groups.put(me.id, new LinkedHashMap<>(Map.of(1, new ArrayList<>(List.of(
                new JSONObject().put("hash_id", "bb22bb22").put("keyword", "cake").put("url", url))))));
        JSONObject post = screens.post(me, "Birthday");
        screens.start(me);
        ResponseActivity screen = screens.open("Birthday");

        // The emoticon button opens the picker; the own emoticons' page comes after the built-in ones.
        screen.findViewById(R.id.actionToEmoticonView).performClick();
        EmoticonPicker picker = screen.responseEditorLayoutController.getEmoticonSelector();
        // Waits until the picker has toolbar items and a laid-out container with a nonzero height,
        // so the pager has its pages before the switch below.
        waitFor(() -> picker.toolbar.items.size() > 0 && picker.container.getLayoutParams().height > 0);
        // builtInCount works as a page index: the built-in pages take indexes 0 to builtInCount -
        // 1, so with 3 built-in pages this selects page 3, the first own group.
        picker.viewPager.setCurrentItem(picker.builtInCount);
        EmoticonGridFragment[] page = new EmoticonGridFragment[1];
        waitFor(() -> {
            // Reset on every poll so that a fragment seen on an earlier pass but no longer resumed
            // doesn't count.
            page[0] = null;
            for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof EmoticonGridFragment && ((EmoticonGridFragment) fragment).group == picker.builtInCount
                        && fragment.isResumed()) {
                    page[0] = (EmoticonGridFragment) fragment;
                }
            }
            // The page counts as ready only once the RecyclerView has one child view per emoticon,
            // so the position lookup below can find a bound holder.
            return page[0] != null && page[0].recyclerView.getChildCount() == page[0].emoticons.size();
        });
        EmoticonViewHolder[] cell = new EmoticonViewHolder[1];
        // The holder is assigned inside the condition so the last lookup is kept; waiting for a
        // non-null drawable makes the tap come after the cell's image is set.
        waitFor(() -> (cell[0] = (EmoticonViewHolder) page[0].recyclerView.findViewHolderForAdapterPosition(0)) != null
                && cell[0].drawable != null);
        cell[0].imageView.performClick();
        waitFor(() -> screen.responseEditorLayoutController.getEditText().getText().toString().contains("cake"));

        screen.findViewById(R.id.doneActionView).performClick();
        // computeIfAbsent puts an empty list under the post's id when none exists yet, so kept is
        // the map's own list and the wait below polls that object instead of null.
        List<JSONObject> kept = ResponsesRoutes.responses.computeIfAbsent(post.getLong("sylelin_id"), id -> new ArrayList<>());
        waitFor(() -> !kept.isEmpty());
        String content = kept.get(0).getString("content");
        // Passing content as the message prints what was actually sent when the check fails.
        assertTrue(content, content.contains("<img src=\"" + url + "\""));
        // The response's row shows the emoticon's image.
        waitFor(() -> shows(screen.findViewById(R.id.recyclerView), url));
    }

    /** Whether a text under view shows the image at url. */
    private static boolean shows(View view, String url) {
        // Only shown text whose content is Spanned can hold image spans.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (SylelinImageSpan image : text.getSpans(0, text.length(), SylelinImageSpan.class)) {
                if (url.equals(image.smalSizeUrl)) {
                    return true;
                }
            }
        }
        // Depth-first over the children; for a view that isn't a ViewGroup the loop condition ends
        // at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), url)) {
                return true;
            }
        }
        return false;
    }
}
