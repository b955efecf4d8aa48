/*
 * Holds event rules parsed from the remote settings JSON and drops events by name. loadConfig
 * reads eventRulesJson, where each top-level key is an event name whose object either marks the
 * event blocked (added to blockedNames) or lists parameter names (stored as an EventConfig in
 * configs). remove_blocked deletes events whose names are in blockedNames, but only while enabled
 * is true. Both methods return early when ErrorReporter.disabledObjects contains them, and report
 * unexpected Throwables to ErrorReporter.
 */
package filter;

import com.facebook.fg;

import errors.ErrorReporter;

import appconfig.ConfigManager2;
import appconfig.JsonUtils;
import appconfig.RemoteConfig;

import Analytics.Event2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventFilter {
    public static final EventFilter INSTANCE = new EventFilter();
    public static final ArrayList<EventConfig> configs = new ArrayList<>();
    public static final HashSet<String> blockedNames = new HashSet<>();
    public static boolean enabled;

    /**
     * Synchronized on the instance so two loads cannot interleave their updates.
     */
    public final synchronized void loadConfig() {
        if (ErrorReporter.disabledObjects.contains(this)) return;
        try {
            String appId = fg.ab();
            RemoteConfig cfg = ConfigManager2.fetchSettings(appId, false);
            // Missing settings, or empty or null JSON, leave the current configs and blockedNames
            // unchanged.
            if (cfg == null) return;

            String json = cfg.eventRulesJson;
            if (json == null || json.length() <= 0) return;

            JSONObject obj = new JSONObject(json);
            // Results go into locals first, so a JSONException mid-parse is swallowed by the
            // Exception catch before the swap and the old state remains.
            ArrayList<EventConfig> loaded = new ArrayList<>();
            HashSet<String> loadedBlocked = new HashSet<>();

            Iterator keys = obj.keys();
            String key;
            while (keys.hasNext()) {
                key = (String) keys.next();
                JSONObject eventObj = obj.getJSONObject(key);
                if (eventObj == null) continue;

                String blockKey = AppUtils.unscramble("iptv_cedetas_erdnee");
                // optBoolean yields false when the key is absent, so events default to not
                // blocked.
                boolean blocked = eventObj.optBoolean(blockKey);
                if (blocked) {
                    loadedBlocked.add(key);
                    continue;
                }

                String paramsKey = AppUtils.unscramble("dc_maarpeaderpte");
                JSONArray arr = eventObj.optJSONArray(paramsKey);
                ArrayList<String> paramList = new ArrayList<>();
                EventConfig cfg2 = new EventConfig(0);
                cfg2.eventName = key;
                cfg2.params = paramList;
                // Without the array, params stays an empty list.
                if (arr != null) {
                    List parsed = JsonUtils.toStringList(arr);
                    cfg2.params = parsed;
                }
                loaded.add(cfg2);
            }
            // configs is replaced wholesale, while the new blocked names are added to those
            // already held.
            configs.clear();
            configs.addAll(loaded);
            blockedNames.addAll(loadedBlocked);
        } catch (Exception ignored) {
        } catch (Throwable t) {
            ErrorReporter.report(this, t);
        }
    }

    /**
     * Removal goes through Iterator.remove so the list is changed in place during traversal
     * without a ConcurrentModificationException.
     */
    public static final void remove_blocked(ArrayList<Event2> events) {
        if (ErrorReporter.disabledObjects.contains(EventFilter.class)) return;
        try {
            if (!enabled) return;
            Iterator iter = events.iterator();
            while (iter.hasNext()) {
                Event2 e = (Event2) iter.next();
                String name = e.getName();
                if (blockedNames.contains(name)) iter.remove();
            }
        } catch (Throwable t) {
            ErrorReporter.report(EventFilter.class, t);
        }
    }

    /**
     * Instances are created through EventConfig(int), whose argument is ignored.
     */
    public static final class EventConfig {
        public List<String> params;
        public String eventName;

        public EventConfig() {
            throw null;
        }

        public EventConfig(int unused) {}
    }
}
