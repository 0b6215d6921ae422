/*
 * One listener class serves several views of an article cell. The actionKind value, fixed at
 * construction, picks which ArticleActions callback a tap triggers on the holder's clickListener.
 * The article captured at construction is passed to that callback, not one reread from the holder,
 * so a listener made for one bind keeps pointing at that article.
 */
package response;

import android.view.View;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

public final class ArticleClickListener implements View.OnClickListener {
   /**
    * Selects the callback: 0 and 6 whole cell, 1 porn mask, 2 notification, 3 forum title, 4
    * response, 5 coin send, and 7 or any other value avatar.
    */
   public final int actionKind;
   public final ArticleViewHolder holder;
   public final ArticleEntity article;

   public ArticleClickListener(ArticleViewHolder holder, ArticleEntity article, int actionKind) {
      this.actionKind = actionKind;
      this.holder = holder;
      this.article = article;
   }

   public final void onClick(View view) {
      // There is no range check, so an unexpected value such as 9 falls into default and triggers
      // the avatar action, the same as 7.
      switch (this.actionKind) {
         case 0: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onWholeCellClick(article);
            break;
         }
         case 1: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onPornMaskClick(article);
            break;
         }
         case 2: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onNotificationClick(article);
            break;
         }
         case 3: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onForumTitleClick(article);
            break;
         }
         case 4: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onResponseClick(article);
            break;
         }
         case 5: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onCoinSendClick(article);
            break;
         }
         // Kind 6 triggers the same callback as kind 0.
         case 6: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onWholeCellClick(article);
            break;
         }
         case 7: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onAvatarClick(article);
            break;
         }
         default: {
            ArticleViewHolder holder = this.holder;
            ArticleEntity article = this.article;
            holder.clickListener.onAvatarClick(article);
         }
      }

   }
}
