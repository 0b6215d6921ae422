/*
 * Defers one small UI or view-model action until invoke is called, with the action picked by an
 * int kind and its target held as an untyped payload. Results differ by kind. Kinds 1 and 23
 * return a Boolean saying whether the event was handled. Kinds 2, 3, 4 and 17 build a new adapter
 * wired to the payload. The rest return Unit after a side effect.
 */
package app.dispatch;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.start.Login;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;

import app.analytics.AnalyticsHelper;

import app.emoticon.EmoticonPackHomeFragment;
import app.emoticon.EmoticonPackSearchHistoryFragment;
import app.emoticon.EmoticonPacksFragment;
import app.emoticon.EmoticonSheetDialogFragment;
import app.emoticon.OwnerRef;

import app.core.DelegatingHandler;

import coroutines.BuildersKt;

import emoticon.ui.EmoticonListAdapter;
import emoticon.ui.EmoticonPackListAdapter;
import emoticon.ui.EmoticonPagingAdapter;

import kotlin.jvm.functions.Function0;

import app.ads.ClickDispatcher;

import app.settings.ShortcutSettingsFragment;

import app.feed.ContentAdapter;

import app.layout.LoadingBinding;

import app.photo.browser.ReplurkJob;
import app.photo.browser.BrowserViewModel;
import app.photo.browser.PhotoPager;
import app.photo.browser.UndoReplurkJob;

import app.profile.model.SylelinEntity;

import kotlin.Unit;

import phonenumber.FetchPhoneNumberInfoFailed;
import phonenumber.PhoneNumberViewModel;
import phonenumber.VerifyCodeState;
import phonenumber.VerifyViewModel;

import app.dispatch4.Dispatcher;

/**
 * Runs one fixed action chosen by kind. Each kind casts payload to the type it expects, so a
 * mismatched payload fails with ClassCastException. A kind without a case throws
 * IllegalArgumentException.
 */
public final class ThunkInvoker implements Function0<Object> {

    /**
     * Selects the switch branch; values with no case, such as 8, reach the default branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind; for kind 26 it is a ClickDispatcher whose own payload is
     * a PhotoPager.
     */
    public final Object payload;

    public ThunkInvoker(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 1: {
                    EmoticonPackHomeFragment fragment = (EmoticonPackHomeFragment) payload;
                    boolean handled;
                    // True only when the child back stack holds more than one entry, after
                    // simulating a tap on the navigation button. For example, a count of 2 clicks
                    // and yields true, while a count of 1 or 0 does nothing and yields false.
                    if (fragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                        fragment.getBinding().navigationButton.performClick();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
                case 2: {
                    EmoticonPackInstallActivity activity = (EmoticonPackInstallActivity) payload;
                    // A fresh adapter is built on every call, wired to a LoadingBinding that holds
                    // the activity.
                    LoadingBinding callback = new LoadingBinding(10, activity);
                    return new EmoticonPackListAdapter(callback);
                }
                case 3: {
                    EmoticonPackSearchHistoryFragment fragment = (EmoticonPackSearchHistoryFragment) payload;
                    // Each call creates a new EmoticonListAdapter around a DelegatingHandler built
                    // from the fragment.
                    DelegatingHandler action = new DelegatingHandler(7, fragment);
                    return new EmoticonListAdapter(action);
                }
                case 4: {
                    EmoticonPacksFragment fragment = (EmoticonPacksFragment) payload;
                    OwnerRef listener = new OwnerRef(fragment);
                    return new EmoticonPagingAdapter(listener);
                }
                case 5: {
                    EmoticonSheetDialogFragment dialog = (EmoticonSheetDialogFragment) payload;
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 6: {
                    PhoneNumberViewModel viewModel = (PhoneNumberViewModel) payload;
                    // Publishes FETCH_FAILED on the view model's events holder; kind 7 does the
                    // same with FETCH_USER_FAILED.
                    viewModel.events.setValue(FetchPhoneNumberInfoFailed.FETCH_FAILED);
                    return Unit.INSTANCE;
                }
                case 7: {
                    VerifyViewModel viewModel = (VerifyViewModel) payload;
                    viewModel.events.setValue(VerifyCodeState.FETCH_USER_FAILED);
                    return Unit.INSTANCE;
                }
                case 9:
                    ((Function0) payload).invoke();
                    return Unit.INSTANCE;
                case 10: {
                    LoginActivity activity = (LoginActivity) payload;
                    AnalyticsHelper.logEvent("new_start_login_clicked", null);
                    Intent intent = new Intent();
                    intent.setClass(activity, Login.class);
                    // Android delivers Login's result back to this activity with request code 1.
                    activity.startActivityForResult(intent, 1);
                    activity.overridePendingTransition(com.sylelin.android.R.anim.slide_in_right, com.sylelin.android.R.anim.slide_out_left);
                    return Unit.INSTANCE;
                }
                case 17: {
                    ShortcutSettingsFragment fragment = (ShortcutSettingsFragment) payload;
                    // Same pattern as kind 2, but builds a ContentAdapter for the shortcut
                    // settings fragment.
                    LoadingBinding callback = new LoadingBinding(29, fragment);
                    return new ContentAdapter(callback);
                }
                case 23: {
                    TimeMachineActivity activity = (TimeMachineActivity) payload;
                    boolean handled = true;
                    // While a submission is in progress the form is reset and true is returned;
                    // otherwise nothing changes and false is returned.
                    if (activity.submitting) {
                        activity.resetForm();
                    } else {
                        handled = false;
                    }
                    return handled;
                }
                case 26: {
                    // The pager is reached through the click dispatcher's own payload field, so
                    // both casts must succeed.
                    PhotoPager binder = (PhotoPager) ((ClickDispatcher) payload).payload;
                    Dispatcher listener = binder.callback;
                    // With no callback set, the click is ignored and Unit is returned.
                    if (listener != null) {
                        SylelinEntity photo = binder.mainSylelin;
                        boolean marked = photo.replurked;
                        PhotoBrowserActivity activity = (PhotoBrowserActivity) listener.target;
                        // Toggles the state: an already replurked photo launches UndoReplurkJob,
                        // otherwise ReplurkJob runs. Both run in the view model's scope, which
                        // cancels them when the view model is cleared.
                        if (marked) {
                            BrowserViewModel viewModel = activity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UndoReplurkJob(viewModel, photo, null), 3);
                        } else {
                            BrowserViewModel viewModel = activity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ReplurkJob(viewModel, photo, null), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // The message carries the kind number that had no case.
                    throw new IllegalArgumentException("unknown kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // Nothing is wrapped here; each exception leaves with its own type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
