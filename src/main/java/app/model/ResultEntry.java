/*
 * Immutable record of a timestamp, content, coordinates, a count and a VisibilityState. Arguments
 * run timestamp, content, state, latitude, longitude, count, and the state object itself stays
 * mutable.
 */
package app.model;

import t2.Uri2;

public final class ResultEntry {

    public final long timestamp;

    public final double latitude;

    public final Uri2 content;

    public final double longitude;

    public final int count;

    public final VisibilityState state;


    public ResultEntry(long timestamp, Uri2 content, VisibilityState state, double latitude, double longitude, int count) {
        this.timestamp = timestamp;
        this.content = content;
        this.state = state;
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
    }
}
