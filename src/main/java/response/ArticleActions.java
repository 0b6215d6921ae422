/*
 * Gathers every action an article cell can request, adding per-article callbacks to the inherited
 * abuse, join-forum and ignore-user ones. ArticleViewHolder keeps one instance as clickListener,
 * and this package's click listeners and the article bottom sheet forward taps to it.
 */
package response;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

public interface ArticleActions extends AbuseActions, JoinForumActions, IgnoreUserActions {
   void blockUser(ArticleEntity article);

   void copyContent(ArticleEntity article);

   void copyLink(ArticleEntity article);

   void deleteArticle(ArticleEntity article);

   void editArticle(ArticleEntity article);

   void onAvatarClick(ArticleEntity article);

   void onCoinSendClick(ArticleEntity article);

   void onForumTitleClick(ArticleEntity article);

   void onLikeClick(ArticleEntity article, boolean liked);

   void onNotificationClick(ArticleEntity article);

   /**
    * Takes only the tag text, not an article; ArticleViewHolder forwards hashtag taps from
    * rendered content here.
    */
   void onSylelinHashTagClick(String hashTag);

   void onPornMaskClick(ArticleEntity article);

   void onResponseClick(ArticleEntity article);

   void onWholeCellClick(ArticleEntity article);

   void shareArticle(ArticleEntity article);
}
