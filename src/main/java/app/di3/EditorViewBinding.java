/*
 * Builds a Koin Module once, when the class loads: a ModuleDefinition created with 27 is applied
 * to a fresh Module, which is then published as settings.
 */
package app.di3;

import app.flow.ModuleDefinition;
import org.koin.core.module.Module;

public abstract class EditorViewBinding {
    public static final Module settings;

    static {
        ModuleDefinition declarations = new ModuleDefinition(27);
        Module moduleSettings = new Module(false);
        declarations.invoke(moduleSettings);
        settings = moduleSettings;
    }
}
