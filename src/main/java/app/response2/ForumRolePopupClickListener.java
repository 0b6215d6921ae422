/*
 * Click listener that builds an ArticleBottomSheet for one article and stores it in the shared
 * ObjectRef. It then starts the sheet's rotation animators on the anchor image and shows it. Each
 * click creates a new sheet and replaces whatever the ref held, so other code reading the ref
 * later sees the latest sheet.
 */
package app.response2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.forum.article.ArticleBottomSheet;
import app.sheet.SylelinSlideUpWindow;

public final class ForumRolePopupClickListener implements View.OnClickListener {

    /**
     * Written on every click; other holders of this ref reach the current sheet through it.
     */
    public final ObjectRef popupRef;

    /**
     * Supplies the Context for the sheet and is the view the rotation animators are set up on.
     */
    public final AppCompatImageView anchorView;

    public final boolean isOwner;

    public final ArticleEntity item;

    public final ForumRole role;

    public final ArticleActionHandler articleClickListener;

    public ForumRolePopupClickListener(ObjectRef popupRef, AppCompatImageView appCompatImageView, boolean isOwner, ArticleEntity articleEntity, ForumRole forumRole, ArticleActionHandler articleActionHandler) {
        this.popupRef = popupRef;
        this.anchorView = appCompatImageView;
        this.isOwner = isOwner;
        this.item = articleEntity;
        this.role = forumRole;
        this.articleClickListener = articleActionHandler;
    }

    @Override
    public final void onClick(View view) {
        ObjectRef popupRef = this.popupRef;
        View view2 = this.anchorView;
        ArticleEntity articleEntity = this.item;
        Intrinsics.checkNotNullParameter(articleEntity, "$item");
        ArticleActionHandler articleActionHandler = this.articleClickListener;
        Intrinsics.checkNotNullParameter(articleActionHandler, "$articleClickListener");
        Context context = view2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ForumRole role = this.role;
        // A null role falls back to GUEST, so the sheet always receives a role.
        if (role == null) {
            role = ForumRole.GUEST;
        }
        SylelinSlideUpWindow articleBottomSheet = new ArticleBottomSheet(context, this.isOwner, articleEntity, role, articleActionHandler);
        // The ref is stored before the animators start and before show, so it already points at
        // the sheet while the sheet is visible.
        popupRef.element = articleBottomSheet;
        articleBottomSheet.initRotationAnimators(view2);
        ((ArticleBottomSheet) popupRef.element).show();
    }
}
