/*
 * Fills a new Koin Module once, when the class loads, through a ModuleDefinition made with 25,
 * then publishes it.
 */
package app.di3;

import app.flow.ModuleDefinition;
import org.koin.core.module.Module;

public abstract class PrimaryModule {
    public static final Module module;

    static {
        ModuleDefinition definition = new ModuleDefinition(25);
        Module settings = new Module(false);
        definition.invoke(settings);
        module = settings;
    }
}
