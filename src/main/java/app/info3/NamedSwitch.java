/*
 * Read-only contract for a named item with an on/off state.
 */
package app.info3;

public interface NamedSwitch {

    String getName();

    boolean isEnabled();
}
