package app.di3;

import modules.ModuleSettings;

import app.flow.ModuleDefinition;

/**
 * Holds one module filled in once by ModuleDefinition(20) at class load. It is the first entry in
 * primaryModules.
 */
public abstract class DataModule {
    public static final ModuleSettings module;

    static {
        ModuleDefinition definition = new ModuleDefinition(20);
        ModuleSettings settings = new ModuleSettings(false);
        definition.invoke(settings);
        module = settings;
    }
}
