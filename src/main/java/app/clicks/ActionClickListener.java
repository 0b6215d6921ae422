/*
 * Runs one of many unrelated UI actions for a click, chosen by the integer actionId given at
 * construction: phone-number submission, gift and emoticon summaries, search and shortcut
 * navigation, editor toolbar buttons, report and detail sheets, clipboard copies and opening a
 * liker's profile. The constructor only stores actionId, target and argument. onClick switches on
 * actionId and casts target and argument to the types that branch expects, so whoever creates the
 * listener must pair the id with matching objects. There are twenty-nine numbered branches (0 to
 * 28) plus a default. The listener keeps no state of its own, and each click acts only on the
 * objects it was given and what they reach.
 */
package app.clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Ref;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.SylelinApplication;
import com.sylelin.android.data.sylelin.GeneralSylelin;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.editor.view.PollTextEditorActivity;
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.RuleEntity;
import com.sylelin.android.kotlin.official_timeline.view.OfficialTimelineActivity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.kotlin.response.view.ResponseLauncher;
import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity;
import com.sylelin.android.kotlin.topic_timeline.view.TopicSylelinTimelineActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListItemViewHolder;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListsActivity;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.account.DialogConfirmListener;
import app.adapter.DialogUtils;
import app.adapter.QualifierPicker;
import app.analytics.AnalyticsHelper;
import extensions.AndroidContextExtensions;
import app.api.FriendActionTask;
import app.binding.CardInfoBinding;
import app.binding.ModifyPhoneNumberBinding;
import databinding.FragmentContactUsBinding;
import app.databinding.SendGiftLayoutBinding;
import app.blocklist.BoundingBox;
import app.blocklist.DispatchListener;
import kotlin.jvm.functions.Function0;
import app.callbacks.NotificationParams;
import di.FragmentCompanion;
import compat.FontCompatHelper;
import app.contactus.ContactUsFragment;
import app.content.ResponseViewHolder;
import app.core2.AppUtils;
import coroutines.BuildersKt;
import app.dispatch4.Dispatcher;
import app.editor.ResponseBinder;
import app.editor.input2.ImMode;
import app.editor.input2.ThemeColors2;
import app.editor.privacy.SylelinEditorView;
import app.editor.privacy.PrivacySelector;
import app.emoticon.EmoticonPackDialogFragment;
import app.emoticon.EmoticonPacksFactory;
import keyboard.EmoticonKeyboardHelper;
import placement.AnchorPlacement;
import app.report.ErrorReporter;
import app.flow.CollectableFlow;
import app.forum.action.FragmentHolder;
import app.forum.action.FragmentRef;
import app.forum.action.KeywordsFragment;
import app.forum.action.SearchCategory;
import app.forum.action.SearchSuggestionsFragment;
import app.forum.action.SearchNavCallback;
import app.forum.action.SearchPage;
import app.forum.action.SearchViewModel;
import app.forum.article.ArticleViewHolder;
import app.forum.article.ForumTableView;
import app.forum.article.LikeUserModel;
import app.flow.ContentBase;
import app.flow.ForumEvent;
import app.flow.ForumPatch;
import app.flow.GifContent;
import app.flow.LinkContent;
import app.response2.ForumSylelinFragment;
import bookmark.BookmarkEditFunction;
import app.adapter2.ClickableViewHolder;
import app.menu.MenuOptionsListItem;
import table.item.TableRowHolder;
import phone.UpdatePhoneNumberError;
import phonenumber.FetchPhoneNumberInfoFailed;
import app.phone.model.PhoneNumberRequest;
import phonenumber.PhoneNumberViewModel;
import phonenumber.UpdatePhoneNumberFailed;
import app.sylelin.poll.PollViewHolder;
import app.sylelin.timeline.LoadTimelineFlow;
import app.sylelin.timeline.LoadingState;
import app.sylelin.timeline.TimelineViewModel;
import prefs.AppPreferences;
import app.privacy.ui.PrivacyAdapter;
import app.profile.model.SylelinEntity;
import app.profile.more.ProfileHeader;
import app.profile.more.Reloadable;
import app.forum.action.SearchSuggestionsFragment;
import app.reactions.ReactionEntity;
import app.register.NicknameFragment;
import app.response.ReportResponseAbuse;
import kotlin.jvm.internal.Intrinsics;
import app.search.adapter.TopicListItem;
import app.search.adapter.TopicViewHolder;
import app.search.keyword.KeywordRowHolder;
import app.sheet.BonesListPanel;
import app.sheet.BonesOptionHolder;
import app.sheet.BonesSylelinPanel;
import app.sheet.GiftRecipientType;
import app.sheet.ItemListView;
import app.sheet.ItemObject;
import app.sheet.SylelinActionSheet;
import app.sheet.SylelinDetailView;
import app.sheet.ReplurkSheet;
import app.sheet.ReportSylelinView;
import app.sheet.ReportTargetType;
import app.sheet.ToolbarItemHolder;
import shortcut.CardViewHolder;
import app.shortcutlist.ShortcutListItemUiState;
import app.shortcutlist.ShortcutViewHolder;
import app.shortcut4.ShortcutAdapter;
import app.shortcut4.ShortcutCardAdapter;
import runtime.BoxedResult;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import app.sync3.MainViewModel;
import app.sync3.NavigateBack;
import app.sync3.NavigateToForum;
import app.sync3.NavigateToPlurker;
import app.util3.CollectionUtils;
import app.text.span.StyledText;
import androidx.transition.TransitionManager;
import android.transition.AutoTransition;
import settings.EmoticonSettings;
import androidx.transition.Scene;
import app.ui.handlers.ClickDispatcher;
import app.ui.list3.SearchHistoryViewHolder;
import app.ui.holder2.ReactionViewHolder;
import app.ui.sheets.DatePickerSheet;
import app.util.HttpUtils;

import sequence.AnalyticsLambda;

