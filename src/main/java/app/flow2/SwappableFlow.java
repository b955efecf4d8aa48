package app.flow2;

import events2.EventBus;
import events2.LifecycleListener;

/** Holds a listener that is replaced by the one the bus returns. */
public final class SwappableFlow<T> {
  public LifecycleListener<T> flow;

  /** Passes the current listener to the bus and keeps the one it returns. */
  public void attachTo(EventBus bus) {
    // The bus may return a different listener, and later calls pass that one on.
    flow = bus.subscribe(flow);
  }
}
