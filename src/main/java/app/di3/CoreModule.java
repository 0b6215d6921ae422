package app.di3;

import modules.ModuleSettings;

import app.flow.ModuleDefinition;

/**
 * Holds one module whose declarations ModuleDefinition(17) fills in once, when the class is first
 * loaded.
 */
public abstract class CoreModule {
    public static final ModuleSettings module;

    static {
        ModuleDefinition definition = new ModuleDefinition(17);
        ModuleSettings settings = new ModuleSettings(false);
        definition.invoke(settings);
        module = settings;
    }
}
