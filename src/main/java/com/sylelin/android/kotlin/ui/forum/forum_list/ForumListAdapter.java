/*
 * Shows ForumInfoEntity rows in a RecyclerView and diffs each newly submitted list against the
 * previous one with the shared ForumListItemViewHolderDiffCallback. Each view holder gets an item
 * listener that sends go-to-forum clicks through onGoToForum to the ForumListAdapterListener given
 * at construction, so the owner decides what opening a forum means. Rows are inflated from
 * forum_list_item, checked for their four required child views, and filled by the holder's bind
 * method.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import app.binding.ForumListItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

public final class ForumListAdapter extends ListAdapter<ForumInfoEntity, ForumListItemViewHolder> {
    public static final int $stable = 8;

    /**
     * Receives the go-to-forum clicks of every row; the constructor rejects null.
     */
    private final ForumListAdapterListener listener;

    public ForumListAdapter(ForumListAdapterListener forumListAdapterListener) {
        // ListAdapter uses this callback whenever submitList is called: rows with the same forum
        // id are treated as the same item, so they are updated in place instead of removed and
        // re-added.
        super(ForumListItemViewHolderDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(forumListAdapterListener, "listener");
        this.listener = forumListAdapterListener;
    }

    private static final void onGoToForum(ForumListAdapter forumListAdapter, ForumInfoEntity forumInfoEntity) {
        Intrinsics.checkNotNullParameter(forumListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(forumInfoEntity, "forum");
        forumListAdapter.listener.onGoToForumClick(forumInfoEntity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ForumListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ForumListItemViewHolder.Companion companion = ForumListItemViewHolder.Companion;
        View viewInflate = n2_2.d(parent, R.layout.forum_list_item, parent, false);
        // id follows each lookup, so if one returns null the exception below names that view. For
        // example, if tv_forum_title is absent, id still holds R.id.tv_forum_title when the checks
        // fall through.
        int id = R.id.btn_goto_forum;
        ImageView imageView = (ImageView) AppPreferences.findChildViewById(viewInflate, R.id.btn_goto_forum);
        if (imageView != null) {
            id = R.id.tv_forum_alias;
            TextView textView = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.tv_forum_alias);
            if (textView != null) {
                id = R.id.tv_forum_title;
                TextView textView2 = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.tv_forum_title);
                if (textView2 != null) {
                    id = R.id.user_profile_btn;
                    TextView textView3 = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.user_profile_btn);
                    if (textView3 != null) {
                        ForumListItemBinding forumListItemBinding = new ForumListItemBinding((ConstraintLayout) viewInflate, imageView, textView, textView2, textView3);
                        // A listener is created for each holder. It routes clicks through the
                        // static onGoToForum, so every row reports to the same adapter listener.
                        return new ForumListItemViewHolder(forumListItemBinding, new ForumListItemListener() {
                            @Override // com.sylelin.android.kotlin.ui.forum.forum_list.ForumListItemListener
                            public void onGoToForumClick(ForumInfoEntity forumInfoEntity) {
                                onGoToForum(ForumListAdapter.this, forumInfoEntity);
                            }
                        });
                    }
                }
            }
        }
        // Reached only when one of the four required child views is missing from the inflated row
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ForumListItemViewHolder forumListItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(forumListItemViewHolder, "holder");
        // getItem reads from the most recently submitted list, and RecyclerView supplies a
        // position inside that list.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        forumListItemViewHolder.bind((ForumInfoEntity) item);
    }
}
