/*
 * Couples a PlurkerSource with a SylelinLoader in two public final fields that cannot change after
 * construction.
 */
package pair;

import app.filter.PlurkerSource;

import app.sylelin.load.SylelinLoader;

public final class SourceLoaderPair {
    public final PlurkerSource first;
    public final SylelinLoader second;

    public SourceLoaderPair(PlurkerSource plurkerSource, SylelinLoader sylelinLoader) {
        this.first = plurkerSource;
        this.second = sylelinLoader;
    }
}
