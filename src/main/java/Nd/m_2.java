package Nd;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** A kotlinx.serialization JsonElement as the R8-renamed JSON transformers see it. */
public class m_2 {
    public final JsonElement element;

    protected m_2(JsonElement element) {
        this.element = element;
    }

    /** Wraps an element; a JSON object comes back as a D_2. */
    public static m_2 of(JsonElement element) {
        return element instanceof JsonObject ? new D_2((JsonObject) element) : new m_2(element);
    }
}
