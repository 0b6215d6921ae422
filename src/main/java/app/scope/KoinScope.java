package app.scope;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * A Koin scope as the app's module definitions and view model lookups hold it (the same scope as
 * Je.a_2): get and resolve give the instance bound to a type, like a.
 */
public class KoinScope extends Je.a_2 {
    public KoinScope(Scope scope) {
        super(scope);
    }

    public Object get(Qualifier qualifier, Function0 parameters, KClass type) {
        return a(qualifier, parameters, type);
    }

    public Object resolve(Qualifier qualifier, Function0 parameters, KClass type) {
        return a(qualifier, parameters, type);
    }
}
