/*
 * Shows the general settings as a sectioned list of six rows under four headers. Rows are built by
 * GeneralSettingItemFactory, and clicks are routed through an EventRouter bound to this activity.
 * It also prepares two rounded control buttons sized from the screen density, each wrapped in a
 * QualifierPicker, one with id 1 and one with id 2. When a sheet selection arrives through
 * onSelected, the whole list is redrawn.
 */
package com.sylelin.android.ui.setting;

import app.adapter.QualifierPicker;

import app.common2.TaggedHolder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.util.view.SylelinTextButton;

import sheets.SheetSelectionListener;

import app.blocklist.SlideTransitionActivity;
import app.blocklist.GeneralSettingItemFactory;

import java.util.ArrayList;
import java.util.List;

import app.ui.list2.SectionedAdapter;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import app.register.EventRouter;

import source.Source;

public class GeneralSetting extends SlideTransitionActivity implements SheetSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    public SectionedAdapter settingsAdapter;
    public QualifierPicker firstButtonHelper;
    public SylelinTextButton firstButton;
    public QualifierPicker secondButtonHelper;
    public SylelinTextButton secondButton;
    public RecyclerView recyclerView;
    /**
     * Sizes in pixels, 40dp and 30dp converted with the screen density, filled in onCreate.
     */
    public int[] buttonSize;

    @Override
    public final void onSelected(String value) {
        // The selected value is not read; notifyDataSetChanged rebinds every row.
        this.settingsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.body_1_page);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
        List<String> itemResIds = new ArrayList();
        itemResIds.add(this.getString(R.string.setting_navigation_bar_layout));
        itemResIds.add(this.getString(R.string.setting_default_privacy));
        itemResIds.add(this.getString(R.string.setting_language_option));
        itemResIds.add(this.getString(R.string.navigation_option_nearby));
        itemResIds.add(this.getString(R.string.navigation_option_started));
        itemResIds.add(this.getString(R.string.user_setting_connections_bridge));

        // One count per header, adding up to the six items above (2+1+2+1 = 6), so adding or
        // removing a row or header means changing these counts too.
        int[] headerIndices = new int[]{2, 1, 2, 1};
        ArrayList<String> headers = new ArrayList(4);
        headers.add(0, this.getString(R.string.setting_navigation_bar));
        headers.add(1, "");
        headers.add(2, this.getString(R.string.setting_default_lang));
        headers.add(3, this.getString(R.string.user_setting_bridge));

        Source dataSource = new Source(itemResIds, (Drawable[])null);
        dataSource.itemFactory = new GeneralSettingItemFactory(this);
        TaggedHolder viewHolders = new TaggedHolder(headers, headerIndices);
        // EventRouter receives this activity, so row clicks are handled against its fields.
        this.settingsAdapter = new SectionedAdapter(viewHolders, dataSource, new EventRouter(10, this));
        this.recyclerView.setBackgroundColor(ThemeColors2.theme.getThemeColor("body.background"));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.settingsAdapter);
        View rootView = (View)this.findViewById(16908290);
        TopBarController topBar = new TopBarController(this, rootView, 0);
        topBar.setTitle(this.getString(R.string.menu_setting));
        // At density 2.0 this gives buttonSize {80, 60} and padSize 20 pixels. The int casts
        // truncate, so density 1.5 gives {60, 45} and 15.
        float dp = this.getResources().getDisplayMetrics().density;
        this.buttonSize = new int[]{(int)(40.0F * dp), (int)(30.0F * dp)};
        int padSize = (int)(dp * 10.0F);
        // Inflated with a null parent, so the button is not attached to any view here and no
        // parent supplies layout parameters.
        this.firstButton = (SylelinTextButton)this.getLayoutInflater().inflate(R.layout.item_sylelin_control_button, (ViewGroup)null);
        this.firstButton.setRoundBackgroundRadius(0.5F);
        this.firstButton.setMinWidth(this.buttonSize[0]);
        this.firstButton.setPadding(padSize, 0, padSize, 0);
        // The picker is created after the button's size and padding are set, so it wraps an
        // already styled button.
        this.firstButtonHelper = new QualifierPicker(this.firstButton, 1, true);
        this.secondButton = (SylelinTextButton)this.getLayoutInflater().inflate(R.layout.item_sylelin_control_button, (ViewGroup)null);
        this.secondButton.setRoundBackgroundRadius(0.5F);
        this.secondButton.setPadding(padSize, 0, padSize, 0);
        this.secondButton.setMinWidth(this.buttonSize[0]);
        this.secondButtonHelper = new QualifierPicker(this.secondButton, 2, true);
    }
}
