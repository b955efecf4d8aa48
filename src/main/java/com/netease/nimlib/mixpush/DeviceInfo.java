/*
 * Builds a JSON string describing the device: the build product and device, plus the manufacturer,
 * brand and model from Manufacturer. It adds framework support for push type 11 only when an app
 * context is available, and the FcmUtils status only on request. A throwable while filling the
 * object is logged, and whatever fields were added before it are still returned.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.os.Build;

import com.netease.nimlib.device.Manufacturer;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.platform.ChannelRegistry;
import com.netease.nimlib.mixpush.fcm.FcmUtils;

import app.util3.AppUtils;

import org.json.JSONObject;

/**
 * 组装DeviceInfo
 */

public final class DeviceInfo {

    public static final String buildDeviceInfo(boolean withGoogleService) {
        JSONObject deviceInfo = new JSONObject();

        try {
            deviceInfo.put(AppUtils.unscramble("PCUTODR"), Build.PRODUCT);
            deviceInfo.put(AppUtils.unscramble("DEEICV"), Build.DEVICE);
            deviceInfo.put(AppUtils.unscramble("MAEFRTUNCRAU"), Manufacturer.getManufacturer());
            deviceInfo.put(AppUtils.unscramble("BRNDA"), Manufacturer.getBrand());
            deviceInfo.put(AppUtils.unscramble("MOELD"), Manufacturer.getModel());

            // getAppContext falls back to NimClient.getContext(). If that is also null, the
            // support entry is left out instead of failing.
            Context context = MixPushManager.getAppContext();
            if (context != null) {
                deviceInfo.put(AppUtils.unscramble("IP_RPOSHUOTRN_OS"), ChannelRegistry.isFrameworkSupported(context, 11));
            }

            if (withGoogleService) {
                deviceInfo.put(AppUtils.unscramble("GEYVOLRG_EAOEP_SCLI"), FcmUtils.getStatus());
            }

        } catch (Throwable e) {
            Logger.logMixPush(AppUtils.unscramble("mdeoltaavnihl ieok dbiaefrcwfee  =,") + e);
        }

        return deviceInfo.toString();
    }
}
