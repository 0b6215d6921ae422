package Nd;

import kotlinx.serialization.json.Json;

/** Json.Default under its R8 name; d is the default format. */
public final class c_2 extends b_2 {
    public static final c_2 d = new c_2(Json.Default);

    public c_2(Json json) {
        super(json);
    }
}
