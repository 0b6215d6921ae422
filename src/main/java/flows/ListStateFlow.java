package flows;

import java.util.List;

import app.flow.CollectableFlow;
import app.util3.EmptyList;

/**
 * The results of one search tab (SearchViewModel.sylelinResults, mySylelinResults, imageResults):
 * a state flow of the list loaded so far, read and replaced by the tab's TimelineSearchLoader and
 * collected by the tab's SearchResultFragment. It starts empty.
 */
public final class ListStateFlow extends CollectableFlow<List> {
    public ListStateFlow() {
        super(EmptyList.INSTANCE);
    }

    /** Empties the tab's results; collectors get the empty list. */
    public final void clear() {
        setValue(EmptyList.INSTANCE);
    }
}
