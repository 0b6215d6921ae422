package com.google.android.gms.internal.atv_ads_framework;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.adapter.DialogUtils;
import app.adapter.SearchSuggestView;
import app.ads.ClickDispatcher;
import app.common2.TaggedHolder;
import app.model5.SylelinRequest;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.sylelin.android.R;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import clique.UpdateCliqueRequest;

/**
 * The app's two-part bindings and pairs (u is the root or first value, v the inner view or
 * second value) and the small callbacks built the same way; t says which one it is.
 * Kind 20 renames (or removes) a bookmark tag once its request finishes; kind 24 continues the
 * crash report chain, which keeps every report on the device; kind 25 closes a clique's manage screen once its
 * members are kept.
 */
public final class f0_2 implements UpdateCliqueCallback, SuccessContinuation {
    public final int t;
    /** The binding's root view, where it differs from u (the official timeline screen); else null. */
    public final View root;
    public final Object u;
    public final Object v;
    /** For the tag callback: whether the tag was deleted rather than renamed. */
    public final boolean w;

    public f0_2(int kind, Object u, Object v) {
        this(kind, u, v, false);
    }

    public f0_2(int kind, Object u, Object v, boolean flag) {
        this.t = kind;
        this.root = null;
        this.u = u;
        this.v = v;
        this.w = flag;
    }

    /** A screen binding whose root holds both views. */
    public f0_2(View root, Object u, Object v) {
        this.t = 0;
        this.root = root;
        this.u = u;
        this.v = v;
        this.w = false;
    }

    /**
     * Kind 20: the tag request of the bookmark tag popup (u, the popup's click dispatcher) has
     * finished. On success the screen renames the tag to v and the popup closes; otherwise it
     * stays open for another try and an error shows.
     */
    @Override
    public void onFinish(SylelinRequest request) {
        if (this.t == 25) {
            onCliqueUpdated(request);
            return;
        }
        if (this.t != 20) {
            throw new IllegalStateException("f0_2 kind " + this.t + " is no request listener");
        }
        SearchSuggestView popup = (SearchSuggestView) ((ClickDispatcher) this.u).payload;
        SearchSuggestView.setExpanded(popup, false);
        if (request.failed == SylelinRequest.SUCCESS) {
            TaggedHolder tag = (TaggedHolder) popup.initialData;
            tag.onTagEdited((String) this.v, this.w);
            // The user's tags are read again, so the suggestions show the renamed or removed tag.
            ((BookmarkTimelineActivity) tag.second).getViewModel().startLoad();
            popup.dismiss();
        } else {
            DialogUtils.showToast(popup.context, popup.context.getString(R.string.err_general),
                    Toast.LENGTH_LONG);
        }
    }

    /**
     * Kind 25: a clique's members were sent from its manage screen (u, the CliqueInfoManageActivity;
     * v, the CliqueController). Once kept, the clique cache is dropped and the screen closes;
     * otherwise an error shows and the screen stays for another try.
     */
    private void onCliqueUpdated(SylelinRequest request) {
        CliqueInfoManageActivity activity = (CliqueInfoManageActivity) this.u;
        activity.loadingView.setVisibility(View.GONE);
        if (request.failed == SylelinRequest.SUCCESS && ((UpdateCliqueRequest) request).updated) {
            ((CliqueController) this.v).clearList();
            if (activity.pageType == 0) {
                DialogUtils.showToast(activity, activity.getString(R.string.clique_created), Toast.LENGTH_LONG);
            }
            activity.finish();
        } else {
            DialogUtils.showToast(activity, activity.getString(R.string.err_general), Toast.LENGTH_LONG);
        }
    }

    /**
     * Kind 24: the crash report settings have loaded. Crash reports stay on the device, so the
     * chain ends here with nothing sent.
     */
    @Override
    public Task then(Object settings) {
        if (this.t != 24) {
            throw new IllegalStateException("f0_2 kind " + this.t + " is no task continuation");
        }
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send cached reports");
        } else {
            Log.d("FirebaseCrashlytics", "Crash reports are kept on the device");
        }
        return Tasks.forResult(null);
    }
}
