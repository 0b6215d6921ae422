/*
 * Builds and drives the sylelin editor's privacy-option list. The constructor turns the edited
 * sylelin (or, for a new one, an optional preselected friend), the user's account and the caller's
 * flags into two sections of StyledText options. It hands these to a PrivacyAdapter wrapped in a
 * header-adding CliqueFilterAdapter bound to the RecyclerView. Friends load lazily: loadFriends
 * either resolves ids at once or leaves that to the ActionReorder subscriber, and
 * updateFriendLists turns stored ids into Friend objects, fetching unknown users. The id and
 * clique sets feed the picker intent and refreshCliqueMembers, whose friend lists
 * getPrivacyUserIds and getSelectedFriendIds read back as id lists.
 */
package app.editor.privacy;

import app.adapter.DialogUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.b0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.shortcut4.CallbackDispatcher;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.R;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.friends.FriendController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

import app.profile.model.SylelinEntity;

import app.event.model.ActionReorder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import app.privacy.ui.PrivacyAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.request.FetchUsersRequest;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

import app.text.span.StyledText;

import app.editor.input2.ThemeColors2;

public final class PrivacySelector {
    public final ComposerCallbacks listener;
    public final PrivacyAdapter optionsAdapter;
    public final CliqueFilterAdapter listAdapter;
    public final Context context;
    public final long userId;
    public final FriendController friendController;
    public final SylelinEntity privacyData;
    public final ObservableRecyclerView recyclerView;
    public final boolean showAll;
    /**
     * Keyed by Integer 0 and 1: section 0 holds All, Custom, the two picker entries and Only me;
     * section 1 holds public, friends-only and adult. The constructor always puts both keys, which
     * setAllItemsChecked relies on when it walks keys from 0 up to size minus one.
     */
    public final HashMap sections;
    /**
     * Every viewer id except the user's own, plus every excluded id, taken from the edited
     * sylelin.
     */
    public final HashSet selectedIds;
    /**
     * Viewer ids from the sylelin's limitedToMembers with the user's own id left out; replaced
     * wholesale by nothing here, only read by the picker intent and the friend-list rebuilds.
     */
    public final HashSet viewerIds;
    public final HashSet viewerCliques;
    public final HashSet excludedIds;
    public final HashSet excludedCliques;
    /**
     * Friend objects for the viewers; appended to by updateFriendLists and cleared and rebuilt by
     * refreshCliqueMembers.
     */
    public final ArrayList selectedFriends;
    public final ArrayList excludedFriends;
    /**
     * Second lookup for ids that friendsById lacks; its values are also passed to the picker
     * intent.
     */
    public final LongSparseArray extraFriends;
    public boolean ready;
    /**
     * Null until friends are loaded; that null gates loadFriends, and refreshCliqueMembers does
     * nothing while it holds.
     */
    public LongSparseArray friendsById;
    public boolean dirty;
    public final ActivityResultLauncher friendPickerLauncher;
    public final ActivityResultLauncher cliquePickerLauncher;
    /**
     * Receives the result of the FetchUsersRequest issued for ids missing from friendsById.
     */
    public final CallbackDispatcher friendsCallback;
    public final AdultContentState host;
    /** Posts the list's redraws (ToggleListener) to the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Held here: the adult-content state holds its listeners only weakly. */
    public AdultContentToggleListener adultContentCallback;

