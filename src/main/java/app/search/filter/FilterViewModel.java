package app.search.filter;

import androidx.lifecycle.ViewModel;

/**
 * The view model that the Koin module declares at ModuleDefinitions2 index 20, built with no
 * dependencies. No screen of the tree resolves it any more, so it holds no state of its own.
 */
public final class FilterViewModel extends ViewModel {
}
