/*
 * Lets the user view, create, edit or delete a friend clique, switching between a read-only member
 * list and an editable form according to editMode. The read-only list uses FriendListAdapter over
 * members. The form uses ManageAdapter wrapped in a SectionedAdapter, with a name field,
 * add-friend and delete buttons, and removable member rows. Entering edit mode copies the saved
 * name and members into working fields. The friend picker and row taps change only those fields,
 * and the menu commit sends a create, rename or member-update task built from them. Member IDs
 * come from CliqueController and are resolved through friendsById; unknown IDs are fetched with
 * FetchPlurkersTask, and the read-only list is refreshed when they arrive.
 */
package com.sylelin.android.ui.friend;

import app.shared.core.api.ApiTask;
import app.shared.core.api.cliques.CreateCliqueTask;
import app.shared.core.api.cliques.DeleteCliqueTask;
import app.shared.core.api.cliques.RenameCliqueTask;
import app.shared.core.api.cliques.UpdateCliqueMembersTask;
import app.shared.core.api.plurkers.FetchPlurkersTask;
import app.shared.core.dialog.AlertDialogs;
import app.shared.core.screens.cliques.CreateCliqueCallback;
import app.shared.core.screens.cliques.RenameCliqueCallback;
import app.shared.core.screens.cliques.UpdateMembersCallback;
import app.shared.core.screens.preference.SectionedAdapter;
import app.shared.core.widget.IconDrawable;
import app.shared.core.widget.ImageLoader;
import theme.ThemeColors;
import app.shared.core.widget.TitleBar;
import app.shared.core.widget.gif.GifLoader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.friends.FriendController;
import com.sylelin.android.data.plurker.Plurker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

import pl.droidsonroids.gif.GifImageView;

public class CliqueInfoManageActivity extends AppCompatActivity {

    // for page type
    public static final int CLIQUE_CREATER = 0;                 // create new clique
    /**
     * pageType holds one of these two values. It decides the starting editMode, the toolbar texts
     * and which task toggleMenu runs on commit.
     */
    public static final int CLIQUE_EDITER = 1;                  // edit exist clique

    public int pageType;       // create/edit
    /**
     * 0 shows the saved members read-only through FriendListAdapter, and 1 shows the ManageAdapter
     * form. A new clique starts at 1 and an existing one at 0.
     */
    public int editMode;       // readonly/editable
    public String cliqueName = "";
    public String cliqueDisplayName = "";
    /**
     * Set only when fetchListener receives fetched plurkers, and otherwise still null when handed
     * to the friend picker.
     */
    public ArrayList<Friend> allFriends = null;
    /**
     * Null until refreshList first loads the member IDs. The null check there makes the load and
     * the fetch of unknown friends run only while it is still null.
     */
    public List<Long> memberIds = null;
    /**
     * Saved members resolved to Friend objects, shown by the read-only list; after a fetch they
     * follow memberIds order.
     */
    public List<Friend> members = new ArrayList<>();
    public RecyclerView memberList;
    /**
     * Lookup from ID to friend, seeded from FriendController and extended with friends built from
     * fetched plurkers.
     */
    public LongSparseArray<Friend> friendsById;
    public boolean deleteOption;
    public boolean nameEditable;
    public TitleBar toolbar;
    public GifImageView loadingView;

    /**
     * Working copy for the edit form. toggleMenu fills it from the saved values; the name field,
     * picker result and row taps change it; commit reads it. selectedIds and selectedFriends are
     * kept in the same order.
     */
    public String editedName = "";
    public ArrayList<Long> selectedIds = new ArrayList<>();
    public List<Friend> selectedFriends = new ArrayList<>();

