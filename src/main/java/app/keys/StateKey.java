/*
 * Key that combines a source point, an optional target point and a candidate. Equality compares
 * the fields one by one and the hash XORs them, so it can index hashed collections.
 */
package app.keys;

import app.detect.Candidate;
import app.detect.Point2;

public final class StateKey {

    public final Point2   p1;
    public final Point2   p2;
    public final Candidate candidate;

    public StateKey(Point2 fromPlaceKey, Point2 toPlaceKey, Candidate usedCandidate) {
        p1       = fromPlaceKey;
        p2       = toPlaceKey;
        candidate = usedCandidate;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StateKey)) {
            return false;
        }
        StateKey other = (StateKey) obj;
        // p2 may be null on both sides, but p1 and candidate are called directly, so both must be
        // non-null here.
        return p1.equals(other.p1) && (p2 == null ? other.p2 == null : p2.equals(other.p2)) && candidate.equals(other.candidate);
    }

    @Override
    public int hashCode() {
        return p1.hashCode() ^ (p2 == null ? 0 : p2.hashCode()) ^ candidate.hashCode();
    }

    @Override
    public String toString() {
        return "[ " + p1 + " , " + p2
                + " : " + (candidate == null ? "null" : candidate.key) + " ]";
    }
}
