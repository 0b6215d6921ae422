package plugin;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PlatformKt;
import kotlinx.serialization.internal.Platform_commonKt;

/** kotlinx.serialization's serializer lookup internals under another name. */
public final class PluginExceptions {
    private PluginExceptions() {
    }

    /** The message of the exception thrown when a class has no serializer. */
    public static String notRegisteredMessage(KClass type) {
        return Platform_commonKt.notRegisteredMessage(type);
    }

    /** The plugin-generated serializer of the class for the given type arguments, or null. */
    public static KSerializer compiledSerializer(Class type, KSerializer... typeArguments) {
        return PlatformKt.constructSerializerForGivenTypeArgs(type, typeArguments);
    }
}
