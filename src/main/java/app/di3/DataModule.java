/*
 * Builds one Koin module on first use by applying ModuleDefinition 20 to a new Module.
 */
package app.di3;

import org.koin.core.module.Module;

import app.flow.ModuleDefinition;

public abstract class DataModule {
    public static final Module module;

    static {
        ModuleDefinition definition = new ModuleDefinition(20);
        Module settings = new Module(false);
        definition.invoke(settings);
        module = settings;
    }
}
