/*
 * State carrying a list of search queries, a kind of SearchState.
 */
package app.forum.action;

import java.util.List;

public final class QueriesState extends SearchState {
    public final List queries;

    public QueriesState(List list) {
        this.queries = list;
    }
}
