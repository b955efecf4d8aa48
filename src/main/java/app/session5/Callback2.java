/*
 * Callback run by NotifyTask when SessionManager receives a foreground report.
 */
package app.session5;

public interface Callback2 {
    void onChanged();
}
