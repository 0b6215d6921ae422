package app.di;

import app.flow.ModuleDefinition;

import org.koin.core.module.Module;

public abstract class AppModule {
    public static final Module module;

    static {
        // Fill a fresh module with the definitions built by the lambda
        ModuleDefinition definition = new ModuleDefinition(9);
        Module settings = new Module(false);
        // Definitions are registered before the module is published to the static field.
        definition.invoke(settings);
        module = settings;
    }
}
