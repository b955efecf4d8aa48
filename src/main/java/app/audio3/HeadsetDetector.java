package app.audio3;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.marker.Marker;

import app.util3.AppUtils;

/**
 * Detects whether a headset or Bluetooth SCO audio route is in use.
 */
public final class HeadsetDetector implements Marker {
    /**
     * Returns true if Bluetooth SCO or a wired headset is on, or if a wired
     * (TYPE_WIRED_HEADSET / TYPE_WIRED_HEADPHONES) or Bluetooth SCO
     * (TYPE_BLUETOOTH_SCO) input device is present.
     */
    public static boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(AppUtils.unscramble("auiod"));

        // Only input devices are scanned; output-only routes are seen only through the flags
        // below.
        AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        boolean hasHeadset = false;
        boolean hasBluetoothSco = false;

        for (AudioDeviceInfo deviceInfo : deviceInfos) {
            // Null entries are skipped, and the loop stops at the first match.
            if (deviceInfo != null &&
                    (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES)) {
                hasHeadset = true;
                break;
            }
        }
        for (AudioDeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo != null && deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                hasBluetoothSco = true;
                break;
            }
        }

        // The AudioManager flags count too, so a route reported as on counts even when no matching
        // input device is listed.
        if (audioManager.isBluetoothScoOn() || audioManager.isWiredHeadsetOn() ||
                hasBluetoothSco || hasHeadset) {
            return true;
        }

        return false;
    }
}
