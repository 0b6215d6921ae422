package app.forum.action;

/**
 * Maps LoadMoreMode ordinals to the branch numbers of the search result observers
 * (ObserverDispatcher kinds 4 and 5): Initial is 1, Loading is 2, every other mode stays 0.
 */
public final class PageStateSwitchMap {
    public static final int[] $SwitchMap$search$LoadMoreMode;

    static {
        int[] cases = new int[LoadMoreMode.values().length];
        cases[LoadMoreMode.Initial.ordinal()] = 1;
        cases[LoadMoreMode.Loading.ordinal()] = 2;
        $SwitchMap$search$LoadMoreMode = cases;
    }

    private PageStateSwitchMap() {
    }
}
