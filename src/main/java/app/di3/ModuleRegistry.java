/*
 * Groups the app's Koin modules into two lists and joins them into allModules. Reading each
 * holder's module field here triggers that class's static initializer, so building these lists is
 * what runs every module's definitions.
 */
package app.di3;

import org.koin.core.module.Module;

import app.di.AppModule;

import app.util3.CollectionUtils;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleRegistry {

    public static final List primaryModules = CollectionsKt.listOf(new Module[]{
            DataModule.module,
            ServiceModule.module,
            AppModuleHolder.appModule,
            PrimaryModule.module,
            EditorViewBinding.settings,
            AppModule.module,
            SecondaryModule.module,
            ApiModules.firstModule
    });

    public static final List secondaryModules = CollectionsKt.listOf(new Module[]{
            AppScopeModule.module,
            CoreModule.module,
            ApiModules.secondModule,
            FeatureModule.module
    });

    /**
     * secondaryModules is passed first to CollectionUtils.plus, primaryModules second.
     */
    public static final ArrayList allModules = CollectionUtils.plus(ModuleRegistry.secondaryModules, ModuleRegistry.primaryModules);
}
