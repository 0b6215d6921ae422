/*
 * Holds the email step's observable state and checks typed email text against a pattern.
 * checkEmail sorts the input into empty, matching or not matching, then writes the corresponding
 * EmailState into emailState, which the UI reads through emailStateFlow. A second state flow holds
 * a LegalUrls value, and repository keeps the source passed in at construction.
 */
package app.account4;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.conversation.ConversationRemoteSource;

public final class EmailViewModel extends AndroidViewModel {
    public final Application application;
    public String email;
    public final MutableStateFlow<EmailState> emailState;
    public final MutableStateFlow<EmailState> emailStateFlow;
    public boolean emailValidated;
    public final MutableStateFlow<LegalUrls> legalUrlsState;
    public final MutableStateFlow<LegalUrls> legalUrlsStateFlow;
    public final ConversationRemoteSource repository;

    public EmailViewModel(Application application, ConversationRemoteSource conversationRemoteSource) {
        super(application);
        this.application = application;
        this.repository = conversationRemoteSource;
        // Both fields point at one flow, so a write through emailState is exactly what readers of
        // emailStateFlow observe.
        MutableStateFlow<EmailState> emailStateFlow = StateFlowKt.MutableStateFlow(EmptyEmailState.empty);
        this.emailState = emailStateFlow;
        this.emailStateFlow = emailStateFlow;
        MutableStateFlow<LegalUrls> legalUrlsFlow = StateFlowKt.MutableStateFlow(new LegalUrls("", ""));
        this.legalUrlsState = legalUrlsFlow;
        this.legalUrlsStateFlow = legalUrlsFlow;
        this.email = "";
    }

    public final void checkEmail(String input) {
        EmailCheckResult emailCheckResult;
        if (input.length() == 0) {
            emailCheckResult = EmailCheckResult.EMPTY;
        } else {
            Pattern patternCompile = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            emailCheckResult = patternCompile.matcher(input).matches() ? EmailCheckResult.VALID : EmailCheckResult.INVALID;
        }
        // Branches on the ordinal, so reordering EmailCheckResult's constants would change which
        // state each case sets.
        int ordinal = emailCheckResult.ordinal();
        MutableStateFlow<EmailState> stateFlow = this.emailState;
        if (ordinal == 0) {
            stateFlow.setValue(EmptyEmailState.empty);
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            stateFlow.setValue(new InvalidEmailState(this.application.getString(2131886405)));
        } else {
            // A pattern match alone is not enough: the state becomes Valid only when
            // emailValidated is already true, and otherwise Invalid with no hint.
            stateFlow.setValue(this.emailValidated ? new ValidEmailState(null) : new InvalidEmailState(null));
        }
    }
}
