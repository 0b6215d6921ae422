/*
 * Collects one boxed result for a timeline search page. On success it sets the loader's
 * hasMoreResults and noMoreResults flags and writes the page into the loader's list state. It then
 * logs a "search" analytics event and publishes a LoadMoreMode for the tab. On failure it
 * publishes LoadMoreMode.Fail instead. These flags are what TimelineSearchLoader.loadPage reads to
 * choose the next date window.
 */
package app.forum.action;

import androidx.lifecycle.M_2;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CollectionUtils;
import app.util3.EmptyList;
import com.google.firebase.analytics.FirebaseAnalytics;
import runtime.BoxedResult;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;
import sylelin.request.SearchFilter;
import text.StringLengthCalculator;

public final class SearchResultEmitter implements FlowCollector {
    public final TimelineSearchLoader loader;

    public final boolean refresh;

    public final SearchFilter searchFilter;

    public final SearchViewModel viewModel;

    public final String searchTerm;

    public SearchResultEmitter(TimelineSearchLoader timelineSearchLoader, boolean z, SearchFilter searchFilter, SearchViewModel searchViewModel, String str) {
        this.loader = timelineSearchLoader;
        this.refresh = z;
        this.searchFilter = searchFilter;
        this.viewModel = searchViewModel;
        this.searchTerm = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The boxed value is either the page as a List or a Failure.
        Object value = ((BoxedResult) obj).value;
        boolean zIsFailure = value instanceof Failure;
        SearchViewModel searchViewModel = this.viewModel;
        TimelineSearchLoader timelineSearchLoader = this.loader;
        if (!zIsFailure) {
            List list = (List) value;
            // A page of more than 10 items counts as having more results: 11 items give true, 10
            // or fewer give false.
            timelineSearchLoader.hasMoreResults = list.size() > 10;
            boolean z = false;
            // noMoreResults can only become true when hasMoreResults is false; otherwise it is
            // forced to false below.
            if (!timelineSearchLoader.hasMoreResults) {
                // no more pages once the search window has reached 2007
                CharSequence charSequence = timelineSearchLoader.endDate;
                // Splits endDate on "/": "2014/3" gives the segments "2014" and "3".
                Pattern patternCompile = Pattern.compile("/");
                Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                Intrinsics.checkNotNullParameter(charSequence, "input");
                StringLengthCalculator.checkLimit(0);
                Matcher matcher = patternCompile.matcher(charSequence);
                List list2;
                if (!matcher.find()) {
                    list2 = com.bumptech.glide.f_2.C(charSequence.toString());
                } else {
                    ArrayList arrayList = new ArrayList(10);
                    int i = 0;
                    do {
                        arrayList.add(charSequence.subSequence(i, matcher.start()).toString());
                        i = matcher.end();
                    } while (matcher.find());
                    arrayList.add(charSequence.subSequence(i, charSequence.length()).toString());
                    list2 = arrayList;
                }
                List list3 = EmptyList.INSTANCE;
                if (!list2.isEmpty()) {
                    // Walks back from the end past empty segments; nextIndex()+1 is then the count
                    // of segments up to and including the last non-empty one, so trailing empty
                    // pieces such as the one in "2014/3/" are dropped.
                    ListIterator listIterator = list2.listIterator(list2.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            list3 = CollectionUtils.takeFrom(listIterator.nextIndex() + 1, list2);
                            break;
                        }
                    }
                }
                // The result depends only on whether the final kept segment equals the string
                // "2007".
                if (Intrinsics.areEqual(CollectionUtils.last(list3), "2007")) {
                    z = true;
                }
            }
            timelineSearchLoader.noMoreResults = z;
            boolean z2 = this.refresh;
            // On refresh the page alone is passed to compareAndSet. On a load-more, the current
            // list value concatenated with the page is passed.
            if (z2) {
                ((CollectableFlow) timelineSearchLoader.getListState()).compareAndSet(null, list);
            } else {
                CollectableFlow listState = (CollectableFlow) timelineSearchLoader.getListState();
                listState.compareAndSet(null, CollectionUtils.plus((Collection) listState.getValue(), list));
            }
            // Maps the filter to the analytics type: ordinal 0 gives "sylelin", 1 gives
            // "my_sylelin", 2 gives "image". Any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = this.searchFilter.ordinal();
            String str;
            if (ordinal == 0) {
                str = "sylelin";
            } else if (ordinal == 1) {
                str = "my_sylelin";
            } else if (ordinal == 2) {
                str = "image";
            } else {
                throw new NoWhenBranchMatchedException();
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
            AnalyticsHelper.logEventWith(new SearchEventLogger(this.searchTerm, str, z2), "search");
            // Precedence is noMoreResults, then hasMoreResults. For example, 11 items give
            // LoadMoreAuto, and 5 items with the date check false give LoadMoreManuel.
            LoadMoreMode loadMoreMode = timelineSearchLoader.noMoreResults ? LoadMoreMode.NoMoreResult : timelineSearchLoader.hasMoreResults ? LoadMoreMode.LoadMoreAuto : LoadMoreMode.LoadMoreManuel;
            M_2 mutableLiveData = (M_2) ((Map) searchViewModel.loadMoreStates).get(timelineSearchLoader.tab);
            if (mutableLiveData != null) {
                mutableLiveData.k(loadMoreMode);
            }
        }
        // Checked separately from the success branch, so a failure writes Fail and a success never
        // does.
        if (BoxedResult.exceptionOrNull(value) != null) {
            M_2 mutableLiveData2 = (M_2) ((Map) searchViewModel.loadMoreStates).get(timelineSearchLoader.tab);
            if (mutableLiveData2 != null) {
                mutableLiveData2.k(LoadMoreMode.Fail);
            }
        }
        // Returns Unit directly, so collection never suspends here.
        return Unit.INSTANCE;
    }
}
