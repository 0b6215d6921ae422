/*
 * Builds the preference menu: nineteen titled rows, each with an icon, split into eight untitled
 * sections of a SectionedAdapter, with clicks sent to an EventRouter bound to this activity. Most
 * icons are TextIconDrawable glyphs tinted with the table.item.icon.foreground theme color. Four
 * come from drawable resources, at indices 4, 7, 8 and 15. The tinting skips 4, 7 and 8, but the
 * loop from index 9 upward also tints the one at 15. Everything is built once in onCreate.
 */
package com.sylelin.android.ui.setting;

import app.common2.TaggedHolder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import app.register.EventRouter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import app.ui.list2.SectionedAdapter;

import source.Source;

public class PreferenceSetting extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final EventRouter listClickListener;

    public PreferenceSetting() {
        // Created in the constructor, so it already exists when onCreate passes it to the adapter.
        this.listClickListener = new EventRouter(11, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131493176);
        View rootView = this.findViewById(android.R.id.content);
        TopBarController topBar = new TopBarController(this, rootView, DEFAULT_INDEX);
        topBar.setTitle(this.getString(R.string.preference_setting));
        RecyclerView recyclerView = (RecyclerView)this.findViewById(2131297183);
        recyclerView.setBackgroundColor(ThemeColors2.theme.getThemeColor("body.background"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // itemResIds and drawables each hold 19 entries at matching positions, so inserting a row
        // means inserting its icon at the same index and updating headerIndices.
        List itemResIds = new ArrayList();
        itemResIds.add(this.getString(R.string.setting_title));
        itemResIds.add(this.getString(2131886138));
        itemResIds.add(this.getString(R.string.preference_general));
        itemResIds.add(this.getString(R.string.preference_notification));
        itemResIds.add(this.getString(R.string.preference_video));
        itemResIds.add(this.getString(R.string.preference_font));
        itemResIds.add(this.getString(R.string.setting_default_title));
        itemResIds.add(this.getString(R.string.preference_customize));
        itemResIds.add(this.getString(R.string.common_ad_setting));
        itemResIds.add(this.getString(R.string.menu_setting));
        itemResIds.add(this.getString(2131886876));
        itemResIds.add(this.getString(2131887379));
        itemResIds.add(this.getString(R.string.setting_font_title));
        itemResIds.add(this.getString(2131886241));
        itemResIds.add(this.getString(R.string.filter_alias));
        itemResIds.add(this.getString(R.string.privacy_block_list));
        itemResIds.add(this.getString(2131887084));
        itemResIds.add(this.getString(2131886130));
        itemResIds.add(this.getString(2131886666));
        // Index 12 draws the plain letter A as text rather than an icon glyph.
        Drawable[] drawables = new Drawable[]{
                new TextIconDrawable("\uf02b"),
                new TextIconDrawable("\uf051"),
                new TextIconDrawable("\uf054"),
                new TextIconDrawable("\uf02a"),
                this.getDrawable(R.drawable.ic_hidden_accounts),
                new TextIconDrawable("\uf05e"),
                new TextIconDrawable("\uf046"),
                this.getDrawable(R.drawable.ic_sylelin_typed),
                this.getDrawable(R.drawable.ic_sylelin_typed),
                new TextIconDrawable("\uf031"),
                new TextIconDrawable("\uf025"),
                new TextIconDrawable("\uf034"),
                new TextIconDrawable("A"),
                new TextIconDrawable("\uf038"),
                new TextIconDrawable("\uf019"),
                this.getDrawable(R.drawable.ic_translate),
                new TextIconDrawable("\uf02c"),
                new TextIconDrawable("\uf028"),
                new TextIconDrawable("\uf01d")
        };
        // Tint the text icons; the bitmap icons at 4, 7 and 8 keep their own colors.
        drawables[0].setColorFilter(ThemeColors2.theme.getThemeColor("table.item.icon.foreground"), PorterDuff.Mode.SRC_ATOP);
        drawables[1].setColorFilter(ThemeColors2.theme.getThemeColor("table.item.icon.foreground"), PorterDuff.Mode.SRC_ATOP);
        drawables[2].setColorFilter(ThemeColors2.theme.getThemeColor("table.item.icon.foreground"), PorterDuff.Mode.SRC_ATOP);
        drawables[3].setColorFilter(ThemeColors2.theme.getThemeColor("table.item.icon.foreground"), PorterDuff.Mode.SRC_ATOP);
        drawables[5].setColorFilter(ThemeColors2.theme.getThemeColor("table.item.icon.foreground"), PorterDuff.Mode.SRC_ATOP);
        drawables[6].setColorFilter(ThemeColors2.theme.getThemeColor("table.item.icon.foreground"), PorterDuff.Mode.SRC_ATOP);

        // Covers indices 9 to 18, ten drawables in all, including the resource drawable at 15.
        for (int i = 9; i < drawables.length; ++i) {
            drawables[i].setColorFilter(ThemeColors2.theme.getThemeColor("table.item.icon.foreground"), PorterDuff.Mode.SRC_ATOP);
        }

        ArrayList headers = new ArrayList(8);
        headers.add(0, "");
        headers.add(1, "");
        headers.add(2, "");
        headers.add(3, "");
        headers.add(4, "");
        headers.add(5, "");
        headers.add(6, "");
        headers.add(7, "");
        // Eight counts, one per empty header, adding up to 19 (4+1+2+2+4+3+2+1), the number of
        // rows.
        int[] headerIndices = new int[]{4, 1, 2, 2, 4, 3, 2, 1};
        Source dataSource = new Source(itemResIds, drawables);
        TaggedHolder viewHolders = new TaggedHolder(headers, headerIndices);
        // A SectionedAdapter here takes a click listener, while EmailNotificationSetting passes
        // null.
        SectionedAdapter adapter = new SectionedAdapter(viewHolders, dataSource, this.listClickListener);
        recyclerView.setAdapter(adapter);
    }
}
