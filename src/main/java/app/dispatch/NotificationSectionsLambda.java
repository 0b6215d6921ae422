/*
 * Combines two inputs into one result, with the rule picked by kind and its supporting data held
 * in captured. Kind 0 resolves an ordered list of flagged keywords against static and custom
 * emoticon lists; kind 1 merges two lists into an emoticon selector state using flags from a
 * FeedViewModel; kind 3 turns a sylelin result and a reactions summary result into dialog state
 * for a SylelinDetailViewModel. invoke makes a fresh instance per call, stores both inputs in
 * first and second, and runs invokeSuspend on it at once; no branch suspends.
 */
package app.dispatch;

import android.app.Application;
import app.account2.FeedViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.emoticon3.CustomEmoticonEntity;
import app.emoticon3.EmoticonEntity;
import app.emoticon3.StaticEmoticonEntity;
import app.flow.CollectableFlow;
import app.profile.model.SylelinEntity;
import app.profile.model.SylelinResultEntity;
import app.reactions.ReactionsSummaryEntity;
import app.reactions.SummaryEntity;
import app.util3.AppUtils;
import app.util3.CollectionUtils;
import app.util3.IterablesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.viewmodel.SylelinDetailViewModel;
import com.sylelin.android.data.plurker.Plurkers;
import runtime.BoxedResult;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import emoticon.EmoticonSelectorUiState;
import kotlin.jvm.functions.Function3;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import v9.DefaultPageViewUiState;
import v9.PageViewUiState;
import v9.SylelinInfoListDialogViewUiState;
import v9.SylelinInfoListItemViewUiState;
import v9.SylelinInfoListReactionsTabViewUiState;
import v9.SylelinInfoListTabViewUiState;
import v9.ReactionsPageViewUiState;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;
import forum.ForumRoleModel;

/**
 * A three-argument suspend lambda with three behaviours (kinds 0, 1, 3; kind 2 is in
 * NotificationSectionsLambdaInternals), chosen by kind. The type of captured must
 * match kind, or the casts in invoke throw.
 */
