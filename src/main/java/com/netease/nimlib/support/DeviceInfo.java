/*
 * Returns device and OS properties and chooses a device identifier. getUniqueDeviceId tries the
 * value stored through PrefsHelper first, then Build.SERIAL, then an install-scoped UUID.
 * getOrCreateInstallId saves that UUID in private shared preferences, so later calls get the same
 * value back.
 */
package com.netease.nimlib.support;

import android.content.Context;
import static app.util3.AppUtils.unscramble;

import android.content.SharedPreferences;
import android.os.Build;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.push.PrefsHelper;

import java.util.UUID;

/**
 * Device information
 */
public class DeviceInfo {

    public static String getSdkVersion() {
        return com.netease.nimlib.device.DeviceInfo.getModel();
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        // Any non-null stored value is returned as is. getUniqueDeviceId may still reject it and
        // move on to the serial.
        String deviceId = PrefsHelper.getStoredString();
        if (deviceId != null) {
            return deviceId;
        }
        try {
            deviceId = unscramble("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    /**
     * Obtain the unique device identification.
     */
    public static String getUniqueDeviceId() {
        String did = getDeviceId();

        // The id is replaced when it is null, when its lower-cased form equals a fixed value, or
        // when it equals the fallback. Build.SERIAL is then used unless it is null.
        if (did == null || did.toLowerCase().equals(unscramble("952c654ed98647d7")) || did.equals(unscramble(""))) {
            did = getSerial();

            if (did == null) {
                did = getOrCreateInstallId();
            }
        }

        return did;
    }

    private static String getOrCreateInstallId() {
        String installId = null;
        try {
            SharedPreferences prefs = NimClient.getContext().getSharedPreferences(unscramble("OdneUdpi"), Context.MODE_PRIVATE);
            installId = prefs.getString(unscramble("OdneUdpi"), unscramble(""));
            // On first use the stored value equals the default, so a random UUID is created and
            // saved with commit, which writes synchronously. If anything throws, the method
            // returns whatever installId held at that point, possibly null.
            if (installId.equals(unscramble(""))) {
                installId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(unscramble("OdneUdpi"), installId);
                editor.commit();
            }
        } catch (Exception e) {
        }

        return installId;
    }
}
