package loading;

import app.flow8.Source;
import app.sylelin.load.SylelinLoader;

/**
 * The official timeline's repository (ModuleDefinitions case 15): source is the request source
 * holder (a DispatchedSource), which the loading view model's load collector casts back and reads;
 * loader adds the reactions to each loaded page and stores its plurks (PagingSuspendLambda kind 13).
 */
public final class LoadingRepository {
    public final Source source;
    public final SylelinLoader loader;

    public LoadingRepository(Source source, SylelinLoader loader) {
        this.source = source;
        this.loader = loader;
    }
}