public final class NotificationSectionsLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * The two inputs of the current call, set by invoke on the fresh instance before invokeSuspend
     * reads them: two lists for kinds 0 and 1, two BoxedResult values for kind 3.
     */
    public Object first;
    public Object second;
    /**
     * Kind 0 keeps an ArrayList of Pair(Boolean, String), kind 1 a FeedViewModel and kind 3 a
     * SylelinDetailViewModel; invoke passes it on to each fresh instance.
     */
    public final Object captured;
    /**
     * Any value other than 0 or 1 takes the default branches in both invoke and invokeSuspend.
     */
    public final int kind;

    /**
     * Arity 3 counts the two inputs plus the continuation.
     */
    public NotificationSectionsLambda(int i, Continuation continuation, Object obj) {
        super(3, continuation);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                NotificationSectionsLambda emoticonLambda = new NotificationSectionsLambda(0, (Continuation) obj3, (ArrayList) this.captured);
                emoticonLambda.first = obj;
                emoticonLambda.second = obj2;
                return emoticonLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                NotificationSectionsLambda feedLambda = new NotificationSectionsLambda(1, (Continuation) obj3, (FeedViewModel) this.captured);
                feedLambda.first = obj;
                feedLambda.second = obj2;
                return feedLambda.invokeSuspend(Unit.INSTANCE);
            default:
                // Reached for every kind other than 0 and 1, and always builds a kind 3 instance.
                NotificationSectionsLambda sylelinInfoLambda = new NotificationSectionsLambda(3, (Continuation) obj3, (SylelinDetailViewModel) this.captured);
                // Kind 3 requires both arguments to be BoxedResult. It re-wraps only their
                // inner value.
                sylelinInfoLambda.first = new BoxedResult(((BoxedResult) obj).value);
                sylelinInfoLambda.second = new BoxedResult(((BoxedResult) obj2).value);
                return sylelinInfoLambda.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if obj is a failed Result; the Unit passed by invoke goes through.
                ResultKt.throwOnFailure(obj);
                List list = (List) this.first;
                List list2 = (List) this.second;
                Iterable iterable = list;
                // Capacity comes from AppUtils.hashCapacity of the list size (10 when the iterable
                // reports no size), raised to at least 16.
                int iHashCapacity = AppUtils.hashCapacity(IterablesKt.collectionSizeOrDefault(iterable, 10));
                if (iHashCapacity < 16) {
                    iHashCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(iHashCapacity);
                // Keyword to static emoticon; when two entries share a keyword the later one
                // replaces the earlier.
                for (Object staticEmoticon : iterable) {
                    linkedHashMap.put(((StaticEmoticonEntity) staticEmoticon).keyword, staticEmoticon);
                }
                Iterable iterable2 = list2;
                int iHashCapacity2 = AppUtils.hashCapacity(IterablesKt.collectionSizeOrDefault(iterable2, 10));
                if (iHashCapacity2 < 16) {
                    iHashCapacity2 = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(iHashCapacity2);
                // Separate keyword map for the custom emoticons, so one keyword can exist both as
                // static and as custom.
                for (Object customEmoticon : iterable2) {
                    linkedHashMap2.put(((CustomEmoticonEntity) customEmoticon).keyword, customEmoticon);
                }
                ArrayList arrayList = new ArrayList();
                // Output follows the order of the captured pairs, not of the input lists. Example:
                // pairs (true,"a"), (false,"b"), (true,"z") with static "a" and custom "b" known
                // yield [static a, custom b], and "z" is dropped. A pair listed twice gives its
                // entity twice.
                for (Pair flaggedKey : (ArrayList<Pair>) this.captured) {
                    // true looks the keyword up in the static map, false in the custom map; a null
                    // flag throws NullPointerException when unboxed.
                    boolean isStatic = (Boolean) flaggedKey.getFirst();
                    String str = (String) flaggedKey.getSecond();
                    EmoticonEntity emoticonEntity = isStatic ? (EmoticonEntity) linkedHashMap.get(str) : (EmoticonEntity) linkedHashMap2.get(str);
                    if (emoticonEntity != null) {
                        arrayList.add(emoticonEntity);
                    }
                }
                // Kind 0 returns a BoxedResult, while kinds 1 and 3 return the state object
                // itself.
                return new BoxedResult(arrayList);
            case 1:
                ResultKt.throwOnFailure(obj);
                List list3 = (List) this.first;
                List list4 = (List) this.second;
                ArrayList arrayList2 = new ArrayList();
                // Items of first come before those of second; duplicates across the two are kept.
                arrayList2.addAll(list3);
                arrayList2.addAll(list4);
                FeedViewModel feedViewModel = (FeedViewModel) this.captured;
                EmoticonSelectorUiState emoticonSelectorUiState = feedViewModel.getState().getValue();
                // The busy flag is true if either loading or refreshing is set; loading false with
                // refreshing true gives true.
                return new EmoticonSelectorUiState(arrayList2, feedViewModel.getLoading() || feedViewModel.getRefreshing(), feedViewModel.getEmailConfirmed());
            default:
                ResultKt.throwOnFailure(obj);
                Object sylelinValue = ((BoxedResult) this.first).value;
                Object summaryValue = ((BoxedResult) this.second).value;
                // A failed result becomes null instead of throwing. A failed sylelin yields no role
                // pages, and a failed summary yields no reactions page.
                boolean sylelinFailed = sylelinValue instanceof Failure;
                Object sylelinResult = sylelinValue;
                if (sylelinFailed) {
                    sylelinResult = null;
                }
                SylelinResultEntity sylelinResultEntity = (SylelinResultEntity) sylelinResult;
                // A successful result whose sylelin is null is handled like a failed one.
                SylelinEntity sylelinEntity = sylelinResultEntity != null ? sylelinResultEntity.sylelin : null;
                boolean summaryFailed = summaryValue instanceof Failure;
                Object summaryResult = summaryValue;
                if (summaryFailed) {
                    summaryResult = null;
                }
                ReactionsSummaryEntity reactionsSummaryEntity = (ReactionsSummaryEntity) summaryResult;
                // Only the first entry of summaries feeds the reactions page.
                SummaryEntity summaryEntity = reactionsSummaryEntity != null ? (SummaryEntity) CollectionUtils.first((List) reactionsSummaryEntity.summaries) : null;
                SylelinDetailViewModel sylelinDetailViewModel = (SylelinDetailViewModel) this.captured;
                // getClass only dereferences the view model, so a null captured value throws
                // NullPointerException here.
                sylelinDetailViewModel.getClass();
                Map rolePages;
                if (sylelinEntity == null) {
                    rolePages = MapsKt.emptyMap();
                } else {
                    // Role to page, filled in the order favorers, replurkers, limited members,
                    // excluded members; a role whose id list is empty gets no entry and so no tab.
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    Plurkers plurkers = Plurkers.instance;
                    List list5 = sylelinEntity.favorers;
                    if (!list5.isEmpty()) {
                        // The title formats the list size into a string resource and the tab count
                        // is that size, so 5 favorer ids give count 5.
                        SylelinInfoListTabViewUiState sylelinInfoListTabViewUiState = new SylelinInfoListTabViewUiState(sylelinDetailViewModel.getApplication().getString(2131886897, new Object[]{Integer.valueOf(list5.size())}), list5.size());
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it = list5.iterator();
                        while (it.hasNext()) {
                            long jLongValue = ((Number) it.next()).longValue();
                            Application application = sylelinDetailViewModel.getApplication();
                            ForumRoleModel forumRoleModel = ForumRoleModel.FAVORERS;
                            // Checked per item, so a null Plurkers.instance throws only when some
                            // role list is non-empty.
                            Intrinsics.checkNotNull(plurkers);
                            // Builds one row for this id under the role; a null row is skipped, so
                            // a tab can list fewer rows than its count.
                            SylelinInfoListItemViewUiState sylelinInfoListItemViewUiStateCreatePlurkerItem = com.bumptech.glide.f_2.h(application, forumRoleModel, plurkers, jLongValue);
                            if (sylelinInfoListItemViewUiStateCreatePlurkerItem != null) {
                                arrayList3.add(sylelinInfoListItemViewUiStateCreatePlurkerItem);
                            }
                        }
                        linkedHashMap3.put(ForumRoleModel.FAVORERS, new DefaultPageViewUiState(sylelinInfoListTabViewUiState, arrayList3));
                    }
                    List list6 = sylelinEntity.replurkers;
                    if (!list6.isEmpty()) {
                        // Same pattern as favorers, with the count equal to the number of
                        // replurker ids.
                        SylelinInfoListTabViewUiState sylelinInfoListTabViewUiState2 = new SylelinInfoListTabViewUiState(sylelinDetailViewModel.getApplication().getString(2131886905, new Object[]{Integer.valueOf(list6.size())}), list6.size());
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it2 = list6.iterator();
                        while (it2.hasNext()) {
                            long jLongValue2 = ((Number) it2.next()).longValue();
                            Application application2 = sylelinDetailViewModel.getApplication();
                            ForumRoleModel forumRoleModel2 = ForumRoleModel.REPLURKERS;
                            Intrinsics.checkNotNull(plurkers);
                            SylelinInfoListItemViewUiState sylelinInfoListItemViewUiStateCreatePlurkerItem2 = com.bumptech.glide.f_2.h(application2, forumRoleModel2, plurkers, jLongValue2);
                            if (sylelinInfoListItemViewUiStateCreatePlurkerItem2 != null) {
                                arrayList4.add(sylelinInfoListItemViewUiStateCreatePlurkerItem2);
                            }
                        }
                        linkedHashMap3.put(ForumRoleModel.REPLURKERS, new DefaultPageViewUiState(sylelinInfoListTabViewUiState2, arrayList4));
                    }
                    List list7 = sylelinEntity.limitedToMembers;
                    if (!list7.isEmpty()) {
                        // Limited members get an unformatted title and a count of 0, unlike
                        // favorers and replurkers.
                        SylelinInfoListTabViewUiState sylelinInfoListTabViewUiState3 = new SylelinInfoListTabViewUiState(sylelinDetailViewModel.getApplication().getString(2131887049), 0);
                        ArrayList arrayList5 = new ArrayList();
                        Iterator it3 = list7.iterator();
                        while (it3.hasNext()) {
                            long jLongValue3 = ((Number) it3.next()).longValue();
                            Application application3 = sylelinDetailViewModel.getApplication();
                            ForumRoleModel forumRoleModel3 = ForumRoleModel.PRIVATE_MESSAGE_TO;
                            Intrinsics.checkNotNull(plurkers);
                            SylelinInfoListItemViewUiState sylelinInfoListItemViewUiStateCreatePlurkerItem3 = com.bumptech.glide.f_2.h(application3, forumRoleModel3, plurkers, jLongValue3);
                            if (sylelinInfoListItemViewUiStateCreatePlurkerItem3 != null) {
                                arrayList5.add(sylelinInfoListItemViewUiStateCreatePlurkerItem3);
                            }
                        }
                        linkedHashMap3.put(ForumRoleModel.PRIVATE_MESSAGE_TO, new DefaultPageViewUiState(sylelinInfoListTabViewUiState3, arrayList5));
                    }
                    List list8 = sylelinEntity.excludedMembers;
                    if (!list8.isEmpty()) {
                        // Excluded members also get a count of 0.
                        SylelinInfoListTabViewUiState sylelinInfoListTabViewUiState4 = new SylelinInfoListTabViewUiState(sylelinDetailViewModel.getApplication().getString(2131886477), 0);
                        ArrayList arrayList6 = new ArrayList();
                        Iterator it4 = list8.iterator();
                        while (it4.hasNext()) {
                            long jLongValue4 = ((Number) it4.next()).longValue();
                            Application application4 = sylelinDetailViewModel.getApplication();
                            ForumRoleModel forumRoleModel4 = ForumRoleModel.EXCLUDED_MEMBERS;
                            Intrinsics.checkNotNull(plurkers);
                            SylelinInfoListItemViewUiState sylelinInfoListItemViewUiStateCreatePlurkerItem4 = com.bumptech.glide.f_2.h(application4, forumRoleModel4, plurkers, jLongValue4);
                            if (sylelinInfoListItemViewUiStateCreatePlurkerItem4 != null) {
                                arrayList6.add(sylelinInfoListItemViewUiStateCreatePlurkerItem4);
                            }
                        }
                        linkedHashMap3.put(ForumRoleModel.EXCLUDED_MEMBERS, new DefaultPageViewUiState(sylelinInfoListTabViewUiState4, arrayList6));
                    }
                    rolePages = linkedHashMap3;
                }
                ReactionsPageViewUiState reactionsPageViewUiStateBuildSummary = SylelinDetailViewModel.buildSummary(sylelinDetailViewModel, summaryEntity);
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                // All pages by role: the role pages first, then REACTIONS if added below.
                linkedHashMap4.putAll(rolePages);
                // The reactions page is added only for a non-null summary page with at least one
                // tab.
                if (reactionsPageViewUiStateBuildSummary != null && !reactionsPageViewUiStateBuildSummary.tabs.isEmpty()) {
                    List list9 = reactionsPageViewUiStateBuildSummary.tabs;
                    Iterator it5 = list9.iterator();
                    Object selectedTab;
                    // Finds the first tab whose hashId equals the view model's query; selectedTab
                    // stays null when none matches.
                    while (true) {
                        if (!it5.hasNext()) {
                            selectedTab = null;
                            break;
                        }
                        selectedTab = it5.next();
                        if (Intrinsics.areEqual(((SylelinInfoListReactionsTabViewUiState) selectedTab).hashId, sylelinDetailViewModel.query)) {
                            break;
                        }
                    }
                    // indexOf(null) gives -1 when nothing matched and coerceIn raises it to 0;
                    // three tabs with a match at the third give 2. The list is non-empty here, so
                    // 0..lastIndex is a valid range.
                    int iCoerceInRange = RangesKt.coerceIn(list9.indexOf(selectedTab), 0, CollectionsKt.getLastIndex(list9));
                    linkedHashMap4.put(ForumRoleModel.REACTIONS, ReactionsPageViewUiState.withSelectedIndex(reactionsPageViewUiStateBuildSummary, iCoerceInRange));
                }
                ArrayList arrayList7 = new ArrayList();
                // Pages follow the order of the view model's tabs, skipping roles with no page; a
                // role repeated in tabs would repeat its page.
                for (ForumRoleModel forumRoleModel5 : (Iterable<ForumRoleModel>) sylelinDetailViewModel.tabs) {
                    PageViewUiState pageViewUiState = (PageViewUiState) linkedHashMap4.get(forumRoleModel5);
                    if (pageViewUiState != null) {
                        arrayList7.add(pageViewUiState);
                    }
                }
                Iterable list11 = sylelinDetailViewModel.tabs;
                // Visible roles in the same tab order, kept by key presence, so their positions
                // line up with the page list whenever every stored page is non-null.
                ArrayList arrayList8 = new ArrayList();
                Iterator it6 = list11.iterator();
                while (it6.hasNext()) {
                    Object next = it6.next();
                    if (linkedHashMap4.keySet().contains((ForumRoleModel) next)) {
                        arrayList8.add(next);
                    }
                }
                // Example: tabs FAVORERS, REPLURKERS, REACTIONS with pages only for REPLURKERS and
                // REACTIONS and current tab REACTIONS give visible roles REPLURKERS, REACTIONS and
                // index 1; a current tab with no page gives -1, replaced by 0 below.
                Integer selectedIndex = Integer.valueOf(arrayList8.indexOf(sylelinDetailViewModel.tab));
                if (selectedIndex.intValue() < 0) {
                    selectedIndex = null;
                }
                int selectedTabIndex = selectedIndex != null ? selectedIndex.intValue() : 0;
                // The current state is only dereferenced by getClass below, which throws if it is
                // null; none of its fields carry into the new state.
                SylelinInfoListDialogViewUiState sylelinInfoListDialogViewUiState = (SylelinInfoListDialogViewUiState) sylelinDetailViewModel.uiState.getValue();
                // Without a sylelin, isAddFromMyself is false.
                boolean isAddFromMyself = sylelinEntity != null ? sylelinEntity.isAddFromMyself : false;
                sylelinInfoListDialogViewUiState.getClass();
                // The second flag is always false in the state built here.
                return new SylelinInfoListDialogViewUiState(isAddFromMyself, false, selectedTabIndex, arrayList7);
        }
    }
}
