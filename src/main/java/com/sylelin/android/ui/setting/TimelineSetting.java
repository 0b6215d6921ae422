/*
 * Builds the timeline settings screen: a three-way picker for how flagged content is shown, plus
 * three action rows. It first copies the user's filter keywords into a local list, but only for a
 * premium account with a non-null keyword list. It then themes the list and sets the title. The
 * picker is preselected from the stored value before a CallbackDispatcher tagged 5 is attached.
 * Row clicks go to a MultiTypeAdapter tagged 6.
 */
package com.sylelin.android.ui.setting;

import app.adapter.MultiTypeAdapter;
import app.editor.input2.SelectionTable;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import app.model5.MaskVisibility;
import app.shortcut4.CallbackDispatcher;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.SlideTransitionActivity;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

public class TimelineSetting extends SlideTransitionActivity {

    /**
     * Stays empty for non-premium users or when the profile has no keywords, and is filled once
     * per onCreate.
     */
    public final LinkedList<String> filterKeywords = new LinkedList<>();
    /**
     * Position i pairs with the i-th picker title: do not hide, show with mask, hiding.
     */
    public final MaskVisibility[] pornValues = new MaskVisibility[]{MaskVisibility.SHOWING, MaskVisibility.SHOWING_WITH_MASK, MaskVisibility.Hiding};
    public RecyclerView recyclerView;
    public SelectionTable pornPicker;
    public MultiTypeAdapter itemClickHandler;
    public User user;
    public UserObject userObject;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = User.INSTANCE;
        userObject = user.getUserObject();

        if (userObject.isPremium && userObject.getFilterKeywords() != null) {
            for (String filterKeyword : userObject.getFilterKeywords()) {
                filterKeywords.add(filterKeyword);
            }
        }

        setContentView(R.layout.recycler_view);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
        TopBarController controller = new TopBarController(this, findViewById(android.R.id.content), 0);
        controller.setTitle(getString(R.string.timeline));

        pornPicker = new SelectionTable(this, new String[]{getString(R.string.do_not_hide), getString(R.string.show_with_mask), getString(R.string.hiding)});

        // No match leaves index 0, the unmasked option; a stored SHOWING_WITH_MASK gives 1.
        int selected = 0;
        for(int i = 0; i < pornValues.length; i++){
            if(pornValues[i] == userObject.getPorn()){
                selected = i;
                break;
            }
        }
        pornPicker.selectedIndex = selected;
        pornPicker.updateSelection();
        // The listener is attached only after updateSelection, so it is not yet in place while the
        // initial selection is applied.
        pornPicker.selectionListener = new CallbackDispatcher(5, this);



        itemClickHandler = new MultiTypeAdapter(6, this);
        List<CliqueFilter> items = new ArrayList<>();
        items.add(new CliqueFilter(0, getString(R.string.block_invitation)));
        // The label is the block text followed by a parenthesised list made of two fixed tags and
        // one more string resource.
        items.add(new CliqueFilter(2, getString(R.string.block_porn2) + " (R18/NSFW/" + getString(2131887035) + ")"));
        items.add( new CliqueFilter(3, getString(R.string.hidden_sylelin_list)));

        CliqueFilterAdapter adapter = new CliqueFilterAdapter(this, R.layout.recycler_item_checkbox_button, R.id.checkBox, itemClickHandler);
        adapter.setItems(items.toArray(new CliqueFilter[items.size()]));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
