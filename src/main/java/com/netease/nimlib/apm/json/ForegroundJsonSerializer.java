/*
 * Turns a collection of TimeSnapshot into a JSONArray with one object per snapshot, holding its
 * delay and its enabled flag. Null or empty input yields an empty array, and a null element yields
 * an empty object in its slot.
 */
package com.netease.nimlib.apm.json;

import com.netease.nimlib.app.info.TimeSnapshot;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.CollectionUtils;

import app.util3.AppUtils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForegroundJsonSerializer {

    private static JSONObject toJson(TimeSnapshot info) {
        JSONObject obj = new JSONObject();
        if (info == null) {
            return obj;
        }
        // A failed put is only logged, so the returned object may be missing entries.
        try {
            obj.put(AppUtils.unscramble("time"), info.getDelay());
            // The flag is stored as 1 or 0, not as a JSON boolean.
            obj.put(AppUtils.unscramble("frougeodrn"), info.getEnabled() ? 1 : 0);
        } catch (Exception e) {
            LogFacade.logTrace(AppUtils.unscramble("ArknopauAorfedpoFngcIpBm"), AppUtils.unscramble("pTnorsrs  oarJoe.er") + e);
        }
        return obj;
    }

    public static JSONArray toJsonArray(Collection<TimeSnapshot> infos) {
        JSONArray array = new JSONArray();
        if (CollectionUtils.isEmpty(infos)) {
            return array;
        }
        for (TimeSnapshot info : infos) {
            array.put(toJson(info));
        }
        return array;
    }
}
