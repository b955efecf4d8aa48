/*
 * Listener base class. Its final onChanged ignores the value, and isActive is volatile so other
 * threads can read it.
 */
package app.framestats;

import lifecycle.BooleanListener;

public abstract class BaseListener implements BooleanListener {

  public volatile boolean isActive;

  @Override
  public final void onChanged(boolean active) {
  }
}
