/*
 * Checks that the time machine shows the timeline as it stood at the end of a picked day. One post
 * is kept with yesterday's time and one with the default time. The test reaches the time machine
 * through the settings list, picks yesterday in the date picker and submits. It then expects only
 * yesterday's post.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.ui.setting.PreferenceSetting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;
import server.TimelineRoutes;

/** The time machine shows the timeline as it was at the end of the day picked. */
@RunWith(RobolectricTestRunner.class)
public class TimeMachineJobTest {
    @Test
    public void pickedDayShowsItsPosts() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "tim", "Tim");
        // Yesterday is counted from the device clock in its default time zone.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // An English day-and-month format fixed to GMT, so the server gets the same posted value
        // whatever the host's locale or zone.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The post's time is overwritten after keeping it, which moves the post back one day.
        TimelineRoutes.keep(server, me, Map.of("content", "Yesterday's plurk")).put("posted", format.format(yesterday.getTime()));
        TimelineRoutes.keep(server, me, Map.of("content", "Today's plurk"));
        Application app = RuntimeEnvironment.getApplication();
        JobHost.signIn(app, me);

        // The settings list (the profile tab's settings button) leads to the time machine.
        PreferenceSetting settings = Robolectric.buildActivity(PreferenceSetting.class).setup().get();
        // Runs pending main-thread work, so the settings list has its rows before one is tapped.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) settings.findViewById(2131297183)).findViewHolderForAdapterPosition(9).itemView.performClick();
        // The row must start the time machine, whose activity is then built from that intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TimeMachineActivity.class.getName(), next.getComponent().getClassName());
        TimeMachineActivity machine = Robolectric.buildActivity(TimeMachineActivity.class, next).setup().get();

        ((DatePicker) machine.viewBinding.datePicker).updateDate(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        ((View) machine.viewBinding.submitButton).performClick();
        // Waiting also for the loading view to be gone makes sure the check below runs on a
        // finished load.
        waitFor(() -> shownText(machine.getWindow().getDecorView()).contains("Yesterday's plurk")
                && !machine.timelineFragment.getBinding().loadingView.isShown());
        String shown = shownText(machine.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Today's plurk"));
    }
}
