/*
 * Click listener that reports a like on an article, passing the liked flag captured when the
 * listener was built. Kind 0 calls the owner directly as an ArticleActionHandler. Any other kind
 * reaches the handler through the owner ArticleViewHolder's clickListener.
 */
package app.response2;

import android.view.View;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

import kotlin.jvm.internal.Intrinsics;
import response.ArticleViewHolder;

public final class LikeClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Cast by kind on every click. It must be an ArticleActionHandler for kind 0 and an
     * ArticleViewHolder otherwise, or a ClassCastException follows.
     */
    public final Object owner;

    public final ArticleEntity item;

    /**
     * Forwarded as given: the handler receives the state fixed at construction, and it is not read
     * again.
     */
    public final boolean isLiked;

    public LikeClickListener(Object owner, ArticleEntity articleEntity, boolean isLiked, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = articleEntity;
        this.isLiked = isLiked;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArticleActionHandler articleActionHandler = (ArticleActionHandler) this.owner;
                Intrinsics.checkNotNullParameter(articleActionHandler, "$articleClickListener");
                ArticleEntity articleEntity = this.item;
                Intrinsics.checkNotNullParameter(articleEntity, "$item");
                articleActionHandler.onLikeClick(articleEntity, this.isLiked);
                break;
            default:
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$0");
                ArticleEntity articleEntity2 = this.item;
                Intrinsics.checkNotNullParameter(articleEntity2, "$item");
                articleViewHolder.clickListener.onLikeClick(articleEntity2, this.isLiked);
                break;
        }
    }
}
