/*
 * Click handler shared by the option rows of ArticleBottomSheet, where an integer index picks
 * which ArticleActions callback on the sheet's listener receives the sheet's article. Each branch
 * makes one callback and then dismisses the sheet, so the sheet closes after any option is picked.
 * Indices 0 to 4 pass the whole ArticleEntity, and 5 and 6 unpack ids and profile fields first.
 * Any other index calls blockUser, and ArticleBottomSheet.show wires that path with index 7.
 */
package app.forum.article;

import android.view.View;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

import kotlin.jvm.internal.Intrinsics;
import response.ArticleActions;

public final class ArticleActionListener implements View.OnClickListener {
    // Index of the sheet action this listener runs
    public final int action;
    public final ArticleBottomSheet sheet;

    public ArticleActionListener(ArticleBottomSheet articleBottomSheet, int action) {
        this.action = action;
        this.sheet = articleBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                // Throws if the sheet reference is null, before any callback runs or the sheet is
                // dismissed.
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                articleBottomSheet.listener.editArticle(articleBottomSheet.article);
                articleBottomSheet.dismiss();
                break;
            }
            case 1: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                articleBottomSheet.listener.shareArticle(articleBottomSheet.article);
                articleBottomSheet.dismiss();
                break;
            }
            case 2: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                articleBottomSheet.listener.copyLink(articleBottomSheet.article);
                articleBottomSheet.dismiss();
                break;
            }
            case 3: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                articleBottomSheet.listener.copyContent(articleBottomSheet.article);
                articleBottomSheet.dismiss();
                break;
            }
            case 4: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                articleBottomSheet.listener.deleteArticle(articleBottomSheet.article);
                articleBottomSheet.dismiss();
                break;
            }
            case 5: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                ArticleEntity articleEntity = articleBottomSheet.article;
                Long forumId = articleEntity.getForumId();
                // A missing forum id is replaced by -1 so the callback always gets a primitive
                // long. For example, a null forumId yields openAbuseDialog(-1, articleId, null).
                // The article id stays a nullable Long, and the third argument is always null on
                // this path.
                long longValue = forumId != null ? forumId.longValue() : -1L;
                Long articleId = articleEntity.getArticleId();
                articleBottomSheet.listener.openAbuseDialog(longValue, articleId, null);
                articleBottomSheet.dismiss();
                break;
            }
            case 6: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                ArticleEntity articleEntity = articleBottomSheet.article;
                Long userId = articleEntity.getUserId();
                // As in case 5, a null user id becomes -1.
                long longValue = userId != null ? userId.longValue() : -1L;
                String displayName = articleEntity.getDisplayName();
                // A null display name or avatar becomes an empty string, so openIgnoreDialog never
                // receives null text.
                if (displayName == null) {
                    displayName = "";
                }
                String avatar = articleEntity.getAvatar();
                if (avatar == null) {
                    avatar = "";
                }
                ArticleActions articleActions = articleBottomSheet.listener;
                // The avatar is passed before the display name, the reverse of the order in which
                // they are read above.
                articleActions.openIgnoreDialog(longValue, avatar, displayName);
                articleBottomSheet.dismiss();
                break;
            }
            // Every index above 6 lands here.
            default: {
                ArticleBottomSheet articleBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(articleBottomSheet, "this$0");
                articleBottomSheet.listener.blockUser(articleBottomSheet.article);
                articleBottomSheet.dismiss();
                break;
            }
        }
    }
}
