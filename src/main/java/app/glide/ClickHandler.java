/*
 * Turns one View.OnClickListener class into many click handlers: each instance pairs an int kind
 * with a target object, and onClick switches on kind, casts target to the type that case expects
 * and acts on it. The actions cover scrolling a list back to the top, going back or closing
 * screens, opening registration and account screens, restarting a date search, photo and filter
 * buttons, poll voting, forum search paging, and handing off to static click helpers of other
 * screens. Instances share no state and both fields are fixed at construction, so the kind and the
 * target's type must agree when the handler is built, or the click fails with a cast error.
 */
package app.glide;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.animation.ObjectAnimator;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.account4.EmitStateContinuation;
import app.account4.ProfileEventsViewModel;
import app.adapter.DialogUtils;
import app.adapter.MenuPanelHolder;
import app.analytics.AnalyticsHelper;
import app.blocklist.SlideTransitionActivity;
import app.clicks.PhoneNumberFragment;
import app.dispatch2.MultiTypeHolder;
import app.emoticon.EmailVerificationFragment;
import app.emoticon.EmoticonPacksFactory;
import compat.FontCompatHelper;
import app.forum.action.ForumSearchResultFragment;
import app.forum.action.KeywordsFragment;
import app.forum.action.SearchCategory;
import app.forum.action.SearchResultFragment;
import app.forum.action.SearchTabController;
import app.forum.action.SearchViewModel;
import app.forum.action.TimelineSearchLoader;
import di.FragmentCompanion;
import app.sylelin.poll.PollOptionViewHolder;
import app.sylelin.poll.PollSheetListener;
import app.sylelin.poll.PollViewHolder;
import app.settings.ShortcutSettingsFragment;
import app.task.PollSubmitTask;
import app.timeline5.FilterFragment;
import app.datesearch.DateSearchViewModel;
import app.ui.handlers.ClickDispatcher;
import app.ui.holder2.AddReactionViewHolder;
import ui.menu.ItemActionListener;
import ui.menu.MenuViewHolder;
import Bd.w0_2;
import Tc.v_2;
import kotlin.jvm.internal.Intrinsics;
import coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.kotlin.register.view.RegisterActivity;
import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementHeaderListener;
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementHeaderViewHolder;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListFragment;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListsFragment;
import com.sylelin.android.kotlin.ui.forum.home.RulesFragment;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;
import com.sylelin.android.start.Login;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;
import com.sylelin.android.ui.setting.account.AccountSetting;