    public static void launch(Context context, int pageType, String displayStr, String cliqueName, boolean cannotDelete) {
        Intent i = new Intent();
        i.setClass(context, CliqueInfoManageActivity.class);

        i.putExtra("page_type", pageType);
        i.putExtra("clique_name", cliqueName);
        i.putExtra("clique_display_name", displayStr);

        // The delete row is offered only for a deletable clique with a non-empty name. An empty
        // cliqueName with cannotDelete false gives false here but name_editable true.
        boolean delete = !cannotDelete && !cliqueName.isEmpty();
        i.putExtra("delete_option", delete);
        i.putExtra("name_editable", !cannotDelete);

        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        pageType = bundle.getInt("page_type");
        cliqueName = bundle.getString("clique_name");
        cliqueDisplayName = bundle.getString("clique_display_name");
        deleteOption = bundle.getBoolean("delete_option");
        nameEditable = bundle.getBoolean("name_editable");

        // Built before any list is shown so refreshList and onActivityResult can resolve IDs to
        // friends.
        friendsById = FriendController.getInstance(this).getFriendsAsMapWithIntegerKey(true);

        setContentView(R.layout.clique_info_layout);
        toolbar = new TitleBar(this, 2);
        // An existing clique is titled with its display name and offers Edit. A new one opens
        // straight in the form, with the edit_clique title and Done.
        toolbar.titleView.setText(pageType == CLIQUE_EDITER ? cliqueDisplayName : getString(R.string.edit_clique));
        toolbar.menuView.setText(pageType == CLIQUE_EDITER ? getString(R.string.edit) : getString(R.string.done));
        toolbar.menuListener = new TitleBar.MenuListener() {
            @Override
            public void onMenuClick() {
                toggleMenu();
            }
        };
        toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode of an existing clique, back returns to the read-only list without
                // committing; the working fields are refilled on the next toggleMenu. In every
                // other case it closes the page.
                if (pageType == CLIQUE_EDITER && editMode == 1) {
                    editMode = 0;
                    toolbar.titleView.setText(cliqueDisplayName);
                    toolbar.menuView.setText(getString(R.string.edit));

                    refreshList();
                } else {
                    finish();
                }
            }
        });

        memberList = (RecyclerView)findViewById(R.id.list_view);
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setBackgroundColor(ThemeColors.get("cliques.background"));

        loadingView = (GifImageView) findViewById(R.id.loading);

        // Must be set before onStart calls refreshList, which reads it.
        editMode = pageType == CLIQUE_EDITER ? 0 : 1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the adapter each time the activity starts, from the current editMode.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches the loading animation on each resume; its visibility is toggled around the
        // network tasks.
        GifLoader.getInstance(this).loadInto(loadingView);
    }

    /**
     * Row for one friend, used read-only without the delete icon and in the edit form with a
     * tinted delete icon.
     */
    public class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View dividerView;

        public final ImageView deleteButton;

        public final ImageView avatarView;     // Friend avatar
        public final ImageLoader avatarLoader;     // for downloading Friend avatar
        public final TextView nameView;        // Friend's display name
        public final TextView nicknameView;     // Friend's nick name
        public Friend friend;

        public FriendViewHolder(View view, boolean hasDelete) {
            super(view);

            view.setBackgroundColor(ThemeColors.get("table.item.background"));

            deleteButton = (ImageView) view.findViewById(R.id.delete_btn);
            deleteButton.setVisibility(hasDelete ? View.VISIBLE : View.GONE);
            if (hasDelete) {
                Drawable deleteDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_delete_user);
                deleteDrawable.setColorFilter(ThemeColors.iconColor, PorterDuff.Mode.SRC_ATOP);
                deleteButton.setImageDrawable(deleteDrawable);
            }

            avatarView = (ImageView) view.findViewById(R.id.profile_image);
            avatarLoader = new ImageLoader(avatarView);
            nameView = (TextView) view.findViewById(R.id.displayname);
            nameView.setTextColor(ThemeColors.get("table.item.foreground"));
            nicknameView = (TextView) view.findViewById(R.id.nickname);
            nicknameView.setTextColor(ThemeColors.get("plurkers.plurker.nickname.foreground"));
            dividerView = view.findViewById(R.id.divider);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap anywhere on the row, not only on the icon, drops the friend from the working
            // selection and redraws the list.
            selectedFriends.remove(friend);
            // The Long cast makes this the remove(Object) overload, so the ID is removed by value
            // rather than read as an index.
            selectedIds.remove((Long)friend.id);
            memberList.getAdapter().notifyDataSetChanged();
        }

        public void bind(Friend friend, boolean showDivider) {
            this.friend = friend;
            this.nameView.setText(friend.getDisplayName());
            this.nicknameView.setText("@" + friend.getNickName());
            this.avatarLoader.load(friend.getAvatarUrl(), true, true);

            // INVISIBLE hides the divider but keeps its space, so the last row has the same height
            // as the others.
            this.dividerView.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE );
        }
    }

    public class FriendListAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.edit_friend_cell_layout, null);
            return new FriendViewHolder(view, false);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FriendViewHolder fh = (FriendViewHolder)holder;
            // Every row but the last shows a divider. With 3 members, positions 0 and 1 show it
            // and position 2 does not.
            fh.bind(members.get(position), position != members.size() - 1);
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }

    /**
     * Serves as either the add-friend row or the delete-clique row. The action value set in
     * onBindViewHolder picks the behaviour: 0 opens the picker and 1 asks to delete.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView icon;
        public final TextView title;
        public final View divider;
        public int action;

        public ButtonViewHolder(View view) {
            super(view);

            view.setBackgroundColor(ThemeColors.get("table.item.background"));

            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);

            divider = view.findViewById(R.id.divider);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (action == 0) {
                // Opens the multi-friend picker with 0, the code onActivityResult checks, passing
                // the current selection.
                MultiFriendSelectorActivity.startForResult(CliqueInfoManageActivity.this, 0, selectedIds, allFriends, null, 0, false);
            } else if (action == 1){
                // No confirmation is shown while the display name is empty.
                if (cliqueDisplayName.isEmpty()) {
                    return;
                }
                AlertDialogs.showConfirm(view.getContext(),
                        null,
                        getString(R.string.sure_delete_clique, cliqueDisplayName),
                        getString(R.string.cancel),
                        null,
                        getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The loading view stays visible until deleteListener runs. The
                                // task gets the internal cliqueName, while the prompt shows the
                                // display name.
                                loadingView.setVisibility(View.VISIBLE);
                                new DeleteCliqueTask(ButtonViewHolder.this.itemView.getContext(),
                                        ButtonViewHolder.this.outerActivity().cliqueName,
                                        deleteListener).execute();
                            }
                        });
            }
        }

        /**
         * Reaches the activity's fields from inside the anonymous dialog listener.
         */
        final CliqueInfoManageActivity outerActivity(){
            return CliqueInfoManageActivity.this;
        }

        public ApiTask.Listener deleteListener = new ApiTask.Listener() {
            @Override
            public void onFinish(ApiTask task) {
                boolean result = false;
                // Deletion counts as done only when the status is 0 and the task reports success.
                // In all other cases the loading view is hidden and the page stays open.
                if (task.status == 0) {
                    result = ((DeleteCliqueTask)task).success;
                }

                loadingView.setVisibility(View.GONE);
                if (result) {
                    finish();
                    return;
                }

            }
        };
    }

    public class NameViewHolder extends RecyclerView.ViewHolder {
        public final EditText nameInput;

        public NameViewHolder(View view) {
            super(view);

            // The holder's view is the EditText itself, so this cast matches how ManageAdapter
            // creates it.
            nameInput = (EditText) view;

            // Prefills from editedName, so a holder created after the list is rebuilt shows the
            // text typed or copied in toggleMenu.
            if (editedName.length() > 0 ) {
                nameInput.setText(editedName);
            }
            // Each new holder adds its own watcher to its own EditText.
            nameInput.addTextChangedListener(watcher);
            // Disabled when the launcher marked the clique as not deletable.
            nameInput.setEnabled(nameEditable);
        }

        public TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every change, so toggleMenu can read the name without a reference to the
                // view.
                editedName = s.toString();
            }
        };
    }

    /**
     * Flat layout of the form: position 0 is the name field and 1 the add button, then one row per
     * selected friend, a spacer, and the delete button last. With 3 selected friends the count is
     * 7: 0 name, 1 add, 2 to 4 friends, 5 spacer, 6 delete.
     */
    public class ManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int nameHeight;
        /**
         * The four rows that are not friends: name field, add button, spacer and delete button.
         */
        public int headerCount = 4;
        public final int spacerHeight;

        public ManageAdapter(Context context) {
            super();
            // Converts dp heights to pixels, truncating. At density 2.0 the name row is 136 px and
            // the spacer 100 px.
            float scale = context.getResources().getDisplayMetrics().density;
            nameHeight = (int) (68 * scale);
            spacerHeight = (int) (50 * scale);
        }

        /**
         * Types are 0 name, 1 button, 2 friend and 3 spacer. Position 1 is tested before count -
         * 2, so with no friends the count is 4 and the rows are name, add, spacer, delete.
         */
        @Override
        public int getItemViewType(int position) {
            int type = 2;
            if (position == 0) {
                type = 0;
            } else if(position == 1 || position == getItemCount() - 1){
                type = 1;
            } else if (position == getItemCount() - 2) {
                type = 3;
            }
            return type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            switch (i) {
                case 0: {
                    EditText editText = new EditText(viewGroup.getContext());
                    editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, nameHeight));
                    editText.setGravity(Gravity.CENTER);
                    editText.setHint(getResources().getString(R.string.clique_name));
                    editText.setTextColor(ThemeColors.get("table.item.foreground"));
                    editText.setBackgroundColor(ThemeColors.get("table.item.background"));
                    holder = new NameViewHolder(editText);
                    break;
                }
                case 1: {
                    View view = inflater.inflate(R.layout.clique_manage_button_cell_layout, viewGroup, false);
                    holder = new ButtonViewHolder(view);
                    break;
                }
                case 2: {
                    View view = inflater.inflate(R.layout.edit_friend_cell_layout, viewGroup, false);
                    holder = new FriendViewHolder(view, true);
                    break;
                }
                case 3: {
                    View view = new View(viewGroup.getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacerHeight));
                    view.setBackgroundColor(Color.TRANSPARENT);
                    // RecyclerView.ViewHolder is abstract, so the spacer uses an empty anonymous
                    // subclass.
                    holder = new RecyclerView.ViewHolder(view) {};
                    break;
                }
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof ButtonViewHolder) {
                ButtonViewHolder nh = (ButtonViewHolder)holder;
                // Position 1 is the add button, and the only other button position is the last
                // one, so that one becomes delete.
                nh.action = i == 1 ? 0 : 1;

                Drawable d;
                String text;
                int color;
                if (nh.action == 0) {
                    d = new IconDrawable("\uf001");
                    text = nh.outerActivity().getString(R.string.add_friend);
                    color = ThemeColors.get("cliques.addFriends.foreground");
                }else {
                    d = new IconDrawable("\uf00e");
                    text = nh.outerActivity().getString(R.string.delete_clique);
                    color = ThemeColors.get("cliques.delete.foreground");
                }
                d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                nh.icon.setImageDrawable(d);
                nh.title.setText(text);
                nh.title.setTextColor(color);

                // The delete row is still bound, but it is set to GONE when the launcher gave no
                // delete option.
                nh.itemView.setVisibility(nh.action == 1 && !nh.outerActivity().deleteOption ? View.GONE : View.VISIBLE);
            } else if (holder instanceof FriendViewHolder) {
                FriendViewHolder fh = (FriendViewHolder)holder;

                // Friend rows start at position 2, hence i - 2. count - 3 is the last friend,
                // whose divider is hidden; in the 7-row example that is position 4.
                fh.bind(selectedFriends.get(i - 2), i != getItemCount() - 3);
            }
        }

        @Override
        public int getItemCount() {
            return selectedFriends.size() + headerCount;
        }
    }

    private void toggleMenu() {
        if (editMode == 0) {
            editMode = 1;
            toolbar.titleView.setText(getString(R.string.edit_clique));
            toolbar.menuView.setText(getString(R.string.confirm));

            // Entering edit mode copies the saved name and members, so edits touch only the copies
            // and the saved lists stay as they were if the user backs out.
            editedName = cliqueDisplayName;

            selectedIds.clear();
            if (memberIds != null) {
                selectedIds.addAll(memberIds);
            }
            selectedFriends.clear();
            selectedFriends.addAll(members);

            refreshList();
        } else {
            // With an empty name, commit is refused with an alert and the form stays in edit mode.
            if (editedName.length() == 0) {
                AlertDialogs.showAlert(this, null, getString(R.string.no_clique_name), getString(R.string.confirm), null);
                return;
            }

            CliqueController controller = CliqueController.getInstance();
            String name = editedName;
            // IDs go to the tasks as a JSON array in selection order.
            JSONArray memberArray = new JSONArray();
            for (Long id : selectedIds) {
                memberArray.put(id);
            }
            // The create and rename callbacks each get the name and member array and share one
            // update callback.
            UpdateMembersCallback updateCallback = new UpdateMembersCallback(this, controller);
            CreateCliqueCallback createCallback = new CreateCliqueCallback(this, controller, memberArray, name, updateCallback);
            RenameCliqueCallback renameCallback = new RenameCliqueCallback(this, controller, name, memberArray, updateCallback);

            // create a new clique, rename an existing one, or only update its members
            if (pageType == CLIQUE_CREATER) {
                // The creator page always creates. An existing clique is renamed when the typed
                // name differs from its display name; otherwise only its members are sent.
                new CreateCliqueTask(this, name, createCallback).execute();
            } else if (!cliqueDisplayName.equals(name)) {
                new RenameCliqueTask(this, cliqueName, name, renameCallback).execute();
            } else {
                new UpdateCliqueMembersTask(this, cliqueName, memberArray.toString(), updateCallback).execute();
            }
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply for request 0 that carries data replaces the working selection, whatever the
        // result code.
        if (requestCode == 0 && data != null) {
            selectedIds.clear();
            ArrayList<Long> ids = (ArrayList<Long>) data.getSerializableExtra("selected_friend");
            selectedIds.addAll(ids);
            selectedFriends.clear();
            for (Long id : selectedIds) {
                // Looks each friend up in friendsById, so selectedFriends stays in step with
                // selectedIds.
                selectedFriends.add(friendsById.get(id));
            }
            memberList.getAdapter().notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (pageType == CLIQUE_EDITER && editMode == 1) {
            editMode = 0;
            toolbar.titleView.setText(cliqueDisplayName);
            toolbar.menuView.setText(getString(R.string.edit));

            refreshList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Chooses the adapter for the current editMode, and on the first read-only pass also loads the
     * clique's members.
     */
    public final void refreshList() {
        final LinkedList<Long> queryIds = new LinkedList<Long>();
        if (editMode == 0) {
            if (memberIds == null) {
                memberIds = CliqueController.getInstance().getCliqueMember(cliqueName);
                if (memberIds != null) {
                    for (Long id : memberIds) {
                        Friend friend = friendsById.get(id);
                        if (friend != null) {
                            members.add(friend);
                        } else {
                            // IDs with no known friend are collected for a single
                            // FetchPlurkersTask, while members gets only the known friends for
                            // now.
                            queryIds.add(id);
                        }
                    }

                    if (!queryIds.isEmpty()) {
                        int size = queryIds.size();
                        Long[] ids = new Long[size];
                        for (int i = 0; i < size; i++) {
                            ids[i] = queryIds.get(i);
                        }

                        // fetchListener later rebuilds members in memberIds order and hides the
                        // loading view.
                        new FetchPlurkersTask(this, ids, fetchListener).execute();
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Sets a new adapter on every call.
            memberList.setAdapter(new FriendListAdapter());
        } else {
            ManageAdapter adapter = new ManageAdapter(this);

            // Wraps ManageAdapter in a SectionedAdapter built from two Section entries with empty
            // strings and the preference group layout.
            ArrayList<SectionedAdapter.Section> sections = new ArrayList<>();
            sections.add(new SectionedAdapter.Section(0, ""));
            sections.add(new SectionedAdapter.Section(1, ""));

            SectionedAdapter.Section[] s = new SectionedAdapter.Section[sections.size()];
            SectionedAdapter section = new SectionedAdapter(this, R.layout.preference_setting_group, R.id.preference_group_title, adapter);
            section.setSections(sections.toArray(s));
            memberList.setAdapter(section);
        }
    }

    public ApiTask.Listener fetchListener = new ApiTask.Listener() {
        @Override
        public void onFinish(ApiTask task) {
            // Only status 0 changes the data, but the loading view is hidden in every case.
            if (task.status == 0) {
                List<Plurker> plurkers = ((FetchPlurkersTask)task).plurkers;
                // allFriends is replaced with just the fetched friends, and each one is also added
                // to friendsById.
                allFriends = new ArrayList<Friend>();
                for (Plurker plurker : plurkers) {
                    Friend friend = new Friend(plurker.id, plurker);
                    allFriends.add(friend);
                    friendsById.put(friend.id, friend);
                }

                // Rebuilds members from memberIds, so the order follows the clique rather than the
                // order friends were found; IDs still unknown are left out.
                members.clear();
                for (Long id : memberIds) {
                    Friend friend = friendsById.get(id);
                    if (friend != null) {
                        members.add(friend);
                    }
                }

                memberList.getAdapter().notifyDataSetChanged();
            }

            loadingView.setVisibility(View.GONE);
        }
    };
}
