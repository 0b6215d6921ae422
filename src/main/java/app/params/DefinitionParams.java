package app.params;

import org.koin.core.parameter.ParametersHolder;

/**
 * Koin's ParametersHolder as the app's definitions name it: the parameters a definition is built
 * with. definition.Definition hands every provider a Ge.a_2, which is one.
 */
public class DefinitionParams extends ParametersHolder {
    public DefinitionParams(ParametersHolder parameters) {
        super(parameters.getValues(), parameters.getUseIndexedValues());
    }
}
