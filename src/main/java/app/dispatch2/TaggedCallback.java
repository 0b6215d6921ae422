/*
 * Routes two kinds of callbacks through one object, choosing behaviour by the integer kind. When a
 * request finishes, kind 6 removes an emoticon from a hot-emoticons list, and kind 7 appends a
 * page of user search results and publishes a load-more mode. Every other kind reloads
 * announcements from the local database into the preload list. On a height change, kind 16 records
 * a new height on an emoticon keyboard helper, and any other kind records it on an editor input
 * host. The target and payload fields are untyped and cast per kind, so whoever constructs the
 * callback must pair the kind with matching object types.
 */
package app.dispatch2;

import app.emoticon.SwitchActionLambda;

import app.emoticon.EmoticonHost;

import keyboard.EmoticonKeyboardHelper;

import app.emoticon2.HotEmoticonsFragment;

import app.emoticon2.HotEmoViewHolder;

import app.emoticon2.EmoticonPicker;

import app.util3.EmptyList;

import app.forum.action.LoadMoreMode;

import app.forum.action.PlurkerSearchLoader;

import app.forum.action.SearchCategory;

import app.forum.action.SearchViewModel;

import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.M_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.model5.OnFinishListener;

import app.model5.SylelinRequest;

import app.analytics.AnalyticsHelper;

import app.widget.OnSelectionChangedListener;

import app.content.ContentItem;

import app.content.PreloadManager;

import com.sylelin.android.data.AnnouncementStore;

import kotlin.jvm.functions.Function0;

import sylelin.request.RedeemOrUserSearchRequest;

import app.editor.input2.EditorInputHost;

public final class TaggedCallback implements OnSelectionChangedListener, OnFinishListener {

    // selects which callback behaviour this instance performs
    public final int kind;

