/*
 * Starts reaction work for a sylelin id and turns failures into typed ReactionError values.
 * sendReaction logs a click and then launches an EmailVerifiedCheck coroutine in viewModelScope,
 * which is cancelled when the view model is cleared. The view model holds two emitter and flow
 * pairs, one for actions and one for results, and each flow wraps its own emitter.
 */
package app.sylelin.reaction;

import app.analytics.AnalyticsHelper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.kotlin.reactions.util.ReactionsActionError;

import coroutines.BuildersKt;

import app.flow.ModuleDefinition;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.StateFlowHolder;

import app.reactions2.ReactionDependencies;
import app.reactions2.ReactionsRepository;
import app.reactions2.ReactionsUpdater;

public final class ReactionViewModel extends ViewModel {
    public final FlowEmitter2 actionChannel = FlowBuilder.create(0, 0, null, 7);
    /**
     * This field must stay below actionChannel, because field initializers run in declaration
     * order and moving it up would wrap a null emitter.
     */
    public final StateFlowHolder actionFlow = new StateFlowHolder(this.actionChannel);
    public final ReactionsRepository errorReporter;
    public final ReactionDependencies reactionAnalytics;
    public final ReactionsUpdater reactionRepository;
    public final FlowEmitter2 resultChannel = FlowBuilder.create(0, 0, null, 7);
    /**
     * Wraps resultChannel and depends on the same declaration order.
     */
    public final StateFlowHolder resultFlow = new StateFlowHolder(this.resultChannel);

    public ReactionViewModel(ReactionsUpdater reactionsUpdater, ReactionDependencies reactionDependencies, ReactionsRepository reactionsRepository) {
        // reactionRepository receives the ReactionsUpdater argument, and errorReporter receives
        // the ReactionsRepository.
        this.reactionRepository = reactionsUpdater;
        this.reactionAnalytics = reactionDependencies;
        this.errorReporter = reactionsRepository;
    }

    public static final ReactionError access$toReactionError(ReactionViewModel reactionViewModel, Throwable th) {
        reactionViewModel.getClass();
        String message = th.getMessage();
        if (message == null) {
            message = "";
        }
        // Matching is exact and case-sensitive. A null message is replaced before the switch so
        // the switch cannot throw, and it falls through to UNKNOWN like any code not listed.
        switch (message) {
            case "REACTION_BETWEEN_BLOCKED_USERS":
                return new ReactionBetweenBlockedUsers(message);
            case "REACTION_UNSUPPORTED_EMOTICON":
                return new ReactionUnsupportedEmoticon(message);
            case "EMOTICON_NOT_FOUND":
                return new EmoticonNotFound(message);
            case "REACTION_NOT_ALLOWED_FOR_ANONYMOUS_SYLELIN":
                return new ReactionNotAllowedForAnonymousSylelin(message);
            case "EMAIL_NOT_CONFIRMED": {
                // The action is read only from a ReactionsActionError; any other Throwable with
                // this message yields EmailNotConfirmed with a null action.
                if (!(th instanceof ReactionsActionError)) {
                    th = null;
                }
                ReactionsActionError reactionsActionError = (ReactionsActionError) th;
                return new EmailNotConfirmed(reactionsActionError != null ? reactionsActionError.action : null, message);
            }
            case "REACTION_LIMIT_EXCEEDED":
                return new ReactionLimitExceeded(message);
            case "REACTION_RESTRICTED_TO_PREMIUM_USERS":
                return new ReactionRestrictedToPremiumUsers(message);
            case "NO_PERMISSION_TO_READ_SYLELIN":
                return new NoPermissionToReadSylelin(message);
            default:
                break;
        }
        return UnknownReaction.UNKNOWN;
    }

    public final void sendReaction(long sylelinId) {
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        // The click is logged before the coroutine is launched, so it is recorded whatever the
        // check later does.
        AnalyticsHelper.logEventWith(new ModuleDefinition(7), "button_click");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new EmailVerifiedCheck(this, sylelinId, null), 3);
    }
}
