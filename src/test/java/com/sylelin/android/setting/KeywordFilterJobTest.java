package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.find;
import static com.sylelin.android.setting.SettingsHost.row;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.ui.setting.TimelineSetting;

import app.blocklist.TagsHolder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A premium member's filter keywords, from the timeline settings: the timeline drops the posts that hold one. */
@RunWith(RobolectricTestRunner.class)
public class KeywordFilterJobTest {
    @Test
    public void filteredKeywordHidesPosts() throws Exception {
        SettingsHost host = new SettingsHost(Map.of("premium", "true"));
        SylelinServer.Account bo = JobHost.account(host.server, "bo", "Bo");
        FriendsRoutes.befriend(host.account, bo);
        TimelineRoutes.keep(host.server, bo, Map.of("content", "Finale spoilers inside"));
        TimelineRoutes.keep(host.server, bo, Map.of("content", "Tea at five"));
        TimelineSetting timeline = host.openRow(host.openSettings("Finale spoilers"), 3, TimelineSetting.class);

        // The keyword row takes the typed word on the keyboard's Go; its button saves the list.
        RecyclerView rows = timeline.recyclerView;
        row(rows, 2);
        TagsHolder keywords = (TagsHolder) rows.getChildViewHolder(find(rows, TagsHolder.class));
        keywords.input.setText("Spoilers");
        keywords.input.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Go again on the emptied field adds no blank keyword.
        keywords.input.onEditorAction(EditorInfo.IME_ACTION_GO);
        keywords.addButton.performClick();
        JobHost.waitFor(() -> "Spoilers".equals(host.account.settings.get("filter_keywords")));

        // The timeline, started again, leaves the post out.
        host.openSettings("Tea at five");
        assertNull(find(host.main.getWindow().getDecorView(), "Finale spoilers"));
    }
}
