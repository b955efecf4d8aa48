/*
 * Read-only view of one referrer gathering result: its time, two bundle forms and status checks.
 */
package app.referrer3;

import json.JsonObjectWrapper;

public interface ReferrerData {
    long getTimestamp();

    JsonObjectWrapper toBundle();

    JsonObjectWrapper toBundleLite();

    boolean isGathered();

    boolean isSupported();

    boolean isOk();
}
