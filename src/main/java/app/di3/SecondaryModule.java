package app.di3;

import app.flow.ModuleDefinition;
import app.module.ModuleSettings;

public abstract class SecondaryModule {
    public static final ModuleSettings module;

    static {
        // Runs once in the static initializer, and module is assigned only after the definition
        // has filled settings.
        ModuleDefinition definition = new ModuleDefinition(26);
        ModuleSettings settings = new ModuleSettings(false);
        definition.invoke(settings);
        module = settings;
    }
}
