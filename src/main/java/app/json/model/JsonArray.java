/*
 * JSON array node backed by a list. Two arrays are equal when their element lists are equal in
 * order, and hashing and iteration both go through that list.
 */
package app.json.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable {
    public final ArrayList elements = new ArrayList();

    public final boolean equals(Object other) {
        return other == this
                || other instanceof JsonArray && ((JsonArray) other).elements.equals(this.elements);
    }

    public final int hashCode() {
        return this.elements.hashCode();
    }

    public final Iterator iterator() {
        return this.elements.iterator();
    }
}
