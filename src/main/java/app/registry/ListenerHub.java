/*
 * Sets every Listener held in ListenerRegistry.tasks active or inactive to match the state it is
 * given.
 */
package app.registry;

import app.state.StateCallback;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

// Hub for listener state changes.
public final class ListenerHub implements StateCallback {
  public static final AtomicReference listenerRef = new AtomicReference();

  @Override
  public final void onStateChanged(boolean active) {
    Random random = ListenerRegistry.random;
    // The loop holds the ListenerRegistry class lock, so code that changes tasks under that same
    // lock cannot run in the middle of it.
    synchronized (ListenerRegistry.class) {
      for (Listener listener : (Collection<Listener>) ListenerRegistry.tasks.values()) {
        listener.setActive(active);
      }
    }
  }
}
