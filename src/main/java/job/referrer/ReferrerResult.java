/*
 * Contract shared by referrer results: JSON storage with or without the timestamp, plus status
 * checks.
 */
package job.referrer;

import json.JsonObjectWrapper;

public interface ReferrerResult {
    long getTimestamp();

    JsonObjectWrapper toStorage();

    JsonObjectWrapper toStorageWithoutTimestamp();

    boolean isGathered();

    boolean isSupported();

    boolean isOk();

}
