/*
 * Callback with a single no-argument execute method.
 */
package prefs;

public interface PrefsCallback {
    void execute();
}
