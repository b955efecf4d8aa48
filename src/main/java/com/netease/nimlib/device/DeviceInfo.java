/*
 * Supplies the device manufacturer, model and brand from android.os.Build for reporting. Each
 * getter reads the capture config from NimClient.getOptions() on every call, so a change to the
 * options takes effect on the next call. When the config turns collection of that field off, a
 * debug line is logged and the result of AppUtils.unscramble is returned in place of the Build
 * value.
 */
package com.netease.nimlib.device;

import android.os.Build;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.sdk.msg.model.CaptureDeviceInfoConfig;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;

/**
 * 上报的设备信息
 */
public class DeviceInfo {

    public static String getManufacturer() {
        CaptureDeviceInfoConfig captureDeviceInfoConfig = NimClient.getOptions().captureDeviceInfoConfig;
        // A null config puts no limit on collection, so the Build value is returned; only a
        // capture flag that returns false suppresses it.
        if (captureDeviceInfoConfig != null && !captureDeviceInfoConfig.isCaptureManufacturer()) {
            LogFacade.logDebug(AppUtils.unscramble("Deeicv"), AppUtils.unscramble("cltmaee oaggfri geaunccnteftcdnndernui  i,y b"));
            return AppUtils.unscramble("");
        }
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        CaptureDeviceInfoConfig captureDeviceInfoConfig = NimClient.getOptions().captureDeviceInfoConfig;
        if (captureDeviceInfoConfig != null && !captureDeviceInfoConfig.isCaptureModel()) {
            LogFacade.logDebug(AppUtils.unscramble("Deeicv"), AppUtils.unscramble("cltm,iyfctod nenldigdegieogb nec e n a"));
            return AppUtils.unscramble("");
        }
        return Build.MODEL;
    }

    public static String getBrand() {
        CaptureDeviceInfoConfig captureDeviceInfoConfig = NimClient.getOptions().captureDeviceInfoConfig;
        if (captureDeviceInfoConfig != null && !captureDeviceInfoConfig.isCaptureBrand()) {
            LogFacade.logDebug(AppUtils.unscramble("Deeicv"), AppUtils.unscramble("cltb,iyfctrd nenddigaegieogb nec n n a"));
            return AppUtils.unscramble("");
        }
        return Build.BRAND;
    }
}
