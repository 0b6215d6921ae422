/*
 * Base for per-category result loaders. The category is fixed at construction, and subclasses
 * supply the cancel, initial-load and paging logic.
 */
package app.forum.action;

public abstract class SearchTabController {
    public final SearchCategory tab;

    public SearchTabController(SearchCategory searchCategory) {
        this.tab = searchCategory;
    }

    public abstract void cancelLoad();

    public abstract boolean isInitialLoad();

    public abstract void loadPage(boolean z, boolean z2);
}
