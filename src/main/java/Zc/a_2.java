package Zc;

import java.util.List;

/**
 * Combines List with KMappedMarker and declares no members of its own.
 */
public interface a_2 extends List, kotlin.jvm.internal.markers.KMappedMarker {
}
