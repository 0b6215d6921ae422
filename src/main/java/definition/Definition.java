package definition;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import app.scope.KoinScope;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * One Koin definition as the app's modules write it: which scope it lives in, the type it is
 * filed under, its qualifier, the provider that builds it and whether it is a single or a
 * factory. secondaryTypes holds the other types the module files it under, in its mappings.
 */
public final class Definition {
    public final Qualifier scopeQualifier;
    public final KClass primaryType;
    public Qualifier qualifier;
    public final Function2 provider;
    public final Kind kind;
    public List secondaryTypes = CollectionsKt.emptyList();

    public Definition(Qualifier scopeQualifier, KClass primaryType, Qualifier qualifier, Function2 provider, Kind kind) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.provider = provider;
        this.kind = kind;
    }

    /**
     * The definition as Koin holds it, with the secondary types known so far. The app's providers
     * take the scope as app.scope.KoinScope and the parameters as Ge.a_2, so Koin's are wrapped.
     */
    public BeanDefinition toBeanDefinition() {
        Function2<Scope, ParametersHolder, Object> koinProvider =
                (scope, parameters) -> provider.invoke(new KoinScope(scope), new Ge.a_2(parameters));
        return new BeanDefinition(scopeQualifier, primaryType, qualifier, koinProvider, kind, secondaryTypes);
    }
}
