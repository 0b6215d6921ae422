package Nd;

import kotlinx.serialization.json.JsonObject;

/** A kotlinx.serialization JsonObject under its R8 name. */
public final class D_2 extends m_2 {
    public D_2(JsonObject element) {
        super(element);
    }

    /** isEmpty: the object has no keys */
    public boolean j() {
        return ((JsonObject) element).isEmpty();
    }
}
