package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;
import com.sylelin.android.start.SplashActivity;
import com.sylelin.android.ui.setting.FontSizeSetting;
import com.sylelin.android.ui.setting.PreferenceSetting;

import app.dispatch5.SylelinViewHolder;
import prefs.AppPreferences;
import app.ui.items.ThemeTableAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TimelineRoutes;

/** Font size and theme: the posts' text grows, the screens take the dark theme, the creature is kept. */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingJobTest {
    @Test
    public void postsFollowFontSizeAndTheme() throws Exception {
        SettingsHost host = new SettingsHost(Map.of("karma", "45"));
        TimelineRoutes.keep(host.server, host.account, Map.of("content", "Font check"));
        PreferenceSetting settings = host.openSettings();

        // The member drags the size bar to its fifth step (1.3 times); leaving the screen keeps it.
        FontSizeSetting font = host.openRow(settings, 17, FontSizeSetting.class);
        font.onProgressChanged(font.fontSeekBar, 4, true);
        host.screen.pause().stop();

        // A theme kept by an older version that this one no longer ships: the screen opens on the default theme.
        AppPreferences.prefs.edit().putString("THEME_FILE_NAME", "green.plurktheme").commit();
        ThemeSetting stale = host.openRow(settings, 16, ThemeSetting.class);
        assertEquals(stale.getThemeNames().indexOf("default.plurktheme"), stale.getCurrentThemeIndex());
        stale.finish();

        // The dark theme's swatch previews it, a creature that the karma allows is taken, and Save keeps the theme.
        ThemeSetting theme = host.openRow(settings, 16, ThemeSetting.class);
        BaseAdapter swatches = (BaseAdapter) theme.themeListView.getAdapter();
        swatches.getView(theme.getThemeNames().indexOf("dark.plurktheme"), null, theme.themeListView).performClick();
        ThemeTableAdapter creatures = theme.monsterListAdapter;
        for (int i = 0; i < creatures.items.length; i++) {
            if (creatures.items[i].creatureId == 4) {
                creatures.getView(i, null, theme.monsterListView).performClick();
            }
        }
        JobHost.waitFor(() -> "4".equals(host.account.settings.get("creature")) && theme.getLastMonsterIndex() == -1);
        assertEquals(4, User.INSTANCE.getUserObject().creatureId);
        theme.titleBarWidget.actionButton.performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(theme).getNextStartedActivity().getComponent().getClassName());

        // The app starts again: the post shows larger, on the dark theme's colours.
        host.openSettings("Font check");
        TextView content = find(host.main.getWindow().getDecorView(), "Font check");
        assertEquals(15 * 1.3f * host.app.getResources().getDisplayMetrics().scaledDensity, content.getTextSize(), 0.01f);
        View cell = find(host.main.getWindow().getDecorView(), SylelinViewHolder.class);
        SylelinViewHolder post = (SylelinViewHolder) ((RecyclerView) cell.getParent()).getChildViewHolder(cell);
        assertEquals(Color.parseColor("#1E1E1E"), ((ColorDrawable) post.binding.container.getBackground()).getColor());
    }
}
