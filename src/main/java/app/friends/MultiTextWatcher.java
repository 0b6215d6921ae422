/*
 * Routes text edits from many unrelated screens through one TextWatcher, with kind choosing what
 * gets updated. The targets include search filtering, pending clique names, suggestion refreshes,
 * clear and submit button state, a poll counter, and the sign-up birthday, email, nickname and
 * password fields. The sign-up fields store the new text in their view model only when it differs
 * from the stored text, then push a new state. The password path runs an ordered chain of checks
 * and publishes the resulting state. It then publishes a strength level, which is graded only for
 * a valid password.
 */
package app.friends;

import app.account4.AppBirthdayViewModel;
import app.account4.BirthdayStatus;
import app.account4.BirthdayViewModel;
import app.account4.EmailViewModel;
import app.account4.EmptyPasswordState;
import app.account4.InvalidPasswordState;
import app.account4.NicknameViewModel;
import app.account4.PasswordState;
import app.account4.PasswordViewModel;
import app.account4.SaveProfileContinuation;
import app.account4.StrengthMeterState;
import app.account4.ValidPasswordState;
import kotlin.jvm.internal.Intrinsics;
import clique.ui.CliqueNameViewHolder;
import kotlin.collections.CollectionsKt;
import collections.MapSizing;
import app.contactus.ContactUsFragment;
import app.coroutines.CoroutineLauncher;
import app.flow.CollectableFlow;
import lazy.LazyHolder;
import app.register.NicknameFragment;
import app.register.RegisterBirthdayFragment;
import app.register.RegisterEmailFragment;
import app.register.RegisterPasswordFragment;
import app.forum.action.SearchBarController;
import app.sheet.ReportSylelinView;
import app.sheet.TagSelectorView;
import kotlin.text.StringsKt;
import validation.ValidationResult;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.SetsKt;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.editor.view.PollTextEditorActivity;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * One watcher serving many screens: kind picks the handler and target is cast to that screen's
 * type, so a mismatched pair throws on the first edit. Kinds 4-6 and any kind outside 0-13 act in
 * onTextChanged; 0-3, 7 and 11-13 act in afterTextChanged; 8-10 serve no screen.
 */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; decides both the handler branch and the type that target is cast to.
     */
    public final int kind;
    /**
     * The screen or view object the handler updates, stored uncast and cast again by kind on every
     * callback.
     */
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i_1, int i_2) {

    }

    /**
     * Runs on every edit before afterTextChanged. Kinds 4 to 6 compare the new text with the view
     * model's stored copy, so setting the same text again does no work.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            case 4: {
                BirthdayViewModel birthdayViewModel = ((RegisterBirthdayFragment) target).getViewModel();
                String text = String.valueOf(s);
                if (!Intrinsics.areEqual(birthdayViewModel.birthday, text)) {
                    birthdayViewModel.birthday = text;
                    boolean blank = StringsKt.isBlank(text);
                    CollectableFlow status = birthdayViewModel.state;
                    // Non-blank text makes the birthday READY (submit enabled), blank text INITIAL.
                    if (!blank) {
                        status.updateState(null, BirthdayStatus.READY);
                        return;
                    }
                    status.updateState(null, BirthdayStatus.INITIAL);
                }
                return;
            }
            case 5: {
                EmailViewModel emailViewModel = ((RegisterEmailFragment) target).getRegisterViewModel();
                String text = String.valueOf(s);
                if (!Intrinsics.areEqual(emailViewModel.email, text)) {
                    emailViewModel.email = text;
                    // The stored email is updated before checkEmail runs, so the check and the
                    // field hold the same latest text.
                    emailViewModel.checkEmail(text);
                }
                return;
            }
            case 6: {
                NicknameViewModel nicknameViewModel = ((NicknameFragment) target).getViewModel();
                String text = String.valueOf(s);
                if (!Intrinsics.areEqual(nicknameViewModel.nickname, text)) {
                    nicknameViewModel.nickname = text;
                    // Each changed nickname launches a new SaveProfileContinuation in the view
                    // model's scope, so every distinct value typed starts its own coroutine.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(nicknameViewModel), null, null,
                            new SaveProfileContinuation(nicknameViewModel, text, null), 3);
                }
                return;
            }
            case 7:
                return;
            // Kinds 8 to 10 act on no screen of the app.
            case 8:
            case 9:
            case 10:
                return;
            case 11:
            case 12:
            case 13:
                return;
            default:
                ((ContactUsFragment) target).updateSendButton();
                return;
        }

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int count = 0;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                final MultiFriendSelectorActivity multiFriendSelectorActivity = (MultiFriendSelectorActivity) target;
                // Filtering runs only while the activity is in search mode; edits made outside it
                // change nothing here.
                if (multiFriendSelectorActivity.searchMode) {
                    multiFriendSelectorActivity.filter(editable.toString());
                }
                return;
            }
            case 1:
                ((CliqueNameViewHolder) target).activity.pendingText = editable.toString();
                return;
            case 2:
                ((BookmarkTimelineActivity) target).updateSuggestions();
                return;
            case 3:
                ((SearchBarController) target).clearButton.setVisibility(editable.length() != 0 ? 0 : 8);
                return;
            case 4:
            case 5:
            case 6:
                return;
            case 7: {
                // The account and email come from the shared view model, read through its
                // LazyHolder. The checks below run only when the password differs from the stored
                // one.
                final RegisterPasswordFragment fragment = (RegisterPasswordFragment) target;
                final PasswordViewModel registerViewModel = fragment.getRegisterViewModel();
                String password = String.valueOf(editable);
                final Object sharedViewModel = fragment.sharedViewModel;
                final String email = ((AppBirthdayViewModel) ((LazyHolder) sharedViewModel).getValue()).email;
                final String account = ((AppBirthdayViewModel) ((LazyHolder) sharedViewModel).getValue()).account;
                if (!password.equals(registerViewModel.password)) {
                    registerViewModel.password = password;
                    ValidationResult result;
                    validate:
                    {
                        if (password.length() == 0) {
                            result = ValidationResult.EMPTY_INVALID;
                        } else if (password.length() < 5) {
                            result = ValidationResult.LENGTH_TOO_SHORT_INVALID;
                        } else if (password.length() > 80) {
                            result = ValidationResult.LENGTH_TOO_LONG_INVALID;
                        } else if (StringsKt.startsWith(account, password, true)) {
                            result = ValidationResult.ACCOUNT_START_WITH_PASSWORD_INVALID;
                        } else if (StringsKt.startsWith(email, password, true)) {
                            result = ValidationResult.EMAIL_START_WITH_PASSWORD_INVALID;
                        } else {
                            // Distinct characters of the password
                            int length = password.length();
                            Set characters;
                            if (length == 0) {
                                characters = SetsKt.emptySet();
                            } else if (length == 1) {
                                characters = SetsKt.setOf(password.charAt(0));
                            } else {
                                int length1 = password.length();
                                // The set's initial capacity is sized for at most 128 characters.
                                // Longer passwords still add every character, and the set simply
                                // grows.
                                int capacity = MapSizing.capacity(length1 > 128 ? 128 : length1);
                                characters = new LinkedHashSet<>(capacity);
                                for (int i = 0; i < password.length(); i++) {
                                    characters.add(password.charAt(i));
                                }
                            }
                            // One distinct character, as in aaaaa, fails. Next, a password found
                            // inside the digit run or the lowercase alphabet fails,
                            // case-sensitively, such as 34567 or defgh.
                            if (characters.size() == 1) {
                                result = ValidationResult.SINGLE_CHARACTER_PASSWORD_INVALID;
                            } else if (StringsKt.contains("01234567890", password, false)) {
                                result = ValidationResult.SEQUENTIAL_NUMERIC_PASSWORD_INVALID;
                            } else if (StringsKt.contains("abcdefghijklmnopqrstuvwxyz", password, false)) {
                                result = ValidationResult.SEQUENTIAL_ALPHA_PASSWORD_INVALID;
                            } else {
                                List keyboardRows = CollectionsKt.listOf(new String[]{"qwertyuiop", "asdfghjkl", "zxcvbnm"});
                                // A password fails when a keyboard row begins with it,
                                // case-sensitively: qwert and asdfg fail, but werty passes because
                                // qwertyuiop does not start with it.
                                for (Object row : keyboardRows) {
                                    if (StringsKt.startsWith((String) row, password, false)) {
                                        result = ValidationResult.LEFT_SIDE_KEYBOARD_SEQUENCE_INVALID;
                                        break validate;
                                    }
                                }
                                List commonPasswords = CollectionsKt.listOf(new String[]{"yapster", "password", "123123",
                                        "abc123", "121212", "secret"});
                                // Each common entry is compared whole and ignoring case, so
                                // Password fails but password1 does not.
                                for (Object common : commonPasswords) {
                                    if (StringsKt.equals((String) common, password, true)) {
                                        result = ValidationResult.COMMON_PASSWORD_PATTERNS_INVALID;
                                        break validate;
                                    }
                                }
                                result = ValidationResult.VALID;
                            }
                        }
                    }
                    PasswordState a2;
                    // The result's ordinal picks the state: ordinal 0 gives a ValidPasswordState,
                    // ordinal 1 gives the shared empty state, and every other ordinal gives an
                    // InvalidPasswordState with a localized message.
                    int i_1 = result.ordinal();
                    if (i_1 != 0) {
                        if (i_1 != 1) {
                            final Context context = registerViewModel.application;
                            String message;
                            switch (result.ordinal()) {
                                case 0:
                                case 1:
                                    message = null;
                                    break;
                                case 2:
                                    // The length messages get the same bounds the checks used, 5
                                    // and 80, as format arguments.
                                    message = context.getString(2131886930, Integer.valueOf(5));
                                    break;
                                case 3:
                                    message = context.getString(2131886932, Integer.valueOf(80));
                                    break;
                                case 4:
                                case 5:
                                    message = context.getString(2131886398);
                                    break;
                                case 6:
                                    // Ordinals 6 to 10 share one outer message format and differ
                                    // only in the inner string passed into it.
                                    message = context.getString(2131886395, context.getString(2131886397));
                                    break;
                                case 7:
                                case 8:
                                case 9:
                                    message = context.getString(2131886395, context.getString(2131886396));
                                    break;
                                case 10:
                                    message = context.getString(2131886395, context.getString(2131886929));
                                    break;
                                default:
                                    // An ordinal above 10 reaches here and throws, so every added
                                    // ValidationResult needs its own message branch.
                                    throw new NoWhenBranchMatchedException();
                            }
                            a2 = new InvalidPasswordState(message);
                        } else {
                            a2 = EmptyPasswordState.empty;
                        }
                    } else {
                        a2 = new ValidPasswordState(null);
                    }
                    registerViewModel.passwordState.setValue(a2);
                    // Strength is set on every changed password. It is NONE for any failed check,
                    // so the meter clears as soon as the password becomes invalid.
                    StrengthMeterState strength;
                    if (result == ValidationResult.VALID) {
                        // Strength grows with length and the variety of character classes
                        int length = password.length();
                        boolean hasUpper = false;
                        for (int i = 0; i < password.length(); i++) {
                            if (Character.isUpperCase(password.charAt(i))) {
                                hasUpper = true;
                                break;
                            }
                        }
                        boolean hasLower = false;
                        for (int i = 0; i < password.length(); i++) {
                            if (Character.isLowerCase(password.charAt(i))) {
                                hasLower = true;
                                break;
                            }
                        }
                        boolean hasDigit = false;
                        for (int i = 0; i < password.length(); i++) {
                            if (Character.isDigit(password.charAt(i))) {
                                hasDigit = true;
                                break;
                            }
                        }
                        boolean hasSymbol = false;
                        for (int i = 0; i < password.length(); i++) {
                            if (!Character.isLetterOrDigit(password.charAt(i))) {
                                hasSymbol = true;
                                break;
                            }
                        }
                        // HIGH needs 12 or more characters that use upper, lower, digit and
                        // symbol; a symbol is any non-letter, non-digit, including a space. With 8
                        // or more characters, at least two of the four classes gives MEDIUM.
                        // Everything else is LOW: Abcdefgh1 has 9 characters and three classes, so
                        // it is MEDIUM.
                        if (length >= 12 && hasUpper && hasLower && hasDigit && hasSymbol) {
                            strength = StrengthMeterState.HIGH;
                        } else if (length >= 8) {
                            final List n = CollectionsKt.listOf(new Boolean[]{hasUpper, hasLower, hasDigit, hasSymbol});
                            if (!n.isEmpty()) {
                                final Iterator iterator = n.iterator();
                                while (iterator.hasNext()) {
                                    // count starts at 0 at the top of the method and is raised
                                    // only here, once for each class present, giving a value from
                                    // 0 to 4.
                                    if ((Boolean) iterator.next() && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            if (count >= 2) {
                                strength = StrengthMeterState.MEDIUM;
                            } else {
                                strength = StrengthMeterState.LOW;
                            }
                        } else {
                            strength = StrengthMeterState.LOW;
                        }
                    } else {
                        strength = StrengthMeterState.NONE;
                    }
                    registerViewModel.strengthState.setValue(strength);
                }
                return;
            }
            case 11:
                ((PollTextEditorActivity) target).updateCounter();
                return;
            // Kinds 8-10 serve no screen.
            case 8:
            case 9:
            case 10:
                return;
            case 12:
                ((TagSelectorView) target).refreshTagViews();
                return;
            case 13: {
                SylelinTextButton button = ((ReportSylelinView) target).submitButton;
                // The report can be submitted only once the text reaches 10 characters. A null
                // editable counts as length 0, and 9 characters keep the button disabled.
                button.setEnabled((editable != null ? editable.length() : 0) >= 10);
                return;
            }
            default:
                return;
        }
    }

    private final void noopTextOne(CharSequence s, int start, int before, int count) {
    }

    private final void noopTextTwo(CharSequence s, int start, int before, int count) {

    }

    private final void noopEditableOne(Editable editable) {

    }

    private final void noopEditableTwo(Editable editable) {
    }

    private final void noopEditableThree(Editable editable) {
    }

    private final void noopEditableFour(Editable editable) {
    }

    private final void noopEditableFive(Editable editable) {
    }

    private final void noopEditableSix(Editable editable) {
    }

    private final void noopEditableSeven(Editable editable) {
    }

    private final void noopTextThree(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextFour(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextFive(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextSix(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextSeven(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextEight(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextNine(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextTen(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextEleven(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextTwelve(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextThirteen(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextFourteen(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextFifteen(CharSequence charSequence, int i, int i_1, int i_2) {

    }

    private final void noopTextSixteen(CharSequence charSequence, int i, int i_1, int i_2) {

    }

    private final void noopTextSeventeen(CharSequence charSequence, int i, int i_1, int i_2) {

    }

    private final void noopTextEighteen(CharSequence charSequence, int i, int i_1, int i_2) {

    }

    private final void noopTextNineteen(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextTwenty(CharSequence charSequence, int i, int i_1, int i_2) {
    }

    private final void noopTextTwentyOne(CharSequence charSequence, int i, int i_1, int i_2) {
    }

}
