/*
 * JSON object node whose members live in a MemberMap. Equality and hashing follow that map, so two
 * objects with equal members are equal.
 */
package app.json.model;

import jsonutil.MemberMap;

public final class JsonObject extends JsonElement {
    public final MemberMap members = new MemberMap(false);

    public final boolean equals(Object other) {
        return other == this
                || other instanceof JsonObject && ((JsonObject) other).members.equals(this.members);
    }

    public final int hashCode() {
        return this.members.hashCode();
    }
}
