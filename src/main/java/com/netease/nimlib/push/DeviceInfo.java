/*
 * Builds a JSON string with five device fields, taken from Build.PRODUCT, Build.DEVICE and three
 * BuildInfo getters. A JSONException is printed, and whatever was already added is still returned.
 */
package com.netease.nimlib.push;

import android.os.Build;

import app.util3.AppUtils;

import com.netease.nimlib.device.BuildInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    public static String toDeviceInfoJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(AppUtils.decode("PCUTODR"), Build.PRODUCT);
            object.put(AppUtils.decode("DEEICV"), Build.DEVICE);
            object.put(AppUtils.decode("MAEFRTUNCRAU"), BuildInfo.getHardwareInfo());
            object.put(AppUtils.decode("BRNDA"), BuildInfo.getDeviceLabel());
            object.put(AppUtils.decode("MOELD"), BuildInfo.getDeviceName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
