package app.di3;

import app.flow.ModuleDefinition;

import org.koin.core.module.Module;

/**
 * The module of the remote data sources (ModuleDefinition 23), filled once at class load. It is
 * the second entry of primaryModules.
 */
public abstract class ServiceModule {
    public static final Module module;

    static {
        ModuleDefinition definition = new ModuleDefinition(23);
        Module settings = new Module(false);
        definition.invoke(settings);
        module = settings;
    }
}
