/*
 * Handles keyboard editor actions for several screens, with $r8$classId choosing which screen's
 * logic runs on the owner held in f$0. The email, nickname and password branches read the current
 * state from their view model. A follow-up job is handed to yd.z_2.w only when that state is the
 * valid one. The tag branch turns typed text into a Tag, prunes suggestions and selects it. The
 * contact form branch forwards the action to its send button. Every branch returns true only for
 * the one action id it handles, so any other action keeps the editor's default behaviour.
 */
package app.register;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.account4.EmailRequestContinuation;
import app.account4.EmailViewModel;
import app.account4.NicknameCheckContinuation;
import app.account4.NicknameViewModel;
import app.account4.PasswordViewModel;
import app.account4.SubmitPasswordAction;
import app.account4.ValidEmailState;
import app.account4.ValidNicknameState;
import app.account4.ValidPasswordState;
import app.article.EventHandler;
import app.contactus.ContactUsFragment;
import app.sheet.TagSelectorView;

import com.sylelin.android.data.bookmark.Tag;

import java.util.List;
import java.util.RandomAccess;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Picks the branch in onEditorAction: 0 is email, 1 is nickname, 2 is password, 3 is the tag
     * selector, and any other value is the contact form. NicknameFragment passes 1.
     */
    public final int $r8$classId;
    /**
     * This is the owner the chosen branch works on. Each branch casts it to its own type, so a
     * mismatched id and owner fails with ClassCastException.
     */
    public final Object f$0;

    public EditorActionListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        Object obj = this.f$0;
        // This stays false unless a branch handles the action. Returning true consumes the event,
        // and false lets the editor handle it as usual.
        boolean z = false;
        switch (this.$r8$classId) {
            case 0:
                RegisterEmailFragment.Companion fragmentCompanion = RegisterEmailFragment.Companion;
                id.k.f((RegisterEmailFragment) obj, "this$0");
                // Action id 5 is consumed even when the state is not valid, so the keyboard action
                // never falls through. The request itself starts only for a ValidEmailState.
                if (actionId == 5) {
                    EmailViewModel registerViewModel = ((RegisterEmailFragment) obj).getRegisterViewModel();
                    Object emailState = registerViewModel.emailStateFlow.getValue();
                    if (emailState instanceof ValidEmailState) {
                        yd.z_2.w(ViewModelKt.getViewModelScope(registerViewModel), null, null, new EmailRequestContinuation(registerViewModel, null), 3);
                    }
                    z = true;
                    break;
                }
                break;
            case 1:
                t6.b_2 fontCompatHelper = NicknameFragment.companion;
                id.k.f((NicknameFragment) obj, "this$0");
                // This follows the same rule as the email branch, read from nicknameStateFlow. The
                // button path in NicknameClickListener starts the check without this state test.
                if (actionId == 5) {
                    NicknameViewModel viewModel = ((NicknameFragment) obj).getViewModel();
                    Object state = viewModel.nicknameStateFlow.getValue();
                    if (state instanceof ValidNicknameState) {
                        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new NicknameCheckContinuation(viewModel, null), 3);
                    }
                    z = true;
                    break;
                }
                break;
            case 2:
                common.Sink sink = RegisterPasswordFragment.viewBindingFactory;
                id.k.f((RegisterPasswordFragment) obj, "this$0");
                if (actionId == 5) {
                    PasswordViewModel registerViewModel2 = ((RegisterPasswordFragment) obj).getRegisterViewModel();
                    Object passwordState = registerViewModel2.passwordStateFlow.getValue();
                    // Only a ValidPasswordState hands SubmitPasswordAction to yd.z_2.w. Any other
                    // password state still consumes action 5.
                    if (passwordState instanceof ValidPasswordState) {
                        yd.z_2.w(ViewModelKt.getViewModelScope(registerViewModel2), null, null, new SubmitPasswordAction(registerViewModel2, null), 3);
                    }
                    z = true;
                    break;
                }
                break;
            case 3:
                TagSelectorView this$0 = (TagSelectorView) obj;
                id.k.f(this$0, "this$0");
                // Action id 2 always clears the field and returns true. A tag is added only when
                // the text is non-empty, so an empty entry just consumes the action.
                if (actionId == 2) {
                    String obj2 = v.getText().toString();
                    if (obj2.length() > 0) {
                        Tag tag = new Tag(obj2);
                        List $this$removeAll$iv = this$0.suggestedTags;
                        // The predicate is built from the new tag, and it decides which entries
                        // are dropped from suggestedTags.
                        kotlin.jvm.functions.Function1 predicate = new EventHandler(3, tag);
                        id.k.f($this$removeAll$iv, "<this>");
                        // Lists without RandomAccess go through Tc.s_2.X. A Kotlin read-only list,
                        // marked KMappedMarker without KMutableIterable, fails with a cast error
                        // instead of being changed.
                        if (!($this$removeAll$iv instanceof RandomAccess)) {
                            if ($this$removeAll$iv instanceof kotlin.jvm.internal.markers.KMappedMarker && !($this$removeAll$iv instanceof kotlin.jvm.internal.markers.KMutableIterable)) {
                                kotlin.jvm.internal.TypeIntrinsics.throwCce($this$removeAll$iv, "kotlin.collections.MutableIterable");
                                throw null;
                            }
                            Tc.s_2.X($this$removeAll$iv, predicate, true);
                        } else {
                            // RandomAccess lists are compacted in place. Each element the
                            // predicate rejects is copied down to index it, which counts the kept
                            // elements. For [a, b, c] with only b matching, if the loop visits
                            // indices 0 to 2, a stays at 0, c moves to 1, and it ends at 2.
                            int length = Tc.n_2.O($this$removeAll$iv);
                            int it = 0;
                            if (length >= 0) {
                                int i2 = 0;
                                while (true) {
                                    Object element$iv = $this$removeAll$iv.get(i2);
                                    if (!((Boolean) predicate.invoke(element$iv))) {
                                        if (it != i2) {
                                            $this$removeAll$iv.set(it, element$iv);
                                        }
                                        it++;
                                    }
                                    if (i2 == length) {
                                        break;
                                    }
                                    i2++;
                                }
                            }
                            // Entries from index length2 down to it are removed one at a time.
                            // Going downward keeps the lower indices valid while the loop runs. In
                            // the example above, only the leftover copy of c at index 2 is
                            // removed.
                            if (it < $this$removeAll$iv.size()) {
                                int length2 = Tc.n_2.O($this$removeAll$iv);
                                if (length2 >= it) {
                                    while (true) {
                                        $this$removeAll$iv.remove(length2);
                                        if (length2 == it) {
                                            break;
                                        }
                                        length2--;
                                    }
                                }
                            }
                        }
                        // The contains check keeps selectedTags free of duplicates.
                        // refreshTagViews runs whether or not the tag was new.
                        if (!this$0.selectedTags.contains(tag)) {
                            this$0.selectedTags.add(tag);
                        }
                        this$0.refreshTagViews();
                    }
                    v.setText("");
                    z = true;
                    break;
                }
                break;
            default:
                id.k.f((ContactUsFragment) obj, "this$0");
                // Action id 6 performs a click on the send button, so the keyboard action runs the
                // same path as tapping it.
                if (actionId == 6) {
                    ((ContactUsFragment) obj).getBinding().sendButton.performClick();
                    z = true;
                    break;
                }
                break;
        }
        return z;
    }
}
