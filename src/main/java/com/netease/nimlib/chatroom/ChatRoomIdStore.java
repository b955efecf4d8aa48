/*
 * Keeps a per-client identifier in private SharedPreferences and hands it out. getOrCreateId
 * returns the stored value when it starts with the expected prefix. Otherwise it builds the prefix
 * plus a random UUID and stores that.
 */
package com.netease.nimlib.chatroom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.NimClient;

import app.util3.AppUtils;

import java.util.UUID;

class ChatRoomIdStore {
    public static String getOrCreateId() {
        String id = readStoredId();
        if (TextUtils.isEmpty(id) || !isValidId(id)) {
            id = AppUtils.unscramble("noamn_in") + UUID.randomUUID().toString();
            saveId(id);
        }
        return id;
    }

    private static String readStoredId() {
        return readValue(AppUtils.unscramble("amanycnst_nuoouco"));
    }

    private static SharedPreferences getPreferences() {
        // The file name ends with NimClient's suffix, so each suffix keeps its own stored
        // identifier.
        String prefsName = AppUtils.unscramble("NKMHSOE_ADCOMIRC__") + NimClient.getPrefsSuffix();
        return NimClient.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static void saveId(String id) {
        saveValue(AppUtils.unscramble("amanycnst_nuoouco"), id);
    }

    private static void saveValue(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but the next read sees the new value at once.
        editor.apply();
    }

    private static String readValue(String key) {
        return getPreferences().getString(key, null);
    }

    public static boolean isValidId(String deviceId) {
        return !TextUtils.isEmpty(deviceId) && deviceId.indexOf(AppUtils.unscramble("noamn_in")) == 0;
    }
}
