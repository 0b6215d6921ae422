/*
 * Holds an Album and a SylelinLoader in final fields that the constructor sets once.
 */
package app.model4;

import app.flow10.Album;

import app.sylelin.load.SylelinLoader;

public final class ResultHolder {

    public final Album album;

    public final SylelinLoader loader;

    public ResultHolder(Album album, SylelinLoader sylelinLoader) {
        this.album = album;
        this.loader = sylelinLoader;
    }
}
