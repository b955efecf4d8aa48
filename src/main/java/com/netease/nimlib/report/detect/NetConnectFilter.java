/*
 * Drops report data already marked as having no network connection, both for typed event batches
 * and for raw JSON maps. Only an explicit Boolean false triggers a drop; null or missing flags let
 * the data through.
 */
package com.netease.nimlib.report.detect;

import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.report.filter.detect.api.EventFilter;
import com.netease.nimlib.report.extension.NetworkExtensionItem;
import com.netease.nimlib.report.model.NetworkEventBatch;

import util.Utils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 禁止已经确认断网的数据上报
 */
public class NetConnectFilter implements EventFilter {

    @Override
    public boolean shouldDropEvent(NetworkEventBatch batch) {
        // A null batch is always dropped.
        if (batch == null) {
            return true;
        }
        // Flags are read only when the batch asks for a net check: first the batch-level flag,
        // then each extension item's flag.
        if (batch.needsNetCheck()) {
            if (Boolean.FALSE.equals(batch.getNetConnect())) {
                return true;
            }
            List<NetworkExtensionItem> items = batch.getExtension();
            for (BaseEventExtension item : items) {
                if (Boolean.FALSE.equals(item.getNetConnect())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean shouldDropMap(Map<String, Object> map) {
        try {
            // Only maps whose action equals one decoded fixed value are inspected. Any extension
            // object whose connect flag is Boolean FALSE drops the whole map. Any exception is
            // printed and the map is kept.
            if (Objects.equals(map.get(Utils.decode("anciot")), Utils.decode("alug_oonti"))) {
                Object extensions = map.get(Utils.decode("estnoxnie"));
                if (extensions instanceof JSONArray) {
                    JSONArray array = (JSONArray) extensions;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        Object netConnect = obj.opt(Utils.decode("notntceecn_"));
                        if (Boolean.FALSE.equals(netConnect)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
