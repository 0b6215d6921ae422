package Ge;

import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;

/**
 * Koin's ParametersHolder under its minified name: the parameters a definition is built with, as
 * the app's definition lambdas receive them (definition.Definition hands them over as this type,
 * which is also the app.params.DefinitionParams that other definitions cast them to).
 */
public class a_2 extends app.params.DefinitionParams {
    public a_2(ParametersHolder parameters) {
        super(parameters);
    }

    /** The parameter of the given type, or null when none was given (getOrNull). */
    public Object b(KClass<?> type) {
        return getOrNull(type);
    }
}
