package loading;

import app.flow8.Source;

/**
 * The response list's repository (ModuleDefinitions case 15): source is the comment source holder
 * (a DispatchedSource), which the loading view model's load collector casts back and reads.
 */
public final class LoadingRepository {
    public final Source source;

    public LoadingRepository(Source source) {
        this.source = source;
    }
}
