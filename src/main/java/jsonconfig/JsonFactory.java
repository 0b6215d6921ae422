package jsonconfig;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** Builds a kotlinx.serialization Json format, like Json { ... } in Kotlin. */
public final class JsonFactory {
    private JsonFactory() {
    }

    /** A Json format starting from the default settings, adjusted by builderAction on a JsonBuilder. */
    public static Json create(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }
}
