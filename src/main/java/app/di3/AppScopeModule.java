package app.di3;

import definition.Definition;

import instance.DefinitionRegistration;
import instance.DrawUtils;

import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

import qualifier.NamedQualifier;

import registry.Scopes;

import app.di2.ClassKeys;
import app.di2.TypeKey;

import app.flow.InstanceDefinition;

import kotlinx.coroutines.CoroutineScope;

/**
 * Declares the single CoroutineScope named "appScope" at the root scope. ModuleDefinitions looks it up
 * by that exact name, so both names must stay in step.
 */
public abstract class AppScopeModule {

    public static final Module module;

    static {
        Module settings = new Module(false);
        NamedQualifier qualifier = new NamedQualifier("appScope");
        InstanceDefinition definition = new InstanceDefinition(22);
        Kind kind = Kind.Singleton;
        TypeKey type = ClassKeys.keyOf(CoroutineScope.class);
        NamedQualifier root = Scopes.root;
        // The definition is registered in settings before the eager check, so it is declared
        // whether or not the module is created at start.
        modules.Module moduleBuilder = modules.Module.of(settings);
        DefinitionRegistration holder = DrawUtils.createAndConfigure(new Definition(root, type, qualifier, definition, kind), moduleBuilder);
        // Modules created eagerly keep their singletons for start-up creation.
        if (moduleBuilder.createdAtStart) {
            moduleBuilder.registrations.add(holder);
        }
        module = settings;
    }
}
