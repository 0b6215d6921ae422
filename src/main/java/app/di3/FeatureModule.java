package app.di3;

import modules.ModuleSettings;

import app.flow.ModuleDefinition;

/**
 * Holds one module filled in once by ModuleDefinition(21) at class load. ModuleRegistry lists it
 * in secondaryModules.
 */
public abstract class FeatureModule {

    public static final ModuleSettings module;

    static {
        ModuleDefinition definition = new ModuleDefinition(21);
        ModuleSettings settings = new ModuleSettings(false);
        definition.invoke(settings);
        module = settings;
    }
}
