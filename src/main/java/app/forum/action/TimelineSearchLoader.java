/*
 * Pages a timeline search backwards in time through "year/month" windows for one search category.
 * loadPage chooses startDate and endDate, then launches a SearchTabPageJob in the parent view
 * model's scope. SearchResultEmitter later sets hasMoreResults and noMoreResults, and these decide
 * how the next window is chosen. cancelLoad resets all of this state, so the next load derives its
 * window from the view model's yearMonth again. getListState chooses which of the view model's
 * three result flows this tab reads and writes.
 */
package app.forum.action;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.profile.model.SylelinEntity;
import app.util3.CollectionUtils;
import app.util3.EmptyList;
import com.sylelin.android.data.user.User;
import coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import app.flow.CollectableFlow;
import flows.ListStateFlow;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import sylelin.request.SearchFilter;
import text.StringLengthCalculator;

public final class TimelineSearchLoader extends SearchTabController {

    public final SearchFilter tabType;

    public final SearchViewModel parentViewModel;

    /**
     * While this job is active, loadPage does nothing, so only one page load runs at a time.
     */
    public Job loadJob;

    // search window as "year/month"
    public String startDate = "";

    public String endDate = "";

    /**
     * Subtracted, plus one, from the year when the window steps back without hasMoreResults;
     * cancelLoad resets it to 0.
     */
    public int pageCount = 0;

    /**
     * Written by SearchResultEmitter; true when the last page held more than 10 items.
     */
    public boolean hasMoreResults = false;

    public boolean noMoreResults = false;

    public TimelineSearchLoader(final SearchViewModel searchViewModel, final SearchCategory searchCategory) {
        super(searchCategory);
        this.parentViewModel = searchViewModel;
        // Only category ordinals 0, 3 and 4 get a filter. Any other category gets null, which
        // getListState treats as the sylelin results.
        switch (searchCategory.ordinal()) {
            case 0:
                tabType = SearchFilter.NONE;
                break;
            case 3:
                tabType = SearchFilter.MY_SYLELIN;
                break;
            case 4:
                tabType = SearchFilter.IMAGE;
                break;
            default:
                tabType = null;
                break;
        }
    }

    @Override
    public boolean isInitialLoad() {
        // A first load runs only when the tab's list is empty and the end has not been reached.
        if (((List) ((CollectableFlow) getListState()).getValue()).isEmpty() && !this.noMoreResults) {
            loadPage(false, true);
            return true;
        }
        return false;
    }

