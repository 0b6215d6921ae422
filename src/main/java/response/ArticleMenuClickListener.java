/*
 * Opens the article's options bottom sheet when the more button is tapped. Each tap builds a new
 * ArticleBottomSheet from the holder's context, the canEdit flag, the article, the article's user
 * role and the holder's ArticleActions. It stores the sheet in holder.articleDialog, starts its
 * rotation animators on moreButton, and then shows it.
 */
package response;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.forum.article.ArticleBottomSheet;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

public final class ArticleMenuClickListener implements View.OnClickListener {
   public final ArticleViewHolder holder;
   public final boolean canEdit;
   public final ArticleEntity article;
   public final AppCompatImageView moreButton;

   public ArticleMenuClickListener(ArticleViewHolder holder, boolean canEdit, ArticleEntity article, AppCompatImageView moreButton) {
      this.holder = holder;
      this.canEdit = canEdit;
      this.article = article;
      this.moreButton = moreButton;
   }

   public final void onClick(View view) {
      ArticleViewHolder holder = this.holder;
      ArticleEntity article = this.article;
      AppCompatImageView moreButton = this.moreButton;
      Context context = holder.itemView.getContext();
      ForumRole role = article.getUserRole();
      ArticleActions actions = holder.clickListener;
      boolean canEdit = this.canEdit;
      // Stored on the holder first, replacing any sheet from an earlier tap, so the holder
      // references the sheet now being shown.
      holder.articleDialog = new ArticleBottomSheet(context, canEdit, article, role, actions);
      // Runs before show(), anchored on the more button captured when the listener was made.
      holder.articleDialog.initRotationAnimators(moreButton);
      ArticleBottomSheet dialog = holder.articleDialog;
      dialog.show();
   }
}
