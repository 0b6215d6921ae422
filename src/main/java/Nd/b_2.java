package Nd;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/** A kotlinx.serialization Json format under the R8 names its callers use. */
public class b_2 {
    public final Json json;
    public final Configuration a;

    public b_2(Json json) {
        this.json = json;
        this.a = new Configuration(json);
    }

    /** decodeFromString */
    public final Object a(DeserializationStrategy deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }

    /** encodeToString */
    public final String b(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }

    /** The settings of the format that the R8-renamed callers read. */
    public static final class Configuration {
        /** decodeEnumsCaseInsensitive */
        public final boolean m;

        Configuration(Json json) {
            this.m = json.getConfiguration().getDecodeEnumsCaseInsensitive();
        }
    }
}
