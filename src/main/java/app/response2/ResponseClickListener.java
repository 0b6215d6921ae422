/*
 * Maps each kind to one action. Kinds 0 and 3 trigger the activity's back navigation, and 1 resets
 * the view model and reloads responses backward from the loaded article's latest token. Kind 2
 * issues a backward load only when a keyword is set, and 4 refreshes the forum info. Any other
 * kind logs a button-click analytics event and then opens the email-verification screen dialog.
 */
package app.response2;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection;

import app.adapter.DialogUtils;
import app.analytics.AnalyticsHelper;
import app.article.ForumResponseViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single listener for several buttons of ForumSylelinFragment; kind picks the action.
 */
public final class ResponseClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction. Any value other than 0 to 4 falls to the default branch.
     */
    public final int kind;
    public final ForumSylelinFragment fragment;

    public ResponseClickListener(ForumSylelinFragment forumSylelinFragment, int i) {
        this.kind = i;
        this.fragment = forumSylelinFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when no article is loaded, so in that case kind 1 loads with a null token.
        String value = null;
        ForumSylelinFragment forumSylelinFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                // Goes through the dispatcher, so any enabled back callbacks run before the
                // activity's default back handling.
                forumSylelinFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                forumSylelinFragment.getSylelinViewModel().reset();
                ForumResponseViewModel sylelinViewModel = forumSylelinFragment.getSylelinViewModel();
                ArticleEntity articleEntity = (ArticleEntity) forumSylelinFragment.getSylelinViewModel().articleSource.d();
                // The article is read twice from articleSource. A missing article leaves both the
                // id and the token null, and both are passed to the load as they are.
                Long articleId = articleEntity != null ? articleEntity.getOwnerId() : null;
                ArticleEntity articleEntity2 = (ArticleEntity) forumSylelinFragment.getSylelinViewModel().articleSource.d();
                if (articleEntity2 != null) {
                    value = articleEntity2.getLatestResponseToken();
                }
                // Kinds 1 and 2 both load in the LoadBackward direction.
                ResponseDirection responseDirection = ResponseDirection.LoadBackward;
                sylelinViewModel.loadResponsesByDirection(articleId, value, responseDirection);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                ForumResponseViewModel sylelinViewModel2 = forumSylelinFragment.getSylelinViewModel();
                Long prevToken = (Long) forumSylelinFragment.getSylelinViewModel().prevTokenSource.d();
                androidx.lifecycle.M_2 liveData = sylelinViewModel2.keywordSource;
                // Only searches when a non-empty keyword is set.
                if (liveData.d() != null && !Intrinsics.areEqual(liveData.d(), "")) {
                    String str = (String) sylelinViewModel2.keywordInput.d();
                    // The fetch runs within the view model's scope, so it ends when that scope does.
                    sylelinViewModel2.loadResponsesByDirection(prevToken, str, ResponseDirection.LoadBackward);
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                forumSylelinFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                forumSylelinFragment.getForumInfoViewModel().refresh();
                break;
            default:
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                Bundle bundle = new Bundle();
                // The event carries the click time in milliseconds and a fixed view id that names
                // the email-verification hint.
                bundle.putLong("timestamp", System.currentTimeMillis());
                bundle.putString("view_id", "forum_sylelin_response_editor_email_verification_hint_verify_email_to_join_discussion");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent("button_click", bundle);
                // The dialog opens on the fragment's activity with fixed screen and view names,
                // and its last two arguments are null.
                DialogUtils.showScreenDialog(forumSylelinFragment.requireActivity(), "forum_sylelin", "response_cell_email_verification_hint_verify_email_to_join_discussion", null, null);
                break;
        }
    }
}
