package registry;

import org.koin.core.registry.ScopeRegistry;

import qualifier.NamedQualifier;

/** The scopes the app's Koin definitions live in: root is Koin's root scope ("_root_"). */
public final class Scopes {
    public static final NamedQualifier root =
            new NamedQualifier(ScopeRegistry.Companion.getRootScopeQualifier().getValue());

    private Scopes() {
    }
}
