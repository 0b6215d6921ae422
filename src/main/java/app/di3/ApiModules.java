package app.di3;

import modules.ModuleSettings;

import app.flow.ModuleDefinition;

/**
 * Two independent modules, each filled once at class load. ModuleRegistry puts firstModule in
 * primaryModules and secondModule in secondaryModules.
 */
public abstract class ApiModules {

    public static final ModuleSettings firstModule;
    public static final ModuleSettings secondModule;

    static {
        ModuleDefinition firstDefinition = new ModuleDefinition(18);
        ModuleSettings firstSettings = new ModuleSettings(false);
        firstDefinition.invoke(firstSettings);
        firstModule = firstSettings;
        ModuleDefinition secondDefinition = new ModuleDefinition(19);
        ModuleSettings secondSettings = new ModuleSettings(false);
        secondDefinition.invoke(secondSettings);
        secondModule = secondSettings;
    }
}
