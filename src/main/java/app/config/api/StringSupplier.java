/*
 * Supplies a String on demand; ConfigSettings uses PrefixedKeyProvider when none is set.
 */
package app.config.api;

public interface StringSupplier {
    String get();
}
