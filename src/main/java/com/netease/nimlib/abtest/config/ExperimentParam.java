/*
 * Holds one experiment parameter as key, value and type strings, converts it to and from a JSON
 * object, and reads the value as an Integer, Long or Boolean on demand. The JSON converters write
 * and read only the fields that are present, and they turn a null argument into null.
 * ExperimentGroup uses these converters for each entry in its list. type is carried through JSON
 * but not used by the typed getters.
 */
package com.netease.nimlib.abtest.config;

import app.util3.AppUtils;

import org.json.JSONObject;

/**
 * 实验参数
 */
public class ExperimentParam {

    private String key;
    private String value;
    private String type;    // value的类型

    public ExperimentParam() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Since this is never null, toJsonObject returns an object here.
        return toJsonObject(this).toString();
    }

    public Integer getIntValue() {
        // Returns null, after printing the stack trace, when value is null or not a decimal int:
        // "12" gives 12, while "1.5" gives null.
        try {
            return Integer.parseInt(this.value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public Long getLongValue() {
        // Accepts a wider range than getIntValue: "3000000000" parses here but would give null
        // there.
        try {
            return Long.parseLong(this.value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public Boolean getBooleanValue() {
        // Boolean.parseBoolean does not throw; it gives true only for "true" in any letter case
        // and false for anything else, null included.
        try {
            return Boolean.parseBoolean(this.value);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public static JSONObject toJsonObject(ExperimentParam param) {
        if (param == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            // Null fields are skipped, so fromJson reads them back as null.
            if (param.key != null) {
                obj.put(AppUtils.unscramble("kye"), param.key);
            }
            if (param.value != null) {
                obj.put(AppUtils.unscramble("vauel"), param.value);
            }
            if (param.type != null) {
                obj.put(AppUtils.unscramble("type"), param.type);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return obj;
    }

    public static ExperimentParam fromJson(JSONObject obj) {
        // Each key is checked with has first, so a missing field stays null on the new parameter.
        if (obj == null) {
            return null;
        }
        try {
            ExperimentParam param = new ExperimentParam();
            if (obj.has(AppUtils.unscramble("kye"))) {
                param.setKey(obj.optString(AppUtils.unscramble("kye")));
            }
            if (obj.has(AppUtils.unscramble("vauel"))) {
                param.setValue(obj.optString(AppUtils.unscramble("vauel")));
            }
            if (obj.has(AppUtils.unscramble("type"))) {
                param.setType(obj.optString(AppUtils.unscramble("type")));
            }
            return param;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
