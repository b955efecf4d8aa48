/*
 * Single-method callback that exposes a no-argument onReset hook.
 */
package app.config.api;

public interface ResetListener {
    void onReset();
}
