/*
 * Builds one of three components from a dependency binding, with the choice fixed by kind at
 * construction. Kind 0 passes the qualifier and binding to RemoteConfigRegistrar.a, and kind 1
 * builds an EventDispatcher from the Context, the TextConfig value, the set of Sink, a
 * DispatchHook provider and a qualified Executor, all looked up in the binding. Any other kind
 * goes to FirebasePerfRegistrar.b.
 */
package app.registry;

import android.content.Context;

import app.components.ComponentProvider;
import app.components.Qualifier;
import app.container.EmoticonPackInstallBinding;
import app.dispatch2.DispatchHook;
import app.events.EventDispatcher;
import app.events.Sink;
import app.text.TextConfig;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

// Registrar component constructions.
public final class ComponentFactory implements ComponentProvider {
  /**
   * Every branch of create uses this qualifier; in the EventDispatcher branch it picks which
   * Executor the binding returns.
   */
  public final Qualifier executorQualifier;
  public final int kind;

  public ComponentFactory(Qualifier qualifier, int kind) {
    this.kind = kind;
    this.executorQualifier = qualifier;
  }

  @Override
  public final Object create(EmoticonPackInstallBinding binding) {
    switch (kind) {
      case 0:
        return RemoteConfigRegistrar.a(executorQualifier, binding);
      case 1:
        return new EventDispatcher(
            (Context) binding.get(Context.class),
            ((TextConfig) binding.get(TextConfig.class)).getValue(),
            binding.getSet(Sink.class),
            binding.getProvider(DispatchHook.class),
            (Executor) binding.getQualified(executorQualifier));
      default:
        return FirebasePerfRegistrar.b(executorQualifier, binding);
    }
  }
}