    /**
     * Both flags showFriendsOnly and showPublic only decide whether those two entries enter
     * section 1; showAll decides whether section 0 gets any entries at all, so with showAll false
     * section 0 ends empty.
     */
    public PrivacySelector(View view, SylelinEntity sylelin, ArticleEntity article, Friend initialFriend,
            ComposerCallbacks listener, AdultContentState host, boolean showAll,
            boolean showFriendsOnly, boolean showPublic) {
        this.sections = new HashMap();
        this.friendsById = null;
        this.selectedIds = new HashSet();
        this.viewerIds = new HashSet();
        this.viewerCliques = new HashSet();
        this.excludedIds = new HashSet();
        this.excludedCliques = new HashSet();
        this.selectedFriends = new ArrayList();
        this.excludedFriends = new ArrayList();
        this.extraFriends = new LongSparseArray();
        this.friendsCallback = new CallbackDispatcher(20, this);
        // updateSectionHeaders and the string lookups below all use this context, so it is fixed
        // before any option is built.
        final Context ctx = view.getContext();
        this.context = ctx;
        this.host = host;
        AdultContentToggleListener adultContentCallback = new AdultContentToggleListener(0, this);
        // Only a weak reference is stored on the host, so the strong field assignment that follows
        // is what keeps the callback alive.
        host.listeners.add(new WeakReference(adultContentCallback));
        this.adultContentCallback = adultContentCallback;
        this.listener = listener;
        UserObject userObject = User.INSTANCE.getUserObject();
        this.userId = userObject.plurker.id;
        this.friendController = FriendController.getInstance(ctx);
        this.privacyData = sylelin;
        boolean isPremium = userObject.isPremium;
        this.recyclerView = (ObservableRecyclerView) view.findViewById(R.id.list);
        this.showAll = showAll;
        // The two launchers share one contract and differ only in the index given to
        // SelectionResultCallback, 0 for the friend picker and 1 for the clique picker.
        this.friendPickerLauncher = listener.registerForActivityResult(new b0_2(3),
                new SelectionResultCallback(this, 0));
        this.cliquePickerLauncher = listener.registerForActivityResult(new b0_2(3),
                new SelectionResultCallback(this, 1));
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                ctx.getString(R.string.privacy_all));
        // With timelinePrivacy 2 the All label gets two spaces and the default text appended,
        // coloured with the theme text colour and sized 10 dip, for example "All  default" with
        // the tail smaller.
        if (userObject.timelinePrivacy == 2) {
            SpannableStringBuilder slash = new SpannableStringBuilder(
                    " " + " " + ctx.getString(R.string.default_txt));
            slash.setSpan(new ForegroundColorSpan(ThemeColors2.textColor), 0, slash.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            slash.setSpan(
                    new AbsoluteSizeSpan(10, true), 0, slash.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.append(slash);
        }
        StyledText allOption = new StyledText(0, R.string.privacy_all, ssb, 0);
        StyledText customOption = new StyledText(R.string.privacy_custom,
                ctx.getString(R.string.privacy_custom));
        StyledText onlyMeOption = new StyledText(R.string.privacy_only_me,
                ctx.getString(R.string.privacy_only_me));
        StyledText addTofriendPickerBtn = new StyledText(0, R.string.privacy_included, 1,
                ctx.getString(R.string.privacy_included));
        StyledText addToCliquePickerBtn = new StyledText(0, R.string.privacy_cliques, 1,
                ctx.getString(R.string.privacy_cliques));
        // Order here is the display order of section 0: All, Custom, included picker, clique
        // picker, Only me.
        ArrayList values = new ArrayList();
        if (showAll) {
            values.add(allOption);
            values.add(customOption);
            values.add(addTofriendPickerBtn);
            values.add(addToCliquePickerBtn);
            values.add(onlyMeOption);
        }
        StyledText[] values2 = (StyledText[]) values.toArray(new StyledText[0]);
        StyledText publicOption = new StyledText(1, R.string.privacy_public, 0,
                ctx.getString(R.string.privacy_public));
        StyledText friendsOnlyOption = new StyledText(1, R.string.privacy_plurkfriendsonly, 2,
                ctx.getString(R.string.privacy_plurkfriendsonly));
        StyledText pornOption = new StyledText(1, R.string.privacy_porn, 2,
                ctx.getString(R.string.privacy_porn));
        // Adult is always added, so section 1 has at least this entry before the enabled filter
        // runs.
        ArrayList pornPublicValues = new ArrayList();
        if (showPublic) {
            pornPublicValues.add(publicOption);
        }
        if (showFriendsOnly) {
            pornPublicValues.add(friendsOnlyOption);
        }
        pornPublicValues.add(pornOption);
        StyledText[] groupPublicValues2 =
                (StyledText[]) pornPublicValues.toArray(new StyledText[0]);
        if (article != null) {
            pornOption.italic = article.isPorn();
        }
        int privacyOption;
        int commentsOption;
        if (sylelin != null) {
            // Example: limitedToMembers empty gives All; exactly the user's id gives Only me; the
            // user's id plus 42 gives Custom.
            ArrayList viewers = new ArrayList(sylelin.limitedToMembers);
            if (viewers.isEmpty()) {
                privacyOption = R.string.privacy_all;
            } else if (viewers.size() == 1 && viewers.contains(this.userId)) {
                privacyOption = R.string.privacy_only_me;
            } else {
                privacyOption = R.string.privacy_custom;
            }
            // Map the sylelin's comment status onto the adapter's comment option index
            int commentStatus = sylelin.commentStatus;
            // Example: status 0 maps to 0, status 2 to 1, and any other value, such as 1, to 2.
            if (commentStatus == 0) {
                commentsOption = 0;
            } else {
                commentsOption = 2;
                if (commentStatus == 2) {
                    commentsOption = 1;
                }
            }
            boolean premium = userObject.isPremium;
            List excluded = sylelin.excludedMembers;
            // A premium user keeps every entry enabled unless the sylelin is their anonymous one,
            // where section 0 and the public entry are disabled, the same as for other users.
            if (premium) {
                if (sylelin.isMyAnonymous) {
                    for (StyledText value : values2) {
                        value.enabled = false;
                    }
                    publicOption.enabled = false;
                }
            } else if (sylelin.isMyAnonymous) {
                for (StyledText value2 : values2) {
                    value2.enabled = false;
                }
                publicOption.enabled = false;
            } else if (privacyOption == R.string.privacy_custom) {
                for (StyledText option : values2) {
                    if (option.end == privacyOption) {
                        option.visible = false;
                    } else if (option.end == R.string.privacy_included) {
                        option.visible = false;
                    } else if (option.end == R.string.privacy_cliques) {
                        if (excluded.isEmpty()) {
                            option.enabled = false;
                        } else {
                            option.visible = false;
                        }
                    } else {
                        option.enabled = false;
                    }
                }
            } else {
                // For All or Only me, the matching entry gets underlined set and visible cleared
                // and every other entry is disabled; the filter below then clears underlined again
                // on every kept entry.
                for (StyledText option : values2) {
                    if (option.end == privacyOption) {
                        option.underlined = true;
                        option.visible = false;
                    } else {
                        option.enabled = false;
                    }
                }
            }
            friendsOnlyOption.italic = sylelin.replurkable;
            // Friends-only is dropped once a viewer list or a preselected friend limits who can
            // see the sylelin.
            if (!viewers.isEmpty() || initialFriend != null) {
                friendsOnlyOption.visible = false;
                friendsOnlyOption.italic = false;
            }
            // The user's own id is skipped for viewers but not for excluded ids below.
            for (Long uid : (ArrayList<Long>) viewers) {
                if (uid.longValue() != this.userId) {
                    this.selectedIds.add(uid);
                    this.viewerIds.add(uid);
                }
            }

            for (Long uid : (List<Long>) excluded) {
                this.selectedIds.add(uid);
                this.excludedIds.add(uid);
            }
            // This overrides the adult flag taken from the article above whenever a sylelin is
            // given.
            pornOption.italic = sylelin.isPorn;
        } else {
            // New sylelins start with the friends-only flag set.
            friendsOnlyOption.italic = true;
            // For a new sylelin, a given friend preselects Custom with that friend as the only
            // viewer. Otherwise privacyOption stays 0, and since selectedOptions is only written
            // when editing, nothing is preselected.
            if (initialFriend != null) {
                this.selectedFriends.add(initialFriend);
                // Custom gets visible cleared, the included picker gets underlined and visible
                // cleared, and All, the clique picker and Only me are disabled.
                for (StyledText option : values2) {
                    if (option.end == R.string.privacy_custom) {
                        option.visible = false;
                    } else if (option.end == R.string.privacy_included) {
                        option.underlined = true;
                        option.visible = false;
                    } else {
                        option.enabled = false;
                    }
                }
                privacyOption = R.string.privacy_custom;
            } else {
                privacyOption = 0;
            }
            commentsOption = 0;
        }
        // Without adult content visibility on the host, the adult option is disabled whatever the
        // sylelin or article said.
        if (!host.pornVisible) {
            pornOption.italic = false;
            pornOption.enabled = false;
        }
        // The picker entries can only be selected under Custom; the last-selectable pass below
        // depends on this.
        if (privacyOption != R.string.privacy_custom) {
            addTofriendPickerBtn.selectable = false;
            addToCliquePickerBtn.selectable = false;
        }
        // Disabled entries are dropped from the section entirely, and kept ones have underlined
        // reset before the pass that marks only the last one.
        LinkedList source2 = new LinkedList();
        for (StyledText mSection2 : values2) {
            if (mSection2.enabled) {
                mSection2.underlined = false;
                source2.add(mSection2);
            }
        }
        // Walks backwards so only the last selectable entry gets underlined. Example: All, Custom
        // and Only me enabled with the pickers not selectable marks Only me.
        for (int i = source2.size() - 1; i >= 0; --i) {
            StyledText mSection3 = (StyledText) source2.get(i);
            if (mSection3.selectable) {
                mSection3.underlined = true;
                break;
            }
        }
        StyledText[] values3 = new StyledText[source2.size()];
        source2.toArray(values3);
        this.sections.put(0, values3);
        // The same list is reused for section 1, so it must be cleared first or section 0 entries
        // would leak into it.
        source2.clear();
        for (StyledText mSection4 : groupPublicValues2) {
            if (mSection4.enabled) {
                mSection4.underlined = false;
                source2.add(mSection4);
            }
        }
        for (int i = source2.size() - 1; i >= 0; --i) {
            StyledText mSection5 = (StyledText) source2.get(i);
            if (mSection5.selectable) {
                mSection5.underlined = true;
                break;
            }
        }
        StyledText[] values4 = new StyledText[source2.size()];
        source2.toArray(values4);
        this.sections.put(1, values4);
        // The adapter is built from the finished sections, so all flag changes must happen before
        // this line.
        this.optionsAdapter = new PrivacyAdapter(ctx, this.sections, isPremium, this);
        // The chosen option and comment option are applied only when editing. A whispers sylelin
        // (case-insensitive) hides the public item.
        if (sylelin != null) {
            this.optionsAdapter.firstItemIds.put(0, privacyOption);
            boolean publicVisible = !sylelin.qualifier.equalsIgnoreCase("whispers");
            this.optionsAdapter.sortMode = commentsOption;
            // The lookup returns null when the public entry never entered section 1, for example
            // when showPublic is false, hence the check.
            StyledText publicItem =
                    (StyledText) this.optionsAdapter.itemsById.get(R.string.privacy_public);
            if (publicItem != null) {
                publicItem.visible = publicVisible;
            }
        }
        this.listAdapter = new CliqueFilterAdapter(ctx, R.layout.list_item,
                R.id.header_label, this.optionsAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        this.recyclerView.setAdapter(this.listAdapter);
        // Needs both adapters, so it runs last.
        this.updateSectionHeaders();
    }

    /**
     * Returns true when the user's email is confirmed. Otherwise it shows a screen dialog and
     * returns false so the caller can stop the action. The item name is chosen from the tab (Only
     * me, Custom, or empty for any other), and the screen name from whether a sylelin is being
     * edited.
     */
    public final boolean ensureEmailConfirmed(int tab) {
        if (!User.INSTANCE.getUser().emailConfirmed) {
            String itemName = tab == R.string.privacy_only_me
                    ? "sylelin_editor_privacy_only_me"
                    : tab == R.string.privacy_custom
                            ? "sylelin_editor_privacy_custom"
                            : "";
            String screenName = privacyData == null
                    ? "sylelin_editor_add"
                    : "sylelin_editor_edit";
            Handler handler = DialogUtils.mainHandler;
            DialogUtils.showScreenDialog(context, screenName, itemName, null, null);
            return false;
        }
        return true;
    }

    /**
     * Only acts while friendsById is null, so repeated calls after loading do nothing. It
     * registers for events at most once, then either loads the map now or reports a background
     * load and leaves the map to onMessageEvent.
     */
    public final void loadFriends() {
        if (friendsById == null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (!friendController.checkFriendData(context)) {
                listener.onBackgroundLoadStart();
            } else {
                friendsById = friendController.getFriendsAsMapWithIntegerKey(true);
                updateFriendLists();
            }
        }
    }

    /**
     * Needs friendsById already set; both callers assign it just before. Ids found in the map are
     * appended as Friend objects; unknown ones are collected and fetched in one request, keeping
     * the background load open, while with none missing the load is ended and the list redrawn.
     */
    public final void updateFriendLists() {
        HashSet<Long> missing = new HashSet<>();
        Friend friend;
        // The user's own id is skipped again here although viewerIds is built without it.
        for (Long id : (HashSet<Long>) viewerIds) {
            if (id.longValue() != userId) {
                friend = (Friend) friendsById.get(id.longValue());
                if (friend == null) {
                    missing.add(id);
                } else {
                    selectedFriends.add(friend);
                }
            }
        }

        for (Long id : (HashSet<Long>) excludedIds) {
            friend = (Friend) friendsById.get(id.longValue());
            if (friend == null) {
                missing.add(id);
            } else {
                excludedFriends.add(friend);
            }
        }

        if (!missing.isEmpty()) {
            Long[] ids = new Long[missing.size()];
            missing.toArray(ids);
            (new FetchUsersRequest(context, ids, friendsCallback)).execute();
            if (listener != null) {
                listener.onBackgroundLoadStart();
            }
        } else {
            listener.onBackgroundLoadEnd();
            optionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns ids only under Custom, and they come from excludedFriends; under any other option
     * the list is empty.
     */
    public final LinkedList getSelectedFriendIds() {
        LinkedList<Long> ids = new LinkedList<>();
        if (optionsAdapter.getFirstItemId() == R.string.privacy_custom) {
            for (Friend selectedFriend : (ArrayList<Friend>) excludedFriends) {
                ids.add(selectedFriend.id);
            }

        }
        return ids;
    }

    /**
     * Under Custom with no friends the list holds a single 0. With friends 5 and 9 it is the
     * user's id, 5, 9. Only me gives just the user's id, and All gives an empty list.
     */
    public final LinkedList getPrivacyUserIds() {
        LinkedList<Long> user_ids = new LinkedList<>();
        int option = optionsAdapter.getFirstItemId();
        if (option == R.string.privacy_custom) {
            if (selectedFriends.isEmpty()) {
                user_ids.add(0L);
            } else {
                user_ids.add(userId);
                for (Friend item : (ArrayList<Friend>) selectedFriends) user_ids.add(item.id);
            }
        } else if (option == R.string.privacy_only_me) {
            user_ids.add(userId);
        }

        return user_ids;
    }

    /**
     * The included tab uses the viewer sets and passes excludeMe true; every other tab uses the
     * excluded sets with excludeMe false. The sets are copied into lists, and extraFriends goes in
     * as a list or as null when empty.
     */
    public final Intent createFriendPickerIntent(int tab) {
        HashSet<Long> ids;
        HashSet<String> cliques;
        ArrayList<Friend> buddies;
        boolean excludeMe = false;
        if (tab == R.string.privacy_included) {
            // 包括
            ids = viewerIds;
            cliques = viewerCliques;
            excludeMe = true;
        } else {
            // 排除
            ids = excludedIds;
            cliques = excludedCliques;
        }

        ArrayList<Long> idsList = new ArrayList<>(ids);
        ArrayList<String> cliquesList = new ArrayList<>(cliques);
        if (extraFriends.size() != 0) {
            buddies = new ArrayList<>(extraFriends.size());

            for (int i = 0; i < extraFriends.size(); ++i) {
                buddies.add((Friend) extraFriends.valueAt(i));
            }

        } else {
            buddies = null;
        }

        return MultiFriendSelectorActivity.createIntent(context, 1, idsList, buddies,
                cliquesList, excludeMe);
    }

    /**
     * Rebuilds both friend lists from the direct ids plus the current members of each chosen
     * clique. The HashSet keeps an id that is both chosen and a clique member from appearing
     * twice, and ids found in neither friendsById nor extraFriends are left out.
     */
    public final void refreshCliqueMembers() {
        if (friendsById != null) {
            // 刷新選中的朋友
            CliqueController cliqueController = CliqueController.INSTANCE;
            HashSet<Long> members = new HashSet<>();
            members.addAll(viewerIds);

            for (String clique : (HashSet<String>) viewerCliques) {
                List<Long> longs = cliqueController.getCliqueMember(clique);
                if (longs != null && !longs.isEmpty()) {
                    members.addAll(longs);
                }
            }

            Friend friend;
            selectedFriends.clear();
            for (long item : members) {
                friend = (Friend) friendsById.get(item);
                if (friend == null) {
                    friend = (Friend) extraFriends.get(item);
                }

                if (friend != null) {
                    selectedFriends.add(friend);
                }
            }

            // 刷新排除的朋友
            members.clear();
            members.addAll(excludedIds);

            for (String clique : (HashSet<String>) excludedCliques) {
                List<Long> longs = cliqueController.getCliqueMember(clique);
                if (longs != null && !longs.isEmpty()) {
                    members.addAll(longs);
                }
            }

            excludedFriends.clear();
            for (long item : members) {
                friend = (Friend) friendsById.get(item);
                if (friend == null) {
                    friend = (Friend) extraFriends.get(item);
                }

                if (friend != null) {
                    excludedFriends.add(friend);
                }
            }

            optionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the privacy_who header only when showAll is on and section 0 has a selectable entry,
     * and the default header when section 1 is non-empty. Each header's position starts at the
     * adapter's item count and grows by the size of the preceding section: with no items and a
     * four-entry section 0, the headers sit at 0 and 4.
     */
    public final void updateSectionHeaders() {
        ArrayList items = new ArrayList();

        int index = 0;
        StyledText[] values;
        if (showAll && (values = (StyledText[]) sections.get(index)) != null) {
            for (StyledText value : values) {
                if (value.selectable) {
                    items.add(context.getString(R.string.privacy_who));
                    break;
                }
            }
        }

        if ((values = (StyledText[]) sections.get(1)) != null && values.length != 0) {
            items.add(context.getString(R.string.default_txt_long));
        }

        String[] names = (String[]) items.toArray(new String[0]);
        ArrayList<CliqueFilter> headers = new ArrayList<>(names.length);
        int start = optionsAdapter.items.size();

        for (int i = 0; i < names.length; ++i) {
            if (i != 0) {
                StyledText[] styledText = (StyledText[]) sections.get(i - 1);
                start += styledText.length;
            }

            headers.add(new CliqueFilter(start, names[i]));
        }

        CliqueFilter[] medias = new CliqueFilter[headers.size()];
        headers.toArray(medias);
        listAdapter.setItems(medias);
    }

    /**
     * Sets the visible flag of every entry in every section and the adapter's selectable flag to
     * the same value; the adapter is not redrawn here.
     */
    public final void setAllItemsChecked(boolean checked) {
        for (int section = 0; section < sections.size(); ++section) {
            StyledText[] mSection = (StyledText[]) sections.get(section);
            int length = mSection.length;

            for (int index = 0; index < length; ++index) {
                StyledText item = mSection[index];
                item.visible = checked;
            }
        }

        optionsAdapter.selectable = checked;
    }

    /**
     * Runs on the main thread. Code 0 reloads the friend map and resolves stored ids; other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionReorder event) {
        if (event.code == 0) {
            friendsById = friendController.getFriendsAsMapWithIntegerKey(true);
            this.updateFriendLists();
        }
    }
}
