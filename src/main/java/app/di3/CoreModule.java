/*
 * Builds one Koin module on class initialisation by applying ModuleDefinition 17 to a fresh
 * Module.
 */
package app.di3;

import org.koin.core.module.Module;

import app.flow.ModuleDefinition;

public abstract class CoreModule {
    public static final Module module;

    static {
        ModuleDefinition definition = new ModuleDefinition(17);
        Module settings = new Module(false);
        definition.invoke(settings);
        module = settings;
    }
}
