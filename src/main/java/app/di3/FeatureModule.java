/*
 * Builds a single Koin module at class load, filled by ModuleDefinition 21 before the field is
 * published.
 */
package app.di3;

import org.koin.core.module.Module;

import app.flow.ModuleDefinition;

public abstract class FeatureModule {

    public static final Module module;

    static {
        ModuleDefinition definition = new ModuleDefinition(21);
        Module settings = new Module(false);
        definition.invoke(settings);
        module = settings;
    }
}
