/*
 * Routes stored JSON events to the code that owns their kind, and submits one kind itself.
 * dispatchEvent reads a kind string from the wrapper object and passes its nested event object to
 * ImmediateReporter.reportJsonEvent, EventManager.restoreEvent or reportEvent. Any other kind is
 * dropped. reportEvent copies a few fields, adds current network state and an optional array, and
 * submits the map to ApmEventConfig unless EventFilter matches it. dispatchExtension forwards only
 * NetworkExtensionItem extensions to ReportManager2.
 */
package com.netease.nimlib.report;

import android.content.Context;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.event.ApmEventConfig;
import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.NetType;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.extension.NetworkExtensionItem;
import com.netease.nimlib.report.filter.EventFilter;
import com.netease.nimlib.support.NetworkUtils;

import static app.util3.AppUtils.unscramble;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportRouter {

    public static ReportRouter getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final ReportRouter INSTANCE = new ReportRouter();

        public static ReportRouter getInstance() {
            return INSTANCE;
        }
    }

    public void reportEvent(JSONObject obj) {
        // A null object returns at once, which also covers dispatchEvent passing an absent nested
        // object.
        if (obj == null) {
            return;
        }
        try {
            String uid = NimClient.getUserId();

            Map<String, Object> data = new HashMap<>();
            if (uid != null) {
                data.put(unscramble("ui_ders"), uid);
            }
            // optLong and optBoolean supply 0 and false when a field is missing, so these keys are
            // always present in the map.
            data.put(unscramble("s_titrteam"), obj.optLong(unscramble("s_titrteam")));
            data.put(unscramble("diartnuo"), obj.optLong(unscramble("diartnuo")));
            data.put(unscramble("seedccu"), obj.optBoolean(unscramble("seedccu")));

            Context context = NimClient.getContext();
            // Network type and online flag describe the moment reportEvent runs, not the moment
            // the event happened.
            NetType type = NetType.fromCode(NetworkUtils.getNetworkGeneration(context));
            Boolean online = com.netease.nimlib.network.NetworkUtils.isNetworkOnline(context);
            // An unknown network type is left out instead of being stored as null.
            if (type != null) {
                data.put(unscramble("ny_tteep"), type.getCode());
            }
            data.put(unscramble("notntceecn_"), online);
            JSONArray assist = obj.optJSONArray(unscramble("hroysti"));
            // A missing or empty array is left out of the map.
            if (assist != null && assist.length() > 0) {
                data.put(unscramble("hroysti"), assist);
            }
            String key = unscramble("ndsomlc__sbie_krdsr");
            // A matching filter means the event is only logged and never submitted.
            if (EventFilter.getInstance().matchesAction(key, data)) {
                Logger.log(unscramble("froevendso =ertt krs  Ee=_catvK_epeemrinidry_cs  lbn lmd,") + data);
            } else {
                Logger.log(unscramble("rvRdniaeLoen ict ceSpbv=rgsmEeesr t") + data);
                // Submitted with zero offset, unlike the detection events in
                // ImmediateReporter.reportJsonEvent.
                ApmEventConfig.getInstance().submit(key, data, 0);
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("UneIRetrcevevEi"), unscramble("rvRdnixiessS ticegoLEnnetpoEerbetvccre"), e);
        }
    }

    public void dispatchExtension(BaseEventExtension extension) {
        // Any other extension type, and null, is ignored without logging.
        if (extension instanceof NetworkExtensionItem) {
            ReportManager2.getInstance().postExtension((NetworkExtensionItem) extension);
        }
    }

    public void dispatchEvent(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // Each branch hands over the nested object as returned by optJSONObject, which is null
        // when absent. reportJsonEvent and reportEvent both return early on null.
        String key = obj.optString(unscramble("eKnetyve"));
        if (unscramble("etxopeiscn").equals(key)) {
            ImmediateReporter.getInstance().reportJsonEvent(obj.optJSONObject(unscramble("evnte")));
        } else if (unscramble("ndnsc__mkyis").equals(key)) {
            EventManager.getInstance().restoreEvent(obj.optJSONObject(unscramble("evnte")));
        } else if (unscramble("ndsomlc__sbie_krdsr").equals(key)) {
            reportEvent(obj.optJSONObject(unscramble("evnte")));
        }
    }

}
