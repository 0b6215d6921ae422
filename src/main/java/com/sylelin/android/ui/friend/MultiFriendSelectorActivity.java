/*
 * Lets the user pick several recipients on a "send to" screen and shows the picks as chips in one
 * text line that ends with a clickable icon. createIntent packs the mode, preselected friends,
 * non-friend data, cliques and an all-friends default flag; onCreate copies these into lists,
 * builds the themed views, registers on the EventBus and posts layoutTask. Each chip is a run in
 * selectedSpans tagged with a CountBadgeSpan and a RemoveFriendSpan keyed by the friend's key, and
 * selectedById holds the same entries. addFriend and removeSelection keep the two in step and
 * finish with refreshSelectedText. setSearchMode switches between the chip line and the search
 * panel, whose results come from filter over allItems.
 */
package com.sylelin.android.ui.friend;

import app.core.HashHelper;

import androidx.core.view.ViewCompat;

import tasks.RefreshRunnable;

import actions.DelayedAction;

import app.event.model.ActionReorder;

import app.adapter.MultiTypeAdapter;

import app.friends.MultiTextWatcher;
import app.friends.FriendSpan;
import app.friends.SelectedFriend;
import app.friends.CountBadgeSpan;
import app.friends.CenteredTextSpan;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.R;
import com.sylelin.android.data.friends.AllFriends;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.friends.FriendController;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import app.editor.input2.TextIconDrawable;

import app.glide.ClickHandler;
import app.dispatch3.AppDispatcher;
import app.friends.SelectionSubmit;
import app.friends.RemoveFriendSpan;

public class MultiFriendSelectorActivity extends BaseActivity {

    public static final int MODE_SEND_TO = 0;

    /**
     * Bound to the main looper, so tasks posted here run on the UI thread after the current layout
     * pass.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView selectedText;
    public FriendController friendController;
    public final ArrayList friendItems = new ArrayList();
    public final ArrayList friends = new ArrayList();
    public final ArrayList allItems = new ArrayList();
    public final LinkedList filteredItems = new LinkedList();
    public final LinkedList selectedFriends = new LinkedList();
    public final LinkedList noneFriendData = new LinkedList();
    public final LinkedList selectedCliques = new LinkedList();
    /**
     * Maps a friend key to its SelectedFriend; only addFriend and removeSelection change it, so
     * the All Friends chip never counts toward its size.
     */
    public final LongSparseArray selectedById = new LongSparseArray();
    public Plurker currentUser;
    public ViewGroup searchPanel;
    public ScrollView scrollView;
    public EditText searchInput;
    public RecyclerView resultList;
    public MultiTypeAdapter resultAdapter;
    public boolean searchMode = false;
    /**
     * Holds the chips alone; outside search mode the view shows a copy of it with trailingText
     * appended, so the trailing icon never becomes part of the selection text.
     */
    public final SpannableStringBuilder selectedSpans = new SpannableStringBuilder();
    public final SpannableStringBuilder trailingText = new SpannableStringBuilder();
    public int mode;
    public SylelinLoadingView loadingView;
    public Boolean allFriendsDefault = false;
    /**
     * Each list is put into the intent only when it is non-null and non-empty, so onCreate sees
     * null for any that were left out; the all-friends flag is always written.
     */
    public static Intent createIntent(Context context, int mode, ArrayList selectedFriends, ArrayList noneFriendData, ArrayList selectedCliques, boolean allFriendsDefault) {
        Intent intent = new Intent();
        intent.setClass(context, MultiFriendSelectorActivity.class);
        intent.putExtra("mode", mode);
        if (selectedFriends != null && !selectedFriends.isEmpty()) {
            intent.putExtra("selected_friend", selectedFriends);
        }
        if (noneFriendData != null && !noneFriendData.isEmpty()) {
            intent.putParcelableArrayListExtra("none_friend_data", noneFriendData);
        }
        if (selectedCliques != null && !selectedCliques.isEmpty()) {
            intent.putStringArrayListExtra("selected_clique", selectedCliques);
        }
        intent.putExtra("is_all_friend_selected_default",allFriendsDefault);
        return intent;
    }

