/*
 * Holds one privacy profile: a name, a sleep flag, payload strings and key strings. getPayloads
 * maps the payload strings to PayloadType values. toJson writes all four fields. equals compares
 * the fields directly, while hashCode is taken from the JSON text.
 */
package privacy;

import java.util.ArrayList;
import java.util.Arrays;

import json.JsonList;
import json.JsonMap;

import payload.PayloadType;

import strings.StringDecoder;

import util.ObjectUtil;

public final class PrivacyProfile implements PrivacyProfileApi {
    public final String name;
    public final boolean sleep;
    public final String[] payloads;
    public final String[] keys;

    public PrivacyProfile() {
        name = StringDecoder.decode("");
        sleep = false;
        payloads = new String[0];
        keys = new String[0];
    }

    @Override
    public final ArrayList getKeys() {
        // Returns a fresh ArrayList copy, so callers may change it without touching the keys
        // array.
        return new ArrayList<>(Arrays.asList(keys));
    }

    @Override
    public final JsonMap toJson() {
        JsonMap json = JsonMap.build();
        json.setString(StringDecoder.decode("name"), this.name);
        json.setBoolean(StringDecoder.decode("slepe"), sleep);
        JsonList payloadList = ObjectUtil.toJsonList(payloads);
        json.setJsonArray(StringDecoder.decode("palyosad"), payloadList);
        JsonList keyList = ObjectUtil.toJsonList(keys);
        json.setJsonArray(StringDecoder.decode("keys"), keyList);
        return json;
    }

    @Override
    public final ArrayList getPayloads() {
        ArrayList list = new ArrayList<>();
        String[] payloads = this.payloads;
        // Strings that PayloadType.fromKey maps to null are dropped, so the list can be shorter
        // than the array. Duplicates are kept.
        for (String key : payloads) {
            PayloadType payloadType = PayloadType.fromKey(key);
            if (payloadType != null) {
                list.add(payloadType);
            }
        }
        return list;
    }

    @Override
    public final synchronized boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            // Only the exact PrivacyProfile class matches, not subclasses or other implementations
            // of the interface. The arrays are compared element by element with Arrays.equals.
            if (PrivacyProfile.class == type) {
                PrivacyProfile other = (PrivacyProfile) o;
                return sleep == other.sleep && name.equals(other.name) && Arrays.equals(payloads, other.payloads)
                        && Arrays.equals(keys, other.keys);
            }
        }
        return false;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final synchronized int hashCode() {
        // Equal profiles hold the same field values, and toJson writes them in a fixed order, so
        // their JSON text and hash agree. The JSON is rebuilt on every call.
        return toJson().toString().hashCode();
    }

    @Override
    public final boolean isSleep() {
        return sleep;
    }

    public PrivacyProfile(String name, boolean sleep, String[] payloads, String[] keys) {
        this.name = name;
        this.sleep = sleep;
        this.payloads = payloads;
        this.keys = keys;
    }
}
