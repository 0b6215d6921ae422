/*
 * Supplies DiffUtil the two answers it needs for a pair of list items: whether they are the same
 * entry (areItemsTheSame) and, if so, whether their shown contents match (areContentsTheSame).
 * Both methods switch on the same kind and cast both items, so one instance serves one item type
 * only. Most kinds decide sameness by reference or by an id and decide contents by equals. The
 * search kinds route both questions through areSearchItemsSame, and kind 1 answers false to both.
 */
package app.timeline3;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import app.forum.article.BottomSheetOptions;
import app.forum.article.SylelinBottomSheetOptions;
import app.forum.article.LikeUserModel;
import app.profile.model.SylelinEntity;
import timeline.item.TimelineItem;

import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.RuleEntity;

import app.search.SearchListHeader;
import app.search.SearchListItem;
import app.search.SearchListUiState;

/**
 * One DiffUtil callback serves many lists, and kind fixes the item type. 0 is SylelinEntity, 1
 * TimelineItem, 2 to 4 SearchListUiState, 5 BlockUserEntity, 6 SylelinBottomSheetOptions and 7
 * BottomSheetOptions. 8 and 10 are String, 9 RuleEntity, 11 ArticleEntity, 12 ResponseEntity, and
 * any other value LikeUserModel. Items of another type fail the cast with ClassCastException.
 */
public final class TimelineDiffCallback extends DiffUtil.ItemCallback {
    // selects which item type this callback compares
    public final int kind;

