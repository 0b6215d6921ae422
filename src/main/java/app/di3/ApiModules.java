/*
 * Builds two Koin modules when the class initialises. Each is filled by invoking a
 * ModuleDefinition with its own index on a fresh Module, and the field is set only after that.
 */
package app.di3;

import org.koin.core.module.Module;

import app.flow.ModuleDefinition;

public abstract class ApiModules {

    public static final Module firstModule;
    public static final Module secondModule;

    static {
        ModuleDefinition firstDefinition = new ModuleDefinition(18);
        Module firstSettings = new Module(false);
        firstDefinition.invoke(firstSettings);
        firstModule = firstSettings;
        ModuleDefinition secondDefinition = new ModuleDefinition(19);
        Module secondSettings = new Module(false);
        secondDefinition.invoke(secondSettings);
        secondModule = secondSettings;
    }
}
