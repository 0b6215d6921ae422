package pair;

import app.filter.PlurkerSource;

import app.sylelin.load.SylelinLoader;

/**
 * Keeps a plurker source and a sylelin loader together, both final.
 */
public final class SourceLoaderRecord {
    public final PlurkerSource first;
    public final SylelinLoader second;

    public SourceLoaderRecord(PlurkerSource plurkerSource, SylelinLoader sylelinLoader) {
        this.first = plurkerSource;
        this.second = sylelinLoader;
    }
}
