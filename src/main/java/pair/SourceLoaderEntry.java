package pair;

import app.filter.PlurkerSource;

import app.sylelin.load.SylelinLoader;

/**
 * Final pairing of one plurker source with one sylelin loader.
 */
public final class SourceLoaderEntry {
    public final PlurkerSource first;
    public final SylelinLoader second;

    public SourceLoaderEntry(PlurkerSource plurkerSource, SylelinLoader sylelinLoader) {
        this.first = plurkerSource;
        this.second = sylelinLoader;
    }
}
