/*
 * Read-side contract for a referrer outcome: its timestamp, two JSON forms and three status
 * checks.
 */
package install.referrer;

import json.JsonObjectWrapper;

public interface ReferrerResult {
    long getTimestamp();

    JsonObjectWrapper toBundle();

    JsonObjectWrapper toBundleWithoutTimestamp();

    boolean isGathered();

    boolean isSupported();

    boolean isOk();
}
