/*
 * Models an experiment group with an id, an experiment id, a key, extra text and a list of
 * ExperimentParam, and converts it to and from JSON. toJsonObject and fromJson share four keys,
 * write or read each one only when it is present, and hand each list entry to ExperimentParam's
 * own converters. The id never goes into JSON; fromJson assigns it from
 * TimeUtil2.currentTimeMillis(), so a parsed group gets a new id. The params list can also be
 * stored on its own as a JSON array string through paramsToJson and setParamsFromJson.
 */
package com.netease.nimlib.abtest.config;

import android.text.TextUtils;

import com.netease.nimlib.support.TimeUtil2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 实验组
 */
public class ExperimentGroup {

    private long id;                 // 该次实验组ID
    private String experimentId;
    private String key;              // 实验组key
    private String extra;            // 实验组扩展信息
    private List<ExperimentParam> params;       // 参数列表

    public long getId() {
        return id;
    }

    public String getExperimentId() {
        return experimentId;
    }


    public String getKey() {
        return key;
    }

    public List<ExperimentParam> getParams() {
        return params;
    }

    public String paramsToJson() {
        // A null list gives null, while an empty list gives the text of an empty JSON array.
        if (params == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (ExperimentParam param : params) {
            jsonArray.put(ExperimentParam.toJsonObject(param));
        }
        return jsonArray.toString();
    }

    @Override
    public String toString() {
        // The text comes from toJsonObject, so it leaves out id.
        return toJsonString(this);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setParams(List<ExperimentParam> params) {
        this.params = params;
    }

    public void setParamsFromJson(String json) {
        // Null or empty json clears params.
        if (TextUtils.isEmpty(json)) {
            params = null;
        } else {
            try {
                // A malformed string throws before params is replaced, so the old list survives;
                // an element that is not an object gives null from optJSONObject, which becomes a
                // null entry in the list.
                JSONArray jsonArray = new JSONArray(json);
                params = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    params.add(ExperimentParam.fromJson(jsonArray.optJSONObject(i)));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static JSONObject toJsonObject(ExperimentGroup group) {
        // A null group maps to null; otherwise only non-null fields are written, so absent fields
        // stay absent instead of appearing as JSON null.
        if (group == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            if (group.experimentId != null) {
                obj.put(AppUtils.unscramble("eiKetryneepmx"), group.experimentId);
            }
            if (group.key != null) {
                obj.put(AppUtils.unscramble("sehyecmKe"), group.key);
            }
            if (group.extra != null) {
                obj.put(AppUtils.unscramble("edxent"), group.extra);
            }
            if (group.params != null) {
                final JSONArray jsonArray = new JSONArray();
                for (ExperimentParam param : group.params) {
                    jsonArray.put(ExperimentParam.toJsonObject(param));
                }
                obj.put(AppUtils.unscramble("vtirasae"), jsonArray);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return obj;
    }

    public static ExperimentGroup fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        try {
            ExperimentGroup group = new ExperimentGroup();
            // Each key is checked with has first, so fields missing from the JSON stay null in the
            // group.
            if (obj.has(AppUtils.unscramble("eiKetryneepmx"))) {
                group.setExperimentId(obj.optString(AppUtils.unscramble("eiKetryneepmx")));
            }
            if (obj.has(AppUtils.unscramble("sehyecmKe"))) {
                group.setKey(obj.optString(AppUtils.unscramble("sehyecmKe")));
            }
            if (obj.has(AppUtils.unscramble("edxent"))) {
                group.setExtra(obj.optString(AppUtils.unscramble("edxent")));
            }
            if (obj.has(AppUtils.unscramble("vtirasae"))) {
                // getJSONArray throws if the value is not an array; the catch then drops the whole
                // group and returns null.
                final JSONArray jsonArray = obj.getJSONArray(AppUtils.unscramble("vtirasae"));
                final List<ExperimentParam> params = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    params.add(ExperimentParam.fromJson(jsonArray.optJSONObject(i)));
                }
                group.setParams(params);
            }
            // The id comes from the clock at parse time, not from the JSON, so parsing the same
            // text twice can give groups with different ids.
            group.setId(TimeUtil2.currentTimeMillis());
            return group;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public static String toJsonString(ExperimentGroup group) {
        // Null only when group is null, since toJsonObject otherwise always builds an object.
        JSONObject obj = toJsonObject(group);
        if (obj == null) {
            return null;
        }
        String json = obj.toString();
        return json;
    }
}
