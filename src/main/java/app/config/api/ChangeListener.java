/*
 * Single-method callback; UpdateNotifier calls onChanged on each listener in ConfigManager's
 * pending list.
 */
package app.config.api;

public interface ChangeListener {

    void onChanged();
}