    /**
     * Both fields are cast to different types depending on kind, so a mismatched pair only fails
     * with a ClassCastException when the callback fires.
     */
    public final Object target;
    public final Object payload;
    public TaggedCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Fixes kind to 7, with the loader as target and the view model as payload, so onFinish takes
     * the search-results path.
     */
    public TaggedCallback(PlurkerSearchLoader loader, SearchViewModel sourceViewModel) {
        this.kind = 7;
        SearchCategory category = SearchCategory.SYLELIN;
        this.target = loader;
        this.payload = sourceViewModel;
    }
    @Override
    public final void onFinish(SylelinRequest request) {
        // Only kinds 6 and 7 have their own branches; every other kind falls to default, which
        // expects a Context target and a Function0 payload.
        switch (kind) {
            case 6 -> {
                HotEmoViewHolder holder = (HotEmoViewHolder) payload;
                HotEmoticonsFragment fragment = holder.adapter;
                if (!fragment.isAdded()) {
                    return;
                }
                // The value 8 is View.GONE, and the loading indicator is hidden before the failure
                // check, so it disappears on failure too.
                fragment.loadingView.setVisibility(8);
                if (request.failed != 0) {
                    return;
                }
                // Only the first emoticon whose hashId equals the target string is removed, and
                // null entries are skipped; breaking straight after the removal avoids walking
                // shifted indices.
                for (int i = 0; i < fragment.emoticons.size(); i++) {
                    Emos emos = (Emos) fragment.emoticons.get(i);
                    if (emos == null) {
                        continue;
                    }
                    String hashId = emos.hashId;
                    if (((String) target).equals(hashId)) {
                        fragment.emoticons.remove(i);
                        break;
                    }
                }
                // The host is refreshed only when callbacks is non-null, and it is cast to
                // EmoticonManagerActivity.
                holder.hotEmo.isAdded = false;
                fragment.adapter.notifyDataSetChanged();
                EmoticonHost callbacks = fragment.callbacks;
                if (callbacks != null) {
                    ((EmoticonManagerActivity) callbacks).refreshInactiveTab();
                }
            }
            case 7 -> {
                PlurkerSearchLoader loader = (PlurkerSearchLoader) target;
                SearchViewModel vm = (SearchViewModel) payload;
                SearchCategory category = SearchCategory.PLURKER;
                SylelinRequest req = loader.requestJob;
                // Only a successful request updates the results, but requestJob is cleared
                // afterwards whether or not it succeeded.
                if (req != null && req.failed == 0) {
                    FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                    AnalyticsHelper.logEventWith(new SwitchActionLambda(5, req, loader), "search");
                    List result = null;
                    RedeemOrUserSearchRequest redeemReq = loader.requestJob;
                    if (redeemReq != null) {
                        // The result list is copied, and a missing requestJob falls back to the
                        // empty list.
                        result = new ArrayList((ArrayList) redeemReq.result);
                    }
                    if (result == null) {
                        result = EmptyList.INSTANCE;
                    }
                    int newCount = result.size();
                    if (newCount == 0) {
                        loader.pageIndex = -1;
                    } else {
                        loader.items.addAll(result);
                        loader.pageIndex += newCount;
                    }
                    LoadMoreMode mode = loader.pageIndex == -1 ? LoadMoreMode.NoMoreResult : LoadMoreMode.LoadMoreAuto;
                    Map loadMoreMap = (Map) vm.liveDataByCategory;
                    // The mode is posted through k only if the view model's map holds an entry for
                    // the PLURKER category.
                    M_2 live = (M_2) loadMoreMap.get(category);
                    if (live != null) {
                        live.k(mode);
                    }
                }
                loader.requestJob = null;
            }
            default -> {
                Context ctx = (Context) target;
                // On success, pending is rebuilt from the announcements table, newest anno_id
                // first. Column 1 holds the JSON and column 3 the status copied into flags; rows
                // whose JSON fails to parse are skipped.
                if (request.failed == 0) {
                    AnnouncementStore store = new AnnouncementStore(ctx);
                    ArrayList pending = PreloadManager.pending;
                    pending.clear();
                    ArrayList loaded = new ArrayList<>();
                    Cursor cursor = store.database.query("announcements", null, null, null, null, null, "anno_id DESC");
                    while (cursor.moveToNext()) {
                        short status = cursor.getShort(3);
                        String json = cursor.getString(1);
                        try {
                            ContentItem item = new ContentItem(new JSONObject(json));
                            item.flags = status;
                            loaded.add(item);
                        } catch (JSONException e) {
                            // malformed announcements are skipped
                        }
                    }
                    cursor.close();
                    // Pending is cleared before the query and filled only after the cursor closes,
                    // so it stays empty during the read.
                    pending.addAll(loaded);
                    // The initialized flag and the payload callback are set only on success, while
                    // the loader is cleared in either case.
                    PreloadManager.initialized = true;
                    ((Function0) payload).invoke();
                }
                PreloadManager.loader = null;
            }
        }
    }
    @Override
    public final void onSelectionChanged(int height, boolean visible) {
        if (kind == 16) {
            EmoticonKeyboardHelper helper = (EmoticonKeyboardHelper) target;
            if (!visible) {
                // When visible is false, height is subtracted from the layout's default height;
                // for example 1200 minus 500 gives 700. The result is stored and pushed to the
                // picker's halfScreenHeight only if it changed.
                int newHeight = ((CustomRootLayout) payload).getDefaultHeight() - height;
                if (helper.savedHeight != newHeight) {
                    helper.savedHeight = newHeight;
                    ((EmoticonPicker) helper.picker).halfScreenHeight = newHeight;
                }
            }
        } else {
            CustomRootLayout layout = (CustomRootLayout) target;
            EditorInputHost helper = (EditorInputHost) payload;
            if (!visible) {
                int defHeight = layout.getDefaultHeight();
                // Uses the same derivation as the kind-16 branch, storing the result in
                // keyboardHeight and copying it to the emoticon selector only when it differs.
                int newHeight = defHeight - height;
                int oldHeight = helper.keyboardHeight;
                if (oldHeight != newHeight) {
                    helper.keyboardHeight = newHeight;
                    helper.getEmoticonSelector().halfScreenHeight = helper.keyboardHeight;
                }
            }
        }
    }
}
