/*
 * Callbacks for changes in merged privacy keys or payloads, and in sleep.
 */
package privacy;

public interface PrivacyProfileListener {
    void onSleepChanged();

    void onProfilesChanged();
}
