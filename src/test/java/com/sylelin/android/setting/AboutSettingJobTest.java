/*
 * The About screen is opened from settings row 24 after three announcements are published: one
 * current English one, one Chinese, and one English one dated a day back. Its rows 1, 3 and 9 are
 * tapped in turn: the announcement page must list only the current English one, the browser must
 * get and load the terms URL for English, and the contact screen must open.
 */
package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.find;
import static com.sylelin.android.setting.SettingsHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.settings.contact_us.view.ContactUsSettingsActivity;
import com.sylelin.android.kotlin.ui.setting.AnnouncementPage;
import com.sylelin.android.ui.setting.about.AboutSetting;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SettingsRoutes;

/** About: the announcements published in the member's language, the terms in the in-app browser, contact us. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingJobTest {
    @Test
    public void aboutOpensAnnouncementsTermsAndContact() throws Exception {
        // Published before the app starts, which fetches the announcements once.
        SettingsRoutes.announce("en", "Maintenance tonight", "https://www.sylelin.com/news/1", null);
        SettingsRoutes.announce("zh", "Chinese only", "https://www.sylelin.com/news/2", null);
        // 86400000 ms is one day, so this one is dated a day before now.
        SettingsRoutes.announce("en", "Long over", "https://www.sylelin.com/news/3", new Date(System.currentTimeMillis() - 86400000L));
        SettingsHost host = new SettingsHost();
        AboutSetting about = host.openRow(host.openSettings(), 24, AboutSetting.class);
        RecyclerView rows = about.findViewById(R.id.settings__recycler_view);

        // Under the untitled header: announcements 1, terms 3, contact us 9.
        row(rows, 1).performClick();
        AnnouncementPage announcements = host.open(AnnouncementPage.class);
        // Exactly one item: both the Chinese announcement and the one dated a day back are left
        // out.
        JobHost.waitFor(() -> announcements.items.size() == 1);
        // The page's binding value is the announcement list.
        RecyclerView list = (RecyclerView) announcements.binding.value;
        assertNotNull(find(row(list, 0), "Maintenance tonight"));

        row(rows, 3).performClick();
        WebBrowserActivity browser = host.open(WebBrowserActivity.class);
        // The expected URL carries from_app=1 and lang=en, the member's language.
        String terms = "https://www.sylelin.com/terms?from_app=1&lang=en";
        assertEquals(terms, browser.getIntent().getStringExtra("URL"));
        // The WebView loads after the activity starts, so its last loaded URL is polled.
        JobHost.waitFor(() -> terms.equals(shadowOf(browser.webView).getLastLoadedUrl()));

        row(rows, 9).performClick();
        host.open(ContactUsSettingsActivity.class);
    }
}
