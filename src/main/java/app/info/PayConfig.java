/*
 * Holds one mutable switch, enabled, which the factory sets true and the no-argument constructor
 * leaves false.
 */
package app.info;

public final class PayConfig {
  public boolean enabled;

  public PayConfig(boolean enabled) {
    this.enabled = enabled;
  }

  public static PayConfig createEnabled() {
    return new PayConfig(true);
  }

  public PayConfig() {
  }
}
