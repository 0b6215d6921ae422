/*
 * Shows an about screen as one section of nine text rows and routes each tap by row position.
 * onCreate builds the labels, appending the installed package's version name and code to the
 * version row, and hands them to a SectionedAdapter with this activity as click listener. Row 0
 * opens the announcement page with a slide-up transition. Other positions pick a web or local
 * asset page, opened in WebBrowserActivity through the "URL" extra; position 8 starts the
 * contact-us screen instead.
 */
package com.sylelin.android.ui.setting.about;

import app.common2.TaggedHolder;

import source.Source;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale.SystemLanguageProvider;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.settings.contact_us.view.ContactUsSettingsActivity;
import com.sylelin.android.kotlin.ui.setting.AnnouncementPage;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import app.blocklist.SlideTransitionActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.list2.ItemClickListener;
import app.ui.list2.SectionedAdapter;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

public class AboutSetting extends SlideTransitionActivity implements ItemClickListener {

    public final SystemLanguageProvider languageHelper;

    public AboutSetting() {
        // Built in the constructor, before onCreate, so it depends on the application instance
        // already being set.
        languageHelper = new SystemLanguageProvider(SylelinApplication.instance);
    }

    @Override
    public final void onItemClick(int position) {
        if(position == 0) {

            Intent intent = new Intent();
            intent.setClass(this, AnnouncementPage.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.static_anim_600);

        } else {

            // An empty string means there is nothing to open. Positions without a case, such as 7
            // (the version row) or any out-of-range value, leave it empty and the tap does
            // nothing.
            String url = "";

            // Appended as the lang value for the terms, privacy and content-policy pages; a
            // language of "en" ends the terms address with lang=en.
            String currentLanguage = languageHelper.getCurrentLanguage();

            switch (position){
                case 1:
                    url = "https://www.sylelin.com/aboutUs?from_app=1";
                    break;
                case 2:
                    url = "https://www.sylelin.com/terms?from_app=1&lang=" + currentLanguage;
                    break;
                case 3:
                    url = "https://www.sylelin.com/privacy?from_app=1&lang=" + currentLanguage;
                    break;
                case 4:
                    url = "https://www.sylelin.com/content-policy?from_app=1&lang=" + currentLanguage;
                    break;
                case 5:
                    url = "file:///android_asset/contributors.html";
                    break;
                case 6:
                    url = "file:///android_asset/open_source_licenses.html";
                    break;
                // Position 8 opens its own screen and leaves url empty, so the browser branch
                // below is skipped.
                case 8:
                    startActivity(new Intent(this, ContactUsSettingsActivity.class));
                    break;
            }

            if( !url.isEmpty() ) {
                Intent intent = new Intent();
                intent.putExtra("URL", url);
                intent.setClass(this, WebBrowserActivity.class);
                startActivity(intent);
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        TopBarController controller = new TopBarController(this, findViewById(android.R.id.content), 0);
        controller.setTitle(getString(R.string.about));
        RecyclerView recyclerView = findViewById(R.id.settings__recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.announcement));
        list.add(getString(R.string.aboutus));
        list.add(getString(R.string.terms_of_service));
        list.add(getString(R.string.privacy_policy));
        list.add(getString(R.string.content_policy));
        list.add(getString(R.string.developers));
        list.add(getString(R.string.open_source_licenses));

        String label = getString(R.string.version);

        // If the package lookup fails, the stack trace is printed and the row shows the bare
        // version label.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Produces "<label>: <versionName> (build <versionCode>)".
            label += ": " + packageInfo.versionName + " (build " + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        list.add(label);

        list.add(getString(R.string.copyright));

        ArrayList<String> itemTag = new ArrayList<>();
        // One empty section title, paired with a single count covering all nine rows, makes the
        // whole list one section.
        itemTag.add(0, "");
        Source<String> dataSource = new Source(list, null);
        TaggedHolder holder = new TaggedHolder(itemTag, new int[]{list.size()});

        recyclerView.setAdapter(new SectionedAdapter(holder, dataSource, this));
        // The background is set after the adapter, using the table colour rather than the body
        // colour used by the other settings screens.
        recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("table.background"));
    }
}
