package modules;

import java.util.HashMap;

import instance.DefinitionRegistration;
import instance.Registration;

/**
 * A Koin module (org.koin.core.module.Module) as the app's module definitions fill it:
 * createdAtStart tells whether its singles are built when Koin starts, mappings files each
 * registration under its keys, registrations takes the singles to build at start, and register
 * files a registration under its primary type.
 */
public final class Module {
    public final org.koin.core.module.Module koinModule;
    public final boolean createdAtStart;
    public final HashMap mappings;
    public final Registrations registrations = new Registrations();

    private Module(org.koin.core.module.Module koinModule) {
        this.koinModule = koinModule;
        this.createdAtStart = koinModule.get_createdAtStart();
        this.mappings = koinModule.getMappings();
    }

    /** The module being built, handed to a module definition as its argument. */
    public static Module of(Object module) {
        return module instanceof Module ? (Module) module : new Module((org.koin.core.module.Module) module);
    }

    /** Files registration under its definition's primary type, qualifier and scope. */
    public void register(Registration registration) {
        koinModule.indexPrimaryType(registration);
    }

    /** The singles that Koin builds when it starts. */
    public final class Registrations {
        public boolean add(Registration registration) {
            return koinModule.getEagerInstances().add(((DefinitionRegistration) registration).single);
        }
    }
}
