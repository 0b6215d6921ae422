package app.di3;

import definition.Definition;
import definition.DefinitionKind;

import instance.InstanceHolder;

import modules.ModuleSettings;

import qualifier.NamedQualifier;

import registry.ScopeQualifiers;

import app.di2.ClassKeys;
import app.di2.TypeKey;

import app.flow.InstanceDefinition;

import app.render.DrawUtils;

import coroutine.WorkScope;

/**
 * Declares the single WorkScope named "appScope" at the root scope. ModuleDefinitions looks it up
 * by that exact name, so both names must stay in step.
 */
public abstract class AppScopeModule {

    public static final ModuleSettings module;

    static {
        ModuleSettings settings = new ModuleSettings(false);
        NamedQualifier qualifier = new NamedQualifier("appScope");
        InstanceDefinition definition = new InstanceDefinition(22);
        DefinitionKind kind = DefinitionKind.Singleton;
        TypeKey type = ClassKeys.keyOf(WorkScope.class);
        NamedQualifier root = ScopeQualifiers.root;
        // The definition is registered in settings before the eager check, so it is declared
        // whether or not the module is created at start.
        InstanceHolder holder = DrawUtils.declareSingle(new Definition(root, type, qualifier, definition, kind), settings);
        // Modules created eagerly keep their singletons for start-up creation.
        if (settings.createdAtStart) {
            settings.eagerInstances.add(holder);
        }
        module = settings;
    }
}
