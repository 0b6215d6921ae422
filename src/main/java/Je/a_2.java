package Je;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** A Koin scope as the app's code holds it: a(qualifier, parameters, type) resolves an instance. */
public class a_2 {
    public final Scope scope;

    public a_2(Scope scope) {
        this.scope = scope;
    }

    /** The instance bound to type (and qualifier, if any) in this scope, built with parameters. */
    public Object a(Qualifier qualifier, Function0 parameters, KClass type) {
        return scope.get(type, qualifier, parameters);
    }
}
