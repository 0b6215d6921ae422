/*
 * Builds a privacy settings screen from the current user's stored profile: three single-choice
 * pickers and a list of action rows. On creation it reads the shared user singleton, themes the
 * list background and sets the top bar title. Each picker gets a PrivacyOptionListener tagged 0, 1
 * or 2. Each is then preselected by finding the user's current value in its matching value array.
 * The four action rows go into a CliqueFilterAdapter, whose clicks go to a MultiTypeAdapter
 * created with tag 5.
 */
package com.sylelin.android.ui.setting;

import app.adapter.MultiTypeAdapter;
import app.blocklist.PrivacyOptionListener;
import app.blocklist.SlideTransitionActivity;
import app.editor.input2.SelectionTable;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import app.model5.AudienceLevel;
import app.model5.SylelinPrivacy;
import app.model5.ReplyPolicy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;
import java.util.List;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

public class PrivacySetting extends SlideTransitionActivity {

    public float density;
    public RecyclerView recyclerView;

    /**
     * The order must match the titles built for this picker (everyone, friends only, only me),
     * because a picker index maps to a value by position alone.
     */
    public final AudienceLevel[] sylelinPrivacyValues = new AudienceLevel[] {AudienceLevel.ALL, AudienceLevel.FRIENDS,
            AudienceLevel.NONE};
    public SelectionTable sylelinPrivacyPicker;

    /**
     * Same positional contract with the friend-list titles; reordering one array without the other
     * shows the wrong option as selected.
     */
    public final SylelinPrivacy[] friendListPrivacyValues = new SylelinPrivacy[] {SylelinPrivacy.PUBLIC, SylelinPrivacy.FRIENDS_ONLY,
            SylelinPrivacy.ONLY_ME};
    public SelectionTable friendListPicker;

    /**
     * Index i pairs with the i-th gift title: accept all, friends only, deny.
     */
    public final ReplyPolicy[] giftAcceptionValues = new ReplyPolicy[] {ReplyPolicy.ALWAYS, ReplyPolicy.FRIENDS_ONLY,
            ReplyPolicy.NEVER};
    public SelectionTable giftAcceptionPicker;

    public User user;
    public UserObject userObject;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = User.INSTANCE;
        userObject = user.getUserObject();
        density = getResources().getDisplayMetrics().density;
        setContentView(R.layout.recycler_view);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));
        TopBarController topBar = new TopBarController(this, findViewById(android.R.id.content), 0);
        topBar.setTitle(getString(R.string.privacy));

        // sylelin
        String[] titles = {getString(R.string.everyone), getString(R.string.friends_only), getString(R.string.only_me)};

        sylelinPrivacyPicker = new SelectionTable(this, titles);
        // The integer tag tells the shared listener class which picker fired: 0 for this one, 1
        // for the friend list, 2 for gifts.
        sylelinPrivacyPicker.selectionListener = new PrivacyOptionListener(this, 0);
        // Linear search by identity. If the stored value is not in the array, for example null,
        // selected stays 0 and the first option is shown; a stored FRIENDS matches at i = 1.
        int selected = 0;
        for(int i = 0; i < sylelinPrivacyValues.length; i++){
            if(sylelinPrivacyValues[i] == userObject.getPrivateSylelinPrivacy()){
                selected = i;
                break;
            }
        }
        sylelinPrivacyPicker.selectedIndex = selected;
        // Runs after selectedIndex is assigned so the table shows the stored value rather than its
        // default.
        sylelinPrivacyPicker.updateSelection();

        //friend_list
        titles = new String[]{getString(2131886558), getString(R.string.friends_of_friends), getString(2131886559)};
        friendListPicker = new SelectionTable(this, titles);
        friendListPicker.selectionListener = new PrivacyOptionListener(this, 1);
        // Reset is needed because selected still holds the previous picker's result.
        selected = 0;
        for(int i = 0; i < friendListPrivacyValues.length; i++){
            if(friendListPrivacyValues[i] == userObject.getFriendListPrivacy()){
                selected = i;
                break;
            }
        }
        friendListPicker.selectedIndex = selected;
        friendListPicker.updateSelection();

        //gift_acception
        titles = new String[]{getString(R.string.accept_all), getString(R.string.only_friends_gift), getString(R.string.deny_gift)};

        giftAcceptionPicker = new SelectionTable(this,titles);
        giftAcceptionPicker.selectionListener = new PrivacyOptionListener(this, 2);

        // Reset again so the gift picker does not inherit the friend-list index.
        selected = 0;
        for(int i = 0; i < giftAcceptionValues.length; i++){
            if(giftAcceptionValues[i] == userObject.getGiftAcception()){
                selected = i;
                break;
            }
        }
        giftAcceptionPicker.selectedIndex = selected;
        giftAcceptionPicker.updateSelection();
        // Receives clicks from every row in the list below.
        MultiTypeAdapter listener = new MultiTypeAdapter(5, this);
        List<CliqueFilter> items = new ArrayList<>();
        // Rows get ids 0, 2, 3 and 4, and the order they are added here is the on-screen order.
        items.add(new CliqueFilter(0, getString(R.string.ppsetting_block_marketing)));
        items.add(new CliqueFilter(2, getString(R.string.file_complaint)));
        items.add(new CliqueFilter(3, getString(R.string.delete_all_sylelin)));
        items.add(new CliqueFilter(4, getString(R.string.delete_account)));

        CliqueFilterAdapter adapter = new CliqueFilterAdapter(this, R.layout.recycler_item_checkbox_button, R.id.checkBox, listener);
        // The adapter receives an array built from the list, not the list itself.
        adapter.setItems(items.toArray(new CliqueFilter[items.size()]));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
