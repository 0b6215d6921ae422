package app.inject;

import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;
import app.di2.TypeKey;

/**
 * The check that opens a Koin definition: its receiver (the scope) and its parameters must not be
 * null, and the first lookup is keyed by the Kotlin class of the type it asks for.
 */
public final class DefinitionChecks {
    private DefinitionChecks() {
    }

    /** Throws for a null scope or null parameters, naming them as the definition does. */
    public static <T> TypeKey<T> checkedClassOf(Object scope, String scopeName, Object parameters, String parametersName, Class<T> type) {
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(parameters, parametersName);
        return Reflection.kotlinClassOf(type);
    }
}
