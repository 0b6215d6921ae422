package app.di3;

import definitions.ModuleDeclarations;
import modules.ModuleSettings;

public abstract class EditorViewBinding {
    public static final ModuleSettings settings;

    static {
        ModuleDeclarations declarations = new ModuleDeclarations(27);
        ModuleSettings moduleSettings = new ModuleSettings(false);
        // Runs once at class initialization, so settings always holds the already populated
        // module.
        declarations.invoke(moduleSettings);
        settings = moduleSettings;
    }
}
