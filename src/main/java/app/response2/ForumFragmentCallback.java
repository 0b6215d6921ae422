/*
 * Single-argument callback for a ForumSylelinFragment, with its behaviour chosen by kind. Kinds 0
 * and 1 behave identically: they toggle the view model's prevTokenData between null and the owner
 * id of the current article. Any other kind resets the view model and reloads responses forward
 * from the prevTokenSource value. Every kind ends by dismissing the OptionListView held in the
 * shared ObjectRef, if one is set, and returns Unit.
 */
package app.response2;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection;

import app.article.ForumResponseViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.forum.article.OptionListView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.sheet.SylelinSlideUpWindow;

public final class ForumFragmentCallback implements Function1 {

    public final int kind;

    public final ForumSylelinFragment fragment;

    /**
     * Shared mutable holder. Its element is read as an OptionListView at call time, so it may be
     * filled after this callback is created and may still be null.
     */
    public final ObjectRef popupRef;

    public ForumFragmentCallback(ForumSylelinFragment forumSylelinFragment, ObjectRef popupRef, int kind) {
        this.kind = kind;
        this.fragment = forumSylelinFragment;
        this.popupRef = popupRef;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 0:
                ForumSylelinFragment forumSylelinFragment = this.fragment;
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                ObjectRef popupRef = this.popupRef;
                ForumResponseViewModel sylelinViewModel = forumSylelinFragment.getSylelinViewModel();
                androidx.lifecycle.M_2 prevToken = sylelinViewModel.prevTokenData;
                // Toggle. With no value set, store the owner id of the loaded article, or null if
                // no article is loaded; with a value set, clear it. Successive calls go null, then
                // 42 (the owner), then null.
                if (prevToken.d() == null) {
                    ArticleEntity articleEntity = (ArticleEntity) sylelinViewModel.articleData.d();
                    prevToken.j(articleEntity != null ? articleEntity.getOwnerId() : null);
                } else {
                    prevToken.j(null);
                }
                // The cast expects the ref to hold an OptionListView or null; any other type
                // throws ClassCastException.
                OptionListView optionListView = (OptionListView) popupRef.element;
                if (optionListView != null) {
                    optionListView.dismiss();
                    break;
                }
                break;
            case 1:
                ForumSylelinFragment forumSylelinFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(forumSylelinFragment2, "this$0");
                ObjectRef popupRef2 = this.popupRef;
                ForumResponseViewModel sylelinViewModel2 = forumSylelinFragment2.getSylelinViewModel();
                androidx.lifecycle.M_2 prevToken2 = sylelinViewModel2.prevTokenData;
                if (prevToken2.d() == null) {
                    ArticleEntity articleEntity2 = (ArticleEntity) sylelinViewModel2.articleData.d();
                    prevToken2.j(articleEntity2 != null ? articleEntity2.getOwnerId() : null);
                } else {
                    prevToken2.j(null);
                }
                OptionListView optionListView2 = (OptionListView) popupRef2.element;
                if (optionListView2 != null) {
                    optionListView2.dismiss();
                    break;
                }
                break;
            default:
                ForumSylelinFragment forumSylelinFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(forumSylelinFragment3, "this$0");
                ObjectRef popupRef3 = this.popupRef;
                // Reset runs first, then responses load forward starting from prevTokenSource's
                // current value, which may be null.
                forumSylelinFragment3.getSylelinViewModel().reset();
                forumSylelinFragment3.getSylelinViewModel().loadResponsesByDirection((Long) forumSylelinFragment3.getSylelinViewModel().prevTokenSource.d(), null, ResponseDirection.LoadForward);
                OptionListView optionListView3 = (OptionListView) popupRef3.element;
                if (optionListView3 != null) {
                    optionListView3.dismiss();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
