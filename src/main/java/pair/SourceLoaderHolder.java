/*
 * Holds one PlurkerSource and one SylelinLoader in public final fields that are set once by the
 * constructor.
 */
package pair;

import app.filter.PlurkerSource;

import app.sylelin.load.SylelinLoader;

public final class SourceLoaderHolder {
    public final PlurkerSource first;
    public final SylelinLoader second;

    public SourceLoaderHolder(PlurkerSource plurkerSource, SylelinLoader sylelinLoader) {
        this.first = plurkerSource;
        this.second = sylelinLoader;
    }
}
