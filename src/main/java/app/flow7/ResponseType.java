package app.flow7;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tabs of the top sylelin screen: the most replurked, most favorited and most responded
 * sylelins. typeId is the tab's position (its EXTRA_TYPE); the state holder files each tab's
 * sylelin ids under its type.
 */
public enum ResponseType {
    REPLURK(0),
    FAVORITES(1),
    RESPONDED(2);

    public static final List<ResponseType> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int typeId;

    ResponseType(int typeId) {
        this.typeId = typeId;
    }

    /** The tab's position, as the Kotlin callers read it (responseType.id). */
    public int getId() {
        return typeId;
    }
}
