/*
 * Read-only contract pairing a name with an enabled flag.
 */
package app.info3;

public interface NamedToggle {

    String getName();

    boolean isEnabled();
}
