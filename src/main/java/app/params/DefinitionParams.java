package app.params;

import org.koin.core.parameter.ParametersHolder;

/**
 * Koin's ParametersHolder under the name ModuleDefinitions2 gives it (params.DefinitionParams is
 * the same thing under the name the other definition classes use).
 */
public class DefinitionParams extends params.DefinitionParams {
    public DefinitionParams(ParametersHolder parameters) {
        super(parameters);
    }
}
