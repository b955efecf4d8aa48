/*
 * Wraps a per-user SharedPreferences file for network settings, separating entries by key prefix:
 * plain strings under one prefix, TaskRecord configs serialised to JSON under another, and
 * time-keyed values named from a key, a suffix and a timestamp. Every method reopens the file
 * through getPrefs, which names it from the device id, device model and current user id, so a
 * different user reads and writes a different file. Writes use apply(), so they are queued
 * asynchronously.
 */
package com.netease.nimlib.net.store;

import dispatch.DateFields;

import StringFieldHelper.StringFieldAppender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.task.model.TaskRecord;
import com.netease.nimlib.push.DeviceIdFile;

import app.util3.AppUtils;

public class NetPrefStore {

    public String getTimedValue(String key, Long ts) {
        // Must be called with the same key and ts that putTimedValue used; a different timestamp
        // names a different entry, and a missing one gives null.
        return getPrefs().getString(DateFields.keyBuilder(key).append(AppUtils.unscramble("_nkoe_ts")).append(ts).toString(), null);
    }

    public void removeValue(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Removes only the plain-value entry; configs under the other prefix are untouched.
        editor.remove(AppUtils.unscramble("f/c") + key);
        editor.apply();
    }

    public TaskRecord getServerConfig(String key) {
        String old = getPrefs().getString(AppUtils.unscramble("b/o") + key, null);
        // Null when nothing is stored; otherwise the JSON is parsed by TaskRecord.fromJsonString.
        return old != null ? TaskRecord.fromJsonString(old) : null;
    }

    public void removeServerConfig(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(AppUtils.unscramble("b/o") + key);
        editor.apply();
    }

    public void putTimedValue(String key, Long ts, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(DateFields.keyBuilder(key).append(AppUtils.unscramble("_nkoe_ts")).append(ts).toString(), value);
        editor.apply();
    }

    public String getValue(String key) {
        return getPrefs().getString(AppUtils.unscramble("f/c") + key, null);
    }

    public void putValue(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(AppUtils.unscramble("f/c") + key, value);
        editor.apply();
    }

    public void putServerConfig(String key, TaskRecord config) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(StringFieldAppender.buildKey("b/o", new StringBuilder(), key), TaskRecord.toJson(config));
        editor.apply();
    }

    // The preferences file name is built from the device id, the device model and the user id.
    private SharedPreferences getPrefs() {
        String deviceId = DeviceIdFile.getOrCreateId();
        String model = Build.MODEL;
        String userId = NimClient.getUserId();
        String ssName = String.format(AppUtils.unscramble("NK_smO%S%sSi_N_s%D_"), deviceId, model, userId);
        LogFacade.logDebug(AppUtils.unscramble("UdeClhcpaao"), AppUtils.unscramble("g:p tSe") + ssName);
        Context app = NimClient.getContext();
        // MODE_PRIVATE limits the file to this app's own user id.
        return app.getSharedPreferences(ssName, Context.MODE_PRIVATE);
    }
}
