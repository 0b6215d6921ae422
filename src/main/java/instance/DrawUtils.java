package instance;

import definition.Definition;
import modules.Module;

/**
 * The module-building helper of the app's Koin definitions, under the name of the R8 bag it came
 * from (app.render.DrawUtils holds the bag's drawing helpers).
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    /** Registers definition in module as a single, filed under its primary type. */
    public static DefinitionRegistration createAndConfigure(Definition definition, Module module) {
        DefinitionRegistration registration = new DefinitionRegistration(definition);
        module.register(registration);
        return registration;
    }
}
