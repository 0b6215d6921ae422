/*
 * Screen for creating a clique or editing its members and name. launch passes the name, a JSON id
 * list and a default flag as extras. onCreate reads these, fills selectedIds and turns on
 * editMode, then sets up the header, the search field and the friend list. Tapping a row toggles
 * that friend in selectedIds and ticks or clears the row's checkbox. createNewClique and
 * saveCliqueName check the typed name, call setLoading(true) and hand the request to Clique with a
 * callback object that receives this activity. setLoading locks and unlocks the header around each
 * request.
 */
package com.sylelin.android.ui.timeline.friend;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelin.android.R;
import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.ui.dialog.MessageDialogs;
import com.sylelin.android.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import pl.droidsonroids.gif.GifImageView;

public class NewClique extends FragmentActivity implements AdapterView.OnItemClickListener {

    /**
     * onItemClick maps a row position straight into filteredFriends, so the list's rows must stay
     * in the same order as that list.
     */
    FriendListAdapter friendAdapter = new FriendListAdapter(this);
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.loading)
    GifImageView loadingView;
    EditText cliqueNameEdit;
    /**
     * Both start as separate copies of the same friend list, so changing filteredFriends leaves
     * allFriends whole.
     */
    List<Friend> allFriends = new ArrayList<>(Friend.getFriends(this));
    List<Friend> filteredFriends = new ArrayList<>(Friend.getFriends(this));
    /**
     * A set, so an id that appears twice in the incoming JSON is stored once.
     */
    Set<String> selectedIds = new HashSet<>();
    /**
     * Becomes true only when a member list parsed as JSON; it decides whether the header shows
     * create or done.
     */
    boolean editMode = false;
    /**
     * When true, the name field stays disabled, both after header setup and whenever loading ends.
     */
    private boolean defaultClique;
    private String originalName;

    // Header buttons
    private TextView doneView;
    private ImageButton createButton;
    private ImageButton backButton;

    /**
     * Extras are sent only when both name and origIds are non-null; otherwise the screen opens in
     * create mode and defaultClique is dropped. context must be an Activity for the transition
     * cast.
     */
    public static void launch(Context context, String name, String origIds, boolean defaultClique) {
        Intent intent = new Intent();
        if (name != null && origIds != null) {
            Bundle bundle = new Bundle();
            bundle.putString("clique_name", name);
            bundle.putString("members", origIds);
            bundle.putBoolean("default_clique", defaultClique);
            intent.putExtras(bundle);
        }
        intent.setClass(context, NewClique.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Serializes the ids in the HashSet's iteration order; for example, ids a and b become
     * ["a","b"] or ["b","a"]. The spinner is shown before the request starts.
     */
    private void updateClique(String name) {
        JSONArray idArray = new JSONArray();
        for (String id : selectedIds) {
            idArray.put(id);
        }
        setLoading(true);
        Clique.update(this, name, idArray.toString(), new UpdateCallback(this, name));
    }

    /**
     * While loading, the name field and the header buttons are disabled so a request cannot be
     * sent twice or abandoned mid-way.
     */
    final void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            cliqueNameEdit.setEnabled(false);
            backButton.setEnabled(false);
            createButton.setEnabled(false);
            doneView.setEnabled(false);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            // Returns the name field to its setup state rather than simply enabling it, so a
            // default clique's name stays locked.
            cliqueNameEdit.setEnabled(!defaultClique);
            backButton.setEnabled(true);
            createButton.setEnabled(true);
            doneView.setEnabled(true);
        }
    }

    /**
     * Reads originalName, defaultClique and editMode, so it must run after onCreate has parsed the
     * extras.
     */
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.actionbar_new_clique);
        actionBar.setDisplayHomeAsUpEnabled(false);
        NewCliqueClickListener listener = new NewCliqueClickListener(this);
        View customView = actionBar.getCustomView();
        cliqueNameEdit = (EditText) customView.findViewById(R.id.new_clique_name);
        if (originalName != null) {
            cliqueNameEdit.setText(originalName);
        }
        cliqueNameEdit.setEnabled(!defaultClique);
        backButton = (ImageButton) customView.findViewById(R.id.back);
        backButton.setOnClickListener(listener);
        createButton = (ImageButton) customView.findViewById(R.id.create);
        doneView = (TextView) customView.findViewById(R.id.done);
        // Only one of create and done is shown, but both get the same listener.
        if (editMode) {
            createButton.setVisibility(View.GONE);
            doneView.setVisibility(View.VISIBLE);
        } else {
            createButton.setVisibility(View.VISIBLE);
            doneView.setVisibility(View.GONE);
        }
        createButton.setOnClickListener(listener);
        doneView.setOnClickListener(listener);
    }

    final void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * An empty name shows a dialog and sends nothing. Renaming happens only when the typed name
     * differs from originalName ignoring case. For example, original "Work" and typed "work" count
     * as unchanged, so only the members are updated, under the typed spelling.
     */
    final void saveCliqueName() {
        KeyboardUtil.hideKeyboard(NewClique.this, cliqueNameEdit);
        String cliqueName = cliqueNameEdit.getText().toString();
        if (cliqueName.isEmpty()) {
            MessageDialogs.showMessageDialog(this, getString(R.string.no_clique_name), getString(R.string.please_input_clique_name), getString(R.string.confirm), null);
        } else {
            if (originalName.equalsIgnoreCase(cliqueName)) {
                updateClique(cliqueName);
            } else {
                setLoading(true);
                Clique.renameClique(NewClique.this, originalName, cliqueName, new RenameCallback(this, cliqueName));
            }
        }
    }

    /**
     * Only the name goes to Clique.createClique here; the callback receives this activity and the
     * name.
     */
    final void createNewClique() {
        KeyboardUtil.hideKeyboard(NewClique.this, cliqueNameEdit);
        String cliqueName = cliqueNameEdit.getText().toString();
        if (cliqueName.isEmpty()) {
            MessageDialogs.showMessageDialog(this, getString(R.string.no_clique_name), getString(R.string.please_input_clique_name), getString(R.string.confirm), null);
        } else {
            setLoading(true);
            Clique.createClique(NewClique.this, cliqueName, new CreateCallback(this, cliqueName));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_clique);
        ButterKnife.bind(this);

        // Extras are absent when launch got a null name or id string; the screen then stays in
        // create mode.
        Bundle intentData = getIntent().getExtras();
        if (intentData != null) {
            defaultClique = intentData.getBoolean("default_clique");
            originalName = intentData.getString("clique_name");
            String origIds = intentData.getString("members");
            if (origIds != null) {
                try {
                    // If this parse fails, nothing is added and editMode stays false, so the
                    // create button shows even though a name was passed.
                    JSONArray idArray = new JSONArray(origIds);
                    int idCount = idArray.length();
                    for (int i = 0; i < idCount; i++) {
                        String userId = idArray.optString(i);
                        // Empty entries are skipped, so they never count as selected members.
                        if (!userId.isEmpty()) {
                            selectedIds.add(userId);
                        }
                    }
                    // Set even when the array is empty, so editing a clique with no members still
                    // shows done.
                    editMode = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        setupActionBar();
        EditText searchName = (EditText) findViewById(R.id.search_friend_name);
        searchName.addTextChangedListener(new SearchTextWatcher(this));
        list.setAdapter(friendAdapter);
        list.setOnItemClickListener(this);
        list.setOnScrollListener(new FriendListScrollListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's checkbox is updated directly, alongside the set, so the row reflects
        // the change at once.
        Friend friend = filteredFriends.get(position);
        CheckBox ck = (CheckBox) view.findViewById(R.id.check_switch);
        if (selectedIds.contains(friend.id)) {
            selectedIds.remove(friend.id);
            ck.setChecked(false);
        } else {
            selectedIds.add(friend.id);
            ck.setChecked(true);
        }
    }

}
