package app.di3;

import app.flow.ModuleDefinition;

public abstract class AppModuleHolder {
   public static final Fe.a_2 appModule;

   static {
      // The module is built and filled once, when this class is first initialized.
      ModuleDefinition declaration = new ModuleDefinition(24);
      Fe.a_2 module = new Fe.a_2(false);
      declaration.invoke(module);
      // The field is assigned only after the module is filled, so readers never see an empty
      // module.
      appModule = module;
   }
}
