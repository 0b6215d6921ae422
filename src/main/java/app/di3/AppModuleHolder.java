/*
 * Creates one Koin Module when the class loads, passes it to ModuleDefinition(24), and publishes
 * it as appModule.
 */
package app.di3;

import app.flow.ModuleDefinition;

import org.koin.core.module.Module;

public abstract class AppModuleHolder {
   public static final Module appModule;

   static {
      ModuleDefinition declaration = new ModuleDefinition(24);
      Module module = new Module(false);
      declaration.invoke(module);
      appModule = module;
   }
}