    /**
     * Empty query leaves filteredItems empty but still refreshes the adapter. Pattern.quote makes
     * the query literal, so "a.b" matches only the text "a.b". The display name is always tested;
     * the nickname is also tested, but only for items of type 1.
     */
    public final void filter(String query) {
        filteredItems.clear();

        if (!query.isEmpty()) {
            for (SelectedFriend item : (ArrayList<SelectedFriend>) allItems) {
                String cName = item.getDisplayName();
                String oName;
                if (item.type == 1) {
                    oName = item.friend.getNickName();
                } else {
                    oName = null;
                }

                String pattern = HashHelper.wrap(".*", Pattern.quote(query), ".*");
                if (cName.matches(pattern) || (oName != null && oName.matches(pattern)))
                    filteredItems.add(item);
            }
        }

        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Example: display name "Ann" becomes "Ann  x" (length 6). With an empty builder, start is 0
     * and end is 6, so both spans cover 0..6, and the separator space lands at index 6 outside
     * them. removeSelection depends on that space by deleting through end + 1.
     */
    public static void addFriend(MultiFriendSelectorActivity activity, SelectedFriend friend) {
        String name = friend.getDisplayName();
        name += "  x";

        SpannableStringBuilder selectedSpans = activity.selectedSpans;
        int start = selectedSpans.length();
        int end = start + name.length();
        selectedSpans.append(name);
        selectedSpans.append(" ");

        long id = friend.key;
        int foreground = friend.foregroundColor;
        int background = friend.backgroundColor;
        selectedSpans.setSpan(new CountBadgeSpan(id, foreground, background, activity), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectedSpans.setSpan(new RemoveFriendSpan(friend.key, activity.removeCallback), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder display = selectedSpans;
        if (!activity.searchMode) {
            display = new SpannableStringBuilder(selectedSpans);
            display.append(activity.trailingText);
        }
        activity.selectedText.setText(display);
        // Posting delays the scroll until the TextView has laid out the new text.
        activity.selectedText.post(activity.scrollToEndTask);

        activity.selectedById.put(id, friend);

        // When allFriendsDefault is on, this refresh removes the All Friends chip now that
        // selectedById is non-empty.
        activity.refreshSelectedText();
    }

    /**
     * Takes the first CountBadgeSpan whose key matches; an unknown key changes nothing.
     */
    public final void removeSelection(long key) {
        int length = selectedSpans.length();
        CountBadgeSpan target = null;
        for (CountBadgeSpan span : selectedSpans.getSpans(0, length - 1, CountBadgeSpan.class)) {
            if (span.key == key) {
                target = span;
                break;
            }
        }

        if (target != null) {
            int start = selectedSpans.getSpanStart(target);
            int end = selectedSpans.getSpanEnd(target);
            selectedSpans.removeSpan(target);
            // Deleting through end + 1 also drops the separator space. The RemoveFriendSpan over
            // the same range shrinks to zero length, and SpannableStringBuilder discards
            // zero-length EXCLUSIVE_EXCLUSIVE spans on replace.
            selectedSpans.replace(start, end + 1, "");

            SpannableStringBuilder display = selectedSpans;
            if (!searchMode) {
                display = new SpannableStringBuilder(selectedSpans);
                display.append(trailingText);
            }
            selectedText.setText(display);
            selectedText.post(scrollToEndTask);

            selectedById.remove(key);

            // If this removal empties the selection while allFriendsDefault is on, the refresh
            // puts the All Friends chip back. When this call came from refreshSelectedText itself,
            // the nested refresh finds no All Friends span and stops.
            refreshSelectedText();
        }
    }

    public final void setSearchMode(boolean flags) {
        searchMode = flags;
        // In search mode the line shows selectedSpans itself, without the trailing icon, and the
        // result list is filtered straight away with whatever text the search field already holds.
        if (searchMode) {
            selectedText.setText(selectedSpans);
            searchPanel.setVisibility(View.VISIBLE);
            searchInput.requestFocus();
            String query = searchInput.getEditableText().toString();
            filter(query);
            y_2.O(this, searchInput);
        } else {
            SpannableStringBuilder display = new SpannableStringBuilder(selectedSpans);
            display.append(trailingText);
            selectedText.setText(display);
            searchPanel.setVisibility(View.GONE);
            searchInput.clearFocus();
            resultAdapter.notifyDataSetChanged();
            y_2.D(this, searchInput);
        }
        handler.post(scrollToEndTask);
    }

    /**
     * These field initializers run when the object is built, before onCreate, so the tasks and
     * listeners exist by the time onCreate and addFriend use them.
     */
    public final DelayedAction scrollToEndTask = new DelayedAction(23, this);

    public final FriendSpan trailingClickListener = new FriendSpan(0, this);

    public final MultiTextWatcher searchWatcher = new MultiTextWatcher(0, this);

    /**
     * With allFriendsDefault on and nothing picked, an All Friends chip is added, but only once
     * because of the empty-text check. It has a CountBadgeSpan from 0 to the end of its name but
     * no RemoveFriendSpan. Once any friend is picked, that chip is removed by its id. With the
     * flag off, the line is only redrawn when the selection is empty.
     */
    public final void refreshSelectedText() {
        if (allFriendsDefault) {
            if (selectedById.size() == 0) {
                if (selectedSpans.length() == 0) {
                    Friend _allFriends = new AllFriends(this);
                    String name = _allFriends.displayName;

                    int start = selectedSpans.length();
                    int end = start + name.length();

                    selectedSpans.append(name);
                    selectedSpans.append(" ");
                    int flags = ThemeColors2.theme.getColor("friendsSelector.selected.plurker.foreground");
                    int background = ThemeColors2.theme.getColor("friendsSelector.selected.plurker.background");
                    selectedSpans.setSpan(new CountBadgeSpan(_allFriends.id, flags, background, this), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    SpannableStringBuilder display = searchMode ? selectedSpans : new SpannableStringBuilder(selectedSpans).append(trailingText);
                    selectedText.setText(display);
                    selectedText.post(scrollToEndTask);
                }
            } else {
                removeSelection(new AllFriends(this).id);
            }
        } else {
            if (selectedById.size() == 0) {
                SpannableStringBuilder display = searchMode ? selectedSpans : new SpannableStringBuilder(selectedSpans).append(trailingText);
                selectedText.setText(display);
                selectedText.post(scrollToEndTask);
            }
        }
    }

    public final AppDispatcher removeCallback = new AppDispatcher(4, this);

    @Override
    public final void onBackPressed() {
        // The first back press closes the search panel; only a second one leaves the screen.
        if (searchMode)
            setSearchMode(false);
        else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        friendController = FriendController.getInstance(this);

        Bundle extras = getIntent().getExtras();

        // Keys must match those written by createIntent; missing lists come back null and are
        // skipped.
        mode = extras.getInt("mode");
        allFriendsDefault = extras.getBoolean("is_all_friend_selected_default");
        ArrayList extraSelectedFriends = (ArrayList) extras.getSerializable("selected_friend");
        if (extraSelectedFriends != null) {
            selectedFriends.addAll(extraSelectedFriends);
        }

        ArrayList extraNoneFriendData = extras.getParcelableArrayList("none_friend_data");
        if (extraNoneFriendData != null) {
            noneFriendData.addAll(extraNoneFriendData);
        }

        ArrayList extraSelectedCliques = extras.getStringArrayList("selected_clique");
        if (extraSelectedCliques != null) {
            selectedCliques.addAll(extraSelectedCliques);
        }

        // Example: at density 2.0 the base is 72 px, giving chipWidths of 72, 144 and 216.
        float density = getResources().getDisplayMetrics().density;
        int base = (int) (36 * density);
        for (int i = 0; i < 3; i++)
            chipWidths[i] = base * (i + 1);

        currentUser = User.INSTANCE.getUser();

        setContentView(R.layout.activity_filter_selector);

        View content = findViewById(android.R.id.content);
        content.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));

        TopBarController controller = new TopBarController(this, findViewById(android.R.id.content), 2);
        controller.setTitle(getString(R.string.send_to));
        controller.actionButton.setText(getString(R.string.done));
        controller.actionListener = new SelectionSubmit(this);

        loadingView = (SylelinLoadingView) findViewById(R.id.loading_view);

        selectedText = (TextView) findViewById(R.id.selected_text);
        selectedText.setBackgroundColor(ThemeColors2.theme.getColor("friendsSelector.selected.background"));
        selectedText.setMovementMethod(LinkMovementMethod.getInstance());

        // The trailing text is a space followed by the same character that TextIconDrawable draws
        // as the search field's left icon. Both spans cover all of it, so a tap anywhere on it
        // reaches trailingClickListener.
        trailingText.append(" ").append("\uf030");
        trailingText.setSpan(new CenteredTextSpan(this), 0, trailingText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        trailingText.setSpan(trailingClickListener, 0, trailingText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        LinearLayout topPanel = (LinearLayout) findViewById(R.id.top_panel);
        topPanel.setBackgroundColor(ThemeColors2.theme.getColor("friendsSelector.selected.background"));

        searchPanel = (ViewGroup) findViewById(R.id.search_panel);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        float toolbarElevation = getResources().getDimension(R.dimen.editor_toolbar_elevation);
        ViewCompat.setElevation(scrollView, toolbarElevation);

        searchInput = (EditText) findViewById(R.id.search_input);
        // Icon size is 16 dp and padding is 10 dp; at density 3.0 that is 48 px and 30 px.
        int iconSize = (int) (16 * getResources().getDisplayMetrics().density);
        int iconPadding = (int) (10 * getResources().getDisplayMetrics().density);

        Drawable emoji = new TextIconDrawable("\uf030");
        emoji.setBounds(0, 0, iconSize, iconSize);
        emoji.setColorFilter(ThemeColors2.textColor, PorterDuff.Mode.SRC_ATOP);

        Drawable remove = new TextIconDrawable("\uf009");
        remove.setColorFilter(ThemeColors2.textColor, PorterDuff.Mode.SRC_ATOP);
        remove.setBounds(0, 0, iconSize, iconSize);

        searchInput.setCompoundDrawables(emoji, null, remove, null);
        searchInput.setCompoundDrawablePadding(iconPadding);
        searchInput.getBackground().setColorFilter(ThemeColors2.textColor, PorterDuff.Mode.SRC_ATOP);
        searchInput.addTextChangedListener(searchWatcher);

        View closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new ClickHandler(9, this));

        View popupBackground = findViewById(R.id.popup_background);
        popupBackground.setBackgroundColor(ThemeColors2.theme.getColor("table.background"));

        resultList = (RecyclerView) findViewById(R.id.resultList);
        resultList.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        resultList.setVisibility(View.GONE);

        View divider = findViewById(R.id.divider);
        divider.setBackgroundColor(ThemeColors2.theme.getColor("header.background"));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(layoutManager);

        resultAdapter = new MultiTypeAdapter(2, this);
        resultList.setAdapter(resultAdapter);
        // Registered for the activity's whole life, until onDestroy, so reorder events are
        // received even while it is in the background.
        EventBus.getDefault().register(this);
        handler.post(layoutTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionReorder event) {
        if (event.code == 0) {
            // Clearing first means repeated events replace the list instead of adding duplicates.
            friends.clear();
            friends.addAll(friendController.getFriends());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // When the controller already has data it is shown at once; otherwise the loading view
        // stays up.
        if (friendController.checkFriendData(this)) {
            friends.clear();
            friends.addAll(friendController.getFriends());
            resultAdapter.notifyDataSetChanged();
            loadingView.setVisibility(View.GONE);
        } else
            loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final RefreshRunnable layoutTask = new RefreshRunnable(this);

    /**
     * Filled in onCreate; the array itself is created with the object, so it is never null there.
     */
    public final int[] chipWidths = new int[3];
}
