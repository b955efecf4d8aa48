/*
 * Reads a privacy profile's name, sleep flag, keys, payloads and JSON.
 */
package privacy;

import java.util.ArrayList;

import json.JsonMap;

public interface PrivacyProfileApi {
    ArrayList getKeys();

    JsonMap toJson();

    ArrayList getPayloads();

    String getName();

    boolean isSleep();
}
