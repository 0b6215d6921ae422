/*
 * Shows a clique's members or a two-entry filter list in one RecyclerView, switching between them
 * through viewMode. launch packs the clique names and option flags into the intent, and onCreate
 * reads them back and builds the header and views. onStart and onBackPressed then call refreshList
 * to rebuild the adapter for the current mode. Member lookups go first to the local friend map
 * from onCreate, and any ids missing from it are requested from the server through
 * friendLoadListener. The cached member list means those lookups happen only once per activity
 * instance.
 */
package com.sylelin.android.ui.friend.clique;

import app.core.DelegatingHandler;

import pagefetch.SelectedFriendsCallback;

import app.ads.ClickDispatcher;

import app.delegate.TaggedDelegate;

import app.adapter.MultiTypeAdapter;

import app.emoticon2.EmoticonPanelAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;

import androidx.fragment.app.b0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.friends.FriendController;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import androidx.activity.result.ActivityResultLauncher;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

import api.request.FetchUsersRequest;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

public class CliqueInfoManageActivity extends BaseActivity {
    /**
     * The only page type with special handling; any other value opens in filter-list mode with the
     * edit-members title.
     */
    private static final int PAGE_MANAGE_CLIQUE_MEMBERS = 1;

    private static final int MODE_MEMBER_LIST = 0;
    private static final int MODE_FILTER_LIST = 1;

    /**
     * viewMode starts from pageType in onCreate and changes back to the member list only in
     * onBackPressed.
     */
    public int pageType, viewMode;

    public RecyclerView recyclerView;
    public String cliqueDisplayName = "", cliqueName = "";

    public boolean deleteOption, nameEditable;

    public ArrayList memberList = null;

    /**
     * Filled in onCreate before the first refreshList, which needs it to resolve member ids.
     */
    public LongSparseArray<Friend> friendsById;
    /**
     * Null until the first member-mode refresh. Once set, later refreshes skip both the lookup and
     * the append into members.
     */
    public List cliqueMembers = null;
    public final ArrayList<Friend> members = new ArrayList<Friend>();
    public SylelinLoadingView loadingView;

    public String pendingText = "";
    public ActivityResultLauncher resultLauncher;

    public final ArrayList extraItems = new ArrayList();

    public TopBarController header;

    public final ArrayList menuItems = new ArrayList();

    /**
     * The display name goes under "clique_display_name" and the original name under "clique_name".
     * For example, isPending=false with an empty original name gives delete_option false and
     * name_editable true.
     */
    public static void launch(Context context, int pageType, String cliqueName,
                              String cliqueOriginalName, boolean isPending) {
        final Intent intent = new Intent();

        intent.setClass(context, CliqueInfoManageActivity.class);

        intent.putExtra("page_type", pageType);
        intent.putExtra("clique_name", cliqueOriginalName);
        intent.putExtra("clique_display_name", cliqueName);
        intent.putExtra("delete_option", !isPending && !cliqueOriginalName.isEmpty());
        intent.putExtra("name_editable", !isPending);

        context.startActivity(intent);
    }

    /**
     * Handler passed to the server fetch of members missing from the local friend map.
     */
    public final DelegatingHandler friendLoadListener = new DelegatingHandler(29, this);

