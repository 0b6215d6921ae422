/*
 * Reacts to observed value changes, with kind choosing how to read the value and which target to
 * update. Kinds 0 to 2 follow LoginState: kind 0 drives the login activity's requests and loading
 * view, and kinds 1 and 2 lock or unlock the form fields. Kinds 3 to 5 follow LoadMoreMode page
 * states for three search screens, toggling empty, error and loading views and list contents. Kind
 * 6 moves a tab pager to a SearchCategory. Every handled kind returns at the end of its case, so
 * the shared locals set at the top start fresh on each call.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.N_2;

import app.dispatch2.MultiTypeHolder;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.start.Login;

import di.FragmentCompanion;

import id.k;

import app.net.UserActionRequest;

import app.forum.action.ForumSearchResultFragment;
import app.forum.action.LoadMoreMode;
import app.forum.action.LoadingFooterViewHolder;
import app.forum.action.PageStateSwitchMap;
import app.forum.action.PlurkerSearchFragment;
import app.forum.action.SearchCategory;
import app.forum.action.SearchTabController;
import app.forum.action.SearchResultFragment;
import app.forum.action.SearchResultTabsFragment;
import app.forum.action.SearchViewModel;
import app.forum.action.TimelineSearchLoader;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

public final class ObserverDispatcher implements N_2 {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        LoginState defaultState = LoginState.DEFAULT;
        // index starts at -1 as the no-match value. Kind 4 keeps it when the owner's page state is
        // null, and kind 6 keeps it when no tab matches.
        int index = -1;
        // enabled defaults to true, and kinds 1 and 2 clear it for any state other than DEFAULT.
        boolean enabled = true;
        int position = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    LoginState loginState = (LoginState) value;
                    int initialValue = Login.INITIAL_VALUE;
                    Login login = (Login) target;
                    login.getClass();
                    // The branches follow LoginState declaration order: 0 is DEFAULT, 1 is LOGIN,
                    // 2 is LOGIN_WITH_2FA and 3 is RESET_2FA.
                    int ordinal = loginState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    LoginViewModel viewModel = login.viewModel;
                                    String username = viewModel.username;
                                    String password = viewModel.password;
                                    // RESET_2FA sends a UserActionRequest with the stored
                                    // credentials and a MultiTypeHolder of kind 13 over this
                                    // activity, then shows the loading view.
                                    new UserActionRequest(login, username, password, new MultiTypeHolder(13, login), 1).execute();
                                    login.binding.loadingview.setVisibility(0);
                                }
                            } else {
                                LoginViewModel viewModel = login.viewModel;
                                String username = viewModel.username;
                                String password = viewModel.password;
                                // LOGIN_WITH_2FA passes the code set by LoginClickListener, while
                                // plain LOGIN below passes -1 instead.
                                login.startLogin(username, viewModel.twoFactorCode, password, false);
                            }
                        } else {
                            LoginViewModel viewModel = login.viewModel;
                            login.startLogin(viewModel.username, -1, viewModel.password, false);
                        }
                    } else {
                        // Returning to DEFAULT hides the loading view (8 is View.GONE). LOGIN and
                        // LOGIN_WITH_2FA leave it as it is.
                        login.binding.loadingview.setVisibility(8);
                    }
                    return;
                }
            case 1:
                {
                    LoginState loginState = (LoginState) value;
                    Login.LoginFormFragment loginForm = (Login.LoginFormFragment) target;
                    loginForm.getClass();
                    // Every state but DEFAULT disables the username field, the password field and
                    // the login button until the state returns to DEFAULT.
                    if (loginState != defaultState) {
                        enabled = false;
                    }
                    loginForm.usernameField.setEnabled(enabled);
                    loginForm.passwordField.setEnabled(enabled);
                    loginForm.loginButton.setEnabled(enabled);
                    return;
                }
            case 2:
                {
                    LoginState loginState = (LoginState) value;
                    Login.EmailPromptFragment promptFragment = (Login.EmailPromptFragment) target;
                    promptFragment.getClass();
                    // The email prompt follows the same rule: its input, submit button and link
                    // are enabled only in DEFAULT.
                    if (loginState != defaultState) {
                        enabled = false;
                    }
                    promptFragment.inputField.setEnabled(enabled);
                    promptFragment.submitButton.setEnabled(enabled);
                    promptFragment.linkText.setEnabled(enabled);
                    return;
                }
            case 3:
                {
                    // value must be a LoadMoreMode and target a ForumSearchResultFragment, or
                    // these casts throw ClassCastException.
                    LoadMoreMode pageStatus = (LoadMoreMode) value;
                    FragmentCompanion companion = ForumSearchResultFragment.Companion;
                    ForumSearchResultFragment fragment = (ForumSearchResultFragment) target;
                    k.f(fragment, "this$0");
                    k.f(pageStatus, "pageStatus");
                    // All three panels are hidden first, so after the branch below at most one of
                    // them is visible.
                    fragment.getBinding().rightPanel.setVisibility(8);
                    fragment.getBinding().leftPanel.setVisibility(8);
                    fragment.getBinding().messageText.setVisibility(8);
                    // Ordinals 3 and 5 show the empty or no-result layout only when the item list
                    // is null or empty. Ordinal 4 shows the error layout. Every branch except 4
                    // calls refreshLayout.finishRefresh().
                    int ordinal = pageStatus.ordinal();
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                // Any ordinal other than 3, 4 or 5 only ends the refresh and
                                // leaves all three panels hidden.
                                fragment.getBinding().refreshLayout.finishRefresh();
                            } else {
                                Collection collection = (Collection) fragment.getViewModel().articles.getValue();
                                if (collection == null || collection.isEmpty()) {
                                    fragment.getBinding().messageText.setVisibility(0);
                                }
                                fragment.getBinding().refreshLayout.finishRefresh();
                            }
                        } else {
                            fragment.getBinding().rightPanel.setVisibility(0);
                        }
                    } else {
                        Collection collection = (Collection) fragment.getViewModel().articles.getValue();
                        if (collection == null || collection.isEmpty()) {
                            fragment.getBinding().leftPanel.setVisibility(0);
                        }
                        fragment.getBinding().refreshLayout.finishRefresh();
                    }
                    return;
                }
            case 4:
                {
                    LoadMoreMode resultPageStatus = (LoadMoreMode) value;
                    int defaultIndex = SearchResultFragment.CLASS_INIT;
                    SearchResultFragment fragment = (SearchResultFragment) target;
                    k.f(fragment, "this$0");
                    k.f(resultPageStatus, "resultPageStatus");
                    // The new page state is stored on the fragment before the footer reads its
                    // owner's page state.
                    fragment.pageState = resultPageStatus;
                    fragment.setHeaderVisible(false);
                    // The header and the full-screen loading view are hidden on every status
                    // change. The footer logic below may show the header again.
                    fragment.getBinding().loadingView.setVisibility(8);
                    LoadingFooterViewHolder footer = fragment.presenter;
                    // Nothing more happens unless there is a footer presenter that has a loading
                    // view.
                    if (footer != null && footer.loadingView != null) {
                        SearchResultFragment owner = footer.owner;
                        LoadMoreMode ownerPageState = owner.pageState;
                        if (ownerPageState != null) {
                            index = PageStateSwitchMap.$SwitchMap$search$LoadMoreMode[ownerPageState.ordinal()];
                        }
                        // Mapped value 1 leaves the footer untouched and 2 shows its loading view.
                        // Any other value, including -1 for a null page state, shows the finished
                        // footer.
                        if (index != 1) {
                            if (index != 2) {
                                View container = footer.container;
                                if (container != null) {
                                    // The footer container is shown only to premium users.
                                    container.setVisibility(User.INSTANCE.isPremium() ? 0 : 8);
                                }
                                View loadingView = footer.loadingView;
                                if (loadingView != null) {
                                    loadingView.setVisibility(8);
                                }
                                SearchViewModel viewModel = owner.getViewModel();
                                SearchCategory searchType = owner.searchType;
                                // resultMap is looked up by the owner's current searchType, and a
                                // missing key yields null.
                                SearchTabController entry = (SearchTabController) ((Map) viewModel.resultMap).get(searchType);
                                boolean isTimelineEntry = entry instanceof TimelineSearchLoader;
                                String title = null;
                                String[] labels;
                                // A title is taken only from a TimelineSearchLoader. Any other
                                // entry, or none, leaves title null for the message.
                                if (isTimelineEntry) {
                                    labels = new String[2];
                                    TimelineSearchLoader timelineEntry = (TimelineSearchLoader) entry;
                                    // For a TimelineSearchLoader, labels always has length two, so
                                    // title becomes its startDate, which may itself be null.
                                    labels[0] = timelineEntry.startDate;
                                    labels[1] = timelineEntry.endDate;
                                } else {
                                    labels = null;
                                }
                                if (labels != null && labels.length != 0) {
                                    title = labels[0];
                                }
                                TextView titleView = footer.titleView;
                                if (titleView != null) {
                                    // The title, possibly null, fills force_load_timeline_msg.
                                    titleView.setText(owner.getString(R.string.force_load_timeline_msg, title));
                                }
                                owner.setRefreshing(false);
                                // The header follows hasAnchorSylelin here, while the loading branch
                                // always hides it.
                                owner.setHeaderVisible(owner.hasAnchorSylelin);
                            } else {
                                View container = footer.container;
                                if (container != null) {
                                    container.setVisibility(8);
                                }
                                View loadingView = footer.loadingView;
                                if (loadingView != null) {
                                    loadingView.setVisibility(0);
                                }
                                owner.setHeaderVisible(false);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    LoadMoreMode pageStatus = (LoadMoreMode) value;
                    int defaultIndex = PlurkerSearchFragment.CLASS_INIT;
                    PlurkerSearchFragment fragment = (PlurkerSearchFragment) target;
                    k.f(fragment, "this$0");
                    k.f(pageStatus, "pageStatus");
                    fragment.pageState = pageStatus;
                    // pageStatus.ordinal() indexes the shared switch map. Its values 1 and 2 pick
                    // the clear and loading branches below.
                    int mappedStatus = PageStateSwitchMap.$SwitchMap$search$LoadMoreMode[pageStatus.ordinal()];
                    // plurkers is cleared and refilled in place, so setItems always receives the
                    // same list instance.
                    LinkedList items = fragment.plurkers;
                    switch (mappedStatus) {
                        case 1:
                            // Mapped value 1 empties the list, pushes the empty list and hides the
                            // background.
                            items.clear();
                            fragment.setItems(items);
                            fragment.getBinding().background.setVisibility(8);
                            break;
                        case 2:
                            {
                                // Value 2 only shows the loading view and leaves the current list
                                // as it is.
                                View loadingView = fragment.loadingView;
                                if (loadingView != null) {
                                    loadingView.setVisibility(0);
                                }
                                break;
                            }
                        default:
                            {
                                View loadingView = fragment.loadingView;
                                if (loadingView != null) {
                                    loadingView.setVisibility(8);
                                }
                                // Any other value hides the loading view and replaces the list
                                // with the view model's current results, in their order.
                                items.clear();
                                // fragment.viewModel must be a kotlin.Lazy, and getValue resolves
                                // the SearchViewModel on first use.
                                items.addAll(((SearchViewModel) ((kotlin.Lazy) fragment.viewModel).getValue()).results);
                                fragment.setItems(items);
                                break;
                            }
                    }
                    return;
                }
            case 6:
                {
                    SearchCategory searchResultType = (SearchCategory) value;
                    kotlin.reflect.KProperty[] properties = SearchResultTabsFragment.viewBindingProperties;
                    SearchResultTabsFragment fragment = (SearchResultTabsFragment) target;
                    k.f(fragment, "this$0");
                    k.f(searchResultType, "searchResultType");
                    int currentItem = fragment.getBinding().viewPager.getCurrentItem();
                    SearchCategory[] tabTypes = fragment.tabTypes;
                    // If the visible tab already shows this category, nothing changes. currentItem
                    // must be a valid index into tabTypes.
                    if (tabTypes[currentItem] != searchResultType) {
                        int length = tabTypes.length;
                        // A linear scan finds the first tab of this category. For example, with
                        // tabs [A, B, C], page 0 showing and value C, index becomes 2 and the
                        // pager moves to page 2.
                        for (; position < length; position++) {
                            if (tabTypes[position] == searchResultType) {
                                index = position;
                                break;
                            }
                        }
                        // A category with no tab leaves index at -1 and the pager where it is.
                        if (index >= 0) {
                            fragment.getBinding().viewPager.setCurrentItem(index);
                        }
                        return;
                    }
                    return;
                }
            default:
                // Kinds past 6 are a library's (ObserverDispatcherInternals); nothing here builds them.
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
