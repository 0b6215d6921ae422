/*
 * JSON null node with a shared instance. Any JsonNull equals any other, and all share one hash
 * code.
 */
package app.json.model;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    public final boolean equals(Object other) {
        return other instanceof JsonNull;
    }

    public final int hashCode() {
        return JsonNull.class.hashCode();
    }
}
