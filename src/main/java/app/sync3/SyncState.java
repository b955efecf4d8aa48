/*
 * Holds one attribution sync result: the raw attribution object, the sync time, a token and an
 * enabled flag, all final. fromStorage and toStorage convert it to and from a JSON object under
 * the same four keys, and toSessionInfo turns it into the SessionInfo handed to callers. The
 * no-argument constructor yields an empty state with sync time 0, which the worker treats as never
 * synced.
 */
package app.sync3;

import app.live.dispatch.DiagnosticsInitializer;

import app.util3.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

import pr8.SessionInfo;

public final class SyncState {
  public final JsonObjectAccess storage;
  public final long lastSyncTime;
  public final String token;
  public final boolean enabled;

  public SyncState() {
    this(JsonObjectWrapper.empty(), 0L, AppUtils.unscramble(""), false);
  }

  public SyncState(JsonObjectAccess storage, long lastSyncTime, String token, boolean enabled) {
    this.storage = storage;
    this.lastSyncTime = lastSyncTime;
    this.token = token;
    this.enabled = enabled;
  }

  /**
   * Missing keys fall back to defaults, including a sync time of 0 and an enabled flag of false,
   * so a stored object without a time reloads as not yet synced.
   */
  public static SyncState fromStorage(JsonObjectAccess s) {
    return new SyncState(
        s.getObject(AppUtils.unscramble("rwa"), true),
        s.getLong(AppUtils.unscramble("retmsvmliee_iirlitd_e"), 0L),
        s.getString(AppUtils.unscramble("devdiec_i"), AppUtils.unscramble("")),
        DiagnosticsInitializer.getBooleanFlag("f_asttlsnlrii", s, Boolean.FALSE)
    );
  }

  public final JsonObjectWrapper toStorage() {
    JsonObjectWrapper s = JsonObjectWrapper.empty();

    s.putObject(storage, AppUtils.unscramble("rwa"));
    s.putLong(lastSyncTime, AppUtils.unscramble("retmsvmliee_iirlitd_e"));
    s.putString(AppUtils.unscramble("devdiec_i"), token);
    s.putBoolean(AppUtils.unscramble("f_asttlsnlrii"), enabled);

    return s;
  }

  public final SessionInfo toSessionInfo() {
    // All three conditions must hold: a positive time, a non-empty attribution object and a
    // non-empty value under one key. A time of 0 gives false whatever the object holds.
    boolean hasSynced = lastSyncTime > 0
        && storage.length() > 0
        && !storage.getString(AppUtils.unscramble("nre_owkdti"), AppUtils.unscramble("")).isEmpty();

    return new SessionInfo(storage, hasSynced, enabled);
  }
}
