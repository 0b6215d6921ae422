package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.find;
import static com.sylelin.android.setting.SettingsHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.ui.setting.GeneralSetting;
import com.sylelin.android.ui.setting.PreferenceSetting;
import com.sylelin.android.ui.setting.TimelineSetting;

import app.dispatch5.SylelinViewHolder;
import app.model5.MaskVisibility;
import app.model5.VisibilityState;
import app.ui.sheets.PublicTimelineLanguageSheet;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * Timeline and general settings: the timeline masks adult posts and hides anonymous ones, the editor starts with
 * the chosen qualifier, the anonymous timeline shows the chosen language.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineSettingJobTest {
    @Test
    public void timelineAndEditorFollowTheSettings() throws Exception {
        SettingsHost host = new SettingsHost();
        // A friend's whispers: one published to the anonymous timeline in Japanese, one in English.
        SylelinServer.Account bo = JobHost.account(host.server, "bo", "Bo");
        FriendsRoutes.befriend(host.account, bo);
        TimelineRoutes.keep(host.server, bo, Map.of("content", "Guess who", "qualifier", "whispers", "publish_to_anonymous", "1", "lang", "ja"));
        TimelineRoutes.keep(host.server, bo, Map.of("content", "Good morning", "qualifier", "whispers", "publish_to_anonymous", "1"));
        TimelineRoutes.keep(host.server, host.account, Map.of("content", "Late night photos", "porn", "1"));
        PreferenceSetting settings = host.openSettings("Late night photos");
        assertNotNull(find(host.main.getWindow().getDecorView(), "Guess who"));
        assertEquals(View.GONE, maskButton(host).getVisibility());
        TimelineSetting timeline = host.openRow(settings, 3, TimelineSetting.class);
        // Under the headers, the adult content choices are row 4; "show with a mask" is the second.
        row(timeline.recyclerView, 4).findViewById(1).performClick();
        // The first row's switch hides anonymous posts.
        ((CompoundButton) row(timeline.recyclerView, 1).findViewById(2131296338)).setChecked(true);
        JobHost.waitFor(() -> "1".equals(host.account.settings.get("filter_porn"))
                && String.valueOf(VisibilityState.Hiding.value).equals(host.account.settings.get("filter_anonymous")));
        assertEquals(MaskVisibility.SHOWING_WITH_MASK, User.INSTANCE.getUserObject().getPorn());

        // In the general settings, the first row's button chooses the qualifier new posts start with.
        GeneralSetting general = host.openRow(settings, 14, GeneralSetting.class);
        row(general.recyclerView, 1).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView choices = (RecyclerView) find(general.firstButtonHelper.container, RecyclerView.class);
        row(choices, List.of(general.firstButtonHelper.orders).indexOf("loves")).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(general.firstButtonHelper.labels.get("loves"), general.firstButton.getText().toString());
        // Its language row's sheet picks the public timelines' language.
        row(general.recyclerView, 9).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        general.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PublicTimelineLanguageSheet)
                .findFirst().get().requireView().findViewById(2131296829).performClick();

        // The timeline, started again, masks the adult post and hides the anonymous ones; its editor posts with the qualifier.
        host.openSettings("Late night photos");
        assertEquals(View.VISIBLE, maskButton(host).getVisibility());
        JobHost.waitFor(() -> find(host.main.getWindow().getDecorView(), "Guess who") == null);
        ((ViewGroup) host.main.findViewById(R.id.indextab_ll)).getChildAt(2).performClick();
        SylelinEditorActivity editor = host.open(SylelinEditorActivity.class);
        editor.editorLayoutController.getEditText().setText("Rainy mornings");
        editor.findViewById(R.id.send_btn).performClick();
        JobHost.waitFor(() -> TimelineRoutes.posts.stream().anyMatch(p -> "Rainy mornings".equals(p.optString("content_raw"))));
        assertEquals("loves", TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1).getString("qualifier"));

        // The anonymous timeline shows the Japanese whisper alone.
        host.app.startActivity(new Intent(host.app, AnonymousSylelinTimelineActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AnonymousSylelinTimelineActivity anonymous = host.open(AnonymousSylelinTimelineActivity.class);
        JobHost.waitFor(() -> find(anonymous.getWindow().getDecorView(), "Guess who") != null);
        assertNull(find(anonymous.getWindow().getDecorView(), "Good morning"));
    }

    /** The adult-content mask button of the adult post on the main screen. */
    private static View maskButton(SettingsHost host) {
        View cell = find(host.main.getWindow().getDecorView(), "Late night photos");
        while (cell != null && !(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        return cell == null ? null : ((SylelinViewHolder) ((RecyclerView) cell.getParent()).getChildViewHolder(cell)).binding.pornMaskButton;
    }
}
