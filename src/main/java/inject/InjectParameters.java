package inject;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/** Koin's parametersOf as the fragments call it: the values a view model is built with. */
public final class InjectParameters {
    private InjectParameters() {
    }

    public static ParametersHolder parametersOf(Object... values) {
        return ParametersHolderKt.parametersOf(values);
    }
}
