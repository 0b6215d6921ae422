package params;

import org.koin.core.parameter.ParametersHolder;

/**
 * Koin's ParametersHolder under the name ViewModelFactories and ModuleDefinitions give it
 * (app.params.DefinitionParams is the same thing under the name ModuleDefinitions2 uses).
 */
public class DefinitionParams extends app.params.DefinitionParams {
    public DefinitionParams(ParametersHolder parameters) {
        super(parameters);
    }
}
