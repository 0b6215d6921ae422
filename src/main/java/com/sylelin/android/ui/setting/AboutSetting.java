package com.sylelin.android.ui.setting;

import lib.core.main.ui.setting.BaseSettingActivity;
import lib.core.main.ui.setting.SettingAdapter;
import theme.ThemeColors;
import lib.core.main.util.ToolbarHelper;
import lib.helper.text.format.StringUtils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.ui.setting.AnnouncementPage;
import com.sylelin.android.ui.timeline.WebBrowser;

import java.util.ArrayList;

public class AboutSetting extends BaseSettingActivity implements SettingAdapter.OnItemClickListener {
	public RecyclerView recyclerView;
	public SettingAdapter adapter;

	@Override
	public void onItemClick(View view, int position) {
		// Positions follow the order of items built in onCreate: 0 is the announcement page, 1 to
		// 6 are web pages, and 7 is the version row.
		if(position == 0){
			Intent intent = new Intent();
			intent.setClass(this, AnnouncementPage.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		} else {
			String url = "";
			switch (position){
				case 1: url = "https://www.microblog.example/aboutUs?from_app=1"; break;
				case 2: url = "https://www.microblog.example/terms?from_app=1"; break;
				case 3: url = "https://www.microblog.example/privacy?from_app=1"; break;
				// The content policy page gets "zh" for users whose isChineseLocation flag is set
				// and "en" for everyone else.
				case 4: url = StringUtils.concat("https://www.microblog.example/content-policy?from_app=1&lang=",
						User.getInstance(this).getUserObject().isChineseLocation ? "zh" : "en"); break;
				case 5: url = "file:///android_asset/contributors.html"; break;
				case 6: url = "file:///android_asset/open_source_licenses.html"; break;
			}

			Intent intent = new Intent();
			intent.putExtra("URL", url);
			intent.setClass(this, WebBrowser.class);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_setting);
		recyclerView = findViewById(R.id.about_recycler_view);

		// The order here must match the position switch in onItemClick, or taps open the wrong
		// page.
		ArrayList<String> items = new ArrayList<>();
		items.add(getString(R.string.announcement));
		items.add(getString(R.string.about_sylelin));
		items.add(getString(R.string.tos));
		items.add(getString(R.string.privacy_policy));
		items.add(getString(R.string.content_policy));
		items.add(getString(R.string.contributors));
		items.add(getString(R.string.open_source_license));
		StringBuilder sb = new StringBuilder();
		sb.append(getString(R.string.version_number));
		// If the package lookup fails, the row shows only the version label with no number after
		// it.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			sb.append(":" + info.versionName + " (build " + String.valueOf(info.versionCode) + ")");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		items.add(sb.toString());
		// There is a single section of 8 rows: seven links plus the version row. This count must
		// stay equal to items.size().
		int[] itemSize = new int[] {8};
		ArrayList<String> headers = new ArrayList<>(1);
		headers.add(0, "");
		SettingAdapter.ItemData itemData = new SettingAdapter.ItemData(items, null);
		SettingAdapter.SectionData sectionData =
				new SettingAdapter.SectionData(headers, itemSize, itemData);

		adapter = new SettingAdapter(this, sectionData, itemData, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		recyclerView.setBackgroundColor(ThemeColors.get("table.background"));

		ToolbarHelper toolbarHelper = new ToolbarHelper(this, 0);
		String title = getString(R.string.about);
		toolbarHelper.titleView.setText(title);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

}