// Handles click events for action buttons dispatched by integer ID
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases, and every other value,
     * including negative ones, falls through to the default branch that opens a liker's profile.
     */
    public final int actionId;
    /**
     * Usually the enclosing object of the action, checked under the name "this$0". In cases 0, 13,
     * 14, 27 and 28 it holds the other value instead, so the order of target and argument is set
     * per branch, not by a shared rule.
     */
    public final Object target;
    /**
     * The second value the action needs, such as the clicked item, a Context, a keyword or a view.
     * Its type is fixed by the branch, and a mismatch fails only when the click happens.
     */
    public final Object argument;

    /**
     * Stores the three values without any checks. A wrong type shows up later as a
     * ClassCastException inside onClick, and a null surfaces when a branch runs
     * checkNotNullParameter or dereferences it.
     */
    public ActionClickListener(final int actionId, final Object target, final Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Only cases 10, 18, 22, 24 and 25 use the clicked view, either reading its id to pick a
     * sub-action or passing it on. Every other branch ignores the view and depends only on the
     * stored target and argument.
     */
    @Override
    public final void onClick(final View view) {
        // Each case ends in return, so exactly one branch runs per click and nothing runs after
        // the switch.
        switch (this.actionId) {
            // Submits the typed phone number. Focus is cleared and the keyboard hidden first, then
            // an EMPTY event is published on the view model's events before the request starts.
            // The selected country entry is looked up by the position held in selectedPosition.
            case 0: {
                final FragmentCompanion companion = PhoneNumberFragment.companion;
                ModifyPhoneNumberBinding binding = (ModifyPhoneNumberBinding) this.target;
                PhoneNumberFragment outer = (PhoneNumberFragment) this.argument;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                EditText countySelectView = binding.phoneNumberInput;
                countySelectView.clearFocus();
                ErrorReporter.hideKeyboard(countySelectView);
                PhoneNumberViewModel countySelectViewModel = (PhoneNumberViewModel) ((Lazy) outer.viewModel).getValue();
                String phoneNumber = countySelectView.getText().toString();
                countySelectViewModel.getClass();
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                // The same events LiveData receives both the EMPTY event here and the failure
                // event below, so observers see them in that order.
                MutableLiveData events = countySelectViewModel.events;
                events.setValue(FetchPhoneNumberInfoFailed.EMPTY);

                Object result;
                // Only synchronous failures are caught here: a null selected position, an index
                // outside items, a non-String entry, or an error while launching. Errors raised
                // later inside the launched PhoneNumberRequest happen after launch returns and are
                // not boxed here.
                try {
                    ArrayList items = countySelectViewModel.items;
                    Object position = countySelectViewModel.selectedPosition.getValue();
                    Intrinsics.checkNotNull(position);
                    String req = (String) items.get(((Number) position).intValue());
                    // The request runs in the view model's scope, so it is cancelled when that
                    // view model is cleared, and this click handler returns without waiting for
                    // it.
                    result = BuildersKt.launch(ViewModelKt.getViewModelScope(countySelectViewModel), null, null, new PhoneNumberRequest(countySelectViewModel, phoneNumber, req, null), 3);
                } catch (Throwable t) {
                    // The Throwable is boxed as a failure result, so the check below sees it
                    // through exceptionOrNull rather than by a second catch.
                    result = AppPreferences.createFailure(t);
                }

                // A non-null exception means the request never started. The user then gets the
                // generic UNKNOWN failure, with no detail from the Throwable.
                if (BoxedResult.exceptionOrNull(result) != null) {
                    events.setValue(new UpdatePhoneNumberFailed(UpdatePhoneNumberError.UNKNOWN));
                }

                return;
            }
            // Builds the summary shown before a gift is sent. The count and the author line come
            // from a formatted string resource, the typed message is appended if there is one, and
            // then the edit group is hidden and the options layout shown.
            case 1: {
                EmoticonPacksFactory companion = EmoticonPackDialogFragment.Companion;
                EmoticonPackDialogFragment outer = (EmoticonPackDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                SylelinTextButton sendButton = (SylelinTextButton) this.argument;
                SendGiftLayoutBinding binding = outer.getViewBinding();
                StringBuilder text = new StringBuilder();
                Context context = sendButton.getContext();
                Integer index = StringsKt.toIntOrNull(outer.getViewBinding().countText.getText().toString());
                // A count field that does not parse as an integer falls back to 1. For example "3"
                // gives 3, while "" or "abc" gives 1.
                int shopLink = index != null ? index.intValue() : 1;
                EmoticonPackEntity shopTitle = outer.emoticonPack;
                String label;
                if (shopTitle != null) {
                    EmoticonPackEntity.AuthorEntity author = shopTitle.author;
                    label = author != null ? author.displayName : null;
                } else {
                    label = null;
                }

                // The formatted resource receives the count and the author's display name prefixed
                // with "@". When the pack or its author is missing, label stays null.
                text.append(context.getString(2131887218, shopLink, kotlin.jvm.internal.Intrinsics.stringPlus("@", label)));
                CharSequence countryCode = outer.getViewBinding().messageInput.getText();
                Intrinsics.checkNotNullExpressionValue(countryCode, "getText(...)");
                // The message part is added only for a non-empty input. It is prefixed with a
                // second string resource followed by ": ".
                if (countryCode.length() > 0) {
                    StringBuilder note = text.append(sendButton.getContext().getString(2131886182) + ": ");
                    note.append(outer.getViewBinding().messageInput.getText());
                }
                binding.headerText.setText(text);
                // 8 and 0 are View.GONE and View.VISIBLE, so the edit group is removed from layout
                // and the options layout takes its place in the same binding.
                outer.getViewBinding().editGroup.setVisibility(8);
                outer.getViewBinding().optionsLayout.setVisibility(0);
                return;
            }
            // Sends a navigation event for a shortcut card. The click walks from the holder's
            // handler to the card adapter's dispatcher, then to the shortcut adapter's fragment
            // reference, and finally to the fragment's lazily created MainViewModel.
            case 2: {
                CardViewHolder outer = (CardViewHolder) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                ContentBase content = (ContentBase) this.argument;
                // Each getClass() call in this chain does nothing except throw a
                // NullPointerException if the reference is null, so a broken link fails here
                // before any event is sent.
                NotificationParams handler = outer.handler;
                handler.getClass();
                Dispatcher dispatcher = ((ShortcutCardAdapter) handler.target).dispatcher;
                dispatcher.getClass();
                FragmentRef fragmentRef = ((ShortcutAdapter) dispatcher.target).fragment;
                fragmentRef.getClass();
                kotlin.reflect.KProperty[] properties = SearchSuggestionsFragment.viewBindingProperties;
                MainViewModel viewModel = (MainViewModel) ((Lazy) fragmentRef.fragment.suggestionModel$delegate).getValue();
                viewModel.getClass();
                Object event;
                // Content subtypes map to events as follows: ForumEvent gives
                // NavigateBack.INSTANCE, ForumPatch gives NavigateBack.INSTANCE_ALT, LinkContent
                // gives NavigateToForum with its url, and GifContent gives NavigateToPlurker with
                // its userId.
                if (content instanceof ForumEvent) {
                    event = NavigateBack.INSTANCE;
                } else if (content instanceof ForumPatch) {
                    event = NavigateBack.INSTANCE_ALT;
                } else if (content instanceof LinkContent) {
                    String openUrl = ((LinkContent) content).url;
                    event = new NavigateToForum(openUrl);
                } else {
                    if (!(content instanceof GifContent)) {
                        // A ContentBase subtype not handled above throws instead of being ignored.
                        // A new subtype therefore needs its own branch here.
                        throw new NoWhenBranchMatchedException();
                    }

                    GifContent gifContent = (GifContent) content;
                    event = new NavigateToPlurker(gifContent.userId);
                }

                // LiveData.setValue must be called on the main thread, which holds for a click
                // callback. Observers of events perform the navigation.
                viewModel.events.setValue(event);
                return;
            }
            // Passes the clicked reaction to the holder's clickAction. Whatever that function does
            // is decided by whoever built the holder.
            case 3: {
                ReactionViewHolder outer = (ReactionViewHolder) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                ReactionEntity item = (ReactionEntity) this.argument;
                outer.clickAction.invoke(item);
                return;
            }
            // Expands the profile's about text in place. The flag is set and the show-more control
            // and divider are hidden before reload is called, so the reload sees the expanded
            // state.
            case 4: {
                ProfileHeader outer = (ProfileHeader) this.target;
                outer.showFullAbout = true;
                outer.showMoreView.setVisibility(8);
                outer.divider.setVisibility(8);
                // Integer.MAX_VALUE is used as an unlimited line count, so the whole about text
                // can show.
                outer.aboutView.setMaxLines(Integer.MAX_VALUE);
                Reloadable listener = (Reloadable) this.argument;
                listener.reload();
                return;
            }
            // Shows a dialog with an empty title and three string resources. The only listener
            // passed is a ClickDispatcher built with 7 and the poll holder, and the last argument
            // is null.
            case 5: {
                PollViewHolder outer = (PollViewHolder) this.target;
                Context context = (Context) this.argument;
                DialogUtils.showDialog(
                        context,
                        "",
                        context.getString(2131886088),
                        context.getString(2131886318),
                        new ClickDispatcher(7, outer),
                        context.getString(2131886262),
                        null
                );
                return;
            }
            // Runs a keyword search from the keywords page and then leaves it. The steps match
            // case 8 but add a back press at the end.
            case 6: {
                KeywordsFragment outer = (KeywordsFragment) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                String keyword = (String) this.argument;
                // Old results are cleared before the new keyword is set, so a stale list is not
                // shown under the new query.
                outer.getViewModel().clearResults();
                outer.getViewModel().setKeyword(keyword);
                SearchViewModel it = outer.getViewModel();
                SearchCategory category = SearchCategory.SYLELIN;
                it.setCategory(category);
                SearchViewModel obj = outer.getViewModel();
                SearchPage page = SearchPage.SEARCH_RESULT;
                obj.setPage(page);
                // search is called only after keyword, category and page are all set, since it
                // reads the view model's current values.
                outer.getViewModel().search();
                // The back press is dispatched through the activity's dispatcher after the search
                // starts, so the search is already running when this page closes.
                outer.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // Copies the suggested nickname into the nickname input. The user can still edit it,
            // since only the text is set.
            case 7: {
                t6.b_2 companion = NicknameFragment.companion;
                NicknameFragment outer = (NicknameFragment) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                String keyword = (String) this.argument;
                Intrinsics.checkNotNullParameter(keyword, "$suggestNickName");
                outer.getViewBinding5().nicknameInput.setText(keyword);
                return;
            }
            // Starts a search for a suggested keyword using the view model of the
            // search-suggestions fragment. The order is clear, set keyword, category and page,
            // then search, the same as case 6 but without leaving the page.
            case 8: {
                KeywordRowHolder outer = (KeywordRowHolder) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                String keyword = (String) this.argument;
                Intrinsics.checkNotNullParameter(keyword, "$keyword");
                FragmentRef fragmentRef = outer.fragmentRef;
                fragmentRef.getClass();
                kotlin.reflect.KProperty[] properties = SearchSuggestionsFragment.viewBindingProperties;
                SearchViewModel viewModel = fragmentRef.fragment.getViewModel();
                viewModel.clearResults();
                viewModel.setKeyword(keyword);
                viewModel.setCategory(SearchCategory.SYLELIN);
                viewModel.setPage(SearchPage.SEARCH_RESULT);
                viewModel.search();
                return;
            }
            // Opens the page matching a shortcut's type. The choice is made by the ordinal of
            // event.type, so reordering that enum's constants changes which page each shortcut
            // opens.
            case 9: {
                ShortcutViewHolder outer = (ShortcutViewHolder) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                ShortcutListItemUiState event = (ShortcutListItemUiState) this.argument;
                FragmentHolder item = outer.listener;
                item.getClass();
                kotlin.reflect.KProperty[] it = SearchSuggestionsFragment.viewBindingProperties;
                Fragment obj = item.fragment;
                obj.getClass();
                // Ordinal 0 opens the forum lists, 1 the official timeline, 2 the anonymous
                // timeline and 3 EvbeRiaActivity. requireContext throws if the fragment is no
                // longer attached.
                switch (event.type.ordinal()) {
                    case 0: {
                        ForumListsActivity.Companion companion = ForumListsActivity.Companion;
                        Context context = obj.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        companion.startPage(context);
                        break;
                    }
                    case 1: {
                        int recommendType = OfficialTimelineActivity.$stable;
                        Context context = obj.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        context.startActivity(new Intent(context, OfficialTimelineActivity.class));
                        break;
                    }
                    case 2: {
                        int initialIndex = AnonymousSylelinTimelineActivity.INITIAL_INDEX;
                        Context context = obj.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        Intent intent = new Intent();
                        intent.setClass(context, AnonymousSylelinTimelineActivity.class);
                        context.startActivity(intent);
                        break;
                    }
                    case 3: {
                        int topType = EvbeRiaActivity.PAGE_INDEX_DEFAULT;
                        Context context = obj.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        Intent intent = new Intent();
                        intent.setClass(context, EvbeRiaActivity.class);
                        context.startActivity(intent);
                        break;
                    }
                    // Any ordinal above 3 throws, so a new shortcut type needs a case here.
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return;
            }
            // Passes holder, item and the clicked view to the holder's static bind lambda. That
            // lambda makes the decision, and this branch adds nothing to it.
            case 10: {
                ForumListItemViewHolder holder = (ForumListItemViewHolder) this.target;
                ForumInfoEntity item = (ForumInfoEntity) this.argument;
                ForumListItemViewHolder.bind$lambda$2$lambda$1(holder, item, view);
                return;
            }
            // Opens the timeline for the clicked topic text, using the listener fragment's
            // context.
            case 11: {
                TopicViewHolder outer = (TopicViewHolder) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                TopicListItem item = (TopicListItem) this.argument;
                SearchNavCallback listener = outer.listener;
                listener.getClass();
                String topicText = item.topic;
                int topicType = TopicSylelinTimelineActivity.DEFAULT_INDEX;
                Context context = listener.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The third argument is null for every topic opened from this list.
                AndroidContextExtensions.openTopicTimeline(context, topicText, null);
                return;
            }
            case 12: {
                ResponseBinder binder = (ResponseBinder) this.target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                ImageView iconView = (ImageView) this.argument;
                SylelinActionSheet helper = binder.spanHelper;
                helper.setAnchor(iconView);
                SylelinEntity sylelin = binder.sylelin;
                // The anchor is updated even when there is no sylelin, but the sheet is shown only
                // when one is set.
                if (sylelin != null) {
                    // The options sheet reports the chosen menu item back through the binder's
                    // sylelinOptionsMenuWindowCallback, which BookmarkEditFunction wraps.
                    helper.show(sylelin, new BookmarkEditFunction(1, binder, ResponseBinder.class, "sylelinOptionsMenuWindowCallback", "sylelinOptionsMenuWindowCallback(Lcom/sylelin/android/kotlin/ui/dialog/SylelinOptionsMenuWindow$ItemType;)V", 0, 5));
                }

                return;
            }
            // Opens the forum page named by the current forum info. The title view only supplies
            // the context.
            case 13: {
                TextView titleView = (TextView) this.target;
                ForumSylelinFragment outer = (ForumSylelinFragment) this.argument;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                int type = ForumActivity.DEFAULT_INDEX;
                Context context = titleView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The name is read from the LiveData's current value at click time. If the info or
                // its forum has not loaded yet, a null name is passed to openForumPage.
                ForumInfoEntity forumInfo = (ForumInfoEntity) outer.getForumInfoViewModel().forumInfo.getValue();
                String forumName;
                if (forumInfo != null) {
                    ForumEntity forum = forumInfo.getForum();
                    forumName = forum != null ? forum.getName() : null;
                } else {
                    forumName = null;
                }

                AppPreferences.openForumPage(context, forumName, null, null);
                return;
            }
            // Applies the picked date and closes the sheet.
            case 14: {
                DatePicker datePicker = (DatePicker) this.target;
                Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
                DatePickerSheet outer = (DatePickerSheet) this.argument;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                // DatePicker months are zero-based, like Calendar, so the raw month goes into the
                // sheet's calendar unchanged.
                outer.calendar.set(year, month, day);
                Integer yearValue = year;
                // The listener gets a one-based month. For example, picking March yields
                // getMonth() 2, so the calendar receives 2 and the listener receives 3.
                Integer monthValue = month + 1;
                Integer dayValue = day;
                // The listener runs before the sheet is dismissed. A sheet recreated without one
                // only closes.
                if (outer.listener != null) {
                    outer.listener.invoke(yearValue, monthValue, dayValue);
                }
                outer.dismiss();
                return;
            }
            // Passes the clicked menu option to the row holder's itemActions function.
            case 15: {
                TableRowHolder outer = (TableRowHolder) this.target;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                MenuOptionsListItem item = (MenuOptionsListItem) this.argument;
                outer.itemActions.invoke(item);
                return;
            }
            // Passes the clicked history text to the holder's listener. That listener decides
            // whether to refill the box or search.
            case 16: {
                SearchHistoryViewHolder holder = (SearchHistoryViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String selectedValue = (String) this.argument;
                holder.listener.onSearchTextClick(selectedValue);
                return;
            }
            // Shows details for the clicked rule inside the forum table view. The title takes the
            // clicked string, the summary takes the rule's raw content, and selectedUserId takes
            // the rule's id. Then the view switches to sceneB.
            case 17: {
                ClickableViewHolder holder = (ClickableViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String event = (String) this.argument;
                // The binding adapter position indexes members directly, so the holder must still
                // be bound and members must be in adapter order. Otherwise get throws.
                int position = holder.getBindingAdapterPosition();
                DispatchListener listener = holder.clickListener;
                listener.getClass();
                ForumTableView fragment = (ForumTableView) listener.target;
                CardInfoBinding titleBinding = fragment.dialogBinding;
                // A null dialogBinding only skips the text updates. The selected id and the scene
                // change below still happen.
                if (titleBinding != null) {
                    titleBinding.titleText.setText(event);
                }

                CardInfoBinding subtitleBinding = fragment.dialogBinding;
                List members = fragment.members;
                if (subtitleBinding != null) {
                    subtitleBinding.summary.setText(((RuleEntity) members.get(position)).getContentRaw());
                }

                fragment.selectedUserId = ((RuleEntity) members.get(position)).getId();
                androidx.transition.Scene scene = fragment.sceneB;
                // sceneB is a late-initialised property. Clicking before it is set throws an
                // uninitialised-property exception instead of changing scenes.
                if (scene == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sceneB");
                    throw null;
                }

                androidx.transition.TransitionManager.go(scene);
                return;
            }
            // Handles the editor toolbar. Three button ids log a "button_click" event first. The
            // view id then chooses the action: one id opens the qualifier popup, one opens the
            // rule web page, and the rest go to the inner switch. Last, the click is passed on to
            // memberListFragment if it exists.
            case 18: {
                SylelinEditorView editor = (SylelinEditorView) this.target;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                NotificationParams params = (NotificationParams) this.argument;
                // Logging runs before the action. A click that later returns early, such as image
                // or vote without a confirmed email, is still logged.
                switch (view.getId()) {
                    case 2131297518: {
                        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                        AnalyticsHelper.logEventWith(new AnalyticsLambda(1), "button_click");
                        break;
                    }
                    case 2131297519: {
                        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                        AnalyticsHelper.logEventWith(new AnalyticsLambda(5), "button_click");
                        break;
                    }
                    case 2131297522: {
                        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                        AnalyticsHelper.logEventWith(new AnalyticsLambda(4), "button_click");
                        break;
                    }
                    default:
                        break;
                }

                // This is a second dispatch on the same id. The ids logged above also have actions
                // in the inner switch.
                int clickedId = view.getId();
                if (clickedId != 2131297201) {
                    if (clickedId != 2131297443) {
                        SylelinEditorActivity activity = editor.activity;
                        switch (clickedId) {
                            case 2131297518:
                                // Without anonymous posting the click only shows an explanatory
                                // dialog, and whispersOnly is left unchanged.
                                if (editor.anonymousAvailable) {
                                    QualifierPicker picker = editor.getQualifierPopup();
                                    // The flag is flipped from the popup's current value, and
                                    // updateButton then redraws it, so the button matches the new
                                    // value.
                                    picker.whispersOnly = !editor.getQualifierPopup().whispersOnly;
                                    picker.updateButton();
                                    PrivacySelector settings1 = editor.privacySelector;
                                    // The privacy options are rebuilt only if a selector exists.
                                    // Either way, the rule view's visibility is set after this
                                    // block.
                                    if (settings1 != null) {
                                        boolean whispersOnly = editor.getQualifierPopup().whispersOnly;
                                        StyledText[] settings2 = (StyledText[]) settings1.sections.get(0);
                                        PrivacyAdapter adapter = settings1.optionsAdapter;
                                        // With whispersOnly on, every option in the first section
                                        // becomes unselectable, the first item is forced to one
                                        // fixed resource id, the item kept under another id is
                                        // hidden, and the list is expanded.
                                        if (whispersOnly) {
                                            for (StyledText it : settings2) {
                                                it.selectable = false;
                                            }

                                            adapter.firstItemIds.put(0, 2131887378);
                                            adapter.updateTimelineState(0, 2131887378);
                                            adapter.sortMode = 0;
                                            StyledText notificationsSection = (StyledText) adapter.itemsById.get(2131886294);
                                            if (notificationsSection != null) {
                                                notificationsSection.visible = false;
                                            }

                                            adapter.setExpanded(true);
                                            settings1.updateSectionHeaders();
                                        } else {
                                            // With whispersOnly off, every option is shown and
                                            // selectable again, except options with two particular
                                            // title ids. Those are selectable only when the
                                            // adapter's first item id equals one fixed id.
                                            boolean isCustomFirstRule = adapter.getFirstItemId() == 2131886341;
                                            for (StyledText option : settings2) {
                                                option.visible = true;
                                                int titleId = option.end;
                                                if (titleId != 2131886911 && titleId != 2131886477) {
                                                    option.selectable = true;
                                                } else {
                                                    option.selectable = isCustomFirstRule;
                                                }
                                            }

                                            adapter.sortMode = 0;
                                            StyledText notificationsSection = (StyledText) adapter.itemsById.get(2131886294);
                                            if (notificationsSection != null) {
                                                notificationsSection.visible = true;
                                            }

                                            adapter.setExpanded(false);
                                            settings1.updateSectionHeaders();
                                        }

                                        // Both branches change items in place and set sortMode to
                                        // 0, so the whole list is redrawn once after the changes.
                                        adapter.notifyDataSetChanged();
                                    }

                                    // The rule view is shown only when whispersOnly is on and the
                                    // activity's settingListController is ready. Otherwise it is
                                    // GONE. Either path throws if the view or the controller is
                                    // not initialised.
                                    boolean whispers = editor.getQualifierPopup().whispersOnly;
                                    View ruleView = editor.anonymousRuleView;
                                    if (whispers) {
                                        DialogUtils.showSimpleDialog(
                                                editor.activity,
                                                editor.activity.getString(2131886186),
                                                editor.activity.getString(2131886187),
                                                editor.activity.getString(2131886318)
                                        );
                                        if (ruleView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("textAnonymousRule");
                                            throw null;
                                        }

                                        PrivacySelector dialogContentView = ((SylelinEditorActivity) params.target).settingListController;
                                        if (dialogContentView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("settingListController");
                                            throw null;
                                        }

                                        ruleView.setVisibility(dialogContentView.ready ? 0 : 8);
                                        break;
                                    }

                                    if (ruleView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("textAnonymousRule");
                                        throw null;
                                    }

                                    ruleView.setVisibility(8);
                                    break;
                                }

                                DialogUtils.showSimpleDialog(
                                        editor.activity,
                                        editor.activity.getString(2131886082),
                                        editor.activity.getString(2131886081),
                                        editor.activity.getString(2131886318)
                                );
                                break;
                            // The image button first hides the input method. Without a confirmed
                            // email it shows the screen dialog and returns, which also skips
                            // passing the click to memberListFragment.
                            case 2131297519:
                                editor.setImMode(ImMode.Hide);
                                if (!SylelinEditorView.isEmailConfirmed()) {
                                    DialogUtils.showScreenDialog(
                                            activity,
                                            editor.screenName,
                                            "sylelin_editor_image",
                                            null,
                                            null
                                    );
                                    return;
                                }
                                break;
                            case 2131297520:
                                editor.setImMode(ImMode.Hide);
                                break;
                            // Toggles the emoticon panel: Emotion becomes Keyboard, and any other
                            // mode, including Hide, becomes Emotion.
                            case 2131297521: {
                                ImMode current = editor.imMode;
                                ImMode emotion = ImMode.Emotion;
                                editor.setImMode(current == emotion ? ImMode.Keyboard : emotion);
                                break;
                            }
                            // The vote button works like the image button, with a different dialog
                            // tag.
                            case 2131297522:
                                editor.setImMode(ImMode.Hide);
                                if (!SylelinEditorView.isEmailConfirmed()) {
                                    DialogUtils.showScreenDialog(
                                            activity,
                                            editor.screenName,
                                            "sylelin_editor_vote",
                                            null,
                                            null
                                    );
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Opens the anonymous-rule web page in the system language. The first
                        // locale of the system configuration is used, with Locale.getDefault() as
                        // the fallback when that entry is null.
                        Context context = editor.activity;
                        SylelinApplication application = SylelinApplication.instance;
                        AppUtils.getApplication();
                        Locale locale = d_2.t(Resources.getSystem().getConfiguration()).a.get(0);
                        if (locale == null) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        }

                        String lan = locale.getLanguage();
                        // Java reports Indonesian with the legacy code "in", so it is rewritten to
                        // "id" before it goes into the page's lang parameter. Other codes pass
                        // through unchanged.
                        if (Intrinsics.areEqual(lan, "in")) {
                            lan = "id";
                        } else {
                            Intrinsics.checkNotNull(lan);
                        }

                        WebBrowserActivity.openUrl(context,
                                String.format("https://www.social.example/anonymous-rule?from_app=1&lang=%s",
                                        Arrays.copyOf(new Object[]{lan}, 1)));
                    }
                } else {
                    // This id only opens the qualifier popup. The toggle itself is handled by the
                    // inner switch for the other id.
                    editor.getQualifierPopup().show();
                }

                // Runs for every path that did not return early, so the member list sees the same
                // toolbar click after the editor has handled it.
                MemberListClickListener memberListener = editor.memberListFragment;
                if (memberListener != null) {
                    memberListener.onClick(view);
                }

                return;
            }
            // Switches the poll editor's emoticon helper between two modes and updates a header
            // text to match. Mode 3 becomes 2, and any other mode becomes 3.
            case 19: {
                PollTextEditorActivity activity = (PollTextEditorActivity) this.target;
                EmoticonKeyboardHelper helper = activity.emoticonHelper;
                int newMode;
                if (helper.mode == 3) {
                    newMode = 2;
                } else {
                    newMode = 3;
                }

                helper.setMode(newMode);
                // The header icon depends on the mode read back after setMode, not on newMode.
                // Mode 2 shows headerIconTwo, and any other mode shows headerIconOne.
                SpannableStringBuilder icon = activity.emoticonHelper.mode == 2 ? activity.headerIconTwo : activity.headerIconOne;
                ((TextView) this.argument).setText(icon);
                return;
            }
            // Closes the options panel and then runs the clicked option's callback. A holder with
            // no item only closes the panel.
            case 20: {
                BonesListPanel panel = (BonesListPanel) this.target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                BonesOptionHolder holder = (BonesOptionHolder) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$1");
                panel.dismiss();
                ItemObject item = holder.item;
                if (item != null) {
                    item.clickCallback.invoke();
                }

                return;
            }
            // Records the clicked toolbar position in the current selection, runs the panel's
            // callback, then dismisses the panel. The callback therefore sees the updated
            // selection.
            case 21: {
                ItemListView panel = (ItemListView) this.target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                RecyclerView.ViewHolder holder = (ToolbarItemHolder) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$1");
                BoundingBox selection = panel.selectedItem;
                if (selection != null) {
                    int position = holder.getAdapterPosition();
                    // The ordinal taken from selection.maxY chooses the field: 0 sets minX, 1 sets
                    // maxX, 2 sets minY. Any other ordinal leaves the selection unchanged. With no
                    // selection, only the callback and dismiss run.
                    switch (AnchorPlacement.ordinalOf(selection.maxY)) {
                        case 0:
                            selection.minX = position;
                            break;
                        case 1:
                            selection.maxX = position;
                            break;
                        case 2:
                            selection.minY = position;
                            break;
                        default:
                            break;
                    }
                }

                Function0 callback = panel.clickCallback;
                if (callback != null) {
                    callback.invoke();
                }

                panel.dismiss();
                return;
            }
            // Handles the two actions of the replurk sheet by view id. One id runs onAction,
            // another logs a click and opens the quote flow, and any other id does nothing. The
            // sheet is then dismissed in every case.
            case 22: {
                ReplurkSheet panel = (ReplurkSheet) this.target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                int viewId = view.getId();
                if (viewId != 2131296799) {
                    if (viewId == 2131296802) {
                        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                        AnalyticsHelper.logEventWith(new AnalyticsLambda(8), "button_click");
                        // Only verified users reach the editor. Others get the screen dialog with
                        // the panel's subtitle and detail. With no sylelin set, the editor opens
                        // with a null link.
                        if (User.INSTANCE.isEmailVerified()) {
                            int defaultOption = SylelinEditorActivity.DEFAULT_OPTION;
                            SylelinEntity sylelin = panel.sylelin;
                            c_2.I(-1L, context, sylelin != null ? app.util3.AppUtils.getSylelinUrl(sylelin) : null);
                        } else {
                            DialogUtils.showScreenDialog(
                                    context,
                                    panel.screenName,
                                    "sylelin_cell_quote",
                                    panel.subtitle,
                                    panel.detail
                            );
                        }
                    }
                } else {
                    // onAction is optional. A null value means the click only dismisses the sheet.
                    Function0 onAction = panel.onAction;
                    if (onAction != null) {
                        onAction.invoke();
                    }
                }

                panel.dismiss();
                return;
            }
            // Sends the report written in this view, shows a toast and closes it.
            case 23: {
                ReportSylelinView report = (ReportSylelinView) this.target;
                Intrinsics.checkNotNullParameter(report, "this$0");
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                ReportTargetType targetType = report.targetType;
                // Each target type requires its own ids: sylelinId for TIMELINE, sylelinId and
                // responseId for RESPONSE, and userId for USER. A missing id throws. The last
                // FriendActionTask argument is 0 for a sylelin and 1 for a user.
                if (targetType == ReportTargetType.TIMELINE) {
                    Long sylelinIdValue = report.sylelinId;
                    Intrinsics.checkNotNull(sylelinIdValue);
                    long sylelinId = sylelinIdValue;
                    String reason = report.pendingReason;
                    EditText input = report.inputField;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputText");
                        throw null;
                    }

                    String details = input.getText().toString();
                    FriendActionTask task = new FriendActionTask(context, sylelinId, reason, details, 0);
                    task.execute();
                } else if (targetType == ReportTargetType.RESPONSE) {
                    Long sylelinIdValue = report.sylelinId;
                    Intrinsics.checkNotNull(sylelinIdValue);
                    long sylelinId = sylelinIdValue;
                    Long responseId = report.responseId;
                    Intrinsics.checkNotNull(responseId);
                    long responseId1 = responseId;
                    String reason = report.pendingReason;
                    EditText input = report.inputField;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputText");
                        throw null;
                    }

                    String details = input.getText().toString();
                    new ReportResponseAbuse(context, sylelinId, responseId1, reason, details).execute();
                } else if (targetType == ReportTargetType.USER) {
                    Long userIdValue = report.userId;
                    Intrinsics.checkNotNull(userIdValue);
                    long userId = userIdValue;
                    String reason = report.pendingReason;
                    EditText input = report.inputField;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputText");
                        throw null;
                    }

                    String details = input.getText().toString();
                    FriendActionTask task = new FriendActionTask(context, userId, reason, details, 1);
                    task.execute();
                }

                // The toast and dismiss also run when the target type matches none of the three
                // branches, in which case no request is sent.
                DialogUtils.showToast(context, report.context.getString(2131886180), 1);
                report.dismiss();
                return;
            }
            // Records the chosen reason and moves the report view to its done scene. The reason
            // label and the stored reason are both looked up by the clicked view's id.
            case 24: {
                ReportSylelinView report = (ReportSylelinView) this.target;
                Intrinsics.checkNotNullParameter(report, "this$0");
                View container = (ViewGroup) this.argument;
                Intrinsics.checkNotNullParameter(container, "$this");
                TextView textReason = (TextView) ((ViewGroup) report.headerView.getValue()).findViewById(2131296804);
                textReason.setText(container.getResources().getString(report.reasonIds.get(view.getId())));
                // pendingReason is the value case 23 later sends with the report, so a click here
                // has to come before sending for the reason to be included.
                report.pendingReason = (String) report.reasonNames.get(view.getId());
                android.transition.Scene doneScene = report.doneScene;
                if (doneScene == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sceneB");
                    throw null;
                }

                // The framework TransitionManager animates to doneScene with an AutoTransition. An
                // uninitialised doneScene throws instead.
                android.transition.TransitionManager.go(doneScene, new android.transition.AutoTransition());
                return;
            }
            // Handles the detail sheet's buttons by view id: copy text, a confirmation dialog for
            // the response, report, and the gift panel. Any other id does nothing. The sheet is
            // dismissed after every branch.
            case 25: {
                SylelinDetailView detailView = (SylelinDetailView) this.target;
                Intrinsics.checkNotNullParameter(detailView, "this$0");
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                switch (view.getId()) {
                    case 2131296794: {
                        GeneralSylelin sylelin = detailView.sylelin;
                        String text = sylelin != null ? sylelin.contentRaw : null;
                        // The clipboard service is fetched from the argument context and the text
                        // is set as the primary clip under the label "label". A toast then
                        // confirms the copy.
                        ClipboardManager manager = (ClipboardManager) context.getSystemService("clipboard");
                        // When no sylelin is set, the clip is created with null text.
                        manager.setPrimaryClip(ClipData.newPlainText("label", text));
                        DialogUtils.showToast(context, context.getString(2131886174), 1);
                        break;
                    }
                    // The confirmation dialog is shown only when a ResponseLauncher is attached.
                    // Its confirm listener is a DialogConfirmListener built with 5, the launcher's
                    // activity and the response.
                    case 2131296795: {
                        ResponseLauncher launcher = detailView.responseView;
                        if (launcher != null) {
                            ResponseSylelin response = detailView.sylelin;
                            Intrinsics.checkNotNullParameter(response, "response");
                            Context activity = launcher.activity;
                            DialogUtils.showDialogOnMainThread(
                                    activity,
                                    activity.getString(2131886369),
                                    activity.getString(2131887354),
                                    true,
                                    activity.getString(2131887351),
                                    new DialogConfirmListener(5, activity, response),
                                    activity.getString(2131886262),
                                    null,
                                    null,
                                    null,
                                    null,
                                    1792
                            );
                        }
                        break;
                    }
                    case 2131296800: {
                        ReportSylelinView reportView = (ReportSylelinView) detailView.reportView.getValue();
                        ResponseSylelin response = detailView.sylelin;
                        // Both the response and the sylelin must be non-null here, or the checks
                        // throw before the report view is prepared.
                        Intrinsics.checkNotNull(response);
                        Long sylelinId = response.sylelinId;
                        GeneralSylelin sylelin = detailView.sylelin;
                        Intrinsics.checkNotNull(sylelin);
                        // The report view gets target type RESPONSE, which is the branch in case
                        // 23 that requires both a sylelin id and a response id.
                        reportView.prepareFor(sylelinId, sylelin.id, null, ReportTargetType.RESPONSE);
                        break;
                    }
                    // Fills and shows the activity's gift window for this response. Without a
                    // ResponseLauncher the branch does nothing except the shared dismiss.
                    case 2131296801: {
                        ResponseLauncher launcher = detailView.responseView;
                        if (launcher != null) {
                            ResponseSylelin response = detailView.sylelin;
                            Intrinsics.checkNotNull(response);
                            ResponseActivity activity = launcher.activity;
                            BonesSylelinPanel giftWindow = activity.sendGiftWindow;
                            if (giftWindow == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
                                throw null;
                            }

                            // The author is looked up in the Plurkers cache by the response's
                            // plurkerId and stored in the window. A missing entry throws, so the
                            // cache must already hold the author.
                            if ((giftWindow.plurker = Plurkers.instance.get(response.plurkerId)) == null) {
                                throw new IllegalStateException("plurker objects must be available");
                            }

                            giftWindow.sylelinId = response.sylelinId;
                            giftWindow.targetId = response.id;
                            giftWindow.source = GiftRecipientType.RESPONSE;
                            Context giftContext = giftWindow.context;
                            ResponseViewHolder holder = new ResponseViewHolder(giftContext);
                            ViewGroup container = giftWindow.contentContainer2;
                            // The container is emptied first, so repeated clicks show one preview.
                            // The new holder fills the width and wraps its height, since -1 and -2
                            // are MATCH_PARENT and WRAP_CONTENT.
                            container.removeAllViews();
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
                            container.addView(holder.root, params);
                            Plurker plurker = giftWindow.plurker;
                            Intrinsics.checkNotNull(plurker);
                            String bigImageUrl = plurker.bigImageUrl;
                            holder.avatar.load(bigImageUrl, false);
                            String handleName = response.handleName;
                            Intrinsics.checkNotNullExpressionValue(handleName, "handleName");
                            // An empty handleName falls back to the author's display name.
                            // Otherwise the response's handle is shown.
                            String shownName = handleName.length() == 0 ? plurker.displayName : response.handleName;
                            TextView contentLabel = holder.content;
                            contentLabel.setText(shownName);
                            int nameColor;
                            // One fixed id combined with isAddFromMyself gets a fixed colour.
                            // Otherwise an empty nameColor or one starting with "000000" uses the
                            // theme foreground, and any other value is parsed as "#" plus
                            // nameColor, for example "ff8800" becomes "#ff8800".
                            if (response.plurkerId == 99999L & response.isAddFromMyself) {
                                nameColor = -16734179;
                            } else {
                                String colorText = plurker.nameColor;
                                Intrinsics.checkNotNullExpressionValue(colorText, "nameColor");
                                nameColor = colorText.length() == 0 | StringsKt.startsWith(plurker.nameColor, "000000", false)
                                        ? ThemeColors2.theme.getColor("sylelinContent.foreground")
                                        : Color.parseColor("#" + plurker.nameColor);
                            }

                            contentLabel.setTextColor(nameColor);
                            String qualifier = response.qualifier;
                            // The qualifier is kept only when it starts with neither ":" nor
                            // "freestyle". For example "likes" is shown with its translated text
                            // and theme colour, while ":x" or "freestyle" hides the button.
                            if (!(!StringsKt.startsWith(qualifier, ":", false) & !StringsKt.startsWith(qualifier, "freestyle", false))) {
                                qualifier = null;
                            }

                            SylelinTextButton qualifierButton = holder.likeButton;
                            if (qualifier != null) {
                                qualifierButton.setText(response.qualifierTranslated);
                                qualifierButton.applyColor(ThemeColors2.getThemeColor(qualifier));
                                qualifierButton.setVisibility(0);
                            } else {
                                qualifierButton.setVisibility(8);
                            }

                            int coins = response.coins;
                            SylelinTextButton replyButton = holder.replyButton;
                            // Coins above zero show an icon text with " x " and the count, for
                            // example 3 gives " x 3". Zero or a negative count hides the button.
                            if (coins > 0) {
                                replyButton.setText(ErrorReporter.buildIconText(10, 0, "\uf03f", " x " + coins));
                                replyButton.setVisibility(0);
                            } else {
                                replyButton.setVisibility(8);
                            }

                            // The window is read again from the activity before show, with the
                            // same initialisation check as above.
                            holder.contentController.setContentObject(response.getContentObject());
                            BonesSylelinPanel shownWindow = activity.sendGiftWindow;
                            if (shownWindow == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
                                throw null;
                            }

                            shownWindow.show();
                        }
                        break;
                    }
                    default:
                        break;
                }

                // Dismissing runs after every id, including ids with no action.
                detailView.dismiss();
                return;
            }
            // Builds the gift summary in the gift panel, in parallel with case 1. The bones list
            // is hidden, the count and the recipient's nickname are formatted, and the message is
            // added if one is typed. Then the button row is shown.
            case 26: {
                BonesSylelinPanel panel = (BonesSylelinPanel) this.target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                panel.bonesContainer.setVisibility(8);
                StringBuilder builder = new StringBuilder();
                Integer count = panel.count;
                Plurker plurker = panel.plurker;
                Intrinsics.checkNotNull(plurker);
                // The panel's plurker must be set before this click, or checkNotNull throws. The
                // count is passed to the resource as an Integer.
                builder.append(context.getString(2131887218, count, kotlin.jvm.internal.Intrinsics.stringPlus("@", plurker.nickName)));
                EditText messageEdit = panel.messageEdit;
                CharSequence title = messageEdit.getText();
                Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                // The message line is appended only for a non-empty input, after the same prefix
                // resource and ": " used in case 1.
                if (title.length() > 0) {
                    builder.append(context.getString(2131886182) + ": " + messageEdit.getText());
                }

                panel.countText.setText(builder.toString());
                panel.buttonContainer.setVisibility(0);
                return;
            }
            // Starts a timeline load from the contact-us form, using the typed text and the option
            // switch as its parameters.
            case 27: {
                EmoticonSettings settings = ContactUsFragment.companion;
                FragmentContactUsBinding binding = (FragmentContactUsBinding) this.target;
                ContactUsFragment outer = (ContactUsFragment) this.argument;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                // The keyboard is hidden before the message and the switch are read and the
                // message is sent.
                ErrorReporter.hideKeyboard(binding.input);
                TimelineViewModel viewModel = (TimelineViewModel) ((Lazy) outer.viewModel).getValue();
                String keyword = String.valueOf(outer.getBinding().input.getText());
                boolean onlyUnread = outer.getBinding().optionSwitch.isChecked();
                viewModel.getClass();
                LoadingState loadingState = LoadingState.LOADING;
                CollectableFlow stateFlow = viewModel.stateFlow;
                // compareAndSet receives null as the expected value and LOADING as the new state,
                // and this runs before the load is launched.
                stateFlow.compareAndSet(null, loadingState);
                // The load runs in the view model's scope, so clearing the view model cancels it,
                // and this handler returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadTimelineFlow(viewModel, keyword, onlyUnread, null), 3);
                return;
            }
            // Copies the captured text to the clipboard using the captured context. Both values
            // are checked for null first.
            case 28: {
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                String content = (String) this.argument;
                Intrinsics.checkNotNullParameter(content, "$content");
                HttpUtils.copyTextToClipboard(context, content);
                return;
            }
            // Any actionId outside 0 to 28 lands here and opens the clicked liker's profile.
            // Target and argument must therefore be an article holder and a LikeUserModel.
            default: {
                RecyclerView.ViewHolder holder = (ArticleViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                LikeUserModel user = (LikeUserModel) this.argument;
                int timelineType = PlurkerTimelineActivity.REQUEST_CODE;
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Long userId = user.userId;
                // A null userId is passed as -1 instead of being skipped, together with the item
                // view's context.
                d_2.z(context, userId != null ? userId.longValue() : -1L);
                return;
            }
        }
    }
}
