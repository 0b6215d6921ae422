/*
 * Tells ListAdapter how to compare ForumInfoEntity rows. Two rows are the same item when their
 * forum ids match, and they have the same contents when id, name, title and background image all
 * match. A missing forum reads as null in every field, so two entries without a forum count as the
 * same item with the same contents. The callback holds no state, so one shared INSTANCE serves
 * every adapter.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import androidx.recyclerview.widget.DiffUtil;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ForumListItemViewHolderDiffCallback extends DiffUtil.ItemCallback<ForumInfoEntity> {
    public static final int $stable = 0;
    public static final ForumListItemViewHolderDiffCallback INSTANCE = new ForumListItemViewHolderDiffCallback();

    private ForumListItemViewHolderDiffCallback() {
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(ForumInfoEntity forumInfoEntity, ForumInfoEntity forumInfoEntity2) {
        Intrinsics.checkNotNullParameter(forumInfoEntity, "oldItem");
        Intrinsics.checkNotNullParameter(forumInfoEntity2, "newItem");
        ForumEntity forum = forumInfoEntity.getForum();
        ForumEntity forum2 = forumInfoEntity2.getForum();
        // For example, the same id and name with a changed title gives false here, so the row is
        // rebound in place rather than removed and re-added.
        return Intrinsics.areEqual(forum != null ? forum.getForumId() : null, forum2 != null ? forum2.getForumId() : null) && Intrinsics.areEqual(forum != null ? forum.getName() : null, forum2 != null ? forum2.getName() : null) && Intrinsics.areEqual(forum != null ? forum.getTitle() : null, forum2 != null ? forum2.getTitle() : null) && Intrinsics.areEqual(forum != null ? forum.getBackgroundImage() : null, forum2 != null ? forum2.getBackgroundImage() : null);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(ForumInfoEntity forumInfoEntity, ForumInfoEntity forumInfoEntity2) {
        Intrinsics.checkNotNullParameter(forumInfoEntity, "oldItem");
        Intrinsics.checkNotNullParameter(forumInfoEntity2, "newItem");
        ForumEntity forum = forumInfoEntity.getForum();
        // The ids are Long objects; areEqual compares them with equals, so equal ids match by
        // value even when they are different objects.
        Long forumId = forum != null ? forum.getForumId() : null;
        ForumEntity forum2 = forumInfoEntity2.getForum();
        return Intrinsics.areEqual(forumId, forum2 != null ? forum2.getForumId() : null);
    }
}