    @Override
    public void loadPage(boolean autoScroll, boolean showLoadingState) {
        final Job job = this.loadJob;
        if (job == null || !job.isActive()) {
            // First page: either date being empty means the window is built from yearMonth.
            // Example: yearMonth [2020, 5] gives a start of "2020/5". A premium user then gets an
            // end of "2019/5". Otherwise the end comes from defaultYearMonth minus one year, so
            // [2023, 1] gives "2022/1".
            if (this.startDate.length() == 0 || this.endDate.length() == 0) {
                final Integer[] numArr = (Integer[]) this.parentViewModel.yearMonth.d();
                // If yearMonth holds no value, both dates stay empty and the job below still
                // launches.
                if (numArr != null) {
                    final String string = numArr[0] + "/" + numArr[1];
                    this.startDate = string;
                    if (User.INSTANCE.isPremium()) {
                        this.endDate = (numArr[0].intValue() - 1) + "/" + numArr[1];
                    } else {
                        int[] defaultYearMonth = this.parentViewModel.defaultYearMonth;
                        this.endDate = (defaultYearMonth[0] - 1) + "/" + defaultYearMonth[1];
                    }
                }
            } else {
                this.parentViewModel.getClass();
                // For non-premium users on later pages, both dates stay as they are, and the job
                // reruns with the same window.
                if (User.INSTANCE.isPremium()) {
                    // Floor for endDate, used whenever the computed year comes out at or below
                    // 2007.
                    String pattern = "2007/11";
                    if (this.hasMoreResults) {
                        // continue one year back from the date of the first loaded sylelin
                        final Calendar calendar = new GregorianCalendar();
                        // The first item of this tab's current list gives the reference date.
                        final SylelinEntity sylelinEntity = (SylelinEntity) CollectionUtils.firstOrNull((List) ((CollectableFlow) getListState()).getValue());
                        if (sylelinEntity != null) {
                            final Date posted = sylelinEntity.posted;
                            if (posted != null) {
                                calendar.setTime(posted);
                            }
                        }
                        // Calendar months are zero-based, hence the +1. With no first sylelin or no
                        // posted date, the calendar keeps the current time.
                        this.startDate = calendar.get(1) + "/" + (calendar.get(2) + 1);
                        // Example: a first sylelin from 2015/3 gives "2015/3" to "2014/3". A year of
                        // 2008 gives the floor "2007/11".
                        int yearStart = (int) Math.max(calendar.get(1) - 1, 2007.0);
                        if (yearStart != 2007) {
                            pattern = yearStart + "/" + (calendar.get(2) + 1);
                        }
                        this.endDate = pattern;
                    } else {
                        // Without more results, the new window starts where the previous one
                        // ended. Its end goes back pageCount+1 years and keeps the month. Example:
                        // "2019/5" with pageCount 0 gives the end "2018/5", and with pageCount 2
                        // gives "2016/5". A start year of 2008 with pageCount 0 gives the floor
                        // "2007/11".
                        this.startDate = this.endDate;
                        Pattern patternCompile = Pattern.compile("/");
                        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                        String input = this.startDate;
                        Intrinsics.checkNotNullParameter(input, "input");
                        StringLengthCalculator.checkLimit(0);
                        Matcher matcher = patternCompile.matcher(input);
                        List list2;
                        if (matcher.find()) {
                            final ArrayList items = new ArrayList(10);
                            int start = 0;
                            do {
                                items.add(input.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            items.add(input.subSequence(start, input.length()).toString());
                            list2 = items;
                        } else {
                            list2 = com.bumptech.glide.f_2.C(input.toString());
                        }
                        Collection list3 = EmptyList.INSTANCE;
                        if (!list2.isEmpty()) {
                            final ListIterator listIterator = list2.listIterator(list2.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    list3 = CollectionUtils.takeFrom(listIterator.nextIndex() + 1, list2);
                                    break;
                                }
                            }
                        }
                        // The year comes from strArr[0] and the month from strArr[1]. A
                        // non-numeric year makes parseInt throw NumberFormatException. When the
                        // floor is not hit, a date without "/" has no strArr[1] and throws
                        // ArrayIndexOutOfBoundsException.
                        final String[] strArr = (String[]) list3.toArray(new String[0]);
                        int yearStart2 = (int) Math.max(Integer.parseInt(strArr[0]) - (this.pageCount + 1), 2007.0);
                        if (yearStart2 != 2007) {
                            pattern = yearStart2 + "/" + strArr[1];
                        }
                        this.endDate = pattern;
                    }
                }
            }
            // The job reference is kept so that later loadPage calls can check it and cancelLoad
            // can cancel it.
            this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this.parentViewModel), null, null, new SearchTabPageJob(this.parentViewModel, this, autoScroll, showLoadingState, null), 3);
        }
    }

    @Override
    public void cancelLoad() {
        // Clearing both dates makes the next loadPage rebuild the window from yearMonth.
        this.endDate = "";
        this.startDate = "";
        this.pageCount = 0;
        this.hasMoreResults = false;
        this.noMoreResults = false;
        final Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * A null tabType and the NONE filter both map to sylelinResults; only MY_SYLELIN and IMAGE get
     * their own flows.
     */
    public ListStateFlow getListState() {
        if (this.tabType == null) {
            return this.parentViewModel.sylelinResults;
        }
        switch (this.tabType) {
            case MY_SYLELIN:
                return this.parentViewModel.mySylelinResults;
            case IMAGE:
                return this.parentViewModel.imageResults;
            default:
                return this.parentViewModel.sylelinResults;
        }
    }
}