    public final void refreshList() {
        if (viewMode == MODE_MEMBER_LIST) {
            if (cliqueMembers == null) {
                // A null result leaves cliqueMembers null, so the next refresh tries the lookup
                // again.
                cliqueMembers = CliqueController.INSTANCE.getCliqueMember(cliqueName);

                if (cliqueMembers != null) {
                    LinkedList<Long> nonExistFriends = new LinkedList<Long>();

                    // Ids found locally are appended to members in clique order. The others are
                    // collected so they can be fetched in a single request.
                    for (Long uid : (List<Long>)cliqueMembers) {
                        Friend friend = friendsById.get(uid);

                        if (friend != null) {
                            members.add(friend);
                        } else {
                            nonExistFriends.add(uid);
                        }
                    }

                    // Members missing from the local friend list are fetched from the server
                    if (!nonExistFriends.isEmpty()) {
                        int totalFriends = nonExistFriends.size();
                        // Copies the LinkedList into the Long[] the request takes. For example,
                        // missing ids [5, 9] become a two-element array.
                        Long[] uids = new Long[totalFriends];

                        for (int i = 0; i < totalFriends; i++) {
                            uids[i] = nonExistFriends.get(i);
                        }

                        FetchUsersRequest httpRequest = new FetchUsersRequest(
                                CliqueInfoManageActivity.this, uids, friendLoadListener);
                        httpRequest.execute();

                        // Shown once the request starts; nothing in this class hides it again.
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A new adapter is set on every refresh, including when the cached member data has not
            // changed.
            recyclerView.setAdapter(new MultiTypeAdapter(3, this));

        } else {
            EmoticonPanelAdapter emotionPanelAdapter =
                    new EmoticonPanelAdapter(CliqueInfoManageActivity.this, this);
            ArrayList<CliqueFilter> filters = new ArrayList<CliqueFilter>();

            // Builds the two filter entries, with ids 0 and 1 and empty labels.
            filters.add(new CliqueFilter(0, ""));
            filters.add(new CliqueFilter(1, ""));

            CliqueFilter[] fs = new CliqueFilter[filters.size()];

            CliqueFilterAdapter adapter2 = new CliqueFilterAdapter(
                    CliqueInfoManageActivity.this,
                    R.layout.list_item_emoticon_item,
                    R.id.root_view,
                    emotionPanelAdapter);

            // fs already has the list's exact size, so toArray fills it instead of allocating a
            // new array.
            adapter2.setItems((CliqueFilter[]) filters.toArray(fs));
            recyclerView.setAdapter(adapter2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();

        // getExtras must be non-null here, since the extras are read without a null check; launch
        // always supplies them.
        pageType = extras.getInt("page_type");
        cliqueName = extras.getString("clique_name");
        cliqueDisplayName = extras.getString("clique_display_name");
        deleteOption = extras.getBoolean("delete_option");
        nameEditable = extras.getBoolean("name_editable");

        // The registered launcher has to be created during onCreate, before the activity is
        // started.
        resultLauncher = registerForActivityResult(new b0_2(3), new SelectedFriendsCallback(14, this));

        final FriendController controller = FriendController.getInstance(this);

        friendsById = controller.getFriendsAsMapWithIntegerKey(true);

        setContentView(R.layout.activity_clique_info_manage);

        header = new TopBarController(this, findViewById(android.R.id.content), 2);
        // Member mode titles the page with the display name and labels the action "manage
        // members". Any other page type uses the edit-members title and a confirm button.
        header.setTitle(pageType == PAGE_MANAGE_CLIQUE_MEMBERS ?
                cliqueDisplayName : getString(R.string.clique_edit_members));
        header.actionButton.setText(getString(pageType == PAGE_MANAGE_CLIQUE_MEMBERS ?
                R.string.clique_manage_members : R.string.confirm));

        header.actionListener = new TaggedDelegate(10, this);

        final ClickDispatcher headerButtonClickHandler = new ClickDispatcher(9, this);

        header.backButton.setOnClickListener(headerButtonClickHandler);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("cliques.background"));

        loadingView = findViewById(R.id.loadingView);

        // Set last, but onStart runs after onCreate, so the first refreshList already sees this
        // mode.
        viewMode = pageType == PAGE_MANAGE_CLIQUE_MEMBERS ? MODE_MEMBER_LIST : MODE_FILTER_LIST;
    }

    @Override
    public final void onBackPressed() {
        // From the filter list of a member page, back returns to the member view and restores its
        // title and button instead of closing. The cached members are not fetched again.
        if (pageType == PAGE_MANAGE_CLIQUE_MEMBERS
                && viewMode == MODE_FILTER_LIST) {
            viewMode = MODE_MEMBER_LIST;
            header.setTitle(cliqueDisplayName);
            header.actionButton.setText(getString(R.string.clique_manage_members));
            refreshList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on every start, so returning to the activity rebuilds the adapter for the current
        // mode.
        refreshList();
    }
}
