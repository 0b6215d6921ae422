/*
 * Shows an account settings list of three rows drawn by a CliqueFilterAdapter, with row behaviour
 * supplied by an ItemAdapter bound to this activity. Everything is built once in onCreate: the
 * themed RecyclerView, the top bar titled from customize_account, the loading view reference and
 * the list adapter.
 */
package com.sylelin.android.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.blocklist.ItemAdapter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

public class ChangPasswordSetting extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    public ItemAdapter settingsHelper;
    public SylelinLoadingView loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493176);
        recyclerView = findViewById(2131297183);
        recyclerView.setBackgroundColor(ThemeColors2.theme.getThemeColor("body.background"));

        final View rootView = findViewById(android.R.id.content);
        TopBarController topBar = new TopBarController(this, rootView, DEFAULT_INDEX);
        topBar.setTitle(getString(R.string.customize_account));

        loadingView = findViewById(R.id.loading_view);

        settingsHelper = new ItemAdapter(this);
        List<CliqueFilter> filters = new ArrayList<>();
        // The ids are 0, 1 and 3, with 2 left out, so ids do not match row positions: the third
        // row has id 3.
        filters.add(new CliqueFilter(0, ""));
        filters.add(new CliqueFilter(1, ""));
        filters.add(new CliqueFilter(3, ""));
        CliqueFilterAdapter adapter = new CliqueFilterAdapter(this, R.layout.item_plang_setting, R.id.item_setting_title, settingsHelper);
        // setItems takes an array, so the list is copied into one sized to its three elements.
        adapter.setItems(filters.toArray(new CliqueFilter[filters.size()]));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
