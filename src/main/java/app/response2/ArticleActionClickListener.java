/*
 * Routes a click on one part of an article cell to the matching ArticleActionHandler callback,
 * picking the callback by the kind fixed at construction. Kinds 1 and 2 both go to onAvatarClick,
 * 3 goes to onPornMaskClick and 4 goes to onNotificationClick. Any value outside 0 to 5, negative
 * ones included, falls to onCoinSendClick. The handler and article are captured once, so one
 * listener instance always reports the same article.
 */
package app.response2;

import android.view.View;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleActionClickListener implements View.OnClickListener {

    // Selects which part of the article cell this listener serves
    public final int kind;

    /**
     * Receives the callback for the chosen kind. It is null-checked on each click before use.
     */
    public final ArticleActionHandler articleClickListener;

    /**
     * The article is handed unchanged to whichever handler callback runs.
     */
    public final ArticleEntity item;

    /**
     * The arguments come in a different order from the fields: handler, then article, then kind.
     */
    public ArticleActionClickListener(ArticleActionHandler articleActionHandler, ArticleEntity articleEntity, int kind) {
        this.kind = kind;
        this.articleClickListener = articleActionHandler;
        this.item = articleEntity;
    }

    @Override
    public final void onClick(View view) {
        ArticleActionHandler articleActionHandler = this.articleClickListener;
        ArticleEntity articleEntity = this.item;
        // The kind is switched on at every click, so this switch is the one place that maps a kind
        // to an action. For example, kind 7 reaches default and calls onCoinSendClick.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(articleActionHandler, "$articleClickListener");
                Intrinsics.checkNotNullParameter(articleEntity, "$item");
                break;
            case 1:
                ArticleActionHandler articleActionHandler2 = this.articleClickListener;
                Intrinsics.checkNotNullParameter(articleActionHandler2, "$articleClickListener");
                ArticleEntity articleEntity2 = this.item;
                Intrinsics.checkNotNullParameter(articleEntity2, "$item");
                articleActionHandler2.onAvatarClick(articleEntity2);
                break;
            case 2:
                ArticleActionHandler articleActionHandler3 = this.articleClickListener;
                Intrinsics.checkNotNullParameter(articleActionHandler3, "$articleClickListener");
                ArticleEntity articleEntity3 = this.item;
                Intrinsics.checkNotNullParameter(articleEntity3, "$item");
                articleActionHandler3.onAvatarClick(articleEntity3);
                break;
            case 3:
                ArticleActionHandler articleActionHandler4 = this.articleClickListener;
                Intrinsics.checkNotNullParameter(articleActionHandler4, "$articleClickListener");
                ArticleEntity articleEntity4 = this.item;
                Intrinsics.checkNotNullParameter(articleEntity4, "$item");
                articleActionHandler4.onPornMaskClick(articleEntity4);
                break;
            case 4:
                ArticleActionHandler articleActionHandler5 = this.articleClickListener;
                Intrinsics.checkNotNullParameter(articleActionHandler5, "$articleClickListener");
                ArticleEntity articleEntity5 = this.item;
                Intrinsics.checkNotNullParameter(articleEntity5, "$item");
                articleActionHandler5.onNotificationClick(articleEntity5);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(articleActionHandler, "$articleClickListener");
                Intrinsics.checkNotNullParameter(articleEntity, "$item");
                break;
            default:
                ArticleActionHandler articleActionHandler6 = this.articleClickListener;
                Intrinsics.checkNotNullParameter(articleActionHandler6, "$articleClickListener");
                ArticleEntity articleEntity6 = this.item;
                Intrinsics.checkNotNullParameter(articleEntity6, "$item");
                articleActionHandler6.onCoinSendClick(articleEntity6);
                break;
        }
    }
}