import binding.TimeMachineBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Shared click listener for many screens; kind picks the handler, target is the object it acts on.
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the case in onClick; a kind without a case throws IllegalArgumentException (the kinds
     * nothing creates are in ClickHandlerInternals).
     */
    public final int kind;

    /**
     * Receiver of the action; each case casts it to its own class, so a target of the wrong type
     * throws ClassCastException only when the view is clicked, not when the handler is built.
     */
    public final Object target;

    /**
     * Stores both values without checking them; a kind with no case is only detected on the first
     * click.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Most cases call Intrinsics.checkNotNullParameter on the cast target first, which throws
        // NullPointerException for a null target before any view or activity is touched.
        switch (i) {
            case 0:
                ColorDrawableHolder scrollToTopListenerBackport = (ColorDrawableHolder) obj;
                Intrinsics.checkNotNullParameter(scrollToTopListenerBackport, "this$0");
                RecyclerView recyclerView = (RecyclerView) scrollToTopListenerBackport.data;
                // Jumps instead of animating when the list is far down; the cutoff is five times
                // the holder's size field. With size 400 the cutoff is 2000, so an offset of 2600
                // calls scrollToPosition(0) at once, while an offset of 1200 takes the smooth
                // scroll.
                if (recyclerView.computeVerticalScrollOffset() > scrollToTopListenerBackport.size * 5) {
                    recyclerView.scrollToPosition(0);
                    return;
                } else {
                    recyclerView.smoothScrollToPosition(0);
                    return;
                }
            case 1:
                FabScrollController fabScrollController = (FabScrollController) obj;
                Intrinsics.checkNotNullParameter(fabScrollController, "this$0");
                NestedScrollView nestedScrollView = fabScrollController.scrollView;
                // Same rule for a NestedScrollView: with screenHeight 800 the cutoff is 4000
                // pixels; above it scrollTo(0, 0) jumps, below it the view animates back.
                if (nestedScrollView.getScrollY() > fabScrollController.screenHeight * 5) {
                    nestedScrollView.scrollTo(0, 0);
                    return;
                } else {
                    // smoothScrollBy takes a delta, so negating the current offsets lands on the
                    // origin: at scrollX 0 and scrollY 600 it scrolls by (0, -600).
                    nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
                    return;
                }
            case 2:
                FragmentCompanion companion = PhoneNumberFragment.companion;
                final PhoneNumberFragment phoneNumberFragment = (PhoneNumberFragment) obj;
                Intrinsics.checkNotNullParameter(phoneNumberFragment, "this$0");
                // Goes back through the activity's OnBackPressedDispatcher rather than finishing,
                // so enabled back callbacks run first and the default back handling applies only
                // when none is enabled.
                phoneNumberFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                EmoticonPacksFactory emoticonPacksFactory = EmailVerificationFragment.Companion;
                EmailVerificationFragment emailVerificationFragment = (EmailVerificationFragment) obj;
                Intrinsics.checkNotNullParameter(emailVerificationFragment, "this$0");
                // Opens AccountSetting through SlideTransitionActivity.launchActivity with the
                // fragment's context; requireContext throws IllegalStateException if the fragment
                // is no longer attached.
                SlideTransitionActivity.launchActivity(emailVerificationFragment.requireContext(), AccountSetting.class, true);
                return;
            case 5:
                int defaultTab = EmoticonManagerActivity.DEFAULT_TAB;
                EmoticonManagerActivity emoticonManagerActivity = (EmoticonManagerActivity) obj;
                Intrinsics.checkNotNullParameter(emoticonManagerActivity, "this$0");
                emoticonManagerActivity.finish();
                return;
            // The target here is a MultiTypeHolder whose value must be the Login activity;
            // popBackStack queues a return to the previous fragment without leaving the activity.
            case 6:
                ((Login) ((MultiTypeHolder) obj).value).getSupportFragmentManager().popBackStack();
                return;
            case 7:
                int initialValue = LoginActivity.INITIAL_VALUE;
                LoginActivity loginActivity = (LoginActivity) obj;
                loginActivity.getClass();
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                // The analytics event is logged, with no extra parameters, before the register
                // screen is started.
                AnalyticsHelper.logEvent("new_start_register_clicked", null);
                Intent intent = new Intent();
                intent.setClass(loginActivity, RegisterActivity.class);
                // LoginActivity gets request code 2 back in onActivityResult when RegisterActivity
                // finishes; overridePendingTransition is called right after the start so the slide
                // animations apply to this transition.
                loginActivity.startActivityForResult(intent, 2);
                loginActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // Same back-press path as the phone number case, for the shortcut settings fragment;
            // no explicit null check is made on the target here.
            case 8:
                FontCompatHelper logger = ShortcutSettingsFragment.logger;
                ((ShortcutSettingsFragment) obj).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            // Leaves search mode on the friend selector; a null target fails on the method call
            // itself.
            case 9:
                int defaultMode = MultiFriendSelectorActivity.MODE_SEND_TO;
                ((MultiFriendSelectorActivity) obj).setSearchMode(false);
                return;
            case 10:
                AddReactionViewHolder themedViewHolder = (AddReactionViewHolder) obj;
                Intrinsics.checkNotNullParameter(themedViewHolder, "this$0");
                // Runs the holder's stored onClickAction callback, so the holder decides what the
                // click does.
                themedViewHolder.onClickAction.invoke();
                return;
            case 11:
                int requestCode = TimeMachineActivity.REQUEST_CODE;
                TimeMachineActivity timeMachineActivity = (TimeMachineActivity) obj;
                Intrinsics.checkNotNullParameter(timeMachineActivity, "this$0");
                DateSearchViewModel viewModel = timeMachineActivity.getViewModel();
                // Cancels any load still running from an earlier submit, then resets the state
                // flow to the cleared value and unlocks the date, so the screen starts from an
                // empty result before the new fetch is requested.
                Job job = viewModel.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
                v_2 clearedValue = v_2.t;
                w0_2 stateFlow = viewModel.stateFlow;
                stateFlow.getClass();
                stateFlow.p(null, clearedValue);
                viewModel.dateLocked = false;
                TimeMachineBinding yearBinding = timeMachineActivity.viewBinding;
                // viewBinding is late-initialised: reading it before it is set throws
                // UninitializedPropertyAccessException, and the check is repeated before each of
                // the three DatePicker reads.
                if (yearBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                int year = ((DatePicker) yearBinding.datePicker).getYear();
                TimeMachineBinding monthBinding = timeMachineActivity.viewBinding;
                if (monthBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                int month = ((DatePicker) monthBinding.datePicker).getMonth();
                TimeMachineBinding dayBinding = timeMachineActivity.viewBinding;
                if (dayBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                int dayOfMonth = ((DatePicker) dayBinding.datePicker).getDayOfMonth();
                // DatePicker months count from 0, so one is added for the text form: month 11 and
                // day 5 give the ending "12-5".
                timeMachineActivity.selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                Calendar calendar = Calendar.getInstance();
                // Calendar.set also takes the 0-based month, so the raw value is passed; the time
                // 23:59:59 makes the fetch use the last second of the chosen day.
                calendar.set(year, month, dayOfMonth, 23, 59, 59);
                timeMachineActivity.getViewModel().requestDateFetch(calendar.getTime());
                // Marks the activity as waiting for the fetch requested just above.
                timeMachineActivity.submitting = true;
                return;
            case 12:
                ArrayList photos = PhotoBrowserActivity.photoList;
                PhotoBrowserActivity photoBrowserActivity = (PhotoBrowserActivity) obj;
                Intrinsics.checkNotNullParameter(photoBrowserActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Branches on the clicked view's id: the first id closes the browser, the second
                // opens the options popup anchored to the clicked view, and any other id does
                // nothing.
                int id = view.getId();
                if (id != 2131296392) {
                    if (id == 2131297040) {
                        // optionsPopupWindow is late-initialised; a click before it is set throws
                        // UninitializedPropertyAccessException instead of showing the menu.
                        MenuPanelHolder menuPanelHolder = photoBrowserActivity.optionsPopupWindow;
                        if (menuPanelHolder != null) {
                            menuPanelHolder.attachAnchor(view);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("optionsPopupWindow");
                            throw null;
                        }
                    }
                    return;
                }
                photoBrowserActivity.finish();
                return;
            case 13:
                int defaultIndex = FilterFragment.defaultIndex;
                FilterFragment filterFragment = (FilterFragment) obj;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                // Each action is reachable from two view ids; unmatched ids are ignored.
                switch (view.getId()) {
                    case 2131296674:
                    case 2131296892:
                        // Shows a dialog built from string resources and passes it a
                        // ClickDispatcher of kind 6 bound to this fragment, so the dialog's
                        // response reaches the fragment through that dispatcher.
                        DialogUtils.showDialogOnMainThread(filterFragment.requireActivity(), filterFragment.getString(2131886687),
                                filterFragment.getString(2131887361), true, filterFragment.getString(2131887351),
                                new ClickDispatcher(6, filterFragment), filterFragment.getString(2131886262), null, null,
                                null, null, 1792);
                        return;
                    case 2131296676:
                    case 2131297345:
                        // These two id pairs only flip the settings' loading flag: false for this
                        // pair, true for the next.
                        filterFragment.getSettings().setLoading(false);
                        return;
                    case 2131296677:
                    case 2131296990:
                        filterFragment.getSettings().setLoading(true);
                        return;
                    default:
                        return;
                }
            case 16:
                PollOptionViewHolder pollOptionViewHolder = (PollOptionViewHolder) obj;
                PollViewHolder pollViewHolder = pollOptionViewHolder.parentAdapter.pollView;
                // editing chooses between changing the local selection (true) and submitting a
                // vote at once (false).
                boolean editing = pollViewHolder.editing;
                int position = pollOptionViewHolder.position;
                if (editing) {
                    // Tapping a selected option deselects it; tapping another one in a
                    // single-choice poll clears the set first, so at most one stays selected.
                    // Example: with {2} selected, a tap on 3 gives {3} in single choice and {2, 3}
                    // in multiple choice.
                    HashSet selectedOptions = pollViewHolder.selected;
                    if (selectedOptions.contains(position)) {
                        selectedOptions.remove(position);
                    } else {
                        if (!pollViewHolder.question.isMultipleOptionsAllowed) {
                            selectedOptions.clear();
                        }
                        selectedOptions.add(position);
                    }
                    long maxCount = pollViewHolder.getMaxCount();
                    int index = 0;
                    // Rebinds every row with the poll's max count, whether that option is in the
                    // saved response and whether it is currently selected. Rows are matched by
                    // index + 1, so positions are 1-based: row 0 checks option 1.
                    while (true) {
                        ArrayList optionRows = pollViewHolder.optionRows;
                        if (index < optionRows.size()) {
                            PollOptionViewHolder optionRow = (PollOptionViewHolder) optionRows.get(index);
                            Set<Integer> myResponse = pollViewHolder.response.myResponse;
                            int optionNumber = index + 1;
                            optionRow.bindChecked(maxCount, myResponse.contains(Integer.valueOf(optionNumber)), selectedOptions.contains(Integer.valueOf(optionNumber)));
                            index = optionNumber;
                        } else {
                            boolean isResponseEmpty = pollViewHolder.isResponseEmpty();
                            View actionButton = pollViewHolder.actionButton;
                            View confirmButton = pollViewHolder.confirmButton;
                            // Both buttons are disabled when isResponseEmpty() is true and nothing
                            // is selected, or when the selection equals the saved response (same
                            // size, all contained); any other state enables them. Example: saved
                            // {1, 3} with selection {3, 1} stays disabled, while selection {1}
                            // enables both.
                            if (!isResponseEmpty || !selectedOptions.isEmpty()) {
                                if (pollViewHolder.response.myResponse.size() == selectedOptions.size() && pollViewHolder.response.myResponse.containsAll(selectedOptions)) {
                                    confirmButton.setEnabled(false);
                                    actionButton.setEnabled(false);
                                    return;
                                } else {
                                    confirmButton.setEnabled(true);
                                    actionButton.setEnabled(true);
                                    return;
                                }
                            }
                            confirmButton.setEnabled(false);
                            actionButton.setEnabled(false);
                            return;
                        }
                    }
                } else {
                    // Outside editing, a tap on an anonymous poll does nothing; otherwise
                    // PollSubmitTask runs at once for the poll, given a PollSheetListener built
                    // from the tapped position and the poll view.
                    if (pollViewHolder.question.isAnonymous) {
                        return;
                    }
                    PollSheetListener pollSheetListener = new PollSheetListener(position, pollViewHolder);
                    new PollSubmitTask(pollViewHolder.root.getContext(), pollViewHolder.question.sylelinId, pollSheetListener).execute();
                    return;
                }
            case 17:
                FragmentCompanion searchCompanion = ForumSearchResultFragment.Companion;
                // forumViewModel$delegate is a Lazy, so getValue creates the SearchViewModel on
                // first use before the fragment's tab is reloaded.
                ForumSearchResultFragment forumSearchResultFragment = (ForumSearchResultFragment) obj;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                ((SearchViewModel) ((kotlin.Lazy) forumSearchResultFragment.forumViewModel$delegate).getValue()).reloadCategory(forumSearchResultFragment.tab);
                return;
            case 18:
                // Same back-press path as the other fragments; the null check runs on the target
                // before the second cast.
                Intrinsics.checkNotNullParameter((KeywordsFragment) obj, "this$0");
                ((KeywordsFragment) obj).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 19:
                SearchResultFragment searchResultFragment = (SearchResultFragment) obj;
                Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
                int defaultPage = SearchResultFragment.CLASS_INIT;
                SearchViewModel searchViewModel = searchResultFragment.getViewModel();
                SearchCategory searchType = searchResultFragment.searchType;
                // Looks up the controller stored for this fragment's search type; only a
                // TimelineSearchLoader has its pageCount advanced, and a missing entry is null and
                // fails the instanceof test, so select still runs for every type.
                SearchTabController searchTabController = (SearchTabController) ((Map) searchViewModel.tabControllers).get(searchType);
                if (searchTabController instanceof TimelineSearchLoader) {
                    ((TimelineSearchLoader) searchTabController).pageCount++;
                }
                searchResultFragment.getViewModel().select(searchResultFragment.searchType);
                return;
            case 20:
                MenuViewHolder menuViewHolder = (MenuViewHolder) obj;
                Intrinsics.checkNotNullParameter(menuViewHolder, "this$0");
                ItemActionListener itemActionListener = menuViewHolder.listener;
                // A holder without a listener ignores the click.
                if (itemActionListener != null) {
                    itemActionListener.onAction();
                }
                return;
            case 21:
                int defaultFlags = RegisterWelcomeActivity.INITIAL_STATE;
                RegisterWelcomeActivity registerWelcomeActivity = (RegisterWelcomeActivity) obj;
                Intrinsics.checkNotNullParameter(registerWelcomeActivity, "this$0");
                ProfileEventsViewModel welcomeViewModel = registerWelcomeActivity.getWelcomeViewModel();
                welcomeViewModel.getClass();
                // Starts EmitStateContinuation in the view model's scope; launch returns at once,
                // so the click does not wait for the state to be emitted, and the work is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(welcomeViewModel), null, null, new EmitStateContinuation(welcomeViewModel, null), 3);
                return;
            case 24:
                // The remaining cases pass the clicked view to static helpers of those screens,
                // which pick the action from it; the target is cast to the listener or fragment
                // type each helper takes.
                AbuseReportManagementHeaderViewHolder.dispatchFilterClick((AbuseReportManagementHeaderListener) obj, view);
                return;
            case 26:
                ForumListFragment.onSwitchTabClick((ForumListFragment) obj, view);
                return;
            case 27:
                ForumListsFragment.onViewClick((ForumListsFragment) obj, view);
                return;
            case 28:
                RulesFragment.onViewClick((RulesFragment) obj, view);
                return;
            default:
                // Kinds 3, 14, 15, 22, 23 and 25, and any value below 0 or above 28, have no case
                // and end here, with the kind in the message.
                throw new IllegalArgumentException("ClickHandler kind " + i);
        }
    }
}