    /**
     * Nothing ties kind to the items passed in later; the casts in each method are the only check.
     */
    public TimelineDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted, and a false answer makes
     * the row rebind.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Each case here must stay paired with the case of the same kind in areItemsTheSame, since
        // DiffUtil asks both questions of one pair.
        switch (this.kind) {
            case 0:
                SylelinEntity sylelinEntity = (SylelinEntity) oldItem;
                SylelinEntity sylelinEntity2 = (SylelinEntity) newItem;
                // A null item passes the cast above, so these checks are where a null fails.
                Intrinsics.checkNotNullParameter(sylelinEntity, "oldItem");
                Intrinsics.checkNotNullParameter(sylelinEntity2, "newItem");
                // Contents match exactly when SylelinEntity.equals says so.
                return sylelinEntity.equals(sylelinEntity2);
            case 1:
                TimelineItem timelineItem = (TimelineItem) oldItem;
                TimelineItem timelineItem2 = (TimelineItem) newItem;
                Intrinsics.checkNotNullParameter(timelineItem, "oldItem");
                Intrinsics.checkNotNullParameter(timelineItem2, "newItem");
                // Always false, and areItemsTheSame is also false for this kind, so DiffUtil never
                // matches two TimelineItem entries: each old one counts as removed and each new
                // one as inserted.
                return false;
            case 2:
                SearchListUiState searchListUiState = (SearchListUiState) oldItem;
                SearchListUiState searchListUiState2 = (SearchListUiState) newItem;
                Intrinsics.checkNotNullParameter(searchListUiState, "oldItem");
                Intrinsics.checkNotNullParameter(searchListUiState2, "newItem");
                // Kinds 2 to 4 give the same answer to both questions, so a search item that keeps
                // its id counts as unchanged even when its other fields differ.
                return areSearchItemsSame(searchListUiState, searchListUiState2);
            case 3:
                SearchListUiState searchListUiState3 = (SearchListUiState) oldItem;
                SearchListUiState searchListUiState4 = (SearchListUiState) newItem;
                Intrinsics.checkNotNullParameter(searchListUiState3, "oldItem");
                Intrinsics.checkNotNullParameter(searchListUiState4, "newItem");
                return areSearchItemsSame(searchListUiState3, searchListUiState4);
            case 4:
                SearchListUiState searchListUiState5 = (SearchListUiState) oldItem;
                SearchListUiState searchListUiState6 = (SearchListUiState) newItem;
                Intrinsics.checkNotNullParameter(searchListUiState5, "oldItem");
                Intrinsics.checkNotNullParameter(searchListUiState6, "newItem");
                return areSearchItemsSame(searchListUiState5, searchListUiState6);
            case 5:
                BlockUserEntity blockUserEntity = (BlockUserEntity) oldItem;
                BlockUserEntity blockUserEntity2 = (BlockUserEntity) newItem;
                Intrinsics.checkNotNullParameter(blockUserEntity, "oldItem");
                Intrinsics.checkNotNullParameter(blockUserEntity2, "newItem");
                return blockUserEntity.equals(blockUserEntity2);
            case 6:
                SylelinBottomSheetOptions options = (SylelinBottomSheetOptions) oldItem;
                SylelinBottomSheetOptions options2 = (SylelinBottomSheetOptions) newItem;
                Intrinsics.checkNotNullParameter(options, "oldItem");
                Intrinsics.checkNotNullParameter(options2, "newItem");
                return options.equals(options2);
            case 7:
                BottomSheetOptions bottomSheetOptions = (BottomSheetOptions) oldItem;
                BottomSheetOptions bottomSheetOptions2 = (BottomSheetOptions) newItem;
                Intrinsics.checkNotNullParameter(bottomSheetOptions, "oldItem");
                Intrinsics.checkNotNullParameter(bottomSheetOptions2, "newItem");
                return bottomSheetOptions.equals(bottomSheetOptions2);
            case 8:
                String oldText = (String) oldItem;
                String newText = (String) newItem;
                Intrinsics.checkNotNullParameter(oldText, "oldItem");
                Intrinsics.checkNotNullParameter(newText, "newItem");
                // Kinds 8 and 10 compare strings by value for both questions, so an equal string
                // is one unchanged item.
                return oldText.equals(newText);
            case 9:
                RuleEntity ruleEntity = (RuleEntity) oldItem;
                RuleEntity ruleEntity2 = (RuleEntity) newItem;
                Intrinsics.checkNotNullParameter(ruleEntity, "oldItem");
                Intrinsics.checkNotNullParameter(ruleEntity2, "newItem");
                return ruleEntity.equals(ruleEntity2);
            case 10:
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                Intrinsics.checkNotNullParameter(oldString, "oldItem");
                Intrinsics.checkNotNullParameter(newString, "newItem");
                return oldString.equals(newString);
            case 11:
                ArticleEntity articleEntity = (ArticleEntity) oldItem;
                ArticleEntity articleEntity2 = (ArticleEntity) newItem;
                Intrinsics.checkNotNullParameter(articleEntity, "oldItem");
                Intrinsics.checkNotNullParameter(articleEntity2, "newItem");
                // Contents use full equals, while sameness below goes by articleId alone.
                return articleEntity.equals(articleEntity2);
            case 12:
                ResponseEntity responseEntity = (ResponseEntity) oldItem;
                ResponseEntity responseEntity2 = (ResponseEntity) newItem;
                Intrinsics.checkNotNullParameter(responseEntity, "oldItem");
                Intrinsics.checkNotNullParameter(responseEntity2, "newItem");
                // Only eight fields count as content. articleId, content, reactions, reactionCount
                // and isHide are compared null-safely, and type, coinCount and role with !=. A
                // response whose content text changes is rebound; a change in any other field
                // leaves it alone.
                if (!Intrinsics.areEqual(responseEntity.getArticleId(), responseEntity2.getArticleId()) || !Intrinsics.areEqual(responseEntity.getContent(), responseEntity2.getContent()) || !Intrinsics.areEqual(responseEntity.getReactions(), responseEntity2.getReactions()) || !Intrinsics.areEqual(responseEntity.getReactionCount(), responseEntity2.getReactionCount()) || responseEntity.getType() != responseEntity2.getType() || !Intrinsics.areEqual(responseEntity.isHide(), responseEntity2.isHide()) || responseEntity.getCoinCount() != responseEntity2.getCoinCount() || responseEntity.getRole() != responseEntity2.getRole()) {
                    return false;
                }
                return true;
            default:
                LikeUserModel likeUserModel = (LikeUserModel) oldItem;
                LikeUserModel likeUserModel2 = (LikeUserModel) newItem;
                Intrinsics.checkNotNullParameter(likeUserModel, "oldItem");
                Intrinsics.checkNotNullParameter(likeUserModel2, "newItem");
                // Full equals decides contents; matching by userId happens in areItemsTheSame.
                return likeUserModel.equals(likeUserModel2);
        }
    }

    /**
     * Tells whether two items are the same entry. Only pairs that pass are handed to
     * areContentsTheSame, and a false answer means a removal plus an insertion rather than an
     * update.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                SylelinEntity sylelinEntity = (SylelinEntity) oldItem;
                SylelinEntity sylelinEntity2 = (SylelinEntity) newItem;
                Intrinsics.checkNotNullParameter(sylelinEntity, "oldItem");
                Intrinsics.checkNotNullParameter(sylelinEntity2, "newItem");
                // Ad rows never match, so an ad is removed and reinserted rather than updated in
                // place. Two ad-free entities match on id alone: ids 7 and 7 give true, and any
                // two ad-free entities with id -1 also match each other.
                if (sylelinEntity.nativeAdView == null && sylelinEntity2.nativeAdView == null && sylelinEntity.id == sylelinEntity2.id) {
                    return true;
                }
                return false;
            case 1:
                TimelineItem timelineItem = (TimelineItem) oldItem;
                TimelineItem timelineItem2 = (TimelineItem) newItem;
                Intrinsics.checkNotNullParameter(timelineItem, "oldItem");
                Intrinsics.checkNotNullParameter(timelineItem2, "newItem");
                return false;
            case 2:
                SearchListUiState searchListUiState = (SearchListUiState) oldItem;
                SearchListUiState searchListUiState2 = (SearchListUiState) newItem;
                Intrinsics.checkNotNullParameter(searchListUiState, "oldItem");
                Intrinsics.checkNotNullParameter(searchListUiState2, "newItem");
                return areSearchItemsSame(searchListUiState, searchListUiState2);
            case 3:
                SearchListUiState searchListUiState3 = (SearchListUiState) oldItem;
                SearchListUiState searchListUiState4 = (SearchListUiState) newItem;
                Intrinsics.checkNotNullParameter(searchListUiState3, "oldItem");
                Intrinsics.checkNotNullParameter(searchListUiState4, "newItem");
                return areSearchItemsSame(searchListUiState3, searchListUiState4);
            case 4:
                SearchListUiState searchListUiState5 = (SearchListUiState) oldItem;
                SearchListUiState searchListUiState6 = (SearchListUiState) newItem;
                Intrinsics.checkNotNullParameter(searchListUiState5, "oldItem");
                Intrinsics.checkNotNullParameter(searchListUiState6, "newItem");
                return areSearchItemsSame(searchListUiState5, searchListUiState6);
            case 5:
                BlockUserEntity blockUserEntity = (BlockUserEntity) oldItem;
                BlockUserEntity blockUserEntity2 = (BlockUserEntity) newItem;
                Intrinsics.checkNotNullParameter(blockUserEntity, "oldItem");
                Intrinsics.checkNotNullParameter(blockUserEntity2, "newItem");
                // Kinds 5, 6, 7 and 9 decide sameness by reference, so only the very same instance
                // matches. An equal copy from a reload counts as a removal plus an insertion, even
                // though its contents would compare equal.
                if (blockUserEntity == blockUserEntity2) {
                    return true;
                }
                return false;
            case 6:
                SylelinBottomSheetOptions options = (SylelinBottomSheetOptions) oldItem;
                SylelinBottomSheetOptions options2 = (SylelinBottomSheetOptions) newItem;
                Intrinsics.checkNotNullParameter(options, "oldItem");
                Intrinsics.checkNotNullParameter(options2, "newItem");
                if (options == options2) {
                    return true;
                }
                return false;
            case 7:
                BottomSheetOptions bottomSheetOptions = (BottomSheetOptions) oldItem;
                BottomSheetOptions bottomSheetOptions2 = (BottomSheetOptions) newItem;
                Intrinsics.checkNotNullParameter(bottomSheetOptions, "oldItem");
                Intrinsics.checkNotNullParameter(bottomSheetOptions2, "newItem");
                if (bottomSheetOptions == bottomSheetOptions2) {
                    return true;
                }
                return false;
            case 8:
                String oldText = (String) oldItem;
                String newText = (String) newItem;
                Intrinsics.checkNotNullParameter(oldText, "oldItem");
                Intrinsics.checkNotNullParameter(newText, "newItem");
                // For strings, both questions get the same answer.
                if (oldText.equals(newText)) {
                    return true;
                }
                return false;
            case 9:
                RuleEntity ruleEntity = (RuleEntity) oldItem;
                RuleEntity ruleEntity2 = (RuleEntity) newItem;
                Intrinsics.checkNotNullParameter(ruleEntity, "oldItem");
                Intrinsics.checkNotNullParameter(ruleEntity2, "newItem");
                if (ruleEntity == ruleEntity2) {
                    return true;
                }
                return false;
            case 10:
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                Intrinsics.checkNotNullParameter(oldString, "oldItem");
                Intrinsics.checkNotNullParameter(newString, "newItem");
                if (oldString.equals(newString)) {
                    return true;
                }
                return false;
            case 11:
                ArticleEntity articleEntity = (ArticleEntity) oldItem;
                ArticleEntity articleEntity2 = (ArticleEntity) newItem;
                Intrinsics.checkNotNullParameter(articleEntity, "oldItem");
                Intrinsics.checkNotNullParameter(articleEntity2, "newItem");
                // Compared null-safely, so two articles whose ids are both null count as one
                // entry.
                return Intrinsics.areEqual(articleEntity.getArticleId(), articleEntity2.getArticleId());
            case 12:
                ResponseEntity responseEntity = (ResponseEntity) oldItem;
                ResponseEntity responseEntity2 = (ResponseEntity) newItem;
                Intrinsics.checkNotNullParameter(responseEntity, "oldItem");
                Intrinsics.checkNotNullParameter(responseEntity2, "newItem");
                // Sameness is decided by responseId only, null-safely, as with articles.
                return Intrinsics.areEqual(responseEntity.getResponseId(), responseEntity2.getResponseId());
            default:
                LikeUserModel likeUserModel = (LikeUserModel) oldItem;
                LikeUserModel likeUserModel2 = (LikeUserModel) newItem;
                Intrinsics.checkNotNullParameter(likeUserModel, "oldItem");
                Intrinsics.checkNotNullParameter(likeUserModel2, "newItem");
                Long oldUserId = likeUserModel.userId;
                long newId = -1;
                // A null userId is read as -1. For example, ids 12 and 12 give true, while null
                // and 12 compare -1 with 12 and give false. A null id matches both another null
                // and an explicit -1.
                long oldId = oldUserId != null ? oldUserId.longValue() : -1;
                Long newUserId = likeUserModel2.userId;
                if (newUserId != null) {
                    newId = newUserId.longValue();
                }
                if (oldId == newId) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Shared by kinds 2 to 4 for both questions. A header matches only another header, by full
     * equals, and an item matches only another item, by null-safe id; any other pairing is false.
     * For example, two items with equal ids match even if their other fields differ, while an item
     * against a header gives false.
     */
    public final boolean areSearchItemsSame(SearchListUiState searchListUiState, SearchListUiState searchListUiState2) {
        if (searchListUiState instanceof SearchListHeader) {
            SearchListHeader searchListHeader = (SearchListHeader) searchListUiState;
            if (searchListUiState2 instanceof SearchListHeader) {
                return searchListHeader.equals((SearchListHeader) searchListUiState2);
            }
            return false;
        } else if (!(searchListUiState instanceof SearchListItem) || !(searchListUiState2 instanceof SearchListItem)) {
            return false;
        } else {
            // A null id on both sides counts as a match.
            return Intrinsics.areEqual(((SearchListItem) searchListUiState).id, ((SearchListItem) searchListUiState2).id);
        }
    }
}
