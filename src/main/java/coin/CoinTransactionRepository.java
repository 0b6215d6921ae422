package coin;

import app.sylelin.load.SylelinLoader;

/**
 * What the response screen (app.flow7.ResponseViewModel) loads the users from: source is
 * the fetch state flow it reads, loader joins reactions to the loaded sylelins.
 */
public final class CoinTransactionRepository {
    public final Object source;
    public final SylelinLoader loader;

    public CoinTransactionRepository(Object source, SylelinLoader loader) {
        this.source = source;
        this.loader = loader;
    }
}
