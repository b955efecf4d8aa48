/*
 * Reports a match for DIG, NET or PING detect events when any extension explicitly marks the
 * network as disconnected. The event and map overloads apply the same test, one to model objects
 * and one to a JSON extension array.
 */
package com.netease.nimlib.report.detect;

import com.netease.nimlib.report.constant.DetectAction;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.filter.detect.rule.DetectHook;
import com.netease.nimlib.report.model.NetworkEvent;

import app.util3.AppUtils;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 探测事件的任一扩展标记为无网络连接时命中
 */
public class DisconnectRule implements DetectHook {
    @Override
    public boolean matches(NetworkEvent event) {
        if (Objects.equals(event.getAction(), String.valueOf(DetectAction.DIG.getValue()))
                || Objects.equals(event.getAction(), String.valueOf(DetectAction.NET.getValue()))
                || Objects.equals(event.getAction(), String.valueOf(DetectAction.PING.getValue()))) {
            // Only Boolean.FALSE matches; a null connect flag is skipped rather than treated as
            // disconnected.
            for (NetworkExtension extension : event.getExtension()) {
                if (Boolean.FALSE.equals(extension.getNetConnect())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean matches(Map<String, Object> map) {
        try {
            if (Objects.equals(map.get(AppUtils.unscramble("anciot")), String.valueOf(DetectAction.DIG.getValue()))
                    || Objects.equals(map.get(AppUtils.unscramble("anciot")), String.valueOf(DetectAction.NET.getValue()))
                    || Objects.equals(map.get(AppUtils.unscramble("anciot")), String.valueOf(DetectAction.PING.getValue()))) {
                Object value = map.get(AppUtils.unscramble("estnoxnie"));
                // A missing or non-array extension value gives no match here, unlike
                // DetectTaskRule, which returns true for it.
                if (!(value instanceof JSONArray)){
                    return false;
                }
                JSONArray extArray = (JSONArray) value;
                // Scans entries in order and stops at the first one whose connect flag is Boolean
                // false.
                for (int i = 0; i < extArray.length(); i++) {
                    JSONObject ext = extArray.optJSONObject(i);
                    if (Boolean.FALSE.equals(ext.opt(AppUtils.unscramble("notntceecn_")))) {
                        return true;
                    }
                }
            }
        }catch (Throwable throwable){
            // Any exception is printed and the map is reported as not matching.
            throwable.printStackTrace();
        }
        return false;
    }
}
