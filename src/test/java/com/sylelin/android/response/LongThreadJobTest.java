package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ResponsesRoutes;
import server.SylelinServer;

/**
 * A member reads a thread, leaves it, and comes back after many more responses: the long thread
 * opens where the member left off, at the first response it has not read.
 */
@RunWith(RobolectricTestRunner.class)
public class LongThreadJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void opensWhereTheReaderLeftOff() throws Exception {
        SylelinServer.Account me = screens.member("lena"), ann = screens.member("lann");
        JSONObject post = screens.post(me, "Long story");
        for (int i = 1; i <= 50; i++) {
            ResponsesRoutes.keep(screens.server, ann, post, "Part " + i + ".", null);
        }
        screens.start(me);
        ResponseActivity first = screens.open("Long story");
        waitFor(() -> first.adapter.responses.size() == 50);
        first.finish();

        for (int i = 51; i <= 90; i++) {
            ResponsesRoutes.keep(screens.server, ann, post, "Part " + i + ".", null);
        }
        // The next start of the app shows the thread's 90 responses.
        screens.main = JobHost.launchMain(screens.app);
        ResponseActivity screen = screens.open("Long story");
        waitFor(() -> !screen.adapter.responses.isEmpty());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        waitFor(() -> rows.findLastVisibleItemPosition() >= 0
                && screen.adapter.items.get(rows.findLastVisibleItemPosition() - 1).contentRaw.equals("Part 51."));
        assertTrue(ResponseScreens.row(list, "Part 51.") != null && ResponseScreens.row(list, "Part 1.") == null);
    }
}
